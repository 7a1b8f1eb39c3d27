/*
 * Gson-mapped e-pin entry holding the id and the EPinNo string from the JSON keys "Id" and
 * "EPinNo".
 */
package com.melvevia.arsen_franchisee.Register.dto;

import com.google.gson.annotations.SerializedName;

public class EpinList {
    @SerializedName("Id")
    private String Id;
    @SerializedName("EPinNo")
    private String EPinNo;

    public String getId() {
        return Id;
    }

    public String getEPinNo() {
        return EPinNo;
    }
}
