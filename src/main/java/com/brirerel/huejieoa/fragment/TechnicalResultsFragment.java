/*
 * Shows a technical-results seal application and, when allowed, lets the user change its project,
 * seal type and usage reason through picker activities. newInstance passes the JSON and the mode
 * through arguments. onViewCreated parses the JSON, fills the views and, when editable, seeds
 * params and the picked values. onActivityResult replaces those values as pickers return, and
 * getExtraParams validates the counts and merges everything into params.
 */
package com.brirerel.huejieoa.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.ChooseProjectByNameActivity;
import com.brirerel.huejieoa.activity.SealTypeActivity;
import com.brirerel.huejieoa.activity.UseReasonActivity;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Notice;

import app.http.JsonUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TechnicalResultsFragment extends BaseWorkFragmet {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Raw application JSON and the display mode from the arguments; editable is derived from both
     * in onViewCreated.
     */
    private String json;
    private int mode;
    private boolean editable;


    @Bind(R.id.tv_xmmc)
    TextView tv_xmmc;
    @Bind(R.id.tv_yzlx)
    TextView tv_yzlx;
    @Bind(R.id.tv_cs)
    EditText tv_cs;
    @Bind(R.id.tv_sysy)
    TextView tv_sysy;
    @Bind(R.id.tv_fs)
    EditText tv_fs;
    @Bind(R.id.tv_bz)
    EditText tv_bz;

    @Bind(R.id.ll_xmmc)
    View ll_xmmc;
    @Bind(R.id.ll_yzlx)
    View ll_yzlx;
    @Bind(R.id.ll_sysy)
    View ll_sysy;

    /**
     * Created in onViewCreated only when editable and pre-filled with the action, the application
     * ids and the user's ids; getExtraParams adds the form values to this same map.
     */
    private HashMap<String, String> params;

    /**
     * Values sent on submit for the three picker rows. They start from the JSON and are replaced
     * by picker results, because the text shown in those rows is never read back.
     */
    private String projectName;
    private String projectId;
    private String sealType;
    private String reason1;
    private String reason2;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param json
     * @param mode
     * @return A new instance of fragment TechnicalResultsFragment.
     */
    public static TechnicalResultsFragment newInstance(String json, int mode) {
        TechnicalResultsFragment fragment = new TechnicalResultsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, json);
        args.putInt(ARG_PARAM2, mode);
        fragment.setArguments(args);
        return fragment;
    }

    public TechnicalResultsFragment() {
        // Required empty public constructor
    }

    @Override
    public HashMap getExtraParams() {
        // tv_fs is checked before tv_cs. The first empty one shows its toast and returns null with
        // nothing added, and the remark may be empty.
        String tv_fs = this.tv_fs.getText().toString().trim();
        if (TextUtils.isEmpty(tv_fs)) {
            ToastUtils.showShort(R.string.str_fenshu_cannt_empty);
            return null;
        }

        String tv_cs = this.tv_cs.getText().toString().trim();
        if (TextUtils.isEmpty(tv_cs)) {
            ToastUtils.showShort(R.string.str_chushu_cannt_empty);
            return null;
        }

        String tv_bz = this.tv_bz.getText().toString().trim();

        // Project, seal type and reasons come from the stored fields, not from the text views, so
        // only picker results or the original JSON values are sent.
        params.put("PPI_Name", projectName);
        params.put("PPI_ID", projectId);
        params.put("SEAL_Type", sealType);
        params.put("APP_Reason1", reason1);
        params.put("APP_Reason2", reason2);
        params.put("SEAL_Num", tv_fs);
        params.put("SEAL_CNum", tv_cs);
        params.put("APP_Remark", tv_bz);
        return params;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            json = getArguments().getString(ARG_PARAM1);
            mode = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_technical_rusults, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        try {
            JSONObject object = new JSONObject(json);
            JsonUtils.getString(object, "MFN_ID");
            JsonUtils.getString(object, "SFU_ID");
            boolean IsBeginFalg = JsonUtils.getBoolean(object, "IsBeginFalg");
            tv_xmmc.setText(JsonUtils.getString(object, "PPI_Name"));
            tv_yzlx.setText(JsonUtils.getString(object, "SEAL_Type"));
            tv_fs.setText(JsonUtils.getString(object, "SEAL_Num"));
            tv_cs.setText(JsonUtils.getString(object, "SEAL_CNum"));
            tv_sysy.setText(JsonUtils.getString(object, "APP_Reason1"));
            tv_bz.setText(JsonUtils.getString(object, "APP_Remark"));

            // Editable only when mode is not 2 and the application's begin flag is set. For
            // example, mode 2 with the flag true gives read-only, and mode 1 with the flag true
            // gives editable.
            editable = (2 != mode && IsBeginFalg);
            tv_xmmc.setEnabled(editable);
            tv_yzlx.setEnabled(editable);
            tv_fs.setEnabled(editable);
            tv_cs.setEnabled(editable);
            tv_sysy.setEnabled(editable);
            tv_bz.setEnabled(editable);

            // Taps on disabled rows do not reach their click listeners, so the pickers cannot be
            // opened in read-only mode.
            ll_sysy.setEnabled(editable);
            ll_xmmc.setEnabled(editable);
            ll_yzlx.setEnabled(editable);

            if (editable) {
                params = new HashMap<>();
                params.put("do", "updateTechnologySealApply");
                params.put("TSA_ID", JsonUtils.getString(object, "TSA_ID"));
                params.put("TSA_ApplyDate", JsonUtils.getString(object, "TSA_ApplyDate"));
                params.put("SFU_ID", App.sp.getString("SFU_ID"));
                params.put("SFD_ID", App.sp.getString("SFU_Department"));
                projectName = JsonUtils.getString(object, "PPI_Name");
                projectId = JsonUtils.getString(object, "PPI_ID");
                sealType = JsonUtils.getString(object, "SEAL_Type");
                reason1 = JsonUtils.getString(object, "APP_Reason1");
                reason2 = JsonUtils.getString(object, "APP_Reason2");
            } else {
                tv_xmmc.setGravity(Gravity.START);
                tv_yzlx.setGravity(Gravity.START);
                tv_sysy.setGravity(Gravity.START);

                tv_xmmc.setCompoundDrawables(null, null, null, null);
                tv_yzlx.setCompoundDrawables(null, null, null, null);
                tv_sysy.setCompoundDrawables(null, null, null, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ll_xmmc)
    public void getName() {
        // Request code 122 sends the result to the project branch of onActivityResult.
        startActivityForResult(new Intent(getActivity(), ChooseProjectByNameActivity.class), 122);
    }

    @OnClick(R.id.ll_yzlx)
    public void getSealType() {
        // Request code 107 matches the seal-type branch, which both stores and shows the returned
        // text.
        startActivityForResult(new Intent(getActivity(), SealTypeActivity.class), 107);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker, or a result without data, changes nothing.
        if (resultCode == Activity.RESULT_OK && null != data) {
            if (requestCode == 107) {
                sealType = data.getStringExtra("text");
                tv_yzlx.setText(data.getStringExtra("text"));
            } else if (requestCode == 122) {
                // The project picker returns a Notice, and its title and id become the project
                // name and id.
                Notice result = (Notice) data.getSerializableExtra("result");
                projectName = result.INN_Title;
                projectId = result.INN_ID;
                tv_xmmc.setText(projectName);
            } else if (requestCode == 106) {
                reason1 = data.getStringExtra("APP_Reason1");
                reason2 = data.getStringExtra("APP_Reason2");
                // The label joins both reasons. For example, reason1 "A" and reason2 "B" show
                // "A(B)", while an empty reason2 shows just "A".
                tv_sysy.setText(TextUtils.isEmpty(reason2) ? data.getStringExtra("APP_Reason1") : (data.getStringExtra("APP_Reason1") + "(" + reason2 + ")"));
            }
        }
    }

    @OnClick(R.id.ll_sysy)
    public void reason() {
        // Request code 106 matches the reason branch of onActivityResult.
        startActivityForResult(new Intent(getActivity(), UseReasonActivity.class), 106);
    }
}
