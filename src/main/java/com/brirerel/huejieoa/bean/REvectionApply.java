/*
 * Read-only RApply record carrying FIB fields, itemised FIP amounts and remarks, MFL_State,
 * SFD_Name1, SFU_ID and a list of Skdw rows in SubTable. Every value is a String except SubTable.
 * No method assigns any field, so methods here only read what the object already holds. Getters
 * return stored values unchanged, with no parsing of amounts or dates.
 */
package com.brirerel.huejieoa.bean;

import java.util.List;

public class REvectionApply extends RApply {
    /**
     * Declared explicitly so field changes keep this serialized identity; changing the number
     * makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 5070722326962506480L;
    /**
     * Dates below are text, so a start after an end, or an unparseable date, is returned exactly
     * as stored.
     */
    private String FIB_AddDate;
    private String FIB_ApplyPay;
    private String FIB_BussinessType;
    private String FIB_Citys;
    private String FIB_Department;
    private String FIB_EndDate;
    private String FIB_ID;
    private String FIB_InDepartment;
    /**
     * FIB_InDepartmentID is held independently of FIB_InDepartment; nothing here checks that the
     * two agree.
     */
    private String FIB_InDepartmentID;
    private String FIB_MeetingDate;
    private String FIB_MeetingPlace;
    private String FIB_NO;
    private String FIB_PayType;
    private String FIB_People;
    private String FIB_PeopleNums;
    private String FIB_PlanSumPay;
    private String FIB_ProjectCode;
    private String FIB_ProjectName;
    private String FIB_Reason;
    private String FIB_Remark;
    private String FIB_StartDate;
    /**
     * Money fields stay strings. Summing them means parsing each one, and a null or empty value
     * must be handled by whoever parses it.
     */
    private String FIP_AccommodationMoney;
    private String FIP_AccommodationRemark;
    private String FIP_BorrowApplyMoney;
    private String FIP_BorrowReason;
    /**
     * A String here, whereas QTravelApply holds the same name as an int. Moving a value between
     * the two needs a conversion such as Integer.parseInt, which throws on null or non-numeric
     * text.
     */
    private String FIP_BorrowRegion;
    private String FIP_CheckGetExpectMoney;
    private String FIP_CheckGetMoney;
    private String FIP_CheckGetPurpose;
    private String FIP_CheckGetReceiveCompany;
    private String FIP_CityTransportMoney;
    private String FIP_CityTransportRemark;
    private String FIP_CommonPayExplain;
    private String FIP_CommonPayMoney;
    private String FIP_CommonPayPurpose;
    private String FIP_CommonPayReason;
    private String FIP_CommonPayRemark;
    private String FIP_FoodAllowanceMoney;
    private String FIP_FoodAllowanceRemark;
    private String FIP_LongDistanceMoney;
    private String FIP_LongDistanceRemark;
    private String FIP_OtherMoney;
    private String FIP_OtherRemark;
    private String MFL_State;
    private String SFD_Name1;
    private String SFU_ID;
    /**
     * The element type Skdw is shared with the SubTable in QTravelApply, so rows read here can be
     * passed to that class's setSubTable.
     */
    private List<Skdw> SubTable;

    public String getFIPBorrowApplyMoney() {
        return this.FIP_BorrowApplyMoney;
    }

    public String getFIPBorrowReason() {
        return this.FIP_BorrowReason;
    }

    /**
     * Returns text; callers needing a number must convert it and handle null.
     */
    public String getFIPBorrowRegion() {
        return this.FIP_BorrowRegion;
    }

    public String getFIPCheckGetExpectMoney() {
        return this.FIP_CheckGetExpectMoney;
    }

    public String getFIPCheckGetMoney() {
        return this.FIP_CheckGetMoney;
    }

    public String getFIPCheckGetPurpose() {
        return this.FIP_CheckGetPurpose;
    }

    public String getFIPCheckGetReceiveCompany() {
        return this.FIP_CheckGetReceiveCompany;
    }

    public String getFIPCityTransportMoney() {
        return this.FIP_CityTransportMoney;
    }

    public String getFIPCityTransportRemark() {
        return this.FIP_CityTransportRemark;
    }

    public String getFIPCommonPayExplain() {
        return this.FIP_CommonPayExplain;
    }

    public String getFIPCommonPayMoney() {
        return this.FIP_CommonPayMoney;
    }

    public String getFIPCommonPayPurpose() {
        return this.FIP_CommonPayPurpose;
    }

    public String getFIPFoodAllowanceMoney() {
        return this.FIP_FoodAllowanceMoney;
    }

    public String getFIPFoodAllowanceRemark() {
        return this.FIP_FoodAllowanceRemark;
    }

    public String getFIPLongDistanceMoney() {
        return this.FIP_LongDistanceMoney;
    }

    public String getFIPLongDistanceRemark() {
        return this.FIP_LongDistanceRemark;
    }

    public String getFIPOtherMoney() {
        return this.FIP_OtherMoney;
    }

    public String getFIPOtherRemark() {
        return this.FIP_OtherRemark;
    }

    public String getSFDName1() {
        return this.SFD_Name1;
    }

    /**
     * Returns the list itself rather than a copy, so any change a caller makes to it alters this
     * object's SubTable. It is null if never filled.
     */
    public List<Skdw> getSubTable() {
        return this.SubTable;
    }

    public String getFIBAddDate() {
        return this.FIB_AddDate;
    }

    public String getFIBApplyPay() {
        return this.FIB_ApplyPay;
    }

    public String getFIBCitys() {
        return this.FIB_Citys;
    }

    public String getFIBEndDate() {
        return this.FIB_EndDate;
    }

    /**
     * FIB_ID has a getter here but no counterpart in QTravelApply, whose fields include FIB_NO but
     * no FIB_ID.
     */
    public String getFIBID() {
        return this.FIB_ID;
    }

    public String getFIBInDepartment() {
        return this.FIB_InDepartment;
    }

    public String getFIBInDepartmentID() {
        return this.FIB_InDepartmentID;
    }

    public String getFIBMeetingDate() {
        return this.FIB_MeetingDate;
    }

    public String getFIBMeetingPlace() {
        return this.FIB_MeetingPlace;
    }

    public String getFIBNO() {
        return this.FIB_NO;
    }

    public String getFIBPayType() {
        return this.FIB_PayType;
    }

    public String getFIBPeople() {
        return this.FIB_People;
    }

    public String getFIBPeopleNums() {
        return this.FIB_PeopleNums;
    }

    public String getFIBPlanSumPay() {
        return this.FIB_PlanSumPay;
    }

    public String getFIBProjectCode() {
        return this.FIB_ProjectCode;
    }

    public String getFIBProjectName() {
        return this.FIB_ProjectName;
    }

    public String getFIBReason() {
        return this.FIB_Reason;
    }

    public String getFIBRemark() {
        return this.FIB_Remark;
    }

    public String getFIBStartDate() {
        return this.FIB_StartDate;
    }

    public String getFIPAccommodationMoney() {
        return this.FIP_AccommodationMoney;
    }

    public String getFIPAccommodationRemark() {
        return this.FIP_AccommodationRemark;
    }
}
