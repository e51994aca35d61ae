/*
 * Carries one application's fields as strings on top of RApply, with plain getters for id, name,
 * remark, department and platform.
 */
package com.brirerel.huejieoa.bean;

import java.util.List;

public class RNewsApply extends RApply {
    private String INA_ID;
    private String INA_Name;
    private String INA_Remark;
    private String INA_Department1;
    private String INA_Date;
    private String INA_platform;
    private List<AttachListBean> Attach_list;

    /**
     * Reads INA_Department1, the only department field the class declares.
     */
    public String getDepartment() {
        return INA_Department1;
    }

    public String getId() {
        return INA_ID;
    }

    public String getName() {
        return INA_Name;
    }

    public String getRemark() {
        return INA_Remark;
    }

    public String getPlatform() {
        return INA_platform;
    }

    /**
     * Element type of Attach_list, holding an id, a name and a size as strings.
     */
    public static class AttachListBean {
        private String IAA_ID;
        private String IAA_Name;
        private String IAA_Size;
    }
}
