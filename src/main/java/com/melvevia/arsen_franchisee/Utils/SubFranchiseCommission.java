/*
 * Gson model for a sub-franchise commission response, holding a status string, a message and a
 * list of Serviceprovider entries.
 */
package com.melvevia.arsen_franchisee.Utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvevia.arsen_franchisee.DTHBooking.dto.Serviceprovider;

import java.util.ArrayList;

public class SubFranchiseCommission {
    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    @SerializedName("RESPONSESTATUS")
    private String RESPONSESTATUS;
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("Serviceprovider")
    private ArrayList<Serviceprovider> serviceprovider;

    public ArrayList<Serviceprovider> getServiceprovider() { return serviceprovider; }
}
