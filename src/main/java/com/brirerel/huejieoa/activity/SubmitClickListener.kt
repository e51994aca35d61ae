/*
 * Handles the submit button. It first collects the form params from ApplyFragment and does nothing
 * if they are null. For three application types, found by the value of a "name" entry, it requires
 * a nonzero FIB_PlanSumPay and otherwise shows a toast and stops. It then starts
 * WorkSubmitActivity with request code 116, passing the form name, the attachments, the selected
 * department, the starter's name from App.sp, today's date and the params. A RESULT_OK from that
 * screen makes ApplyActivity finish.
 */
package com.brirerel.huejieoa.activity

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.brirerel.huejieoa.R
import com.brirerel.huejieoa.app.App
import com.brirerel.huejieoa.bean.KeyValue
import app.common.util.AppUtils2

class SubmitClickListener(private val activity: ApplyActivity, private val name: String?):View.OnClickListener {
    override fun onClick(v: View) {
        val params = activity.applyFragment.buildFormParams()
        if (params != null) {
            //属于指定申请类型时，计划借款金额为空或为0则不能进行下一步
            val jk = params.firstOrNull {
                (it.key?.contains("name") == true && it.value?.contains(activity.getString(R.string.ccsq)) == true)
                || (it.key?.contains("name") == true && it.value?.contains(activity.getString(R.string.hysq)) == true)
                || (it.key?.contains("name") == true && it.value?.contains(activity.getString(R.string.qtzc)) == true)
            }
            // jk is the first entry whose key contains "name" and whose value contains any of the
            // three type strings. If there is none, all the checks below are skipped and the form
            // goes straight to submission.
            if (jk != null) {
                // These lookups use exact key matches and call key!!, so every param is expected
                // to have a non-null key.
                val borrowApplyMoney =
                    params.firstOrNull { it.key!!.contentEquals("FIP_BorrowApplyMoney") }
                val payApplyMoney =
                    params.firstOrNull { it.key!!.contentEquals("FIP_CommonPayMoney") }
                val expenseApplyMoney =
                    params.firstOrNull { it.key!!.contentEquals("FIP_CheckGetMoney") }

                borrowApplyMoney?.let {
                    try {
                        if (!it.value.isNullOrEmpty())
                            it.value.toDouble()//借款申请
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }
                payApplyMoney?.let {
                    try {
                        if (!it.value.isNullOrEmpty()) it.value.toDouble()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }
                expenseApplyMoney?.let {
                    try {
                        if (!it.value.isNullOrEmpty()) it.value.toDouble()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }
                // Only this field can block submission. If it is absent from params, the check
                // passes.
                val fibPlanSumPay = params.firstOrNull { it.key!!.contentEquals("FIB_PlanSumPay") }

                fibPlanSumPay?.let {
                    // Traced: "" shows the toast and returns; "abc" becomes null, then 0.0, and
                    // stops; "0.00" is 0.0 and stops; "1500" passes on to submission.
                    if (it.value.isNullOrEmpty()) {
                        ToastUtils.showShort("没有借款需求，无需提交申请")
                        return
                    } else {
                        // Unlike the amounts above, a non-numeric value here also
                        // stops the submit.
                        if ((it.value.toDoubleOrNull() ?: 0.0) == 0.0) {
                            ToastUtils.showShort("没有借款需求，无需提交申请")
                            return
                        }
                    }
                }
            }


            // The "department" and "dept_id" extras both come from getSelectedDepartment(), and
            // "fujian" carries the current attachments list. The date is formatted as yyyy-MM-dd.
            // Request code 116 lets ApplyActivity.onActivityResult close the form once the
            // submission succeeds.
            activity.startActivityForResult(
                Intent(activity, WorkSubmitActivity::class.java)
                    .putExtra("MWF_Code", "FI_BussinessApply")
                    .putExtra("name", name)
                    .putExtra("fujian", activity.attachments)
                    .putExtra("department", activity.applyFragment.getSelectedDepartment().SFD_Name)
                    .putExtra(
                        "qdr",
                        "启动人：" + App.sp.getString("SFU_Name")
                    )
                    .putExtra("dqbz", "启动")
                    .putExtra(
                        "sqrq",
                        "申请日期：" + AppUtils2.formatDate(
                            System.currentTimeMillis(),
                            "yyyy-MM-dd"
                        )
                    )
                    .putExtra(
                        "dept_id",
                        activity.applyFragment.getSelectedDepartment().SFD_ID
                    )
                    .putExtra("params", params)
                    .putExtra("from", "FROM_APPLY"),
                116
            )
        }
    }
}
