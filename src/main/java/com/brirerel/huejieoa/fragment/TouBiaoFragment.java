/*
 * Shows one record from a JSON string passed as param1, and uses the role passed as param2 to
 * decide whether tv_fzr can be tapped. onViewCreated parses the JSON once, fills seven text views
 * and stores PDF_ID in chargeId. Tapping tv_fzr opens a contact picker with code 112. The chosen
 * contact and chargeId are then posted in a selectChargeProject request, and the response goes to
 * TouBiaoPersonCallback. Both arguments must be set before onViewCreated runs, since it parses
 * detailJson and compares roleType without null checks.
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

import androidx.fragment.app.FragmentActivity;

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

public class TouBiaoFragment extends BaseWorkFragmet {
    @Bind(R.id.tv_bzjlx)
    TextView tv_bzjlx;
    @Bind(R.id.tv_fzr)
    TextView tv_fzr;
    @Bind(R.id.tv_xmmc)
    TextView tv_xmmc;
    @Bind(R.id.tv_yzmc)
    TextView tv_yzmc;
    @Bind(R.id.tv_bzje)
    TextView tv_bzje;
    @Bind(R.id.tv_zfjzrq)
    TextView tv_zfjzrq;
    @Bind(R.id.tv_bzjdw)
    TextView tv_bzjdw;

    @Bind(R.id.ll_choose)
    View ll_choose;
    /**
     * roleType is compared to "1" in onViewCreated. chargeId is set from PDF_ID and later sent as
     * PGA_ID.
     */
    private String roleType, chargeId;

    /**
     * This flag becomes true only when roleType is "1" and the MFN_Name value contains the manager
     * text. It stays at its previous value if parsing fails before that check.
     */
    public boolean isManager = false;

    String text;

    public String getText() {
        return text;
    }

    private String detailJson;

    public static TouBiaoFragment newInstance(String param1, String param2) {
        TouBiaoFragment fragment = new TouBiaoFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            detailJson = getArguments().getString("param1");
            roleType = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_toubiao, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        try {
            JSONObject detailObj = new JSONObject(detailJson);
            JsonUtils.getString(detailObj, "MFL_State");
            String name = JsonUtils.getString(detailObj, "MFN_Name");
            // Take role "1" with a name containing the manager text: tv_fzr stays tappable. Any
            // other case disables it, removes its compound drawables and, for the exact applicant
            // name, empties its text.
            if (roleType.equals("1") && name.contains("部门经理")) {
                tv_fzr.setEnabled(true);
                isManager = true;
            } else {
                isManager = false;
                tv_fzr.setEnabled(false);
                tv_fzr.setCompoundDrawables(null, null, null, null);
                if (name.equals("申请人")) {
                    // The text is cleared before the PDF_ChargeProject check below, so a non-empty
                    // charge project still fills it in afterwards.
                    tv_fzr.setText("");
                }
            }
            tv_bzjlx.setText(JsonUtils.getString(detailObj, "PDF_ProType"));
            tv_xmmc.setText(JsonUtils.getString(detailObj, "PDF_ProName"));
            tv_yzmc.setText(JsonUtils.getString(detailObj, "PDF_Owner"));
            tv_bzje.setText(JsonUtils.getString(detailObj, "PDF_ProMoney"));
            tv_zfjzrq.setText(JsonUtils.getString(detailObj, "PDF_LastDatePay"));
            tv_bzjdw.setText(JsonUtils.getString(detailObj, "PDF_PayName"));
            chargeId = JsonUtils.getString(detailObj, "PDF_ID");
            // TextUtils.isEmpty treats both null and "" as empty. The colour is changed only when
            // a value is actually written.
            if (!TextUtils.isEmpty(JsonUtils.getString(detailObj, "PDF_ChargeProject"))) {
                tv_fzr.setText(JsonUtils.getString(detailObj, "PDF_ChargeProject"));
                tv_fzr.setTextColor(Color.parseColor("#535353"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_fzr)
    public void chooseConstact() {
        startActivityForResult(new Intent(getActivity(), ChooseContactActivity.class), 112);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unlike the check in the seal fragment, data is not tested for null here, so an OK result
        // for code 112 must carry an Intent with a "result" extra.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 112) {
                final Constact contact = (Constact) data.getSerializableExtra("result");
                FragmentActivity activity = getActivity();
                String url = ApiUrls.getServerIp();
                RequestParams params = new RequestParams();
                params.addParam("do", "selectChargeProject");
                // The request sends the contact's SFU_ID, a fixed type of "0", and chargeId as
                // PGA_ID. The callback gets this fragment and the contact to handle the reply.
                params.addParam("PDF_ChargeProject", contact.SFU_ID);
                params.addParam("type", "0");
                params.addParam("PGA_ID", chargeId);
                RequestHelper.post(activity, url, params, new TouBiaoPersonCallback(this, contact));

            }
        }
    }
}
