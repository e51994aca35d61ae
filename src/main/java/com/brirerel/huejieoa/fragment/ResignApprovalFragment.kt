/*
 * Shows a resignation request for approval and turns the approver's input back into form fields
 * for submission. newInstance packs an RLeave and an int mode into the arguments, and onAttach
 * unpacks them. onViewCreated fills the read-only text, builds one checkbox row per content bean
 * in one of four sections chosen by type, and then enables or disables the inputs. collectFormData
 * must run while the view still exists. It reads the same four sections and the checked beans that
 * were not shown, and returns them under the server's keys. Both passes use the same rule to
 * decide which beans are shown.
 */
package com.brirerel.huejieoa.fragment

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import app.common.core.util.StringUtil
import com.brirerel.huejieoa.R
import com.brirerel.huejieoa.bean.RLeave
import com.brirerel.huejieoa.view.CheckFlowLayout
import com.brirerel.huejieoa.view.model.BoundedValue
import java.util.ArrayList
import java.util.HashMap

/**
 * 离职申请
 */
class ResignApprovalFragment : BaseWorkFragmet() {

    /**
     * Second argument from newInstance. The value 2 makes every input read-only in onViewCreated.
     */
    private var mode = 0

    private val resignTypes = HashMap<String, String>()

    /**
     * Maps hdnOther codes to the labels shown in tv_other. Only the codes Y and N are filled, and
     * that happens in onViewCreated.
     */
    private val intellectualPropertyTypes = HashMap<String, String>()

    /**
     * Set in onAttach from the arguments; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var leave: RLeave

    /**
     * Builds one checkbox row for a bean. The inflated layout must have a CheckBox at child 0 and
     * a TextView at child 1, because this method, collectCheckedValues and setChildrenEnabled all
     * cast these children by position.
     */
    private fun createCheckItem(bean: RLeave.HDNContentBean, layoutId: Int): View {
        // Inflated with no parent, so the layout's own params are not applied; they are set by
        // hand below.
        val view = LayoutInflater.from(activity).inflate(layoutId, null) as ViewGroup
        val params = RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        view.layoutParams = params
        val bounidedValue = BoundedValue<RLeave.HDNContentBean>()
        bounidedValue.value = bean
        // The row carries the whole bean, while the checkbox carries only the bean's value, which
        // is what collectCheckedValues sends.
        view.tag = bounidedValue
        val checkBox = view.getChildAt(0) as CheckBox
        val textView = view.getChildAt(1) as TextView
        // A row starts checked only when its bean's state is exactly "1".
        checkBox.isChecked = bean.state == "1"
        checkBox.tag = bean.value
        textView.text = bean.name

        return view
    }

    /**
     * Builds the submit map from the live view. onViewCreated must already have run and the view
     * must still exist, because getView()!! throws otherwise.
     */
    fun collectFormData(): HashMap<String, String> {
        val data = HashMap<String, String>()

        val departmentList = ArrayList<String>()

        val subDepartmentLayout = getView()!!.findViewById<CheckFlowLayout>(R.id.fl_sub_department)
        // The four sections append to one list in this order: sub department, cashier,
        // administration, finance.
        collectCheckedValues(departmentList, subDepartmentLayout)

        val cashierLayout = getView()!!.findViewById<CheckFlowLayout>(R.id.fl_cashier)
        collectCheckedValues(departmentList, cashierLayout)

        val administrationLayout = getView()!!.findViewById<CheckFlowLayout>(R.id.fl_administration)
        collectCheckedValues(departmentList, administrationLayout)

        val financeLayout = getView()!!.findViewById<CheckFlowLayout>(R.id.fl_finance)
        collectCheckedValues(departmentList, financeLayout)

        // Every bean whose State is "1" but whose checkbox was not shown is added here. Shown
        // items are taken from their checkboxes above.
        val contentEditable = "MFN20181107002".equals(leave.mfnid) || leave.isBeginFalg
        for(bean in leave.hdnContent) {
            // This must match the skip rule and the type cases in onViewCreated; if they differ, a
            // bean can be sent twice or dropped. Example: when contentEditable is true, a
            // non-editable bean of type "2" with state "1" has no row, so it is added here.
            val shown = !(contentEditable && !bean.getEditable()) && bean.type in setOf("1", "2", "3", "4")
            if(bean.state.equals("1") && !shown) {
                departmentList.add(bean.value)
            }
        }

        // When nothing is checked and no hidden bean has state "1", HDN_Content is left out
        // instead of being sent empty; HDN_ID is always set.
        if(departmentList.size > 0) {
            val HDN_Content = StringUtil.jsonJoin(departmentList.toArray())
            data["HDN_Content"] = HDN_Content
        }
        data["HDN_ID"] = leave.hdnid

        // Each explanation is sent only when its section is visible, and a section becomes visible
        // only if onViewCreated placed at least one row in it.
        var linearLayout = getView()!!.findViewById<LinearLayout>(R.id.ll_finance)
        if(linearLayout.visibility == View.VISIBLE) {
            val tv_finance = getView()!!.findViewById<EditText>(R.id.et_finance)
            data["HDN_FinExplain"] = tv_finance.text.toString()
        }

        linearLayout = getView()!!.findViewById<LinearLayout>(R.id.ll_administration)
        if(linearLayout.visibility == View.VISIBLE) {
            val tv_administration = getView()!!.findViewById<EditText>(R.id.et_administration)
            data["HDN_AdmExplain"] = tv_administration.text.toString()
        }


        linearLayout = getView()!!.findViewById<LinearLayout>(R.id.ll_teller)
        if(linearLayout.visibility == View.VISIBLE) {
            val tv_teller = getView()!!.findViewById<EditText>(R.id.et_teller)
            data["HDN_CashierExplain"] = tv_teller.text.toString()
        }


        linearLayout = getView()!!.findViewById<LinearLayout>(R.id.ll_department)
        if(linearLayout.visibility == View.VISIBLE) {
            val tv_department = getView()!!.findViewById<EditText>(R.id.et_department)
            data["HDN_SFDExplain"] = tv_department.text.toString()
        }

        return data
    }

    /**
     * Needs the arguments that newInstance sets; a fragment created any other way throws at
     * arguments!!.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // param1 holds the Serializable RLeave and param2 holds the mode.
        leave = arguments!!.get("param1") as RLeave
        mode = arguments!!.getInt("param2")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_resign_approval, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        resignTypes["A"] = "辞职"
        resignTypes["B"] = "终止合同"
        resignTypes["C"] = "协商解除"
        resignTypes["D"] = "其它"

        intellectualPropertyTypes["Y"] = "知识产权（核心）"
        intellectualPropertyTypes["N"] = "知识产权（非核心）"

        var textView = getView()!!.findViewById<TextView>(R.id.tv_name)
        textView.text = leave.sfuName

        textView = getView()!!.findViewById<TextView>(R.id.tv_number)
        textView.text = leave.hdsno

        textView = getView()!!.findViewById<TextView>(R.id.tv_department)
        textView.text = leave.sfdName

        textView = getView()!!.findViewById<TextView>(R.id.tv_post_type)
        textView.text = leave.sfuType

        textView = getView()!!.findViewById<TextView>(R.id.tv_resign_time)
        textView.text = leave.hdnDate

        textView = getView()!!.findViewById<TextView>(R.id.tv_leave_reason)
        textView.text = leave.hdnReason

        textView = getView()!!.findViewById<TextView>(R.id.tv_other)
        // Only the codes Y and N have labels; any other hdnOther value maps to null.
        textView.text = intellectualPropertyTypes[leave.hdnOther]

        // Explanations are filled in even for sections that stay hidden, but they are read back
        // only from visible ones.
        var editView = getView()!!.findViewById<EditText>(R.id.et_department)
        editView.setText(leave.hdnsfdExplain)

        editView = getView()!!.findViewById<EditText>(R.id.et_teller)
        editView.setText(leave.hdnCashierExplain)

        editView = getView()!!.findViewById<EditText>(R.id.et_administration)
        editView.setText(leave.hdnAdmExplain)

        editView = getView()!!.findViewById<EditText>(R.id.et_finance)
        editView.setText(leave.hdnFinExplain)

        editView = getView()!!.findViewById<EditText>(R.id.et_other)
        editView.setText(leave.hdnOtherExplain)

        val isSpecialMfn = "MFN20181107002".equals(leave.mfnid)
        // True for that one mfnid or when isBeginFalg is set. It decides both which beans get rows
        // and whether the inputs can be edited.
        var contentEditable = isSpecialMfn || leave.isBeginFalg
        for(bean in leave.hdnContent) {
            // While editable, only the editable items are shown
            if(contentEditable && !bean.getEditable()) {
                continue
            }

            // Beans of any other type get no row here, and collectFormData treats them as not
            // shown.
            when(bean.type) {
                "1" -> {
                    val linearLayout = getView()!!.findViewById<LinearLayout>(R.id.ll_department)
                    linearLayout.visibility = View.VISIBLE

                    val checkLayout = getView()!!.findViewById<CheckFlowLayout>(R.id.fl_sub_department)
                    checkLayout.addView(createCheckItem(bean, R.layout.check_type))
                }
                "2" -> {
                    val linearLayout = getView()!!.findViewById<LinearLayout>(R.id.ll_teller)
                    linearLayout.visibility = View.VISIBLE

                    val checkLayout = getView()!!.findViewById<CheckFlowLayout>(R.id.fl_cashier)
                    checkLayout.addView(createCheckItem(bean, R.layout.check_type))
                }
                "3" -> {
                    val linearLayout = getView()!!.findViewById<LinearLayout>(R.id.ll_administration)
                    linearLayout.visibility = View.VISIBLE

                    val checkLayout = getView()!!.findViewById<CheckFlowLayout>(R.id.fl_administration)
                    checkLayout.addView(createCheckItem(bean, R.layout.check_type))
                }
                "4" -> {
                    val linearLayout = getView()!!.findViewById<LinearLayout>(R.id.ll_finance)
                    linearLayout.visibility = View.VISIBLE

                    val checkLayout = getView()!!.findViewById<CheckFlowLayout>(R.id.fl_finance)
                    checkLayout.addView(createCheckItem(bean, R.layout.check_type))
                }
            }
        }

        // Inputs are editable only when mode is not 2 and contentEditable is true. For example,
        // mode 1 with isBeginFalg true enables them, and mode 2 never does.
        var enable = 2 != mode && contentEditable
        editView = getView()!!.findViewById<EditText>(R.id.et_department)
        editView.isEnabled = enable
        editView = getView()!!.findViewById<EditText>(R.id.et_teller)
        editView.isEnabled = enable
        editView = getView()!!.findViewById<EditText>(R.id.et_administration)
        editView.isEnabled = enable
        editView = getView()!!.findViewById<EditText>(R.id.et_finance)
        editView.isEnabled = enable
        editView = getView()!!.findViewById<EditText>(R.id.et_other)
        // The other-explanation field is always read-only, and collectFormData never reads it
        // back.
        editView.isEnabled = false


        var subDepartmentLayout = getView()!!.findViewById<CheckFlowLayout>(R.id.fl_sub_department)
        setChildrenEnabled(subDepartmentLayout, enable)
        var cashierLayout = getView()!!.findViewById<CheckFlowLayout>(R.id.fl_cashier)
        setChildrenEnabled(cashierLayout, enable)
        var administorLayout = getView()!!.findViewById<CheckFlowLayout>(R.id.fl_administration)
        setChildrenEnabled(administorLayout, enable)
        var financeLayout = getView()!!.findViewById<CheckFlowLayout>(R.id.fl_finance)
        setChildrenEnabled(financeLayout, enable)

        // ll_sp is hidden at the Begin node and shown at every other node.
        if("Begin" == leave.nodeState) {
            val linearLayout = getView()!!.findViewById<LinearLayout>(R.id.ll_sp)
            linearLayout.visibility = View.GONE
        }
        else {
            val linearLayout = getView()!!.findViewById<LinearLayout>(R.id.ll_sp)
            linearLayout.visibility = View.VISIBLE
        }
    }


    /**
     * Appends the value tag of each checked row. For an empty layout the range 0..-1 is empty, so
     * nothing is added. Every child must be a LinearLayout whose first child is a CheckBox with a
     * String tag, or the casts throw.
     */
    private fun collectCheckedValues(departments: ArrayList<String>, layout: ViewGroup) {
        for(i in 0..(layout.childCount - 1)) {
            val itemView = layout.getChildAt(i) as LinearLayout
            val checkBox = itemView.getChildAt(0) as CheckBox
            if(checkBox.isChecked) {
                departments.add(checkBox.tag as String)
            }
        }
    }

    /**
     * Only the checkboxes change; the rows and their labels keep their enabled state.
     */
    private fun setChildrenEnabled(layout: ViewGroup, enable: Boolean) {
        for(i in 0..(layout.childCount - 1)) {
            val itemView = layout.getChildAt(i) as LinearLayout
            val checkBox = itemView.getChildAt(0) as CheckBox
            checkBox.isEnabled = enable
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Fills the arguments that onAttach reads, using the same keys and types.
         */
        fun newInstance(leave: RLeave, mode: Int): ResignApprovalFragment {
            val fragment = ResignApprovalFragment()
            val args = Bundle()
            args.putSerializable("param1", leave)
            args.putInt("param2", mode)
            fragment.arguments = args
            return fragment
        }
    }
}
