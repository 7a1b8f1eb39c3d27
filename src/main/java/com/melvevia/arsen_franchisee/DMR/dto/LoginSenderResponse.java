/*
 * Groups a reply made of a nested DMR object carrying a message and a TABLE, a list of OfferDetail
 * entries under the GetPackage field, plus a status and a message. Accessors store and return
 * references unchanged, so a caller that modifies the returned list alters this response's own
 * list.
 */
package com.melvevia.arsen_franchisee.DMR.dto;

import java.util.ArrayList;

public class LoginSenderResponse {
    private DMR DMR;
    private ArrayList<OfferDetail> GetPackage;
    private String RESPONSESTATUS;
    private String message;

    public com.melvevia.arsen_franchisee.DMR.dto.DMR getDMR() {
        return DMR;
    }

    public void setDMR(com.melvevia.arsen_franchisee.DMR.dto.DMR DMR) {
        this.DMR = DMR;
    }

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public void setRESPONSESTATUS(String RESPONSESTATUS) {
        this.RESPONSESTATUS = RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<OfferDetail> getGetPackage() {
        return GetPackage;
    }

    public void setGetPackage(ArrayList<OfferDetail> getPackage) {
        GetPackage = getPackage;
    }
}
