/*
 * Summary record with public fields for date and name strings, an int type and count, and a double
 * total time, read directly without getters.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class WorkSummary implements Serializable {
    private static final long serialVersionUID = 9085013678458977866L;
    public String MFS_Date;
    public String SFD_Name;
    public String MFS_LastFlow;
    public String MFS_DateInterval;
    public String MFR_Financial;
    public int MFS_Type;
    public int MFS_Count;
    public double MFS_TotalTime;
}
