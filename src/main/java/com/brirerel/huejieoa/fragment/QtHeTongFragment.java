/*
 * Shows one contract record, passed in as a JSON string, in read-only text views plus one number
 * field whose enabled state depends on the record's MFN_ID. newInstance stores the JSON and an
 * extra string in the arguments bundle, onCreate reads them back, onCreateView inflates the
 * layout, and onViewCreated binds the views and fills them from the parsed JSON. getContractCode
 * reads the number field, so it needs onViewCreated to have bound it first.
 */
package com.brirerel.huejieoa.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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

public class QtHeTongFragment extends BaseWorkFragmet {

    /**
     * Raw JSON of the record, read from argument param1 and parsed in onViewCreated.
     */
    private String dataJson;
    private String extraParam;

    @Bind(R.id.tv_zbbm)
    TextView tv_zbbm;

    @Bind(R.id.tv_htmc)
    TextView tv_htmc;

    @Bind(R.id.tv_dfdw)
    TextView tv_dfdw;

    @Bind(R.id.tv_htlx)
    TextView tv_htlx;

    @Bind(R.id.tv_hte)
    TextView tv_hte;

    @Bind(R.id.tv_htgy)
    TextView tv_htgy;

    @Bind(R.id.et_htbh)
    EditText et_htbh;

    /**
     * Packs both strings into the arguments bundle under param1 and param2, which onCreate reads
     * back; arguments survive the framework re-creating the fragment, unlike constructor fields.
     */
    public static QtHeTongFragment newInstance(String param1, String param2) {
        QtHeTongFragment fragment = new QtHeTongFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the trimmed text of the number field, so " AB-12 " gives "AB-12" and an empty field
     * gives an empty string.
     */
    public String getContractCode(){
        return et_htbh.getText().toString().trim();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dataJson = getArguments().getString("param1");
            extraParam = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_qthetongbiangeng, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding has to happen before the setText calls below, which dereference the bound
        // fields.
        ButterKnife.bind(this, view);
        try {
            // A parse failure jumps to the catch, which only logs it, so the views keep their
            // layout defaults.
            JSONObject item = new JSONObject(dataJson);

            tv_zbbm.setText(JsonUtils.getString(item, "SFD_Name"));
            tv_htmc.setText(JsonUtils.getString(item,"BOC_Name"));
            tv_dfdw.setText(JsonUtils.getString(item,"BOC_OrgName"));
            tv_htlx.setText(JsonUtils.getString(item,"BOC_Type"));
            tv_hte.setText(JsonUtils.getString(item,"BOC_Money"));
            et_htbh.setText(JsonUtils.getString(item,"BOC_Code"));
            tv_htgy.setText(JsonUtils.getString(item,"BOC_MainDetail"));

            // The field is enabled only when MFN_ID matches the one fixed code ignoring case; a
            // null or empty value, or any other value, leaves it disabled.
            String mfnId = JsonUtils.getString(item, "MFN_ID");
            if(TextUtils.isEmpty(mfnId)) {
                et_htbh.setEnabled(false);
            } else if (mfnId.equalsIgnoreCase("MFN20180601004")) {
                et_htbh.setEnabled(true);
            } else {
                et_htbh.setEnabled(false);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
