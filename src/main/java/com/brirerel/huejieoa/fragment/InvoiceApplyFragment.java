/*
 * Shows the read-only summary of one invoice application, built from a JSON string handed over as
 * a fragment argument. newInstance stores the JSON and a flow code under two argument keys, and
 * onCreate reads both back. onViewCreated binds the views with ButterKnife and copies five JSON
 * values into five text views. The flow code is kept but not read by any of the methods in this
 * class.
 */
package com.brirerel.huejieoa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

import app.http.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link InvoiceApplyFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class InvoiceApplyFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @Bind(R.id.tv_lx) TextView tv_lx;
    @Bind(R.id.tv_yzmc) TextView tv_yzmc;
    @Bind(R.id.tv_xmmc) TextView tv_xmmc;
    @Bind(R.id.tv_fpzs) TextView tv_fpzs;
    @Bind(R.id.tv_fpzje) TextView tv_fpzje;

    private String argJson;
    private String extraArg;

    /**
     * The JSON must be a valid object string, because onViewCreated parses it.
     */
    public static InvoiceApplyFragment newInstance(String param1,String flowCode) {
        InvoiceApplyFragment fragment = new InvoiceApplyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, flowCode);
        fragment.setArguments(args);
        return fragment;
    }

    public InvoiceApplyFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The keys match the ones newInstance writes. If a fragment is created without
            // arguments, argJson stays null.
            argJson = getArguments().getString(ARG_PARAM1);
            extraArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoice_apply, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding fills the @Bind fields; without it, each setText below would hit a null view.
        ButterKnife.bind(this,view);
        try {
            JSONObject jsonObject = new JSONObject(argJson);
            // The views are filled in this order, so a JSONException thrown partway leaves the
            // later views empty.
            tv_lx.setText(JsonUtils.getString(jsonObject,"IBI_Type"));
            tv_xmmc.setText(JsonUtils.getString(jsonObject,"PPI_Name"));
            tv_yzmc.setText(JsonUtils.getString(jsonObject,"IBI_PayUnit"));
            tv_fpzs.setText(JsonUtils.getString(jsonObject,"BIL_Amount"));
            tv_fpzje.setText(JsonUtils.getString(jsonObject,"BIL_Money"));
        } catch (JSONException e) {
            // A bad JSON string is only printed, and the screen shows the layout's default text.
            e.printStackTrace();
        }
    }
}
