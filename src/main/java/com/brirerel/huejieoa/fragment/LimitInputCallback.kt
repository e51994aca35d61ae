/*
 * Maps each DecimalRangeFilter outcome onto a LimitEditText. A valid value clears the error, and
 * each kind of rejection shows its own message. The range message gives `limit` in units of ten
 * thousand yuan, using movePointLeft(4).
 */
package com.brirerel.huejieoa.fragment

import app.common.util.DecimalRangeFilter
import com.brirerel.huejieoa.view.LimitEditText

class LimitInputCallback(private val editText: LimitEditText, private val limit: Long) : DecimalRangeFilter.DecimalFilterListener {

    override fun onValid() {
        editText.hideError()
    }

    override fun onOutOfRange() {
        // The shown limit keeps its fractional part: 15000 displays as 1.5万元.
        editText.showError("金额不能大于" + java.math.BigDecimal.valueOf(limit).movePointLeft(4).stripTrailingZeros().toPlainString() + "万元")
    }

    override fun onInvalidFormat() {
        editText.showError("小数位数不能大于2位")
    }

    override fun onNotNumber() {
        editText.showError("金额只能是数字")
    }
}
