/*
 * Gson target for one operator entry: each field is a string filled from the JSON key in its
 * @SerializedName, read through getters only. A key missing from an entry leaves its field null,
 * which is not the same as an empty label, so code reading Displayalue1 to 4 has to handle both
 * null and "".
 */
package com.melvevia.arsen_franchisee.Login.dto;

import com.google.gson.annotations.SerializedName;

/**
 * One operator of the stored operator list. Displayalue1 to 4 label the extra fields the operator
 * asks for; an empty label means the field is not needed.
 */
public class OperatorObject {
    @SerializedName("OPNAME")
    private String OPNAME;
    @SerializedName("OPID")
    private String OPID;
    @SerializedName("Icon")
    private String Icon;
    @SerializedName("Displayalue1")
    private String Displayalue1;
    @SerializedName("Displayalue2")
    private String Displayalue2;
    @SerializedName("Displayalue3")
    private String Displayalue3;
    @SerializedName("Displayalue4")
    private String Displayalue4;
    /**
     * AccountDisplay and Displaynote are passed through as received, like the labels.
     */
    @SerializedName("AccountDisplay")
    private String AccountDisplay;
    @SerializedName("Displaynote")
    private String Displaynote;

    public String getOPNAME() {
        return OPNAME;
    }

    public String getOPID() {
        return OPID;
    }

    public String getIcon() {
        return Icon;
    }

    public String getDisplayalue1() {
        return Displayalue1;
    }

    public String getDisplayalue2() {
        return Displayalue2;
    }

    public String getDisplayalue3() {
        return Displayalue3;
    }

    public String getDisplayalue4() {
        return Displayalue4;
    }

    public String getAccountDisplay() {
        return AccountDisplay;
    }

    public String getDisplaynote() {
        return Displaynote;
    }
}
