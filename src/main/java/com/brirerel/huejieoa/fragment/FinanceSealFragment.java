/*
 * Shows an existing finance seal application passed in as JSON and lets the user edit it.
 * onViewCreated fills four edit fields from the parsed record and enables them only when
 * DepartmentUtils.isEditable allows it for the edit mode and the record's flow flag.
 * getExtraParams then checks the fields and builds the update request map, taking the seal type
 * and application ID from the same JSON.
 */
package com.brirerel.huejieoa.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.RFinanceSealApply;

import app.common.util.DepartmentUtils;
import app.http.JsonUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FinanceSealFragment extends BaseWorkFragmet {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    /**
     * Raw JSON of the application being shown, parsed with Gson for display and with JSONObject
     * for the update request.
     */
    private String applyJson;
    @Bind(R.id.tv_fs)
    EditText tvFs;
    @Bind(R.id.tv_cs)
    EditText tvCs;
    @Bind(R.id.tv_sysy)
    EditText tvSysy;
    @Bind(R.id.tv_bz)
    EditText tvBz;


    private String sealType;
    private int editMode;

    public FinanceSealFragment() {
        // Required empty public constructor
    }


    /**
     * applyJson, sealType and editMode are stored as param1, param2 and param3 and read back in
     * onCreate.
     */
    public static FinanceSealFragment newInstance(String applyJson, String sealType, int editMode) {
        FinanceSealFragment fragment = new FinanceSealFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, applyJson);
        args.putString(ARG_PARAM2, sealType);
        args.putInt(ARG_PARAM3, editMode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows a toast and returns null at the first failed check, in the order fenShu, chushu, sysy,
     * while the remark may be empty. A null result therefore means no request should be sent.
     */
    @Override
    public HashMap getExtraParams() {
        HashMap data = new HashMap();
        try {
            String fenShu = tvFs.getText().toString().trim();
            if (TextUtils.isEmpty(fenShu)) {
                ToastUtils.showShort(R.string.str_fenshu_cannt_empty);
                return null;
            }
            String chushu = tvCs.getText().toString().trim();
            if (TextUtils.isEmpty(chushu)) {
                ToastUtils.showShort(R.string.str_chushu_cannt_empty);
                return null;
            }
            String bz = tvBz.getText().toString().trim();

            String sysy = tvSysy.getText().toString().trim();
            if (TextUtils.isEmpty(sysy)) {
                ToastUtils.showShort(R.string.str_reason_cannt_empty);
                return null;
            }


            data.put("do", "updateFinanceSealApply");
            data.put("APP_Remark", bz);
            data.put("APP_Reason", sysy);
            JSONObject jo= new JSONObject(applyJson);

            // An unrecognized SEAL_Type stops the build with a long toast showing the value, so no
            // request is made without a type code.
            String st = JsonUtils.getString(jo, "SEAL_Type");
            String ofa_id = JsonUtils.getString(jo, "OFA_ID");

            // map the displayed seal name back to its type code
            if (st.equalsIgnoreCase("星辰公司财务印章")) {
                data.put("SEAL_Type", "HJ");
            } else if (st.equalsIgnoreCase("中南分公司财务印章")) {
                data.put("SEAL_Type", "HJZN");
            } else {
                ToastUtils.showLong("SEAL_Type未识别" + st);
                return null;
            }
            data.put("SEAL_Num", fenShu);
            data.put("SEAL_CNum", chushu);

            data.put("OFA_ID", ofa_id);


        } catch (JSONException e) {
            // If applyJson is not valid JSON, the error is only printed, and the map built so far,
            // holding do, remark and reason, is still returned.
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            applyJson = getArguments().getString(ARG_PARAM1);
            sealType = getArguments().getString(ARG_PARAM2);
            editMode = getArguments().getInt(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_finance, container, false);
        ButterKnife.bind(this, view);
        return view;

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

        RFinanceSealApply apply = GsonUtils.fromJson(applyJson, RFinanceSealApply.class);

        // The record's flow flag is combined with editMode to decide whether the four fields can
        // be changed.
        boolean isInCheckFlow = apply.getIsBeginFalg();
        boolean canEdit = DepartmentUtils.isEditable(editMode, isInCheckFlow);

        tvFs.setEnabled(canEdit);
        tvSysy.setEnabled(canEdit);
        tvBz.setEnabled(canEdit);
        tvCs.setEnabled(canEdit);

        // Texts are set after the enabled state, so read-only and editable forms are filled the
        // same way.
        tvBz.setText(apply.getRemark());
        tvSysy.setText(apply.getReason());
        tvFs.setText(apply.getNum());
        tvCs.setText(apply.getCnum());

    }

}
