/*
 * Shows a vehicle-use application form that either starts a new application (mode 0) or displays
 * and edits one passed in as JSON, and turns its inputs into request parameters. Arguments from
 * newInstance are read in onCreate. onViewCreated starts a department load, and only its
 * onDepartmentLoaded callback fills the form through refreshForm, so neither the department list
 * nor the field contents are ready before then. Click handlers open department, area and date
 * pickers that write into the bound views, and buildSubmitParams later validates those views and
 * reads the chosen Department objects. One department name changes the form throughout: it shows
 * the internal-department row, switches dates to date and time, and changes how dates are
 * compared.
 */
package com.brirerel.huejieoa.fragment;

import android.app.Activity;
import android.content.Context;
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
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.DepartmentCallback;
import com.brirerel.huejieoa.activity.presenter.DepartmentLoader;
import com.brirerel.huejieoa.activity.presenter.DepartmentPresenter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.AllDepartment;
import com.brirerel.huejieoa.bean.Department;
import com.brirerel.huejieoa.bean.RCarUseApply;
import com.brirerel.huejieoa.bean.SimpleTitle;

import lib.picker.view.widget.DatePicker;
import lib.picker.view.widget.DateTimePicker;
import ui.widget.picker.view.OptionPickerDialog;
import lib.picker.core.util.DensityUtils;

import app.http.RequestParams;
import app.common.util.DateFormats;
import app.common.util.AppUtils2;
import app.common.util.DepartmentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarUseApplyFragment extends BaseWorkFragmet implements DepartmentCallback{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * JSON of an existing application, taken from argument param1; it is only parsed when mode is
     * not 0.
     */
    private String applyJson;
    /**
     * 0 builds a new application; any other value loads applyJson and submits the form as an
     * update.
     */
    private int mode;
    @Bind(R.id.tv_sqr) TextView tvSqr;
    @Bind(R.id.tv_sqrq) TextView tvSqrq;
    @Bind(R.id.tv_sqbm) TextView tvSqbm;
    @Bind(R.id.tv_plan_date) TextView tvPlanDate;
    @Bind(R.id.tv_return_date) TextView tvReturnDate;
    @Bind(R.id.tv_area) TextView tvArea;
    @Bind(R.id.tv_area_attach) EditText tvAreaAttach;
    @Bind(R.id.ll_area_attch) LinearLayout llAreaAttch;
    @Bind(R.id.tv_yongtu) EditText tvYongtu;
    @Bind(R.id.tv_beizhu) EditText tvBeizhu;
    @Bind(R.id.tv_nsbm) TextView tvNsbm;
    @Bind(R.id.ll_nsbm) LinearLayout llNsbm;
    /**
     * Internal departments delivered by onDepartmentLoaded; null until that callback runs.
     */
    private List<Department> departments;

    /**
     * Starts as an empty Department, so name comparisons and getters have an object before
     * refreshForm or a picker replaces it.
     */
    private Department applyDepartment =new Department();
    private DepartmentPresenter departmentDialog;
    private String applyId;
    private Activity hostActivity;
    private Department nsDepartment =new Department();
    /**
     * Taken from the loaded application's begin flag; in edit mode it decides both editability and
     * whether date order is checked on submit.
     */
    private boolean isSubmitted;

    /**
     * param1 is the application JSON and param2 the mode; both go into the arguments Bundle so
     * that the platform can restore them when it recreates the fragment.
     */
    public static CarUseApplyFragment newInstance(String param1, int param2) {
        CarUseApplyFragment fragment = new CarUseApplyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the name is kept and the new Department has no ID, which is enough because
     * buildSubmitParams sends just the internal department's name.
     */
    private void setNsDepartment(String name){
        tvNsbm.setText(name);
        Department department= new Department();
        department.setSFD_Name(name);
        nsDepartment =department;
    }
    private void refreshForm() {
        // A new form passes true to isEditable; in edit mode this is replaced by the application's
        // isSubmitted flag.
        boolean submite = mode ==0;
        if (mode == 0) {
            tvSqr.setText(App.sp.getString("SFU_Name"));
            tvSqrq.setText(AppUtils2.formatDate(System.currentTimeMillis(),"yyyy-MM-dd"));
            setApplyDepartment(DepartmentUtils.getUserInfo().getSFD_Name());
            // Defaults the internal department to the first loaded entry; an empty list leaves
            // nsDepartment empty and shows a toast instead.
            if(departments.size()>0){
                setNsDepartment(departments.get(0).getSFD_Name());
            }else {
                ToastUtils.showLong("内设部门为空");
            }

        } else {
            // Edit mode copies every field from the parsed application and keeps its ID, so the
            // update request targets that record.
            RCarUseApply apply = GsonUtils.fromJson(applyJson,RCarUseApply.class);
            applyId = apply.getOCUID();
            tvSqr.setText(apply.getSFUName());
            tvSqrq.setText(apply.getOCUAddtime());
            tvPlanDate.setText(apply.getOCUDateStart());
            tvReturnDate.setText(apply.getOCUDataEnd());
            String area =apply.getOCUPlaceType();
            tvArea.setText(area);
            tvAreaAttach.setText(apply.getOCUPlace());
            // The extra place row is only relevant outside the city, matching the place check in
            // buildSubmitParams.
            llAreaAttch.setVisibility("市内".equals(area)?View.GONE:View.VISIBLE);
            tvYongtu.setText(apply.getOCUPurpose());
            tvBeizhu.setText(apply.getOCURemark());
            setApplyDepartment(apply.getSFDName());
            setNsDepartment(apply.getOCUNsDepartment());
            isSubmitted = apply.getIsBeginFalg();
            submite =isSubmitted;
        }
        // Every input below follows this one flag, so read-only forms lose both input and the
        // arrow hint.
        boolean editable = DepartmentUtils.isEditable(mode, submite);
        tvSqbm.setEnabled(editable);
        setArrowDrawable(editable,tvSqbm);
        tvSqbm.setTextColor(this.getResources().getColor(R.color.textColor));
        tvNsbm.setEnabled(editable);
        setArrowDrawable(editable,tvNsbm);
        tvNsbm.setTextColor(this.getResources().getColor(R.color.textColor));
        tvPlanDate.setEnabled(editable);
        setArrowDrawable(editable,tvPlanDate);
        tvReturnDate.setEnabled(editable);
        setArrowDrawable(editable,tvReturnDate);
        tvArea.setEnabled(editable);
        setArrowDrawable(editable,tvArea);
        tvAreaAttach.setEnabled(editable);
        tvYongtu.setEnabled(editable);
        tvBeizhu.setEnabled(editable);

    }

    @Override
    public SimpleTitle getTitleBar() {
        SimpleTitle title = new SimpleTitle();
        title.setQdr(tvSqr.getText().toString());
        title.setSqrq(tvSqrq.getText().toString());
        return title;
    }

    /**
     * Returns null after showing a toast at the first failing check, so callers must treat null as
     * "do not submit". The checks run in this order: plan date, return date, time order, area,
     * place, purpose.
     */
    public HashMap buildSubmitParams() {
        String planDate = tvPlanDate.getText().toString().trim();
        if(TextUtils.isEmpty(planDate)){
            ToastUtils.showLong("请选择计划使用日期");
            return null;
        }
        String returnDate = tvReturnDate.getText().toString().trim();
        if(TextUtils.isEmpty(returnDate)){
            ToastUtils.showLong("请选择返回日期");
            return null;
        }
        long nowLong =0;
        long planLong=0;
        long returnLong =0;
        // For this department the texts are parsed with the date-time format, and both chosen
        // times are moved 3600000 ms later before comparing. A plan of 09:00 entered at 09:30
        // therefore compares as 10:00 against 09:30 and passes.
        if("中南分公司".equals(tvSqbm.getText().toString())){
            nowLong = TimeUtils.string2Millis(TimeUtils.getNowString(DateFormats.getDateTimeFormat()),DateFormats.getDateTimeFormat());
            planLong = TimeUtils.string2Millis(planDate,DateFormats.getDateTimeFormat())+3600000;
            returnLong = TimeUtils.string2Millis(returnDate,DateFormats.getDateTimeFormat())+3600000;
        }else{
            // Parsing now through the date-only format drops the time of day, so today itself is
            // accepted as a plan date.
            nowLong = TimeUtils.string2Millis(TimeUtils.getNowString(DateFormats.getDateFormat()),DateFormats.getDateFormat());
            planLong = TimeUtils.string2Millis(planDate,DateFormats.getDateFormat());
            returnLong = TimeUtils.string2Millis(returnDate,DateFormats.getDateFormat());
        }
        // Date order is enforced for new forms and for loaded applications whose flag is set;
        // otherwise the existing dates are sent unchecked.
        if(mode ==0|| isSubmitted){
            //计划使用时间不能小于当前时间
            if(planLong<nowLong){
                ToastUtils.showLong("计划使用时间不能小于当前时间");
                return null;
            }
            //返回时间不能小于计划使用时间
            if(planLong>returnLong){
                ToastUtils.showLong("返回时间不能小于计划使用时间");
                return null;
            }
        }
        String location = tvArea.getText().toString().trim();
        if(TextUtils.isEmpty(location)){
            ToastUtils.showLong("请选择用车地区");
            return null;
        }
        String locationAttach = tvAreaAttach.getText().toString();
        // An empty place name is allowed only for the in-city choice.
        if(!"市内".equals(location) && TextUtils.isEmpty(locationAttach) ){
            ToastUtils.showLong("请填写郊外/外省市名称");
            return null;
        }
        String purpose = tvYongtu.getText().toString().trim();
        if(TextUtils.isEmpty(purpose)){
            ToastUtils.showLong("请填写用途");
            return null;
        }
        RequestParams params =new RequestParams();
        // The do parameter selects the server action: create for mode 0, update otherwise. OCU_ID
        // carries applyId, which stays null for a new form.
        if(mode ==0){
            params.addParam("do","carUseApplyApplication");
        }else {
            params.addParam("do","updateCarUseApply");
        }
        params.addParam("OCU_User", App.sp.getString("SFU_ID"));
        params.addParam("OCU_Addtime",tvSqrq.getText().toString().trim());

        params.addParam("OCU_UserName",App.sp.getString("SFU_Name"));
        // Sends the applying department's ID but the internal department's name, since
        // nsDepartment may have been built from a name alone.
        params.addParam("OCU_Department",applyDepartment.getSFD_ID());
        params.addParam("OCU_NsDepartment", nsDepartment.getSFD_Name());
        params.addParam("OCU_DateStart",planDate);
        params.addParam("OCU_DataEnd",returnDate);
        params.addParam("OCU_PlaceType",location);
        params.addParam("OCU_Place",locationAttach);
        params.addParam("OCU_Purpose",purpose);

        params.addParam("OCU_Remark",tvBeizhu.getText().toString().trim());
        params.addParam("APP_Reason2","APP_Reason2");
        params.addParam("OCU_ID",applyId);
        return params;
    }

    public String  getApplyDepartmentName(){
        if("中南分公司".equals(tvSqbm.getText().toString())){
            return nsDepartment.getSFD_Name();
        }else {
          return     applyDepartment.getSFD_ID();
        }
    }
    public Department  getApplyDepartment(){
        return  applyDepartment;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building pickers and the department loader; the cast assumes the host context
        // is an Activity.
        this.hostActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mode stays 0 and applyJson stays null, which is handled as a new
        // form.
        if (getArguments() != null) {
            applyJson = getArguments().getString(ARG_PARAM1);
            mode = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_car_use_apply, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the form fields stay null until the next bind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onError(String errMsg) {
        super.onError(errMsg);
    }

    @OnClick(R.id.tv_sqbm)
    public void onTvApplyDepartmentClicked() {
        // Picks from the full department list; the chosen Department, with its own ID, replaces
        // applyDepartment.
        departmentDialog.bindList(DepartmentUtils.getDepartments(), (position, department) -> {
                        tvSqbm.setText(department.getSFD_Name());
                        // switching to or away from this branch changes the date format, so clear the dates
                        if(("中南分公司".equals(department.getSFD_Name())&&!"中南分公司".equals(applyDepartment.getSFD_Name()))
                                ||(!"中南分公司".equals(department.getSFD_Name())&&"中南分公司".equals(applyDepartment.getSFD_Name())) ){
                            tvPlanDate.setText("");
                            tvReturnDate.setText("");
                        }
                        // Must be assigned after the comparison above, which reads the previous
                        // department's name.
                        applyDepartment =department;
                        // The internal-department row is shown only for this one department name,
                        // mirroring setApplyDepartment.
                        llNsbm.setVisibility("中南分公司".equals(department.getSFD_Name())?View.VISIBLE:View.GONE);
                        if("中南分公司".equals(department.getSFD_Name())){
                            departments.size();
                        }
                }
        );
    }

    @OnClick(R.id.tv_area)
    public void onTvAreaClicked() {
        // Fixed area choices; the first label is the one that refreshForm and buildSubmitParams
        // treat as needing no place name.
        List<String> list= new ArrayList<>();
        list.add("市内");
        list.add("郊外");
        list.add("外省市");
        OptionPickerDialog picker = new OptionPickerDialog<>(hostActivity, list);
        picker.setCanceledOnTouchOutside(true);
        picker.setCycleDisable(true);
        picker.setTopPadding(DensityUtils.dp2px(hostActivity, 10.0F));
        picker.setOnItemPickListener(new CarUseApplyAreaChangeListener(this));
        picker.show();
    }

    @OnClick(R.id.tv_plan_date)
    public void onTvPlanDateClicked() {
        // The picker type follows the current applying department, so the stored text (date or
        // date-time) matches the format buildSubmitParams parses for that department.
        if("中南分公司".equals(this.applyDepartment.getSFD_Name())) {
            showDateTimePicker(tvPlanDate);
        }else {
            showDatePicker(tvPlanDate);
        }
    }

    @OnClick(R.id.tv_return_date)
    public void onTvReturnDateClicked() {
        if("中南分公司".equals(this.applyDepartment.getSFD_Name())) {
            showDateTimePicker(tvReturnDate);
        }else {
            showDatePicker(tvReturnDate);
        }
    }


    @OnClick(R.id.tv_nsbm)
    public void onViewClicked() {
        // Unlike the applying department, the internal department comes from the list loaded for
        // the user's own department.
        departmentDialog.bindList(departments, (position, department) -> {
                        tvNsbm.setText(department.getSFD_Name());
                        nsDepartment =department;
                }
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        // The dialog is created before the load starts, and the loader calls back into this
        // fragment through DepartmentCallback.
        departmentDialog =new DepartmentPresenter(getActivity());
        DepartmentLoader loader= new DepartmentLoader(hostActivity);
        // onDepartmentLoaded later calls refreshForm, so no field is filled until the load
        // finishes.
        loader.loadDepartments(this,App.sp.getString("SFU_Department"));
    }

    /**
     * Starts the wheels on the date already in tv when it parses, otherwise on today. Both
     * "yyyy-M-d" and "yyyy-MM-dd HH:mm" texts work, because only the first space-separated part
     * supplies the date.
     */
    public void showDatePicker(TextView tv) {
        int initYear ,initMonth,initDay;
        String text =tv.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            try {
                DateTimeParts dateTimeParts = new DateTimeParts();
                dateTimeParts.parse(text);

                initYear = dateTimeParts.getYear();
                initMonth = dateTimeParts.getMonth();
                initDay = dateTimeParts.getDay();
            } catch (Exception e) {
                String nowString = TimeUtils.getNowString(DateFormats.getDateTimeFormat());
                DateTimeParts dateTimeParts = new DateTimeParts();
                dateTimeParts.parse(nowString);
                initYear = dateTimeParts.getYear();
                initMonth = dateTimeParts.getMonth();
                initDay = dateTimeParts.getDay();
            }
        } else {
            String nowString = TimeUtils.getNowString(DateFormats.getDateTimeFormat());
            DateTimeParts dateTimeParts = new DateTimeParts();
            dateTimeParts.parse(nowString);
            initYear = dateTimeParts.getYear();
            initMonth = dateTimeParts.getMonth();
            initDay = dateTimeParts.getDay();
        }
        String nowString = TimeUtils.getNowString(DateFormats.getDateTimeFormat());
        DateTimeParts nowParts = new DateTimeParts();
        nowParts.parse(nowString);
        DatePicker picker = new DatePicker(hostActivity);
        picker.setCanceledOnTouchOutside(true);
        picker.setCycleDisable(true);
        picker.setTopPadding(DensityUtils.dp2px(hostActivity, 10.0F));

        // The selectable range runs from two years before to five years after today, whatever the
        // current selection is.
        picker.setRangeEnd(nowParts.getYear() + 5, nowParts.getMonth(), nowParts.getDay());
        picker.setRangeStart(nowParts.getYear() - 2, nowParts.getMonth(), nowParts.getDay());
        picker.setSelectedItem(initYear, initMonth, initDay);
        picker.setResetWhileWheel(false);

        // The listener receives the target view, so the same picker code serves both date fields.
        picker.setOnDatePickListener(new CarUseApplyDateSelectListener(this, tv));
        picker.show();
    }

    private void setArrowDrawable(boolean editable, TextView textView){
        // The right arrow marks a field as pickable; passing null removes it when the form is
        // read-only.
        textView.setCompoundDrawablesWithIntrinsicBounds(null,null, editable?this.getResources().getDrawable(R.mipmap.arrow_right):null,null);
    }

    private void setApplyDepartment(String departmentName){
        tvSqbm.setText(departmentName);
        llNsbm.setVisibility("中南分公司".equals(departmentName)?View.VISIBLE:View.GONE);
        // The ID is resolved from the name against the full department list, because user info and
        // loaded applications supply only the name here.
        applyDepartment.setSFD_ID(DepartmentUtils.getDepartmentId(departmentName, DepartmentUtils.getDepartments()));
        applyDepartment.setSFD_Name(departmentName);
    }
    public void showDateTimePicker(TextView tv) {
        int initYear,initMonth,initDay,initHour,initMin;
        String text = tv.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            try {
                DateTimeParts dateTimeParts = new DateTimeParts();
                dateTimeParts.parse(text);

                initYear = dateTimeParts.getYear();
                initMonth = dateTimeParts.getMonth();
                initDay = dateTimeParts.getDay();
                initHour = dateTimeParts.getHour();
                initMin = dateTimeParts.getMinute();
            } catch (Exception e) {
                String nowString = TimeUtils.getNowString(DateFormats.getDateTimeFormat());
                DateTimeParts dateTimeParts = new DateTimeParts();
                dateTimeParts.parse(nowString);
                initYear = dateTimeParts.getYear();
                initMonth = dateTimeParts.getMonth();
                initDay = dateTimeParts.getDay();
                initHour = dateTimeParts.getHour();
                initMin = dateTimeParts.getMinute();
            }
        } else {
            String nowString = TimeUtils.getNowString(DateFormats.getDateTimeFormat());
            DateTimeParts dateTimeParts = new DateTimeParts();
            dateTimeParts.parse(nowString);
            initYear = dateTimeParts.getYear();
            initMonth = dateTimeParts.getMonth();
            initDay = dateTimeParts.getDay();
            initHour = dateTimeParts.getHour();
            initMin = dateTimeParts.getMinute();
        }

        // Unlike showDatePicker, the range end is five years after the initial value rather than
        // after today, and no range start is set.
        DateTimePicker picker = new DateTimePicker(hostActivity, 0, 5);
        picker.setCanceledOnTouchOutside(true);
        picker.setCycleDisable(true);
        picker.setTopPadding(DensityUtils.dp2px(hostActivity, 10.0F));
        picker.setDateRangeEnd(initYear + 5, initMonth, initDay);
        picker.setSelectedItem(initYear, initMonth, initDay, initHour, initMin);
        picker.setResetWhileWheel(false);

        // The result is year-month-day plus the hour, with minutes fixed at 00 and no zero
        // padding. For example, picking month 9, day 5 and hour 8 gives "y-9-5 8:00", which
        // DateTimeParts can read back.
        picker.setOnDateTimePickListener((DateTimePicker.OnDateTimeSelectedListener) (year, month, day, hour, minute) -> tv.setText(year + "-" + month + "-" + day + " " + hour + ":00"));

        picker.show();
    }

    @Override
    public void onDepartmentLoaded(AllDepartment allDepartment) {
        // Stores the internal department list before refreshForm runs, since refreshForm reads it
        // for the default internal department.
        departments =allDepartment.getList();
        refreshForm();
    }

    /**
     * Splits a date or date-time text into integer fields; hour and minute keep their last values
     * (0 for a new instance) when the text has no time part.
     */
    private class DateTimeParts {
        private int year;
        private int month;
        private int day;
        private int hour;
        private int minute;

        public int getDay() {
            return day;
        }

        public int getHour() {
            return hour;
        }

        public int getMinute() {
            return minute;
        }

        public int getMonth() {
            return month;
        }

        public int getYear() {
            return year;
        }

        // parses "yyyy-MM-dd" with an optional " HH:mm..." part
        public DateTimeParts parse(String time) {
            String[] dateTimes = time.split(" ");

            String date[] = dateTimes[0].split("-");
            // Integer.valueOf throws NumberFormatException on non-numeric parts, and a missing
            // part throws ArrayIndexOutOfBoundsException; the pickers catch these for text read
            // from a view.
            year = Integer.valueOf(date[0]);
            month = Integer.valueOf(date[1]);
            day = Integer.valueOf(date[2]);

            // Any seconds after the minute are ignored.
            if (dateTimes.length > 1) {
                String hourMinute[] = dateTimes[1].split(":");
                hour=Integer.valueOf(hourMinute[0]);
                minute=Integer.valueOf(hourMinute[1]);
            }
            return this;
        }
    }
}
