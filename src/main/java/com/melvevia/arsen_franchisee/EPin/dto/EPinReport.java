/*
 * Holds one e-pin row that Gson fills from report JSON. Each value, the amount included, stays a
 * String, and the class has only getters, so a row is read-only once parsed. A key missing from
 * the JSON leaves its field null.
 */
package com.melvevia.arsen_franchisee.EPin.dto;

import com.google.gson.annotations.SerializedName;

public class EPinReport {
    /**
     * Either key spelling fills this field.
     */
    @SerializedName(value = "MentionDate", alternate = "mentiondate")
    private String MentionDate;

    @SerializedName("MentionBy")
    private String MentionBy;

    public String getPlanname() {
        return planname;
    }

    /**
     * Matches "planname" or "PlanName"; the adapters show "N/A" when neither key came.
     */
    @SerializedName(value = "planname", alternate = "PlanName")

    private String planname;

    public String getEPinStatus() {
        return EPinStatus;
    }

    public String getMentionBy() {
        return MentionBy;
    }

    public String getMentionDate() {
        return MentionDate;
    }

    @SerializedName("transferUser")
    private String transferUser;

    public String getUsedUserId() {
        return UsedUserId;
    }

    public String getUsedUserName() {
        return UsedUserName;
    }

    @SerializedName("UsedUserId")
    private String UsedUserId;

    public String getEPinNo() {
        return EPinNo;
    }

    public String getAmount() {
        return Amount;
    }

    @SerializedName("EPinNo")
    private String EPinNo;
    @SerializedName("Amount")
    private String Amount;
    @SerializedName("UsedUserName")
    private String UsedUserName;

    @SerializedName("EPinStatus")
    private String EPinStatus;

}
