/*
 * Gson model for a bill-view reply: a status string, a message, and a list of BillDetail entries,
 * each holding one message.
 */
package com.melvevia.arsen_franchisee.Recharge.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ViewBillResponse {
    @SerializedName("RESPONSESTATUS")
    private String RESPONSESTATUS;

    @SerializedName("message")
    private String message;

    /**
     * Gson leaves this null when the BillDetail key is absent from the JSON.
     */
    @SerializedName("BillDetail")
    private ArrayList<BillDetail> BillDetail;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<BillDetail> getBillDetail() {
        return BillDetail;
    }
}
