/*
 * Gson model holding one bill detail entry, read through its MESSAGE field.
 */
package com.melvevia.arsen_franchisee.Recharge.dto;

import com.google.gson.annotations.SerializedName;

public class BillDetail {
    @SerializedName("MESSAGE")
    private String MESSAGE;

    public String getMESSAGE() {
        return MESSAGE;
    }
}
