/*
 * Shows one chairman seal application for approval and turns the edited form back into request
 * parameters. newInstance stores the JSON, the application type and a mode in the arguments, and
 * onCreate reads them back. onViewCreated binds the views, fills them from the parsed application
 * and enables editing according to DepartmentUtils.isEditable. The host calls getExtraParams
 * later; it needs the views to be bound and returns null when validation fails.
 */
package com.brirerel.huejieoa.fragment;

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

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.RPersonSealApply;

import app.common.util.DepartmentUtils;

import java.util.HashMap;

public class StampApproveFragment extends BaseWorkFragmet {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    /**
     * Set from the arguments in onCreate. sealJson is parsed in onViewCreated, type controls both
     * the seal-type row's visibility and the request action, and mode feeds the editability check.
     */
    private String sealJson;
    private String type;
    private int mode;
    /**
     * Id of the application, taken from the parsed bean so getExtraParams can send it as CSA_ID.
     */
    private String csaId;

    @Bind(R.id.ll_yzlx)
    LinearLayout ll_yzlx;
    @Bind(R.id.tv_yzlx)
    TextView tv_yzlx;
    @Bind(R.id.et_yzfs)
    EditText et_yzfs;
    @Bind(R.id.et_yzcs)
    EditText et_yzcs;
    @Bind(R.id.et_sysy)
    EditText et_sysy;
    @Bind(R.id.et_bz)
    EditText et_bz;

    /**
     * Replaced with a fresh map on every getExtraParams call, so values from an earlier call never
     * carry over.
     */
    private HashMap params;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param json Parameter 1.
     * @param type Parameter 2.
     * @param mode Parameter 3.
     * @return A new instance of fragment StampApproveFragment.
     */
    public static StampApproveFragment newInstance(String json, String type, int mode) {
        StampApproveFragment fragment = new StampApproveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, json);
        args.putString(ARG_PARAM2, type);
        args.putInt(ARG_PARAM3, mode);
        fragment.setArguments(args);
        return fragment;
    }

    public StampApproveFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sealJson = getArguments().getString(ARG_PARAM1);
            type = getArguments().getString(ARG_PARAM2);
            mode = getArguments().getInt(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_stamp_approve, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        RPersonSealApply bean = GsonUtils.fromJson(sealJson, RPersonSealApply.class);
        tv_yzlx.setText(bean.getType());
        et_yzfs.setText(bean.getNum());
        et_yzcs.setText(bean.getCnum());
        et_sysy.setText(bean.getReason());
        et_bz.setText(bean.getRemark());
        csaId = bean.getId();
        // Editing is decided once, by DepartmentUtils.isEditable from the mode and the bean's
        // start flag. Disabled fields still show the stored values, and getExtraParams still reads
        // them.
        boolean isBeginFlag = bean.getIsBeginFalg();

        boolean enabled = DepartmentUtils.isEditable(mode, isBeginFlag);
        et_yzfs.setEnabled(enabled);
        et_yzcs.setEnabled(enabled);
        et_sysy.setEnabled(enabled);
        et_bz.setEnabled(enabled);

        // The seal-type row appears only for OF_ChairmanSealApply1, compared case-insensitively,
        // and gets a click listener only when editable. Other or empty types hide the row, but
        // tv_yzlx's text is still sent as SEAL_Type.
        if (TextUtils.isEmpty(type) || !type.equalsIgnoreCase("OF_ChairmanSealApply1")) {
            ll_yzlx.setVisibility(View.GONE);
        } else {
            ll_yzlx.setVisibility(View.VISIBLE);
            if (enabled) ll_yzlx.setOnClickListener(new StampApproveClickListener(this));
        }
    }

    @Override
    public HashMap getExtraParams() {
        params = new HashMap();

        String reason = et_sysy.getText().toString().trim();
        // The usage reason is the one required field: when it is empty, a toast is shown and null
        // is returned.
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showShort(R.string.str_reason_cannt_empty);
            return null;
        }
        String content = et_bz.getText().toString().trim();
        String num = et_yzfs.getText().toString().trim();
        String cnum = et_yzcs.getText().toString().trim();
        // This local shadows the type field; the switch below uses this.type.
        String type = tv_yzlx.getText().toString().trim();
        params.put("SEAL_Num", num);
        params.put("SEAL_CNum", cnum);
        params.put("APP_Reason", reason);
        params.put("APP_Remark", content);
        params.put("SEAL_Type", type);
        params.put("CSA_ID", csaId);
        params.put("SFU_ID", App.sp.getString("SFU_ID"));

        // Null is mapped to an empty string because switching on a null String throws. A type that
        // matches no case leaves the do key out, and this match is case-sensitive, unlike the
        // visibility check.
        switch (this.type == null ? "" : this.type) {
            case "OF_ChairmanSealApply":
                params.put("do", "updateChairmanSealApply");
                break;
            case "OF_ChairmanSealApply1":
                params.put("do", "updateChairmanSealApply1");
                break;
            case "OF_ChairmanSealApply2":
                params.put("do", "updateChairmanSealApply2");
                break;
        }
        return params;
    }
}
