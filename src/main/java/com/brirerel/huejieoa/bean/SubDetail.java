/*
 * Pairs a name string with a money amount held as a double, which defaults to 0.0 when it is not
 * set.
 */
package com.brirerel.huejieoa.bean;

public class SubDetail {
    private String SFD_Name;
    private double FF_Money;

    public double getMoney() {
        return FF_Money;
    }

    public String getSfdName() {
        return SFD_Name;
    }
}
