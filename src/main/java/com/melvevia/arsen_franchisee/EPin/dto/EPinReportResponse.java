/*
 * Holds one parsed report reply: a status, a message and two lists of EPinReport rows. The report
 * screen reads only EPinReport and the transfer screen reads only EPinTransferReport. A list whose
 * key is absent stays null.
 */
package com.melvevia.arsen_franchisee.EPin.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EPinReportResponse {
    @SerializedName("EPinReport")
    private ArrayList<EPinReport> EPinReport;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }
    @SerializedName("EPinTransferReport")
    private ArrayList<EPinReport> EPinTransferReport;

    public ArrayList<EPinReport> getEPinReport() {
        return EPinReport;
    }

    public ArrayList<EPinReport> getEPinTransferReport() {
        return EPinTransferReport;
    }

    @SerializedName("RESPONSESTATUS")
    private String RESPONSESTATUS;
    @SerializedName("message")
    private String message;
}
