/*
 * Serializable base record holding MFN, SFD and SFU strings, nodeState and a boolean flag. No
 * field has a setter, so methods here never change them.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class RApply implements Serializable {
    private static final long serialVersionUID = 4317763482696959620L;
    private String MFN_ID;
    private String MFN_Name;
    private String nodeState;
    private String SFD_Name;

    /**
     * A boolean, so it reads false when never assigned.
     */
    private boolean IsBeginFalg;
    private String SFU_Name;

    public String getMFNID() {
        return this.MFN_ID;
    }

    public String getNodeState() {
        return this.nodeState;
    }

    public String getSFDName() {
        return this.SFD_Name;
    }

    public String getSFUName() {
        return this.SFU_Name;
    }

    public boolean getIsBeginFalg() {
        return this.IsBeginFalg;
    }
}
