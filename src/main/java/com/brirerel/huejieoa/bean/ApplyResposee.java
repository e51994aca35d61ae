/*
 * Response with an integer code, a message and a nested data object holding one MFL_ID; getters
 * cover code and data only.
 */
package com.brirerel.huejieoa.bean;

public class ApplyResposee {

    public int getCode() {
        return code;
    }

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Nested payload; getMFL_ID returns null when the field was never filled.
     */
    public static class DataBean {

        private String MFL_ID;

        public String getMFL_ID() {
            return MFL_ID;
        }

    }
}
