/*
 * Gson model for the DTH lookup replies: a status and message, three price strings, and lists of
 * providers, set-top boxes and packages. The booking screen parses each provider, set-top box and
 * package reply into this one class and reads only the list that reply concerns.
 */
package com.melvevia.arsen_franchisee.DTHBooking.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServiceproviderResponse {


    @SerializedName("RESPONSESTATUS")
    private String RESPONSESTATUS;

    @SerializedName("message")
    private String message;

    @SerializedName("Commission")
    private String Commission;

    @SerializedName("Price")
    private String Price;

    @SerializedName("RetailerPrice")
    private String RetailerPrice;

    /**
     * Gson leaves each list null when its key is absent from the JSON, so callers check for null
     * before looping, as the booking screen does.
     */
    @SerializedName("Serviceprovider")
    private ArrayList<Serviceprovider> Serviceprovider;

    @SerializedName("GetPackage")
    private ArrayList<GetPackage> GetPackage;

    @SerializedName("Settopbox")
    private ArrayList<Settopbox> Settopbox;


    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Serviceprovider> getServiceprovider() {
        return Serviceprovider;
    }

    public String getPrice() {
        return Price;
    }

    public String getRetailerPrice() {
        return RetailerPrice;
    }

    public String getCommission() {
        return Commission;
    }

    public ArrayList<Settopbox> getSettopbox() {
        return Settopbox;
    }

    public ArrayList<com.melvevia.arsen_franchisee.DTHBooking.dto.GetPackage> getGetPackage() {
        return GetPackage;
    }
}
