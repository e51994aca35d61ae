/*
 * Read-only pair of SFC_Code and SFC_Name strings, returned unchanged by two getters.
 */
package com.brirerel.huejieoa.bean;

public class RLeaveType {

    private String SFC_Code;
    private String SFC_Name;

    public String getSFCCode() {
        return this.SFC_Code;
    }

    public String getSFCName() {
        return this.SFC_Name;
    }
}
