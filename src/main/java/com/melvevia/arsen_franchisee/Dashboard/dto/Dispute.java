/*
 * Holds one row of the "DisputeReport" array in DisputeResponse, pairing a dispute's status and
 * dates with the recharge transaction it refers to. Gson sets every field from its key and only
 * getters are offered, so callers cannot change a parsed row through this class.
 */
package com.melvevia.arsen_franchisee.Dashboard.dto;

import com.google.gson.annotations.SerializedName;

public class Dispute {

    /**
     * Filled only when the reply uses exactly the key "Column1"; no meaning is derived from it
     * here.
     */
    @SerializedName("Column1")
    private String Column1;
    @SerializedName("disputeStatus")
    private String disputeStatus;
    @SerializedName("LiveId")
    private String LiveId;
    /**
     * Dates stay as the server's strings, and no parsing happens here, so comparing or sorting
     * them needs the caller to parse first.
     */
    @SerializedName("entrydate")
    private String entrydate;
    @SerializedName("approvedate")
    private String approvedate;
    @SerializedName("transactionid")
    private String transactionid;
    @SerializedName("RechargeMobile")
    private String RechargeMobile;
    @SerializedName("RechargeAmount")
    private String RechargeAmount;
    /**
     * txnStatus and disputeStatus are separate keys, so one row carries both the recharge status
     * and the dispute status.
     */
    @SerializedName("txnStatus")
    private String txnStatus;
    @SerializedName("Rechargedate")
    private String Rechargedate;

    public String getColumn1() {
        return Column1;
    }

    public String getDisputeStatus() {
        return disputeStatus;
    }

    public String getLiveId() {
        return LiveId;
    }

    public String getEntrydate() {
        return entrydate;
    }

    public String getApprovedate() {
        return approvedate;
    }

    public String getTransactionid() {
        return transactionid;
    }

    public String getRechargeMobile() {
        return RechargeMobile;
    }

    public String getRechargeAmount() {
        return RechargeAmount;
    }

    public String getTxnStatus() {
        return txnStatus;
    }

    public String getRechargedate() {
        return Rechargedate;
    }
}
