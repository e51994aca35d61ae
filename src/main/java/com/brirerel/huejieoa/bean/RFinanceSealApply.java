/*
 * Extends RSealApply with two private String fields and no methods.
 */
package com.brirerel.huejieoa.bean;

public class RFinanceSealApply extends RSealApply {
    private String OFA_ApplyDate;
    private String OFA_ID;
}
