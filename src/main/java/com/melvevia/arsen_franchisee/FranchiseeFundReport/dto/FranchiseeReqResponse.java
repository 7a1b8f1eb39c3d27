/*
 * Gson model for the fund request report response: a status string, a message and the list of
 * report rows, each mapped from the JSON key in its SerializedName annotation; keys missing from
 * the JSON leave the field null.
 */
package com.melvevia.arsen_franchisee.FranchiseeFundReport.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FranchiseeReqResponse {

    @SerializedName("RESPONSESTATUS")
    private String RESPONSESTATUS;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<FundRequestReport> getFundRequestReport() {
        return FundRequestReport;
    }

    @SerializedName("message")
    private String message;
    @SerializedName("FundRequestReport")
    private ArrayList<FundRequestReport> FundRequestReport;
}
