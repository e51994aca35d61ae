/*
 * Shows a contract form filled from a JSON string passed as the first argument, with a type string
 * choosing what two rows show. newInstance stores both in the arguments bundle, onCreate copies
 * them into fields, and onViewCreated binds the views, sets whether the contract number can be
 * edited and fills the rows. getContractCode reads the contract number back for the caller.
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

public class ZhuHeTongFragment extends BaseWorkFragmet{
    /**
     * Bundle keys shared by newInstance and onCreate; both must use the same strings or the values
     * come back null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * JSON text of the contract record; typeArg selects the variable rows in onViewCreated.
     */
    private String jsonArgs;
    private String typeArg;

    @Bind(R.id.tv_htmc)
    TextView tv_htmc;

    /**
     * Declared as EditText because the contract number can be typed in for one flow; the binder
     * casts to this type.
     */
    @Bind(R.id.tv_htbh)
    EditText tv_htbh;

    @Bind(R.id.tv_yzdw)
    TextView tv_yzdw;

    @Bind(R.id.tv_hte)
    TextView tv_hte;

    @Bind(R.id.tv_name)
    TextView tv_name;

    @Bind(R.id.tv_bianhao)
    TextView tv_bianhao;

    @Bind(R.id.tv_jybm)
    TextView tv_jybm;

    @Bind(R.id.tv_zbbm)
    TextView tv_zbbm;

    @Bind(R.id.tv_xbbm)
    TextView tv_xbbm;

    @Bind(R.id.tv_lxcd)
    TextView tv_lxcd;

    @Bind(R.id.tv_lbdj)
    TextView tv_lbdj;

    @Bind(R.id.tv_htgy)
    TextView tv_htgy;

    @Bind(R.id.tv_lc)
    TextView tv_lc;

    @Bind(R.id.tv_lb)
    TextView tv_lb;


    /**
     * Passing values through the arguments bundle lets them survive the fragment being re-created
     * by the system, which a constructor would not.
     */
    public static ZhuHeTongFragment newInstance(String param1, String param2) {
        ZhuHeTongFragment fragment = new ZhuHeTongFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the trimmed text, and an empty string when blank, with no toast, so callers must
     * check for emptiness themselves. Only works after onViewCreated has bound tv_htbh.
     */
    public String getContractCode(){
        return tv_htbh.getText().toString().trim();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both fields stay null.
        if (getArguments() != null) {
            jsonArgs = getArguments().getString(ARG_PARAM1);
            typeArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zhuhetong, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any view field is used below.
        ButterKnife.bind(this,view);
        try {
            JSONObject jsonObject = new JSONObject(jsonArgs);

            //合同编号是MFN_ID为MFN20171221001的才能录入,否则为灰色不让输入
            String mfnId = JsonUtils.getString(jsonObject, "MFN_ID");
            if (mfnId.equals("MFN20171221001")){
                tv_htbh.setEnabled(true);
            }else {
                // Besides disabling input, clearing the hint and background makes the number read
                // as plain text.
                tv_htbh.setEnabled(false);
                tv_htbh.setHint("");
                tv_htbh.setTextColor(Color.parseColor("#666666"));
                tv_htbh.setBackgroundResource(0);
            }

            tv_htmc.setText(JsonUtils.getString(jsonObject, "BMC_Name"));
            // Pre-fills the contract number; in the editable case the user can overwrite it before
            // getContractCode reads it.
            tv_htbh.setText(JsonUtils.getString(jsonObject, "BMC_Code"));
            tv_yzdw.setText(JsonUtils.getString(jsonObject, "BMC_First"));
            tv_hte.setText(JsonUtils.getString(jsonObject, "BMC_Money"));
            tv_name.setText(JsonUtils.getString(jsonObject, "PPI_Name"));
            tv_bianhao.setText(JsonUtils.getString(jsonObject, "BMC_ProjectCode"));

            // typeArg must be non-null: a switch on a null String throws NullPointerException,
            // which the JSONException catch does not handle.
            switch (typeArg) {
                // Type "1" keeps the layout's row labels and fills the two rows from
                // BCC_LineLength and BCC_Class.
                case "1":
                    // 线路长度
                    tv_lxcd.setText(JsonUtils.getString(jsonObject, "BCC_LineLength"));
                    // 类别等级：
                    tv_lbdj.setText(JsonUtils.getString(jsonObject, "BCC_Class"));
                    break;
                // Type "2" relabels both rows and fills them from BCC_Invest and BCC_BidType; any
                // other type leaves both rows with their layout text.
                case "2":
                    tv_lc.setText("项目总投资额（万元）：");
                    // 招标代理类别：
                    tv_lb.setText("招标代理类别：");
                    tv_lxcd.setText(JsonUtils.getString(jsonObject, "BCC_Invest"));
                    tv_lbdj.setText(JsonUtils.getString(jsonObject, "BCC_BidType"));
                    break;
            }
            // These rows and the summary are filled whatever the type.
            tv_jybm.setText(JsonUtils.getString(jsonObject, "BMC_BusinessDept"));
            tv_zbbm.setText(JsonUtils.getString(jsonObject, "BMC_Department"));
            tv_xbbm.setText(JsonUtils.getString(jsonObject, "Assist_Department"));
            // 合同概要
            tv_htgy.setText(JsonUtils.getString(jsonObject, "BCC_Content"));
        } catch (JSONException e) {
            // A parse failure is only printed; views not yet filled stay empty and no message is
            // shown.
            e.printStackTrace();
        }
    }
}
