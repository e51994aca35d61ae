/*
 * Wraps one weekly plan detail, held as a single ListBean under list. It carries one int per
 * weekday plus start, end, remark, week and year, and the getters cover the weekday ints, the
 * start date and the remark.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class WorkPlanDetailBean implements Serializable {
    private static final long serialVersionUID = -5256717476105558896L;
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    /**
     * Serializable itself because the outer bean holds it, and Java serialization of the outer
     * bean would throw NotSerializableException otherwise. The weekday ints default to 0 when
     * missing.
     */
    public static class ListBean implements Serializable {
        private static final long serialVersionUID = -2600986718053351045L;
        /* 工作计划ID SFW_ID */			private String SFW_ID;
        /* 开始时间 SFW_Startdate */	private String SFW_Startdate;
        /* 星期一 SFW_Monday */			private int SFW_Monday;
        /* 星期二 SFW_Tuesday */			private int SFW_Tuesday;
        /* 星期三 SFW_Wednesday */		private int SFW_Wednesday;
        /* 星期四 SFW_Thursday */		private int SFW_Thursday;
        /* 星期五 SFW_Friday */			private int SFW_Friday;
        /* 星期六 SFW_Saturday */		private int SFW_Saturday;
        /* 星期日 SFW_Sunday */			private int SFW_Sunday;
        /* 备注 SFW_Remark */			private String SFW_Remark;

        /**
         * Week and year are ints here, while WorkPlanBean keeps SFW_Year as a string.
         */
        private int SFW_Week;
        private int SFW_Year;
        private String SFW_Enddate;

        /**
         * Returns the stored int unchanged, or 0 if it was never set.
         */
        public int getFriday() {
            return SFW_Friday;
        }

        public int getMonday() {
            return SFW_Monday;
        }

        public String getRemark() {
            return SFW_Remark;
        }

        public int getSaturday() {
            return SFW_Saturday;
        }

        public String getStartdate() {
            return SFW_Startdate;
        }

        public int getSunday() {
            return SFW_Sunday;
        }

        public int getThursday() {
            return SFW_Thursday;
        }

        public int getTuesday() {
            return SFW_Tuesday;
        }

        public int getWednesday() {
            return SFW_Wednesday;
        }
    }
}
