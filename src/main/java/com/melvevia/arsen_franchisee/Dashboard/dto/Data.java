/*
 * Holds one row of the balance reply's "data" array: a user id, two balances, a version and a news
 * text, all kept as strings.
 */
package com.melvevia.arsen_franchisee.Dashboard.dto;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("UserId")
    private String UserId;
    /**
     * Gson reads a numeric JSON value such as 1250.75 into the string "1250.75", so callers parse
     * it themselves.
     */
    @SerializedName("RechargeBalance")
    private String RechargeBalance;
    @SerializedName("UtilityBalance")
    private String UtilityBalance;
    @SerializedName("Version")
    private String Version;
    @SerializedName("News")
    private String News;

    public String getUserId() {
        return UserId;
    }

    public String getRechargeBalance() {
        return RechargeBalance;
    }

    public String getUtilityBalance() {
        return UtilityBalance;
    }

    public String getVersion() {
        return Version;
    }

    public String getNews() {
        return News;
    }
}
