/*
 * Gson-mapped city entry holding the id and name from the JSON keys "CityId" and "CityName".
 */
package com.melvevia.arsen_franchisee.Register.dto;

import com.google.gson.annotations.SerializedName;

public class CityList {
    @SerializedName("CityId")
    private String CityId;
    @SerializedName("CityName")
    private String CityName;

    public String getCityId() {
        return CityId;
    }

    public String getCityName() {
        return CityName;
    }
}
