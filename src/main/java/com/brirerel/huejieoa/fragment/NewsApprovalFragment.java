/*
 * Form for a single news approval record. The record's JSON and a mode number arrive as fragment
 * arguments; the JSON is parsed into an RNewsApply and shown in the edit fields, and the mode plus
 * the record's flag and MFN id decide which fields can be edited. The two build methods turn the
 * current field values into request parameters for the caller to send, and return null after a
 * toast when a required field is blank. Views are bound in both onCreateView and onViewCreated and
 * released in onDestroyView.
 */
package com.brirerel.huejieoa.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.RNewsApply;

import app.http.JsonUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsApprovalFragment extends BaseWorkFragmet {

    private static final String ARG_PARAM1 = "param1";

    /**
     * Raw JSON for the record; read in onCreate, then parsed in onViewCreated and again in
     * buildApprovalParams.
     */
    private String infoJson;
    /**
     * Mode 2 locks name, recipients and remark; mode 1 also lets the platform be edited when the
     * record's MFN id matches.
     */
    private int approvalMode;

    @Bind(R.id.tv_author)
    EditText tvAuthor;
    @Bind(R.id.tv_department)
    EditText tvDepartment;
    @Bind(R.id.tv_info_name)
    EditText tvInfoName;
    @Bind(R.id.tv_send_to)
    EditText tvSendTo;
    @Bind(R.id.tv_platform)
    EditText tvPlatform;
    @Bind(R.id.tv_beizhu)
    EditText tvBeizhu;
    @Bind(R.id.ll_department)
    LinearLayout llDepartment;

    private static final String ARG_PARAM2 = "param2";
    private HashMap params;
    private RNewsApply newsApply;

    public NewsApprovalFragment() {
        // Required empty public constructor
    }

    public static NewsApprovalFragment newInstance(String param1, int param2) {
        NewsApprovalFragment fragment = new NewsApprovalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the edit request and replaces params on every call. The name is required, and INA_ID
     * is added only after onViewCreated has parsed the record.
     */
    public HashMap buildUpdateParams() {
        params = new HashMap();

        String infoName = tvInfoName.getText().toString().trim();
        if (TextUtils.isEmpty(infoName)) {
            ToastUtils.showShort("请填写信息名称");
            return null;
        }

        String sendTo = tvSendTo.getText().toString();//选的部门

        params.put("do", "updateNewsApproval1");
        if (newsApply != null) {
            params.put("INA_ID", newsApply.getId());
        }
        params.put("INA_Name", infoName);//信息名称
        params.put("INA_Department1", sendTo);
        params.put("INA_Remark", tvBeizhu.getText().toString());//备注
        return params;
    }

    /**
     * Builds the approval request, with platform required. If infoJson cannot be parsed, the map
     * is returned holding only the do entry.
     */
    public HashMap buildApprovalParams() {
        String platform = tvPlatform.getText().toString().trim();//平台
        if (TextUtils.isEmpty(platform)) {
            ToastUtils.showLong("请填写拟发布平台");
            return null;
        }
        params = new HashMap();

        params.put("do", "updateNewsApproval");
        try {
            JSONObject object = new JSONObject(infoJson);
            String id = JsonUtils.getString(object, "INA_ID");
            params.put("INA_ID", id);
            params.put("INA_platform", platform);
            params.put("MFN_ID", "MFN20190604002");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            infoJson = getArguments().getString(ARG_PARAM1);
            approvalMode = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_news_approval, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        newsApply = GsonUtils.fromJson(infoJson, RNewsApply.class);

        boolean isBeginFlag = newsApply.getIsBeginFalg();
        String mfnID = newsApply.getMFNID();
        tvAuthor.setText(newsApply.getSFUName());
        tvDepartment.setText(newsApply.getSFDName());
        tvInfoName.setText(newsApply.getName());
        tvSendTo.setText(newsApply.getDepartment());
        tvPlatform.setText(newsApply.getPlatform());
        tvBeizhu.setText(newsApply.getRemark());

        // Name, recipients and remark are editable only when the mode is not 2 and the record has
        // its begin flag set; for example mode 1 with the flag allows editing, and mode 2 never
        // does.
        boolean canModify = (2 != approvalMode) && isBeginFlag;

        // The department row is hidden in this form whatever the mode or record.
        llDepartment.setVisibility(View.GONE);
        tvInfoName.setEnabled(canModify);
        tvSendTo.setEnabled(canModify);
        tvBeizhu.setEnabled(canModify);

        // Platform is editable only in mode 1 and only when the record's MFN id equals the fixed
        // id that buildApprovalParams also sends.
        tvPlatform.setEnabled((1 == approvalMode) && "MFN20190604002".equals(mfnID));
    }
}
