/*
 * Holds a name, type, value, state and an editable flag, all private with no accessors.
 */
package com.brirerel.huejieoa.bean;

public class LeaveOption {

    private String name;
    private String type;
    private String value;
    private String state;
    private boolean editable;
}
