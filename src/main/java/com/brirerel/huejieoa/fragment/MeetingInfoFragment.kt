/*
 * Shows and collects the meeting part of an application form. onAttach reads the type flag and an
 * REvectionApply from the arguments. onViewCreated then fills the department from the logged-in
 * user when the type is 0, or fills every field from the passed apply otherwise. It then enables
 * or disables the inputs according to DepartmentUtils.isEditable. Click listeners open the date
 * picker and the department and project choosers, and a chosen project comes back through
 * onActivityResult. fillTravelApply copies the form into a QTravelApply and checks the required
 * fields. `department` and `nsDepartment` are public fields that other classes can read and
 * replace.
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
import com.brirerel.huejieoa.R.id as ViewIds
import app.common.util.DateFormats
import app.common.util.DateTimeParser
import app.common.util.DepartmentUtils
import app.constant.AppConstants
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.brirerel.huejieoa.R
import com.brirerel.huejieoa.activity.presenter.DepartmentPresenter
import com.brirerel.huejieoa.bean.Department
import com.brirerel.huejieoa.bean.ProjectBean
import com.brirerel.huejieoa.bean.QTravelApply
import com.brirerel.huejieoa.bean.REvectionApply
import lib.picker.view.widget.DatePicker
import lib.picker.core.util.DensityUtils

class MeetingInfoFragment : BaseFragment() {

    private var paramValue: String? = null
    private val paramKey = "param_key"


    // 申请单类型，0 为发起申请
    private var liuType: Int = 0

    /**
     * Filled in onViewCreated. Its position is an index into DepartmentUtils.getDepartments().
     */
    @JvmField var department: Department = Department()
    /**
     * This class never changes nsDepartment from its empty default itself. It is only exposed
     * through the field and its getter and setter.
     */
    @JvmField var nsDepartment: Department = Department()
    /**
     * Set in onAttach. onViewCreated and refreshDepartmentIn read it, so using it before the
     * fragment is attached throws UninitializedPropertyAccessException.
     */
    private lateinit var apply: REvectionApply

    fun getNsDepartment(): Department {
        return nsDepartment
    }

    fun setNsDepartment(nsDepartment: Department) {
        this.nsDepartment = nsDepartment
    }

    fun getDepartment(): Department {
        return department
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a reply with request code 100, result code 200 and non-null data is handled. Its
        // "projectBean" extra must be a ProjectBean, or the cast throws. The project code and name
        // labels are then overwritten with its values.
        if (requestCode == 100 && resultCode == 200 && data != null) {
            val projectBean = data.getSerializableExtra("projectBean") as ProjectBean
            val tvCode = requireView().findViewById<View>(ViewIds.tv_project_number) as TextView
            tvCode.text = projectBean.ppI_Code
            val tvName = requireView().findViewById<View>(ViewIds.tv_project_name) as TextView
            tvName.text = projectBean.ppI_Name
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        val args = arguments
        // The `!!` requires arguments to be set, and newInstance sets them. getInt returns 0 when
        // "liuCtype" is missing, which selects new-application mode below. The "APPLY" cast throws
        // if that entry is absent or of another type.
        paramValue = args!!.getString(paramKey)
        liuType = args.getInt("liuCtype")
        apply = args.getSerializable("APPLY") as REvectionApply
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_meeting_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val ll_meeting_date = requireView().findViewById<View>(ViewIds.ll_meeting_date) as LinearLayout
        ll_meeting_date.setOnClickListener(MeetingDateClickListener(this))

        // The presenter is built with the hosting activity and handed to the department click
        // listener.
        val departmentPresenter = DepartmentPresenter(activity)
        val ll_department_select = requireView().findViewById<View>(ViewIds.ll_meeting_department) as LinearLayout
        ll_department_select.setOnClickListener(MeetingDepartmentClickListener(this, departmentPresenter))

        val ll_project_select = requireView().findViewById<View>(ViewIds.ll_project_number) as LinearLayout
        ll_project_select.setOnClickListener(MeetingProjectClickListener(this))


        // For a new application this ends up true. Otherwise it is taken from apply.isBeginFalg.
        // Together with liuType it decides whether the inputs can be edited.
        var isBegin = false
        if (liuType == 0) {
            val user = DepartmentUtils.getUserInfo()
            val departMent = user.getSFD_Name()
            val tvDepartment = requireView().findViewById<View>(ViewIds.tv_meeting_department) as TextView
            tvDepartment.text = departMent
            val departmentList = DepartmentUtils.getDepartments()

            // The ID is looked up by the user's department name in the same list that the index
            // loop below searches.
            department.SFD_ID = DepartmentUtils.getDepartmentId(departMent, departmentList)
            department.SFD_Name = departMent
            val llDepartmentIn = requireView().findViewById<View>(ViewIds.ll_department_in) as LinearLayout
            // The in-department row is shown only when the department counts as a consult
            // department, and is hidden otherwise.
            llDepartmentIn.visibility = if (AppConstants.isConsultDept(departMent)) View.VISIBLE else View.GONE
            val tvDepartmentIn = requireView().findViewById<View>(ViewIds.tv_department_in) as TextView
            val userTmp = DepartmentUtils.getUserInfo()
            tvDepartmentIn.text = userTmp.getSFU_InDepartment()

            // `count` ends up as the index of the matching entry in the department list. For
            // example, names [A, B, C] with department B give count 1. If no name matches, count
            // keeps its previous value.
            for (departmentTmp in departmentList) {
                if (departmentTmp.SFD_Name.equals(department.SFD_Name)) {
                    department.count = departmentList.indexOf(departmentTmp)
                }
            }
            isBegin = true
        } else {
            // In a non-new application every field is filled from the passed apply rather than
            // from the current user.
            val tvDate = requireView().findViewById<View>(ViewIds.tv_meeting_date) as TextView
            tvDate.text = apply.fibMeetingDate

            val tvMeetingSite = requireView().findViewById<View>(ViewIds.tv_meeting_site) as EditText
            tvMeetingSite.setText(apply.fibMeetingPlace)

            val departMent = apply.sfdName1

            // Sets the department labels, the in-department row and the `department` field from
            // apply's department name.
            refreshDepartmentIn(departMent)

            val tvProjectNumber = requireView().findViewById<View>(ViewIds.tv_project_number) as TextView
            tvProjectNumber.text = apply.fibProjectCode

            val projectName = requireView().findViewById<View>(ViewIds.tv_project_name) as TextView
            projectName.text = apply.fibProjectName

            val tvPeopleNumber = requireView().findViewById<View>(ViewIds.tv_meeting_people_number) as EditText
            tvPeopleNumber.setText(apply.fibPeopleNums)

            val tvPeopleMeeting = requireView().findViewById<View>(ViewIds.et_meeting_person) as EditText
            tvPeopleMeeting.setText(apply.fibPeople)

            val tvMeeting = requireView().findViewById<View>(ViewIds.et_meeting_reason) as EditText
            tvMeeting.setText(apply.fibReason)

            isBegin = apply.isBeginFalg
        }

        // The same flag drives the arrows and every enabled state below, so all these inputs
        // switch together.
        val enable = DepartmentUtils.isEditable(liuType, isBegin)

        setRightArrow(enable, requireView().findViewById<View>(ViewIds.tv_department_in) as TextView) // 是否为发起人视图
        setRightArrow(enable, requireView().findViewById<View>(ViewIds.tv_meeting_date) as TextView) // 是否为发起人视图
        setRightArrow(enable, requireView().findViewById<View>(ViewIds.tv_meeting_department) as TextView) // 是否为发起人视图
        setRightArrow(enable, requireView().findViewById<View>(ViewIds.tv_project_number) as TextView) // 是否为发起人视图

        (requireView().findViewById<View>(ViewIds.ll_meeting_date) as LinearLayout).isEnabled = enable
        (requireView().findViewById<View>(ViewIds.tv_meeting_site) as EditText).isEnabled = enable
        (requireView().findViewById<View>(ViewIds.ll_meeting_department) as LinearLayout).isEnabled = enable
        (requireView().findViewById<View>(ViewIds.ll_project_number) as LinearLayout).isEnabled = enable

        (requireView().findViewById<View>(ViewIds.tv_meeting_people_number) as EditText).isEnabled = enable
        (requireView().findViewById<View>(ViewIds.et_meeting_person) as EditText).isEnabled = enable

        val llDepartmentIn = requireView().findViewById<View>(ViewIds.ll_department_in) as LinearLayout
        llDepartmentIn.isEnabled = enable
        // The listener is attached after the row's enabled state is set. A disabled view still
        // delivers no clicks, so read-only mode keeps the row inert.
        requireView().findViewById<LinearLayout>(ViewIds.ll_department_in).setOnClickListener(
                MeetingInDepartmentClickListener(this)
        )
    }

    /**
     * Copies the form into [qApply]; shows a toast and returns null when a required field is empty.
     */
    fun fillTravelApply(qApply: QTravelApply): QTravelApply? {
        // Every field is copied into qApply before any check runs. qApply is therefore changed
        // even when the method returns null.
        val tvMeetingDate = requireView().findViewById<View>(ViewIds.tv_meeting_date) as TextView
        val strDate = tvMeetingDate.text.toString()
        qApply.fibMeetingDate = strDate

        val tvMeetingSite = requireView().findViewById<View>(ViewIds.tv_meeting_site) as EditText
        val strSite = tvMeetingSite.text.toString()
        qApply.fibMeetingPlace = strSite

        val tvPM = requireView().findViewById<View>(ViewIds.tv_project_number) as TextView
        val strProjectNumber = tvPM.text.toString()
        qApply.fibProjectCode = strProjectNumber

        val tvProjectName = requireView().findViewById<View>(ViewIds.tv_project_name) as TextView
        qApply.fibProjectName = tvProjectName.text.toString()

        val tvPeopleNumber = requireView().findViewById<View>(ViewIds.tv_meeting_people_number) as EditText
        val strNumber = tvPeopleNumber.text.toString()
        qApply.fibPeopleNums = strNumber

        val tvPeopleMeeting = requireView().findViewById<View>(ViewIds.et_meeting_person) as EditText
        qApply.fibPeople = tvPeopleMeeting.text.toString()

        val tvMeeting = requireView().findViewById<View>(ViewIds.et_meeting_reason) as EditText
        val sMeeting = tvMeeting.text.toString()
        qApply.fibReason = sMeeting

        // Checks run in the order date, place, department, reason. Only the first empty one is
        // reported. Project, people count and attendees are not required.
        if (TextUtils.isEmpty(qApply.fibMeetingDate)) {
            ToastUtils.showLong("请选择会议日期")
            return null
        }
        if (TextUtils.isEmpty(qApply.fibMeetingPlace)) {
            ToastUtils.showLong("请填写会议地点")
            return null
        }
        // fibDepartment is not filled anywhere in this method, so the caller must already have set
        // it on qApply.
        if (TextUtils.isEmpty(qApply.fibDepartment)) {
            ToastUtils.showLong("请选择承办部门")
            return null
        }
        if (TextUtils.isEmpty(qApply.fibReason)) {
            ToastUtils.showLong("请填写会议事由")
            return null
        }
        return qApply
    }

    /**
     * `departMent` decides the row visibility, the ID and the index. The shown texts, however,
     * come from apply, so apply must be initialized. onViewCreated passes apply.sfdName1, which
     * keeps the two in step.
     */
    private fun refreshDepartmentIn(departMent: String) {
        val llDepartmentIn = requireView().findViewById<View>(ViewIds.ll_department_in) as LinearLayout
        llDepartmentIn.visibility = if (AppConstants.isConsultDept(departMent)) View.VISIBLE else View.GONE
        val tvDepartmentIn = requireView().findViewById<View>(ViewIds.tv_department_in) as TextView
        tvDepartmentIn.text = apply.fibInDepartment

        // 初始化界面
        val tvDepartment = requireView().findViewById<View>(ViewIds.tv_meeting_department) as TextView
        tvDepartment.text = apply.sfdName1

        val departmentList = DepartmentUtils.getDepartments()

        department.SFD_ID = DepartmentUtils.getDepartmentId(departMent, departmentList)
        department.SFD_Name = departMent

        // Gives the same last-match index as in onViewCreated. If no name matches, count is
        // unchanged.
        for (departmentTmp in departmentList) {
            if (departmentTmp.SFD_Name.equals(department.SFD_Name)) {
                department.count = departmentList.indexOf(departmentTmp)
            }
        }

    }

    /**
     * Shows a date picker preset to the date in [textView], or today when it is empty or unparsable.
     */
    internal fun showDatePicker(textView: TextView) {
        var dateParser = DateTimeParser()
        var strNow = textView.text.toString()
        // Empty or unparsable text falls back to today in the shared date format, so the picker
        // always opens on a valid date.
        if (!TextUtils.isEmpty(strNow)) {
            try {
                dateParser.parse(strNow)
            } catch (e: Exception) {
                strNow = TimeUtils.getNowString(DateFormats.getDateFormat())
                dateParser = DateTimeParser()
                dateParser.parse(strNow)
            }

        } else {
            strNow = TimeUtils.getNowString(DateFormats.getDateFormat())
            dateParser = DateTimeParser()
            dateParser.parse(strNow)
        }
        // The preselected date is taken from the field, or from today when the fallback applied.
        var selectYear = dateParser.year
        var selectMonth = dateParser.month
        var selectDay = dateParser.day
        // The parser is reset to today whatever the field held, because the allowed range is
        // measured from the current date.
        strNow = TimeUtils.getNowString(DateFormats.getDateFormat())
        dateParser = DateTimeParser()
        dateParser.parse(strNow)

        val datePicker = DatePicker(activity)
        datePicker.setCanceledOnTouchOutside(true)
        datePicker.setCycleDisable(true)
        datePicker.setTopPadding(DensityUtils.dp2px(activity, 10f))
        // If today is year Y, month M, day D, the picker allows Y/M/D through (Y+5)/M/D.
        datePicker.setRangeEnd(dateParser.year + 5, dateParser.month, dateParser.day)
        datePicker.setRangeStart(dateParser.year, dateParser.month, dateParser.day)
        datePicker.setSelectedItem(selectYear, selectMonth, selectDay)
        datePicker.setResetWhileWheel(false)
        datePicker.setOnDatePickListener(DateSetListener(textView))
        datePicker.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * The tag holds the name of the class whose initializer runs this line: stack frame 0 is
         * getStackTrace itself, so frame 1 is that initializer.
         */
        val TAG = Thread.currentThread().stackTrace[1].className

        /**
         * Stores `apply` and `isFaqi` under the keys onAttach reads. No value is stored under
         * paramKey, so paramValue is read as null.
         */
        fun newInstance(isFaqi: Int, apply: REvectionApply): MeetingInfoFragment {
            val fragment = MeetingInfoFragment()
            val args = Bundle()
            args.putSerializable("APPLY", apply)
            args.putInt("liuCtype", isFaqi)
            fragment.arguments = args
            return fragment
        }
    }

}
