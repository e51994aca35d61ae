/*
 * Wraps a list of ListBean entries, each holding SFD_ID, SFD_Name and an int count.
 */
package com.brirerel.huejieoa.bean;

import java.util.List;

public class RDepartMentInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String SFD_ID;
        private String SFD_Name;
        private int count;
    }
}
