/*
 * Holds one company bank account that Gson fills from the JSON keys named in each SerializedName
 * annotation. There are no setters, so the values come from parsing. PaymentRequest shows the bank
 * names in a spinner and sends the chosen account's id.
 */
package com.melvevia.arsen_franchisee.PaymentRequest.dto;

import com.google.gson.annotations.SerializedName;

public class BankAccount {
    @SerializedName("AccountHolderName")
    private String AccountHolderName;
    @SerializedName("AccountNo")
    private String AccountNo;
    @SerializedName("BankName")
    private String BankName;
    @SerializedName("BranchName")
    private String BranchName;
    @SerializedName("IFSCCode")
    private String IFSCCode;
    @SerializedName("id")
    private String id;


    public String getId() {
        return id;

    }

    public String getAccountNo() {
        return AccountNo;
    }

    public String getAccountHolderName() {
        return AccountHolderName;
    }

    public String getBankName() {
        return BankName;
    }

    public String getIFSCCode() {
        return IFSCCode;
    }

    public String getBranchName() {
        return BranchName;
    }
}
