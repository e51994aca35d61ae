/*
 * Displays a document-receipt record from a JSON string and, for two specific MFN_ID values,
 * prepares a map of request fields that collectFormData returns with the typed opinion filled in.
 * newInstance passes the JSON through the arguments bundle, onCreate reads it, and onViewCreated
 * binds the views, fills them and builds formData. collectFormData relies on onViewCreated having
 * run and built the map.
 */
package com.brirerel.huejieoa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.HandlerWorkActivity;

import app.http.JsonUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiptFragment extends BaseWorkFragmet {

    private String dataJson;
    private String extraParam;

    /**
     * True only when MFN_ID equals the single code that enables the opinion field; set in
     * onViewCreated.
     */
    private boolean editable;

    /**
     * Request parameters keyed by server field name plus a do entry naming the action; created in
     * onViewCreated only for the two MFN_ID values handled there, otherwise it stays null.
     */
    private HashMap formData;

    @Bind(R.id.tv_swbh)
    TextView tv_swbh;

    @Bind(R.id.tv_swmc)
    TextView tv_swmc;

    @Bind(R.id.tv_lwdw)
    TextView tv_lwdw;

    @Bind(R.id.tv_lwbh)
    TextView tv_lwbh;

    @Bind(R.id.tv_bz)
    TextView tv_bz;

    @Bind(R.id.tv_pzyj)
    EditText tv_pzyj;

    /**
     * Stores the JSON as param1 and an extra string as param2 for onCreate to read back.
     */
    public static ReceiptFragment newInstance(String param1, String param2) {
        ReceiptFragment fragment = new ReceiptFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Overwrites BDR_LeadershipOpinion with the trimmed text of the opinion field, replacing the
     * value copied from the JSON, and returns the same map instance, so repeated calls keep
     * updating one map.
     */
    public HashMap collectFormData(){
        String pzyj = tv_pzyj.getText().toString().trim();
        formData.put("BDR_LeadershipOpinion", pzyj);

        return formData;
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
        View view = inflater.inflate(R.layout.fragment_receipt, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before the parse block below fills them.
        ButterKnife.bind(this, view);

        try {
            JSONObject item = new JSONObject(dataJson);
            String mfnId = JsonUtils.getString(item, "MFN_ID");
            String bdrId = JsonUtils.getString(item, "BDR_ID");
            // Case-sensitive comparison; the opinion field is enabled only for this one code.
            editable = mfnId.equals("MFN20180813002");
            tv_pzyj.setEnabled(editable);

            tv_swbh.setText(JsonUtils.getString(item, "BDR_Number"));
            tv_swmc.setText(JsonUtils.getString(item, "BDR_Name"));
            tv_lwbh.setText(JsonUtils.getString(item, "BDR_ReceivedNumber"));
            tv_lwdw.setText(JsonUtils.getString(item, "BDR_ReceivedUnit"));
            tv_pzyj.setText(JsonUtils.getString(item, "BDR_LeadershipOpinion"));
            tv_bz.setText(JsonUtils.getString(item, "BDR_Remark"));

            // Seeds the map with every field of the record so the request carries the unchanged
            // values alongside the edited opinion.
            if (editable){
                formData = new HashMap();

                formData.put("do", "updateDocumentReceipt");
                formData.put("BDR_ID", bdrId);
                formData.put("BDR_Number", JsonUtils.getString(item, "BDR_Number"));
                formData.put("BDR_Name", JsonUtils.getString(item, "BDR_Name"));
                formData.put("BDR_ReceivedNumber", JsonUtils.getString(item, "BDR_ReceivedNumber"));
                formData.put("BDR_ReceivedUnit", JsonUtils.getString(item, "BDR_ReceivedUnit"));
                formData.put("BDR_LeadershipOpinion", JsonUtils.getString(item, "BDR_LeadershipOpinion"));
                formData.put("BDR_Remark", JsonUtils.getString(item, "BDR_Remark"));

            }

            // The two codes differ, so at most one of these blocks runs; for this one the map is
            // built whatever editable is, and tv_bty in the host is hidden only when the host is a
            // HandlerWorkActivity.
            if (mfnId.equals("MFN20180913006")) {
                if (getActivity() instanceof HandlerWorkActivity){
                    ((HandlerWorkActivity) getActivity()).findViewById(R.id.tv_bty).setVisibility(View.GONE);
                }

                formData = new HashMap();
                formData.put("do", "updateDocumentReceipt");
                formData.put("BDR_ID", bdrId);
                formData.put("BDR_Number", JsonUtils.getString(item, "BDR_Number"));
                formData.put("BDR_Name", JsonUtils.getString(item, "BDR_Name"));
                formData.put("BDR_ReceivedNumber", JsonUtils.getString(item, "BDR_ReceivedNumber"));
                formData.put("BDR_ReceivedUnit", JsonUtils.getString(item, "BDR_ReceivedUnit"));
                formData.put("BDR_LeadershipOpinion", JsonUtils.getString(item, "BDR_LeadershipOpinion"));
                formData.put("BDR_Remark", JsonUtils.getString(item, "BDR_Remark"));
                formData.put("BDR_LeadershipOpinion", JsonUtils.getString(item, "BDR_LeadershipOpinion"));
            }
        } catch (JSONException e) {
            // A JSON error is only logged; the views keep their layout defaults and formData is
            // left unset.
            e.printStackTrace();
        }
    }
}
