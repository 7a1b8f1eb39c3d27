/*
 * Gson target for a plans reply: the status and message strings plus the list of Plan rows, each
 * field filled from the JSON key in its @SerializedName. BrowsePlanScreen reads getPlans and turns
 * each Plan into a row of its amount and a "validity : description" text. A reply without the
 * "Plans" key leaves the list null.
 */
package com.melvevia.arsen_franchisee.BrowsePlan.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Plans of one operator and circle (or one DTH operator). Amounts are kept as the strings received.
 */
public class ResponsePlan {
    @SerializedName("RESPONSESTATUS")
    private String RESPONSESTATUS;
    @SerializedName("message")
    private String message;
    @SerializedName("Plans")
    private ArrayList<Plan> Plans;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Plan> getPlans() {
        return Plans;
    }

    public static class Plan {
        @SerializedName("Amount")
        private String Amount;
        @SerializedName("Validity")
        private String Validity;
        @SerializedName("Description")
        private String Description;

        public String getAmount() {
            return Amount;
        }

        public String getValidity() {
            return Validity;
        }

        public String getDescription() {
            return Description;
        }
    }
}
