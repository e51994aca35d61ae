/*
 * Shows one loan request record and, depending on the workflow step, lets the user start it, enter
 * an approved amount, or only view it. onCreate reads the fragment arguments and the stored
 * department list. onViewCreated binds views, fills them from the record JSON and picks one of
 * three modes, setting isBegin or isUpdate, enabling or hiding rows, and preloading requestParams.
 * Pickers for loan type, check result and department, plus text watchers on the amount fields,
 * update shared fields such as loanType, deptName, moneyBig and checkMoneyBig. buildSubmitParams
 * then validates the inputs the active mode allows and adds them to requestParams, returning null
 * after a toast on the first error.
 */
package com.brirerel.huejieoa.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.HandlerWorkActivity;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Department;

import ui.widget.picker.view.OptionPickerDialog;
import lib.picker.core.util.DensityUtils;

import app.common.util.AppUtils2;
import app.http.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.common.util.MoneyUtils;

public class JieKuanFragment extends BaseWorkFragmet {

    /**
     * Argument keys: param1 carries the record JSON and param2 the mode string, read back in
     * onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String dataJson;
    private String mode;
    /**
     * At most one of these becomes true, because onViewCreated sets them in exclusive branches;
     * when neither is set, buildSubmitParams validates nothing and adds nothing.
     */
    public boolean isBegin;
    public boolean isUpdate;
    /**
     * Set when the record's department is one of the three branch names in onViewCreated and its
     * state is not the finished one; later branches then keep its row visibility, and update
     * validation depends on the node id.
     */
    private boolean isCheckShown;

    @Bind(R.id.tv_jklb)
    TextView tv_jklb;
    @Bind(R.id.tv_xmdm)
    EditText tv_xmdm;
    @Bind(R.id.tv_ceshjg)
    TextView tv_ceshjg;
    @Bind(R.id.tv_sqje)
    EditText tv_sqje;
    @Bind(R.id.tv_dxje)
    TextView tv_dxje;

    @Bind(R.id.et_sqjehz)
    EditText et_sqjehz;
    @Bind(R.id.tv_dxjehz)
    TextView tv_dxjehz;
    @Bind(R.id.tv_jkyt)
    EditText tv_jkyt;
    @Bind(R.id.ll_hzje)
    View ll_hzje;
    @Bind(R.id.ll_jklb)
    View ll_jklb;
    @Bind(R.id.ll_ceshjg)
    View ll_ceshjg;
    @Bind(R.id.ll_cesh)
    View ll_cesh;
    @Bind(R.id.ll_xmdm)
    View ll_xmdm;

    /**
     * Department name used for project-code visibility and LOA_SFD; only begin mode and the
     * department picker assign it, and onViewCreated also has a local variable of the same name.
     */
    String deptName;
    /**
     * Taken from the hosting HandlerWorkActivity in begin mode only; showDeptDialog writes the
     * picked name into it.
     */
    TextView deptView;
    /**
     * moneyBig and checkMoneyBig hold the capital forms of the applied and approved amounts, first
     * taken from the record and then from the text watchers, and are sent as LOA_Money_Big and
     * LOA_CheckMoney_Big.
     */
    String moneyBig;
    String checkMoneyBig;
    /**
     * Node id from the record's MFN_ID; it selects the mode in onViewCreated and, together with
     * isCheckShown, decides whether update validation runs.
     */
    private String mfnId="";

    /**
     * Options for the check-result picker; type writes the picked text into tv_ceshjg, which
     * buildSubmitParams sends as LOA_ExceedAuditResult.
     */
    private String[] statusNames = {"已完成", "未完成"};

    /**
     * jklb indexes this array by picker position, so switch cases 0 to 2 follow this order, and
     * entry 0 is the type that buildSubmitParams and showDeptDialog compare against.
     */
    String[] loanTypes=new String[]{"差旅费/会议费","其它","办公费"};

    /**
     * Linear search for an exact name match that returns that department's SFD_ID, or an empty
     * string when nothing matches or departments is empty. For example, with one entry {SFD_ID
     * "D1", SFD_Name "A"}, "A" gives "D1" and "B" gives "". The name must not be null, since
     * equals is called on it.
     */
    final String getDeptId(String deptName){
        for (int i = 0; i < departments.size(); i++) {
            if(deptName.equals(departments.get(i).SFD_Name)){
                return departments.get(i).SFD_ID;
            }
        }
        return "";
    }

    @OnClick(R.id.ll_jklb)
    public void jklb(){
        OptionPickerDialog dialog = new OptionPickerDialog<String>(getActivity(),loanTypes);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCycleDisable(true);
        dialog.setTopPadding(DensityUtils.dp2px(getActivity(), 10.0F));
        dialog.setOnItemPickListener((position, option) -> {
            loanType=loanTypes[position];
            // Case 0 hides the project-code row only for a department in deptNames, which matches
            // buildSubmitParams waiving the code for that pair; cases 1 and 2 always show it.
            switch (position){
                case 0:
                    if(isBegin){
                        tv_jklb.setText(loanType);
                        if(isKnownDept(deptName)){
                            ll_xmdm.setVisibility(View.GONE);
                        }else{
                            ll_xmdm.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 1:
                    if(isBegin){
                        tv_jklb.setText(loanType);
                        ll_xmdm.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    if(isBegin){
                        tv_jklb.setText(loanType);
                        ll_xmdm.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        });
        dialog.show();
    }

    /**
     * Departments for which loan type 0 needs no project code; isKnownDept checks this fixed list,
     * not the loaded departments.
     */
    private String deptNames[]={"企事部","人力资源部","生产管理与预算考核部","财务部","行政部","技质部"};

    /**
     * Filled in onCreate from the stored list and read by getDeptId and the department picker; it
     * stays empty when nothing is stored.
     */
    List<Department> departments=new ArrayList<>();

    /**
     * Case-sensitive exact match; a null or empty name returns false, so an unset deptName counts
     * as unknown.
     */
    boolean isKnownDept(String name) {
        if(TextUtils.isEmpty(name))
            return false;
        for (int i = 0; i < deptNames.length; i++) {
            if(name.equals(deptNames[i])){
                return true;
            }
        }
        return false;
    }

    /**
     * Created and preloaded only in begin or update mode by onViewCreated; buildSubmitParams and
     * showDeptDialog write into this same map, so values from earlier calls stay unless
     * overwritten.
     */
    HashMap<String,String> requestParams;

    /**
     * the loanType
     */
    String loanType="";

    /**
     * In each branch every check runs before any put, so a null return leaves the map exactly as
     * it was before the call.
     */
    public HashMap<String ,String > buildSubmitParams(){
        // These locals shadow the loanType field, so the text shown in tv_jklb, not the picker's
        // field, is checked and sent.
        String projCode,loanType,money,reason;

        String allowLoan;
        double amount;
        if(isBegin){

            projCode= tv_xmdm.getText().toString().trim();
            loanType=tv_jklb.getText().toString().trim();
            money=tv_sqje.getText().toString().trim();
            reason=tv_jkyt.getText().toString().trim();

            if(TextUtils.isEmpty(loanType)){
                ToastUtils.showShort(R.string.str_plz_select_jiekuan_type);
                return null;
            }
            //差旅费的情况
            if(loanType.equals("差旅费/会议费") && isKnownDept(deptName)){

            }else if(TextUtils.isEmpty(projCode)){
                ToastUtils.showShort("请填写借款项目代码");
                return null;
            }

            if(TextUtils.isEmpty(money)){
                ToastUtils.showShort("申请金额不能为空");
                return null;
            }
            // Double.valueOf also accepts forms like "1e3"; "0" or "-5" parse but are rejected
            // next, while "12.50" passes, and the trimmed text, not the parsed number, is what
            // gets sent.
            try {
                amount=Double.valueOf(money);
            } catch (NumberFormatException e) {
                ToastUtils.showShort("申请金额格式不正确");
                return null;
            }
            if(amount<=0){
                ToastUtils.showShort("申请金额不能小于零");
                return null;
            }

            if(TextUtils.isEmpty(reason)){
                ToastUtils.showShort("请填写借款用途");
                return null;
            }

            requestParams.put("LOA_Type",loanType);
            requestParams.put("LOA_ProjCode",projCode);
            requestParams.put("LOA_Money",money);
            // moneyBig comes from the record or from the tv_sqje watcher, so it follows the last
            // typed amount and is not recomputed here.
            requestParams.put("LOA_Money_Big",moneyBig);
            requestParams.put("LOA_Reason",reason);

        }else if (isUpdate){

            // With isCheckShown set, the approved amount is required only at node MFN20180717006;
            // at any other node nothing is added and the preloaded map is returned as is.
            if(isCheckShown){


                if(mfnId.equals("MFN20180717006")){
                    allowLoan=et_sqjehz.getText().toString().trim();
                    if(TextUtils.isEmpty(allowLoan)){
                        ToastUtils.showShort("核准金额不能为空");
                        return null;
                    }
                    double checkAmount;
                    try {
                        checkAmount=Double.valueOf(allowLoan);
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort("核准金额格式不正确");
                        return null;
                    }
                    if(checkAmount<=0){
                        ToastUtils.showShort("核准金额不能小于零");
                        return null;
                    }

                    requestParams.put("LOA_CheckMoney",allowLoan);
                    // The check result is sent exactly as tv_ceshjg shows it, whether it came from
                    // the record or from the type picker.
                    requestParams.put("LOA_ExceedAuditResult",tv_ceshjg.getText().toString().trim());
                    requestParams.put("LOA_CheckMoney_Big",checkMoneyBig);
                }

            }else{
                // Without the branch rows, update mode always requires the approved amount, using
                // the same checks as the branch case.
                allowLoan=et_sqjehz.getText().toString().trim();
                if(TextUtils.isEmpty(allowLoan)){
                    ToastUtils.showShort("核准金额不能为空");
                    return null;
                }
                double checkAmount;
                try {
                    checkAmount=Double.valueOf(allowLoan);
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("核准金额格式不正确");
                    return null;
                }
                if(checkAmount<=0){
                    ToastUtils.showShort("核准金额不能小于零");
                    return null;
                }
                requestParams.put("LOA_CheckMoney",allowLoan);
                requestParams.put("LOA_ExceedAuditResult",tv_ceshjg.getText().toString().trim());
                requestParams.put("LOA_CheckMoney_Big",checkMoneyBig);
            }
        }
        // Returns the shared map itself, so later changes, for example from showDeptDialog, also
        // appear in what the caller holds.
        return requestParams;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment JieKuanFragment.
     */
    public static JieKuanFragment newInstance(String param1, String param2) {
        JieKuanFragment fragment = new JieKuanFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dataJson = getArguments().getString(ARG_PARAM1);
            mode = getArguments().getString(ARG_PARAM2);
        }

        // The stored list is a JSON array of objects with SFD_ID, count and SFD_Name; each becomes
        // a Department, added to departments in array order.
        String deptList=App.sp.getString("deptList");
        JSONArray deptArray;
        List<String> deptNames;
        // An empty or missing list leaves departments untouched; a parse error ends the loop and
        // is ignored, keeping the entries already added.
        if(!TextUtils.isEmpty(deptList)){
            try {
                deptArray=new JSONArray(deptList);
                deptNames=new ArrayList<>();
                departments.clear();
                Department department;
                JSONObject temp;
                for (int i = 0; i < deptArray.length(); i++) {
                    department=new Department();
                    temp=JsonUtils.getJSONObjectAt(deptArray,i);
                    department.SFD_ID=JsonUtils.getString(temp,"SFD_ID");
                    department.count=JsonUtils.getInt(temp,"count");
                    department.SFD_Name=JsonUtils.getString(temp,"SFD_Name");
                    deptNames.add(department.SFD_Name);
                    departments.add(department);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView=inflater.inflate(R.layout.fragment_jiekuan, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the record values are written into them below.
        ButterKnife.bind(this,view);
        try {
            // If dataJson is not a JSON object, the JSONException is caught at the end and no mode
            // is set up, so isBegin and isUpdate stay false.
            JSONObject jsonObject=new JSONObject(dataJson);
            mfnId=JsonUtils.getString(jsonObject,"MFN_ID");
            String deptName=JsonUtils.getString(jsonObject,"SFD_Name");
            String state=JsonUtils.getString(jsonObject,"MFL_State");
            tv_jklb.setText(JsonUtils.getString(jsonObject,"LOA_Type"));
            tv_xmdm.setText(JsonUtils.getString(jsonObject,"LOA_ProjCode"));
            tv_sqje.setText(AppUtils2.formatFloat(JsonUtils.getString(jsonObject,"LOA_Money")));

            moneyBig=JsonUtils.getString(jsonObject,"LOA_Money_Big");
            tv_dxje.setText("大写："+moneyBig);
            tv_jkyt.setText(JsonUtils.getString(jsonObject,"LOA_Reason"));
            // The approved amount is read as an int only to test that it is positive; for example,
            // 0 leaves et_sqjehz empty, while 1500 shows the formatted text of LOA_CheckMoney.
            int checkMoney=JsonUtils.getInt(jsonObject,"LOA_CheckMoney");
            et_sqjehz.setText(checkMoney<=0?"":AppUtils2.formatFloat(JsonUtils.getString(jsonObject,"LOA_CheckMoney")));
            tv_dxjehz.setText("大写："+JsonUtils.getString(jsonObject,"LOA_CheckMoney_Big"));
            tv_ceshjg.setText(JsonUtils.getString(jsonObject,"LOA_ExceedAuditResult"));
            checkMoneyBig=JsonUtils.getString(jsonObject,"LOA_CheckMoney_Big");

            // For branch records not in the finished state, the check rows are shown, and the
            // approved amount and check result are enabled, only at node MFN20180717006; at other
            // nodes both rows are hidden. This runs before the mode branches so they can see
            // isCheckShown.
            if((deptName.equals("中南分公司")||deptName.equals("广东分公司")||deptName.equals("海南分公司")) && !state.equals("完成")){
                if(mfnId.equals("MFN20180717006")){
                    ll_cesh.setVisibility(View.VISIBLE);
                    ll_hzje.setVisibility(View.VISIBLE);
                }else{
                    ll_cesh.setVisibility(View.GONE);
                    ll_hzje.setVisibility(View.GONE);
                }

                et_sqjehz.setEnabled(mfnId.equals("MFN20180717006"));
                ll_ceshjg.setEnabled(mfnId.equals("MFN20180717006"));
                isCheckShown=true;
            }

            // Begin mode needs mode "1", node MFN20180717001 and a true IsBeginFalg flag in the
            // record.
            if(mode.equals("1")&&mfnId.equals("MFN20180717001")&&JsonUtils.getBoolean(jsonObject,"IsBeginFalg")){

                    isBegin=true;
                    // Hides the check rows only when the branch block above did not already decide
                    // their visibility.
                    if(!isCheckShown){
                        ll_cesh.setVisibility(View.GONE);
                        ll_hzje.setVisibility(View.GONE);
                        et_sqjehz.setEnabled(false);
                    }
                    // Keeps the record's department so isKnownDept and getDeptId work before the
                    // user picks another one.
                    this.deptName=JsonUtils.getString(jsonObject,"SFD_Name");
                    loanType=JsonUtils.getString(jsonObject,"LOA_Type");
                    // Preloads the record's identity fields and its existing approved amount, so
                    // buildSubmitParams adds only the edited fields; LOA_SFD is "" when the name
                    // is not among departments.
                    requestParams=new HashMap<>();
                    requestParams.put("do","loadApplication1");
                    requestParams.put("LOA_ID",JsonUtils.getString(jsonObject,"LOA_ID"));
                    requestParams.put("LOA_Date",JsonUtils.getString(jsonObject,"LOA_Date"));
                    requestParams.put("LOA_Name",JsonUtils.getString(jsonObject,"SFU_Name"));
                    requestParams.put("LOA_SFU",JsonUtils.getString(jsonObject,"SFU_ID"));
                    requestParams.put("LOA_SFD",getDeptId(JsonUtils.getString(jsonObject,"SFD_Name")));
                    requestParams.put("LOA_CheckMoney",JsonUtils.getString(jsonObject,"LOA_CheckMoney"));
                    requestParams.put("LOA_CheckMoney_Big",JsonUtils.getString(jsonObject,"LOA_CheckMoney_Big"));


                    //部门
                    deptView=(TextView) ((HandlerWorkActivity)getActivity()).getViewById(R.id.tv_bumen);
                    // setCompoundDrawables draws a drawable only within its bounds, so the bounds
                    // are set to its minimum size first.
                    Drawable drawable= getResources().getDrawable(R.mipmap.arrow_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    deptView.setCompoundDrawablePadding(10);
                    deptView.setCompoundDrawables(null, null, drawable, null);
                    // The name list is rebuilt from departments on every tap, so it follows
                    // whatever onCreate loaded.
                    deptView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<String> deptNames=new ArrayList<>();
                            for (int i = 0; i < departments.size(); i++) {
                                deptNames.add(departments.get(i).SFD_Name);
                            }
                            JieKuanFragment.this.showDeptDialog(deptNames);
                        }
                    });

                    tv_sqje.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Recomputes the capital form on each edit, keeping moneyBig in step
                            // with the text sent as LOA_Money.
                            moneyBig= MoneyUtils.toCapital(s.toString());
                            tv_dxje.setText("大写："+moneyBig);
                        }
                    });
            }else if(mode.equals("1") && (mfnId.equals("MFN20180717002") ||
                    (deptName.equals("中南分公司")||deptName.equals("广东分公司")||deptName.equals("海南分公司"))
                            &&mfnId.equals("MFN20180717006"))
                    ){
                isUpdate=true;
                //request update params
                ll_jklb.setEnabled(false);
                tv_xmdm.setEnabled(false);
                tv_jklb.setCompoundDrawables(null,null,null,null);
                tv_jklb.setGravity(Gravity.LEFT);
                // If the branch block ran, its node-based visibility is kept.
                if(!isCheckShown){
                    ll_cesh.setVisibility(View.VISIBLE);
                    ll_hzje.setVisibility(View.VISIBLE);
                }
                tv_sqje.setEnabled(false);
                tv_jkyt.setEnabled(false);

                // Every original field is copied from the record, so the update request sends them
                // unchanged alongside the approved amount.
                requestParams=new HashMap<>();
                requestParams.put("do","updatePM_Loan");
                requestParams.put("LOA_ID",JsonUtils.getString(jsonObject,"LOA_ID"));
                requestParams.put("LOA_Date",JsonUtils.getString(jsonObject,"LOA_Date"));
                requestParams.put("LOA_ProjCode",JsonUtils.getString(jsonObject,"LOA_ProjCode"));
                requestParams.put("LOA_Type",JsonUtils.getString(jsonObject,"LOA_Type"));
                requestParams.put("LOA_Reason",JsonUtils.getString(jsonObject,"LOA_Reason"));
                requestParams.put("LOA_Money",JsonUtils.getString(jsonObject,"LOA_Money"));
                requestParams.put("LOA_Money_Big",JsonUtils.getString(jsonObject,"LOA_Money_Big"));
                requestParams.put("LOA_Name",JsonUtils.getString(jsonObject,"SFU_Name"));
                requestParams.put("LOA_SFU",JsonUtils.getString(jsonObject,"SFU_ID"));
                requestParams.put("LOA_SFD",getDeptId(JsonUtils.getString(jsonObject,"SFD_Name")));

                et_sqjehz.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Keeps checkMoneyBig in step with the approved amount text that
                        // buildSubmitParams sends.
                        checkMoneyBig=MoneyUtils.toCapital(s.toString());
                        tv_dxjehz.setText("大写："+checkMoneyBig);
                    }
                });
            }else{
                // View-only mode locks everything, and this can override the branch block's
                // visibility.
                ll_jklb.setEnabled(false);
                tv_xmdm.setEnabled(false);
                tv_jklb.setCompoundDrawables(null,null,null,null);
                tv_jklb.setGravity(Gravity.LEFT);
                // The check rows appear only if there is a positive approved amount or a capital
                // form; for example, checkMoney 0 with an empty LOA_CheckMoney_Big hides them.
                if(checkMoney<=0&& TextUtils.isEmpty(checkMoneyBig)){
                    ll_cesh.setVisibility(View.GONE);
                    ll_hzje.setVisibility(View.GONE);
                }else {
                    ll_cesh.setVisibility(View.VISIBLE);
                    ll_hzje.setVisibility(View.VISIBLE);
                    ll_ceshjg.setEnabled(false);
                    tv_ceshjg.setGravity(Gravity.LEFT);
                    tv_ceshjg.setCompoundDrawables(null,null,null,null);
                    et_sqjehz.setEnabled(false);
                }
                tv_sqje.setEnabled(false);
                tv_jkyt.setEnabled(false);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.ll_ceshjg)
    public void type(){
        OptionPickerDialog dialog = new OptionPickerDialog<String>(getActivity(), statusNames);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCycleDisable(true);
        dialog.setTopPadding(DensityUtils.dp2px(getActivity(), 10.0F));
        dialog.setOnItemPickListener((position, option) -> {
            tv_ceshjg.setText(statusNames[position]);
        });
        dialog.show();
    }



    /**
     * @param list names
     */
    void showDeptDialog(List<String> list) {
        // The picked position indexes the given list, so the names must be passed in picker order.
        // A pick updates deptView and deptName, rechecks the project-code row for loan type 0, and
        // in begin mode replaces LOA_SFD with the picked department's id. deptView is assigned
        // only in begin mode.
        OptionPickerDialog dialog = new OptionPickerDialog<String>(getActivity(), list);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCycleDisable(true);
        dialog.setTopPadding(DensityUtils.dp2px(getActivity(), 10.0F));
        dialog.setOnItemPickListener((position, option) -> {
            deptView.setText(list.get(position));
            deptName=list.get(position);

            if("差旅费/会议费".equals(loanType)){
                ll_xmdm.setVisibility(isKnownDept(deptName)?View.GONE:View.VISIBLE);
            }

            if(isBegin){
                requestParams.put("LOA_SFD",getDeptId(deptName));
            }
        });
        dialog.show();
    }
}
