/*
 * Pairs a message string with a TABLE object, exposed through plain getters and setters that store
 * and return the references exactly as given.
 */
package com.melvevia.arsen_franchisee.DMR.dto;

public class DMR {
    private String MESSAGE;
    private TABLE TABLE;

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public com.melvevia.arsen_franchisee.DMR.dto.TABLE getTABLE() {
        return TABLE;
    }

    public void setTABLE(com.melvevia.arsen_franchisee.DMR.dto.TABLE TABLE) {
        this.TABLE = TABLE;
    }
}
