/*
 * Shows and collects the travel part of an application form: business type, dates, project code
 * and name, people, cities and reason. newInstance packs liuCtype and an optional REvectionApply
 * into the arguments, and onAttach reads them back. onViewCreated wires the click handlers, fills
 * the fields from apply when liuCtype isn't 0, and enables or disables the inputs through
 * DepartmentUtils.isEditable. fillTravelApply copies the on-screen values into a QTravelApply and
 * returns null after a toast when a check fails. showDatePicker opens a date wheel covering today
 * through five years ahead and writes the pick into the given TextView.
 */
package com.brirerel.huejieoa.fragment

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
import app.common.util.DateFormats
import app.common.util.DateTimeParser
import app.common.util.DepartmentUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.brirerel.huejieoa.R
import com.brirerel.huejieoa.activity.presenter.DepartmentPresenter
import com.brirerel.huejieoa.bean.ProjectBean
import com.brirerel.huejieoa.bean.QTravelApply
import com.brirerel.huejieoa.bean.REvectionApply
import com.brirerel.huejieoa.bean.SelectBean
import lib.picker.view.widget.DatePicker
import lib.picker.core.util.DensityUtils

class EvectionInfoFragment : BaseFragment() {

    private var paramKey: String? = null
    /**
     * When 0, apply is never read in onViewCreated and the fields start empty. Any other value
     * fills the fields from apply, and only the value 1 can enable the business-type row.
     */
    private var liuCtype = 0
    /**
     * Assigned only when the APPLY argument is non-null, so a nonzero liuCtype requires an apply
     * to have been passed to newInstance.
     */
    private lateinit var apply: REvectionApply
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result code of 200, not RESULT_OK, with data present is accepted for request 100.
        // Its ProjectBean supplies both the code and the name fields.
        if (requestCode == 100 && resultCode == 200 && data != null) {
            val projectBean = data.getSerializableExtra("projectBean") as ProjectBean
            requireView().findViewById<TextView>(R.id.tv_number).text = projectBean.ppI_Code
            requireView().findViewById<TextView>(R.id.tv_program_name).text = projectBean.ppI_Name
        }
    }

    private val PARAM_KEY = "param_key"
    var selectBean = SelectBean()


    companion object {
        // Element 1 of the stack trace is the frame that initializes this field, so the name is
        // read from the running class rather than written as a literal.
        val TAG = Thread.currentThread().stackTrace[1].className

        /** 新建fragment专用方法
         */
        fun newInstance(liuCtype: Int, apply: REvectionApply?): EvectionInfoFragment {
            // A null apply is still stored, and onAttach then leaves the apply field unassigned.
            val args = Bundle()
            val fragment = EvectionInfoFragment()
            args.putSerializable("APPLY", apply)
            args.putInt("liuCtype", liuCtype)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 获取fragment传递的数据
        paramKey = arguments!!.getString(PARAM_KEY)
        liuCtype = arguments!!.getInt("liuCtype")
        (arguments!!.getSerializable("APPLY") as REvectionApply?)?.let { apply = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_evection_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<LinearLayout>(R.id.ll_project_number)
            .setOnClickListener(
                EvectionProjectClickListener(
                    this
                )
            )
        val presenter = DepartmentPresenter(activity)
        // A fixed list of two business types, with ids 0 and 1, is handed to the business-type
        // click handler.
        val containerSelectBeans = ArrayList<SelectBean>()
        val selectBean1 = SelectBean()
        selectBean1.id = 0
        selectBean1.name = "一般出差"
        containerSelectBeans.add(selectBean1)
        val selectBean2 = SelectBean()
        selectBean2.id = 1
        selectBean2.name = "外业出差"
        containerSelectBeans.add(selectBean2)
        requireView().findViewById<LinearLayout>(R.id.ll_business_type)
            .setOnClickListener(
                EvectionClickListener(
                    this,
                    presenter,
                    containerSelectBeans
                )
            )
        requireView().findViewById<LinearLayout>(R.id.ll_start_date)
            .setOnClickListener(
                StartDateClick(
                    this
                )
            )
        requireView().findViewById<LinearLayout>(R.id.ll_end_date)
            .setOnClickListener(
                EndDateClick(
                    this
                )
            )
        // Stays true when liuCtype is 0, so editability for a form without an apply is decided
        // with beginFlag = true.
        var beginFlag = true
        if (liuCtype != 0) {
            requireView().findViewById<TextView>(R.id.tv_start_date).text = apply.fibStartDate
            requireView().findViewById<TextView>(R.id.tv_end_date).text = apply.fibEndDate
            requireView().findViewById<TextView>(R.id.tv_number).text = apply.fibProjectCode
            requireView().findViewById<TextView>(R.id.tv_program_name).text = apply.fibProjectName
            requireView().findViewById<EditText>(R.id.et_evection_person).setText(apply.fibPeople)
            requireView().findViewById<EditText>(R.id.et_evection_city).setText(apply.fibCitys)
            requireView().findViewById<EditText>(R.id.et_evection_reason).setText(apply.fibReason)
            beginFlag = apply.isBeginFalg
        }
        // One flag drives the arrows and the enabled state of every date, project and text input
        // below; the business-type row is decided separately.
        val enable = DepartmentUtils.isEditable(liuCtype, beginFlag)
        setRightArrow(
            enable,
            requireView().findViewById(R.id.tv_start_date)
        )
        setRightArrow(
            enable,
            requireView().findViewById(R.id.tv_end_date)
        )
        setRightArrow(enable, requireView().findViewById(R.id.tv_number))
        requireView().findViewById<LinearLayout>(R.id.ll_start_date).isEnabled = enable
        requireView().findViewById<LinearLayout>(R.id.ll_end_date).isEnabled = enable
        requireView().findViewById<LinearLayout>(R.id.ll_project_number).isEnabled = enable
        requireView().findViewById<TextView>(R.id.tv_program_name).isEnabled = enable
        requireView().findViewById<EditText>(R.id.et_evection_person).isEnabled = enable
        requireView().findViewById<EditText>(R.id.et_evection_city).isEnabled = enable
        requireView().findViewById<EditText>(R.id.et_evection_reason).isEnabled = enable
        // The business-type row is enabled only when liuCtype is 1 and apply.mfnid equals that one
        // fixed id. In every other case, including liuCtype 0, it is disabled.
        var flag = false
        if (liuCtype == 1) {
            if ("MFN20191023003" == apply.mfnid) {
                flag = true
            }
        }
        requireView().findViewById<LinearLayout>(R.id.ll_business_type).isEnabled = flag
    }

    /**
     * Every field is written into qApply before any check runs, so qApply is modified even when
     * null is returned. The checks run in this order: start date, end date, start not after end,
     * people, cities, reason. The first one that fails shows a toast and stops; the business type
     * is never checked.
     */
    fun fillTravelApply(qApply: QTravelApply): QTravelApply? {
        qApply.fibBussinessType = requireView().findViewById<TextView>(R.id.tv_business_type).text.toString()
        qApply.fibStartDate = requireView().findViewById<TextView>(R.id.tv_start_date).text.toString()
        qApply.fibEndDate = requireView().findViewById<TextView>(R.id.tv_end_date).text.toString()
        qApply.fibProjectCode =
            requireView().findViewById<TextView>(R.id.tv_number).text.toString()
        qApply.fibProjectName =
            requireView().findViewById<TextView>(R.id.tv_program_name).text.toString()
        // The free-text fields are trimmed, so input made only of spaces counts as empty. The date
        // and project values are copied as shown.
        qApply.fibPeople =
            requireView().findViewById<EditText>(R.id.et_evection_person).text.toString()
                .trim()
        qApply.fibCitys =
            requireView().findViewById<EditText>(R.id.et_evection_city).text.toString()
                .trim()
        qApply.fibReason =
            requireView().findViewById<EditText>(R.id.et_evection_reason).text.toString()
                .trim()
        if (TextUtils.isEmpty(qApply.fibStartDate)) {
            ToastUtils.showLong("请选择开始时间")
            return null
        } else if (TextUtils.isEmpty(qApply.fibEndDate)) {
            ToastUtils.showLong("请选择结束时间")
            return null
        } else {
            var startTimeStr = qApply.fibStartDate
            var endTimeStr = qApply.fibEndDate
            // A 10-character start is taken as date-only and both values get midnight appended.
            // Only the start's length is checked, so both fields are expected to share one format.
            if (startTimeStr.length == 10) {
                startTimeStr += " 00:00:00"
                endTimeStr += " 00:00:00"
            }
            // Equal start and end times pass; only a start strictly later than the end is
            // rejected.
            if (TimeUtils.string2Millis(startTimeStr) > TimeUtils.string2Millis(endTimeStr)) {
                ToastUtils.showLong("开始时间不能大于结束时间")
                return null
            } else if (TextUtils.isEmpty(qApply.fibPeople)) {
                ToastUtils.showLong("请填写出差人员")
                return null
            } else if (TextUtils.isEmpty(qApply.fibCitys)) {
                ToastUtils.showLong("请填写出差城市")
                return null
            } else if (TextUtils.isEmpty(qApply.fibReason)) {
                ToastUtils.showLong("请填写出差事由")
                return null
            } else {
                return qApply
            }
        }
    }



    /**
     * The picker starts from the date already in textView. When the text is empty or throws while
     * parsing, it falls back to today in DateFormats' date format.
     */
    fun showDatePicker(textView: TextView) {
        var dateString = textView.text.toString()
        var year = 0
        var month = 0
        var day = 0
        if (!TextUtils.isEmpty(dateString)) {
            try {
                val dateTimeParser = DateTimeParser()
                dateTimeParser.parse(dateString)
                year = dateTimeParser.year
                month = dateTimeParser.month
                day = dateTimeParser.day
            } catch (e: Exception) {
                dateString = TimeUtils.getNowString(DateFormats.getDateFormat())
                val dateTimeParser = DateTimeParser()
                dateTimeParser.parse(dateString)
                year = dateTimeParser.year
                month = dateTimeParser.month
                day = dateTimeParser.day
            }

        } else {
            dateString = TimeUtils.getNowString(DateFormats.getDateFormat())
            val dateTimeParser = DateTimeParser()
            dateTimeParser.parse(dateString)
            year = dateTimeParser.year
            month = dateTimeParser.month
            day = dateTimeParser.day
        }
        val nowDate = TimeUtils.getNowString(DateFormats.getDateFormat())
        val nowParser = DateTimeParser()
        nowParser.parse(nowDate)
        val picker = DatePicker(activity)
        picker.setCanceledOnTouchOutside(true)
        picker.setCycleDisable(true)
        picker.setTopPadding(DensityUtils.dp2px(activity, 10f))

        // If today's year is Y, the last selectable day is the same month and day in Y+5, and the
        // first is today.
        picker.setRangeEnd(nowParser.year + 5, nowParser.month, nowParser.day)
        picker.setRangeStart(nowParser.year, nowParser.month, nowParser.day)
        // 仅当原日期不早于今天时才选中原日期
        val nowYMD = TimeUtils.string2Millis(dateString + " 00:00:00")
        val currentYMD =
            TimeUtils.string2Millis(TimeUtils.getNowString(DateFormats.getDateFormat()) + " 00:00:00")
        // A date before today is not preselected, since it would lie before the range start set
        // above.
        if (nowYMD >= currentYMD)
            picker.setSelectedItem(year, month, day)
        picker.setResetWhileWheel(false)
        // When a date is picked, DateTextSetter writes it back into the same TextView, which
        // fillTravelApply later reads.
        picker.setOnDatePickListener(DateTextSetter(textView))
        picker.show()
    }

    /**
     * Only defers to the base class; no field here holds a view, so there is nothing to clear.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
