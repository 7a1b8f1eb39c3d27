/*
 * Gson-mapped reply of the best-offer lookup: a status, a message and a list of offers, each with
 * an amount and a description. There are only getters, so Gson fills the fields while parsing.
 */
package com.melvevia.arsen_franchisee.ROffer.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Best offers for one mobile number. Amounts are kept as the strings received.
 */
public class ROfferResponse {
    /**
     * call in UtilMethods accepts a reply only when the JSON field of this name reads "1".
     */
    @SerializedName("RESPONSESTATUS")
    private String RESPONSESTATUS;
    @SerializedName("message")
    private String message;
    @SerializedName("Offers")
    private ArrayList<Offer> Offers;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Offer> getOffers() {
        return Offers;
    }

    public static class Offer {
        @SerializedName("Amount")
        private String Amount;
        @SerializedName("Description")
        private String Description;

        public String getAmount() {
            return Amount;
        }

        public String getDescription() {
            return Description;
        }
    }
}
