/*
 * Recomputes a displayed total each time the watched text changes. It reads the loan, common-pay
 * and check labels from the fragment's view, drops the "元" suffix, counts an empty label as zero,
 * and adds the three with BigDecimal. The sum is written back with "元" to the pay label. It never
 * reads the changed text `s`, and the before/after callbacks do nothing.
 */
package com.brirerel.huejieoa.fragment

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.brirerel.huejieoa.R.id as ViewIds
import java.math.BigDecimal

class ApplyAmountWatcher(private val fragment: ApplyFragment) : TextWatcher {

    @SuppressLint("SetTextI18n")
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val tv_loan = fragment.requireView().findViewById<View>(ViewIds.tv_loan_apply) as TextView
        val loan_apply = tv_loan.text.toString()

        val tv_common_pay = fragment.requireView().findViewById<View>(ViewIds.tv_common_pay_apply) as TextView
        val common_pay_apply = tv_common_pay.text.toString()

        val tv_check = fragment.requireView().findViewById<View>(ViewIds.tv_check_receive) as TextView
        val check_apply = tv_check.text.toString()

        // BigDecimal keeps decimal amounts exact. For example, "1200元", "" and "300.50元" become
        // 1200 + 0 + 300.50, which is shown as "1500.50元".
        var pay_apply = BigDecimal(0)

        var loan = loan_apply.replace("元", "")
        // Once "元" is removed, each label must hold a plain decimal number, because BigDecimal's
        // constructor throws on anything else. Mapping empty text to "0" covers labels that have
        // not been filled yet.
        loan = if (TextUtils.isEmpty(loan)) "0" else loan
        val _loan = BigDecimal(loan)
        var commonPay = common_pay_apply.replace("元", "")
        commonPay = if (TextUtils.isEmpty(commonPay)) "0" else commonPay
        val _commonPay = BigDecimal(commonPay)
        var check = check_apply.replace("元", "")
        check = if (TextUtils.isEmpty(check)) "0" else check
        val _check = BigDecimal(check)

        pay_apply = pay_apply.add(_loan).add(_commonPay).add(_check)


        val tv_pay = fragment.requireView().findViewById<View>(ViewIds.tv_pay_apply) as TextView
        // toPlainString keeps large or very small sums out of exponent notation in the label.
        tv_pay.text = pay_apply.toPlainString() + "元"
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

    }
}
