/*
 * Gson model for one package entry, mapping the JSON keys "ID" and "PackageName" to read-only
 * strings.
 */
package com.melvevia.arsen_franchisee.DTHBooking.dto;

import com.google.gson.annotations.SerializedName;

public class GetPackage {
    @SerializedName("ID")
    private String ID;

    @SerializedName("PackageName")
    private String PackageName;

    public String getID() {
        return ID;
    }

    public String getPackageName() {
        return PackageName;
    }
}
