/*
 * Gson model for one fund request row, with every value, including the amount and both dates, kept
 * as the raw string from the JSON. Fields are read only through getters; FranchiseeAdapter shows
 * each of them and sends the id, amount and user id with approve or reject actions. A key absent
 * from the JSON leaves its field null.
 */
package com.melvevia.arsen_franchisee.FranchiseeFundReport.dto;

import com.google.gson.annotations.SerializedName;

public class FundRequestReport {

    @SerializedName("id")
    private String id;

    @SerializedName("UserName")
    private String UserName;

    @SerializedName("Amount")
    private String Amount;

    @SerializedName("Status")
    private String Status;
    @SerializedName("ApproveDate")
    private String ApproveDate;
    @SerializedName("MentionDate")
    private String MentionDate;
    @SerializedName("RequestTo")
    private String RequestTo;


    @SerializedName("UserId")
    private String UserId;

    @SerializedName("RequestType1")
    private String RequestType1;

    public String getId() {
        return id;
    }

    public String getAmount() {
        return Amount;
    }

    public String getStatus() {
        return Status;
    }

    public String getApproveDate() {
        return ApproveDate;
    }

    public String getMentionDate() {
        return MentionDate;
    }

    public String getRequestTo() {
        return RequestTo;
    }

    public String getUserName() {
        return UserName;
    }

    public String getUserId() {
        return UserId;
    }
    public String getRequestType1() {
        return RequestType1;
    }
}
