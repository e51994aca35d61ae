/*
 * Holds the PCG fields of one application as plain strings, on top of whatever QApply carries.
 * Each field has a getter and setter pair with no logic between them. Callers fill the object
 * through the setters in any order and read it back through the getters; no field is derived from
 * another.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class QCheckApply extends QApply implements Serializable {
    /**
     * Fixed so the serialized form keeps the same identity across recompiles; changing it makes
     * previously serialized instances fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -4479413510504651841L;
    private String PCG_Date;
    private String PCG_ExpectMoney;
    private String PCG_NO;
    private String PCG_Purpose;
    /**
     * Amounts are kept as text, not numbers: nothing here parses, rounds or checks them.
     * PCG_RealMoney and PCG_RealMoney_Big are set independently, so nothing keeps the two in step.
     */
    private String PCG_RealMoney;
    private String PCG_RealMoney_Big;
    private String PCG_ReceiveCompany;
    private String PCG_SFD;
    private String PCG_SFU;
    private String PCG_Type;
    private String PCG_UserName;

    /**
     * Accessor names drop the underscores of the field names, so bean introspection sees a
     * property PCGDate while the field itself is PCG_Date.
     */
    public String getPCGDate() {
        return this.PCG_Date;
    }

    public String getPCGExpectMoney() {
        return this.PCG_ExpectMoney;
    }

    public String getPCGNO() {
        return this.PCG_NO;
    }

    public String getPCGPurpose() {
        return this.PCG_Purpose;
    }

    public String getPCGRealMoney() {
        return this.PCG_RealMoney;
    }

    public String getPCGRealMoneyBig() {
        return this.PCG_RealMoney_Big;
    }

    public String getPCGReceiveCompany() {
        return this.PCG_ReceiveCompany;
    }

    public String getPCGSFD() {
        return this.PCG_SFD;
    }

    public String getPCGSFU() {
        return this.PCG_SFU;
    }

    public String getPCGType() {
        return this.PCG_Type;
    }

    public String getPCGUserName() {
        return this.PCG_UserName;
    }

    public void setPCGDate(String str) {
        this.PCG_Date = str;
    }

    public void setPCGExpectMoney(String str) {
        this.PCG_ExpectMoney = str;
    }

    public void setPCGNO(String str) {
        this.PCG_NO = str;
    }

    public void setPCGPurpose(String str) {
        this.PCG_Purpose = str;
    }

    public void setPCGRealMoney(String str) {
        this.PCG_RealMoney = str;
    }

    public void setPCGRealMoneyBig(String str) {
        this.PCG_RealMoney_Big = str;
    }

    public void setPCGReceiveCompany(String str) {
        this.PCG_ReceiveCompany = str;
    }

    public void setPCGSFD(String str) {
        this.PCG_SFD = str;
    }

    public void setPCGSFU(String str) {
        this.PCG_SFU = str;
    }

    public void setPCGType(String str) {
        this.PCG_Type = str;
    }

    public void setPCGUserName(String str) {
        this.PCG_UserName = str;
    }
}
