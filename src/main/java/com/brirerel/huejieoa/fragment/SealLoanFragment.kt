/*
 * Shows one seal loan request, read from a JSON argument, with its fields read-only, and for some
 * records lets the user pick a returner and an actual return date. createFragment packs the name,
 * the JSON and the type into the arguments, onAttach unpacks them, and onViewCreated parses the
 * JSON into apply and fills the views. A returner picked on another screen comes back through
 * onActivityResult, which keeps its id in returnerId for buildSubmitParams. All view lookups go
 * through a per-id cache that onDestroyView empties.
 */
package com.brirerel.huejieoa.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.brirerel.huejieoa.R.id as ViewIds
import app.common.util.DateFormats
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.brirerel.huejieoa.R
import com.brirerel.huejieoa.bean.Constact
import com.brirerel.huejieoa.bean.RSealLoan
import com.brirerel.huejieoa.bean.SimpleTitle
import com.brirerel.huejieoa.view.LimitEditText
import lib.picker.view.widget.DateTimePicker
import lib.picker.core.util.DensityUtils
import java.util.Calendar
import java.util.HashMap

/**
 * 申请印章页面
 *
 */
class SealLoanFragment : BaseWorkFragmet() {

    /**
     * Zero means there is no record to show, so onViewCreated skips parsing and filling and only
     * disables the read-only fields.
     */
    private var liuType = 0
    private var userName: String? = ""
    private var json: String? = ""
    /**
     * Starts as an empty record and is replaced by the parsed one; buildSubmitParams reads its id
     * and mfnid.
     */
    private var apply = RSealLoan()
    /**
     * Set only by onActivityResult, so a returner shown from the record but not picked again is
     * sent with an empty id.
     */
    private var returnerId = ""
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The picker starts from tv's text, or from the current time if tv is empty. The text needs a
     * date part and a time part split by a space, the date split by '-' into year, month and day
     * and the time split by ':' into hour and minute; any other shape fails on index access or
     * toInt.
     */
    fun pickDate(tv : TextView) {
        var date = TimeUtils.getNowString(DateFormats.getDateTimeFormat())
        if(!TextUtils.isEmpty(tv.text.toString()))
            date = tv.text.toString()
        val year = date.split(" ")[0].split("-")[0]
        val month = date.split(" ")[0].split("-")[1]
        val day = date.split(" ")[0].split("-")[2]
        val hour = date.split(" ")[1].split(":")[0]
        val minute = date.split(" ")[1].split(":")[1]
        //日期时间选择器，选中后写回 tv
        val picker = DateTimePicker(activity, 0, 3)
        picker.setCanceledOnTouchOutside(true)
        picker.setCycleDisable(true)
        picker.setTopPadding(DensityUtils.dp2px(activity,10f))
        picker.setDateRangeEnd(2111, 1, 11)
        picker.setTimeRangeStart(0, 0)
        // The earliest date that can be chosen is this day two years back; Calendar.MONTH counts
        // from zero, hence the +1.
        picker.setDateRangeStart(Calendar.getInstance().get(Calendar.YEAR)-2, Calendar.getInstance().get(Calendar.MONTH)+1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
        picker.setSelectedItem(year.toInt(), month.toInt(), day.toInt(),hour.toInt(),minute.toInt())
        picker.setResetWhileWheel(false)
        // The callback gets tv, so the picked value goes back into the same text view.
        picker.setOnDateTimePickListener(DateTimePickerCallback(tv))
        picker.show()
    }

    /**
     * Title data is taken from what the name and date views currently show, so it holds the
     * record's values only after onViewCreated has filled them.
     */
    override fun getTitleBar(): SimpleTitle {
        val simpleTitle = SimpleTitle()
        val tv = findViewById(ViewIds.tv_name) as TextView
        simpleTitle.setQdr(tv.text.toString())
        val tvDate = findViewById(ViewIds.tv_date) as TextView
        simpleTitle.setSqrq(tvDate.text.toString())
        return simpleTitle
    }

    /**
     * Returns null after a toast when the record's mfnid equals the literal below and the returner
     * or the actual return date is empty. Other records skip this check, so they can send empty
     * values.
     */
    fun buildSubmitParams(): HashMap<String, String>? {
        val tvReturner = findViewById(ViewIds.tv_returner) as TextView
        val returner = tvReturner.text.toString()
        val tvReturnDate = findViewById(ViewIds.tv_return_date_real) as TextView
        val returnDate = tvReturnDate.text.toString()
        if ("MFN20200520006" == apply.mfnid) {
            if(TextUtils.isEmpty(returner))
            {
                ToastUtils.showLong("请选择归还人")
                return null
            }
            if(TextUtils.isEmpty(returnDate))
            {
                ToastUtils.showLong("请选择实际归还时间")
                return null
            }
        }
        val result = HashMap<String, String>()
        val id = apply.id
        result["OSL_ID"] = id
        result["OSL_ReturnUser"] = returner
        result["OSL_ReturnUserID"] = returnerId
        result["OSL_RealReturnDate"] = returnDate
        return result
    }

    /**
     * Only an OK result with request code 112 and non-null data is used; the "result" extra must
     * hold a Constact.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK)
            return
        //选择归还人的返回结果
        if (requestCode == 112 && data != null) {
            val returner=data.getSerializableExtra("result") as Constact
            val tvReturner = findViewById(ViewIds.tv_returner) as TextView
            tvReturner.text = returner.sfU_Name
            returnerId = returner.SFU_ID
        }
    }

    /**
     * Reads the keys that createFragment writes, so the key names must match on both sides.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val bundle = arguments
        userName = bundle!!.getString("name")
        liuType=bundle!!.getInt("liuCtype")
        json=bundle!!.getString("json")
    }

    /**
     * The cache is emptied so that views from the destroyed hierarchy are not returned after the
     * view is created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_seal_load, container, false)
    }

    /**
     * The record is filled only when liuType is non-zero and the JSON is not empty; an empty JSON
     * returns before the final disable calls.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (liuType != 0) {
            //判断请求信息是否为空
            if (TextUtils.isEmpty(json)) {
               ToastUtils.showLong("请求数据为空,请重试")
                return
            }
            apply = GsonUtils.fromJson<RSealLoan>(json, RSealLoan::class.java)
            val name = findViewById(ViewIds.tv_name) as TextView
            name.text =apply.sfuName
            val date = findViewById(ViewIds.tv_date) as TextView
            date.text=apply.addDate
            val department=findViewById(ViewIds.tv_department) as TextView
            department.text = apply.sfdName

            var type = ""
           // sealType is matched by substring: both '1' and '2' give both labels, only one gives
           // that label, and neither leaves the view empty.
           if (apply.sealType.contains("1") && apply.sealType.contains("2")) {
                 type += "公章，法人手签章"
              }else if (apply.sealType.contains("1")){
                    type += "公章"
              }else if (apply.sealType.contains("2")) {
                    type += "法人手签章"
              }
            val seal_type=findViewById(ViewIds.tv_seal_type) as TextView
            seal_type.text=type
            val loanDate = findViewById(ViewIds.tv_loan_date) as TextView
            loanDate.text=apply.loanDate
            val returnDate = findViewById(ViewIds.tv_return_date) as TextView
            returnDate.text=apply.returnDate
            val keeper = findViewById(ViewIds.tv_keeper) as TextView
            keeper.text=apply.keeper
            val telephone = findViewById(ViewIds.et_telephone) as LimitEditText
            telephone.setEditText(apply.telphone)
            val loanReason = findViewById(ViewIds.et_loan_reason) as EditText
            loanReason.setText(apply.reason)
            val payReason = findViewById(ViewIds.et_pay_remark) as EditText
            payReason.setText(apply.remark)

            val mfnId = apply.mfnid
            // Drops the first three characters and compares the rest as a number; for example
            // "MFN20200520006" gives 20200520006, which passes, so the returner rows are shown. A
            // null or empty mfnid also shows them.
            if (mfnId.isNullOrEmpty() || mfnId.substring(3).toLong() >= 20200520006) {
                val llReturner = findViewById(ViewIds.ll_returner) as LinearLayout
                llReturner.visibility = View.VISIBLE
                val llRealReturnDate = findViewById(ViewIds.ll_return_date_real) as LinearLayout
                llRealReturnDate.visibility = View.VISIBLE
                val tvReturner = findViewById(ViewIds.tv_returner) as TextView
                tvReturner.text=apply.returnUser
                val tvRealReturnDate = findViewById(ViewIds.tv_return_date_real) as TextView
                tvRealReturnDate.text = apply.realReturnDate
                (findViewById(ViewIds.ll_returner) as LinearLayout).isEnabled = false
                (findViewById(ViewIds.ll_return_date_real) as LinearLayout).isEnabled = false
                // The rows are disabled first and enabled again, with hints and arrows, only for
                // the same mfnid that buildSubmitParams checks; listeners are attached in both
                // cases, but a disabled row gets no clicks.
                if ("MFN20200520006" == apply.mfnid) {
                    (findViewById(ViewIds.ll_returner) as LinearLayout).isEnabled = true
                    (findViewById(ViewIds.ll_return_date_real) as LinearLayout).isEnabled = true
                    tvReturner.hint = "请选择"
                    tvRealReturnDate.hint = "请选择"
                    setRightArrow(true, tvReturner)
                    setRightArrow(true, tvRealReturnDate)
                }
                (findViewById(ViewIds.ll_return_date_real) as LinearLayout).setOnClickListener(SealLoanReturnDateClickListener(this))
                (findViewById(ViewIds.ll_returner) as LinearLayout).setOnClickListener(SealLoanContactClickListener(this))
            }
            apply.resolve()
        }
        (findViewById(ViewIds.tv_keeper) as TextView).isEnabled = false
        (findViewById(ViewIds.et_telephone) as LimitEditText).editText.isEnabled = false
        (findViewById(ViewIds.et_loan_reason) as EditText).isEnabled = false
        (findViewById(ViewIds.et_pay_remark) as EditText).isEnabled = false
    }

    //缓存查找过的控件
    fun findViewById(id: Int): View? {
        // Returns null while the fragment has no view. A null lookup is stored, but it is retried
        // on the next call, since only a non-null entry counts as cached.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cached = viewCache!![id]
        if (cached == null) {
            val root = view ?: return null
            cached = root.findViewById<View>(id)
            viewCache!![id] = cached
        }
        return cached
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    companion object {
        //取当前类名
        private val className: String = Thread.currentThread().stackTrace[1].className

        /**
         * Builds the fragment with the arguments that onAttach reads; a liuType of 0 makes it show
         * no record.
         */
        fun createFragment(uName: String, json: String?, liuType: Int): SealLoanFragment {
            val payFragment = SealLoanFragment()
            val bundle = Bundle()
            bundle.putString("name",uName)
            bundle.putString("json",json)
            bundle.putInt("liuCtype",liuType)
            payFragment.arguments = bundle
            return payFragment
        }
    }

}
