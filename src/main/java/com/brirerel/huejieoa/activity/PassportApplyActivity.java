/*
 * Prefills the applicant's details, requires a non-blank explanation, gathers attachment files and
 * passes a built QPassportApply plus the attachments to WorkSubmitActivity. onCreate loads
 * departments before setupView so the department ID lookup has a list to search. The submit click
 * builds the request before startApply reads it, so that order must hold. Files return from
 * FilesActivity under request code 100, and a successful return from WorkSubmitActivity under 102
 * closes this screen.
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
import com.brirerel.huejieoa.adapter.AttachmentAdapter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Department;
import com.brirerel.huejieoa.bean.PersonInfo;
import com.brirerel.huejieoa.bean.QPassportApply;
import com.brirerel.library.view.AllShowGridView;
import app.common.util.DepartmentUtils;
import app.common.util.PermissionHelper;
import app.model.InfoBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Collects a passport application remark and attachments, prefills the applicant from
 * DepartmentUtils.getUserInfo(), and hands everything to WorkSubmitActivity to start the
 * workflow.
 */
public class PassportApplyActivity extends BaseActivity {

    /**
     * This class's own name; onActionReceived closes the screen when a received action equals it.
     */
    public static final String TAG = PassportApplyActivity.class.getName();
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_sqr)
    TextView tv_sqr;
    @Bind(R.id.tv_sqbm)
    TextView tv_sqbm;
    @Bind(R.id.gv_fujian)
    AllShowGridView gv_fujian;
    @Bind(R.id.tv_submit)
    TextView tv_submit;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.tv_post)
    TextView tvPost;
    @Bind(R.id.tv_job_category)
    TextView tvJobCategory;
    @Bind(R.id.tv_explain)
    EditText etExplain;
    @Bind(R.id.tv_job_title)
    TextView tvJobTitle;
    private List<Department> departments = new ArrayList<>();
    private PersonInfo personInfo;
    /**
     * True when the stored SFU_Department equals one fixed department ID; sent to
     * WorkSubmitActivity as isZNcomp.
     */
    private boolean isZnComp;
    /**
     * Holds the applicant's department name and the ID looked up for it in setupView.
     */
    private Department department = new Department();
    /**
     * Built fresh on each valid submit click and read by startApply, so it is null before the
     * first submit.
     */
    private QPassportApply passportApply;
    AttachmentAdapter adapter;
    /**
     * Shared with the grid's adapter; onActivityResult appends picked files, and the whole list
     * goes out as the "fujian" extra.
     */
    ArrayList<InfoBean> attachments = new ArrayList<>();

    private void setupView() {
        tv_title.setText("因公护照申请");
        isZnComp = App.sp.getString("SFU_Department", "").equals("SFD20091121001");
        personInfo = DepartmentUtils.getUserInfo();
        // With no stored user info the detail views stay blank and department is not filled.
        if (personInfo != null) {
            String sfd_name = personInfo.getSFD_Name();
            tv_sqbm.setText(sfd_name);
            tvSex.setText(personInfo.getSFU_Sex());
            tvBirthday.setText(personInfo.getSFU_Birthday());
            tvPost.setText(personInfo.getHMH_New());
            tvJobTitle.setText(personInfo.getHRT_New());
            tvJobCategory.setText(personInfo.getSFU_DutyType());
            tv_sqr.setText(personInfo.getSFU_Name());


            department.setSFD_Name(sfd_name);
            // The ID is found by name in departments, which relies on onCreate having loaded that
            // list first.
            department.setSFD_ID(DepartmentUtils.getDepartmentId(sfd_name, departments));
        }

        adapter = new AttachmentAdapter(this, attachments);
        gv_fujian.setAdapter(adapter);
        adapter.setDeleteListener(new PassportApplyRemoveListener(this));
    }

    private void startApply() {
        Intent intent = new Intent(this, WorkSubmitActivity.class);
        // The extras are labelled display strings and flags for WorkSubmitActivity; the
        // application date is today's device date formatted as yyyy-MM-dd.
        intent.putExtra("MWF_Code", "HR_PassportApplication")
                .putExtra("name", "因公护照申请")
                .putExtra("department", department.getSFD_Name())
                .putExtra("qdr", "启动人：" + passportApply.getHPAUserName())
                .putExtra("dqbz", "当前步骤：启动")
                .putExtra("sqrq", "申请日期：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()))
                .putExtra("isZNcomp", isZnComp)
                .putExtra("dept_id", App.sp.getString("SFU_Department"))
                .putExtra("from", "fromPassportApply")
        .putExtra("qPassportApply",passportApply)
               .putExtra("fujian",attachments)
        ;
        // Request code 102 lets onActivityResult close this screen once the workflow start returns
        // RESULT_OK.
        startActivityForResult(intent, 102);
    }

    @OnClick({R.id.iv_back, R.id.rl_fujian, R.id.tv_submit,R.id.tv_sqbm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_fujian:
                // Both storage permissions must already be held; otherwise the storage group is
                // requested with PassportApplyFilesListener as callback, and this click ends
                // without opening the picker.
                if (!PermissionUtils.isGranted(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionHelper.requestPermission("查看文件需要存储权限，请同意授权！", new PassportApplyFilesListener(this), android.Manifest.permission_group.STORAGE);
                    return;
                }
                Intent intent = new Intent(this, FilesActivity.class);
                startActivityForResult(intent, 100);
                break;

            case R.id.tv_submit:
                // Trimmed, so a whitespace-only explanation counts as empty and blocks submission
                // with a toast.
                String s = etExplain.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showShort("请填写申领说明");
                    return;
                }

                // A new request is built on each click, so edits made after a non-OK return from
                // WorkSubmitActivity are picked up next time.
                passportApply=new QPassportApply();
                passportApply.setAction("passportApplication");
                // Without personInfo only the action and the remark get set.
                if(personInfo!=null){
                    passportApply.setHPAUserName(personInfo.getSFU_Name());
                    passportApply.setHPADepartment(personInfo.getSFU_Department());
                    passportApply.setHPASex(personInfo.getSFU_Sex());
                    passportApply.setHPABirthday(personInfo.getSFU_Birthday());
                    passportApply.setHPAPost(personInfo.getHMH_New());
                    passportApply.setHPATitle(personInfo.getHRT_New());
                    passportApply.setHPAUser(personInfo.getSFU_ID());
                    passportApply.setHPAPostCategory(personInfo.getSFU_DutyType());
                    // SFDID comes from the name-based lookup in setupView, while HPADepartment
                    // takes personInfo's own SFU_Department.
                    passportApply.setSFDID(department.getSFD_ID());
                    passportApply.setSFUID(personInfo.getSFU_ID());
                }
        passportApply.setHPARemark(s);

                startApply();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passport_apply);
        ButterKnife.bind(this);
        departments = DepartmentUtils.getDepartments();
        setupView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result is ignored, so a cancelled file pick or workflow start leaves this
        // screen unchanged.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 100 && data != null) {
            // Picked files are appended, not replaced, so repeated picks accumulate;
            // notifyDataSetChanged then redraws the grid.
            List<InfoBean> files = (List<InfoBean>) data.getSerializableExtra("files");
            attachments.addAll(files);

            adapter.notifyDataSetChanged();
            return;
        }
        if (requestCode == 102) {
            finish();
        }
    }

    @Override
    protected void onActionReceived(String action) {
        if (TAG.equals(action))
            finish();
    }
}
