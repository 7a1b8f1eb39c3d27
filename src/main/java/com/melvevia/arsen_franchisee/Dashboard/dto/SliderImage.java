/*
 * Wraps a reply listing slider images: a status, a message and SliderList entries. A missing
 * "SliderList" key leaves the list null, not empty.
 */
package com.melvevia.arsen_franchisee.Dashboard.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SliderImage {


    @SerializedName("RESPONSESTATUS")
    private String RESPONSESTATUS;
    @SerializedName("message")
    private String message;
    @SerializedName("SliderList")
    private ArrayList<SliderList> SliderList;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<SliderList> getSliderList() {
        return SliderList;
    }
}
