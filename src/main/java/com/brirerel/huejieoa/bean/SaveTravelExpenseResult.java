/*
 * Holds only the id returned after a save, read through getId. The fixed serialVersionUID keeps
 * stored forms compatible.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class SaveTravelExpenseResult implements Serializable {
    private static final long serialVersionUID = -4414308138066423161L;
    private String MFL_ID;

    public String getId() {
        return MFL_ID;
    }
}
