/*
 * Shows one fixed-asset purchase record read-only and exchanges its stock status with the server.
 * newInstance packs the record's JSON and an MFL id into arguments, onCreate unpacks them, and
 * onViewCreated binds the views, fills the text fields, plan radio group and supplier list from
 * the JSON, then calls loadEquipmentStock. The oesId and mflState parsed there are shared with
 * later requests, so loadEquipmentStock and updateStock depend on onViewCreated having run first.
 * Server replies go to callback objects that are handed this fragment.
 */
package com.brirerel.huejieoa.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.adapter.PriceInfoAdapter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.PriceInfo;
import com.brirerel.library.view.AllShowListView;

import app.common.util.AppUtils2;
import app.http.ApiUrls;
import app.http.JsonUtils;
import app.http.RequestHelper;
import app.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FixedAssetsProcurementFragment extends Fragment {
    @Bind(R.id.tv_zcmc)
    TextView tv_zcmc;
    @Bind(R.id.tv_gmsl)
    TextView tv_gmsl;
    @Bind(R.id.tv_cgje)
    TextView tv_cgje;
    @Bind(R.id.tv_gmsj)
    TextView tv_gmsj;
    @Bind(R.id.tv_jbr)
    TextView tv_jbr;
    @Bind(R.id.tv_bz)
    TextView tv_bz;
    @Bind(R.id.tv_sfcys)
    TextView tv_sfcys;
    @Bind(R.id.tv_cysyy)
    TextView tv_cysyy;
    @Bind(R.id.ll_cysyy)
    View ll_cysyy;

    @Bind(R.id.rg_jhn)
    RadioGroup rg_jhn;
    @Bind(R.id.rb_yes)
    RadioButton rb_yes;
    @Bind(R.id.rb_no)
    RadioButton rb_no;

    @Bind(R.id.rg_cg)
    RadioGroup rg_cg;
    @Bind(R.id.rb_cg_yes)
    RadioButton rb_cg_yes;
    @Bind(R.id.rb_cg_no)
    RadioButton rb_cg_no;
    @Bind(R.id.ll_cg)
    View ll_cg;

    @Bind(R.id.listView)
    AllShowListView listView;
    /**
     * Raw JSON of the record, from the "param1" argument; it is parsed only in onViewCreated.
     */
    private String assetJson;
    private String mflId;
    private String oesId;
    String oepFinished;

    public FixedAssetsProcurementFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            assetJson = getArguments().getString("param1");
            mflId = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gdzc, container, false);
    }

    /**
     * Set while parsing in onViewCreated and sent by loadEquipmentStock, so it must be assigned
     * before that request is built.
     */
    private String mflState;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before any view field is used; until then every bound field is null.
        ButterKnife.bind(this, view);
        try {
            JSONObject json = new JSONObject(assetJson);
            tv_zcmc.setText(JsonUtils.getString(json, "OES_Name"));
            tv_gmsl.setText(JsonUtils.getString(json, "OES_Num"));
            tv_cgje.setText(JsonUtils.getString(json, "OES_Money"));
            String inPlan = JsonUtils.getString(json, "OES_InPlan");
            oesId = JsonUtils.getString(json, "OES_ID");
            oepFinished = JsonUtils.getString(json, "OEP_Finished");
            mflState = JsonUtils.getString(json, "MFL_State");
            // The plan choice is display-only, so the group and both buttons are disabled; check()
            // below still works because it is a programmatic change.
            rg_jhn.setEnabled(false);
            rb_yes.setEnabled(false);
            rb_no.setEnabled(false);
            if (!TextUtils.isEmpty(inPlan)) {
                // "是" selects rb_yes and any other non-empty value selects rb_no; an empty value
                // leaves neither button checked.
                rg_jhn.check(inPlan.equals("是") ? R.id.rb_yes : R.id.rb_no);
                rg_jhn.setEnabled(false);
            }
            String overBudget = JsonUtils.getString(json, "OES_IsOverbudget");
            // Only the exact value "Y" counts as over budget; "N", "y" or empty show "否" and hide
            // the reason row.
            if (!TextUtils.isEmpty(overBudget) && overBudget.equals("Y")) {
                tv_sfcys.setText("是");
                ll_cysyy.setVisibility(View.VISIBLE);
                tv_cysyy.setText(JsonUtils.getString(json, "OES_Remark1"));
            } else {
                tv_sfcys.setText("否");
                ll_cysyy.setVisibility(View.GONE);
            }
            tv_gmsj.setText(AppUtils2.nullToEmpty(JsonUtils.getString(json, "OES_BuyDate")));
            tv_jbr.setText(JsonUtils.getString(json, "OES_DoUser"));
            tv_bz.setText(JsonUtils.getString(json, "OES_Remark"));

            JSONArray array = JsonUtils.optJSONArray(json, "Supplier_list");
            // A missing or empty supplier array leaves the list with no adapter.
            if (array != null && array.length() > 0) {
                List<PriceInfo> priceInfos = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = JsonUtils.getJSONObjectAt(array, i);
                    PriceInfo priceInfo = new PriceInfo();
                    // getString throws JSONException when a key is absent, which jumps to the
                    // catch and skips both the adapter and loadEquipmentStock.
                    priceInfo.OSP_Name = object.getString("OSP_Name");
                    priceInfo.OSP_Price = object.getString("OSP_Price");
                    priceInfo.OSP_Style = object.getString("OSP_Style");
                    priceInfo.OSP_Tel = object.getString("OSP_Tel");
                    priceInfos.add(priceInfo);
                }

                PriceInfoAdapter adapter = new PriceInfoAdapter(getActivity(), priceInfos);
                listView.setAdapter(adapter);
            }
            // Called last so mflState has already been read from the record.
            loadEquipmentStock();

        } catch (JSONException e) {
            // Any parse failure leaves the fields after the failing step unset and sends no stock
            // request.
            e.printStackTrace();
        }
    }

    /**
     * Posts the get_MFN_OA_EquipmentStock action with the user's SFU_ID from App.sp, the MFL id
     * from arguments and the parsed MFL_State; the reply goes to a FixedAssetsFlagCallback given
     * this fragment.
     */
    private void loadEquipmentStock() {
        String ip = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "get_MFN_OA_EquipmentStock");
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        params.addParam("MFL_ID", mflId);
        params.addParam("MFL_State", mflState);
        RequestHelper.post(FixedAssetsProcurementFragment.this, ip, params, new FixedAssetsFlagCallback(this));
    }

    /**
     * param1 is the record's JSON string and param2 the MFL id; both travel in the arguments
     * bundle so onCreate can read them back.
     */
    public static FixedAssetsProcurementFragment newInstance(String param1, String param2) {
        FixedAssetsProcurementFragment fragment = new FixedAssetsProcurementFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Sends the given flag as OEP_Finished for this record's OES_ID; oesId stays null until
     * onViewCreated has parsed the record, so calling earlier sends no id.
     */
    final void updateStock(String flag) {
        String ip = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "updateEquipmentStock");
        params.addParam("OEP_Finished", flag);
        params.addParam("OES_ID", oesId);
        RequestHelper.post(FixedAssetsProcurementFragment.this, ip, params, new FixedAssetsProcurementCallback(this));
    }
}
