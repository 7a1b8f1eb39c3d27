/*
 * Gson-mapped row of a day-book report: recharge type, operator and user mobile, plus success,
 * pending and failed figures and their totals, all kept as strings exactly as the JSON sends them.
 */
package com.melvevia.arsen_franchisee.UserDayBook.dto;

import com.google.gson.annotations.SerializedName;

public class DaybookReport {
    @SerializedName("Rechargetype")
    private String Rechargetype;
    @SerializedName("Operator")
    private String Operator;
    @SerializedName("UserMobile")
    private String UserMobile;
    /**
     * Counts and totals stay as text, so callers must parse them before any arithmetic; a key
     * missing from the JSON leaves its field null.
     */
    @SerializedName("SUCCESS")
    private String SUCCESS;
    @SerializedName("PENDING")
    private String PENDING;
    @SerializedName("FAILED")
    private String FAILED;
    @SerializedName("TOTALSUCCESS")
    private String TOTALSUCCESS;
    @SerializedName("TOTALPENDING")
    private String TOTALPENDING;
    @SerializedName("TOTALFAILED")
    private String TOTALFAILED;

    public String getRechargetype() {
        return Rechargetype;
    }

    public String getOperator() {
        return Operator;
    }


    public String getUserMobile() {
        return UserMobile;
    }

    public String getSUCCESS() {
        return SUCCESS;
    }

    public String getPENDING() {
        return PENDING;
    }

    public String getFAILED() {
        return FAILED;
    }

    public String getTOTALSUCCESS() {
        return TOTALSUCCESS;
    }

    public String getTOTALPENDING() {
        return TOTALPENDING;
    }

    public String getTOTALFAILED() {
        return TOTALFAILED;
    }
}
