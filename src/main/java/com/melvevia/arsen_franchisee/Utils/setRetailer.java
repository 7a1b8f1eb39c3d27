/*
 * Single-method callback that passes one string to whatever implements it.
 */
package com.melvevia.arsen_franchisee.Utils;

public interface setRetailer
{
    public void setRetailer(String obj);
}
