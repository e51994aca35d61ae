/*
 * Serializable class holding only a serialVersionUID and no data fields.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class ExpenseSubBean implements Serializable {

    private static final long serialVersionUID = -3164139264289421794L;
}
