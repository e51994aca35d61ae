/*
 * Appendix record with node, user, department and INA fields plus a nested attachment list. Only
 * Attach_list has a getter, and each AttachListBean exposes its name and size.
 */
package com.brirerel.huejieoa.bean;

public class NetworkAppendix {

    private String MFN_Name;
    private String SFU_Name;
    private String nodeState;
    private String INA_ID;
    private String SFD_Name;
    private String MFN_ID;
    private String INA_Name;
    private String INA_Remark;
    private boolean isBegin;


	private String INA_Date;
	private String INA_platform;
	private String INA_Department1;// 申请部门
	
	private java.util.List<AttachListBean> Attach_list;

	public java.util.List<AttachListBean> getAttach_list() {
		return Attach_list;
	}

	/**
	 * IAA_ID has no getter; name and size are returned as stored, with size as a String.
	 */
	public static class AttachListBean {

        private String IAA_ID;
        private String IAA_Size;
        private String IAA_Name;

        public String getIAA_Name() {
            return IAA_Name;
        }

        public String getIAA_Size() {
            return IAA_Size;
        }
    }
}
