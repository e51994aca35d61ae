/*
 * Collects a news approval request and hands it to WorkSubmitActivity. onCreate loads the layout,
 * binds views, reads a department flag and the department list, and then initData fills in the
 * applicant and department and attaches the attachment grid. Clicks pick files (request 100), pick
 * a department, or validate the form into a QNewsApply that submitApply sends along with other
 * extras. A RESULT_OK for request 102 closes this screen. The attachments list is shared by the
 * adapter, the file-result handler and the submit intent.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.brirerel.huejieoa.bean.QNewsApply;
import com.brirerel.library.view.AllShowGridView;

import app.http.JsonUtils;
import app.model.InfoBean;
import app.common.util.DepartmentUtils;
import app.common.util.PermissionHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsApprovalApplyActivity extends BaseActivity {

    /**
     * This class's own name. onActionReceived closes the screen when this name arrives as an
     * action.
     */
    public static final String className = NewsApprovalApplyActivity.class.getName();

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_sqbm)
    TextView tv_sqbm;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_sqr)
    TextView tv_sqr;

    @Bind(R.id.tv_info_name)
    EditText tvInfoName;
    @Bind(R.id.gv_fujian)
    AllShowGridView gv_fujian;
    @Bind(R.id.tv_send_department)
    EditText tvSendDepartment;
    @Bind(R.id.tv_remark)
    EditText tvRemark;

    AttachmentAdapter attachmentAdapter;

    /**
     * Grows with each FilesActivity result and is sent as the fujian extra; a submit needs at
     * least one entry.
     */
    ArrayList<InfoBean> attachments = new ArrayList<>();

    private DepartmentPresenter departmentPicker;//部门选择器

    private List<Department> departments = new ArrayList<>();
    /**
     * True only when the stored SFU_Department equals one fixed id; a missing value reads as empty
     * and gives false.
     */
    private boolean isZnComp;

    /**
     * Holds the applicant department's name and id; initData seeds it from preferences, and a
     * submit copies its id into two QNewsApply fields.
     */
    Department department = new Department();

    private String applicantName;//申请人
    private QNewsApply newsApply;

    private void initData() {
        tv_title.setText("新闻审批");

        String departmentName = App.sp.getString("SFD_Name");
        department.setSFD_Name(departmentName);
        // The id is found by name in departments, so onCreate must load that list before initData
        // runs.
        String departmentId = DepartmentUtils.getDepartmentId(departmentName, departments);
        department.setSFD_ID(departmentId);
        tv_sqbm.setText(department.getSFD_Name());

        JSONObject userInfo;
        // A missing userInfo falls back to an empty JSON object; malformed JSON is only logged and
        // leaves applicantName and tv_sqr unset.
        String userInfoStr = App.sp.getString("userInfo", "{}");
        try {
            userInfo = new JSONObject(userInfoStr);
            applicantName = JsonUtils.getString(userInfo, "SFU_Name");
            tv_sqr.setText(applicantName);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        attachmentAdapter = new AttachmentAdapter(this, attachments);
        gv_fujian.setAdapter(attachmentAdapter);

        attachmentAdapter.setDeleteListener(new AttachmentRemoveCallback(this));
    }


    private void submitApply() {
        // Request code 102 pairs with onActivityResult, which closes this screen when
        // WorkSubmitActivity returns RESULT_OK. The date extra is the device's current date,
        // formatted as a four-digit year followed by month and day.
        Intent intent = new Intent(this, WorkSubmitActivity.class)
                .putExtra("MWF_Code", "IN_NewsApproval")
                .putExtra("name", "新闻申请").putExtra("department", department.getSFD_Name())
                .putExtra("qdr", "启动人：" + applicantName)
                .putExtra("dqbz", "启动")
                .putExtra("sqrq", "申请日期：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()))
                .putExtra("isZNcomp", isZnComp)
                .putExtra("dept_id", App.sp.getString("SFU_Department"))
                .putExtra("from", "fromNewsApply")
                .putExtra("qNewsApply", newsApply)
                .putExtra("fujian", attachments);
        startActivityForResult(intent, 102);
    }


    @Override
    protected void onActionReceived(String action) {
        if (className.equals(action)) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result other than RESULT_OK is ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 102) {
                finish();
            } else if (requestCode == 100) {
                if (data != null) {
                    // Picked files are appended rather than replacing the list, so two picks keep
                    // both batches; notifyDataSetChanged then redraws the grid.
                    List<InfoBean> files = (List<InfoBean>) data.getSerializableExtra("files");
                    attachments.addAll(files);
                    attachmentAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_approval);
        ButterKnife.bind(this);

        // presenter
        departmentPicker = new DepartmentPresenter(this);

        // Read before initData and kept for the isZNcomp extra in submitApply.
        isZnComp = App.sp.getString("SFU_Department", "").equals("SFD20091121001");

        departments = DepartmentUtils.getDepartments();

        initData();

    }


    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.rl_fujian, R.id.tv_sqbm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_submit:
                // Checks run in order. A name that is blank after trimming, such as two spaces,
                // shows a toast and returns before attachments are checked. An empty attachments
                // list stops the same way. The send-department text may be empty.
                String name = tvInfoName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请填写信息名称");
                    return;
                }
                // This local name shadows the department field, which is why the lines below reach
                // the field as this.department.
                String department = tvSendDepartment.getText().toString().trim();
                if (attachments.size() == 0) {
                    ToastUtils.showShort("请上传附件");
                    return;
                }
                newsApply = new QNewsApply();
                newsApply.setINAUser(App.sp.getString("SFU_ID"));
                newsApply.setINAUserName(tv_sqr.getText().toString());
                newsApply.setIPADepartment(this.department.getSFD_ID());
                newsApply.setINAName(tvInfoName.getText().toString().trim());
                newsApply.setINADepartment1(department);
                newsApply.setINARemark(tvRemark.getText().toString().trim());
                // IPADepartment and PCGSFD both get the selected department's id, and PCGSFU
                // repeats the stored SFU_ID.
                newsApply.setPCGSFD(this.department.getSFD_ID());
                // 默认赋值
                newsApply.setPCGSFU(App.sp.getString("SFU_ID"));
                newsApply.setSign_result("同意");
                newsApply.setSign_text(getString(R.string.agree));
                submitApply();
                break;

            case R.id.rl_fujian:
                // Without both storage permissions, the click only requests the storage group and
                // returns without opening FilesActivity.
                if (!PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    PermissionHelper.requestPermission("查看文件需要存储权限，请同意授权！",
                            new FilesPermissionCallback(this),
                            "android.permission-group.STORAGE");
                    return;
                }
                startActivityForResult(new Intent(this, FilesActivity.class), 100);
                break;
            case R.id.tv_sqbm:
                // Offers the list loaded in onCreate; DepartmentPickListener receives the choice.
                departmentPicker.bindList(departments, new DepartmentPickListener(this));
                break;
        }
    }


}
