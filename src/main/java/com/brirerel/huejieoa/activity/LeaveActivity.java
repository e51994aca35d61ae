/*
 * Runs the leave application form. On creation it decides whether the user's stored department
 * matches one fixed id (isZnCompany), binds views, fills applicant and department from the stored
 * user info, requests the department list and, through LeaveApi, the leave types. That flag
 * decides throughout whether the department is picked by hand and whether times carry hours and
 * minutes. submit validates the form in a fixed order and builds a LeaveBean; it posts that bean
 * straight away, or for annual leave first goes through the presenter, whose onLeaveLoaded
 * callback posts it with the balance attached. Attachments come back from a file browser under
 * request code 100, and the workflow screen's result under 102 closes the form.
 */
package com.brirerel.huejieoa.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.fileexplore.activity.FilesActivity;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.LeaveCallback;
import com.brirerel.huejieoa.activity.presenter.LeaveApi;
import com.brirerel.huejieoa.adapter.AttachmentAdapter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.CheckBean;
import com.brirerel.huejieoa.bean.LeaveBean;
import com.brirerel.huejieoa.bean.RLeaveType;
import com.brirerel.library.view.AllShowGridView;

import app.common.util.PermissionHelper;
import app.common.util.AppUtils2;
import app.http.ApiUrls;
import app.http.JsonUtils;
import app.http.RequestHelper;
import app.http.RequestParams;
import app.model.InfoBean;

import lib.picker.view.widget.DatePicker;
import lib.picker.view.widget.DateTimePicker;
import ui.widget.picker.view.OptionPickerDialog;
import lib.picker.core.util.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请假申请页面
 */
public class LeaveActivity extends BaseActivity implements LeaveCallback {

    @Bind(R.id.et_reason)
    EditText et_reason;
    @Bind(R.id.tv_start_time)
    TextView tv_start_time;
    @Bind(R.id.tv_end_time)
    TextView tv_end_time;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.et_qjts)
    EditText et_qjts;
    @Bind(R.id.gv_fujian)
    AllShowGridView gv_fujian;

    /**
     * Same list instance handed to attachmentAdapter in initViews, so appending here and calling
     * notifyDataSetChanged is enough to show new files.
     */
    ArrayList<InfoBean> attachments = new ArrayList<>();
    @Bind(R.id.tv_sqbm)
    TextView tv_sqbm;
    @Bind(R.id.tv_sqr)
    TextView tv_sqr;

    int itemCount = 0;

    AttachmentAdapter attachmentAdapter;
    private int selectedIndex = 0;
    private boolean isZnCompany;
    private String applicantName;
    private String departmentName;
    String leaveTypeCode; // 请假类型ID
    String leaveTypeName; // 请假类型名称
    String dataId;
    /**
     * Sent to the workflow screen as MFL_ID by startWorkSubmit; starts empty.
     */
    String workflowId = "";
    @Bind(R.id.tv_vacation)
    TextView tvVacation;
    @Bind(R.id.ll_year_vacation)
    LinearLayout llYearVacation;
    /**
     * Chosen department id, sent as OAL_Department for isZnCompany users; submit refuses to
     * continue while it is null.
     */
    String departmentId;

    private int retryCount = 0;

    /**
     * Options for the department picker; the list starts empty, so the picker shows nothing until
     * entries are added.
     */
    List<String> pickerItems = new ArrayList<>();

    @Override
    public void onError(String err) {
        super.onError(err);
    }

    /**
     * 选择请假类型
     */
    @OnClick(R.id.ll_type)
    public void type() {
        showLeaveTypePicker();
    }

    @OnClick(R.id.tv_submit)
    public void submit() {
        // Only users of the matched department choose a department by hand, so only they are
        // stopped when none is chosen.
        if (isZnCompany && departmentId == null) {
            ToastUtils.showShort(R.string.str_plz_select_apply_department);
            return;
        }

        // A null name means no leave type has been chosen yet.
        if (leaveTypeName == null) {
            ToastUtils.showShort(R.string.str_plz_leave_type);
            return;
        }

        String startTime = tv_start_time.getText().toString().trim();
        // "请选择" is the placeholder text, so it counts as no selection, just like an empty label.
        if (TextUtils.isEmpty(startTime) || startTime.equals("请选择")) {
            ToastUtils.showShort("请选择请假开始时间");
            return;
        }

        String endTime = tv_end_time.getText().toString().trim();
        if (TextUtils.isEmpty(endTime) || endTime.equals("请选择")) {
            ToastUtils.showShort("请选择请假结束时间");
            return;
        }

        // Both times are parsed with the same pattern: hours and minutes for isZnCompany users,
        // date only otherwise, matching the picker each kind of user gets. Only end < start is
        // rejected, so equal start and end values pass.
        long end = AppUtils2.parseDateToMillis(endTime, isZnCompany ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
        long start = AppUtils2.parseDateToMillis(startTime, !isZnCompany ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm");

        if (end < start) {
            ToastUtils.showShort("请假结束时间不能小于请假开始时间");
            return;
        }

        if (TextUtils.isEmpty(et_qjts.getText().toString().trim())) {
            ToastUtils.showShort(R.string.str_plz_plan_days);
            return;
        }

        // The balance is read back from the label. For a label "5.5天" the split gives "5.5", and a
        // plan of 6 gives 6 - 5.5 = 0.5 > 0, so the form is refused; a plan equal to the balance
        // passes.
        if ("年假".equals(tv_type.getText().toString())) {
            String yearDays = tvVacation.getText().toString().split("天")[0];
            if (Double.valueOf(et_qjts.getText().toString()) - Double.valueOf(yearDays) > 0) {
                ToastUtils.showShort("计划天数不能大于可休年假天数");
                return;
            }
        }

        LeaveBean leaveBean = new LeaveBean();
        // The application date is today's device date, always in the date-only pattern whatever
        // the company flag.
        leaveBean.OAL_Date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        leaveBean.SFU_Name = applicantName;
        leaveBean.SFD_Name = departmentName;
        leaveBean.OAL_Type = leaveTypeCode;
        leaveBean.OAL_Type_Name = leaveTypeName;
        leaveBean.OAL_StartDate = startTime;
        leaveBean.OAL_ToDate = endTime;
        leaveBean.OAL_PlanDay = et_qjts.getText().toString().trim();
        leaveBean.OAL_Reason = et_reason.getText().toString().trim();

        // Annual leave is not posted here. The presenter gets the bean and this activity as
        // callback, and submission continues in onLeaveLoaded with the balance attached.
        if (leaveTypeName.equals("年假")) {
            leavePresenter.loadHaveDays(leaveBean, this);

        } else {
            submitLeave(leaveBean, false);
        }
    }

    /**
     * Assigned in onCreate before the leave types are requested; submit uses it for annual leave.
     */
    LeaveApi leavePresenter;

    @OnClick({R.id.ll_start_time})
    public void startTime() {
        // The picker kind must match the pattern submit parses with, so both start and end switch
        // on the same flag.
        if (isZnCompany) {
            showDateTimePicker(tv_start_time);
        } else {
            showDatePicker(tv_start_time);
        }
    }

    @OnClick({R.id.ll_end_time})
    public void endTime() {
        if (isZnCompany) {
            showDateTimePicker(tv_end_time);
        } else {
            showDatePicker(tv_end_time);
        }
    }

    /**
     * 显示日期和时间选择器
     */
    public void showDateTimePicker(final TextView tv) {
        // The range runs from today's date two years back to a fixed far end date. Calendar months
        // are zero-based, hence the + 1, and the wheel opens on today at 08:30. The target label
        // is handed to the listener, so one method serves both start and end.
        DateTimePicker picker = new DateTimePicker(this, 0, 3);
        picker.setCanceledOnTouchOutside(true);
        picker.setCycleDisable(true);
        picker.setTopPadding(DensityUtils.dp2px(this, 10.0F));
        picker.setDateRangeEnd(2111, 1, 11);
        picker.setTimeRangeStart(0, 0);
        picker.setDateRangeStart(Calendar.getInstance().get(Calendar.YEAR) - 2, Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        picker.setSelectedItem(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH), 8, 30);
        picker.setResetWhileWheel(false);
        picker.setOnDateTimePickListener(new LeaveTimeSelectListener(this, tv));
        picker.show();
    }

    public void showDatePicker(final TextView tv) {
        // Same range and initial selection as the date-time picker, without the time wheels, for
        // users outside the matched department.
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setCycleDisable(true);
        picker.setTopPadding(DensityUtils.dp2px(this, 10.0F));
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(Calendar.getInstance().get(Calendar.YEAR) - 2, Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        picker.setSelectedItem(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new LeaveDatePickedListener(this, tv));
        picker.show();
    }

    @OnClick(R.id.tv_sqbm)
    public void sqbm() {
        showDepartmentPicker();
    }

    /**
     * Parallel lists filled by onLeaveTypesLoaded: the name at index i belongs to the code at
     * index i, and the picker shows the names.
     */
    private List<String> leaveTypeNames = new ArrayList<>();
    ArrayList<String> leaveTypeIds = new ArrayList<>();

    private void showLeaveTypePicker() {
        // Shows leaveTypeNames as they stand at this moment; before the types arrive the list is
        // empty.
        OptionPickerDialog picker = new OptionPickerDialog<>(this, leaveTypeNames);
        picker.setCanceledOnTouchOutside(true);
        picker.setCycleDisable(true);
        picker.setTopPadding(DensityUtils.dp2px(this, 10.0F));
        picker.setOnItemPickListener(new LeaveTypeSelectListener(this));
        picker.show();
    }

    private ArrayList<CheckBean> checkBeans = new ArrayList<>();

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * 附件
     */
    @OnClick(R.id.rl_fujian)
    public void fujian() {
        // Both read and write storage must be granted. Otherwise the request goes through
        // LeaveFilesGrantListener, and the file browser is not opened on this tap.
        if (!PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionHelper.requestPermission("查看文件需要存储权限，请同意授权！", new LeaveFilesGrantListener(this), Manifest.permission_group.STORAGE);

        } else {
            // Request code 100 is the one onActivityResult treats as a file selection.
            startActivityForResult(new Intent(this, FilesActivity.class), 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled results of either request are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 102) {
                // 102 is the workflow screen started by startWorkSubmit; a successful result there
                // closes this form too.
                finish();

            } else if (requestCode == 100 && data != null) {
                // Picked files are appended to earlier picks rather than replacing them, so
                // choosing the same file twice lists it twice.
                List<InfoBean> temp = (List<InfoBean>) data.getSerializableExtra("files");
                attachments.addAll(temp);
                attachmentAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave);

        // The flag must be set before initViews, which reads it to decide how the department field
        // behaves; a missing stored department reads as empty and gives false.
        isZnCompany = App.sp.getString("SFU_Department", "").equals("SFD20091121001");
        ButterKnife.bind(this);
        initViews();

        loadDepartments();

        leavePresenter = new LeaveApi(this);
        // Leave types arrive through onLeaveTypesLoaded because this activity is passed as the
        // callback.
        leavePresenter.loadLeaveTypes(this);
    }

    /**
     * 启动审批流
     */
    final void startWorkSubmit() {
        // This local shadows the departmentId field. For isZnCompany users it takes the text
        // currently shown on tv_sqbm, otherwise the stored department.
        String departmentId = isZnCompany ? tv_sqbm.getText().toString().trim() : App.sp.getString("SFU_Department");
        // Request code 102 makes onActivityResult finish this form when the workflow screen
        // reports success.
        startActivityForResult(new Intent(this, WorkSubmitActivity.class)
                .putExtra("MWF_Code", "OA_Leave")
                .putExtra("name", "请假申请")
                .putExtra("MFL_ID", workflowId)
                .putExtra("Data_ID", dataId)
                .putExtra("department", departmentName)
                .putExtra("qdr", "启动人：" + applicantName)
                .putExtra("dqbz", "启动")
                .putExtra("sqrq", "申请日期：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()))
                .putExtra("isZNcomp", isZnCompany)
                .putExtra("from", "Leave")
                .putExtra("dept_id", departmentId), 102);
    }

    /**
     * 初始化页面数据
     */
    private void initViews() {
        tv_title.setText("请假申请");

        try {
            // Missing user info falls back to an empty JSON object. A malformed stored string
            // throws JSONException, which is only logged, leaving applicant and department unset.
            JSONObject joUserInfo = new JSONObject(App.sp.getString("userInfo", "{}"));
            applicantName = JsonUtils.getString(joUserInfo, "SFU_Name");
            tv_sqr.setText(applicantName);

            if (isZnCompany) {
                tv_sqbm.setText("请选择");

                // setCompoundDrawables draws nothing without bounds, so the drawable's own minimum
                // size is set first; it goes in the right-hand slot despite the variable name.
                Drawable drawableLeft = getResources().getDrawable(R.mipmap.arrow_right);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                tv_sqbm.setCompoundDrawablePadding(10);
                tv_sqbm.setCompoundDrawables(null, null, drawableLeft, null);
                // Enabled so taps reach the sqbm click handler.
                tv_sqbm.setEnabled(true);

            } else {
                // Other users keep the department from their own user info, shown read-only.
                departmentName = JsonUtils.getString(joUserInfo, "SFD_Name");
                tv_sqbm.setText(departmentName);
                tv_sqbm.setTextColor(getResources().getColor(R.color.textColor));
                tv_sqbm.setEnabled(false);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        attachmentAdapter = new AttachmentAdapter(this, attachments);
        gv_fujian.setAdapter(attachmentAdapter);

        attachmentAdapter.setDeleteListener(new LeaveItemRemoveListener(this));
    }

    @Override
    public void onBalanceLoaded(Double balance) {
        // String.valueOf gives "5.0" for a whole 5, which is shown as "5天"; 5.5 stays "5.5天".
        // submit and submitLeave later read the number back by splitting at "天".
        if (String.valueOf(balance).endsWith(".0")) {
            tvVacation.setText((int) balance.doubleValue() + "天");

        } else {
            tvVacation.setText(balance + "天");
        }
    }

    @Override
    public void onLeaveLoaded(LeaveBean leaveBean) {
        submitLeave(leaveBean, true);
    }

    private void submitLeave(LeaveBean leaveBean, boolean isYearVacation) {
        RequestParams params = new RequestParams();
        params.addParam("do", "leaveApplication");
        // isZnCompany users send the picked departmentId, others the department stored for their
        // account.
        params.addParam("OAL_Department", isZnCompany ? departmentId : App.sp.getString("SFU_Department"));
        params.addParam("OAL_User", App.sp.getString("SFU_ID"));
        params.addParam("OAL_User_Name", leaveBean.SFU_Name);
        params.addParam("OAL_Date", leaveBean.OAL_Date);
        params.addParam("OAL_StartDate", leaveBean.OAL_StartDate);
        params.addParam("OAL_ToDate", leaveBean.OAL_ToDate);
        params.addParam("OAL_Type", leaveBean.OAL_Type);
        params.addParam("OAL_Type_Name", leaveBean.OAL_Type_Name);
        params.addParam("OAL_PlanDay", leaveBean.OAL_PlanDay);
        params.addParam("OAL_Reason", leaveBean.OAL_Reason);

        // Only the annual-leave path adds OAL_Annual, taken from the balance text before "天" as
        // currently shown.
        if (isYearVacation) {
            params.addParam("OAL_Annual", tvVacation.getText().toString().split("天")[0]);
        }

        RequestHelper.post(this, ApiUrls.getServerIp(), params, new LeaveSubmitCallback(this));
    }

    @Override
    public void onLeaveTypesLoaded(com.brirerel.huejieoa.bean.List<RLeaveType> leaveList) {
        // Both lists are cleared first, so a second load replaces the options rather than
        // duplicating them.
        leaveTypeNames.clear();
        leaveTypeIds.clear();

        ArrayList<RLeaveType> list = leaveList.getList();
        for (int i = 0; i < list.size(); i++) {
            String type = list.get(i).getSFCCode();
            String name = list.get(i).getSFCName();
            leaveTypeIds.add(type);
            leaveTypeNames.add(name);
        }

        // A second pass pairs the name and code at each index into an unchecked CheckBean for that
        // type.
        for (int i = 0; i < list.size(); i++) {
            CheckBean checkBean = new CheckBean(leaveTypeNames.get(i), leaveTypeIds.get(i), false);
            checkBeans.add(checkBean);
        }
    }

    /**
     * Posts the user's id and stored department to the server's getZnDepartmentInfo action;
     * LeaveLoadCallback handles the response.
     */
    private void loadDepartments() {
        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "getZnDepartmentInfo");
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        params.addParam("SFD_ID", App.sp.getString("SFU_Department"));

        RequestHelper.post(this, url, params, new LeaveLoadCallback(this));
    }

    private void showDepartmentPicker() {
        // Options come from pickerItems as they stand when tapped; LeaveDepartmentListener
        // receives the pick.
        OptionPickerDialog picker = new OptionPickerDialog<>(this, pickerItems);
        picker.setCanceledOnTouchOutside(true);
        picker.setCycleDisable(true);
        picker.setTopPadding(DensityUtils.dp2px(this, 10.0F));
        picker.setOnItemPickListener(new LeaveDepartmentListener(this));
        picker.show();
    }
}
