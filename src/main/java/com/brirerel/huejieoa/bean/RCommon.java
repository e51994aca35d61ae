/*
 * Extends RApply with two private String fields and no methods.
 */
package com.brirerel.huejieoa.bean;

public class RCommon extends RApply {
    private String SFU_ID;
    private String MFL_State;
}
