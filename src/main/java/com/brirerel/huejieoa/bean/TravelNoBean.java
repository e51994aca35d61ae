/*
 * One selectable row holding an id, a planned sum, a type and a common pay amount. The selected
 * flag is plain state, false by default, changed through setSelected and read through isSelected,
 * and it is kept apart from the data fields.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class TravelNoBean implements Serializable {
    private static final long serialVersionUID = -7432899566940957472L;
    private String FIB_ID;
    /**
     * The planned sum is kept as a string, unlike FIP_CommonPayMoney, so the two must be converted
     * before they can be compared.
     */
    private String FIB_PlanSumPay;
    private String FIB_Type;
    /**
     * A boxed Double, so it can be null when unset. Unboxing a null value in arithmetic throws
     * NullPointerException.
     */
    private Double FIP_CommonPayMoney;

    public void setCommonPayMoney(Double commonPayMoney) {
        this.FIP_CommonPayMoney = commonPayMoney;
    }

    private boolean selected;
    private String meeting_type;
    private String SFD_Name;
    public String getPlanSumPay() {
        return FIB_PlanSumPay;
    }

    public String getType() {
        return FIB_Type;
    }

    public Double getCommonPayMoney() {
        return FIP_CommonPayMoney;
    }

    public String getMeetingType() {
        return meeting_type;
    }

    public String getSfdName() {
        return SFD_Name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setPlanSumPay(String planSumPay) {
        this.FIB_PlanSumPay = planSumPay;
    }

    public void setMeetingType(String meeting_type) {
        this.meeting_type = meeting_type;
    }

    public String getId() {
        return FIB_ID;
    }

    public void setId(String id) {
        this.FIB_ID = id;
    }
}
