/*
 * Gson target for the operator lists reply: each @SerializedName key fills one list of
 * OperatorObject per service type, beside the status and message strings. A reader picks the
 * getter for its service and gets the parsed list itself, not a copy, so changes to it affect this
 * object. A service absent from the reply yields null rather than an empty list, so callers check
 * for null before iterating.
 */
package com.melvevia.arsen_franchisee.Login.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Operator lists per service type, stored as JSON under operatorListPref at login. A missing key
 * leaves its list null.
 */
public class GetOperatorResponse {
    /**
     * Status and message are kept as the raw strings of the reply; nothing here interprets them.
     */
    @SerializedName("RESPONSESTATUS")
    private String RESPONSESTATUS;
    @SerializedName("message")
    private String message;
    @SerializedName("PrepaidOperator")
    private ArrayList<OperatorObject> PrepaidOperator;
    @SerializedName("PostpaidOperator")
    private ArrayList<OperatorObject> PostpaidOperator;
    @SerializedName("DthOperator")
    private ArrayList<OperatorObject> DthOperator;
    @SerializedName("ElectricityOperator")
    private ArrayList<OperatorObject> ElectricityOperator;
    @SerializedName("LandlineOperator")
    private ArrayList<OperatorObject> LandlineOperator;
    @SerializedName("GasOperator")
    private ArrayList<OperatorObject> GasOperator;
    @SerializedName("InsuranceOperator")
    private ArrayList<OperatorObject> InsuranceOperator;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<OperatorObject> getPrepaidOperator() {
        return PrepaidOperator;
    }

    public ArrayList<OperatorObject> getPostpaidOperator() {
        return PostpaidOperator;
    }

    public ArrayList<OperatorObject> getDthOperator() {
        return DthOperator;
    }

    public ArrayList<OperatorObject> getElectricityOperator() {
        return ElectricityOperator;
    }

    public ArrayList<OperatorObject> getLandlineOperator() {
        return LandlineOperator;
    }

    public ArrayList<OperatorObject> getGasOperator() {
        return GasOperator;
    }

    public ArrayList<OperatorObject> getInsuranceOperator() {
        return InsuranceOperator;
    }
}
