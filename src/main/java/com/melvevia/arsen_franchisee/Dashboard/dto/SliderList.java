/*
 * Holds one slider entry whose only content is the "imagename" string.
 */
package com.melvevia.arsen_franchisee.Dashboard.dto;

import com.google.gson.annotations.SerializedName;

public class SliderList {

    @SerializedName("imagename")
    private String imagename;

    public String getImagename() {
        return imagename;
    }
}
