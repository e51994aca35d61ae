package com.brirerel.huejieoa.fragment

import app.common.util.DecimalRangeFilter
import com.blankj.utilcode.util.ToastUtils

/**
 * Verdicts of the amount filter on the check amount field. The filter itself drops rejected
 * input; this only tells the user why.
 */
class AmountFilterCallback : DecimalRangeFilter.DecimalFilterListener {

    override fun onValid() {
    }

    override fun onOutOfRange() {
        ToastUtils.showShort("金额超出范围")
    }

    override fun onInvalidFormat() {
        ToastUtils.showShort("小数位数不能大于2位")
    }

    override fun onNotNumber() {
        ToastUtils.showShort("金额只能是数字")
    }
}
