package com.melvevia.arsen_franchisee.DMR.dto;

/**
 * One bank of the bank list reply, matched by name like its parent BankListResponse.
 */
public class BankListObject {
    private String BankName;
    private String BankId;

    public String getBankName() {
        return BankName;
    }

    public String getBankId() {
        return BankId;
    }
}
