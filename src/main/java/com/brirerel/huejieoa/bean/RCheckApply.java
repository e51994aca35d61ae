/*
 * Extends RApply with PCG fields, SFU_ID and MFL_State, all Strings read through getters that
 * return them unchanged; there are no setters.
 */
package com.brirerel.huejieoa.bean;

/**
 * Declares no serialVersionUID. As a Serializable subclass of RApply, its serialized identity is
 * computed from the class shape and changes whenever its fields or methods change.
 */
public class RCheckApply extends RApply {
    private String PCG_Date;
    private String PCG_ExpectMoney;
    private String PCG_ID;
    private String PCG_NO;
    private String PCG_Purpose;
    private String PCG_RealMoney;
    private String PCG_ReceiveCompany;
    private String PCG_Type;
    private String SFU_ID;
    private String MFL_State;

    public String getPCGDate() {
        return this.PCG_Date;
    }

    public String getPCGExpectMoney() {
        return this.PCG_ExpectMoney;
    }

    public String getPCGID() {
        return this.PCG_ID;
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

    public String getPCGReceiveCompany() {
        return this.PCG_ReceiveCompany;
    }

    public String getPCGType() {
        return this.PCG_Type;
    }

    public String getSFUID() {
        return this.SFU_ID;
    }
}
