/*
 * Serializable RApply record of HDN data: explanation and reason strings, an ID, a date, HDS_NO,
 * SFU_ID and SFU_Type. It also holds a list of HDNContentBean entries, each with a name, type,
 * value, state and editable flag. All members are read through getters, and none is assigned by
 * any method here.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;
import java.util.List;

public class RLeave extends RApply implements Serializable {
    private static final long serialVersionUID = -6274110254458463112L;

    private String HDN_AdmExplain;
    private String HDN_CashierExplain;
    /**
     * Serializing an RLeave also serializes this list, so the list's runtime class and every
     * element in it must be Serializable; HDNContentBean meets this by implementing the interface.
     */
    private List<HDNContentBean> HDN_Content;
    private String HDN_Date;
    private String HDN_FinExplain;
    private String HDN_ID;
    private String HDN_Other;
    private String HDN_OtherExplain;
    private String HDN_Reason;
    private String HDN_SFDExplain;
    private String HDS_NO;
    private String SFU_ID;
    private String SFU_Type;

    public String getHDNAdmExplain() {
        return this.HDN_AdmExplain;
    }

    public String getHDNCashierExplain() {
        return this.HDN_CashierExplain;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this record; null if
     * never filled.
     */
    public List<HDNContentBean> getHDNContent() {
        return this.HDN_Content;
    }

    public String getHDNDate() {
        return this.HDN_Date;
    }

    public String getHDNFinExplain() {
        return this.HDN_FinExplain;
    }

    public String getHDNID() {
        return this.HDN_ID;
    }

    public String getHDNOther() {
        return this.HDN_Other;
    }

    public String getHDNOtherExplain() {
        return this.HDN_OtherExplain;
    }

    public String getHDNReason() {
        return this.HDN_Reason;
    }

    public String getHDNSFDExplain() {
        return this.HDN_SFDExplain;
    }

    public String getHDSNO() {
        return this.HDS_NO;
    }

    public String getSFUType() {
        return this.SFU_Type;
    }

    public static class HDNContentBean implements Serializable {
        private static final long serialVersionUID = -2044502711801557679L;

        /**
         * Primitive, so getEditable reports false when never assigned.
         */
        private boolean editable;
        private String name;
        private String state;
        private String type;
        private String value;

        public String getState() {
            return this.state;
        }

        public String getType() {
            return this.type;
        }

        public String getValue() {
            return this.value;
        }

        public boolean getEditable() {
            return this.editable;
        }

        public String getName() {
            return this.name;
        }
    }
}
