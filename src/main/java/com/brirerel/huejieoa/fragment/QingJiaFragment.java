/*
 * Shows one leave record, passed in as JSON, and puts the screen into one of three modes chosen
 * from the record's workflow node id and the handle type. The mode is read-only, editable at the
 * flow's starting step, or editable for cancelling leave. onViewCreated parses the JSON, enables
 * the rows for that mode and, in both editable modes, creates submitParams. Row clicks open
 * option, date or date-time pickers whose listeners write into the text views. collectFormData
 * validates the fields for the current mode and copies all of them into submitParams. The
 * LeaveCallback methods fill the leave type lists and the annual leave balance.
 */
package com.brirerel.huejieoa.fragment;

import android.graphics.drawable.Drawable;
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

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.HandlerWorkActivity;
import com.brirerel.huejieoa.activity.callback.LeaveCallback;
import com.brirerel.huejieoa.activity.presenter.LeaveApi;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.CheckBean;
import com.brirerel.huejieoa.bean.LeaveBean;
import com.brirerel.huejieoa.bean.RLeaveType;

import lib.picker.view.widget.DatePicker;
import lib.picker.view.widget.DateTimePicker;
import ui.widget.picker.view.OptionPickerDialog;
import lib.picker.core.util.DensityUtils;

import app.common.util.AppUtils2;
import app.http.JsonUtils;
import app.http.RequestHelper;
import app.http.RequestParams;
import app.http.ApiUrls;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请假适宜
 */

public class QingJiaFragment extends BaseWorkFragmet implements LeaveCallback {

  /**
   * Filled by QingJiaFragment$$ViewBinder through ButterKnife.bind and set back to null by unbind.
   * The fields are package-visible so the binder can assign them.
   */
  @Bind(R.id.tv_qjlx) TextView tv_qjlx;
  @Bind(R.id.tv_kssj) TextView tv_kssj;
  @Bind(R.id.tv_jssj) TextView tv_jssj;
  @Bind(R.id.tv_ts) EditText tv_ts;
  @Bind(R.id.tv_yy) EditText tv_yy;
  @Bind(R.id.tv_sxts) EditText tv_sxts;
  @Bind(R.id.tv_xjrq) TextView tv_xjrq;
  @Bind(R.id.tv_sx_start) TextView tv_sx_start;
  @Bind(R.id.tv_sx_end) TextView tv_sx_end;
  @Bind(R.id.ll_xjrq) View ll_xjrq;
  @Bind(R.id.ll_qjlx) View ll_qjlx;
  @Bind(R.id.ll_kssj) View ll_kssj;
  @Bind(R.id.ll_jssj) View ll_jssj;
  @Bind(R.id.tv_vacation) TextView tvVacation;
  @Bind(R.id.ll_year_vacation) LinearLayout llYearVacation;
  @Bind(R.id.ll_sxrq_end) View ll_sxrq_end;
  @Bind(R.id.ll_sxrq_start) View ll_sxrq_start;
  /**
   * One entry per loaded leave type, pairing its name and code with an unchecked flag.
   */
  private ArrayList<CheckBean> checkBeans = new ArrayList<>();
  /**
   * Index-aligned with leaveTypeIds: position i in both lists describes the same leave type, as
   * filled by onLeaveTypesLoaded.
   */
  private List<String> leaveTypeNames = new ArrayList<>();
  private String leaveJson;

  ArrayList<String> leaveTypeIds = new ArrayList<>();
  TextView departmentView;
  /**
   * Stays null in read-only mode, which makes collectFormData return null. The same map is reused
   * and overwritten on every collectFormData call.
   */
  private HashMap<String, String> submitParams;
  private String handleType;
  /**
   * Decides between date-and-time pickers with a "yyyy-MM-dd HH:mm" format and date-only pickers
   * with "yyyy-MM-dd", both when picking and when validation parses the text.
   */
  private boolean isHrDepartment;
  private boolean isCancelLeave;
  String leaveType;
  String leaveTypeName;

  private boolean isStartFlow;
  LeaveApi presenter;

  /**
   * Reads the arguments written by newInstance. ARG_PARAM1 holds the leave record JSON and
   * ARG_PARAM2 the handle type.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      leaveJson = getArguments().getString(ARG_PARAM1);
      handleType = getArguments().getString(ARG_PARAM2);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_qingjia, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  /**
   * Runs ButterKnife.unbind so every bound view field is nulled once the view is gone.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  /**
   * Mode setup happens here, not in onCreateView, because the fields must already be bound.
   */
  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    presenter = new LeaveApi(getActivity());
    try {
      // An empty default means a missing stored department compares false, and the user gets
      // date-only pickers.
      isHrDepartment =
          App.sp.getString("SFU_Department", "").equals("SFD20091121001");

      // A JSONException jumps straight to the catch below. Any mode setup done before the bad key
      // stays in place and the remaining steps are skipped.
      JSONObject json = new JSONObject(leaveJson);
      String MFN_ID = JsonUtils.getString(json, "MFN_ID");
      // handleType is only read when IsBeginFalg is true, because && short-circuits. The flow counts
      // as editable only when all three conditions hold.
      isStartFlow = JsonUtils.getBoolean(json, "IsBeginFalg")
          && handleType.equals("1") && (MFN_ID.equals("MFN20090310003")
          || MFN_ID.equals("MFN20180831001"));

      String oalTypeName = JsonUtils.getString(json, "OAL_Type_Name");
      String oalAnnual = JsonUtils.getString(json, "OAL_Annual");
      // The annual leave row and the balance text appear only when the record's type name is
      // annual leave. collectFormData later reads this text back as the limit for the day counts.
      if ("年假".equals(oalTypeName)) {
        llYearVacation.setVisibility(View.VISIBLE);
        tvVacation.setText(oalAnnual + "天");
      }

      isCancelLeave =
          (MFN_ID.equals("MFN20110120003") || MFN_ID.equals("MFN20180831006"));

      // Outside the cancel mode, the cancel fields (cancel date, actual days and actual start/end)
      // are always locked, whatever the start-flow result.
      if (!isCancelLeave) {
        ll_xjrq.setEnabled(false);
        tv_sxts.setEnabled(false);
        ll_sxrq_start.setEnabled(false);
        ll_sxrq_end.setEnabled(false);

        // Clearing the background and hint, and then the arrow drawables, makes the locked fields
        // look like plain text instead of inputs.
        tv_sxts.setBackgroundResource(0);
        tv_sxts.setHint("");
        tv_xjrq.setCompoundDrawables(null, null, null, null);
        tv_sx_start.setCompoundDrawables(null, null, null, null);
        tv_sx_end.setCompoundDrawables(null, null, null, null);

        // Read-only mode locks the request fields too, and submitParams is never created.
        if (!isStartFlow) {
          ll_qjlx.setEnabled(false);
          ll_kssj.setEnabled(false);
          ll_jssj.setEnabled(false);
          tv_ts.setEnabled(false);
          tv_yy.setEnabled(false);
          tv_qjlx.setCompoundDrawables(null, null, null, null);
          tv_kssj.setCompoundDrawables(null, null, null, null);
          tv_jssj.setCompoundDrawables(null, null, null, null);
        } else {
          ll_qjlx.setEnabled(true);
          ll_kssj.setEnabled(true);
          ll_jssj.setEnabled(true);
          tv_ts.setEnabled(true);
          tv_yy.setEnabled(true);
          // submitParams is only created in the start-flow branch and the cancel branch.
          // collectFormData returns null when neither has run.
          submitParams = new HashMap<>();
          submitParams.put("do", "updateLeave");
          if ("年假".equals(oalTypeName)) {
            submitParams.put("OAL_Annual", oalAnnual);
          }
          submitParams.put("OAL_ID", JsonUtils.getString(json, "OAL_ID"));
          leaveType = JsonUtils.getString(json, "OAL_Type");
          leaveTypeName = JsonUtils.getString(json, "OAL_Type_Name");
          // Only the HR department may change the applying department. The activity's department
          // view gets a down arrow and a click listener, and collectFormData later reads its text.
          if (isHrDepartment) {
            //申请单位选择
            departmentView =
                (TextView) ((HandlerWorkActivity) getActivity()).getViewById(
                    R.id.tv_bumen);
            // The bounds are required because setCompoundDrawables draws nothing for a drawable
            // whose bounds are empty.
            Drawable drawable = getResources().getDrawable(R.mipmap.arrow_down);
            //记得设置咯
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
            departmentView.setCompoundDrawablePadding(10);
            departmentView.setCompoundDrawables(null, null, drawable, null);
            departmentView.setOnClickListener(
                new QingJiaDepartmentClickListener(this));
          }
          // The type list is fetched only in start-flow mode. Until onLeaveTypesLoaded runs, the
          // type picker shows an empty list.
          presenter.loadLeaveTypes(this);
        }
      } else {
        //取消请假
        ll_qjlx.setEnabled(false);
        ll_kssj.setEnabled(false);
        ll_jssj.setEnabled(false);
        tv_ts.setEnabled(false);
        tv_yy.setEnabled(false);
        tv_qjlx.setCompoundDrawables(null, null, null, null);
        tv_kssj.setCompoundDrawables(null, null, null, null);
        tv_jssj.setCompoundDrawables(null, null, null, null);
        ll_xjrq.setEnabled(true);
        tv_sxts.setEnabled(true);
        ll_sxrq_start.setEnabled(true);
        ll_sxrq_end.setEnabled(true);

        submitParams = new HashMap<>();
        submitParams.put("do", "updateLeave");
        submitParams.put("OAL_ID", JsonUtils.getString(json, "OAL_ID"));
        if ("年假".equals(oalTypeName)) {
          submitParams.put("OAL_Annual", oalAnnual);
        }
        // The department comes from the record's own SFD_Name when the user's stored SFD_Name
        // matches one fixed branch name. Otherwise it is the user's stored department id.
        submitParams.put("OAL_Department",
            App.sp.getString("SFD_Name").equals("中南分公司") ? JsonUtils
                .getString(json, "SFD_Name") : App.sp.getString("SFU_Department"));
        leaveType = JsonUtils.getString(json, "OAL_Type");
        leaveTypeName = JsonUtils.getString(json, "OAL_Type_Name");
      }
      // Filled in every mode after the enable state is set, so the field values never depend on
      // which branch ran.
      tv_qjlx.setText(JsonUtils.getString(json, "OAL_Type_Name"));
      tv_kssj.setText(JsonUtils.getString(json, "OAL_StartDate"));
      tv_jssj.setText(JsonUtils.getString(json, "OAL_ToDate"));
      tv_ts.setText(JsonUtils.getString(json, "OAL_PlanDay"));
      tv_yy.setText(JsonUtils.getString(json, "OAL_Reason"));
      tv_xjrq.setText(JsonUtils.getString(json, "OAL_EndDate"));
      String OAL_FactDay = JsonUtils.getString(json, "OAL_FactDay");
      // A value of empty or the literal text "null" is shown as an empty field, so
      // collectFormData's empty check catches it in cancel mode.
      tv_sxts.setText(TextUtils.isEmpty(OAL_FactDay) || OAL_FactDay.equals("null")
          ? "" : OAL_FactDay);
      tv_sx_start.setText(JsonUtils.getString(json, "OAL_FactDate"));
      tv_sx_end.setText(JsonUtils.getString(json, "OAL_FactEndDate"));
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Always a date-only picker, even for HR users, unlike the other date rows.
   */
  @OnClick(R.id.ll_xjrq) public void xjrq() {
    showDatePicker(tv_xjrq);
  }

  /**
   * Reads leaveTypeNames at click time. Because onLeaveTypesLoaded clears and refills that same
   * list, a picker opened after loading shows the fetched names.
   */
  @OnClick(R.id.ll_qjlx) public void qjlx() {
    OptionPickerDialog picker = new OptionPickerDialog<String>(getActivity(),
        leaveTypeNames);
    picker.setCanceledOnTouchOutside(true);
    picker.setCycleDisable(true);
    picker.setTopPadding(DensityUtils.dp2px(getActivity(), 10.f));
    picker.setOnItemPickListener(new VacationTypeListener(this));
    picker.show();
  }

  /**
   * HR users pick a date and time and others a date only. The text format must match what
   * collectFormData parses for the same user.
   */
  @OnClick(R.id.ll_kssj) public void kssj() {
    if(isHrDepartment){
      showTimePicker(tv_kssj);
    }else{
      showDatePicker(tv_kssj);
    }
  }

  @OnClick(R.id.ll_jssj) public void jssj() {
    if(isHrDepartment){
      showTimePicker(tv_jssj);
    }else{
      showDatePicker(tv_jssj);
    }
  }

  // 实修开始
  @OnClick(R.id.ll_sxrq_start) public void sStart() {
    if(isHrDepartment){
      showTimePicker(tv_sx_start);
    }else{
      showDatePicker(tv_sx_start);
    }
  }

  // 实修结束
  @OnClick(R.id.ll_sxrq_end) public void sEnd() {
    if(isHrDepartment){
      showTimePicker(tv_sx_end);
    }else{
      showDatePicker(tv_sx_end);
    }
  }

  /**
   * Same picker setup as qjlx, but for any list and with QingJiaTextCallback handling the chosen
   * item.
   */
  void showOptionPicker(List<String> data) {
    OptionPickerDialog picker = new OptionPickerDialog<String>(getActivity(),
        data);
    picker.setCanceledOnTouchOutside(true);
    picker.setCycleDisable(true);
    picker.setTopPadding(DensityUtils.dp2px(getActivity(), 10.f));
    picker.setOnItemPickListener(new QingJiaTextCallback(this));
    picker.show();
  }

  /**
   * Returns null after showing a toast for the first failed check, or when submitParams was never
   * created in read-only mode. Otherwise it returns the shared map. Cancel mode checks cancel
   * date, actual days, actual start and actual end in that order. Start-flow mode checks type,
   * start, end and planned days.
   */
  public HashMap<String, String> collectFormData() {
    String oalStartDate = tv_kssj.getText().toString().trim();
    String oalToDate = tv_jssj.getText().toString().trim();
    String oalPlanDay = tv_ts.getText().toString().trim();
    String oalReason = tv_yy.getText().toString().trim();
    String oalEndDate = tv_xjrq.getText().toString().trim();
    String oalFactDay = tv_sxts.getText().toString().trim();
    String oalFactDate = tv_sx_start.getText().toString().trim();
    String oalFactEndDate = tv_sx_end.getText().toString().trim();

    if (isCancelLeave) {
      if (TextUtils.isEmpty(oalEndDate)) {
        ToastUtils.showShort("请选择销假日期");
        return null;
      }

      if (TextUtils.isEmpty(oalFactDay)) {
        ToastUtils.showShort("请填写实休天数");
        return null;
      }

      if (TextUtils.isEmpty(oalFactDate)) {
        ToastUtils.showShort("请选择实休开始日期");
        return null;
      }

      if (TextUtils.isEmpty(oalFactEndDate)) {
        ToastUtils.showShort("请选择实休结束日期");
        return null;
      }

      // An end time equal to the start passes, and only an earlier end is rejected. Both strings
      // are parsed with the same format the pickers used for this user.
      if(AppUtils2.parseDateToMillis(oalFactEndDate,
          isHrDepartment ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd")
          < AppUtils2.parseDateToMillis(oalFactDate,
          isHrDepartment ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd")){
        ToastUtils.showShort("实休结束时间不能小于实休开始时间");
        return null;
      }

      if ("年假".equals(tv_qjlx.getText().toString())) {
        // The balance text has the form "N天", so the part before 天 is the number. For example,
        // "2.5天" gives "2.5".
        String day = tvVacation.getText().toString().split("天")[0];
        // A small tolerance applies: with a balance of 5, actual days of 5 pass, while 5.5 gives
        // 0.5 > 0.0001 and is rejected.
        if (Double.valueOf(tv_sxts.getText().toString()) - Double.valueOf(day)
            > 0.0001) {
          ToastUtils.showShort("实修天数不能大于可休年休假");
          return null;
        }
      }
    } else {
      if (isStartFlow) {
        String department =
            isHrDepartment
                ? departmentView.getText().toString().trim()
                : App.sp.getString("SFU_Department");
        // Written before the remaining checks, so the department stays in the map even if a later
        // check returns null.
        submitParams.put("OAL_Department", department);
        if (TextUtils.isEmpty(leaveType)) {
          ToastUtils.showShort(R.string.str_plz_leave_type);
          return null;
        }

        if (TextUtils.isEmpty(oalStartDate)) {
          ToastUtils.showShort("请选择拟请假开始时间");
          return null;
        }

        if (TextUtils.isEmpty(oalToDate)) {
          ToastUtils.showShort("请选择拟请假结束时间");
          return null;
        }

        // The same rule as the cancel check: equal start and end pass, and only an end before the
        // start fails.
        if(AppUtils2.parseDateToMillis(oalToDate,
            isHrDepartment ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd")
            < AppUtils2.parseDateToMillis(oalStartDate,
            isHrDepartment ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd")){
          ToastUtils.showShort("拟请假结束时间不能小于拟请假开始时间");
          return null;
        }

        if (TextUtils.isEmpty(oalPlanDay)) {
          ToastUtils.showShort(R.string.str_plz_plan_days);
          return null;
        }

        if ("年假".equals(tv_qjlx.getText().toString())) {
          String day = tvVacation.getText().toString().split("天")[0];
          // Unlike the actual-days check there is no tolerance. With a balance of 5, planned 5
          // passes and 5.01 fails.
          if (Double.valueOf(tv_ts.getText().toString()) - Double.valueOf(day)
              > 0) {
            ToastUtils.showShort("计划天数不能大于可休年假天数");
            return null;
          }
        }
      }
    }
    // In read-only mode no check ran and no map exists, so callers get null, just as for a failed
    // validation.
    if (submitParams == null) {
      return null;
    }
    // Every field is written on each call, including ones locked in the current mode, so the map
    // mirrors the whole screen.
    submitParams.put("OAL_StartDate", oalStartDate);
    submitParams.put("OAL_ToDate", oalToDate);
    submitParams.put("OAL_Type", leaveType);
    submitParams.put("OAL_Type_Name", leaveTypeName);
    submitParams.put("OAL_PlanDay", oalPlanDay);
    submitParams.put("OAL_Reason", oalReason);
    submitParams.put("OAL_FactDay", oalFactDay);
    submitParams.put("OAL_EndDate", oalEndDate);
    submitParams.put("OAL_FactDate", oalFactDate);
    submitParams.put("OAL_FactEndDate", oalFactEndDate);

    return submitParams;
  }

  @Override public void onError(String msg) {
    super.onError(msg);
  }

  /**
   * Posts the "getZnDepartmentInfo" action with the user's stored user id and department id. The
   * reply goes to QingJiaLoadCallback.
   */
  final void loadDepartmentInfo() {
    String url = ApiUrls.getServerIp();
    RequestParams params = new RequestParams();             /**接口参数*/
    params.addParam("do", "getZnDepartmentInfo");
    params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
    params.addParam("SFD_ID", App.sp.getString("SFU_Department"));
    RequestHelper.post(this, url, params,new QingJiaLoadCallback(this));
  }

  @Override public void onLeaveLoaded(LeaveBean leaveBean) {

  }

  /**
   * Whole numbers drop their decimal part: 3.0 prints as "3.0", ends with ".0" and is shown as
   * "3天", while 2.5 is shown as "2.5天".
   */
  @Override public void onBalanceLoaded(Double integer) {
    if (String.valueOf(integer).endsWith(".0")) {
      tvVacation.setText((int) (double) integer + "天");
    } else {
      tvVacation.setText(integer + "天");
    }
  }

  @Override public void onLeaveTypesLoaded(
      com.brirerel.huejieoa.bean.List<RLeaveType> list) {
    // Both lists are cleared before refilling so their indices stay aligned with the new list.
    leaveTypeNames.clear();
    leaveTypeIds.clear();
    ArrayList<RLeaveType> infolist = list.getList();
    for (int i = 0; i < infolist.size(); i++) {
      String code = infolist.get(i).getSFCCode();
      String name = infolist.get(i).getSFCName();
      leaveTypeIds.add(code);
      leaveTypeNames.add(name);
    }
    // Pairs names and codes by index, relying on both lists having just been filled in step from
    // infolist. checkBeans itself is not cleared here.
    for (int i = 0; i < infolist.size(); i++) {
      CheckBean bean = new CheckBean(leaveTypeNames.get(i),
          leaveTypeIds.get(i), false);
      checkBeans.add(bean);
    }
  }

  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";

  /**
   * @return A new instance of QingJiaFragment.
   */
  public static QingJiaFragment newInstance(String param1, String param2) {
    // The arguments Bundle carries the JSON and handle type to onCreate. A handle type of "1" is
    // one of the conditions for start-flow editing.
    QingJiaFragment fragment = new QingJiaFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The selectable range runs from two years before today to a fixed end, and the initial
   * selection is today. Calendar.MONTH counts from 0, so +1 turns it into the 1-based month the
   * picker takes. The chosen date is written into tv by QingJiaDashTextCallback.
   */
  public void showDatePicker(final TextView tv) {
    DatePicker picker = new DatePicker(getActivity());
    picker.setCanceledOnTouchOutside(true);
    picker.setCycleDisable(true);
    picker.setTopPadding(DensityUtils.dp2px(getActivity(), 10.f));
    picker.setRangeEnd(2111, 1, 11); //时间范围.
    picker.setRangeStart(Calendar.getInstance().get(Calendar.YEAR) - 2,
        Calendar.getInstance().get(Calendar.MONTH) + 1,
        Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    picker.setSelectedItem(Calendar.getInstance().get(Calendar.YEAR),
        Calendar.getInstance().get(Calendar.MONTH) + 1,
        Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    picker.setResetWhileWheel(false);
    picker.setOnDatePickListener(new QingJiaDashTextCallback(this,tv));
    picker.show();
  }

  /**
   * The date range matches showDatePicker, and the time range starts at 00:00.
   * QingJiaDateTimeTextCallback writes the chosen value into tv.
   */
  public void showTimePicker(final TextView tv) {
    DateTimePicker picker = new DateTimePicker(getActivity(),
        0,
        3);
    picker.setCanceledOnTouchOutside(true);
    picker.setCycleDisable(true);
    picker.setTopPadding(DensityUtils.dp2px(getActivity(), 10.f));
    picker.setDateRangeEnd(2111, 1, 11);
    picker.setTimeRangeStart(0, 0);
    picker.setDateRangeStart(Calendar.getInstance().get(Calendar.YEAR) - 2,
        Calendar.getInstance().get(Calendar.MONTH) + 1,
        Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

    // The initial selection is today at 08:30, whatever the current time.
    int startHour = 8;
    int startMinute = 30;
    picker.setSelectedItem(Calendar.getInstance().get(Calendar.YEAR),
        Calendar.getInstance().get(Calendar.MONTH) + 1,
        Calendar.getInstance().get(Calendar.DAY_OF_MONTH), startHour, startMinute);

    picker.setResetWhileWheel(false);
    picker.setOnDateTimePickListener(new QingJiaDateTimeTextCallback(this,tv));
    picker.show();
  }
}
