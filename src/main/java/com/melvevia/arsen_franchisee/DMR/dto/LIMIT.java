/*
 * Holds one named limit with its used and remaining amounts, all kept as strings, so any
 * arithmetic on them needs the caller to parse them; the accessors only store and return values.
 */
package com.melvevia.arsen_franchisee.DMR.dto;

public class LIMIT {
    private String NAME;

    private String USED;

    private String REMAINING;

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getUSED() {
        return USED;
    }

    public void setUSED(String USED) {
        this.USED = USED;
    }

    public String getREMAINING() {
        return REMAINING;
    }

    public void setREMAINING(String REMAINING) {
        this.REMAINING = REMAINING;
    }
}
