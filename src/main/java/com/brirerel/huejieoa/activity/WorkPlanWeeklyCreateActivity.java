/*
 * Lets the user fill in a one-week work plan: one of four radio options for each day from Monday
 * to Sunday, plus free-text remarks. The result goes through WeekPlanRequest, either as a new plan
 * or as an update to the plan passed in the launching Intent. On create the activity reads the
 * Intent, binds views and shows a week: the following week by default, or the week of the passed
 * plan's start date. When the passed plan has an id, it also asks the presenter for details, which
 * arrive through WorkPlanCallback. They are handed to a main-looper Handler that refills the
 * dates, remarks and choices. Week dates live in text labels and are parsed back from them on
 * submit.
 */
package com.brirerel.huejieoa.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.WorkPlanCallback;
import com.brirerel.huejieoa.activity.presenter.WeekPlanRequest;
import com.brirerel.huejieoa.bean.WorkPlanBean;
import com.brirerel.huejieoa.bean.WorkPlanDetailBean;
import com.brirerel.huejieoa.bean.WorkPlanList;
import com.brirerel.huejieoa.view.InstructionDialog;

import lib.picker.view.widget.DatePicker;
import lib.picker.core.util.DensityUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class WorkPlanWeeklyCreateActivity extends BaseActivity implements WorkPlanCallback {

    /**
     * Refers to the same object as activity; onCreate sets both before anything uses them.
     */
    private Context context;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.ll_start_time)
    RelativeLayout mLlStartTime;
    @Bind(R.id.tv_start_time)
    TextView mTvStartTime;
    @Bind(R.id.tv_end_time)
    TextView mTvEndTime;
    @Bind(R.id.iv_work_question)
    ImageView mIvWorkQuestion;
    @Bind(R.id.tv_monday)
    TextView mTvMonday;
    @Bind(R.id.rb_work_monday_origin)
    RadioButton mRbWorkMondayOrigin;
    @Bind(R.id.rb_work_monday_business_travel)
    RadioButton mRbWorkMondayBusinessTravel;
    @Bind(R.id.rb_work_monday_city_out)
    RadioButton mRbWorkMondayCityOut;
    @Bind(R.id.rb_work_monday_other)
    RadioButton mRbWorkMondayOther;
    @Bind(R.id.rg_work_monday)
    RadioGroup mRgWorkMonday;
    @Bind(R.id.tv_tuesday)
    TextView mTvTuesday;
    @Bind(R.id.rb_work_tuesday_origin)
    RadioButton mRbWorkTuesdayOrigin;
    @Bind(R.id.rb_work_tuesday_business_travel)
    RadioButton mRbWorkTuesdayBusinessTravel;
    @Bind(R.id.rb_work_tuesday_city_out)
    RadioButton mRbWorkTuesdayCityOut;
    @Bind(R.id.rb_work_tuesday_other)
    RadioButton mRbWorkTuesdayOther;
    @Bind(R.id.rg_work_tuesday)
    RadioGroup mRgWorkTuesday;
    @Bind(R.id.tv_wednesday)
    TextView mTvWednesday;
    @Bind(R.id.rb_work_wednesday_origin)
    RadioButton mRbWorkWednesdayOrigin;
    @Bind(R.id.rb_work_wednesday_business_travel)
    RadioButton mRbWorkWednesdayBusinessTravel;
    @Bind(R.id.rb_work_wednesday_city_out)
    RadioButton mRbWorkWednesdayCityOut;
    @Bind(R.id.rb_work_wednesday_other)
    RadioButton mRbWorkWednesdayOther;
    @Bind(R.id.rg_work_wednesday)
    RadioGroup mRgWorkWednesday;
    @Bind(R.id.tv_thursday)
    TextView mTvThursday;
    @Bind(R.id.rb_work_thursday_origin)
    RadioButton mRbWorkThursdayOrigin;
    @Bind(R.id.rb_work_thursday_business_travel)
    RadioButton mRbWorkThursdayBusinessTravel;
    @Bind(R.id.rb_work_thursday_city_out)
    RadioButton mRbWorkThursdayCityOut;
    @Bind(R.id.rb_work_thursday_other)
    RadioButton mRbWorkThursdayOther;
    @Bind(R.id.rg_work_thursday)
    RadioGroup mRgWorkThursday;
    @Bind(R.id.tv_friday)
    TextView mTvFriday;
    @Bind(R.id.rb_work_friday_origin)
    RadioButton mRbWorkFridayOrigin;
    @Bind(R.id.rb_work_friday_business_travel)
    RadioButton mRbWorkFridayBusinessTravel;
    @Bind(R.id.rb_work_friday_city_out)
    RadioButton mRbWorkFridayCityOut;
    @Bind(R.id.rb_work_friday_other)
    RadioButton mRbWorkFridayOther;
    @Bind(R.id.rg_work_friday)
    RadioGroup mRgWorkFriday;
    @Bind(R.id.tv_saturday)
    TextView mTvSaturday;
    @Bind(R.id.rb_work_saturday_origin)
    RadioButton mRbWorkSaturdayOrigin;
    @Bind(R.id.rb_work_saturday_business_travel)
    RadioButton mRbWorkSaturdayBusinessTravel;
    @Bind(R.id.rb_work_saturday_city_out)
    RadioButton mRbWorkSaturdayCityOut;
    @Bind(R.id.rb_work_saturday_other)
    RadioButton mRbWorkSaturdayOther;
    @Bind(R.id.rg_work_saturday)
    RadioGroup mRgWorkSaturday;
    @Bind(R.id.tv_sunday)
    TextView mTvSunday;
    @Bind(R.id.rb_work_sunday_origin)
    RadioButton mRbWorkSundayOrigin;
    @Bind(R.id.rb_work_sunday_business_travel)
    RadioButton mRbWorkSundayBusinessTravel;
    @Bind(R.id.rb_work_sunday_city_out)
    RadioButton mRbWorkSundayCityOut;
    @Bind(R.id.rb_work_sunday_other)
    RadioButton mRbWorkSundayOther;
    @Bind(R.id.rg_work_sunday)
    RadioGroup mRgWorkSunday;
    @Bind(R.id.et_remarks)
    EditText mEtRemarks;
    @Bind(R.id.tv_submit)
    TextView mTvSubmit;
    /**
     * Passed to the presenter, the instruction dialog and the date picker setup as the owning
     * Activity.
     */
    private Activity activity;
    /**
     * Created in onCreate before initViews, which checks it for null before requesting details.
     */
    private WeekPlanRequest presenter;
    // 传入的工作计划，非空时为修改
    private WorkPlanBean workPlan;
    // 工作计划详情
    private WorkPlanDetailBean workPlanDetail = new WorkPlanDetailBean();
    // 页面模式，未传入时为 2
    private int mode;

    /**
     * Created in onCreate before initViews, because the detail request made there can call back
     * and post to it.
     */
    private ActivityHandler handler;

    /**
     * 消息处理
     */
    private static class ActivityHandler extends Handler {
        /**
         * The weak reference keeps a queued message from holding a closed activity in memory. If
         * the activity has been collected, the message is dropped.
         */
        WeakReference<WorkPlanWeeklyCreateActivity> activityRef;

        ActivityHandler(WorkPlanWeeklyCreateActivity activity) {
            // Bound to the main looper, so fillDetail touches views on the UI thread whichever
            // thread delivers the detail callback.
            super(Objects.requireNonNull(activity).getMainLooper());
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WorkPlanWeeklyCreateActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Only MSG_SHOW_DETAIL has an action; other codes are ignored.
            switch (msg.what) {
                case MSG_SHOW_DETAIL:
                    activity.fillDetail();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Message code shared by onWorkPlanDetailLoaded and the handler.
     */
    private static final int MSG_SHOW_DETAIL = 256;

    /**
     * 计算给定日期的下一周的周一
     */
    private long mondayMillisOf(String time) {
        // Parses yyyy-MM-dd at local midnight. diff is the number of days since that week's
        // Monday, and Sunday counts as 6 because Calendar numbers Sunday as 1.
        long millis = TimeUtils.string2Millis(time, "yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        int dow = cal.get(Calendar.DAY_OF_WEEK); // 1=周日
        int diff = dow == Calendar.SUNDAY ? 6 : dow - 2;
        // Example: a Thursday has DAY_OF_WEEK 5, so diff is 3 and the offset is -3+7=+4, landing
        // on the following Monday. A Sunday gives +1, and a Monday gives +7, so the result is
        // always after the input date.
        return addDays(cal, -diff + 7);
    }

    /**
     * 获取给定日期所在周七天的毫秒时间（周一~周日）
     */
    final long[] weekDatesMillis(String startTime) {
        // Uses the same Monday offset as mondayMillisOf without the extra week, so the first entry
        // is the Monday of the week that contains startTime.
        long millis = TimeUtils.string2Millis(startTime, "yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        int dow = cal.get(Calendar.DAY_OF_WEEK);
        // Array initializers run left to right and addDays mutates cal, so each +1 steps from the
        // previous element. For example, a Wednesday (dow 4) moves back 2 days to Monday, then six
        // one-day steps reach Sunday.
        return new long[]{
                addDays(cal, -(dow == Calendar.SUNDAY ? 6 : dow - 2)),
                addDays(cal, 1),
                addDays(cal, 1),
                addDays(cal, 1),
                addDays(cal, 1),
                addDays(cal, 1),
                addDays(cal, 1)
        };
    }

    // 各天的四个选项按钮资源：周一~周日，下标对应选择值 1~4
    private static final int[] mondayOptionIds = {R.id.rb_work_monday_origin, R.id.rb_work_monday_business_travel,
            R.id.rb_work_monday_city_out, R.id.rb_work_monday_other};

    /**
     * Every day's array must keep the same button order as the Monday array, because
     * findOptionIndex and checkOption convert between array position and submitted value.
     */
    private static final int[] tuesdayOptionIds = {R.id.rb_work_tuesday_origin, R.id.rb_work_tuesday_business_travel,
            R.id.rb_work_tuesday_city_out, R.id.rb_work_tuesday_other};

    private static final int[] wednesdayOptionIds = {R.id.rb_work_wednesday_origin, R.id.rb_work_wednesday_business_travel,
            R.id.rb_work_wednesday_city_out, R.id.rb_work_wednesday_other};

    private static final int[] thursdayOptionIds = {R.id.rb_work_thursday_origin, R.id.rb_work_thursday_business_travel,
            R.id.rb_work_thursday_city_out, R.id.rb_work_thursday_other};

    private static final int[] fridayOptionIds = {R.id.rb_work_friday_origin, R.id.rb_work_friday_business_travel,
            R.id.rb_work_friday_city_out, R.id.rb_work_friday_other};

    private static final int[] saturdayOptionIds = {R.id.rb_work_saturday_origin, R.id.rb_work_saturday_business_travel,
            R.id.rb_work_saturday_city_out, R.id.rb_work_saturday_other};

    private static final int[] sundayOptionIds = {R.id.rb_work_sunday_origin, R.id.rb_work_sunday_business_travel,
            R.id.rb_work_sunday_city_out, R.id.rb_work_sunday_other};

    // 周一~周日的单选组
    private static final int[] weekGroupIds = {
            R.id.rg_work_monday, R.id.rg_work_tuesday, R.id.rg_work_wednesday, R.id.rg_work_thursday,
            R.id.rg_work_friday, R.id.rg_work_saturday, R.id.rg_work_sunday};

    /**
     * 关闭页面
     */
    private void finishPage() {
        // Every exit goes through here: the back icon, the back key and a successful save.
        finish();
    }

    /**
     * 读取启动时传入的数据
     */
    private void readIntent() {
        // Null when the screen is launched to create a plan; a non-null plan puts the screen into
        // editing.
        workPlan = (WorkPlanBean) getIntent().getSerializableExtra("key_work_plan_bean");
        // initViews only fills the week when mode is 2. With any other value, the date labels keep
        // the layout's content until a date is picked.
        mode = getIntent().getIntExtra("key_model", 2);
    }

    /**
     * 初始化页面
     */
    private void initViews() {
        mTvTitle.setVisibility(View.VISIBLE);
        // 传入了工作计划时隐藏右上角的列表入口
        if (workPlan != null) {
            mTvRight.setVisibility(View.GONE);
        } else {
            mTvRight.setVisibility(View.VISIBLE);
        }

        // 默认显示下一周；传入的计划带开始日期时显示其所在周
        if (mode == 2) {
            // Falls back to the computed next Monday when no plan is passed or the plan has no
            // start date. A given start date may be any weekday, because weekDatesMillis snaps it
            // to that week's Monday.
            String startTime = workPlan != null && !TextUtils.isEmpty(workPlan.getStartdate()) ? workPlan.getStartdate()
                    : TimeUtils.millis2String(mondayMillisOf(TimeUtils.date2String(new Date(), "yyyy-MM-dd")), "yyyy-MM-dd");
            // The detail request needs a plan id; without one, only the passed plan's start date
            // is used.
            if (workPlan != null && presenter != null && !TextUtils.isEmpty(workPlan.getId())) {
                // 拉取详情，回调后回填
                presenter.getWeekPlanDetail(workPlan.getId(), this);
            }
            // Runs right after the request is made, so the week appears at once and fillDetail may
            // redraw it later from the loaded detail.
            showWeekDates(weekDatesMillis(startTime));
        }
    }

    /**
     * 用详情回填日期、备注与每天的选择
     */
    private void fillDetail() {
        // workPlanDetail starts as an empty bean, but the callback can replace it with null, hence
        // the check. A detail without a list changes nothing.
        if (workPlanDetail != null && workPlanDetail.getList() != null) {
            WorkPlanDetailBean.ListBean data = workPlanDetail.getList();
            if (!TextUtils.isEmpty(data.getStartdate())) {
                // 按详情中的日期重新显示所在周
                showWeekDates(weekDatesMillis(data.getStartdate()));
            }
            // An empty remark keeps whatever the field already holds.
            if (!TextUtils.isEmpty(data.getRemark())) {
                mEtRemarks.setText(data.getRemark());
            }
            fillWeekChoices(data);
        }
    }

    /**
     * 保存成功回调：提示并关闭页面
     */
    @Override
    public void onWorkPlanDeleted(String _result) {
        // The toast wording depends only on whether a plan was passed in.
        ToastUtils.showShort(workPlan != null ? "修改成功" : "创建成功");
        // RESULT_OK is set only on this path; leaving by the back key or the back icon returns the
        // default canceled result.
        setResult(RESULT_OK);
        finishPage();
    }

    @Override
    public void onBackPressed() {
        // The back key takes the same path as the back icon.
        onMIvBackClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        setContentView(R.layout.activity_work_plan_weekly);
        presenter = new WeekPlanRequest(activity);
        // Views must be bound before initViews, which writes to them.
        ButterKnife.bind(this);
        handler = new ActivityHandler(this);
        // readIntent must come before initViews, which branches on workPlan and mode.
        readIntent();
        initViews();
    }

    /**
     * 错误处理
     */
    @Override
    public void onError(String msg) {
        // Errors are only shown as a toast; the form stays open for another attempt.
        ToastUtils.showShort(msg);
    }

    @OnClick(R.id.iv_back)
    public void onMIvBackClicked() {
        finishPage();
    }

    @OnClick(R.id.iv_work_question)
    public void onMIvWorkQuestionClicked() {
        InstructionDialog.showInstructionDialog(activity);
    }

    @OnClick(R.id.ll_start_time)
    public void onMLlStartTimeSelectClicked() {
        // Opens the start date picker.
        registerActionReceiver();
    }

    @OnClick(R.id.tv_right)
    public void onMTvRightClicked() {
        // Starts the list screen on top of this one without finishing this one.
        startActivity(new Intent(context, WorkPlanWeeklyListActivity.class));
    }

    @OnClick(R.id.tv_submit)
    public void onMTvSubmitClicked() {
        // Only the start label is checked, because showWeekDates always sets the start and end
        // labels together.
        String startTimeStr = mTvStartTime.getText().toString().trim();
        if (TextUtils.isEmpty(startTimeStr)) {
            ToastUtils.showShort("请选择开始时间");
            return;
        }
        String endTimeStr = mTvEndTime.getText().toString().trim();
        // The year comes from the Sunday end date, so a week that runs from December into January
        // is filed under the later year.
        int year = TimeUtils.getValueByCalendarField(TimeUtils.string2Millis(endTimeStr, "yyyy-MM-dd"), Calendar.YEAR);
        // The week number is Calendar.WEEK_OF_YEAR of the end date, with Monday as the first day
        // of the week.
        int week = getWeekOfYear(TimeUtils.string2Millis(endTimeStr, "yyyy-MM-dd"));
        // A day with no checked button yields -1 from getCheckedRadioButtonId, which
        // findOptionIndex turns into 1.
        int monday = findOptionIndex(mondayOptionIds, mRgWorkMonday.getCheckedRadioButtonId());
        int tuesday = findOptionIndex(tuesdayOptionIds, mRgWorkTuesday.getCheckedRadioButtonId());
        int wednesday = findOptionIndex(wednesdayOptionIds, mRgWorkWednesday.getCheckedRadioButtonId());
        int thursday = findOptionIndex(thursdayOptionIds, mRgWorkThursday.getCheckedRadioButtonId());
        int friday = findOptionIndex(fridayOptionIds, mRgWorkFriday.getCheckedRadioButtonId());
        int saturday = findOptionIndex(saturdayOptionIds, mRgWorkSaturday.getCheckedRadioButtonId());
        int sunday = findOptionIndex(sundayOptionIds, mRgWorkSunday.getCheckedRadioButtonId());
        String remarks = mEtRemarks.getText().toString().trim();

        // Nothing is sent when the presenter is null. A plan with a non-empty id goes to the
        // updateWeekPlan overload that takes the id; otherwise the overload without an id is used.
        if (presenter != null) {
            if (workPlan != null && !TextUtils.isEmpty(workPlan.getId())) {
                presenter.updateWeekPlan(workPlan.getId(), year, week, startTimeStr, endTimeStr, monday, tuesday, wednesday, thursday, friday, saturday, sunday, remarks, this);
            } else {
                presenter.updateWeekPlan(year, week, startTimeStr, endTimeStr, monday, tuesday, wednesday, thursday, friday, saturday, sunday, remarks, this);
            }
        }
    }

    /**
     * 弹出开始日期选择器
     */
    public void registerActionReceiver() {
        // Builds and shows a date picker preset to the current start date, or to today when the
        // start label is empty.
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setCycleDisable(true);
        picker.setTopPadding(DensityUtils.dp2px(this, 10f));
        picker.setRangeEnd(2111, 12, 31);
        String startTime = mTvStartTime.getText().toString().trim();
        long startTimeMills = TextUtils.isEmpty(startTime) ? TimeUtils.getNowMills() : TimeUtils.string2Millis(startTime, "yyyy-MM-dd");
        int startYear = TimeUtils.getValueByCalendarField(startTimeMills, Calendar.YEAR);
        // Calendar.MONTH is zero-based while the picker takes months 1 to 12, hence the +1.
        int startMonth = TimeUtils.getValueByCalendarField(startTimeMills, Calendar.MONTH) + 1;
        int startDay = TimeUtils.getValueByCalendarField(startTimeMills, Calendar.DAY_OF_MONTH);

        // The selectable range starts on 1 January two years before the preselected year.
        picker.setRangeStart(startYear - 2, 1, 1);
        picker.setSelectedItem(startYear, startMonth, startDay);
        picker.setResetWhileWheel(false);
        // The chosen date is handled by WorkPlanDateSelectListener, which receives this activity.
        picker.setOnDatePickListener(new WorkPlanDateSelectListener(this));
        picker.show();
    }

    /**
     * 获取日期是当年第几周（周一为一周起始）
     */
    private int getWeekOfYear(long millis) {
        // setFirstDayOfWeek must come before WEEK_OF_YEAR is read. The minimal days in the first
        // week stay at the locale default, so which week counts as week 1 depends on the device
        // locale.
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTimeInMillis(millis);
        return cal.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * 根据选中的 RadioButton id 反查组内下标（1 起始，未找到时返回 1）
     */
    private int findOptionIndex(int[] optionIds, int checkedId) {
        // Position i maps to value i+1; for example, a match with the third id returns 3.
        for (int i = 0; i < optionIds.length; i++) {
            if (optionIds[i] == checkedId) {
                return i + 1;
            }
        }
        // When nothing matches, including the -1 of an empty group, the first option's value 1 is
        // returned.
        return 1;
    }

    /**
     * 显示一周的完整日期（周一~周日）
     *
     * @param weekMills 七天对应的毫秒时间，下标 0=周一 … 6=周日
     */
    void showWeekDates(long[] weekMills) {
        // The year is taken from the Monday, so a week that starts in late December is titled with
        // the earlier year.
        String yearStr = TimeUtils.getString(weekMills[0],
                new SimpleDateFormat("yyyy", Locale.CHINA), 0L, 86400000);
        int year = Integer.parseInt(yearStr);
        // Midnight of 1 January of that year, parsed with the library's default date-time pattern.
        long firstDayOfYear = TimeUtils.string2Millis(year + "-01-01 00:00:00");
        long days = (weekMills[0] - firstDayOfYear) / 86400000L;
        // The week number is whole days from 1 January divided by 7, plus 1. A Monday 10 days
        // after 1 January gives 10/7+1=2, and a Monday on 1 January gives 1.
        int week = (int) (days / 7) + 1;
        // The title format string takes the year and the week number as its arguments, in that
        // order.
        mTvTitle.setText(String.format(getString(R.string.work_plan_weekly_create_title), year, week));
        // The start and end labels are written as yyyy-MM-dd so that submit and the picker can
        // parse them back.
        mTvStartTime.setText(TimeUtils.millis2String(weekMills[0], "yyyy-MM-dd"));
        mTvEndTime.setText(TimeUtils.millis2String(weekMills[6], "yyyy-MM-dd"));
        mTvMonday.setText(TimeUtils.millis2String(weekMills[0], "MM-dd"));
        mTvTuesday.setText(TimeUtils.millis2String(weekMills[1], "MM-dd"));
        mTvWednesday.setText(TimeUtils.millis2String(weekMills[2], "MM-dd"));
        mTvThursday.setText(TimeUtils.millis2String(weekMills[3], "MM-dd"));
        mTvFriday.setText(TimeUtils.millis2String(weekMills[4], "MM-dd"));
        mTvSaturday.setText(TimeUtils.millis2String(weekMills[5], "MM-dd"));
        mTvSunday.setText(TimeUtils.millis2String(weekMills[6], "MM-dd"));
    }

    /**
     * 日期加天数并返回毫秒
     */
    private long addDays(Calendar cal, int days) {
        // Mutates the passed Calendar, which weekDatesMillis relies on to step one day at a time;
        // afterwards the caller's Calendar holds the new date.
        cal.add(Calendar.DAY_OF_MONTH, days);
        return cal.getTimeInMillis();
    }

    /**
     * 用详情回填七天的单选选择（周一~周日）
     */
    private void fillWeekChoices(WorkPlanDetailBean.ListBean data) {
        // Each day's stored value is mapped through that day's own option array.
        checkOption(mRgWorkMonday, mondayOptionIds, data.getMonday());
        checkOption(mRgWorkTuesday, tuesdayOptionIds, data.getTuesday());
        checkOption(mRgWorkWednesday, wednesdayOptionIds, data.getWednesday());
        checkOption(mRgWorkThursday, thursdayOptionIds, data.getThursday());
        checkOption(mRgWorkFriday, fridayOptionIds, data.getFriday());
        checkOption(mRgWorkSaturday, saturdayOptionIds, data.getSaturday());
        checkOption(mRgWorkSunday, sundayOptionIds, data.getSunday());
    }

    /**
     * 选中组内对应选项（越界时选第 1 项）
     *
     * @param group   单选组
     * @param idArr   该天选项按钮资源数组
     * @param checked 选择值，从 1 起
     */
    private void checkOption(RadioGroup group, int[] idArr, int checked) {
        // Values outside 1 to length, such as 0 or 5, select the first option. A value of 3
        // selects index 2, the _city_out button.
        int index = checked <= 0 || checked > idArr.length ? 0 : checked - 1;
        // RadioGroup.check also clears the group's previous choice.
        group.check(idArr[index]);
    }

    @Override
    public void onWorkPlanDetailLoaded(WorkPlanDetailBean detail) {
        // Stored before the message is posted, so fillDetail reads this detail when the handler
        // runs.
        workPlanDetail = detail;
        handler.obtainMessage(MSG_SHOW_DETAIL).sendToTarget();
    }

    /**
     * The body is empty, so this callback has no effect on the screen.
     */
    @Override
    public void onWorkPlanSaved(String jsonResult) {

    }

    /**
     * The body is empty; this screen shows no plan list.
     */
    @Override
    public void onWorkPlanListLoaded(WorkPlanList workPlanList) {

    }
}
