/*
 * Gson model for a number-list reply: a status string, a message, and a list of NumberList
 * entries, which CircleFragment decodes from saved preferences.
 */
package com.melvevia.arsen_franchisee.Recharge.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NumberListResponse {
    @SerializedName("RESPONSESTATUS")
    private String RESPONSESTATUS;

    @SerializedName("message")
    private String message;

    /**
     * Gson leaves this null when the key is absent, which CircleFragment checks before looping.
     */
    @SerializedName("NumberList")
    private ArrayList<NumberList> NumberList;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<NumberList> getNumberList() {
        return NumberList;
    }
}
