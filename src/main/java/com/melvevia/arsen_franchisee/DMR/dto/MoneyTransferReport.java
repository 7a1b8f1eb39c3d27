/*
 * Represents one row of a money-transfer report, with each field bound by Gson @SerializedName to
 * a JSON key. Keys such as creatd_date and AmountTransfer_To must match the incoming spelling
 * exactly, since a key that differs leaves its field null. All values, amount and date included,
 * stay strings, and only getters exist, so instances are filled by deserialization and read by
 * DMRReportAdapter.
 */
package com.melvevia.arsen_franchisee.DMR.dto;

import com.google.gson.annotations.SerializedName;

public class MoneyTransferReport {

    @SerializedName("SenderMobileNo")
    private String SenderMobileNo;

    @SerializedName("AmountTransfer_To")
    private String AmountTransfer_To;

    @SerializedName("transaction_id")
    private String transaction_id;

    @SerializedName("amount")
    private String amount;

    @SerializedName("Remark")
    private String Remark;

    @SerializedName("creatd_date")
    private String creatd_date;

    @SerializedName("type")
    private String type;

    public String getSenderMobileNo() {
        return SenderMobileNo;
    }

    public String getAmountTransfer_To() {
        return AmountTransfer_To;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getAmount() {
        return amount;
    }

    public String getRemark() {
        return Remark;
    }

    public String getCreatd_date() {
        return creatd_date;
    }

    public String getType() {
        return type;
    }
}
