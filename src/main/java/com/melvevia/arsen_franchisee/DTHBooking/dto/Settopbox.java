/*
 * Gson model for one set-top box entry: its "ID" key and its display name from "STBName".
 */
package com.melvevia.arsen_franchisee.DTHBooking.dto;

import com.google.gson.annotations.SerializedName;

public class Settopbox {
    @SerializedName("ID")
    private String ID;

    @SerializedName("STBName")
    private String STBName;

    public String getID() {
        return ID;
    }

    public String getSTBName() {
        return STBName;
    }
}
