/*
 * Shows a seal-use record from JSON in input fields whose enabled state comes from a mode number
 * and the record's IsBeginFalg flag, and for one MFN_ID value prepares an update request map.
 * newInstance passes the JSON and an int mode through arguments and onCreate reads them.
 * onViewCreated then binds the views, sets enablement, fills the fields and builds formData.
 * getExtraParams later adds the typed serial number to that map.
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

import com.brirerel.huejieoa.R;

import app.common.util.DepartmentUtils;
import app.http.JsonUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SealMakeUseFragment extends BaseWorkFragmet {
    private String dataJson;
    /**
     * Mode from param2, 0 when the bundle lacks it; passed with the begin flag to
     * DepartmentUtils.isEditable.
     */
    private int fragmentMode;
    /**
     * True when MFN_ID equals the one update code; then et_yzbh stays enabled and formData is
     * built.
     */
    private boolean isUpdate;

    private HashMap formData;

    @Bind(R.id.tv_sqsy)
    EditText tv_sqsy;

    @Bind(R.id.et_yzbh)
    EditText et_yzbh;

    @Bind(R.id.tv_yzlx)
    EditText tv_yzlx;

    @Bind(R.id.tv_yzmc)
    EditText tv_yzmc;

    @Bind(R.id.tv_yzms)
    EditText tv_yzms;

    @Bind(R.id.tv_qyyy)
    EditText tv_qyyy;

    @Bind(R.id.tv_bz)
    EditText tv_bz;

    /**
     * Stores the JSON under param1 and the mode as an int under param2, matching the getInt in
     * onCreate.
     */
    public static SealMakeUseFragment newInstance(String param1, int param2) {
        SealMakeUseFragment fragment = new SealMakeUseFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putInt("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Returns null when the serial field is blank after trimming, e.g. "  ", so callers can treat
     * null as missing input; otherwise puts the trimmed value under OSH_SerialNumber in the map
     * built by onViewCreated and returns that same map.
     */
    @Override
    public HashMap getExtraParams() {
        String strYzbh = et_yzbh.getText().toString().trim();
        if(TextUtils.isEmpty(strYzbh)){
            return null;
        }
        formData.put("OSH_SerialNumber", strYzbh);

        return formData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dataJson = getArguments().getString("param1");
            fragmentMode = getArguments().getInt("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_seal_use, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        try {
            JSONObject item = new JSONObject(dataJson);

            String mfnId = JsonUtils.getString(item, "MFN_ID");
            isUpdate = mfnId.equals("MFN20180824006");

            boolean isBeginFlag = JsonUtils.getBoolean(item, "IsBeginFalg");
            // editable is whatever isEditable returns for the mode and begin flag, and it drives
            // the enabled state of the fields below.
            boolean editable = DepartmentUtils.isEditable(fragmentMode, isBeginFlag);

            tv_sqsy.setEnabled(editable);
            // The serial field alone is also enabled in update mode, so it can be filled in even
            // when the rest of the form is locked.
            et_yzbh.setEnabled(editable || isUpdate);

            tv_yzlx.setEnabled(editable);
            tv_yzmc.setEnabled(editable);
            tv_qyyy.setEnabled(editable);
            tv_bz.setEnabled(editable);

            tv_sqsy.setText(JsonUtils.getString(item, "OSH_ApplyKind"));
            et_yzbh.setText(JsonUtils.getString(item, "OSH_SerialNumber"));
            tv_yzlx.setText(JsonUtils.getString(item, "OSH_SealTypeName"));
            tv_yzmc.setText(JsonUtils.getString(item, "OSH_SealName"));
            tv_yzms.setText(JsonUtils.getString(item, "OSH_SealAmount"));
            tv_qyyy.setText(JsonUtils.getString(item, "OSH_ApplyReason"));
            tv_bz.setText(JsonUtils.getString(item, "OSH_Remark"));

            // The map copies the record's values for the request; OSH_SealType is filled from
            // OSH_SealTypeID, not from the type name shown in tv_yzlx.
            if(isUpdate){
                et_yzbh.setHint("请输入印章编号");
                formData = new HashMap();

                formData.put("do","updateSealHandle");
                formData.put("OSH_ID",JsonUtils.getString(item, "OSH_ID"));
                formData.put("OSH_Date",JsonUtils.getString(item, "OSH_Date"));
                formData.put("OSH_ApplyKind",JsonUtils.getString(item, "OSH_ApplyKind"));
                formData.put("OSH_SealType",JsonUtils.getString(item, "OSH_SealTypeID"));
                formData.put("OSH_ApplyReason",JsonUtils.getString(item, "OSH_ApplyReason"));
                formData.put("OSH_SealName",JsonUtils.getString(item, "OSH_SealName"));
                formData.put("OSH_SealAmount",JsonUtils.getString(item, "OSH_SealAmount"));
                formData.put("OSH_Agent",JsonUtils.getString(item, "OSH_Agent"));
                formData.put("OSH_Dept",JsonUtils.getString(item, "OSH_Dept"));
                formData.put("OSH_Remark",JsonUtils.getString(item, "OSH_Remark"));
            }
        } catch (JSONException e) {
            // A parse error is only logged, leaving isUpdate false and formData unset.
            e.printStackTrace();
        }

    }

}
