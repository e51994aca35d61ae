/*
 * Carries an MFL_ID and a file path; only MFL_ID has a getter.
 */
package com.brirerel.huejieoa.bean;

public class ApplyRespose {

    private String MFL_ID;
    private String filePath;

    public String getMFL_ID() {
        return MFL_ID;
    }
}
