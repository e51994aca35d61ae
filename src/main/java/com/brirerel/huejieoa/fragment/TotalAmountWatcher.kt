/*
 * Recomputes the advance total on every text change. It reads the five expense fields, strips the
 * 元 suffix, treats empty as zero, sums the values as BigDecimal and writes the result into the
 * total edit field. Only onTextChanged does work; the other two callbacks are empty.
 */
package com.brirerel.huejieoa.fragment

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView
import com.brirerel.huejieoa.view.LimitEditText
import com.brirerel.huejieoa.R.id as ViewIds
import java.math.BigDecimal

//预支总额监听器，汇总各项费用
class TotalAmountWatcher(private val fragment:ApplyFragment) :TextWatcher{
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
    @SuppressLint("SetTextI18n")
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val foodAmount = fragment.requireView().findViewById<TextView>(ViewIds.tv_food).text.toString()
        val longTrafficAmount = fragment.requireView().findViewById<TextView>(ViewIds.tv_long_traffic).text.toString()
        val cityTrafficAmount = fragment.requireView().findViewById<TextView>(ViewIds.tv_city_traffic).text.toString()
        val stayAmount = fragment.requireView().findViewById<TextView>(ViewIds.tv_stay).text.toString()
        val otherAmount = fragment.requireView().findViewById<TextView>(ViewIds.tv_other).text.toString()

        // BigDecimal keeps decimal amounts exact, so 0.1 plus 0.2 gives 0.3 rather than a binary
        // rounding.
        val amount = BigDecimal(0)
        // "12.50元" becomes 12.50, and an empty or "元"-only field counts as 0. Any other
        // non-numeric text throws NumberFormatException.
        val food = BigDecimal(if (TextUtils.isEmpty(foodAmount.replace("元",""))) "0" else foodAmount.replace("元",""))
        val longTraffic = BigDecimal(if (TextUtils.isEmpty(longTrafficAmount.replace("元",""))) "0" else longTrafficAmount.replace("元",""))
        val cityTraffic = BigDecimal(if (TextUtils.isEmpty(cityTrafficAmount.replace("元",""))) "0" else cityTrafficAmount.replace("元",""))
        val stay = BigDecimal(if (TextUtils.isEmpty(stayAmount.replace("元",""))) "0" else stayAmount.replace("元",""))
        val other = BigDecimal(if (TextUtils.isEmpty(otherAmount.replace("元",""))) "0" else otherAmount.replace("元",""))

        val totalAmount = amount.add(food).add(longTraffic).add(cityTraffic).add(stay).add(other)
        val et_pay = fragment.requireView().findViewById<LimitEditText>(ViewIds.et_pre_pay_total)
        // The sum keeps the largest scale of its parts, so 12.5 plus 3 is written as 15.5.
        et_pay.setEditText(totalAmount.toString())
    }

}
