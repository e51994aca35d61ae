/*
 * Carries INA, IPA and PCG text fields on top of QApply, each behind a plain getter and setter
 * with no checks, so any value, null or empty included, is stored exactly as given.
 */
package com.brirerel.huejieoa.bean;

public class QNewsApply extends QApply {
    /**
     * Pins the serialized identity of this class. It takes effect only if the class is
     * Serializable, which here can come only from QApply; changing it breaks reading of stored
     * instances.
     */
    private static final long serialVersionUID = -6939063322488075316L;
    private String INA_Department1;
    private String INA_Name;
    private String INA_Remark;
    private String INA_User;
    private String INA_UserName;
    private String IPA_Department;
    /**
     * Same field names as in QCheckApply but declared separately here, so the two classes never
     * share these values.
     */
    private String PCG_SFD;
    private String PCG_SFU;

    public String getINADepartment1() {
        return this.INA_Department1;
    }

    public String getINAName() {
        return this.INA_Name;
    }

    public String getINARemark() {
        return this.INA_Remark;
    }

    public String getINAUser() {
        return this.INA_User;
    }

    public String getINAUserName() {
        return this.INA_UserName;
    }

    public String getIPADepartment() {
        return this.IPA_Department;
    }

    public String getPCGSFD() {
        return this.PCG_SFD;
    }

    public String getPCGSFU() {
        return this.PCG_SFU;
    }

    public void setINADepartment1(String str) {
        this.INA_Department1 = str;
    }

    public void setINAName(String str) {
        this.INA_Name = str;
    }

    public void setINARemark(String str) {
        this.INA_Remark = str;
    }

    public void setINAUser(String str) {
        this.INA_User = str;
    }

    public void setINAUserName(String str) {
        this.INA_UserName = str;
    }

    public void setIPADepartment(String str) {
        this.IPA_Department = str;
    }

    public void setPCGSFD(String str) {
        this.PCG_SFD = str;
    }

    public void setPCGSFU(String str) {
        this.PCG_SFU = str;
    }
}
