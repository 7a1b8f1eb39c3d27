/*
 * Holds a response made of a list of BankListObject entries plus a status string and a message,
 * each read and written through plain getters and setters with no checks or defaults, so any value
 * never set stays null.
 */
package com.melvevia.arsen_franchisee.DMR.dto;

import java.util.ArrayList;

public class BankListResponse {
    private ArrayList<BankListObject> Banks;
    private String RESPONSESTATUS;
    private String message;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public void setRESPONSESTATUS(String RESPONSESTATUS) {
        this.RESPONSESTATUS = RESPONSESTATUS;
    }

    public ArrayList<BankListObject> getBanks() {
        return Banks;
    }

    public void setBanks(ArrayList<BankListObject> banks) {
        Banks = banks;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
