package com.melvevia.arsen_franchisee.Login.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Login reply. RoleId is "User" for a retailer and the franchisee's role otherwise.
 */
public class LoginResponse {
    @SerializedName("RESPONSESTATUS")
    private String RESPONSESTATUS;
    @SerializedName("message")
    private String message;
    @SerializedName("RoleId")
    private String RoleId;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public String getRoleId() {
        return RoleId;
    }
}
