/*
 * One expense line holding money, type, date, ticket, remark, name and count strings, plus actual,
 * ticket and check amounts. The check money is the only data field with a setter. Position is a
 * separate int, set through setPosition.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class WarmResultBean implements Serializable {
    private static final long serialVersionUID = 2875001664188917698L;

    private String FRL_ID;
    /* 金额 FRL_Money */					private String FRL_Money;
    private String FRL_Type;
    private String FRL_Date;
    private String FRL_ETicket;
    /* FRL_Remark 备注*/					private String FRL_Remark;
    private String FRL_Name;
    private String FRL_Count;
    private String FRL_ActualMoney;// 实报金额
    private String FRL_TicketMoney;// 票据金额
    private String FRL_CheckMoney;//稽核金额

    /**
     * Not part of the record data, and 0 until setPosition is called.
     */
    private int position;

    public void setPosition(int position) {
        this.position = position;
    }

    public String getCheckMoney() {
        return FRL_CheckMoney;
    }

    public String getCount() {
        return FRL_Count;
    }

    public String getDate() {
        return FRL_Date;
    }

    public String getETicket() {
        return FRL_ETicket;
    }

    public String getId() {
        return FRL_ID;
    }

    public String getMoney() {
        return FRL_Money;
    }

    public String getRemark() {
        return FRL_Remark;
    }

    public String getTicketMoney() {
        return FRL_TicketMoney;
    }

    public int getPosition() {
        return position;
    }

    public String getActualMoney() {
        return FRL_ActualMoney;
    }

    /**
     * Overwrites the check amount as given, with no parsing, and leaves the other money fields
     * untouched.
     */
    public void setCheckMoney(String checkMoney) {
        this.FRL_CheckMoney = checkMoney;
    }
}
