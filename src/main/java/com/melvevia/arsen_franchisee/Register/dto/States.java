/*
 * Gson-mapped state entry holding the id and name from the JSON keys "StateId" and "StateName".
 */
package com.melvevia.arsen_franchisee.Register.dto;

import com.google.gson.annotations.SerializedName;

public class States {
    @SerializedName("StateId")
    private String StateId;
    @SerializedName("StateName")
    private String StateName;

    public String getStateId() {
        return StateId;
    }

    public String getStateName() {
        return StateName;
    }
}
