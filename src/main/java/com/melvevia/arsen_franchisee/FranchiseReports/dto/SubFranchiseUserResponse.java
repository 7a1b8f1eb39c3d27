/*
 * Gson model of a sub-franchise list reply. @SerializedName maps the RESPONSESTATUS, message and
 * Serviceprovider JSON keys to these fields, and @Expose marks each one for serialization.
 */
package com.melvevia.arsen_franchisee.FranchiseReports.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvevia.arsen_franchisee.DTHBooking.dto.Serviceprovider;

import java.util.List;

public class SubFranchiseUserResponse {

    @SerializedName("RESPONSESTATUS")
    @Expose
    private String rESPONSESTATUS;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("Serviceprovider")
    @Expose
    private List<Serviceprovider> serviceprovider = null;

    public String getrESPONSESTATUS() {
        return rESPONSESTATUS;
    }

    public void setrESPONSESTATUS(String rESPONSESTATUS) {
        this.rESPONSESTATUS = rESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Serviceprovider> getServiceprovider() {
        return serviceprovider;
    }

    public void setServiceprovider(List<Serviceprovider> serviceprovider) {
        this.serviceprovider = serviceprovider;
    }

}
