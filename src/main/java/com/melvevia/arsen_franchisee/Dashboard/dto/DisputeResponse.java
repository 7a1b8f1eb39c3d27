/*
 * Wraps the dispute report reply: a status, a message, the list of Dispute rows and a service
 * provider list, all filled by Gson from the JSON keys. An absent "DisputeReport" key leaves the
 * list null rather than empty.
 */
package com.melvevia.arsen_franchisee.Dashboard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvevia.arsen_franchisee.DTHBooking.dto.Serviceprovider;

import java.util.ArrayList;

public class DisputeResponse {

    @SerializedName("RESPONSESTATUS")
    private String RESPONSESTATUS;
    @SerializedName("message")
    private String message;
    /**
     * The blank line below does not detach this annotation; it still binds the next field to the
     * "DisputeReport" key.
     */
    @SerializedName("DisputeReport")

    private ArrayList<Dispute> DisputeReport;
    @Expose
    @SerializedName("Serviceprovider")
    private ArrayList<Serviceprovider> serviceprovider;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Dispute> getDisputeReport() {
        return DisputeReport;
    }

    public ArrayList<Serviceprovider> getServiceprovider() {
        return serviceprovider;
    }
}
