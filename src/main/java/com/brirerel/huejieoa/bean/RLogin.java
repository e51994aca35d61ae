/*
 * Wraps a single ListBean holding SFU_ID and a token string; getList returns null when that field
 * was never filled.
 */
package com.brirerel.huejieoa.bean;

public class RLogin {

    private ListBean list;

    public ListBean getList() {
        return this.list;
    }

    public static class ListBean {

        private String SFU_ID;
        private String token;

        public String getSFUID() {
            return this.SFU_ID;
        }

        public String getToken() {
            return this.token;
        }
    }
}
