/*
 * Read-only list entry holding an id, a start value, SFD_Name and an SFW_ID that Gson can fill
 * from several key names.
 */
package com.brirerel.huejieoa.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TravelExpenseBean implements Serializable {
    private static final long serialVersionUID = 1397202683734620940L;
    private String MFL_ID;
    private String MFL_Start;
    /**
     * Gson also accepts FT_ID or FC_ID for this field, so entries from differing responses all
     * land in SFW_ID and are read through getSfwId.
     */
    @SerializedName(value = "SFW_ID", alternate = {"FT_ID", "FC_ID"})
    private String SFW_ID;
    private String SFD_Name;

    public String getId() {
        return MFL_ID;
    }

    public String getStart() {
        return MFL_Start;
    }

    public String getSfdName() {
        return SFD_Name;
    }

    public String getSfwId() {
        return SFW_ID;
    }
}
