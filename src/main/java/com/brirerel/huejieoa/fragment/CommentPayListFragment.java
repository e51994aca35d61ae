/*
 * A form for a payment application with a list of payee rows, used either to create a request
 * (mode 0) or to edit one given as JSON. onCreate reads the JSON and the mode from the arguments
 * and loads the department list. onViewCreated builds the payee list, then fills either defaults
 * (current user, today, current department) or the values parsed from the JSON, and finally
 * enables or locks the inputs through DepartmentUtils.isEditable. getPayItems checks the inputs
 * and turns the form into the key/value list that is submitted. The shared department object is
 * set by showDepartment and read by getDepartment and getPayItems.
 */
package com.brirerel.huejieoa.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.presenter.DepartmentPresenter;
import com.brirerel.huejieoa.adapter.SkdwAdapter;
import com.brirerel.huejieoa.adapter.DividerItemDecoration;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Department;
import com.brirerel.huejieoa.bean.KeyValue;
import com.brirerel.huejieoa.bean.RMultCommon;
import com.brirerel.huejieoa.bean.SimpleTitle;
import com.brirerel.huejieoa.bean.Skdw;

import app.common.util.AppUtils2;
import app.common.util.DepartmentUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * getTitleBar, getDepartment and getPayItems override members of CommentPayBaseFragment, which
 * reads the form through them.
 */
public class CommentPayListFragment extends CommentPayBaseFragment {

  /**
   * param1 carries the JSON of an existing record and param2 the mode; onCreate reads both back.
   */
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";

  private String jsonData;
  /**
   * 0 means a new request; any other value means editing, and then onViewCreated parses jsonData
   * into commonPay.
   */
  private int mode;
  private DepartmentPresenter departmentPicker;

  @Bind(R.id.rv_skdw) RecyclerView rvSkdw;
  @Bind(R.id.tv_add_skdw) TextView tvAddSkdw;
  @Bind(R.id.tv_sqr) TextView tvSqr;
  @Bind(R.id.tv_sqrq) TextView tvSqrq;
  @Bind(R.id.tv_szbm) TextView tvSzbm;
  @Bind(R.id.et_sqje) EditText etSqje;
  @Bind(R.id.et_zy) EditText etZy;
  @Bind(R.id.et_fksy) EditText etFksy;
  @Bind(R.id.et_hkfy) EditText etHkfy;
  @Bind(R.id.et_tssm) EditText etTssm;
  /**
   * The list that the payee adapter is built on; the add button appends blank rows to it.
   */
  ArrayList<Skdw> payees = new ArrayList<>();
  /**
   * Starts at zero; edit mode replaces it with the record's sum. It is sent as PCL_SumMoney
   * through BigDecimal's string form, for example "1200.50".
   */
  BigDecimal sumMoney = new BigDecimal("0");
  SkdwAdapter skdwAdapter;
  private List<Department> departments = new ArrayList<>();
  private RMultCommon commonPay;
  /**
   * A single instance that showDepartment mutates in place, so callers of getDepartment see later
   * changes.
   */
  Department department = new Department();

  /**
   * In mode 0 one blank payee row is added to an empty list before the adapter is built, so a new
   * request always opens with at least one row to fill in. Other modes load their rows in onViewCreated.
   */
  private void setupSkdwList() {
    if (mode == 0 && payees.isEmpty()){
      payees.add(new Skdw());
    }
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    // The adapter is created over payees itself; edit mode later calls replaceData with the loaded
    // rows.
    skdwAdapter = new SkdwAdapter(R.layout.item_skdw, payees);
    skdwAdapter.setCategory("通用付款申请");
    rvSkdw.setLayoutManager(layoutManager);
    rvSkdw.setAdapter(skdwAdapter);
    rvSkdw.addItemDecoration(new DividerItemDecoration());
    skdwAdapter.setOnItemChildClickListener(new CommentPayItemChildClickListener(this));
    skdwAdapter.setAmountChangedListener(new SkdwTotalRecalculator(this));
  }

  @Override
  public SimpleTitle getTitleBar() {
    SimpleTitle simpleTitle = new SimpleTitle();
    simpleTitle.setName(App.sp.getString("SFU_Name"));
    simpleTitle.setSqrq(tvSqrq.getText().toString());
    return simpleTitle;
  }

  @Override
  public Department getDepartment() {
    return department;
  }

  @Override
  public List<KeyValue> getPayItems() {
    String szbm = tvSzbm.getText().toString().trim();
    if (TextUtils.isEmpty(szbm)){
      ToastUtils.showShort(R.string.str_plz_select_department);
      return null;
    }

    String reason = etFksy.getText().toString().trim();
    if (TextUtils.isEmpty(reason)) {
      ToastUtils.showShort(R.string.str_plz_input_fukuan_reason);
      return null;
    }

    String purpose = etZy.getText().toString().trim();
    if (TextUtils.isEmpty(purpose)) {
      ToastUtils.showShort(R.string.str_purpose_cannt_empty);
      return null;
    }
    List<KeyValue> params = new ArrayList<>();
    // The "do" value picks create or update; update also needs PCL_ID from commonPay, which exists
    // only when onViewCreated ran in a mode other than 0.
    if (mode == 0){
      params.add(new KeyValue("do","commonPayListApplication"));
    }else{
      params.add(new KeyValue("do","updateCommonPayList"));
      params.add(new KeyValue("PCL_ID", commonPay.getId()));
    }
    params.add(new KeyValue("PCL_User", App.sp.getString("SFU_ID")));
    params.add(new KeyValue("PCL_User_Name", App.sp.getString("SFU_Name")));
    params.add(new KeyValue("PCL_Department", department.getSFD_ID()));
    params.add(new KeyValue("PCL_SumMoney", String.valueOf(sumMoney)));
    params.add(new KeyValue("PCL_ApplyDate", tvSqrq.getText().toString()));
    params.add(new KeyValue("PCL_Reason", reason));
    params.add(new KeyValue("PCL_Purpose", etZy.getText().toString()));
    params.add(new KeyValue("PCL_Remark", etHkfy.getText().toString()));
    params.add(new KeyValue("PCL_Explain", etTssm.getText().toString()));
    // Each payee adds six entries under the same SubTable[][...] keys, so two rows give twelve
    // entries in row order. A list is used because a map could not hold the repeated keys. If a
    // later row fails, the partly built list is dropped and null is returned.
    for (int i=0;i<payees.size();i++) {
      Skdw skdw = payees.get(i);
      if (TextUtils.isEmpty(skdw.getPayeeOrg())){
        ToastUtils.showShort("请填写收款单位");
        return null;
      }
      if (TextUtils.isEmpty(skdw.getBank())){
        ToastUtils.showShort("请填写开户银行");
        return null;
      }
      if (TextUtils.isEmpty(skdw.getAccount())){
        ToastUtils.showShort("请填写银行账号");
        return null;
      }
      if (TextUtils.isEmpty(skdw.getApplyMoney())){
        ToastUtils.showShort("请填写付款金额");
        return null;
      }
      params.add(new KeyValue("SubTable[][PCP_APPlyMoney]", skdw.getApplyMoney()));
      params.add(new KeyValue("SubTable[][PCP_Account]", skdw.getAccount()));
      params.add(new KeyValue("SubTable[][PCP_Bank]", skdw.getBank()));
      params.add(new KeyValue("SubTable[][PCP_PayeeOrg]", skdw.getPayeeOrg()));
      // Postscript and site number are not checked and can be sent empty.
      params.add(new KeyValue("SubTable[][PCP_Postscript]", skdw.getPostscript()));
      params.add(new KeyValue("SubTable[][PCP_SiteNum]", skdw.getSiteNum()));
    }
    return params;
  }

  /**
   * Returns the same object as getDepartment.
   */
  public Department getDepartmentInfo() {
    return department;
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @return A new instance of fragment CommentPayListFragment.
   */
  public static CommentPayListFragment newInstance(String param1, int param2) {
    CommentPayListFragment fragment = new CommentPayListFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putInt(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Android rebuilds fragments through a public no-argument constructor and restores their
   * arguments from the Bundle, so state is passed only through newInstance.
   */
  public CommentPayListFragment() {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, jsonData stays null and mode stays 0, so the fragment acts as a new
    // request.
    if (getArguments() != null) {
      jsonData = getArguments().getString(ARG_PARAM1);
      mode = getArguments().getInt(ARG_PARAM2);
    }
    // Loaded before any view exists because both showDepartment and the department picker look ids
    // up in this list.
    departments = DepartmentUtils.getDepartments();

    departmentPicker = new DepartmentPresenter(getActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.sub_comment_pay, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  /**
   * Adding a row appends a blank Skdw and hands the list back to the adapter. The department view
   * opens the picker over departments, with a callback that holds this fragment.
   */
  @OnClick({R.id.tv_add_skdw, R.id.tv_szbm})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_add_skdw:
        payees.add(new Skdw());
        skdwAdapter.replaceData(payees);
        break;
      case R.id.tv_szbm:
        departmentPicker.bindList(departments, new CommentDepartmentCallback(this));
        break;
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The adapter must exist before the mode branches below call setShowLineNumber, replaceData
    // and setEditable on it.
    setupSkdwList();

    // Row numbers are shown only when creating a request.
    skdwAdapter.setShowLineNumber(mode == 0);
    // Stays true for a new request; edit mode takes the value from the record.
    boolean beginFlag = true;
    if (mode == 0){
      tvSqr.setText(App.sp.getString("SFU_Name"));
      tvSqrq.setText(AppUtils2.formatDate(System.currentTimeMillis(),"yyyy-MM-dd"));
      showDepartment(DepartmentUtils.getCurrentDepartment().getSFD_Name());
    }else{
      // Edit mode needs jsonData to describe an RMultCommon; every field below is read from it.
      commonPay = GsonUtils.fromJson(jsonData,RMultCommon.class);
      tvSqrq.setText(commonPay.getApplyDate());
      etSqje.setText(commonPay.getSumMoney());
      etZy.setText(commonPay.getPurpose());
      etFksy.setText(commonPay.getReason());
      etHkfy.setText(commonPay.getRemark());
      etTssm.setText(commonPay.getExplain());
      skdwAdapter.replaceData(commonPay.getCommonPay());
      // new BigDecimal(String) throws when the stored sum is not a plain decimal string, for
      // example "1,200".
      sumMoney = new BigDecimal(commonPay.getSumMoney());
      tvSqr.setText(commonPay.getSFUName());
      showDepartment(commonPay.getSFDName());
      beginFlag = commonPay.getIsBeginFalg();
    }

    // This one flag controls the department picker, its arrow, the text inputs, the rows in the
    // adapter and the add button.
    boolean canEdit = DepartmentUtils.isEditable(mode, beginFlag);
    tvSzbm.setEnabled(canEdit);
    // A null drawable removes the right arrow, so a locked department field shows no hint that it
    // can be picked.
    Drawable drawable = null;
    if (canEdit) {
      drawable = getResources().getDrawable(R.mipmap.arrow_right);
    }
    tvSzbm.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    tvSzbm.setTextColor(getResources().getColor(R.color.textColor));
    etZy.setEnabled(canEdit);
    etFksy.setEnabled(canEdit);
    etHkfy.setEnabled(canEdit);
    etTssm.setEnabled(canEdit);
    skdwAdapter.setEditable(canEdit);
    tvAddSkdw.setVisibility(canEdit ? View.VISIBLE : View.GONE);
  }

  /**
   * Sets both the id and the name of the shared department. The id is found by name in
   * departments, so this relies on onCreate having loaded that list.
   */
  private void showDepartment(String deptName) {
    tvSzbm.setText(deptName);
    String deptId = DepartmentUtils.getDepartmentId(deptName,departments);
    department.setSFD_ID(deptId);
    department.setSFD_Name(deptName);
  }
}
