/*
 * Collects a draft for posting a document and hands it to the workflow submit screen. setupViews
 * fills the drafter and department from App.sp and finds that department's index in the
 * DepartmentUtils list, so the picker opens on it. fujian opens FilesActivity as request 100 once
 * storage permission is held, and the picked files are appended to attachments. submit checks the
 * form, packs it into RequestParams and starts WorkSubmitActivity as request 101. A RESULT_OK from
 * that screen closes this one.
 */
package com.brirerel.huejieoa.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.brirerel.library.view.AllShowGridView;

import app.common.util.AppUtils2;
import app.common.util.DepartmentUtils;
import app.common.util.PermissionHelper;
import app.http.RequestParams;
import app.model.InfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 发文拟稿
 */
public class Dispatchctivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_lgr)
    TextView tv_lgr;
    @Bind(R.id.tv_szbm)
    TextView tv_szbm;

    /**
     * Starts as the user's own department and is replaced by the picker. Its name and id go into
     * the request, and its index preselects the picker.
     */
    private Department selectedDepartment = new Department();

    @Bind(R.id.et_wjmc)
    EditText et_wjmc;
    @Bind(R.id.et_wjfs)
    EditText et_wjfs;
    @Bind(R.id.et_zs)
    EditText et_zs;
    @Bind(R.id.et_cs)
    EditText et_cs;
    @Bind(R.id.et_bz)
    EditText et_bz;
    @Bind(R.id.gv_fujian)
    AllShowGridView gv_fujian;

    /**
     * Shown through attachmentAdapter and sent under "fujian" when the form is submitted.
     */
    ArrayList<InfoBean> attachments = new ArrayList<>();
    AttachmentAdapter attachmentAdapter;

    private void setupViews() {
        tv_title.setText("发文拟稿");
        tv_lgr.setText(App.sp.getString("SFU_Name"));
        tv_szbm.setText(App.sp.getString("SFD_Name"));
        selectedDepartment.setSFD_Name(App.sp.getString("SFD_Name"));
        // The id is read from the user's SFU_Department entry, while the name comes from SFD_Name.
        selectedDepartment.setSFD_ID(App.sp.getString("SFU_Department"));
        List<Department> deps = DepartmentUtils.getDepartments();
        // Matches by name. If names repeat, the last match sets the index; if nothing matches,
        // setIndex is never called.
        for (Department dep : deps) {
            if (dep.getSFD_Name().equals(selectedDepartment.getSFD_Name()))
                selectedDepartment.setIndex(deps.indexOf(dep));
        }

        attachmentAdapter = new AttachmentAdapter(this, attachments);
        gv_fujian.setAdapter(attachmentAdapter);
        attachmentAdapter.setDeleteListener(new DispatchAttachmentDeleteListener(this));

    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.ll_szbm)
    public void chooseDepartment() {
        // The picker opens at the stored index. The callback keeps the chosen Department object
        // and records its position for the next opening.
        new DepartmentPresenter(this).bindListAt(DepartmentUtils.getDepartments(), selectedDepartment.getIndex(), (position, o) -> {
            tv_szbm.setText(o.getSFD_Name());
            selectedDepartment = o;
            selectedDepartment.setIndex(position);
        });

    }

    @OnClick(R.id.rl_fujian)
    public void fujian() {
        // Both read and write storage must be granted. Otherwise PermissionHelper asks for them
        // with DispatchStoragePermissionListener instead of opening the file browser.
        if (!PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            PermissionHelper.requestPermission("查看文件需要存储权限，请同意授权！",
                    new DispatchStoragePermissionListener(this), Manifest.permission_group.STORAGE);
        } else {
            startActivityForResult(new Intent(this, FilesActivity.class), 100);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 100 is the file picker and 101 the workflow submit screen. Any result other than
        // RESULT_OK is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                if (data != null) {
                    // Files come back as a serialized List of InfoBean under "files" and are
                    // appended, so repeated picks add up.
                    List<InfoBean> files = (List<InfoBean>) data.getSerializableExtra("files");

                    attachments.addAll(files);
                    attachmentAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 101) {
                // A successful submit from WorkSubmitActivity also closes this draft.
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatch);
        ButterKnife.bind(this);
        setupViews();
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Checks run in form order and stop at the first empty required field with a toast. The
        // copy-to and remark fields may be left empty.
        String dept = tv_szbm.getText().toString().trim();
        if (TextUtils.isEmpty(dept)) {
            ToastUtils.showShort(R.string.str_plz_select_department);
            return;
        }
        String wjmc = et_wjmc.getText().toString().trim();
        if (TextUtils.isEmpty(wjmc)) {
            ToastUtils.showShort(R.string.str_plz_input_filename);
            return;
        }
        String wjfs = et_wjfs.getText().toString().trim();
        if (TextUtils.isEmpty(wjfs)) {
            ToastUtils.showShort(R.string.str_plz_input_file_fenshu);
            return;
        }
        String zs = et_zs.getText().toString().trim();
        if (TextUtils.isEmpty(zs)) {
            ToastUtils.showShort(R.string.str_plz_zhusongxiang);
            return;
        }
        String cs = et_cs.getText().toString().trim();
        String bz = et_bz.getText().toString().trim();
        RequestParams params = new RequestParams();
        params.addParam("do", "documentPostApplication");
        params.addParam("SFU_Name", App.sp.getString("SFU_Name"));
        params.addParam("SFD_Name", selectedDepartment.getSFD_Name());
        params.addParam("BDP_Person", App.sp.getString("SFU_ID"));
        params.addParam("BDP_FileName", wjmc);
        // The file number is always sent as an empty string from this screen.
        params.addParam("BDP_FileNumber", "");
        params.addParam("BDP_Copies", wjfs);
        params.addParam("BDP_LordSent", zs);
        params.addParam("BDP_CopySent", cs);
        params.addParam("BDP_Remark", bz);
        params.addParam("BDP_Dept", selectedDepartment.getSFD_ID());

        // The params are not posted here. They travel under "CP_Data" together with display
        // labels, and the result comes back as request 101.
        startActivityForResult(new Intent(this, WorkSubmitActivity.class)
                        .putExtra("MWF_Code", "BM_DocumentPost")
                        .putExtra("name", "发文拟稿")
                        .putExtra("department", selectedDepartment.getSFD_Name())
                        .putExtra("qdr", "启动人：" + App.sp.getString("SFU_Name"))
                        .putExtra("dqbz", "启动")
                        .putExtra("sqrq", "申请日期：" + AppUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"))
                        .putExtra("dept_id", selectedDepartment.getSFD_ID())
                        .putExtra("CP_Data", params)
                        .putExtra("fujian", attachments)
                        .putExtra("from", "dispatch")
                , 101);
    }
}
