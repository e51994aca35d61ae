/*
 * Holds seven nullable text fields and gives them value semantics. Two instances are equal only
 * when every field matches, and null counts as equal to null. The hash folds in all seven fields
 * in that same order. No accessors are declared here, so outside code sees the values only through
 * toString or comparisons.
 */
package com.brirerel.huejieoa.bean

class SingleInfo{
    private var MFN_Name: String? = null
    private var SFU_Name: String? = null
    private var SFD_Name: String? = null
    private var MFS_Date: String? = null
    private var MFS_Result:String? = null
    private var MFS_Opinion: String? = null
    private var MIN_DoType: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any object that is not a SingleInfo, including null, is never equal.
        if (other !is SingleInfo) return false

        if (MFN_Name != other.MFN_Name) return false
        if (SFU_Name != other.SFU_Name) return false
        if (SFD_Name != other.SFD_Name) return false
        if (MFS_Date != other.MFS_Date) return false
        if (MFS_Result != other.MFS_Result) return false
        if (MFS_Opinion != other.MFS_Opinion) return false
        if (MIN_DoType != other.MIN_DoType) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 at its step, so an instance with every field null hashes to 0.
        var result = MFN_Name?.hashCode() ?: 0
        result = 31 * result + (SFU_Name?.hashCode() ?: 0)
        result = 31 * result + (SFD_Name?.hashCode() ?: 0)
        result = 31 * result + (MFS_Date?.hashCode() ?: 0)
        result = 31 * result + (MFS_Result?.hashCode() ?: 0)
        result = 31 * result + (MFS_Opinion?.hashCode() ?: 0)
        result = 31 * result + (MIN_DoType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // All seven fields are listed, and unset ones print as null.
        return "SingleInfo(MFN_Name=$MFN_Name, SFU_Name=$SFU_Name, SFD_Name=$SFD_Name, MFS_Date=$MFS_Date, MFS_Result=$MFS_Result, MFS_Opinion=$MFS_Opinion, MIN_DoType=$MIN_DoType)"
    }

}
