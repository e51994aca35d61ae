/*
 * Holds the HPA text fields of one application, plus the SFD_ID and SFU_ID keys and an action
 * string, on top of QApply. Every field is a String, set and read through a matching getter and
 * setter with no validation or conversion. Nothing here ties one field to another, so callers must
 * set each one they need.
 */
package com.brirerel.huejieoa.bean;

public class QPassportApply extends QApply {
    /**
     * Keeps the serialized identity stable; changing it makes previously serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 4094062388873646395L;
    /**
     * Kept as text with no date format enforced, so a birthday is returned exactly as it was set.
     */
    private String HPA_Birthday;
    private String HPA_Department;
    private String HPA_ID;
    private String HPA_Post;
    private String HPA_PostCategory;
    private String HPA_Remark;
    private String HPA_Sex;
    private String HPA_Title;
    private String HPA_User;
    private String HPA_UserName;
    private String SFD_ID;
    private String SFU_ID;

    /**
     * Unlike the other fields, its name matches its accessor names exactly, so property-based and
     * field-based tools both see it as action.
     */
    private String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getHPABirthday() {
        return this.HPA_Birthday;
    }

    public String getHPADepartment() {
        return this.HPA_Department;
    }

    public String getHPAID() {
        return this.HPA_ID;
    }

    public String getHPAPost() {
        return this.HPA_Post;
    }

    public String getHPAPostCategory() {
        return this.HPA_PostCategory;
    }

    public String getHPARemark() {
        return this.HPA_Remark;
    }

    public String getHPASex() {
        return this.HPA_Sex;
    }

    public String getHPATitle() {
        return this.HPA_Title;
    }

    public String getHPAUser() {
        return this.HPA_User;
    }

    public String getHPAUserName() {
        return this.HPA_UserName;
    }

    public String getSFDID() {
        return this.SFD_ID;
    }

    public String getSFUID() {
        return this.SFU_ID;
    }

    public void setHPABirthday(String str) {
        this.HPA_Birthday = str;
    }

    public void setHPADepartment(String str) {
        this.HPA_Department = str;
    }

    public void setHPAID(String str) {
        this.HPA_ID = str;
    }

    public void setHPAPost(String str) {
        this.HPA_Post = str;
    }

    public void setHPAPostCategory(String str) {
        this.HPA_PostCategory = str;
    }

    public void setHPARemark(String str) {
        this.HPA_Remark = str;
    }

    public void setHPASex(String str) {
        this.HPA_Sex = str;
    }

    public void setHPATitle(String str) {
        this.HPA_Title = str;
    }

    public void setHPAUser(String str) {
        this.HPA_User = str;
    }

    public void setHPAUserName(String str) {
        this.HPA_UserName = str;
    }

    public void setSFDID(String str) {
        this.SFD_ID = str;
    }

    public void setSFUID(String str) {
        this.SFU_ID = str;
    }
}
