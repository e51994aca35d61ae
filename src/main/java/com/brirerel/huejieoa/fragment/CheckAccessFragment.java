/*
 * Shows one stored application record, passed in as JSON, as a form and turns the edits back into
 * request parameters. newInstance puts the JSON and a mode into the arguments, and onCreate reads
 * them. onViewCreated binds the views, parses the record, fills the fields and decides which
 * fields are enabled. Taps on the type and expected-amount fields open a picker with fixed lists
 * from AppConstants, and buildCheckParams validates the form and returns the update parameters or
 * null.
 */
package com.brirerel.huejieoa.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.presenter.DepartmentPresenter;
import com.brirerel.huejieoa.bean.Department;
import com.brirerel.huejieoa.bean.QCheckApply;
import com.brirerel.huejieoa.bean.RCheckApply;

import app.constant.AppConstants;
import app.http.RequestParams;
import app.common.util.DecimalRangeFilter;
import app.common.util.DepartmentUtils;
import app.common.util.MoneyUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CheckAccessFragment extends BaseWorkFragmet {

    @Bind(R.id.tv_yjje)
    EditText tv_yjje;
    @Bind(R.id.tv_skdw)
    EditText tv_skdw;
    @Bind(R.id.tv_sqje)
    EditText tv_sqje;
    @Bind(R.id.tv_dxje)
    TextView tv_dxje;
    @Bind(R.id.ll_zph)
    View ll_zph;
    @Bind(R.id.tv_jkyt)
    EditText tv_jkyt;
    @Bind(R.id.tv_zph)
    EditText tv_zph;
    @Bind(R.id.tv_zplx)
    TextView tv_zplx;

    private String argJson; // 申请信息
    /**
     * Passed to DepartmentUtils.isEditable; a value of 1 also decides whether tv_zph can be
     * edited.
     */
    private int mode;


    /**
     * Only its name is set here, first from the loaded record's type; that name decides which
     * amount list tv_yjje offers.
     */
    Department department = new Department();
    private DepartmentPresenter picker;

	/**
	 * Empty placeholder until onViewCreated replaces it with the record parsed from argJson, so
	 * getCheckId reads the placeholder before then.
	 */
	private RCheckApply checkApply = new RCheckApply();
    public HashMap params=null;
	
	public String getCheckId() {
		return checkApply.getMFNID();
	}
	
    /**
     * Checks type, expected amount, payee, real amount and purpose in that order. At the first one
     * that is blank after trimming it shows a toast and returns null; tv_zph is never checked. The
     * RequestParams it returns is assignable to the declared HashMap type.
     */
    public HashMap buildCheckParams() {
        if(TextUtils.isEmpty(tv_zplx.getText().toString().trim())){
            ToastUtils.showShort("请选择支票类别");
            return null;
        }
        String expectMoney=tv_yjje.getText().toString().trim();
        if (TextUtils.isEmpty(expectMoney)) {
            ToastUtils.showShort("请选择预计金额");
            return null;
        }
        if(TextUtils.isEmpty(tv_skdw.getText().toString().trim())){
            ToastUtils.showShort("请填写收款单位");
            return null;
        }
        if(TextUtils.isEmpty(tv_sqje.getText().toString().trim())){
            ToastUtils.showShort("请填写实际金额");
            return null;
        }
        if(TextUtils.isEmpty(tv_jkyt.getText().toString().trim())){
            ToastUtils.showShort("请填写用途");
            return null;
        }
        String no=tv_zph.getText().toString().trim();

        // User id, user name and date are copied from the loaded record, and the rest comes from
        // the views. The texts sent are untrimmed, even though the checks above used trimmed ones.
        QCheckApply q=new QCheckApply();
        q.setPCGSFU(checkApply.getSFUID());
        q.setPCGUserName(checkApply.getSFUName());
        q.setPCGDate(checkApply.getPCGDate());
        q.setPCGExpectMoney(expectMoney);
        q.setPCGRealMoney(tv_sqje.getText().toString());
        q.setPCGRealMoneyBig(tv_dxje.getText().toString());
        q.setPCGPurpose(tv_jkyt.getText().toString());
        q.setPCGReceiveCompany(tv_skdw.getText().toString());
        q.setPCGType(tv_zplx.getText().toString());
        q.setPCGNO(no);

        RequestParams params1=new RequestParams();
        params1.addParam("do","updateCheckGetList1");
        // PCG_ID is taken straight from the loaded record rather than from q.
        params1.addParam("PCG_ID",checkApply.getPCGID());
        params1.addParam("PCG_SFU",q.getPCGSFU());
        params1.addParam("PCG_UserName",q.getPCGUserName());
        params1.addParam("PCG_Date",q.getPCGDate());
        params1.addParam("PCG_ExpectMoney",q.getPCGExpectMoney());
        params1.addParam("PCG_RealMoney",q.getPCGRealMoney());
        params1.addParam("PCG_RealMoney_Big",q.getPCGRealMoneyBig());
        params1.addParam("PCG_Purpose",q.getPCGPurpose());
        params1.addParam("PCG_ReceiveCompany",q.getPCGReceiveCompany());
        params1.addParam("PCG_NO",q.getPCGNO());
        params1.addParam("PCG_Type",q.getPCGType());
       return params1;
    }

    /**
     * Limits the real amount to the range given to DecimalRangeFilter, 0 to 1000000, and attaches
     * a watcher holding this fragment.
     */
    private void setupAmountFilter() {
        this.tv_sqje.setFilters(new InputFilter[] { new DecimalRangeFilter(0L, 1000000L) });
        this.tv_sqje.addTextChangedListener(new CheckAccessAmountWatcher(this));
    }

    public static CheckAccessFragment newInstance(String param1, int param2) {
        CheckAccessFragment fragment = new CheckAccessFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putInt("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, argJson stays null and mode stays 0.
        if (getArguments() != null) {
            argJson = getArguments().getString("param1");
            mode =getArguments().getInt("param2");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_check_access, container, false);
    }


    /**
     * Wraps plain names into Department objects with only the name set, so the picker, which takes
     * Department lists, can show fixed strings. An empty array gives an empty list.
     */
    private List<Department> toDepartments(String[] items){
        List<Department>departments=new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            Department d=new Department();
            d.setSFD_Name(items[i]);
            departments.add(d);
        }
        return departments;
    }

    @OnClick({R.id.tv_yjje, R.id.tv_zplx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zplx:
                picker.bindList(toDepartments(AppConstants.expenseTypes), new CheckAccessDepartmentPickListener(this));
                break;
            case R.id.tv_yjje:
                // If the chosen type equals the first entry of AppConstants.expenseTypes, the
                // picker offers budgetRanges. Any other type, or a blank one, gets amountRanges.
                String[] items = AppConstants.expenseTypes[0].equals(department.getSFD_Name()) ? AppConstants.budgetRanges : AppConstants.amountRanges;
                picker.bindList(toDepartments(items), new CheckAccessAmountPickListener(this));
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before anything below touches them, and picker must exist before a
        // click reaches onViewClicked.
        ButterKnife.bind(this, view);
        picker=new DepartmentPresenter(getActivity());



        checkApply = GsonUtils.fromJson(argJson, RCheckApply.class);
		
        tv_yjje.setText(checkApply.getPCGExpectMoney());
        tv_skdw.setText(checkApply.getPCGReceiveCompany());
        tv_zplx.setText(checkApply.getPCGType());
        department.setSFD_Name(checkApply.getPCGType());
        tv_sqje.setText(checkApply.getPCGRealMoney());
        // A blank real amount leaves the capital form empty. A non-numeric one makes the
        // BigDecimal constructor throw NumberFormatException.
        tv_dxje.setText(TextUtils.isEmpty(checkApply.getPCGRealMoney()) ? "" : MoneyUtils.toCapital(new BigDecimal(checkApply.getPCGRealMoney())));
        tv_jkyt.setText(checkApply.getPCGPurpose());
		
		String mfnId = checkApply.getMFNID();
		String pcgno = checkApply.getPCGNO();
		// The tv_zph row shows for one fixed MFN id, or whenever the record already has a number.
		// For example, another id with an empty number hides the row.
		boolean showZph = "MFN20180719005".equals(mfnId) || !TextUtils.isEmpty(pcgno);
		if (showZph) {
            ll_zph.setVisibility(View.VISIBLE);
            tv_zph.setText(pcgno);
		} else {
            ll_zph.setVisibility(View.GONE);
		}
        boolean isComplete = checkApply.getIsBeginFalg();

        boolean editable = DepartmentUtils.isEditable(mode, isComplete);
        tv_yjje.setEnabled(editable);
        tv_skdw.setEnabled(editable);
        tv_zplx.setEnabled(editable);
        tv_sqje.setEnabled(editable);
        tv_jkyt.setEnabled(editable);
		// tv_zph follows its own rule and is editable only for that same MFN id in mode 1,
		// whatever editable says.
		tv_zph.setEnabled("MFN20180719005".equals(mfnId) && 1 == mode);
		
        // Runs after the fields are filled, so the loaded real amount is neither passed through
        // the filter nor reported to the watcher.
        setupAmountFilter();
    }

}
