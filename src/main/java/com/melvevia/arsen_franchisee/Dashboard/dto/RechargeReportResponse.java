/*
 * Holds one row of the "RechargeReport" array in LedgerResponse, describing a recharge by
 * operator, transaction and reference ids, customer and recharge mobile numbers, several amounts,
 * status, message, entry date, live id, dispute status and a balance. Every field is a String set
 * by Gson from its key, and the getters are the only access.
 */
package com.melvevia.arsen_franchisee.Dashboard.dto;

import com.google.gson.annotations.SerializedName;

public class RechargeReportResponse {
    @SerializedName("Operator")
    private String Operator;
    @SerializedName("TransactionID")
    private String TransactionID;
    @SerializedName("CustomerMobile")
    private String CustomerMobile;
    /**
     * Amount, PackRate, RechargeAmount and balanceamount are separate keys; nothing here relates
     * them, so any one may be null while others are set.
     */
    @SerializedName("Amount")
    private String Amount;
    @SerializedName("PackRate")
    private String PackRate;
    @SerializedName("RechargeAmount")
    private String RechargeAmount;
    @SerializedName("RechargeMobile")
    private String RechargeMobile;
    /**
     * Either "Status" or "status" fills this field; if one object carries both keys, the value
     * read last from the JSON is kept.
     */
    @SerializedName(value = "Status", alternate = "status")
    private String Status;
    @SerializedName("ReferenceId")
    private String ReferenceId;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Entrydate")
    private String Entrydate;
    /**
     * "LiveID" with a capital D differs from "LiveId" in Dispute; each class must match the
     * spelling of its own reply.
     */
    @SerializedName("LiveID")
    private String LiveID;
    @SerializedName("disputestatus")
    private String disputestatus;
    @SerializedName("balanceamount")
    private String balanceamount;


    public String getRechargeMobile() {
        return RechargeMobile;
    }

    public String getRechargeAmount() {
        return RechargeAmount;
    }

    public String getBalanceamount() {
        return balanceamount;
    }

    public String getDisputestatus() {
        return disputestatus;
    }

    public String getReferenceId() {
        return ReferenceId;
    }

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public String getEntrydate() {
        return Entrydate;
    }

    public String getLiveID() {
        return LiveID;
    }

    public String getOperator() {
        return Operator;
    }

    public String getTransactionID() {
        return TransactionID;
    }

    public String getCustomerMobile() {
        return CustomerMobile;
    }

    public String getAmount() {
        return Amount;
    }

    public String getPackRate() {
        return PackRate;
    }
}
