/*
 * Shows one stored payment application, passed in as JSON, and turns the edited form into a
 * key-value list for submission. onCreate reads the JSON and mode and loads the department list,
 * and onCreateView inflates and binds the views. onViewCreated fills them through bindData, and
 * onDestroyView unbinds them. getPayItems validates the form and builds the list, getTitleBar
 * builds the header, and getDepartment exposes the department resolved from the record.
 */
package com.brirerel.huejieoa.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.presenter.DepartmentPresenter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Department;
import com.brirerel.huejieoa.bean.KeyValue;
import com.brirerel.huejieoa.bean.RSigleCommon;
import com.brirerel.huejieoa.bean.SimpleTitle;

import app.common.util.DepartmentUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentPayFragment extends CommentPayBaseFragment {


	@Bind(R.id.tv_sqr)
	TextView tvSqr;
	@Bind(R.id.tv_sqrq)
	TextView tvSqrq;
	@Bind(R.id.tv_szbm)
	TextView tvSzbm;
	@Bind(R.id.ll_xzbm)
	LinearLayout llXzbm;
	@Bind(R.id.et_sqje)
	EditText etSqje;
	@Bind(R.id.et_skdw)
	EditText etSkdw;
	@Bind(R.id.et_khyh)
	EditText etKhyh;
	@Bind(R.id.et_yhzh)
	EditText etYhzh;
	@Bind(R.id.et_fksy)
	EditText etFksy;
	@Bind(R.id.et_zy)
	EditText etZy;
	@Bind(R.id.et_hkfy)
	EditText etHkfy;
	@Bind(R.id.et_tssm)
	EditText etTssm;

	private String argJson; // 申请信息
	private int mode;

	/**
	 * Loaded in onCreate and searched by showDepartment to turn the record's department name into
	 * an id, so it must be filled before onViewCreated.
	 */
	private List<Department> departments = new ArrayList<>();

	/**
	 * The same instance is returned by getDepartment and updated in place by showDepartment.
	 */
	Department department = new Department();
	private DepartmentPresenter picker;

	public static CommentPayFragment newInstance(String argJson, int mode) {
		CommentPayFragment fragment = new CommentPayFragment();
		Bundle args = new Bundle();
		args.putString("param1", argJson);
		args.putInt("param2", mode);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			argJson = getArguments().getString("param1");
			mode =getArguments().getInt("param2");
		}
		departments=DepartmentUtils.getDepartments();
		picker = new DepartmentPresenter(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view=inflater.inflate(R.layout.sub_comment_pay_sigle, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	/**
	 * Set by bindData; getPayItems reads its id, so it is only usable after the view is created.
	 */
	private RSigleCommon payBean;

	private void bindData() {
		payBean = GsonUtils.fromJson(argJson, RSigleCommon.class);
		tvSqrq.setText(payBean.getApplyDate());
		etSqje.setText(payBean.getApplyMoney());
		etZy.setText(payBean.getPurpose());
		etFksy.setText(payBean.getReason());
		etHkfy.setText(payBean.getPostscript());
		etTssm.setText(payBean.getRemark());
		etSkdw.setText(payBean.getPayeeOrg());
		etKhyh.setText(payBean.getBank());
		etYhzh.setText(payBean.getAccount());

		tvSqr.setText(payBean.getSFUName());
		showDepartment(payBean.getSFDName());
		
		// Editable fields follow DepartmentUtils.isEditable(mode, complete). The department field
		// is always disabled, loses its drawables and gets the normal text color, so it reads as
		// plain text.
		boolean complete = payBean.getIsBeginFalg();
		boolean canEdit = DepartmentUtils.isEditable(mode, complete);
		tvSzbm.setEnabled(false);
		tvSzbm.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		tvSzbm.setTextColor(getResources().getColor(R.color.textColor));
		etZy.setEnabled(canEdit);
		etFksy.setEnabled(canEdit);
		etHkfy.setEnabled(canEdit);
		etTssm.setEnabled(canEdit);
		
		etSqje.setEnabled(canEdit);
		etSkdw.setEnabled(canEdit);
		etKhyh.setEnabled(canEdit);
		etYhzh.setEnabled(canEdit);
	}

	@Override
	public SimpleTitle getTitleBar() {
		SimpleTitle title = new SimpleTitle();
		// The name comes from App.sp under SFU_Name, not from the record shown in tvSqr. The date
		// is read from tvSqrq, so this works only while the views are bound.
		title.setQdr(App.sp.getString("SFU_Name"));
		title.setSqrq(tvSqrq.getText().toString());
		return title;
	}

	@Override
	public Department getDepartment() {
		return department;
	}

	/**
	 * Checks department, amount, payee, bank, account, reason and purpose in that order, showing a
	 * toast and returning null at the first blank one. Department, reason and purpose are trimmed
	 * first; the other four are not, so whitespace-only text passes them.
	 */
	@Override
	public List<KeyValue> getPayItems() {

		String bm = tvSzbm.getText().toString().trim();
		if (TextUtils.isEmpty(bm)) {
			ToastUtils.showShort(R.string.str_plz_select_department);
			return null;
		}

		String money = etSqje.getText().toString();
		if (TextUtils.isEmpty(money)) {
			ToastUtils.showShort("请填写付款金额");
			return null;
		}

		String skdw = etSkdw.getText().toString();
		if (TextUtils.isEmpty(skdw)) {
			ToastUtils.showShort("请填写收款单位");
			return null;
		}

		String yhzh = etKhyh.getText().toString();
		if (TextUtils.isEmpty(yhzh)) {
			ToastUtils.showShort("请填写开户银行");
			return null;
		}

		String zh = etYhzh.getText().toString();
		if (TextUtils.isEmpty(zh)) {
			ToastUtils.showShort("请填写银行账号");
			return null;
		}

		String fksy = etFksy.getText().toString().trim();
		if (TextUtils.isEmpty(fksy)) {
			ToastUtils.showShort(R.string.str_plz_input_fukuan_reason);
			return null;
		}

		String zy = etZy.getText().toString().trim();
		if (TextUtils.isEmpty(zy)) {
			ToastUtils.showShort(R.string.str_purpose_cannt_empty);
			return null;
		}

		// The list starts with the action key do, and PCP_ID ties it to the loaded record.
		// PCP_Person comes from App.sp under SFU_ID, and postscript and remark are sent as typed,
		// even when empty.
		List<KeyValue> list=new ArrayList<>();
		list.add(new KeyValue("do","commonPayApplication1"));
		list.add(new KeyValue("PCP_ID",  payBean.getId()));
		list.add(new KeyValue("PCP_Person",  App.sp.getString("SFU_ID")));
		list.add(new KeyValue("PCP_ApplyDate",  tvSqrq.getText().toString()));
		list.add(new KeyValue("PCP_APPlyMoney",  money));
		list.add(new KeyValue("PCP_PayeeOrg",  skdw));
		list.add(new KeyValue("PCP_Bank",  yhzh));
		list.add(new KeyValue("PCP_Account",  zh));
		list.add(new KeyValue("PCP_Reason",  fksy));
		list.add(new KeyValue("PCP_Purpose",  zy));
		list.add(new KeyValue("PCP_Postscript",  etHkfy.getText().toString()));
		list.add(new KeyValue("PCP_Remark",  etTssm.getText().toString()));

		return list;
	}


	@OnClick({R.id.tv_szbm})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_szbm://所属部门
				picker.bindList(departments, new CommentPayDepartmentPickListener(this));
				break;

		}
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindData();
	}

	/**
	 * 回显部门
	 */

	private void showDepartment(String sfdName) {
		// The id is looked up by name in the departments list loaded in onCreate. Name and id are
		// then written into the shared department object.
		tvSzbm.setText(sfdName);
		department.setSFD_ID(DepartmentUtils.getDepartmentId(sfdName,departments));
		department.setSFD_Name(sfdName);
	}


}
