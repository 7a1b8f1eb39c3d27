/*
 * Holds one parsed server reply that can carry a status, two message texts, balance rows, a
 * downline list, an OTP, a count and a service provider list. Gson fills the fields by reflection
 * from the JSON keys named in @SerializedName, and callers read them only through the getters. A
 * key missing from the reply leaves its field null, so callers must check before use.
 */
package com.melvevia.arsen_franchisee.Dashboard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvevia.arsen_franchisee.DTHBooking.dto.Serviceprovider;

import java.util.ArrayList;

public class BalanceResponse {

    /**
     * Keys are matched case by case, so "message" and "MESSAGE" below fill two separate fields.
     */
    @SerializedName("RESPONSESTATUS")
    private String RESPONSESTATUS;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private ArrayList<Data> data;
    @SerializedName("DownlineReport")
    private ArrayList<DownlineReport> DownlineReport;
    @SerializedName("MESSAGE")
    private String MESSAGE;
    @SerializedName("OTP")
    private String OTP;
    @SerializedName("Count")
    private String Count;
    @Expose
    @SerializedName("Serviceprovider")
    public ArrayList<Serviceprovider> Serviceprovider;


    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the list Gson built, not a copy, so changes made by the caller show up in this
     * response.
     */
    public ArrayList<Data> getData() {
        return data;
    }

    public ArrayList<DownlineReport> getDownlineReport() {
        return DownlineReport;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public String getOTP() {
        return OTP;
    }

    public String getCount() {
        return Count;
    }

    public ArrayList<Serviceprovider> getServiceprovider() {
        return Serviceprovider;
    }

}
