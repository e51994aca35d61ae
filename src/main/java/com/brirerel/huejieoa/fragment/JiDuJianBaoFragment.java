/*
 * Shows one project's execution record, read from a JSON string passed in as an argument. It lets
 * the user choose two phase names and enter two rates, and collectFormData turns these into
 * request parameters. onCreate keeps the argument strings, and onViewCreated binds the views and
 * fills the labels from the JSON. onViewCreated also builds the phase list used both by the option
 * picker and by the name-to-id lookup, and uses MFN_ID to decide which picker and edit box stay
 * enabled. collectFormData reads the bound views and that list, so it only works after
 * onViewCreated has run.
 */
package com.brirerel.huejieoa.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.CheckBean;

import ui.widget.picker.view.OptionPickerDialog;

import lib.picker.core.util.DensityUtils;

import app.http.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link JiDuJianBaoFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class JiDuJianBaoFragment extends BaseWorkFragmet implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * These fields are filled in by the generated ViewBinder when ButterKnife.bind runs.
     */
    @Bind(R.id.tv_xmmc)
    TextView tv_xmmc;
    @Bind(R.id.tv_yzmc)
    TextView tv_yzmc;
    @Bind(R.id.tv_dqjd)
    TextView tv_dqjd;
    @Bind(R.id.tv_wgb)
    TextView tv_wgb;
    @Bind(R.id.tv_wcgzl)
    TextView tv_wcgzl;
    @Bind(R.id.tv_dqwgb)
    TextView tv_dqwgb;
    @Bind(R.id.tv_dqwcl)
    TextView tv_dqwcl;
    @Bind(R.id.tv_xmjl)
    TextView tv_xmjl;
    @Bind(R.id.tv_xmjlwg)
    TextView tv_xmjlwg;
    @Bind(R.id.tv_bmjl)
    CheckedTextView tv_bmjl;
    @Bind(R.id.tv_scb)
    CheckedTextView tv_scb;
    @Bind(R.id.et_bmjlwg)
    EditText et_bmjlwg;
    @Bind(R.id.et_scbwg)
    EditText et_scbwg;

    /**
     * Both lists are appended in the same loop, so index i in each refers to the same phase.
     */
    private List<CheckBean> checkBeans = new ArrayList<CheckBean>();
    private List<String> itemNames = new ArrayList<String>();
    /**
     * Read from the JSON's PEI_ID and sent back unchanged as PEI_ID by collectFormData.
     */
    private String peiId;
    private String executeInfoJson;
    private String paramTwo;

    /**
     * Shows itemNames as the choices, so the picker has no entries if the JSON had no phases. The
     * item listener is given the tapped view so it can act on that view.
     */
    public void showOptionPicker(TextView view){
        OptionPickerDialog<String> picker = new OptionPickerDialog<String>(getActivity(),itemNames);
        picker.setCanceledOnTouchOutside(true);
        picker.setCycleDisable(true);
        picker.setTopPadding(DensityUtils.dp2px(getActivity(),10.0F));
        picker.setOnItemPickListener(new TextViewSetter(this,view));
        picker.show();
    }

    @OnClick(R.id.tv_bmjl)
    public void bmjl(){
        showOptionPicker(tv_bmjl);
    }


    @OnClick(R.id.tv_scb)
    public void scb(){
        showOptionPicker(tv_scb);
    }

    /**
     * onViewCreated parses param1 as the execution JSON, and param2 is stored as paramTwo.
     */
    public static JiDuJianBaoFragment newInstance(String param1, String param2) {
        JiDuJianBaoFragment fragment = new JiDuJianBaoFragment();
        Bundle args = new Bundle();
        args.putString("param1",param1);
        args.putString("param2",param2);
        fragment.setArguments(args);
        return fragment;
    }

    public JiDuJianBaoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them executeInfoJson and paramTwo stay null.
        if(getArguments() != null)
        {
            executeInfoJson = getArguments().getString("param1");
            paramTwo = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_jdjb,container,false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bound fields are null until this call, so it has to come before any use of them
        // below.
        ButterKnife.bind(this,view);

        // Registers this fragment so that onGlobalLayout can read the width of tv_bmjl once it has
        // been laid out.
        tv_bmjl.getViewTreeObserver().addOnGlobalLayoutListener(this);

        try {
            // Malformed JSON throws a JSONException here or further on, which is caught below. Any
            // labels after the point of failure keep their layout defaults.
            JSONObject jsonObject = new JSONObject(executeInfoJson);
            peiId = JsonUtils.getString(jsonObject,"PEI_ID");
            tv_xmmc.setText(JsonUtils.getString(jsonObject,"PPI_Name"));
            tv_yzmc.setText(JsonUtils.getString(jsonObject,"PPI_Owner"));
            tv_dqjd.setText(JsonUtils.getString(jsonObject,"PMS_Name"));
            tv_wgb.setText(JsonUtils.getString(jsonObject,"PEI_Rate"));
            tv_wcgzl.setText(JsonUtils.getString(jsonObject,"PEI_ThisExcute2"));
            tv_dqwgb.setText(JsonUtils.getString(jsonObject,"PEI_ThisExcute1"));
            tv_dqwcl.setText(JsonUtils.getString(jsonObject,"PEI_ThisExcute0"));
            // These two labels show the same keys as tv_dqjd and tv_wgb.
            tv_xmjl.setText(JsonUtils.getString(jsonObject,"PMS_Name"));
            tv_xmjlwg.setText(JsonUtils.getString(jsonObject,"PEI_Rate"));
            // If the array is missing, both lists stay empty and each later lookup returns "".
            JSONArray phasesArray = JsonUtils.optJSONArray(jsonObject,"result_phase");
            if(phasesArray != null)
            {
                for(int i = 0; i < phasesArray.length(); i++)
                {
                    // For example, the phase {"PMS_Name":"A","PMS_ID":"1"} adds "A" to itemNames
                    // and a bean built from ("A","1"). findIdByText later uses that bean to map
                    // the shown "A" back.
                    JSONObject phaseJson = JsonUtils.getJSONObjectAt(phasesArray,i);
                    CheckBean checkBean = new CheckBean(JsonUtils.getString(phaseJson,"PMS_Name")
                            ,JsonUtils.getString(phaseJson,"PMS_ID"));
                    itemNames.add(JsonUtils.getString(phaseJson,"PMS_Name"));
                    checkBeans.add(checkBean);
                }
            }

            String mfnId = JsonUtils.getString(jsonObject,"MFN_ID");
            // With the first code, only the tv_bmjl picker and et_bmjlwg stay editable, and they
            // are prefilled from PMS_Name and PEI_Rate. The scb side stays empty and disabled.
            if(mfnId.equals("MFN20081108001")){
                tv_scb.setEnabled(false);
                // Passing null for every compound drawable removes the picker's icon, so a
                // disabled field does not look selectable.
                tv_scb.setCompoundDrawables(null,null,null,null);
                et_scbwg.setEnabled(false);
                et_bmjlwg.setHint("请输入");
                tv_bmjl.setText(JsonUtils.getString(jsonObject,"PMS_Name"));
                et_bmjlwg.setText(JsonUtils.getString(jsonObject,"PEI_Rate"));
            }
            else if(mfnId.equals("MFN20090508001")){
                tv_bmjl.setText(JsonUtils.getString(jsonObject,"PEI_DeptStone"));
                et_bmjlwg.setText(JsonUtils.getString(jsonObject,"PEI_DeptRate"));
                tv_scb.setText(JsonUtils.getString(jsonObject,"PEI_DeptStone"));
                et_scbwg.setText(JsonUtils.getString(jsonObject,"PEI_DeptRate"));
                tv_bmjl.setEnabled(false);
                tv_bmjl.setCompoundDrawables(null,null,null,null);
                et_bmjlwg.setEnabled(false);
                et_scbwg.setHint("请输入");
            }
            else {
                tv_bmjl.setText(JsonUtils.getString(jsonObject,"PEI_DeptStone"));
                et_bmjlwg.setText(JsonUtils.getString(jsonObject,"PEI_DeptRate"));
                tv_scb.setText(JsonUtils.getString(jsonObject,"PEI_FactStone"));
                et_scbwg.setText(JsonUtils.getString(jsonObject,"PEI_FactRate"));
                tv_bmjl.setEnabled(false);
                tv_bmjl.setCompoundDrawables(null,null,null,null);
                tv_scb.setEnabled(false);
                tv_scb.setCompoundDrawables(null,null,null,null);
                et_bmjlwg.setEnabled(false);
                et_scbwg.setEnabled(false);
            }

        } catch (JSONException e) {
            // The error is only logged, and the fragment stays on screen partly filled.
            e.printStackTrace();
        }
    }

    /**
     * 收集表单信息
     */
    public HashMap<String, String> collectFormData() {
        HashMap<String,String> params = new HashMap<>();
        // Values are trimmed, so text made only of spaces counts as empty.
        String bmjl = tv_bmjl.getText().toString().trim();
        String scb = tv_scb.getText().toString().trim();
        String bmjlwg = et_bmjlwg.getText().toString().trim();
        String scbwg = et_scbwg.getText().toString().trim();
        // For example, if tv_bmjl shows "A" and a bean ("A","1") exists, this puts "1". Text that
        // is not in the list, or empty text, puts "".
        params.put("PEI_DeptStone", findIdByText(bmjl));
        params.put("PEI_DeptRate",bmjlwg);
        params.put("PEI_FactStone", findIdByText(scb));
        params.put("PEI_FactRate",scbwg);
        // peiId is null if the JSON failed to parse before PEI_ID was read, and HashMap accepts
        // that null value.
        params.put("PEI_ID", peiId);
        return params;
    }

    private int viewWidth;

    @Override
    public void onGlobalLayout() {
        // The listener removes itself on its first call, so the width is taken only once, after
        // the first layout pass.
        tv_bmjl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        viewWidth = tv_bmjl.getWidth();
    }

    /**
     * Scans the beans in order and returns the other value of the first one whose text matches. A
     * duplicate name therefore maps to its first occurrence, and no match or empty text gives "".
     */
    private String findIdByText(String text) {
        if(TextUtils.isEmpty(text))
            return "";
        for(int i = 0 ;i < checkBeans.size(); i++)
        {
            if(text.equals(checkBeans.get(i).text)){
                return checkBeans.get(i).other;
            }
        }
        return "";
    }
}
