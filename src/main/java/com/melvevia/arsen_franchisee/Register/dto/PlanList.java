/*
 * Gson-mapped plan entry filled from the JSON keys named in each SerializedName annotation. Every
 * value, including amounts, month counts and the creation date, is kept as the raw String
 * received. Callers must parse numbers or dates themselves and handle null for any key the
 * response omits. The class has read-only getters and no setters, so instances are populated only
 * through Gson's field reflection.
 */
package com.melvevia.arsen_franchisee.Register.dto;

import com.google.gson.annotations.SerializedName;

public class PlanList {
    @SerializedName("Id")
    private String Id;
    @SerializedName("PlanName")
    private String PlanName;
    @SerializedName("PlanAmount")
    private String PlanAmount;
    @SerializedName("BuisnessVolume")
    private String BuisnessVolume;
    @SerializedName("CreateDate")
    private String CreateDate;
    @SerializedName("ProductId")
    private String ProductId;
    @SerializedName("OperatorPermission")
    private String OperatorPermission;
    @SerializedName("MonthlyAmount")
    private String MonthlyAmount;
    @SerializedName("CountMonth")
    private String CountMonth;
    @SerializedName("MoneyTransfer")
    private String MoneyTransfer;

    public String getId() {
        return Id;
    }

    public String getPlanName() {
        return PlanName;
    }

    public String getPlanAmount() {
        return PlanAmount;
    }

    public String getBuisnessVolume() {
        return BuisnessVolume;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getOperatorPermission() {
        return OperatorPermission;
    }

    public String getMonthlyAmount() {
        return MonthlyAmount;
    }

    public String getCountMonth() {
        return CountMonth;
    }

    public String getMoneyTransfer() {
        return MoneyTransfer;
    }
}
