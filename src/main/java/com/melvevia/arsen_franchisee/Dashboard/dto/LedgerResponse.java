/*
 * Carries a report reply in which three lists (sales summary rows, purchase ledger rows and
 * recharge rows) sit beside a status and a message. One reply may fill any subset of them, and
 * each list whose key is absent stays null.
 */
package com.melvevia.arsen_franchisee.Dashboard.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LedgerResponse {


    @SerializedName("SalseReport")
    private ArrayList<SalseReport> SalseReport;
    @SerializedName("RESPONSESTATUS")
    private String RESPONSESTATUS;
    @SerializedName("message")
    private String message;
    @SerializedName("PurchaseProductReport")
    private ArrayList<PurchaseProductReport> PurchaseProductReport;
    /**
     * The JSON key "RechargeReport" holds RechargeReportResponse rows, so the key and the element
     * type are named differently.
     */
    @SerializedName("RechargeReport")
    private ArrayList<RechargeReportResponse> RechargeReport;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<PurchaseProductReport> getPurchaseProductReport() {
        return PurchaseProductReport;
    }

    public ArrayList<RechargeReportResponse> getRechargeReport() {
        return RechargeReport;
    }

    public ArrayList<SalseReport> getSalseReport() {
        return SalseReport;
    }

}
