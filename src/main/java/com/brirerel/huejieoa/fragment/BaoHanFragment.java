/*
 * Fills a detail form from a JSON string passed as the first creation argument. The second
 * argument and the MFN_Name value decide whether tv_fzr can be tapped. A tap opens
 * ChooseContactActivity for a result; when a contact comes back, onActivityResult posts the
 * contact's id with the PGA_ID read from the JSON, and ChargeProjectCallback handles the reply.
 * getFzr exposes the text currently shown in tv_fzr.
 */
package com.brirerel.huejieoa.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.ChooseContactActivity;
import com.brirerel.huejieoa.bean.Constact;

import app.http.ApiUrls;
import app.http.JsonUtils;
import app.http.RequestHelper;
import app.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class BaoHanFragment extends BaseWorkFragmet {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Kept in step with tv_fzr's enabled state in onViewCreated so other classes can read it from
     * this public field.
     */
    public boolean fzrEnabled = false;
    @Bind(R.id.tv_xmmc)
    TextView tv_xmmc;
    @Bind(R.id.tv_yzmc)
    TextView tv_yzmc;
    @Bind(R.id.tv_bzje)
    TextView tv_bzje;
    @Bind(R.id.ll_choose)
    View ll_choose;
    @Bind(R.id.tv_fzr)
    TextView tv_fzr;
    /**
     * Both are set from arguments in onCreate and used in onViewCreated without null checks:
     * detailJson is parsed and type is compared with "1".
     */
    private String detailJson;
    private String type;
    /**
     * Filled in onViewCreated and sent as PGA_ID once a contact has been picked.
     */
    private String pgaId;

    public BaoHanFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment BaoHanFragment.
     */
    public static BaoHanFragment newInstance(String param1, String param2) {
        BaoHanFragment fragment = new BaoHanFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.tv_fzr)
    public void chooseConstact() {
        Intent intent = new Intent(getActivity(), ChooseContactActivity.class);

        // Request code 0x70 is the one onActivityResult checks for, so the two values must change
        // together.
        startActivityForResult(intent, 0x70);

    }

    public String getFzr() {
        // Reads tv_fzr directly, so the view must be bound when this is called.
        return tv_fzr.getText().toString().trim();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the result code and the request code must match; any other result, including a
        // cancel, does nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0x70) {
                Constact constact = (Constact) data.getSerializableExtra("result");

                String url = ApiUrls.getServerIp();
                RequestParams params = new RequestParams();
                params.addParam("do", "selectChargeProject");
                // The chosen contact's SFU_ID goes out as PDF_ChargeProject, together with the
                // fixed type "1" and this form's PGA_ID.
                params.addParam("PDF_ChargeProject", constact.SFU_ID);
                params.addParam("type", "1");

                params.addParam("PGA_ID", pgaId);

                RequestHelper.post(getActivity(), url, params, new ChargeProjectCallback(this, constact));

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            detailJson = getArguments().getString(ARG_PARAM1);
            type = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_baohan, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        try {
            JSONObject object = new JSONObject(detailJson);
            JsonUtils.getString(object, "MFL_State");
            String mfn_name = JsonUtils.getString(object, "MFN_Name");
            // tv_fzr is enabled only when type is "1" and MFN_Name contains "部门经理". For example,
            // type "1" with any other MFN_Name falls to the else branch and is disabled.
            if (type.equals("1") && mfn_name.contains("部门经理")) {
                tv_fzr.setEnabled(true);
                fzrEnabled = true;

            } else {
                fzrEnabled = false;
                tv_fzr.setEnabled(false);
                // Clearing the compound drawables leaves the disabled tv_fzr without an icon.
                tv_fzr.setCompoundDrawables(null,null,null,null);
                // Blanked only for MFN_Name "申请人"; a non-empty PGA_ProjectUser below still
                // overwrites it.
                if(mfn_name.equals("申请人")){
                    tv_fzr.setText("");
                }
            }
            tv_xmmc.setText(JsonUtils.getString(object, "PGA_PrjName"));
            tv_yzmc.setText(JsonUtils.getString(object, "PGA_User"));
            tv_bzje.setText(JsonUtils.getString(object, "PGA_Money"));

            pgaId = JsonUtils.getString(object, "PGA_ID");

            // In either branch, a non-empty PGA_ProjectUser replaces tv_fzr's text and sets its
            // colour to #535353.
            if (!TextUtils.isEmpty(JsonUtils.getString(object, "PGA_ProjectUser"))) {
                tv_fzr.setText(JsonUtils.getString(object, "PGA_ProjectUser"));
                tv_fzr.setTextColor(Color.parseColor("#535353"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
