/*
 * Gson-mapped response envelope carrying a RESPONSESTATUS string, a message, and lists of states,
 * cities, plans and e-pin entries, each matched to the JSON key in its annotation. Any list absent
 * from a given response stays null. The getters return the held list objects themselves, so
 * changes made by a caller are visible to every other holder of this response.
 */
package com.melvevia.arsen_franchisee.Register.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StateResponse {
    @SerializedName("EPinReport")
    private ArrayList<EpinList> EPinReport;
    @SerializedName("Cities")
    private ArrayList<CityList> Cities;
    @SerializedName("Plan")
    private ArrayList<PlanList> Plan;
    @SerializedName("message")
    private String message;
    @SerializedName("States")
    private ArrayList<States> States;
    @SerializedName("RESPONSESTATUS")
    private String RESPONSESTATUS;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<com.melvevia.arsen_franchisee.Register.dto.States> getStates() {
        return States;
    }

    public ArrayList<com.melvevia.arsen_franchisee.Register.dto.CityList> getCities() {
        return Cities;
    }

    public ArrayList<com.melvevia.arsen_franchisee.Register.dto.PlanList> getPlan() {
        return Plan;
    }

    public ArrayList<com.melvevia.arsen_franchisee.Register.dto.EpinList> getEPinReport() {
        return EPinReport;
    }
}
