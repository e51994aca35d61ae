/*
 * Collects FIB fields and itemised FIP payment fields as strings, plus an int FIP_BorrowRegion and
 * a list of Skdw rows in SubTable. It has no base class and no logic: fields are written and read
 * through plain accessors that store or return the value unchanged. Callers build one by calling
 * setters in any order. No field is derived from another, so totals such as FIB_PlanSumPay are
 * never recomputed from the itemised FIP amounts.
 */
package com.brirerel.huejieoa.bean;

import java.util.List;

public class QTravelApply {

    /**
     * Distinct int codes 1, 2 and 3. Nothing in this class compares against them or limits any
     * field to them, so callers decide where they apply.
     */
    public static final int TYPE_TRAVEL = 1;
    public static final int TYPE_MEETING = 2;
    public static final int TYPE_OTHER = 3;
    /**
     * All dates below are plain strings with no format enforced, so a start date later than an end
     * date is stored without complaint.
     */
    private String FIB_AddDate;
    /**
     * Money fields are text as well: setting "12.50" or "abc" both succeed, and nothing sums the
     * itemised FIP amounts into FIB_PlanSumPay or FIB_ApplyPay.
     */
    private String FIB_ApplyPay;
    private String FIB_BussinessType;
    private String FIB_Citys;
    /**
     * FIB_Department and FIB_InDepartment are separate fields with separate setters; nothing
     * copies one into the other.
     */
    private String FIB_Department;
    private String FIB_EndDate;
    private String FIB_InDepartment;
    private String FIB_MeetingDate;
    private String FIB_MeetingPlace;
    private String FIB_NO;
    private String FIB_People;
    /**
     * Kept as text, and nothing checks it against FIB_People or any other field.
     */
    private String FIB_PeopleNums;
    private String FIB_PlanSumPay;
    private String FIB_ProjectCode;
    private String FIB_ProjectName;
    private String FIB_Reason;
    private String FIB_Remark;
    private String FIB_StartDate;
    /**
     * FIB_User and FIB_User_Name are stored independently; setting one does not fill the other.
     */
    private String FIB_User;
    private String FIB_User_Name;
    /**
     * Each FIP money field has a matching remark field. The two are set separately, so a remark
     * may be present without an amount, or the reverse.
     */
    private String FIP_AccommodationMoney;
    private String FIP_AccommodationRemark;
    private String FIP_BorrowApplyMoney;
    /**
     * FIP_BorrowMoneyCapital is stored independently of FIP_BorrowApplyMoney. Setting one never
     * changes the other, so callers must keep them consistent.
     */
    private String FIP_BorrowMoneyCapital;
    private String FIP_BorrowReason;
    /**
     * The only primitive instance field: an instance that never had it set reports 0, while the
     * String fields report null.
     */
    private int FIP_BorrowRegion;
    private String FIP_CheckGetExpectMoney;
    private String FIP_CheckGetMoney;
    private String FIP_CheckGetMoneyCapital;
    private String FIP_CheckGetPurpose;
    private String FIP_CheckGetReceiveCompany;
    private String FIP_CityTransportMoney;
    private String FIP_CityTransportRemark;
    private String FIP_CommonPayExplain;
    private String FIP_CommonPayMoney;
    private String FIP_CommonPayPurpose;
    private String FIP_FoodAllowanceMoney;
    private String FIP_FoodAllowanceRemark;
    private String FIP_LongDistanceMoney;
    private String FIP_LongDistanceRemark;
    private String FIP_OtherMoney;
    private String FIP_OtherRemark;
    /**
     * Holds the caller's list itself. setSubTable assigns the reference, so later changes to that
     * list show up here, and null is stored as given.
     */
    private List<Skdw> SubTable;

    public void setFIPCheckGetMoneyCapital(String str) {
        this.FIP_CheckGetMoneyCapital = str;
    }

    public String getFIPCheckGetMoneyCapital() {
        return this.FIP_CheckGetMoneyCapital;
    }

    public String getFIPCheckGetPurpose() {
        return this.FIP_CheckGetPurpose;
    }

    /**
     * Setters and getters are interleaved in no particular order. Each touches only its own field,
     * so the order of calls does not matter.
     */
    public void setFIPCityTransportMoney(String str) {
        this.FIP_CityTransportMoney = str;
    }

    public String getFIPCityTransportMoney() {
        return this.FIP_CityTransportMoney;
    }

    public String getFIPCityTransportRemark() {
        return this.FIP_CityTransportRemark;
    }

    public void setFIPCommonPayMoney(String str) {
        this.FIP_CommonPayMoney = str;
    }

    public String getFIPCommonPayMoney() {
        return this.FIP_CommonPayMoney;
    }

    public void setFIPFoodAllowanceMoney(String str) {
        this.FIP_FoodAllowanceMoney = str;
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

    /**
     * Accepts any int, zero and negatives included; no range is enforced here.
     */
    public void setFIPBorrowRegion(int i) {
        this.FIP_BorrowRegion = i;
    }

    public String getFIBApplyPay() {
        return this.FIB_ApplyPay;
    }

    public String getFIBBussinessType() {
        return this.FIB_BussinessType;
    }

    public String getFIBCitys() {
        return this.FIB_Citys;
    }

    public String getFIBDepartment() {
        return this.FIB_Department;
    }

    public String getFIBEndDate() {
        return this.FIB_EndDate;
    }

    public void setFIBInDepartment(String str) {
        this.FIB_InDepartment = str;
    }

    /**
     * Meeting date and place are stored independently of FIB_StartDate and FIB_EndDate; nothing
     * checks that they fall inside that range.
     */
    public void setFIBMeetingDate(String str) {
        this.FIB_MeetingDate = str;
    }

    public void setFIBMeetingPlace(String str) {
        this.FIB_MeetingPlace = str;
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

    public String getFIBUser() {
        return this.FIB_User;
    }

    public String getFIBUserName() {
        return this.FIB_User_Name;
    }

    public String getFIPAccommodationMoney() {
        return this.FIP_AccommodationMoney;
    }

    public String getFIPAccommodationRemark() {
        return this.FIP_AccommodationRemark;
    }

    public String getFIPBorrowApplyMoney() {
        return this.FIP_BorrowApplyMoney;
    }

    public String getFIPBorrowMoneyCapital() {
        return this.FIP_BorrowMoneyCapital;
    }

    public String getFIPBorrowReason() {
        return this.FIP_BorrowReason;
    }

    public int getFIPBorrowRegion() {
        return this.FIP_BorrowRegion;
    }

    public void setFIPCheckGetMoney(String str) {
        this.FIP_CheckGetMoney = str;
    }

    public String getFIPCheckGetMoney() {
        return this.FIP_CheckGetMoney;
    }

    public void setFIPCheckGetPurpose(String str) {
        this.FIP_CheckGetPurpose = str;
    }

    public void setFIPCheckGetReceiveCompany(String str) {
        this.FIP_CheckGetReceiveCompany = str;
    }

    public String getFIPCheckGetReceiveCompany() {
        return this.FIP_CheckGetReceiveCompany;
    }

    public void setFIPCityTransportRemark(String str) {
        this.FIP_CityTransportRemark = str;
    }

    public void setFIPCommonPayExplain(String str) {
        this.FIP_CommonPayExplain = str;
    }

    public String getFIPCommonPayExplain() {
        return this.FIP_CommonPayExplain;
    }

    public void setFIPCommonPayPurpose(String str) {
        this.FIP_CommonPayPurpose = str;
    }

    public String getFIPCommonPayPurpose() {
        return this.FIP_CommonPayPurpose;
    }

    public void setFIPFoodAllowanceRemark(String str) {
        this.FIP_FoodAllowanceRemark = str;
    }

    public void setFIPLongDistanceMoney(String str) {
        this.FIP_LongDistanceMoney = str;
    }

    public void setFIPLongDistanceRemark(String str) {
        this.FIP_LongDistanceRemark = str;
    }

    public void setFIPOtherMoney(String str) {
        this.FIP_OtherMoney = str;
    }

    public void setFIPOtherRemark(String str) {
        this.FIP_OtherRemark = str;
    }

    /**
     * Assignment only: the list is neither copied nor checked for null, so the caller and this
     * object share one list.
     */
    public void setSubTable(List<Skdw> list) {
        this.SubTable = list;
    }

    public void setFIBApplyPay(String str) {
        this.FIB_ApplyPay = str;
    }

    public void setFIBBussinessType(String str) {
        this.FIB_BussinessType = str;
    }

    public void setFIBCitys(String str) {
        this.FIB_Citys = str;
    }

    public void setFIBDepartment(String str) {
        this.FIB_Department = str;
    }

    public void setFIBEndDate(String str) {
        this.FIB_EndDate = str;
    }

    /**
     * Returns exactly what setFIBMeetingDate stored, or null until it is called.
     */
    public String getFIBMeetingDate() {
        return this.FIB_MeetingDate;
    }

    public String getFIBMeetingPlace() {
        return this.FIB_MeetingPlace;
    }

    public String getFIBNO() {
        return this.FIB_NO;
    }

    public void setFIBPeople(String str) {
        this.FIB_People = str;
    }

    public void setFIBPeopleNums(String str) {
        this.FIB_PeopleNums = str;
    }

    public void setFIBPlanSumPay(String str) {
        this.FIB_PlanSumPay = str;
    }

    public void setFIBProjectCode(String str) {
        this.FIB_ProjectCode = str;
    }

    public void setFIBProjectName(String str) {
        this.FIB_ProjectName = str;
    }

    public void setFIBReason(String str) {
        this.FIB_Reason = str;
    }

    public void setFIBRemark(String str) {
        this.FIB_Remark = str;
    }

    public void setFIBStartDate(String str) {
        this.FIB_StartDate = str;
    }

    public void setFIBUser(String str) {
        this.FIB_User = str;
    }

    public void setFIBUserName(String str) {
        this.FIB_User_Name = str;
    }

    public void setFIPAccommodationMoney(String str) {
        this.FIP_AccommodationMoney = str;
    }

    public void setFIPAccommodationRemark(String str) {
        this.FIP_AccommodationRemark = str;
    }

    public void setFIPBorrowApplyMoney(String str) {
        this.FIP_BorrowApplyMoney = str;
    }

    public void setFIPBorrowMoneyCapital(String str) {
        this.FIP_BorrowMoneyCapital = str;
    }

    public void setFIPBorrowReason(String str) {
        this.FIP_BorrowReason = str;
    }

    /**
     * FIP_CheckGetExpectMoney and FIP_CheckGetMoney are independent fields; neither is derived
     * from the other.
     */
    public void setFIPCheckGetExpectMoney(String str) {
        this.FIP_CheckGetExpectMoney = str;
    }

    public String getFIPCheckGetExpectMoney() {
        return this.FIP_CheckGetExpectMoney;
    }

    public String getFIBAddDate() {
        return this.FIB_AddDate;
    }

    /**
     * FIB_AddDate is plain text like every other date here; nothing fills it automatically when
     * the object is created.
     */
    public void setFIBAddDate(String str) {
        this.FIB_AddDate = str;
    }

}
