/*
 * Holds one row of the "DownlineReport" array in BalanceResponse, linking a user's id and name to
 * the parent user's id and name, plus a registration date.
 */
package com.melvevia.arsen_franchisee.Dashboard.dto;

import com.google.gson.annotations.SerializedName;

public class DownlineReport {

    @SerializedName("userid")
    private String userid;
    @SerializedName("username")
    private String username;
    @SerializedName("ParentUserId")
    private String ParentUserId;
    @SerializedName("parentname")
    private String parentname;
    /**
     * The key is matched with its exact mixed case, so a reply sending "RegDate" would leave this
     * field null.
     */
    @SerializedName("REgdate")
    private String REgdate;

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getParentUserId() {
        return ParentUserId;
    }

    public String getParentname() {
        return parentname;
    }

    public String getREgdate() {
        return REgdate;
    }
}
