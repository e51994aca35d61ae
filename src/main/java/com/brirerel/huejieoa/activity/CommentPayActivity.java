/*
 * Collects a general payment request: a list fragment supplies the pay items and department, a
 * grid shows the chosen attachment files, and submit hands everything to WorkSubmitActivity. Files
 * picked in FilesActivity come back under request 102 and are appended to fileList, which the grid
 * adapter reads. A successful result for request 116 from the submit screen closes this activity.
 */
package com.brirerel.huejieoa.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.brirerel.fileexplore.activity.FilesActivity;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.adapter.AttachmentAdapter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.fragment.CommentPayListFragment;
import com.brirerel.library.view.AllShowGridView;

import app.common.util.AppUtils2;
import app.common.util.PermissionHelper;
import app.model.InfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentPayActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.gv_fujian)
    AllShowGridView gv_fujian;
    AttachmentAdapter adapter;
    /**
     * The same list object is given to the adapter, so adding here and then calling
     * notifyDataSetChanged refreshes the grid; it is also sent as the fujian extra on submit.
     */
    ArrayList<InfoBean> fileList = new ArrayList<>();

    private void initFileGrid() {
        adapter = new AttachmentAdapter(this, fileList);
        gv_fujian.setAdapter(adapter);
        adapter.setDeleteListener(new CommentPayRemoveListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 116) {
                finish();//提交成功
            } else if (requestCode == 102 && data != null) {
                // Files already in the grid stay, so picking twice keeps both selections.
                List<InfoBean> files = (List<InfoBean>) data.getSerializableExtra("files");
                fileList.addAll(files);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_pay);
        ButterKnife.bind(this);
        tv_title.setText("通用付款申请");
        // Must run after ButterKnife.bind, because it sets the adapter on the bound gv_fujian.
        initFileGrid();
        payListFragment = CommentPayListFragment.newInstance(null, 0);
        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction transaction = fManager.beginTransaction();
        // The fragment goes into the fragment_pay container, and submit reads its pay items and
        // department, so submit depends on this having run.
        transaction.replace(R.id.fragment_pay, payListFragment);
        transaction.commit();
    }

    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.rl_fujian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                List payItems = payListFragment.getPayItems();
                // A null pay list ends the click without opening the submit screen.
                if (payItems == null)
                    return;
                // Request 116 lets onActivityResult close this screen once submission returns
                // RESULT_OK. The department name and id are read from the fragment at click time.
                startActivityForResult(new Intent(this, WorkSubmitActivity.class)
                                .putExtra("MWF_Code", "PM_CommonPayList")
                                .putExtra("name", "通用付款申请")
                                .putExtra("department", payListFragment.getDepartmentInfo().getSFD_Name())
                                .putExtra("qdr", "启动人：" + App.sp.getString("SFU_Name"))
                                .putExtra("dqbz", "启动")
                                .putExtra("sqrq", "申请日期：" + AppUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"))
                                .putExtra("CP_Data", (Serializable) payItems).putExtra("fujian", fileList)
                                .putExtra("dept_id", payListFragment.getDepartmentInfo().getSFD_ID())
                                .putExtra("from", "commentpay"),
                        116);
                break;
            case R.id.rl_fujian:
                // Without read-storage permission, the storage group is requested and the callback
                // object handles what follows; otherwise the file picker opens directly for
                // request 102.
                if (!PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    PermissionHelper.requestPermission("查看文件需要存储权限，请同意授权！",
                            new CommentPayPermissionCallback(this), Manifest.permission_group.STORAGE);
                } else {
                    Intent intent = new Intent(this, FilesActivity.class);
                    startActivityForResult(intent, 102);
                }
                break;
        }
    }

    private CommentPayListFragment payListFragment;
}
