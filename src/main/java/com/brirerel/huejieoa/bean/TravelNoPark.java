/*
 * Page of TravelNoBean rows with a public records count. The list is created empty, so getList
 * returns a non-null list until something replaces it.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TravelNoPark implements Serializable {
    private static final long serialVersionUID = -7018782834735542582L;
    public int records;
    private List<TravelNoBean> list = new ArrayList<TravelNoBean>();

    private int count;

    public List<TravelNoBean> getList() {
        return list;
    }

    public int getRecords() {
        return records;
    }
}
