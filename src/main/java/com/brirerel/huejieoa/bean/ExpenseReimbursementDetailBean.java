/*
 * Serializable class holding only a serialVersionUID and no data fields.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class ExpenseReimbursementDetailBean implements Serializable {

    private static final long serialVersionUID = -673985991941741960L;
}
