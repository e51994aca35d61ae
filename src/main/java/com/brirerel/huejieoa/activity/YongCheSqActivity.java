package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.brirerel.fileexplore.activity.FilesActivity;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.adapter.AttachmentAdapter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.fragment.CarUseApplyFragment;
import com.brirerel.library.view.AllShowGridView;

import app.common.util.AppUtils2;
import app.common.util.PermissionHelper;
import app.model.InfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * New car-use application (用车申请). The form is CarUseApplyFragment in mode 0; this screen adds
 * the attachments and hands the form's request map to WorkSubmitActivity (from "carUse"), which
 * picks the next handlers and posts it.
 */
public class YongCheSqActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.gv_fujian)
    AllShowGridView gv_fujian;

    /**
     * Shared with attachmentAdapter, so call notifyDataSetChanged after changing it.
     */
    ArrayList<InfoBean> attachments = new ArrayList<>();
    AttachmentAdapter attachmentAdapter;
    private CarUseApplyFragment applyFragment;

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * 上传附件. Without storage permission the file browser opens from the permission callback.
     */
    @OnClick(R.id.rl_fujian)
    public void onRlFujianClicked() {
        if (!PermissionUtils.isGranted(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionHelper.requestPermission("查看文件需要存储权限，请同意授权！", new YongCheSqPermissionListener(this), android.Manifest.permission_group.STORAGE);
            return;
        }
        startActivityForResult(new Intent(this, FilesActivity.class), 102);
    }

    /**
     * The form checks its fields and returns null after a toast when one is missing; nothing is
     * sent then.
     */
    @OnClick(R.id.btn_submit)
    public void onBtnSubmitClicked() {
        HashMap params = applyFragment.buildSubmitParams();
        if (params == null) {
            return;
        }
        Intent intent = new Intent(this, WorkSubmitActivity.class)
                .putExtra("MWF_Code", "OF_CarUseApply")
                .putExtra("name", "用车申请")
                .putExtra("department", applyFragment.getApplyDepartment().getSFD_Name())
                .putExtra("qdr", "启动人：" + App.sp.getString("SFU_Name"))
                .putExtra("dqbz", "启动")
                .putExtra("sqrq", "申请日期：" + AppUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"))
                .putExtra("fujian", attachments)
                .putExtra("dept_id", applyFragment.getApplyDepartmentName())
                .putExtra("params", params)
                .putExtra("from", "carUse");
        // onActivityResult matches 116 to close this form on success.
        startActivityForResult(intent, 116);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);
        ButterKnife.bind(this);
        tv_title.setText("用车申请");

        attachmentAdapter = new AttachmentAdapter(this, attachments);
        gv_fujian.setAdapter(attachmentAdapter);
        attachmentAdapter.setDeleteListener(new YongCheSqRemoveListener(this));

        // On recreation the fragment manager restores the form itself.
        if (savedInstanceState == null) {
            applyFragment = CarUseApplyFragment.newInstance("", 0);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_content, applyFragment, "OF_CarUseApply");
            transaction.commit();
        } else {
            applyFragment = (CarUseApplyFragment) getSupportFragmentManager().findFragmentByTag("OF_CarUseApply");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == 102 && data != null) {
            // Each pick appends; the same file picked twice is listed twice.
            List<InfoBean> files = (List<InfoBean>) data.getSerializableExtra("files");
            attachments.addAll(files);
            attachmentAdapter.notifyDataSetChanged();
        } else if (requestCode == 116) {
            finish();
        }
    }
}
