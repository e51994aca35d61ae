/*
 * Runs a seal-use application form. When its view is created, it fills in today's date and the
 * stored user and department names. Clicks open picker activities with distinct request codes.
 * onActivityResult sorts each returned Intent by code into private fields and the matching text
 * views. buildRequestParams then joins those fields with the trimmed edit-text contents into one
 * RequestParams for the technologySealApplyApplication call. getSealInfo and buildRequestParams
 * both read bound views, so they only work after onViewCreated has run ButterKnife.bind.
 */
package com.brirerel.huejieoa.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.brirerel.fileexplore.activity.FilesActivity;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.ChooseProjectByNameActivity;
import com.brirerel.huejieoa.activity.SealTypeActivity;
import com.brirerel.huejieoa.activity.UseReasonActivity;
import com.brirerel.huejieoa.adapter.AttachmentAdapter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Notice;
import com.brirerel.huejieoa.bean.SealInfo;
import com.brirerel.library.view.AllShowGridView;

import app.common.util.PermissionHelper;
import app.http.RequestParams;
import app.model.InfoBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 技术成果章使用申请
 *
 * @do technologySealApplyApplication
 * @SFU_ID 申请人id
 * @SFD_ID 申请人部门id
 * @TSA_ApplyDate 申请日期
 * @PPI_Name 项目名称
 * @PPI_ID 项目id
 * @SEAL_Type 印章类型
 * @APP_Reason1 使用缘由0
 * @APP_Reason2 使用缘由1
 * @SEAL_Num 份数
 * @SEAL_CNum 册数
 * @APP_Remark 备注
 */
public class TechnicalResultsSealFragment extends BaseSealFragment {
    @Bind(R.id.gv_fujian)
    AllShowGridView gv_fujian;
    @Bind(R.id.tv_sqrq)
    TextView tv_sqrq;
    @Bind(R.id.tv_jbr)
    TextView tv_jbr;
    @Bind(R.id.tv_szbm)
    TextView tv_szbm;
    @Bind(R.id.tv_xmmc)
    TextView tv_xmmc;
    @Bind(R.id.tv_yzlx)
    TextView tv_yzlx;
    @Bind(R.id.tv_sysy)
    TextView tv_sysy;
    @Bind(R.id.et_fs)
    EditText et_fs;
    @Bind(R.id.et_cs)
    EditText et_cs;
    @Bind(R.id.et_bz)
    EditText et_bz;

    /**
     * Each of these stays null until its picker returns RESULT_OK. buildRequestParams passes them
     * on unchanged, so a value never picked is sent as null.
     */
    private String reason1, reason2, projectName, projectId, sealType;

    @Override
    public SealInfo getSealInfo() {
        // This reads tv_szbm, so it needs the view to be bound. The department text is the stored
        // SFD_Name set in onViewCreated.
        SealInfo sealInfo = new SealInfo();
        sealInfo.setSealName("技术成果章使用申请");
        sealInfo.setDepartment(tv_szbm.getText().toString());
        return sealInfo;
    }

    AttachmentAdapter attachmentAdapter;

    private String firstArg;
    private String secondArg;

    // 添加的附件
    ArrayList<InfoBean> attachments = new ArrayList<>();

    /**
     * Returns the list itself, not a copy. It is the same object that was handed to
     * AttachmentAdapter in onViewCreated.
     */
    public ArrayList<InfoBean> getAttachments() {
        return attachments;
    }

    /**
     * The keys "param1" and "param2" must match the ones onCreate reads back.
     */
    public static TechnicalResultsSealFragment newInstance(String param1, String param2) {
        TechnicalResultsSealFragment fragment = new TechnicalResultsSealFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the plain constructor instead of
        // newInstance. firstArg and secondArg then stay null.
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first, because every field used below is null until ButterKnife
        // fills it.
        ButterKnife.bind(this, view);
        // The pattern gives a four-digit year, two-digit month and two-digit day joined by
        // hyphens, in the default locale and time zone. This fixes the date when the view is
        // created, not when the form is sent.
        tv_sqrq.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        tv_jbr.setText(App.sp.getString("SFU_Name"));
        tv_szbm.setText(App.sp.getString("SFD_Name"));
        attachmentAdapter = new AttachmentAdapter(getActivity(), attachments);
        gv_fujian.setAdapter(attachmentAdapter);
        // The delete listener gets this fragment so it can reach the attachments list and the
        // adapter.
        attachmentAdapter.setDeleteListener(new TechnicalResultsSealItemListener(this));
        KeyboardUtils.hideSoftInput(getActivity());
    }

    @OnClick(R.id.rl_fujian)
    public void fujian() {
        // Both storage permissions must already be granted. Otherwise the helper asks for the
        // STORAGE group, and the file picker is not opened on this call.
        if (!PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            PermissionHelper.requestPermission("查看文件需要存储权限，请同意授权！", new FilePickPermissionListener(this), "android.permission-group.STORAGE");
        } else
            startActivityForResult(new Intent(getActivity(), FilesActivity.class), 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result, or one with no Intent, is ignored entirely, so the earlier
        // selections stay.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 100) {
                // The "files" extra must be present, because addAll would throw a
                // NullPointerException on a null list.
                List<InfoBean> files = (List<InfoBean>) data.getSerializableExtra("files");
                // New picks are added to the existing list and are not checked for duplicates.
                // notifyDataSetChanged then redraws the grid from that same list.
                attachments.addAll(files);
                attachmentAdapter.notifyDataSetChanged();
            } else if (requestCode == 107) {
                sealType = data.getStringExtra("text");
                tv_yzlx.setText(data.getStringExtra("text"));
            } else if (requestCode == 109) {
                // Code 109 comes from getName. The Notice's INN_Title and INN_ID become the
                // project name and id sent as PPI_Name and PPI_ID.
                Notice notice = (Notice) data.getSerializableExtra("result");
                projectName = notice.INN_Title;
                projectId = notice.INN_ID;
                tv_xmmc.setText(projectName);
            } else if (requestCode == 106) {
                reason1 = data.getStringExtra("APP_Reason1");
                reason2 = data.getStringExtra("APP_Reason2");
                // If reason1 is "A" and reason2 is "B", the view shows "A,B". If reason2 is null
                // or empty, it shows just "A".
                tv_sysy.setText(TextUtils.isEmpty(reason2) ? data.getStringExtra("APP_Reason1") : data.getStringExtra("APP_Reason1") + "," + reason2);
            }
        }
    }

    @OnClick(R.id.ll_name)
    public void getName() {
        // Request codes 109, 106 and 107 in these three handlers must match the branches in
        // onActivityResult.
        startActivityForResult(new Intent(getActivity(), ChooseProjectByNameActivity.class), 109);
    }

    @OnClick(R.id.ll_reason)
    public void reason() {
        startActivityForResult(new Intent(getActivity(), UseReasonActivity.class), 106);
    }

    @OnClick(R.id.ll_seal_type)
    public void getSealType() {
        startActivityForResult(new Intent(getActivity(), SealTypeActivity.class), 107);
    }

    public RequestParams buildRequestParams() {
        // Blank edit texts give empty strings, not null, after toString and trim.
        String fs = et_fs.getText().toString().trim();
        String cs = et_cs.getText().toString().trim();
        String bz = et_bz.getText().toString().trim();

        RequestParams params = new RequestParams();
        params.addParam("do", "technologySealApplyApplication");
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        // The department id comes from the stored "SFU_Department" key. The department shown in
        // tv_szbm comes from "SFD_Name".
        params.addParam("SFD_ID", App.sp.getString("SFU_Department"));
        // The date is taken from the text view, so it is the date set in onViewCreated.
        params.addParam("TSA_ApplyDate", tv_sqrq.getText().toString().trim());
        params.addParam("PPI_Name", projectName);
        params.addParam("PPI_ID", projectId);
        params.addParam("SEAL_Type", sealType);
        params.addParam("APP_Reason1", reason1);
        params.addParam("APP_Reason2", reason2);
        params.addParam("SEAL_Num", fs);
        params.addParam("SEAL_CNum", cs);
        params.addParam("APP_Remark", bz);
        // TSA_ID is always sent as an empty string.
        params.addParam("TSA_ID", "");
        return params;
    }
}
