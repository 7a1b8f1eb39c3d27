/*
 * Holds one offer entry as six string fields, including a title, a description and an entry date,
 * each with a plain getter and setter that does no validation or copying. LoginSenderResponse
 * carries a list of these under GetPackage. Any field not set stays null, and entrydate is kept as
 * raw text, so sorting or comparing dates needs parsing first.
 */
package com.melvevia.arsen_franchisee.DMR.dto;

public class OfferDetail {
    private String Column1;

    private String msg;

    private String NId;

    private String Title;

    private String DEscription;

    private String entrydate;

    public String getColumn1() {
        return Column1;
    }

    public void setColumn1(String column1) {
        Column1 = column1;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNId() {
        return NId;
    }

    public void setNId(String NId) {
        this.NId = NId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDEscription() {
        return DEscription;
    }

    public void setDEscription(String DEscription) {
        this.DEscription = DEscription;
    }

    public String getEntrydate() {
        return entrydate;
    }

    public void setEntrydate(String entrydate) {
        this.entrydate = entrydate;
    }
}
