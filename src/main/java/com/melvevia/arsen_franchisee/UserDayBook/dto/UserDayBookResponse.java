/*
 * Gson envelope for a day-book request, holding a status string, a message and the list of
 * DaybookReport rows.
 */
package com.melvevia.arsen_franchisee.UserDayBook.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserDayBookResponse {

    @SerializedName("RESPONSESTATUS")
    private String RESPONSESTATUS;
    @SerializedName("message")
    private String message;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns null when the JSON has no DaybookReport key, so check it before iterating.
     */
    public ArrayList<DaybookReport> getDaybookReport() {
        return DaybookReport;
    }

    @SerializedName("DaybookReport")
    private ArrayList<DaybookReport> DaybookReport;
}
