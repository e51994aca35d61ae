/*
 * Drives one application form that is used in three variants, chosen by whether applyName contains
 * the ccsq, hysq or qtzc string resource. onAttach reads the arguments. onViewCreated then either
 * fills defaults for a new form (applyType 0) or fills the views from an REvectionApply parsed
 * from JSON, works out whether the form is editable, and sets up the variant's section; for ccsq
 * and hysq it adds a child fragment. Listeners built with this fragment update shared fields such
 * as department, departmentInfo, region, payType and payeeList. buildFormParams later reads the
 * views back and validates them, showing a toast and returning null at the first failure;
 * otherwise it returns the KeyValue list to submit, so it must only run while the view exists.
 */
package com.brirerel.huejieoa.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.brirerel.huejieoa.R
import com.brirerel.huejieoa.activity.callback.DepartmentCallback
import com.brirerel.huejieoa.activity.presenter.DepartmentLoader
import com.brirerel.huejieoa.activity.presenter.DepartmentPresenter
import com.brirerel.huejieoa.adapter.DividerItemDecoration
import com.brirerel.huejieoa.adapter.SkdwAdapter
import com.brirerel.huejieoa.app.App
import com.brirerel.huejieoa.bean.AllDepartment
import com.brirerel.huejieoa.bean.Department
import com.brirerel.huejieoa.bean.KeyValue
import com.brirerel.huejieoa.bean.ProjectBean
import com.brirerel.huejieoa.bean.QTravelApply
import com.brirerel.huejieoa.bean.REvectionApply
import com.brirerel.huejieoa.bean.Region
import com.brirerel.huejieoa.bean.SimpleTitle
import com.brirerel.huejieoa.bean.Skdw
import com.brirerel.huejieoa.view.LimitEditText
import app.constant.AppConstants
import app.common.util.MoneyUtils
import app.common.util.AppUtils2
import app.common.util.DecimalRangeFilter
import app.common.util.DepartmentUtils
import java.math.BigDecimal

/**
 * Implements DepartmentCallback so that the DepartmentLoader started at the end of onViewCreated
 * can hand its result to onDepartmentLoaded.
 */
class ApplyFragment : BaseWorkFragmet(), DepartmentCallback {
    // 从父组件中输入的参数
    private var applyName: String? = ""
    /**
     * Read only when applyType is not 0; it must then hold REvectionApply JSON, or onViewCreated
     * shows a toast and stops early.
     */
    private var applyJson: String? = ""
    /**
     * 0 means a new form; any other value means an existing record rebuilt from applyJson. A
     * missing "liuCtype" key also gives 0, because Bundle.getInt falls back to 0.
     */
    private var applyType: Int = 0
    /**
     * Called only through safe calls, so if no callback is set before onViewCreated the title
     * change is skipped.
     */
    private var titleCallback: OnTitleCallback? = null

    // 各填写区域的展开状态
    var loanExpanded = false
    /**
     * Every section flag starts collapsed (false), and nothing inside this class changes them.
     */
    var commonPayExpanded = false
    var checkReceiveExpanded = false
    var foodExpanded = false
    var longTrafficExpanded = false
    var cityTrafficExpanded = false
    var stayExpanded = false
    var otherExpanded = false

    // 支票预计金额的选项
    var checkPlanMoney = Department()

    // 提交时的申请类型:1 出差,2 会议,3 支出
    private var fibType: Int = 0

    /**
     * Set once in onViewCreated. checkInDepartment also reads it, so the inner-department check
     * and parameter only apply to editable forms.
     */
    private var editable = false

    /**
     * The array index becomes each option's count in payTypeList, so the first entry has count 0
     * and the second has count 1; the edit path at the qtzc branch rebuilds the same mapping from
     * fibPayType.
     */
    private val expenseTypes = arrayOf("日常", "非日常")

    // 部门加载器
    lateinit var znDepartmentModel: DepartmentLoader
    /**
     * Stays null until the loader calls onDepartmentLoaded; code that reads it must allow for
     * that.
     */
    var departments: List<Department>? = null
        private set

    lateinit var model: DepartmentPresenter
    override fun onDepartmentLoaded(list: AllDepartment) {

        // Each callback replaces the whole list rather than merging into it.
        departments =list.list

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 判断请求码和返回码是否正确,如果正确说明设置了
        if (requestCode == 100 && resultCode == 200 && data!=null) {
            var projectBean = data.getSerializableExtra("projectBean") as ProjectBean
            // buildFormParams reads these two labels back in the qtzc branch as FIB_ProjectCode
            // and FIB_ProjectName.
            findViewById<TextView>(R.id.tv_number).text=projectBean.ppI_Code
            findViewById<TextView>(R.id.tv_program_name).text=projectBean.ppI_Name
        }
    }


    // 读取传入参数
    override fun onAttach(context: Context) {
        // onAttach runs before onCreateView and onViewCreated, so these three fields are ready
        // when the view is built. The !! on arguments means the fragment has to be created with a
        // bundle, as newInstance does.
        super.onAttach(context)
        applyName = arguments?.getString("name")
        applyType = arguments!!.getInt("liuCtype")
        applyJson = arguments?.getString("json")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_apply, container, false)

    }

    override fun onError(error: String?) {
        super.onError(error)
    }


    // 初始化视图
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout is fully inflated here, so every findViewById call below works on the
        // fragment's own view.
        super.onViewCreated(view, savedInstanceState)
        model = DepartmentPresenter(getActivity())
        // Must run before the edit branch, which calls departmentAdapter.replaceData on the
        // adapter created here.
        initRecyclerView()
        // Fills payTypeList before the qtzc branch reads payTypeList[0]; this runs on every view
        // creation and appends to the same list.
        for (i in expenseTypes.indices) {
            val type = Department()
                type.setSFD_Name(expenseTypes[i])
                type.count = i
                payTypeList.add(type)
        }
        // True for a new form, or apply.isBeginFalg for an existing one;
        // DepartmentUtils.isEditable combines it with applyType.
        var isEdit:Boolean
        // All five travel amount inputs get the default cap with empty input not allowed; the ccsq
        // branch later adds watchers to them.
        applyAmountFilter( findViewById(R.id.et_food_pre_money))
        applyAmountFilter( findViewById(R.id.et_long_traffic_pre_money))
        applyAmountFilter( findViewById(R.id.et_city_traffic_pre_money))
        applyAmountFilter( findViewById(R.id.et_stay_pre_money))
        applyAmountFilter( findViewById(R.id.et_other_pre_money))
        
        // 支票实际金额上限
        var et_check_real_money = 1000000L
        if (applyName!!.contains(getString(R.string.qtzc))) {
            et_check_real_money = 99990000L
        }
        // This field gets an AmountFilterCallback and no focus listener, unlike the fields
        // configured through applyAmountLimitTo.
        findViewById<LimitEditText>(R.id.et_check_real_money).editText.filters=  arrayOf(
            DecimalRangeFilter(0L,et_check_real_money,
            2,false, AmountFilterCallback())
        )
        // 判断是否是新增
        if (applyType == 0) {
            // 登录后默认部门，登录后默认申请人
            findViewById<TextView>(R.id.tv_name).text = App.sp.getString("SFU_Name")
            // A new form shows today's date formatted as year-month-day; getTitleBar and
            // buildFormParams read it back from this label.
            findViewById<TextView>(R.id.tv_date).text =
                AppUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")

            // 默认获取部门,选择部门
          val  info = DepartmentUtils.getUserInfo()
                findViewById<TextView>(R.id.tv_department_in).text =info?.getSFU_InDepartment()
                // departmentInfo holds the inner department name and id; buildFormParams sends its
                // SFD_ID.
                departmentInfo = Department(info?.getSFU_InDepartment(), info?.getSFU_InDepartmentID())
                updateDepartmentDisplay(info!!.getSFD_Name())

            isEdit = true

        } else {
            // An empty JSON in edit mode ends onViewCreated here, so editability, listeners and
            // the variant section are never set up.
            if (TextUtils.isEmpty(applyJson)) {
                ToastUtils.showLong("请求数据为空,请重试")
                return
            }
            // Replaces the empty default apply; the code below and the child fragments read this
            // parsed instance.
            apply = GsonUtils.fromJson(applyJson, REvectionApply::class.java)

            findViewById<TextView>(R.id.tv_name).text = if (apply.sfuName==null) "" else apply.sfuName
            findViewById<TextView>(R.id.tv_date).text = if (apply.fibAddDate==null) "" else apply.fibAddDate

            findViewById<TextView>(R.id.tv_department_in).text = apply.fibInDepartment
            updateDepartmentDisplay(if (apply.sfdName==null) "" else apply.sfdName)
            departmentInfo = Department(apply.fibInDepartment, apply.fibInDepartmentID)
            // toPlainString avoids exponent notation, so a stored "1E+3" shows as "1000". The
            // field has to parse as a number whenever it is non-empty.
            if (TextUtils.isEmpty(apply.fibPlanSumPay)){
                findViewById<LimitEditText>(R.id.et_pre_pay_total).editText.setText("")
            }else{
                findViewById<LimitEditText>(R.id.et_pre_pay_total).editText.setText(BigDecimal(apply.fibPlanSumPay).toPlainString())
            }
            if (TextUtils.isEmpty(apply.fibApplyPay)){
                // An empty amount shows just "元". stripYuanSuffix turns that into "" on submit, so
                // the comparison against the planned total is skipped.
                findViewById<TextView>(R.id.tv_pay_apply).text = "元"
            }else{
                findViewById<TextView>(R.id.tv_pay_apply).text = BigDecimal(apply.fibApplyPay).toPlainString()
            }
            findViewById<EditText>(R.id.et_pay_remark).setText(if (apply.fibRemark==null) "" else apply.fibRemark)
            findViewById<LimitEditText>(R.id.et_loan_apply).editText.setText(if (apply.fipBorrowApplyMoney==null) "" else apply.fipBorrowApplyMoney)
            findViewById<TextView>(R.id.tv_load_region).text = apply.fipBorrowRegion
            // Only the exact text "境内" gives the default Region; any other value, including null,
            // gives the overseas Region.
            region = if (apply.fipBorrowRegion == "境内") Region() else Region(1, 2, "境外")
            // Fills both the numeric label and the capital-amount label from the stored loan
            // amount.
            formatAmount(apply.fipBorrowApplyMoney ?: "", findViewById(R.id.tv_loan_apply), findViewById(R.id.tv_loan_apply_uppercase))
            findViewById<EditText>(R.id.et_loan_reason).setText(if (apply.fipBorrowReason==null) ""else apply.fipBorrowReason )
            if (!TextUtils.isEmpty(apply.fipCommonPayMoney)) {
                findViewById<TextView>(R.id.tv_common_pay_apply).setText(apply.fipCommonPayMoney + "元")
            }
            findViewById<EditText>(R.id.et_common_pay_digest).setText(if (apply.fipCommonPayPurpose==null) "" else apply.fipCommonPayPurpose)
            findViewById<EditText>(R.id.et_common_pay_explain).setText(if (apply.fipCommonPayExplain==null) "" else apply.fipCommonPayExplain)
            // Only a non-empty subTable replaces the adapter data. Otherwise the list stays empty
            // for edits, because initRecyclerView adds a blank payee row only for new forms.
            if (apply.subTable != null && apply.subTable.size > 0) {
                departmentAdapter.replaceData(apply.subTable)
            }
            findViewById<EditText>(R.id.et_check_company).setText( if (apply.fipCheckGetReceiveCompany==null) "" else apply.fipCheckGetReceiveCompany)
            findViewById<TextView>(R.id.tv_check_plan_money).text =apply.fipCheckGetExpectMoney ?: ""
            findViewById<LimitEditText>(R.id.et_check_real_money).editText.setText(apply.fipCheckGetMoney?:"")
            formatAmount( apply.fipCheckGetMoney ?: "", findViewById(R.id.tv_check_receive), findViewById(R.id.tv_check_uppercase))
            findViewById<EditText>(R.id.et_check_use).setText(if (apply.fipCheckGetPurpose==null) "" else apply.fipCheckGetPurpose)
            isEdit = apply.isBeginFalg
            // The condition holds only when the current user's name equals sfuName and mfnid
            // equals the fixed literal. In that case the number row keeps its layout visibility;
            // otherwise it is shown with fibno.
            if (DepartmentUtils.getUserInfo().getSFU_Name() == apply.sfuName
                && (DepartmentUtils.getUserInfo().getSFU_Name() != apply.sfuName || "MFN20191023001" == apply.mfnid)) {
                // 不显示单号
            } else {
                findViewById<LinearLayout>(R.id.ll_odd_number).setVisibility(View.VISIBLE)
                findViewById<TextView>(R.id.tv_odd_number).setText(apply.fibno)
            }

        }
        // 是否可编辑
        editable = DepartmentUtils.isEditable(applyType,isEdit)
        // 借款申请、对公支付和支票领用三模块都是选填项，不可编辑时只有内容不为空才显示。
        if (!editable) {
            val loanNotEdit =
                (TextUtils.isEmpty(apply.fipBorrowApplyMoney) && TextUtils.isEmpty(
                    apply.fipBorrowReason
                ))
            if (loanNotEdit) {
                findViewById<LinearLayout>(R.id.ll_loan_apply).setVisibility(View.GONE)
                findViewById<LinearLayout>(R.id.loan_apply_content).setVisibility(View.GONE)
            }
            val isCommonPayNotEdit =
                (TextUtils.isEmpty(apply.fipCommonPayPurpose))
            if (isCommonPayNotEdit) {
                findViewById<LinearLayout>(R.id.ll_common_pay_apply).setVisibility(View.GONE)
                findViewById<LinearLayout>(R.id.ll_common_pay_apply_content).setVisibility(View.GONE)
            }
            val isCheckReceiveNotEdit =
                (TextUtils.isEmpty(apply.fipCheckGetReceiveCompany) && TextUtils.isEmpty(
                    apply.fipCheckGetPurpose
                ))
            if (isCheckReceiveNotEdit) {
                findViewById<LinearLayout>(R.id.ll_check_receive).setVisibility(View.GONE)
                findViewById<LinearLayout>(R.id.ll_check_receive_content).setVisibility(View.GONE)
            }
            // The payment-way heading disappears only when all three optional sections are hidden.
            if (loanNotEdit && isCommonPayNotEdit && isCheckReceiveNotEdit) {
                findViewById<TextView>(R.id.tv_pay_way).setVisibility(View.GONE)
            }
        }
        // The department picker is enabled only for editable forms outside the hysq variant,
        // because hysq takes its department from the meeting fragment.
        findViewById<LinearLayout>(R.id.ll_department)
            .setEnabled(editable && !applyName!!.contains(getString(R.string.hysq)))
        setRightArrow(editable && !applyName!!.contains(getString(R.string.hysq)), findViewById(R.id.tv_department))
        departmentAdapter.setEditable(editable)
        setRightArrow(editable,findViewById(R.id.tv_department_in))
        findViewById<LimitEditText>(R.id.et_pre_pay_total).editText.setEnabled(editable )
        findViewById<TextView>(R.id.tv_pay_apply).setEnabled(editable)
        findViewById<EditText>(R.id.et_pay_remark).setEnabled(editable)
        findViewById<LimitEditText>(R.id.et_loan_apply).setEnabled(editable)
        findViewById<LinearLayout>(R.id.ll_load_region).setEnabled(editable)
        findViewById<EditText>(R.id.et_loan_reason).setEnabled(editable)
        findViewById<TextView>(R.id.tv_common_pay_apply).setEnabled(editable)
        findViewById<EditText>(R.id.et_common_pay_digest).setEnabled(editable)
        findViewById<EditText>(R.id.et_common_pay_explain).setEnabled(editable)
        findViewById<EditText>(R.id.et_check_company).setEnabled(editable)
        findViewById<LinearLayout>(R.id.ll_check_plan_money).setEnabled(editable)
        findViewById<LimitEditText>(R.id.et_check_real_money).setEnabled(editable)
        findViewById<EditText>(R.id.et_check_use).setEnabled(editable)
        findViewById<LinearLayout>(R.id.ll_pay_type).setEnabled(editable)
        findViewById<TextView>(R.id.tv_add_receive_department).visibility =
            if (editable) View.VISIBLE else View.GONE
        //可编辑状态判断
        if (editable) {
            //编辑状态：借款申请金额最大值限制20000元；
            applyAmountLimitTo(findViewById(R.id.et_loan_apply),false,20000L)
        }
        // Runs after editability is applied; it also installs the watchers that keep the loan and
        // check numeric and capital labels in sync.
        bindClickListeners()
        // ccsq is tested before hysq and qtzc, so a name containing more than one of them takes
        // the ccsq path.
        if (applyName!!.contains(getString(R.string.ccsq))) {
            titleCallback?.onTitleChanged(getString(R.string.ccsq))
            fibType = 1
            // evectionInfoFragment is lateinit and is assigned only here, so buildFormParams' ccsq
            // branch depends on this path having run.
            evectionInfoFragment = EvectionInfoFragment.newInstance(applyType, apply)
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.fl, evectionInfoFragment, EvectionInfoFragment.TAG)
            transaction.commit()
            //出差申请隐藏支付事由
            findViewById<LinearLayout>(R.id.ll_pay_remark).visibility = View.GONE
            // For travel the planned total may be left empty (isCanEmpty true), and the hint marks
            // it as optional.
            applyAmountLimit(findViewById(R.id.et_pre_pay_total), true)
            findViewById<LimitEditText>(R.id.et_pre_pay_total).editText.hint="选填"
            //餐补加监听
            bindUppercaseWatcher(findViewById<LimitEditText>(R.id.et_food_pre_money).editText, null, findViewById(R.id.tv_food))
            //长补加监听
            bindUppercaseWatcher(findViewById<LimitEditText>(R.id.et_long_traffic_pre_money).editText, null, findViewById(R.id.tv_long_traffic))

            //市内加监听
            bindUppercaseWatcher(
                findViewById<LimitEditText>(R.id.et_city_traffic_pre_money).editText, null, findViewById(
                    R.id.tv_city_traffic))
            //住补加监听
            bindUppercaseWatcher( findViewById<LimitEditText>(R.id.et_stay_pre_money).editText, null, findViewById(R.id.tv_stay))
            //其他加监听
            bindUppercaseWatcher( findViewById<LimitEditText>(R.id.et_other_pre_money).editText, null, findViewById(R.id.tv_other))

            // TotalAmountWatcher is attached to the five numeric labels that the watchers above
            // write into.
            addAmountWatcher(findViewById(R.id.tv_food))
            addAmountWatcher(findViewById(R.id.tv_long_traffic))
            addAmountWatcher(findViewById(R.id.tv_city_traffic))
            addAmountWatcher(findViewById(R.id.tv_stay))
            addAmountWatcher(findViewById(R.id.tv_other))
            findViewById<LinearLayout>(R.id.ll_food).setOnClickListener(FoodToggleClick(this));
            findViewById<LinearLayout>(R.id.ll_long_traffic).setOnClickListener(LongTrafficToggleClick(this));
            findViewById<LinearLayout>(R.id.ll_city_traffic).setOnClickListener(CityTrafficToggleClick(this));
            findViewById<LinearLayout>(R.id.ll_stay).setOnClickListener(CityStayToggleClick(this));
            findViewById<LinearLayout>(R.id.ll_other).setOnClickListener(CityOtherToggleClick(this));

            // 设置餐补
            findViewById<TextView>(R.id.tv_food).text=apply.fipFoodAllowanceMoney
            findViewById<LimitEditText>(R.id.et_food_pre_money).setEditText(apply.fipFoodAllowanceMoney)
            findViewById<EditText>(R.id.et_food_remark).setText(apply.fipFoodAllowanceRemark)

            //设置长补
            findViewById<TextView>(R.id.tv_long_traffic).text=apply.fipLongDistanceMoney
            findViewById<LimitEditText>(R.id.et_long_traffic_pre_money).setEditText(apply.fipLongDistanceMoney)
            findViewById<EditText>(R.id.et_long_traffic_remark).setText(apply.fipLongDistanceRemark)

            // 设置市内
            findViewById<TextView>(R.id.tv_city_traffic).text=apply.fipCityTransportMoney
            findViewById<LimitEditText>(R.id.et_city_traffic_pre_money).setEditText(apply.fipCityTransportMoney)
            findViewById<EditText>(R.id.et_city_traffic_remark).setText(apply.fipCityTransportRemark)

            // 设置住宿
            findViewById<TextView>(R.id.tv_stay).text=apply.fipAccommodationMoney
            findViewById<LimitEditText>(R.id.et_stay_pre_money).setEditText(apply.fipAccommodationMoney)
            findViewById<EditText>(R.id.et_stay_remark).setText(apply.fipAccommodationRemark)

            // 设置其他
            findViewById<TextView>(R.id.tv_other).text=apply.fipOtherMoney
            findViewById<LimitEditText>(R.id.et_other_pre_money).setEditText(apply.fipOtherMoney)
            findViewById<EditText>(R.id.et_other_remark).setText(apply.fipOtherRemark)
            findViewById<LinearLayout>(R.id.ll_money_pre).visibility=View.VISIBLE
            findViewById<View>(R.id.v_money_pre).visibility=View.VISIBLE
            // The total is never typed by hand in this variant. The black text keeps the disabled
            // field readable.
            findViewById<LimitEditText>(R.id.et_pre_pay_total).editText.setEnabled(false)
            findViewById<LimitEditText>(R.id.et_pre_pay_total).editText.setTextColor(Color.BLACK)
            findViewById<LimitEditText>(R.id.et_food_pre_money).setEnabled(editable)
            findViewById<EditText>(R.id.et_food_remark).setEnabled(editable )
            findViewById<LimitEditText>(R.id.et_long_traffic_pre_money).setEnabled(editable)
            findViewById<EditText>(R.id.et_long_traffic_remark).setEnabled(editable )
            findViewById<LimitEditText>(R.id.et_city_traffic_pre_money).setEnabled(editable )
            findViewById<EditText>(R.id.et_city_traffic_remark).setEnabled(editable)
            findViewById<LimitEditText>(R.id.et_stay_pre_money).setEnabled(editable )
            findViewById<EditText>(R.id.et_stay_remark).setEnabled(editable )
            findViewById<LimitEditText>(R.id.et_other_pre_money).setEnabled(editable)
            findViewById<EditText>(R.id.et_other_remark).setEnabled(editable)

            // 设置出差预计出差的合计金额
            findViewById<LimitEditText>(R.id.et_pre_pay_total).editText.setText(apply.fibPlanSumPay ?:"")
        } else {
            // 会议申请
            if (applyName!!.contains(getString(R.string.hysq))) {

                // The hysq variant hides the inner-department row. The meeting fragment receives
                // departmentInfo instead, and buildFormParams later validates its nsDepartment.
                findViewById<LinearLayout>(R.id.ll_department_in).visibility = View.GONE
                titleCallback?.onTitleChanged(getString(R.string.hysq))
                fibType = 2
                // meetingInfoFragment is lateinit and is assigned only here, so buildFormParams'
                // hysq branch and getSelectedDepartment depend on this path.
                meetingInfoFragment = MeetingInfoFragment.newInstance(applyType, apply)
                val transaction = childFragmentManager.beginTransaction()
                transaction.add(R.id.fl, meetingInfoFragment, MeetingInfoFragment.TAG)
                transaction.commit()
                meetingInfoFragment.setNsDepartment(departmentInfo)
                applyAmountFilter(findViewById(R.id.et_pre_pay_total))
            } else if (applyName!!.contains(getString(R.string.qtzc))) {
                titleCallback?.onTitleChanged(getString(R.string.qtzc))
                // 支出
                fibType = 3
                // Only the qtzc variant shows the project, reason and pay-type rows and hides the
                // divider.
                findViewById<LinearLayout>(R.id.ll_project).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_pay_reason).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_divider).visibility = View.GONE
                // 支付类型选择
                findViewById<LinearLayout>(R.id.ll_pay_type).visibility = View.VISIBLE
                setRightArrow(editable, findViewById(R.id.tv_pay_type))
                // 支付限额
                applyAmountFilter(findViewById(R.id.et_pre_pay_total))
                // 支付类型
                findViewById<LinearLayout>(R.id.ll_pay_type).setOnClickListener(ApplyPayTypeClickListener(this))
                findViewById<LinearLayout>(R.id.ll_project).setOnClickListener(ApplyProjectClickListener(this))
                if (applyType == 0) {
                    // A new expense form starts with the first pay type, count 0.
                    payType= payTypeList[0]
                    isEdit = true
                } else {
                    findViewById<TextView>(R.id.tv_pay_type).text= apply.fibPayType
                    findViewById<TextView>(R.id.tv_number).text= apply.fibProjectCode
                    findViewById<TextView>(R.id.tv_program_name).text= apply.fibProjectName
                    findViewById<EditText>(R.id.et_pay_reason).setText(apply.fibReason)
                    val payType= Department()
                    payType.setSFD_Name( apply.fibPayType)
                    // Any fibPayType other than "日常", including null, maps to count 1.
                    payType.count = if("日常" == apply.fibPayType) 0 else 1
                    this.payType= payType
                    isEdit = apply.isBeginFalg
                }
                // Recomputed from this branch's isEdit; it controls the project row and the reason
                // field separately from the general editable flag.
                val isPayTypeEdit = DepartmentUtils.isEditable(applyType,isEdit)
                setRightArrow(isPayTypeEdit, findViewById(R.id.tv_number))
                findViewById<LinearLayout>(R.id.ll_project).setEnabled(isPayTypeEdit)
                findViewById<EditText>(R.id.et_pay_reason).setEnabled(isPayTypeEdit)
            }


        }
        // The row's enabled state follows editable even when the row itself is hidden.
        findViewById<LinearLayout>(R.id.ll_department_in).setEnabled(editable)

        znDepartmentModel = DepartmentLoader(activity)
        // Asynchronous: the loaded list arrives later through onDepartmentLoaded. The shared
        // preference key "SFU_Department" selects what to load.
        znDepartmentModel.loadDepartments(this, App.sp.getString("SFU_Department"))

        // 点击选择内设部门
        findViewById<LinearLayout>(R.id.ll_department_in).setOnClickListener(InnerDepartmentClickListener(this))


    }

    // 从根视图中查找控件
    fun <T : View> findViewById(id: Int): T {
        // view!! means this only works between onCreateView and onDestroyView; calling
        // buildFormParams or getTitleBar at any other time throws.
        return view!!.findViewById(id)
    }

    fun setOnTitleCallback(onTitleCallback: OnTitleCallback) {
        titleCallback = onTitleCallback
    }

    private fun applyAmountFilter(moneyEditText: LimitEditText) {
        // Shortcut for the common case where an empty amount is not allowed.
        applyAmountLimit(moneyEditText, false)
    }

    private fun applyAmountLimit(
        moneyEditText: LimitEditText,
        isCanEmpty: Boolean
    ) {
        // Example: with applyName containing qtzc, the cap passed on is 99990000; for every other
        // variant it is 1000000.
        var maxVal = 1000000L
        if (applyName!!.contains(getString(R.string.qtzc))) {
            maxVal = 99990000
        }
        applyAmountLimitTo(moneyEditText, isCanEmpty, maxVal)
    }

    private fun applyAmountLimitTo(
        moneyEditText: LimitEditText,
        isCanEmpty: Boolean,
        maxVal: Long
    ) {
        // Assigning a new array replaces any filters already on the field, so the last call for a
        // field decides its cap.
        moneyEditText.editText.filters = arrayOf(
            DecimalRangeFilter(
                0L,
                maxVal,
                2,
                isCanEmpty,
                LimitInputCallback(moneyEditText, maxVal)
            )
        )
        // Each limited field also gets a LimitFocusListener built around the same LimitEditText.
        moneyEditText.editText.onFocusChangeListener = LimitFocusListener(moneyEditText)
    }

    private fun bindClickListeners() {
        // Each listener receives this fragment, through which it can reach the public fields and
        // methods such as department, region, payType and recalculateTotal.
        findViewById<TextView>(R.id.tv_add_receive_department).setOnClickListener(AddItemClickListener(this))
        findViewById<LinearLayout>(R.id.ll_department).setOnClickListener(ApplyDepartmentClickListener(this))
        findViewById<LinearLayout>(R.id.ll_load_region).setOnClickListener(RegionClickListener(this))
        findViewById<LinearLayout>(R.id.ll_check_plan_money).setOnClickListener(ApplyPeopleClickListener(this))
        bindUppercaseWatcher(findViewById<LimitEditText>(R.id.et_loan_apply).editText, findViewById(R.id.tv_loan_apply_uppercase), findViewById(R.id.tv_loan_apply))
        bindUppercaseWatcher(findViewById<LimitEditText>(R.id.et_check_real_money).editText, findViewById(R.id.tv_check_uppercase), findViewById(R.id.tv_check_receive))
        // ApplyAmountWatcher watches the three section totals; tv_common_pay_apply among them is
        // written by recalculateTotal.
        addTextChangeListener(findViewById(R.id.tv_loan_apply))
        addTextChangeListener(findViewById(R.id.tv_common_pay_apply))
        addTextChangeListener(findViewById(R.id.tv_check_receive))
        findViewById<LinearLayout>(R.id.ll_loan_apply).setOnClickListener(LoanContentToggleListener(this))
        findViewById<LinearLayout>(R.id.ll_common_pay_apply).setOnClickListener(CommonPayToggleListener(this))
        findViewById<LinearLayout>(R.id.ll_check_receive).setOnClickListener(CheckReceiveClickListener(this))
    }

    @SuppressLint("SetTextI18n")
    private fun initRecyclerView() {
        // Only a new form starts with one blank payee row; edits rely on replaceData with the
        // stored subTable.
        if (applyType == 0) {
            payeeList.add(Skdw())
        }
        val layoutManager = LinearLayoutManager(getActivity()) //创建布局管理
        layoutManager.setOrientation(RecyclerView.VERTICAL) //设置为垂直布局，这也是默认的
        // The adapter is built on payeeList, which recalculateTotal and buildFormParams iterate
        // later.
        departmentAdapter = SkdwAdapter(R.layout.item_receive_department, payeeList)
        departmentAdapter.setCategory(applyName)
        findViewById<RecyclerView>(R.id.rv_receive_department).setLayoutManager(layoutManager)
        findViewById<RecyclerView>(R.id.rv_receive_department).setAdapter(departmentAdapter) //设置Adapter

        findViewById<RecyclerView>(R.id.rv_receive_department).addItemDecoration(DividerItemDecoration())
        // Child clicks and amount changes in payee rows are routed back to this fragment through
        // listener objects that hold it.
        departmentAdapter.setOnItemChildClickListener(AttendItemChildClickListener(this))
        departmentAdapter.setAmountChangedListener(ApplySkdwListener(this))
    }

    /**
     * Sums each payee's applyMoney as BigDecimal, counting empty as 0. Example: "100.50" and ""
     * give 100.50, shown as "100.50元". The label keeps the suffix, which stripYuanSuffix removes
     * on submit.
     */
    fun recalculateTotal() {
        // Reset on every call so that repeated recalculations do not pile up.
        totalPrice = BigDecimal("0")
        var i = 0
        val payeeListLength = payeeList.size
        while (i < payeeListLength) {
            val skdw = payeeList[i]
            var apply_money = skdw.applyMoney
            apply_money = if (TextUtils.isEmpty(apply_money)) "0" else apply_money
            totalPrice = totalPrice.add(BigDecimal(apply_money))
            i++
        }
        findViewById<TextView>(R.id.tv_common_pay_apply).setText(totalPrice.toString() + "元")
    }

    /**
     * Defaults to Region(), the same value chosen for "境内"; buildFormParams sends its num as
     * FIP_BorrowRegion.
     */
    var region: Region = Region()
    /**
     * Inner department from the user info or the stored record; replaced later by whatever
     * listener picks a new one.
     */
    var departmentInfo: Department = Department()

    /**
     * The hysq variant keeps its department in the meeting fragment, so this reads
     * meetingInfoFragment.department there and this.department for the other variants.
     */
    fun getSelectedDepartment(): Department {
        return if (applyName!!.contains(getString(R.string.hysq))) meetingInfoFragment.department else this.department
    }

    // 申请类型,是支出申请中的日常还是非日常
    var payType: Department = Department()
    /**
     * Filled in onViewCreated from expenseTypes.
     */
    var payTypeList=ArrayList<Department>()
    /**
     * Holds the last capital string produced by formatAmount; zero amounts write "零元" straight to
     * the view without updating it.
     */
    private var upperCaseAmount: String? = null
    private var totalPrice: BigDecimal = BigDecimal("0")
    /**
     * Starts as an empty REvectionApply, so new-form code that reads apply fields gets its
     * defaults instead of crashing on a missing value.
     */
    private var apply: REvectionApply = REvectionApply()
    private val payeeList = ArrayList<Skdw>()
    /**
     * Built from the current text of the name and date labels, so it needs the view to exist.
     */
    override fun getTitleBar(): SimpleTitle {
        val title = SimpleTitle()
        title.qdr = findViewById<TextView>(R.id.tv_name).text.toString()
        title.sqrq= findViewById<TextView>(R.id.tv_date).text.toString()
        title.name= applyName
        return title
    }
    lateinit var departmentAdapter: SkdwAdapter
    private lateinit var evectionInfoFragment: EvectionInfoFragment
    private lateinit var meetingInfoFragment: MeetingInfoFragment

    /**
     * Collects every field into a QTravelApply and a KeyValue list in a fixed order: "name", then
     * the variant's fields, then the shared fields, payee rows, check section and fixed keys. Any
     * failed check shows a toast and returns null, so callers must treat null as "not ready".
     */
    fun  buildFormParams(): ArrayList<KeyValue>? {

        val params = ArrayList<KeyValue>()
        val qApply = QTravelApply()
        qApply.fibUser= App.sp.getString("SFU_ID")
        qApply.fibAddDate= findViewById<TextView>(R.id.tv_date).text.toString()
        qApply.fibUserName= App.sp.getString("SFU_Name")
        // Sends the inner department id from departmentInfo, while fibDepartment takes the
        // selected department's SFD_ID.
        qApply.setFIBInDepartment(departmentInfo.getSFD_ID())
        qApply.fibDepartment=  department.SFD_ID
        // "name" is always the first parameter whenever applyName is non-null.
        applyName?.let { params.add(KeyValue("name", it)) }
           if (applyName!!.contains(getString(R.string.ccsq))) {
               //   出差申请名称相关表单赋值:   ---------
               if (evectionInfoFragment.fillTravelApply(qApply) == null) {
                   return null
               }
               params.add(KeyValue("FIB_BussinessType", qApply.fibBussinessType))

               params.add(KeyValue("FIB_StartDate", qApply.fibStartDate))
               params.add(KeyValue("FIB_EndDate", qApply.fibEndDate))
               params.add(KeyValue("FIB_People", qApply.fibPeople))
               params.add(KeyValue("FIB_Citys", qApply.fibCitys))
               params.add(KeyValue("FIB_Department", qApply.fibDepartment))
               // Returns true only when the department needs an inner department and none is
               // selected. Otherwise it may append FIB_InDepartment and lets the method continue.
               if (this.checkInDepartment(params, departmentInfo.getSFD_ID(), findViewById<TextView>(R.id.tv_department).text.toString(),)) return null

               // The labels show amounts with a trailing "元"; stripping it leaves "120" for
               // "120元", or "" for an empty label.
               qApply.fipFoodAllowanceMoney =this.stripYuanSuffix(findViewById<TextView>(R.id.tv_food).text.toString())
               qApply.fipFoodAllowanceRemark= findViewById<EditText>(R.id.et_food_remark).text.toString().trim()

               qApply.fipLongDistanceMoney = this.stripYuanSuffix(findViewById<TextView>(R.id.tv_long_traffic).text.toString())
               qApply.fipLongDistanceRemark= findViewById<EditText>(R.id.et_long_traffic_remark).text.toString().trim()

               qApply.fipCityTransportMoney = stripYuanSuffix(findViewById<TextView>(R.id.tv_city_traffic).text.toString())
               qApply.fipCityTransportRemark= findViewById<EditText>(R.id.et_city_traffic_remark).text.toString().trim()

               qApply.fipAccommodationMoney = stripYuanSuffix(findViewById<TextView>(R.id.tv_stay).text.toString())
               qApply.fipAccommodationRemark= findViewById<EditText>(R.id.et_stay_remark).text.toString().trim()

               qApply.fipOtherMoney =stripYuanSuffix(findViewById<TextView>(R.id.tv_other).text.toString())
               qApply.fipOtherRemark = findViewById<EditText>(R.id.et_other_remark).text.toString().trim()

               //如果非空，则需要校验备注栏;
               if (!TextUtils.isEmpty(qApply.fipFoodAllowanceMoney ) && qApply.fipFoodAllowanceMoney.toDouble() > 0 && TextUtils.isEmpty(
                       qApply.fipFoodAllowanceRemark)) {
                   ToastUtils.showLong("请填写伙补及公杂备注")
                   return null
               }
               if (!TextUtils.isEmpty(qApply.fipLongDistanceMoney) && qApply.fipLongDistanceMoney.toDouble() > 0 && TextUtils.isEmpty(
                       qApply.fipLongDistanceRemark)) {
                   ToastUtils.showLong("请填写长途交通费备注")
                   return null
               }
               if (!TextUtils.isEmpty(qApply.fipOtherMoney) && qApply.fipOtherMoney.toDouble() > 0 &&  TextUtils.isEmpty(qApply.fipOtherRemark)) {
                   ToastUtils.showLong("请填写其他费用备注")
                   return null
               }
               params.add(KeyValue("FIP_FoodAllowanceMoney", qApply.fipFoodAllowanceMoney))
               params.add(KeyValue("FIP_FoodAllowanceRemark", qApply.fipFoodAllowanceRemark))
               params.add(KeyValue("FIP_LongDistanceMoney", qApply.fipLongDistanceMoney))
               params.add(KeyValue("FIP_LongDistanceRemark", qApply.fipLongDistanceRemark))
               params.add(KeyValue("FIP_CityTransportMoney", qApply.fipCityTransportMoney))
               params.add(KeyValue("FIP_CityTransportRemark", qApply.fipCityTransportRemark))
               params.add(KeyValue("FIP_AccommodationMoney", qApply.fipAccommodationMoney))
               params.add(KeyValue("FIP_AccommodationRemark", qApply.fipAccommodationRemark))
               params.add(KeyValue("FIP_OtherMoney", qApply.fipOtherMoney))
               params.add(KeyValue("FIP_OtherRemark", qApply.fipOtherRemark))
               //   -------出差申请          ------
           } else if (applyName!!.contains(getString(R.string.hysq))) {
               //会议申请
               if (meetingInfoFragment.fillTravelApply(qApply) == null) {
                   return null
               }
               params.add(KeyValue("FIB_MeetingDate", qApply.fibMeetingDate))
               params.add(KeyValue("FIB_MeetingPlace", qApply.fibMeetingPlace))
               params.add(KeyValue("FIB_PeopleNums", qApply.fibPeopleNums))
               params.add(KeyValue("FIB_People", qApply.fibPeople))

               params.add(
                   KeyValue(
                       "FIB_Department",
                       meetingInfoFragment.department.SFD_ID
                   )
               )
               // Sends whatever qApply.fibDepartment holds after the meeting fragment has filled
               // qApply.
               params.add(KeyValue("SFD_Name", qApply.fibDepartment))

               // The meeting variant checks the inner department from the meeting fragment's
               // nsDepartment and department name, not from this fragment's fields.
               if (this.checkInDepartment(
                       params, meetingInfoFragment.nsDepartment.SFD_ID, meetingInfoFragment.department.SFD_Name,
                   ))return null

           } else if (applyName!!.contains(getString(R.string.qtzc))) {

               // 支出
               qApply.fibProjectCode= findViewById<TextView>(R.id.tv_number).text.toString()
               qApply.fibProjectName= findViewById<TextView>(R.id.tv_program_name).text.toString()
               qApply.fibReason= findViewById<EditText>(R.id.et_pay_reason).text.toString()
               if (TextUtils.isEmpty(qApply.fibReason)) {
                   ToastUtils.showLong("请填写支出事由")
                   return null
               }
               val  num= findViewById<LimitEditText>(R.id.et_pre_pay_total).editText.text.toString()
               val pre_money= stripYuanSuffix(  num)
               // Any pay type other than "日常" needs an advance above 0.009. For example, "0.01"
               // passes, while "" or "0" is rejected.
               if ((findViewById<TextView>(R.id.tv_pay_type).text.toString() != "日常") && (pre_money.isEmpty() || pre_money.toDouble() <= 0.009)) {
                   ToastUtils.showLong("申请预支不能为空")
                   return null
               }

               // 数据封装
               params.add(KeyValue("FIB_PayType",  payType.SFD_Name ))
               params.add(KeyValue("FIB_Department", qApply.fibDepartment))
               if (this.checkInDepartment(params, departmentInfo.getSFD_ID(), findViewById<TextView>(R.id.tv_department).text.toString(),)) return null
           }
        //公共部分参数赋值
        val s =  findViewById<LimitEditText>(R.id.et_pre_pay_total).editText.text.toString()
        // Shared fields below run for every variant. The amounts come from labels with "元"
        // stripped, and the capital amounts are the label texts as shown.
        qApply.fibPlanSumPay = this.stripYuanSuffix(s)
        qApply.fibApplyPay = this.stripYuanSuffix(findViewById<TextView>(R.id.tv_pay_apply).text.toString())
        qApply.fibRemark= findViewById<EditText>(R.id.et_pay_remark).text.toString()
        qApply.fipBorrowApplyMoney = this.stripYuanSuffix(findViewById<TextView>(R.id.tv_loan_apply).text.toString())
        qApply.fipBorrowRegion = region.num
        qApply.fipBorrowMoneyCapital= findViewById<TextView>(R.id.tv_loan_apply_uppercase).text.toString()
        qApply.fipBorrowReason= findViewById<EditText>(R.id.et_loan_reason).text.toString().trim()
        qApply.fipCommonPayMoney = stripYuanSuffix(findViewById<TextView>(R.id.tv_common_pay_apply).text.toString())
        qApply.fipCommonPayPurpose = findViewById<EditText>(R.id.et_common_pay_digest).text.toString().trim()
        qApply.fipCommonPayExplain= findViewById<EditText>(R.id.et_common_pay_explain).text.toString()
        qApply.setSubTable(payeeList)
        qApply.fipCheckGetReceiveCompany= findViewById<EditText>(R.id.et_check_company).text.toString().trim()
        val planText =  findViewById<TextView>(R.id.tv_check_plan_money).text.toString().trim()

        if (!TextUtils.isEmpty(planText)) {
            // The chosen option's text is turned into its position in AppConstants.budgetRanges,
            // and that number is sent as a string.
            qApply.fipCheckGetExpectMoney = AppConstants.indexOfOption(planText, AppConstants.budgetRanges).toString();
        }
        qApply.fipCheckGetMoney= findViewById<LimitEditText>(R.id.et_check_real_money).editText.text.toString()
        qApply.fipCheckGetMoneyCapital= findViewById<TextView>(R.id.tv_check_uppercase).text.toString()
        qApply.fipCheckGetPurpose= findViewById<EditText>(R.id.et_check_use).text.toString().trim()

            // 公共参数校验 ------

            if ((  applyName!!.contains(getString(R.string.hysq)) || applyName!!.contains(getString(R.string.qtzc))  ) && TextUtils.isEmpty(qApply.fibPlanSumPay)) {
                ToastUtils.showLong("请填写预计支出合计")
                return null
            }
            // Outside qtzc, a total above 1000000 is rejected; for example, "1000000.01" fails.
            // Unparsable text counts as 0.
            if (!applyName!!.contains(getString(R.string.qtzc)) && !TextUtils.isEmpty(qApply.fibPlanSumPay) && (qApply.fibPlanSumPay
                    .toDoubleOrNull() ?: 0.0) > 1000000) {
                ToastUtils.showLong("预计支出合计不能大于100万")
                return null
            }
            val et_loan_apply_money: EditText = findViewById<LimitEditText>(R.id.et_loan_apply).editText
            //借款相关任意项有录入，都必需全部填写项;
            if (!TextUtils.isEmpty(et_loan_apply_money.text.toString().trim()) || !TextUtils.isEmpty(
                    findViewById<EditText>(R.id.et_loan_reason).text.toString().trim()
                ) || !TextUtils.isEmpty(findViewById<TextView>(R.id.tv_load_region).text.toString())
            ) {
                //借款申请
                if (TextUtils.isEmpty(qApply.fipBorrowApplyMoney)) {
                    ToastUtils.showLong("请填写申请金额")
                    return null
                }
                if (TextUtils.isEmpty(qApply.fipBorrowReason)) {
                    ToastUtils.showLong("请填写借款用途/原因")
                    return null
                }
                if (TextUtils.isEmpty( (findViewById<TextView>(R.id.tv_load_region)).text.toString())) {
                    ToastUtils.showLong("请选择借款地域")
                    return null
                }
            }
            //收款单位明细校验
            for (i in payeeList.indices) {
                val skdw = payeeList[i]
                //录入了其它情况；
                if (!TextUtils.isEmpty(skdw.payeeOrg) || !TextUtils.isEmpty(skdw.bank) || !TextUtils
                        .isEmpty(skdw.account) || !TextUtils.isEmpty(skdw.applyMoney) || !TextUtils
                        .isEmpty( (findViewById<EditText>(R.id.et_common_pay_digest)).text.toString().trim())
                ) {
                    // An empty amount or one of at least 1e-7 triggers the required-field checks;
                    // an explicit "0" skips them. For example, a row with only an account and
                    // amount "0" passes.
                    if (TextUtils.isEmpty(skdw.applyMoney) || skdw.applyMoney.toDouble() >= 1e-7){
                        if (TextUtils.isEmpty(qApply.fipCommonPayPurpose)) {
                            ToastUtils.showLong("请填写摘要或用途")
                            return null
                        }
                        if (TextUtils.isEmpty(skdw.payeeOrg)) {
                            ToastUtils.showShort("请填写单位名称")
                            return null
                        }
                        if (TextUtils.isEmpty(skdw.bank)) {
                            ToastUtils.showShort("请填写开户银行")
                            return null
                        }
                        if (TextUtils.isEmpty(skdw.account)) {
                            ToastUtils.showShort("请填写银行账号")
                            return null
                        }
                        if (TextUtils.isEmpty(skdw.applyMoney)) {
                            ToastUtils.showShort("请填写付款金额")
                            return null
                        }

                    }


                }


                // The same SubTable[] keys repeat once per payee, so the server has to rely on
                // their order to rebuild the rows.
                params.add(KeyValue("SubTable[][FIA_Account]", skdw.account))
                params.add(KeyValue("SubTable[][FIA_Bank]", skdw.bank))
                params.add(KeyValue("SubTable[][FIA_CompanyName]", skdw.payeeOrg))
                params.add(KeyValue("SubTable[][FIA_Money]", skdw.applyMoney))
                params.add(KeyValue("SubTable[][FIA_Remark]", skdw.postscript))
                params.add(KeyValue("SubTable[][FIA_SiteNum]", skdw.siteNum))
            }
            //支票领用报销相关录入了任意项，必填项
            if (!TextUtils
                    .isEmpty(findViewById<EditText>(R.id.et_check_company).getText().toString().trim()) || !TextUtils
                    .isEmpty(
                        findViewById<TextView>( R.id.tv_check_plan_money).getText().toString().trim()) || !TextUtils
                    .isEmpty(
                        (findViewById<LimitEditText>( R.id.et_check_real_money)).editText.text.toString().trim()) || !TextUtils
                    .isEmpty(findViewById<EditText>( R.id.et_check_use).text.toString().trim())
            ) {
                if (TextUtils.isEmpty(qApply.fipCheckGetReceiveCompany)) {
                    ToastUtils.showLong("请填写收款单位")
                    return null
                }
                if (TextUtils.isEmpty(qApply.fipCheckGetExpectMoney)) {
                    ToastUtils.showLong("请选择支票预计金额")
                    return null
                }
                if (TextUtils.isEmpty(qApply.fipCheckGetMoney)) {
                    ToastUtils.showLong("请填写支票领用实际金额")
                    return null
                }
                if (TextUtils.isEmpty(qApply.fipCheckGetPurpose)) {
                    ToastUtils.showLong("请填写支票领用用途")
                    return null
                }
            }
            //申请预支金额不能大于预支付;

            if (!TextUtils.isEmpty(qApply.fibApplyPay.trim()) && !TextUtils.isEmpty(qApply.fibPlanSumPay.trim()) && qApply.fibApplyPay.toDouble() > (qApply.fibPlanSumPay.toDoubleOrNull() ?: 0.0)) {
                ToastUtils.showShort("申请预支金额不能大于预计支出合计金额")
                return null
            }
            // 公共参数校验 ------END----

            //公共部分参数赋值
            if (applyType != 0) {
                params.add(KeyValue("FIB_ID", (apply.fibid)))
            }
            // The fixed "do" action and FIB_Type (1, 2 or 3, or 0 when no variant matched) follow
            // the validated fields.
            params.add(KeyValue("do", "BussinessApplication"))
            params.add(KeyValue("FIB_Type", fibType.toString()))
            params.add(KeyValue("FIB_User", qApply.fibUser))
            params.add(KeyValue("SFU_Name", qApply.fibUserName))
            params.add(KeyValue("FIB_AddDate", qApply.fibAddDate))
            params.add(KeyValue("FIB_NO", qApply.fibno))
            params.add(KeyValue("FIB_Reason", qApply.fibReason))
            params.add(KeyValue("FIB_ProjectCode", qApply.fibProjectCode))
            params.add(KeyValue("FIB_ProjectName", qApply.fibProjectName))
            params.add(KeyValue("FIB_PlanSumPay", qApply.fibPlanSumPay))
            params.add(KeyValue("FIB_ApplyPay", qApply.fibApplyPay))
            params.add(KeyValue("FIB_Remark", qApply.fibRemark))
            params.add(KeyValue("FIP_BorrowReason", qApply.fipBorrowReason))
            params.add(KeyValue("FIP_BorrowApplyMoney", qApply.fipBorrowApplyMoney))
            // region.num is converted to a string because KeyValue takes text here.
            params.add(KeyValue("FIP_BorrowRegion", qApply.fipBorrowRegion.toString()))
            params.add(
                KeyValue(
                    "FIP_BorrowMoneyCapital",
                    qApply.fipBorrowMoneyCapital
                )
            )
            params.add(KeyValue("FIP_CommonPayMoney", qApply.fipCommonPayMoney))
            params.add(KeyValue("FIP_CommonPayPurpose", qApply.fipCommonPayPurpose))
            params.add(KeyValue("FIP_CommonPayExplain", qApply.fipCommonPayExplain))
            params.add(
                KeyValue(
                    "FIP_CheckGetPurpose",
                    qApply.fipCheckGetPurpose
                )
            )
            params.add(
                KeyValue("FIP_CheckGetReceiveCompany", qApply.fipCheckGetReceiveCompany)
            )
            params.add(KeyValue("FIP_CheckGetMoney", qApply.fipCheckGetMoney))
            params.add(
                KeyValue("FIP_CheckGetMoneyCapital", qApply.fipCheckGetMoneyCapital)
            )
            params.add(
                KeyValue(
                    "FIP_CheckGetExpectMoney",
                    qApply.fipCheckGetExpectMoney
                )
            )

        return params
    }

    private fun addTextChangeListener(totalMoneyText: TextView) {
        // Each call adds a new watcher object that holds this fragment; nothing here removes it.
        totalMoneyText.addTextChangedListener(ApplyAmountWatcher(this))
    }

    private fun addAmountWatcher(moneyText: TextView) {
        moneyText.addTextChangedListener(TotalAmountWatcher(this))
    }

    // 更新部门显示并记录所选部门
    private fun updateDepartmentDisplay(departmentName: String) {
        // The inner-department row is shown only for departments AppConstants.isConsultDept
        // accepts, and this runs again on each department change.
        findViewById<LinearLayout>(R.id.ll_department_in).visibility = if (AppConstants.isConsultDept(departmentName) ) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_department).text= departmentName
        // 找出departmentId
        val departments: List<Department> = DepartmentUtils.getDepartments()
        // The id is looked up by name in DepartmentUtils' list; the same name drives
        // checkInDepartment on submit.
        department.SFD_ID = DepartmentUtils.getDepartmentId(departmentName, departments)
        department.SFD_Name = departmentName
        // count ends as the index of the last entry whose name matches; if none match, count keeps
        // its previous value.
        for (dept in departments) {
            if (dept.getSFD_Name() == department.getSFD_Name()) {
                department.count = departments.indexOf(dept)
            }
        }
    }

    /**
     * Filled by updateDepartmentDisplay and sent as FIB_Department for the travel and expense
     * variants.
     */
    var department: Department = Department()

    // 根据名称数组创建选项列表
    fun createDepartments(titles: Array<String>): List<Department> {
        val list = ArrayList<Department>()
        var i = 0
        val labelsLength = titles.size
        while (i < labelsLength) {
            val fee = Department()
            fee.setSFD_Name( titles[i])
            fee.count = i
            list.add(fee)
            ++i
        }
        return list
    }

    private fun bindUppercaseWatcher(
        amountEditText: EditText,
        cnTextView: TextView?,
        numTextView: TextView
    ) {
        // Links one amount input to its numeric label and, when given, its capital label through
        // an ApplyTotalWatcher.
        amountEditText.addTextChangedListener(ApplyTotalWatcher(this, numTextView, cnTextView))
    }

    /**
     * A non-empty amount gets a "元" suffix and, if cnTextView exists, a capital form, where zero
     * becomes "零元". An empty amount clears both views. The amount must parse as a double whenever
     * cnTextView is given.
     */
    fun formatAmount(amount: String, numTextView: TextView, cnTextView: TextView?) {
        if (!TextUtils.isEmpty(amount)) {
            numTextView.text = "${amount}元"
            if (cnTextView != null) {
                val vNum = java.lang.Double.valueOf(amount) * 1.0
                if (vNum == 0.0) {
                    cnTextView.text = "零元"
                } else {
                    upperCaseAmount = MoneyUtils.toCapital(vNum)
                    cnTextView.text = upperCaseAmount
                }
            }
        } else {
            numTextView.text = ""
            cnTextView?.text= ""
        }
    }

    // 校验内设部门
    private fun checkInDepartment(
        params: ArrayList<KeyValue>,
        id: String?,
        departName: String?
    ): Boolean {
        // Acts only on editable forms whose department AppConstants.isConsultDept accepts. A
        // branch department without an inner-department id returns true so that the caller stops;
        // otherwise the id is appended and false is returned.
        if (editable && AppConstants.isConsultDept(departName )) {
            if (   AppConstants.isBranchDept(departName)  && id.isNullOrEmpty()) {
                ToastUtils.showLong("请选择内设部门")
                return true
            }
            params.add(KeyValue("FIB_InDepartment", id))
        }
        return false
    }

    // 去除元
    private fun stripYuanSuffix(input: String): String {
        return if (input.contains("元")) input.substringBefore("元", "0") else input
    }

    // 定义接口
    interface OnTitleCallback {
        fun onTitleChanged(title:String)
    }

    companion object {
        /**
         * Resolved once, when the companion is first initialized, from the stack frame at index 1
         * of the thread running that initialization.
         */
        private val className = Thread.currentThread().stackTrace[1].className
        fun getClassName(): String {
            return className
        }

        /**
         * The bundle keys "name", "json" and "liuCtype" must match the ones onAttach reads;
         * liuType 0 creates a new form.
         */
        fun newInstance(str: String ,json: String? ,liuType:Int): ApplyFragment {
            val applyFragment = ApplyFragment()
            val bundle = Bundle()
            bundle.putString("name", str)
            bundle.putString( "json",json)
            bundle.putInt("liuCtype",liuType)
            applyFragment.arguments = bundle
            return applyFragment
        }
    }

}
