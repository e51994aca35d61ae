/*
 * Shows one work item's details in a fixed layout, filled from a JSON string passed as the first
 * argument. newInstance puts the JSON and a second string into the arguments, onCreate copies them
 * into fields, and onViewCreated binds the views, parses the JSON and writes each value into its
 * view. The MFN_ID value decides whether the project-number field stays editable and whether the
 * host activity's send-to view is shown. getProjectNumber reads that field back, so it only works
 * after onViewCreated has bound the views.
 */
package com.brirerel.huejieoa.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.HandlerWorkActivity;

import app.http.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 看岔立项
 */
public class KanChaLiXiangFragment extends BaseWorkFragmet {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * JSON object text for the item, parsed in onViewCreated, so it has to arrive through
     * newInstance before the view is created.
     */
    private String jsonData;
    private String extraArg;
    @Bind(R.id.tv_xmmc)
    TextView tv_xmmc;
    @Bind(R.id.tv_hqfs)
    TextView tv_hqfs;
    @Bind(R.id.tv_yzdw)
    TextView tv_yzdw;
    @Bind(R.id.tv_xmlb)
    TextView tv_xmlb;
    @Bind(R.id.tv_jybm)
    TextView tv_jybm;
    @Bind(R.id.tv_zbbm)
    TextView tv_zbbm;
    @Bind(R.id.tv_fzr)
    TextView tv_fzr;
    @Bind(R.id.tv_zsr)
    TextView tv_zsr;
    @Bind(R.id.tv_cjry)
    TextView tv_cjry;
    @Bind(R.id.tv_ysry)
    TextView tv_ysry;
    @Bind(R.id.tv_esry)
    TextView tv_esry;
    @Bind(R.id.tv_ssry)
    TextView tv_ssry;
    @Bind(R.id.ll_kancha)
    LinearLayout ll_kancha;
    @Bind(R.id.ll_zhaobiao)
    LinearLayout ll_zhaobiao;
    @Bind(R.id.tv_shry)
    TextView tv_shry;
    @Bind(R.id.tv_wjbzry)
    TextView tv_wjbzry;
    @Bind(R.id.tv_qtry)
    TextView tv_qtry;
    @Bind(R.id.tv_xmbh)
    EditText tv_xmbh;

    /**
     * Returns the trimmed text of tv_xmbh. For example, "  A1 " gives "A1" and "   " gives null. A
     * null result means the short toast asking for the project number has already been shown.
     */
    public String getProjectNumber() {
        String projectNumber = tv_xmbh.getText().toString().trim();
        if (TextUtils.isEmpty(projectNumber)) {
            ToastUtils.showShort(R.string.str_plz_input_project_number);
            return null;
        }
        return projectNumber;
    }

    /**
     * MFN_ID read from the JSON in onViewCreated; it selects the editable or read-only
     * presentation of tv_xmbh.
     */
    private String mfnId;

    public KanChaLiXiangFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment KanChaLiXiangFragment.
     */
    public static KanChaLiXiangFragment newInstance(String param1, String param2) {
        // Values travel in the arguments Bundle rather than the constructor, because the system
        // recreates fragments through the empty constructor and restores only the arguments.
        KanChaLiXiangFragment fragment = new KanChaLiXiangFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, jsonData and extraArg both stay null.
        if (getArguments() != null) {
            jsonData = getArguments().getString(ARG_PARAM1);
            extraArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_kanchalixiang, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before any setText below, since it is what fills the @Bind fields
        // from this view.
        ButterKnife.bind(this, view);
        try {
            // If the text is not a valid JSON object, the constructor throws JSONException. The
            // catch only logs it, and none of the views after this point get filled.
            JSONObject obj = new JSONObject(jsonData);
            mfnId = JsonUtils.getString(obj, "MFN_ID");
            // Only this one MFN_ID value leaves tv_xmbh editable; every other value takes the
            // read-only branch.
            if(mfnId.equals("MFN20080722002")){
                tv_xmbh.setEnabled(true);
            }else {
                //显示发送对象
                if (mfnId.equals("MFN20080816001")){
                    // The send-to view belongs to the host activity's layout, not this fragment's,
                    // so it is found through the activity. The cast requires the host to be
                    // HandlerWorkActivity.
                    TextView textView = ((HandlerWorkActivity) getActivity()).findViewById(R.id.tv_sendto);
                    textView.setVisibility(View.VISIBLE);
                }
                // Read-only styling: the field stops taking input, its text turns grey, the hint
                // is cleared and the background is removed (resource 0 clears it).
                tv_xmbh.setEnabled(false);
                tv_xmbh.setTextColor(Color.parseColor("#666666"));
                tv_xmbh.setHint("");
                tv_xmbh.setBackgroundResource(0);
            }

            // Each view takes the string stored under one JSON key, so these keys must match the
            // JSON handed to newInstance.
            tv_xmmc.setText(JsonUtils.getString(obj, "PPI_Name"));
            tv_xmbh.setText(JsonUtils.getString(obj, "PPI_Code"));
            tv_hqfs.setText(JsonUtils.getString(obj, "PPI_XMHDFS"));
            tv_yzdw.setText(JsonUtils.getString(obj, "PPI_Owner"));
            tv_jybm.setText(JsonUtils.getString(obj, "PPI_BusinessDept"));
            tv_xmlb.setText(JsonUtils.getString(obj, "PMP_Name"));
            tv_zbbm.setText(JsonUtils.getString(obj, "PPI_MainDept"));
            tv_fzr.setText(JsonUtils.getString(obj, "PPI_ProjectManager"));
            tv_zsr.setText(JsonUtils.getString(obj, "PPI_Money"));

            //表示显示看岔人员
            ll_kancha.setVisibility(View.VISIBLE);
            // ll_zhaobiao is set to GONE rather than INVISIBLE, so it takes no space, and this
            // layout always ends in the ll_kancha arrangement.
            ll_zhaobiao.setVisibility(View.GONE);
            // The four staff fields come from the keys attend and audit1 to audit3 of the same
            // object.
            tv_cjry.setText(JsonUtils.getString(obj, "attend"));
            tv_ysry.setText(JsonUtils.getString(obj, "audit1"));
            tv_esry.setText(JsonUtils.getString(obj, "audit2"));
            tv_ssry.setText(JsonUtils.getString(obj, "audit3"));
        } catch (JSONException e) {
            // The failure is only logged, and the fragment stays on screen with whichever views
            // were set before it.
            e.printStackTrace();
        }
    }
}
