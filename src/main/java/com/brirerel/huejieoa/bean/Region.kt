/*
 * Value type pairing index and num with a name; equality and hashing use all three fields
 * together.
 */
package com.brirerel.huejieoa.bean

class Region constructor(val index: Int = 0, val num:Int = 1, val name:String = "境内"){

    override fun toString(): String {
        // Only name is returned, so printing a Region shows just its label.
        return name
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Region) return false

        if (index != other.index) return false
        if (num != other.num) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = index
        // With the defaults, the hash is 31 plus name.hashCode().
        result = 31 * result + num
        result = 31 * result + name.hashCode()
        return result
    }


}
