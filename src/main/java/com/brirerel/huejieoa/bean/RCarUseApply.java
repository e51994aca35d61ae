/*
 * Extends RApply with OCU fields plus MFL_State and SFU_ID. Getters return the stored text
 * unchanged, and no method here assigns anything.
 */
package com.brirerel.huejieoa.bean;

public class RCarUseApply extends RApply {
    /**
     * Declared explicitly, so adding or removing fields keeps this value and older serialized
     * forms still load; changing it makes them fail.
     */
    private static final long serialVersionUID = 7097904521806652934L;
    private String MFL_State;
    private String OCU_Addtime;
    /**
     * End and start dates are plain strings, and no ordering between them is checked.
     */
    private String OCU_DataEnd;
    private String OCU_DateStart;
    private String OCU_ID;
    private String OCU_NsDepartment;
    private String OCU_Place;
    private String OCU_PlaceType;
    private String OCU_Purpose;
    private String OCU_Remark;
    private String SFU_ID;

    public String getOCUAddtime() {
        return this.OCU_Addtime;
    }

    public String getOCUDataEnd() {
        return this.OCU_DataEnd;
    }

    public String getOCUDateStart() {
        return this.OCU_DateStart;
    }

    public String getOCUID() {
        return this.OCU_ID;
    }

    public String getOCUNsDepartment() {
        return this.OCU_NsDepartment;
    }

    public String getOCUPlace() {
        return this.OCU_Place;
    }

    public String getOCUPlaceType() {
        return this.OCU_PlaceType;
    }

    public String getOCUPurpose() {
        return this.OCU_Purpose;
    }

    public String getOCURemark() {
        return this.OCU_Remark;
    }
}
