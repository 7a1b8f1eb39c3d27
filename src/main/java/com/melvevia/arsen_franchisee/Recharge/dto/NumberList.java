package com.melvevia.arsen_franchisee.Recharge.dto;

import com.google.gson.annotations.SerializedName;

/**
 * One number series: the first four digits of a mobile number and the operator and circle they
 * belong to, with the codes the plan and offer lookups take.
 */
public class NumberList {
    @SerializedName("Series")
    private String Series;
    @SerializedName("Operator")
    private String Operator;
    @SerializedName("Circle")
    private String Circle;
    @SerializedName("IReffOp")
    private String IReffOp;
    @SerializedName("IReffCircle")
    private String IReffCircle;

    public String getSeries() {
        return Series;
    }

    public String getOperator() {
        return Operator;
    }

    public String getCircle() {
        return Circle;
    }

    public String getIReffOp() {
        return IReffOp;
    }

    public String getIReffCircle() {
        return IReffCircle;
    }
}
