/*
 * Wraps the user profile reply: a status, a message and a "data" list of UserData rows that Gson
 * fills from the JSON. The list is null when the key is absent.
 */
package com.melvevia.arsen_franchisee.Dashboard.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserResponse {
    @SerializedName("RESPONSESTATUS")
    private String RESPONSESTATUS;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private ArrayList<UserData> data;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<UserData> getData() {
        return data;
    }
}
