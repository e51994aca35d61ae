/*
 * Serializable item with a check flag and up to three text values. Overloaded constructors fill
 * the leading fields and leave the rest null or false.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class CheckBean implements Serializable {

    public boolean isCheck;
    public String text;
    public String other;
    public String three;

    /**
     * isCheck stays false, and other and three stay null.
     */
    public CheckBean(String text) {
        this.text = text;
    }

    public CheckBean(String text, boolean isCheck) {
        this.text = text;
        this.isCheck = isCheck;
    }

    /**
     * three stays null here.
     */
    public CheckBean(String text, String other, boolean isCheck) {
        this.text = text;
        this.other = other;
        this.isCheck = isCheck;
    }

    public CheckBean(String text, String other, String three, boolean isCheck) {
        this.text = text;
        this.other = other;
        this.three = three;
        this.isCheck = isCheck;
    }

    /**
     * Unlike the three-argument form, isCheck stays false here.
     */
    public CheckBean(String text, String other) {
        this.text = text;
        this.other = other;
    }
}
