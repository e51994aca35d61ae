/*
 * Screen where a user fills in and submits a check application. onCreate loads stored preferences
 * and the department list, and initView fills the title, date, applicant and attachment grid.
 * onViewClicked opens one shared picker for department, type and expected amount, and opens the
 * file browser with request 100. On submit it checks five inputs, builds a QCheckApply and starts
 * WorkSubmitActivity with request 102. onActivityResult appends returned files or closes the page.
 * The select, watcher and delete listeners receive this activity and can reach its package-visible
 * fields such as currentDept and attachments.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.fileexplore.activity.FilesActivity;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.presenter.DepartmentPresenter;
import com.brirerel.huejieoa.adapter.AttachmentAdapter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Department;
import com.brirerel.huejieoa.bean.QCheckApply;
import com.brirerel.library.view.AllShowGridView;

import app.constant.AppConstants;
import app.http.JsonUtils;
import app.common.util.AppUtils2;
import app.common.util.DecimalRangeFilter;
import app.common.util.DepartmentUtils;
import app.common.util.PermissionHelper;
import app.model.InfoBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BillApplyActivity extends BaseActivity {

    /**
     * This class's own name. It is also the action that closes the page.
     */
    public static final String className = BillApplyActivity.class.getName();

    /**
     * One picker serves all three choices; each bindList call passes the list to show and a
     * listener that handles the selection.
     */
    private DepartmentPresenter optionPicker;

    /**
     * True only when the stored SFU_Department equals the fixed id compared in onCreate; sent to
     * WorkSubmitActivity as isZNcomp.
     */
    private boolean isZnCompany;

    /**
     * 发起人名字
     */
    private String initiatorName;

    /**
     * 支票申请数据
     */
    private QCheckApply checkApply;

    private String dataId;

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.tv_sqbm)
    TextView tv_sqbm;

    @Bind(R.id.tv_sqr)
    TextView tv_sqr;

    @Bind(R.id.tv_sqrq)
    TextView tv_sqrq;

    @Bind(R.id.tv_zplb)
    TextView tvZplb;

    @Bind(R.id.tv_yjje)
    TextView tvYjje;

    @Bind(R.id.tv_real_money)
    EditText tvRealMoney;

    @Bind(R.id.tv_real_cap)
    TextView tvRealCap;

    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    @Bind(R.id.tv_area)
    EditText tvArea;

    @Bind(R.id.tv_yongtu)
    EditText tvYongtu;

    @Bind(R.id.gv_fujian)
    AllShowGridView gv_fujian;

    /**
     * 系统所有部门，申请人部门选择
     */
    private List<Department> departments = new ArrayList<>();

    /**
     * 申请人所在部门
     */
    Department applicantDept = new Department();
    /**
     * Read in the tv_yjje case: its name picks which amount list is offered. It starts as an empty
     * Department with no name.
     */
    Department currentDept = new Department();

    /**
     * 附件集合
     */
    ArrayList<InfoBean> attachments = new ArrayList<InfoBean>();
    /**
     * Wraps the same attachments list, so the grid shows list changes after notifyDataSetChanged.
     */
    AttachmentAdapter attachmentAdapter;

    /**
     * 流程ID
     */
    private String mflId = "";

    /**
     * Closes the page only when the broadcast action equals className; any other action is
     * ignored.
     */
    @Override
    protected void onActionReceived(String action) {
        if (className.equals(action)) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            // 流程提交返回，关闭页面
            if (requestCode == 102) {
                // 102 is the code startCheckApply uses, so a completed submit also closes this
                // form.
                finish();
            } else if (requestCode == 100) {
                if (data != null) {
                    // 100 is the FilesActivity request; the picked files arrive as a serializable
                    // list under "files".
                    List<InfoBean> files = (List<InfoBean>) data
                            .getSerializableExtra("files");
                    // Appends rather than replaces, so files from several picks build up in one
                    // list.
                    attachments.addAll(files);
                    attachmentAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_apply);
        // Must follow setContentView, because binding looks up views in the layout that was just
        // set.
        ButterKnife.bind(this);
        // The empty-string default means a missing stored department gives false.
        isZnCompany = App.sp.getString("SFU_Department", "").equals("SFD20091121001");
        // Loaded before initView, which looks up the applicant's department id by name in this
        // list.
        departments = DepartmentUtils.getDepartments();
        initView();
        // Created after initView; the clicks that use it can only arrive once the screen is shown.
        optionPicker = new DepartmentPresenter(this);
    }

    private void initView() {
        tv_title.setText("支票申请");
        // DecimalRangeFilter with bounds 0 and 1000000 limits what can be typed into the
        // actual-amount field.
        tvRealMoney.setFilters(new InputFilter[]{new DecimalRangeFilter(0L, 1000000L)});
        // BillApplyMoneyWatcher gets this activity and sees every change to the amount text.
        tvRealMoney.addTextChangedListener(new BillApplyMoneyWatcher(this));
        tv_sqrq.setText(AppUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"));
        // The name comes from stored SFD_Name, and the id is matched by that name in departments.
        String departmentName = App.sp.getString("SFD_Name");
        applicantDept.setSFD_Name(departmentName);
        applicantDept.setSFD_ID(DepartmentUtils.getDepartmentId(departmentName, departments));
        tv_sqbm.setText(applicantDept.getSFD_Name());
        try {
            // userInfo defaults to "{}" so a missing entry still parses. If the stored JSON is
            // malformed, the error is only logged and tv_sqr is left unset.
            initiatorName = JsonUtils.getString(new JSONObject(App.sp.getString("userInfo", "{}")), "SFU_Name");
            tv_sqr.setText(initiatorName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        attachmentAdapter = new AttachmentAdapter(this, attachments);
        gv_fujian.setAdapter(attachmentAdapter);
        // The delete listener is handed this activity, so removals can act on the shared
        // attachments list.
        attachmentAdapter.setDeleteListener(new BillApplyDeleteListener(this));
    }

    @OnClick({R.id.iv_back, R.id.tv_sqbm, R.id.tv_zplb, R.id.tv_yjje,
            R.id.rl_fujian, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sqbm:
                // Offers every loaded department; BillApplyDepartmentSelectListener decides what
                // the choice updates.
                optionPicker.bindList(departments, new BillApplyDepartmentSelectListener(this));
                break;
            case R.id.tv_zplb:
                // 选择支票类别
                optionPicker.bindList(toDepartments(AppConstants.expenseTypes), new BillApplyTypeSelectListener(this));
                break;
            // If currentDept's name equals expenseTypes[0], budgetRanges are listed. Any other
            // name, including the initial null, gives amountRanges.
            case R.id.tv_yjje:
                // 根据所选支票类别确定预计金额选项
                String[] group = AppConstants.expenseTypes[0].equals(currentDept.getSFD_Name()) ?
                        AppConstants.budgetRanges : AppConstants.amountRanges;
                optionPicker.bindList(toDepartments(group), new BillApplyDepartmentListener(this));
                break;
            case R.id.rl_fujian:
                // Both storage permissions must already be granted. Otherwise the prompt is shown
                // and the tap ends without opening the file browser.
                if (!PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    PermissionHelper.requestPermission("查看文件需要存储权限，请同意授权！",
                            new BillApplyFilePermissionListener(this), "android.permission-group.STORAGE");
                    return;
                }
                // Request code 100 routes the returned files to the attachment branch of
                // onActivityResult.
                startActivityForResult(new Intent(this, FilesActivity.class), 100);
                break;
            // Checks run in screen order and stop at the first empty field, so at most one toast
            // shows. Trimmed text means whitespace-only input counts as empty; tvRealCap is not
            // checked.
            case R.id.tv_submit:
                // 支票类别
                if (TextUtils.isEmpty(tvZplb.getText().toString().trim())) {
                    ToastUtils.showShort("请选择支票类别");
                    return;
                }
                // 预计金额
                String yjje = tvYjje.getText().toString().trim();
                if (TextUtils.isEmpty(yjje)) {
                    ToastUtils.showShort("请选择预计金额");
                    return;
                }
                // 收款单位
                if (TextUtils.isEmpty(tvArea.getText().toString().trim())) {
                    ToastUtils.showShort("请填写收款单位");
                    return;
                }
                // 实际金额
                if (TextUtils.isEmpty(tvRealMoney.getText().toString().trim())) {
                    ToastUtils.showShort("请填写实际金额");
                    return;
                }
                // 用途说明
                if (TextUtils.isEmpty(tvYongtu.getText().toString().trim())) {
                    ToastUtils.showShort("请填写用途");
                    return;
                }
                // Rebuilt on each submit, replacing any earlier instance before it is sent.
                checkApply = new QCheckApply();
                checkApply.setPCGSFU(App.sp.getString("SFU_ID"));
                // Reads tv_sqr, which initView filled from initiatorName.
                checkApply.setPCGUserName(tv_sqr.getText().toString());
                checkApply.setPCGSFD(applicantDept.getSFD_ID());
                // The date is formatted again from the device clock rather than read from tv_sqrq;
                // both use yyyy-MM-dd.
                checkApply.setPCGDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                // 预计金额
                checkApply.setPCGExpectMoney(yjje);
                // 实际金额
                checkApply.setPCGRealMoney(tvRealMoney.getText().toString());
                // 实际金额大写
                checkApply.setPCGRealMoneyBig(tvRealCap.getText().toString());
                // 用途说明
                checkApply.setPCGPurpose(tvYongtu.getText().toString());
                // 收款单位
                checkApply.setPCGReceiveCompany(tvArea.getText().toString());
                // 支票类别
                checkApply.setPCGType(tvZplb.getText().toString());
                // 开始启动流程
                startCheckApply();
                break;
            default:
        }
    }

    /**
     * 发起支票申请流程
     */
    private void startCheckApply() {
        // Request code 102 makes a successful result close this form. dept_id sends the stored
        // SFU_Department, while department sends applicantDept's name. mflId goes out as its
        // initial empty string.
        startActivityForResult(new Intent(this, WorkSubmitActivity.class)
                .putExtra("MWF_Code", "PM_CheckGetList")
                .putExtra("name", "支票申请")
                .putExtra("MFL_ID", mflId)
                .putExtra("Data_ID", dataId)
                .putExtra("department", applicantDept.getSFD_Name())
                .putExtra("qdr", "启动人：" + initiatorName)
                .putExtra("dqbz", "当前步骤：启动")
                .putExtra("sqrq", "申请日期：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()))
                .putExtra("isZNcomp", isZnCompany)
                .putExtra("dept_id", App.sp.getString("SFU_Department"))
                .putExtra("from", "fromCheckApply")
                .putExtra("checkApply", checkApply)
                .putExtra("fujian", attachments), 102);
    }

    /**
     * 将数组转换为部门集合
     *
     * @param array 自定义部门数组
     * @return 该数组对应集合
     */
    private List<Department> toDepartments(String[] array) {
        // Keeps the array order and sets only SFD_Name. For example, {"A","B"} gives two
        // Departments named A and B, and an empty array gives an empty list.
        List<Department> list = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            Department department = new Department();
            department.setSFD_Name(array[i]);
            list.add(department);
        }
        return list;
    }

}
