/*
 * Wraps a bank-list response: Gson fills the BankAccount list, RESPONSESTATUS and message from
 * their JSON keys. PaymentRequest parses a cached JSON string into it and reads only the account
 * list.
 */
package com.melvevia.arsen_franchisee.PaymentRequest.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompanyBankResponse {


    @SerializedName("BankAccount")
    private ArrayList<BankAccount> BankAccount;
    @SerializedName("RESPONSESTATUS")
    private String RESPONSESTATUS;
    @SerializedName("message")
    private String message;


    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<BankAccount> getBankAccount() {
        return BankAccount;
    }
}
