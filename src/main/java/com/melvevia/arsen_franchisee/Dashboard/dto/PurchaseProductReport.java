/*
 * Holds one ledger row of the "PurchaseProductReport" array: a transaction id and type, the user,
 * a date, debit and credit amounts, a current balance and a remark, all as strings.
 */
package com.melvevia.arsen_franchisee.Dashboard.dto;

import com.google.gson.annotations.SerializedName;

public class PurchaseProductReport {

    @SerializedName("TransactionId")
    private String TransactionId;
    @SerializedName("TransactionType")
    private String TransactionType;
    /**
     * The key is "userID" with a capital ID, unlike "UserId" in Data, and Gson matches case
     * exactly.
     */
    @SerializedName("userID")
    private String userID;
    @SerializedName("MentionDate")
    private String MentionDate;
    /**
     * Debit and credit arrive under separate keys; any sum or difference is left to the caller
     * after parsing, e.g. "500" and "0" become 500 and 0.
     */
    @SerializedName("DrAmount")
    private String DrAmount;
    @SerializedName("CrAmount")
    private String CrAmount;
    @SerializedName("CurrentBalance")
    private String CurrentBalance;
    @SerializedName("Remark")
    private String Remark;

    public String getUserID() {
        return userID;
    }

    public String getMentionDate() {
        return MentionDate;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public String getTransactionType() {
        return TransactionType;
    }

    public String getDrAmount() {
        return DrAmount;
    }

    public String getCrAmount() {
        return CrAmount;
    }

    public String getCurrentBalance() {
        return CurrentBalance;
    }

    public String getRemark() {
        return Remark;
    }
}
