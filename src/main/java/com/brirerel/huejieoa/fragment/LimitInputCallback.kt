package com.brirerel.huejieoa.fragment

import app.common.util.DecimalRangeFilter
import com.brirerel.huejieoa.view.LimitEditText

class LimitInputCallback(private val editText: LimitEditText, private val limit: Long) : DecimalRangeFilter.DecimalFilterListener {

    override fun onValid() {
        editText.hideError()
    }

    override fun onOutOfRange() {
        // Integer division truncates the shown limit: 15000 displays as 1万元.
        editText.showError("金额不能大于" + limit / 10000 + "万元")
    }

    override fun onInvalidFormat() {
        editText.showError("小数位数不能大于2位")
    }

    override fun isNumber() {
        editText.showError("金额只能是数字")
    }
}
