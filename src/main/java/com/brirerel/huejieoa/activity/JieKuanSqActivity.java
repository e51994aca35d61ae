/*
 * Runs the loan application form. onCreate binds the views and fills in the applicant, the date
 * and the department from the stored user info. The user then picks a department and a loan type,
 * enters a project code, an amount and a reason, and may add attachments from FilesActivity.
 * Picker choices arrive through the JieKuanSq* listener classes, which are built with this
 * activity, and submit reads deptId, deptName, loanType and attachments at the moment of the
 * click. submit validates in a fixed order, packs the form into RequestParams and opens
 * WorkSubmitActivity with request code 116; a RESULT_OK for 116 closes this screen, and one for
 * 103 merges the picked files into the attachment grid.
 */
package com.brirerel.huejieoa.activity;

import android.Manifest;
import android.app.Activity;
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
import com.brirerel.library.view.AllShowGridView;

import app.http.JsonUtils;
import app.http.RequestParams;
import app.common.util.AppUtils2;
import app.common.util.DepartmentUtils;
import app.common.util.PermissionHelper;
import app.model.InfoBean;

import ui.widget.picker.view.OptionPickerDialog;
import lib.picker.core.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JieKuanSqActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.et_xmdm)
    EditText et_xmdm;
    @Bind(R.id.et_sqje)
    EditText et_sqje;
    @Bind(R.id.et_jkyt)
    EditText et_jkyt;
    @Bind(R.id.ll_jksr)
    View ll_jksr;
    @Bind(R.id.tv_sqr)
    TextView tv_sqr;
    @Bind(R.id.tv_sqrq)
    TextView tv_sqrq;
    @Bind(R.id.tv_szbm)
    TextView tv_szbm;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_dxje)
    TextView tv_dxje;
    @Bind(R.id.ll_szbm)
    View ll_szbm;
    @Bind(R.id.ll_type)
    View ll_type;
    @Bind(R.id.rl_fujian)
    View rl_fujian;
    @Bind(R.id.gv_fujian)
    AllShowGridView gv_fujian;
   AttachmentAdapter attachmentAdapter;
    /**
     * This is the same list instance handed to AttachmentAdapter, so adding to it and then calling
     * notifyDataSetChanged is how the grid updates; submit also sends it as the fujian extra.
     */
    ArrayList<InfoBean> attachments = new ArrayList<>();
    /**
     * Names checked by isDepartmentName; only these exact strings waive the project code for the
     * first loan type in submit.
     */
    private String[] departmentNames = new String[]{"企事部", "人力资源部", "生产管理与预算考核部", "财务部", "行政部", "技质部"};
    private int departmentIndex = 0;
    /**
     * szbm rebuilds this list from the cached deptList each time it opens, in the same order as
     * the picker's names, and getDeptIdByName searches it.
     */
    private List<Department> departments = new ArrayList<>();
    /**
     * submit treats index 0 specially: that type needs an attachment and, for the listed
     * departments, allows an empty project code.
     */
    String[] loanTypes = new String[]{"差旅费/会议费", "办公费", "其它"};
    String deptId, deptName;
    /**
     * Empty until a type is picked, and submit stops while it is empty.
     */
    String loanType = "";
    private PersonInfo personInfo;
    /**
     * Sent unchanged as LOA_Money_Big; it starts empty.
     */
    String moneyInWords = "";

    /**
     * Exact, case-sensitive match against departmentNames, and null or empty input returns false;
     * for example 财务部 gives true and 财务 gives false.
     */
    final boolean isDepartmentName(String s) {
        if (TextUtils.isEmpty(s))
            return false;
        for (int i = 0; i < departmentNames.length; i++) {
            if (s.equals(departmentNames[i]))
                return true;
        }
        return false;
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.rl_fujian)
    public void fujian() {
        // Both storage permissions must be granted. Otherwise the method asks for the storage
        // group through PermissionHelper with a callback holding this activity, and FilesActivity
        // is not opened on this click.
        if (!PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionHelper.requestPermission("查看文件需要存储权限，请同意授权！",
                    new JieKuanSqStorageCallback(this), Manifest.permission_group.STORAGE);
        } else {
            Intent intent = new Intent(this, FilesActivity.class);
            // onActivityResult matches request code 103 to append the returned files.
            startActivityForResult(intent, 103);
        }
    }

    @OnClick(R.id.ll_type)
    public void jkType() {
        showLoanTypePicker(tv_type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results for either code are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 116) {
                // 116 comes back from the WorkSubmitActivity that submit started, and success
                // there closes the form.
                finish();
            } else if (requestCode == 103) {
                if (data != null) {
                    // The files extra is read as a serializable List of InfoBean; the cast is
                    // unchecked.
                    @SuppressWarnings("unchecked")
                    List<InfoBean> temp = (List<InfoBean>) data.getSerializableExtra("files");
                    // Picked files are appended, so repeated picks add up, duplicates included.
                    attachments.addAll(temp);
                    attachmentAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jie_kuan_sq);
        ButterKnife.bind(this);
        tv_title.setText("借款申请");
        initData();
    }

    private void initData() {
        // The header texts, the amount watcher and the attachment grid are set up only when a user
        // record exists.
        personInfo = DepartmentUtils.getUserInfo();
        if (personInfo != null) {
            // deptName and deptId start as the user's own department, so submit can go through
            // without opening the department picker.
            deptName = personInfo.getSFD_Name();
            deptId = personInfo.getSFU_Department();
            tv_sqr.setText(personInfo.getSFU_Name());
            tv_sqrq.setText(AppUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"));
            tv_szbm.setText(personInfo.getSFD_Name());
            et_sqje.addTextChangedListener(new MoneyTextWatcher(this));
            attachmentAdapter = new AttachmentAdapter(this, attachments);
            gv_fujian.setAdapter(attachmentAdapter);
            attachmentAdapter.setDeleteListener(new JieKuanSqAttachmentDeleteListener(this));
        }
    }

    /**
     * Linear search of the last list that szbm built. It returns the SFD_ID of the first name that
     * matches, or an empty string if none matches or szbm has not yet run; name must not be null.
     */
    final String getDeptIdByName(String name) {
        for (int i = 0; i < departments.size(); i++) {
            if (name.equals(departments.get(i).SFD_Name))
                return departments.get(i).SFD_ID;
        }
        return "";
    }

    @OnClick(R.id.ll_szbm)
    public void szbm() {
        // deptList is a JSON array string held in App.sp, and nothing happens when it is absent or
        // empty.
        String obj = App.sp.getString("deptList");
        if (!TextUtils.isEmpty(obj)) {
            try {
                // Any exception while parsing ends the method with no picker shown, and
                // departments then holds only the entries read before it.
                JSONArray jsonArray = new JSONArray(obj);
                // dpNames and departments are filled in the same loop, so picker position i maps
                // to departments.get(i).
                List<String> dpNames = new ArrayList<>();
                departments.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Department dpts = new Department();
                    JSONObject item = JsonUtils.getJSONObjectAt(jsonArray, i);
                    dpts.SFD_ID = JsonUtils.getString(item, "SFD_ID");
                    dpts.count = JsonUtils.getInt(item, "count");
                    dpts.SFD_Name = JsonUtils.getString(item, "SFD_Name");
                    dpNames.add(dpts.SFD_Name);
                    departments.add(dpts);
                }
                showDeptPicker(dpNames);
            } catch (Exception e) {

            }
        }
    }

    @OnClick(R.id.tv_submit)
    public void submit() {
        // The checks run in this order and stop at the first failure with a toast: department,
        // loan type, project code, amount, reason, attachment.
        if (TextUtils.isEmpty(deptId)) {
            ToastUtils.showShort(R.string.str_plz_select_department);
            return;
        }
        if (TextUtils.isEmpty(loanType)) {
            ToastUtils.showShort(R.string.str_plz_select_jiekuan_type);
            return;
        }
        // For example, type 差旅费/会议费 with deptName 财务部 passes with an empty code, while type 办公费
        // with an empty code falls to the else branch and asks for the code.
        String xmdm = et_xmdm.getText().toString().trim();
        // 差旅费/会议费且属于指定部门时可不填项目代码
        if ((loanType.equals(loanTypes[0]) && isDepartmentName(deptName)) || !TextUtils.isEmpty(xmdm)) {
            String money = et_sqje.getText().toString().trim();
            if (TextUtils.isEmpty(money)) {
                ToastUtils.showShort(R.string.str_plz_input_apply_money);
                return;
            }
            // The text is parsed as a double, and values such as 0 or -3.5 are rejected.
            if (Double.valueOf(money) <= 0) {
                ToastUtils.showShort(R.string.str_apply_money_must_morethan_zero);
                return;
            }
            String reason = et_jkyt.getText().toString().trim();
            if (TextUtils.isEmpty(reason)) {
                ToastUtils.showShort("请输入借款用途/原因");
                return;
            }
            // Only the first loan type needs at least one attachment, and this comparison ignores
            // case.
            if (loanType.equalsIgnoreCase(loanTypes[0]) && attachments.size() == 0) {
                ToastUtils.showShort(R.string.str_plz_upload_attach);
                return;
            }

            // The request is not sent here; these params travel to WorkSubmitActivity as an extra.
            RequestParams params = new RequestParams();
            params.addParam("do", "loadApplication");
            params.addParam("LOA_SFU", personInfo.getSFU_ID());
            params.addParam("LOA_Name", personInfo.getSFU_Name());
            params.addParam("LOA_SFD", deptId);
            params.addParam("LOA_Date", AppUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"));
            params.addParam("LOA_Type", loanType);
            params.addParam("LOA_ProjCode", xmdm);
            params.addParam("LOA_Money", AppUtils2.formatFloat(money));
            params.addParam("LOA_Money_Big", moneyInWords);
            params.addParam("LOA_Reason", reason);
            // The dates use the same yyyy-MM-dd format as tv_sqrq, and from=jiekuan and
            // MWF_Code=PM_Loan go to the submit screen along with the params and attachments.
            Intent intent = new Intent(this, WorkSubmitActivity.class).putExtra("MWF_Code", "PM_Loan").putExtra("name", "借款申请").putExtra("department", deptName)
                    .putExtra("qdr", "启动人：" + personInfo.getSFU_Name()).putExtra("dqbz", "启动")
                    .putExtra("sqrq", "申请日期：" + AppUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"))
                    .putExtra("fujian", attachments).putExtra("dept_id", deptId).putExtra("params", params).putExtra("from", "jiekuan");
            // Request code 116 ties the result back to onActivityResult, which finishes this form
            // on success.
            startActivityForResult(intent, 116);
        } else
            ToastUtils.showShort("请输入借款项目代码");
    }

    /**
     * Options appear in dpNames order, and picks go to a JieKuanSqDeptPickListener built with this
     * activity; the corner radius passed is 10 dp converted to pixels for this screen's density.
     */
    private void showDeptPicker(List<String> data) {
        OptionPickerDialog<String> pickerDialog = new OptionPickerDialog<String>(this, data);
        pickerDialog.setCanceledOnTouchOutside(true);
        pickerDialog.setCycleDisable(true);
        int radius = DensityUtils.dp2px(JieKuanSqActivity.this, 10f);
        pickerDialog.setRadius(radius);
        pickerDialog.setOnPickListener(new JieKuanSqDeptPickListener(this));
        pickerDialog.show();
    }

    /**
     * Same dialog setup as showDeptPicker but over loanTypes; the given TextView goes to
     * JieKuanSqTypePickListener along with this activity.
     */
    public void showLoanTypePicker(TextView view) {
        OptionPickerDialog<String> pickerDialog = new OptionPickerDialog<String>(this, loanTypes);
        pickerDialog.setCanceledOnTouchOutside(true);
        pickerDialog.setCycleDisable(true);
        int radius = DensityUtils.dp2px(JieKuanSqActivity.this, 10f);
        pickerDialog.setRadius(radius);
        pickerDialog.setOnPickListener(new JieKuanSqTypePickListener(this, view));
        pickerDialog.show();
    }
}
