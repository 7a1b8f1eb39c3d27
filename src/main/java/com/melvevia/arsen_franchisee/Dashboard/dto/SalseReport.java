/*
 * Holds one summary row of the "SalseReport" array: purchase, recharge sale, utility sale and pin
 * sale figures, total commission, a sub-franchisee transfer figure and a message, each kept as the
 * string Gson read.
 */
package com.melvevia.arsen_franchisee.Dashboard.dto;

import com.google.gson.annotations.SerializedName;

public class SalseReport {

    @SerializedName("Purchase")
    private String Purchase;
    @SerializedName("Rechargesale")
    private String Rechargesale;
    @SerializedName("utilitysale")
    private String utilitysale;
    @SerializedName("pinsale")
    private String pinsale;
    @SerializedName("Totalcommission")
    private String Totalcommission;
    @SerializedName("Subfranchiseetransfer")
    private String Subfranchiseetransfer;
    @SerializedName("msg")
    private String msg;

    public String getSubfranchiseetransfer() {
        return Subfranchiseetransfer;
    }

    /**
     * The only setter in these classes, so Subfranchiseetransfer is the one value callers can
     * replace after parsing.
     */
    public void setSubfranchiseetransfer(String subfranchiseetransfer) {
        this.Subfranchiseetransfer = subfranchiseetransfer;
    }

    public String getMsg() {
        return msg;
    }

    public String getPurchase() {
        return Purchase;
    }

    public String getRechargesale() {
        return Rechargesale;
    }

    public String getUtilitysale() {
        return utilitysale;
    }

    public String getTotalcommission() {
        return Totalcommission;
    }

    public String getPinsale() {
        return pinsale;
    }
}
