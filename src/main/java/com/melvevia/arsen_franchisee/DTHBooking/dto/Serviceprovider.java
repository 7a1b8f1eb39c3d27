/*
 * Gson target for rows of two different reports that share one shape: each field is filled from
 * the JSON key in its @SerializedName, and keys missing from a reply leave their fields null. So a
 * DTH row has null franchisee fields, and a franchisee row may have null Id and Operator; readers
 * should use only the getters their report fills.
 */
package com.melvevia.arsen_franchisee.DTHBooking.dto;

import com.google.gson.annotations.SerializedName;

/**
 * One row of a "Serviceprovider" list. The DTH replies fill Id and Operator; the sub franchise
 * reports fill the franchisee fields, with wallet and commission amounts kept as strings.
 */
public class Serviceprovider {
    @SerializedName("Id")
    private String Id;
    @SerializedName("Operator")
    private String Operator;
    @SerializedName("Franchiseeid")
    private String Franchiseeid;
    @SerializedName("UserName")
    private String UserName;
    /**
     * Wallet and commission amounts stay strings as received; any arithmetic needs a parse first.
     */
    @SerializedName("Rechargewallet")
    private String Rechargewallet;
    @SerializedName("Utilitywallet")
    private String Utilitywallet;
    @SerializedName("Epincommission")
    private String Epincommission;
    @SerializedName("Mobile")
    private String Mobile;
    @SerializedName("Email")
    private String Email;
    @SerializedName("CityName")
    private String CityName;

    public String getId() {
        return Id;
    }

    public String getOperator() {
        return Operator;
    }

    public String getFranchiseeid() {
        return Franchiseeid;
    }

    public String getUserName() {
        return UserName;
    }

    public String getRechargewallet() {
        return Rechargewallet;
    }

    public String getUtilitywallet() {
        return Utilitywallet;
    }

    public String getEpincommission() {
        return Epincommission;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getEmail() {
        return Email;
    }

    public String getCityName() {
        return CityName;
    }
}
