/*
 * Seal-handling application form. onCreate fills the applicant's name and department from App.sp
 * and builds the attachment grid and the fixed reason list. It also requests seal types from the
 * server. The reason, seal type and attachments are chosen in child activities, whose results come
 * back through onActivityResult under request codes 100, 106 and 107. submit checks the inputs and
 * builds request parameters. It passes them to WorkSubmitActivity under code 108, and this form
 * closes when that screen returns RESULT_OK.
 */
package com.brirerel.huejieoa.activity;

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
import com.brirerel.huejieoa.adapter.AttachmentAdapter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.CheckBean;
import com.brirerel.library.view.AllShowGridView;

import app.model.InfoBean;
import app.http.ApiUrls;
import app.http.RequestHelper;
import app.http.RequestParams;
import app.common.util.AppUtils2;
import app.common.util.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 用印申请
 */
public class SealApplyUseActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_lgr)
    TextView tv_lgr;
    @Bind(R.id.tv_szbm)
    TextView tv_szbm;
    @Bind(R.id.tv_sqsy)
    TextView tv_sqsy;
    @Bind(R.id.tv_yzlx)
    TextView tv_yzlx;
    @Bind(R.id.et_yzbh)
    EditText et_yzbh;
    @Bind(R.id.et_yzmc)
    EditText et_yzmc;
    @Bind(R.id.et_yzms)
    EditText et_yzms;
    @Bind(R.id.et_reason)
    EditText et_reason;
    @Bind(R.id.et_bz)
    EditText et_bz;
    @Bind(R.id.gv_fujian)
    AllShowGridView gv_fujian;

    AttachmentAdapter adapter;
    /**
     * The same list instance is given to AttachmentAdapter, so adding files here and calling
     * notifyDataSetChanged updates the grid. It is also sent to WorkSubmitActivity as "fujian".
     */
    ArrayList<InfoBean> files = new ArrayList<>();

    // 申请事由
    private String applyReason;
    /**
     * Each entry becomes a CheckBean in reasonList in initView, and that list is offered by sqsy.
     */
    private String[] sealOperations = {"刻制印章", "启用印章"};
    private ArrayList<CheckBean> reasonList = new ArrayList<>();

    // 印章类型
    private String sealType;
    private String[] sealKinds = {"项目管理专用章", "设计代表组专用章", "招标代理专用章", "技术成果类章",
            "合同管理类章", "其他"};
    /**
     * This list is offered by yzlx as the seal-type choices.
     */
    ArrayList<CheckBean> sealTypeList = new ArrayList<>();

    /**
     * The request is a POST to the server root with do=getSealType. The reply is handled by
     * SealTypesCallback, which receives this activity.
     */
    private void loadSealTypes() {
        final String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "getSealType");

        RequestHelper.post(this, url, params, new SealTypesCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seal_apply_use);
        // Views must be bound before initView, because initView writes to them immediately.
        ButterKnife.bind(this);

        initView();
        loadSealTypes();
    }

    /**
     * 初始化数据
     */
    private void initView() {
        tv_title.setText(R.string.str_seal_create);
        tv_lgr.setText(App.sp.getString("SFU_Name"));
        tv_szbm.setText(App.sp.getString("SFD_Name"));
        // The seal number field is shown but cannot be edited, and submit does not read it.
        et_yzbh.setEnabled(false);

        adapter = new AttachmentAdapter(this, files);
        gv_fujian.setAdapter(adapter);
        adapter.setDeleteListener(new SealApplyDeleteListener(this));


        // 事由选择list
        for (int i = 0; i < sealOperations.length; i++) {
            CheckBean checkBean = new CheckBean(sealOperations[i]);
            reasonList.add(checkBean);
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * 附件
     */
    @OnClick(R.id.rl_fujian)
    public void fujian() {
        // Both storage permissions must already be granted. Otherwise a request is made through
        // PermissionHelper and the file picker is not opened on this tap.
        if (!PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            PermissionHelper.requestPermission("查看文件需要存储权限，请同意授权！",
                    new SealApplyPermissionCallback(this), "android.permission-group.STORAGE");

            return;
        }

        Intent intent = new Intent(this, FilesActivity.class);
        // Request code 100 is matched in onActivityResult to append the picked files.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, so cancelling a chooser leaves the earlier
        // selection in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // 获取选择到的文件
                if (data != null) {
                    List<InfoBean> list = (List<InfoBean>) data.getSerializableExtra("files");
                    // Picked files are appended rather than replacing the list, so picking twice
                    // accumulates attachments.
                    files.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            } else if (requestCode == 106) {
                // 申请事由
                applyReason = data.getStringExtra("text");
                tv_sqsy.setText(applyReason);
            } else if (requestCode == 107) {
                // 印章类型
                ArrayList<CheckBean> result = (ArrayList<CheckBean>) data.getSerializableExtra("result");
                // Only the first selected entry is used. Its `other` value is what gets submitted
                // as OSH_SealType, while `text` is only shown on screen.
                if (result.size() > 0) {
                    sealType = result.get(0).other;
                    tv_yzlx.setText(result.get(0).text);
                }
            } else if (requestCode == 108) {
                // Code 108 is the workflow submission screen; once it succeeds, this form is
                // closed as well.
                finish();
            }
        }
    }

    @OnClick(R.id.ll_sqsy)
    public void sqsy() {
        Intent intent = new Intent(this, ChooseActivity.class);
        // The chooser receives its title, its option list and an int "type". The code passes 1 for
        // reasons and 0 for seal types.
        intent.putExtra("title", "申请事由")
                .putExtra("list", reasonList)
                .putExtra("type", 1);
        startActivityForResult(intent, 106);
    }

    @OnClick(R.id.ll_yzlx)
    public void yzlx() {
        Intent intent = new Intent(this, ChooseActivity.class);
        intent.putExtra("title", "印章类型")
                .putExtra("list", sealTypeList)
                .putExtra("type", 0);
        startActivityForResult(intent, 107);
    }


    @OnClick(R.id.btn_submit)
    public void submit() {
        // Checks run in order and the first failure shows a toast and stops. Example: with reason
        // and type chosen and name "A", an amount "abc" fails parsing, "0" fails the count check,
        // and "2" passes.
        if (TextUtils.isEmpty(applyReason)) {
            ToastUtils.showShort("请选择申请事由");
            return;
        }
        if (TextUtils.isEmpty(sealType)) {
            ToastUtils.showShort(R.string.str_plz_select_seal_type);
            return;
        }
        String sealName = et_yzmc.getText().toString().trim();
        if (TextUtils.isEmpty(sealName)) {
            ToastUtils.showShort("请填写印章名称");
            return;
        }
        String amount = et_yzms.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showShort("请输入印章枚数");
            return;
        }
        int count;
        try {
            // Integer.parseInt rejects decimals, non-numeric text and values beyond the int range,
            // all of which land in the catch.
            count = Integer.parseInt(amount);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入正确的印章枚数");
            return;
        }
        if (count <= 0) {
            ToastUtils.showShort("印章枚数不能小于0");
            return;
        }
        String reason = et_reason.getText().toString().trim();
        String bz = et_bz.getText().toString().trim();

        // These parameters are not sent here. They travel as the "CP_Data" extra to
        // WorkSubmitActivity. The amount goes as the trimmed text, not as the parsed count.
        RequestParams params = new RequestParams();
        params.addParam("do", "sealHandleApplication");
        // The application date is the device's current date formatted as yyyy-MM-dd.
        params.addParam("OSH_Date", AppUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"));
        params.addParam("OSH_ApplyKind", applyReason);
        params.addParam("OSH_SealType", sealType);
        params.addParam("OSH_ApplyReason", reason);
        params.addParam("OSH_SealName", sealName);
        params.addParam("OSH_SealAmount", amount);
        params.addParam("OSH_Agent", App.sp.getString("SFU_ID"));
        params.addParam("OSH_Dept", App.sp.getString("SFU_Department"));
        params.addParam("OSH_Remark", bz);

        startActivityForResult(new Intent(SealApplyUseActivity.this, WorkSubmitActivity.class)
                .putExtra("MWF_Code", "OF_SealHandle")
                .putExtra("name", getString(R.string.str_seal_create))
                .putExtra("department", App.sp.getString("SFD_Name"))
                .putExtra("qdr", "启动人：" + App.sp.getString("SFU_Name"))
                .putExtra("dqbz", "启动")
                .putExtra("sqrq", "申请日期：" + AppUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"))
                .putExtra("dept_id", App.sp.getString("SFU_Department"))
                .putExtra("CP_Data", params)
                .putExtra("fujian", files)
                .putExtra("from", "applyUse"), 108);
    }
}
