/*
 * Wraps a single DMR object, readable through its one getter; there is no setter.
 */
package com.melvevia.arsen_franchisee.DMR.dto;

public class SendMoneyResponse {
    com.melvevia.arsen_franchisee.DMR.dto.DMR DMR;

    public com.melvevia.arsen_franchisee.DMR.dto.DMR getDMR() {
        return DMR;
    }
}
