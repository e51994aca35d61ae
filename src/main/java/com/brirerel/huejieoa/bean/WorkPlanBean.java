/*
 * One weekly work plan entry holding an id, a week number, start and end dates, and a year. Only
 * the id has a setter.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class WorkPlanBean implements Serializable {
    private static final long serialVersionUID = 8029027746404829526L;
    /* 工作计划Id */				private String SFW_ID;
    /* 周次 */					private int SFW_Week;
    /* 开始时间 */				private String SFW_Startdate;
    /* 结束时间 */				private String SFW_Enddate;
    private String SFW_Year;

    public void setId(String id) {
        this.SFW_ID = id;
    }

    public String getId() {
        return SFW_ID;
    }

    public String getStartdate() {
        return SFW_Startdate;
    }

    /**
     * The week is an int, so it reads 0 when the value is absent.
     */
    public int getWeek() {
        return SFW_Week;
    }

    public String getEnddate() {
        return SFW_Enddate;
    }
}
