/*
 * Page of TravelExpenseBean entries with a public records count. The list starts empty rather than
 * null, so it can be iterated even when nothing is added.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TravelExpensePark implements Serializable {
    private static final long serialVersionUID = 4955165357953569810L;
    public int records;
    public List<TravelExpenseBean> list = new ArrayList<TravelExpenseBean>();

    public List<TravelExpenseBean> getList() {
        return list;
    }
}
