/*
 * Shows a subcontract or purchase payment request from JSON text and, at one workflow node, lets
 * the user pick an account type that buildPayParams returns for submission. newInstance packs the
 * JSON, a payment type and a flow type into arguments, and onCreate unpacks them. onViewCreated
 * binds the views, fills the shared fields and, by payment type, shows either the purchase section
 * or the subcontract section with its account-type row. The picker writes its choice into tv_rzlx
 * and buildPayParams reads that text back, so the label also stores the selection. mfnCode is set
 * only while the subcontract section is filled, and buildPayParams depends on it.
 */
package com.brirerel.huejieoa.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.app.App;

import ui.widget.picker.view.OptionPickerDialog;

import lib.picker.core.util.DensityUtils;

import app.http.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分包支付信息页面
 */
public class FenBaoPayFragment extends Fragment {

    @Bind(R.id.tv_htmc)
    TextView tv_htmc;
    @Bind(R.id.tv_htbh)
    TextView tv_htbh;
    @Bind(R.id.tv_yzdw)
    TextView tv_yzdw;
    @Bind(R.id.tv_gfhm)
    TextView tv_gfhm;
    @Bind(R.id.tv_khyh)
    TextView tv_khyh;
    @Bind(R.id.tv_yhzh)
    TextView tv_yhzh;
    @Bind(R.id.tv_lxr)
    TextView tv_lxr;
    @Bind(R.id.tv_htje)
    TextView tv_htje;
    @Bind(R.id.tv_dkje)
    TextView tv_dkje;
    @Bind(R.id.tv_cgje)
    TextView tv_cgje;
    @Bind(R.id.tv_yzfje)
    TextView tv_yzfje;
    @Bind(R.id.tv_sqzfje)
    TextView tv_sqzfje;

    @Bind(R.id.ll_fenbao)
    LinearLayout ll_fenbao;
    @Bind(R.id.ll_caigou)
    LinearLayout ll_caigou;

    @Bind(R.id.tv_xmmc)
    TextView tv_xmmc;
    @Bind(R.id.tv_xmbh)
    TextView tv_xmbh;
    @Bind(R.id.tv_je)
    TextView tv_je;


    /**
     * JSON object text from "param1". It is parsed in onViewCreated to fill the views and again in
     * buildPayParams to read BCP_ID.
     */
    private String jsonData;
    //支付类型，"2" 为采购支付
    private String payType;
    //流程类型
    private int liuCType;

    //入账类型布局
    @Bind(R.id.ll_rzlx)
    LinearLayout ll_rzlx;
    @Bind(R.id.tv_rzlx)
    TextView tv_rzlx;

    //节点编号
    private int mfnCode;

    public FenBaoPayFragment() {
        // Required empty public constructor
    }


    public static FenBaoPayFragment newInstance(String param1,String param2,int liuCtype) {
        FenBaoPayFragment fragment = new FenBaoPayFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putInt("liuCtype", liuCtype);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            jsonData = getArguments().getString("param1");
            payType = getArguments().getString("param2");
            liuCType = getArguments().getInt("liuCtype");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_fenbaozhifu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        try {
            JSONObject info = new JSONObject(jsonData);

            tv_htmc.setText(JsonUtils.getString(info,"BCC_Name"));
            tv_gfhm.setText(JsonUtils.getString(info,"BCP_Payee"));
            tv_khyh.setText(JsonUtils.getString(info, "BCP_Bank"));
            tv_yhzh.setText(JsonUtils.getString(info,"BCP_Account"));
            tv_lxr.setText(JsonUtils.getString(info,"BCP_Linkman"));
            tv_htje.setText(JsonUtils.getString(info,"PrjMoney"));
            tv_dkje.setText(JsonUtils.getString(info,"PrjReckon"));
            tv_cgje.setText(JsonUtils.getString(info, "ConMoney"));
            tv_yzfje.setText(JsonUtils.getString(info,"Paymoney"));
            tv_sqzfje.setText(JsonUtils.getString(info,"BCP_Money"));
            tv_yzdw.setText(JsonUtils.getString(info,"ProjectOwner"));
            // Purchase requests show the project name and code instead of the contract number.
            // mfnCode stays 0 here, so buildPayParams returns an empty map for them.
            if (payType.equals("2")) {
                //如果是采购支付的申请
                ll_caigou.setVisibility(View.VISIBLE);
                ll_fenbao.setVisibility(View.GONE);
                tv_xmmc.setText(JsonUtils.getString(info,"PPI_Name"));
                tv_xmbh.setText(JsonUtils.getString(info,"PPI_Code"));
                tv_je.setText("预计采购金额：");
            } else {
                ll_caigou.setVisibility(View.GONE);
                ll_fenbao.setVisibility(View.VISIBLE);
                tv_htbh.setText(JsonUtils.getString(info, "BCC_Code"));
                tv_je.setText("采购合同金额：");
                // For flow type 1 the node code picks the row's mode: "7" makes it selectable, "9"
                // shows the stored BCP_AccountType read-only, and "5" leaves the row's visibility
                // as the layout set it. An empty code leaves mfnCode at 0.
                String nodeCode = JsonUtils.getString(info,"MFN_Code");
                if (liuCType == 1) {
                    if (!TextUtils.isEmpty(nodeCode)) {
                        mfnCode = Integer.parseInt(nodeCode);
                        if (mfnCode >= 7) {
                            ll_rzlx.setVisibility(View.VISIBLE);
                            //节点 7 时入账类型可选，其后节点只展示
                            if (mfnCode == 7) {
                                // The right arrow and end gravity mark the label as tappable until
                                // a value is picked; the picker then switches the gravity back to
                                // start.
                                tv_rzlx.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.arrow_right), null);
                                tv_rzlx.setGravity(Gravity.END);

                                ll_rzlx.setOnClickListener(v -> showAccountTypePicker());
                            } else {
                                String content = JsonUtils.getString(info, "BCP_AccountType");
                                // A null stored value is shown as an empty string.
                                tv_rzlx.setText(content == null ? "":content);
                            }


                        }
                    }
                } else {
                    // Any other flow type always shows the row read-only with the stored value,
                    // whatever the node.
                    ll_rzlx.setVisibility(View.VISIBLE);
                    String content = JsonUtils.getString(info, "BCP_AccountType");
                    tv_rzlx.setText(content == null ? "":content);

                }

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers two fixed choices. Looping lets the list wrap when scrolled. A touch outside closes
     * the dialog without changing the label. The 10dp item padding is converted to pixels through
     * the application context.
     */
    private void showAccountTypePicker() {
        ArrayList<String> list = new ArrayList<>();
        list.add("应付");
        list.add("预付");

        OptionPickerDialog<String> picker = new OptionPickerDialog<>(getActivity(),list);
        picker.setLoopEnabled(true);
        picker.setCancelableOnTouchOutside(true);
        picker.setItemPadding(DensityUtils.dp2px(App.getApp(),10.0F));
        // The picked text goes straight into tv_rzlx, and that is where buildPayParams looks for
        // the selection.
        picker.setOnItemPickListener((position, item) -> {
            tv_rzlx.setGravity(Gravity.START);
            tv_rzlx.setText(item);

        });
        picker.show();
    }

    //返回入账参数，未选择入账类型时返回 null
    public HashMap buildPayParams() {
        // Only flow type 1 at node 7 adds entries. For example, picking "应付" gives {BCP_ID: value
        // from JSON, BCP_AccountType: "应付"}. Every other case returns an empty map, not null, so
        // callers must tell null (stop) apart from empty (nothing to send).
        HashMap<String, String> payParams = new HashMap<>();
        if (mfnCode == 7 && liuCType == 1) {
            String type = tv_rzlx.getText().toString();
            // An empty label means nothing was picked: the user gets a prompt and null is
            // returned, so nothing partial is sent.
            if (TextUtils.isEmpty(type)) {
                ToastUtils.showLong("请选择入账类型");
                return null;
            }
            try {
                // BCP_ID comes from re-parsing jsonData rather than from any view. A parse failure
                // returns null, the same as a missing selection.
                JSONObject jsonObject = new JSONObject(jsonData);
                payParams.put("BCP_ID", JsonUtils.getString(jsonObject,"BCP_ID"));
            } catch (JSONException e) {
                e.printStackTrace();
                return  null;
            }
            payParams.put("BCP_AccountType", type);
        }



        return payParams;
    }
}
