/*
 * Shows a subcontract's details taken from JSON text passed in as argument "param1". onCreate
 * copies the arguments into fields, onCreateView inflates the layout, and onViewCreated binds the
 * views, parses the JSON and fills eight fields from it. The contract-number box is editable at
 * only one workflow node. getContractCode lets the host read what was typed there, so it works
 * only after onViewCreated has bound the views.
 */
package com.brirerel.huejieoa.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

import app.http.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分包合同信息页面
 */
public class FenBaoHeTongFragment extends BaseWorkFragmet {

    @Bind(R.id.tv_htmc)
    TextView tv_htmc;
    @Bind(R.id.tv_htbh)
    EditText tv_htbh;
    @Bind(R.id.tv_fbs)
    TextView tv_fbs;
    @Bind(R.id.tv_hte)
    TextView tv_hte;
    @Bind(R.id.tv_jybm)
    TextView tv_jybm;
    @Bind(R.id.tv_fbsbm)
    TextView tv_fbsbm;
    @Bind(R.id.tv_cgbm)
    TextView tv_cgbm;
    @Bind(R.id.tv_htgy)
    TextView tv_htgy;

    private String jsonData;
    private String extraParam;

    public FenBaoHeTongFragment() {
        // Required empty public constructor
    }


    /**
     * Arguments go into a Bundle so they survive the fragment being recreated. param1 must be the
     * JSON object text that onViewCreated parses; param2 is only copied into a field.
     */
    public static FenBaoHeTongFragment newInstance(String param1, String param2) {
        FenBaoHeTongFragment fragment = new FenBaoHeTongFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the box's text with surrounding whitespace removed, so "  HT-01 " comes back as
     * "HT-01".
     */
    public String getContractCode() {
        return tv_htbh.getText().toString().trim();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            jsonData = getArguments().getString("param1");
            extraParam = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_fenbaohetong, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first: every field used below stays null until this call.
        ButterKnife.bind(this,view);
        try {
            JSONObject info = new JSONObject(jsonData);
            //仅在节点 MFN20170323003 时合同编号可编辑
            if (JsonUtils.getString(info,"MFN_ID").equals("MFN20170323003")) {
                tv_htbh.setEnabled(true);
            } else {
                tv_htbh.setEnabled(false);
                tv_htbh.setHint("");
                tv_htbh.setTextColor(Color.parseColor("#666666"));
                tv_htbh.setBackgroundResource(0);
            }

            tv_htmc.setText(JsonUtils.getString(info,"BCC_Name"));
            tv_htbh.setText(JsonUtils.getString(info,"BCC_Code"));
            tv_fbs.setText(JsonUtils.getString(info,"BCC_Company"));
            tv_hte.setText(JsonUtils.getString(info,"BCC_Money"));
            tv_jybm.setText(JsonUtils.getString(info,"BCC_BusinessDept"));
            tv_fbsbm.setText(JsonUtils.getString(info,"BCC_Department"));
            tv_cgbm.setText(JsonUtils.getString(info,"Assist_Department"));
            tv_htgy.setText(JsonUtils.getString(info,"BCC_Content"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
