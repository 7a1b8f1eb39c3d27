/*
 * A single enum instance holds these strings, so every reader and writer goes through
 * ApplicationConstant.INSTANCE and uses the same file and key text.
 */
package com.melvevia.arsen_franchisee.Utils;

/**
 * Names of the preference files and of the keys stored in them.
 */
public enum ApplicationConstant {
    INSTANCE;

    public String prefNameLoginPref = "loginPref";
    public String prefNamePref = "pref";
    /**
     * UMobile, UPassword and RoleId are stored in loginPref; the cached lists and the user details
     * are stored in pref.
     */
    public String UMobile = "UMobile";
    public String UPassword = "UPassword";
    public String RoleId = "RoleId";
    public String prefapi = "prefapi";
    public String userPref = "userPref";
    public String bankPref = "bankPref";
    public String bankListPref = "bankListPref";
    public String operatorListPref = "operatorListPref";
    public String numberListPref = "numberListPref";
    public String Notification = "Notification";
    public String Max = "Max";
    public String Maxlen = "Maxlen";
}
