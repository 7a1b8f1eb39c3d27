/*
 * Maps a money-transfer report reply to a status, a message and a list of MoneyTransferReport
 * rows, with each JSON key bound by Gson @SerializedName; there are no setters, so the values come
 * from deserialization.
 */
package com.melvevia.arsen_franchisee.DMR.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DMRResponse {

    @SerializedName("RESPONSESTATUS")
    private String RESPONSESTATUS;

    @SerializedName("message")
    private String message;

    @SerializedName("MoneyTransferReport")
    private ArrayList<MoneyTransferReport> MoneyTransferReport;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<MoneyTransferReport> getMoneyTransferReport() {
        return MoneyTransferReport;
    }
}
