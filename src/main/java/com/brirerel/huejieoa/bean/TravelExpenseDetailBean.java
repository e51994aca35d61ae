/*
 * Holds one travel detail record as string fields, and each getter returns its field unchanged.
 * The fixed serialVersionUID keeps a stored form readable. Amounts such as the spend total, and
 * dates, stay strings, so callers parse them before use.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class TravelExpenseDetailBean implements Serializable {
    private static final long serialVersionUID = -6600578820736073942L;
    /* 出差单明细内容Id FT_ID */				private String FT_ID;
    /* 部门名 FT_Dept */						private String FT_Dept;
    /**
     * Kept separate from FT_Dept and read through getInDept.
     */
    private String FT_InDept;
    /* 会议名称 FT_Meeting */					private String FT_Meeting;
    /* 人名 FT_User_Name */					private String FT_User_Name;
    /* 出差日期  ft_date */					private String ft_date;
    /* 会议类型 Meeting_type */				private String meeting_type;
    /* 项目编号 PPI_Code_Form */				private String PPI_Code_Form;
    /* 项目ID PPI_ID */ 						private String PPI_ID;
    /* 项目名称 PPI_Name */					private String PPI_Name;
    /* 申请原因 reason */						private String reason;
    /* 费用合计 Spend_Total */					private String Spend_Total;
    /* 申请编号 MFL_ID */						private String MFL_ID;
    /* 人员名字 FT_Name */						private String FT_Name;

    public String getDept() {
        return FT_Dept;
    }

    public String getInDept() {
        return FT_InDept;
    }

    public String getMeeting() {
        return FT_Meeting;
    }

    /**
     * Returns FT_User_Name, not FT_Name.
     */
    public String getUserName() {
        return FT_User_Name;
    }

    public String getFtDate() {
        return ft_date;
    }

    public String getMeetingType() {
        return meeting_type;
    }

    public String getPpiCodeForm() {
        return PPI_Code_Form;
    }

    public String getPpiId() {
        return PPI_ID;
    }

    public String getPpiName() {
        return PPI_Name;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Returned as a string with no numeric check, and null when absent.
     */
    public String getSpendTotal() {
        return Spend_Total;
    }
}
