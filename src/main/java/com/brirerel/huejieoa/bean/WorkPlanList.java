/*
 * Page of WorkPlanBean entries with a records count. The list starts as an empty ArrayList, so
 * getList returns a non-null list until the field is replaced.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkPlanList implements Serializable {
    private static final long serialVersionUID = 4610227422124956488L;
    public int records;
    public List<WorkPlanBean> list = new ArrayList<WorkPlanBean>();

    public List<WorkPlanBean> getList() {
        return list;
    }

    public int getRecords() {
        return records;
    }
}
