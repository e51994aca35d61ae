/*
 * Wires the weekly work plan screen's layout to its activity. bind looks up each required view by
 * resource id in the source and casts it to the declared widget type. It stores the view in the
 * matching field of the target and attaches click listeners that forward to the target's handlers
 * for back, list, start date, help and submit. The views form a header, a start and end date row,
 * seven identical day blocks and a remarks field with a submit button. Each day block has a date
 * label, four radio buttons and their group. unbind clears the same fields so the activity stops
 * holding view references; it expects bind to have run first.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

/**
 * The type parameter lets the same binder fill any subclass of the activity, because it only
 * touches fields and handler methods the activity declares.
 */
public class WorkPlanWeeklyCreateActivity$$ViewBinder<T extends WorkPlanWeeklyCreateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that needs both a field and a click listener, so the listener is
        // set on the same instance that was just stored in the field.
        View view;
        // findRequiredView fails with this description when the id is absent from the layout, so a
        // layout without any of these ids stops binding at that view. The text names both the
        // field and the method, so the error shows what depends on the view.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onMIvBackClicked'");
        // castView checks the runtime type against ImageView and names the field in its error if
        // the layout declares a different widget.
        target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // 返回
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onMIvBackClicked();
            }
        });
        // The title needs only a field because the activity writes the year and week number into
        // it; no listener is attached.
        target.mTvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        // The right-hand header text opens the plan list. The activity hides it when a plan is
        // passed in, but the listener is attached here in both cases.
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onMTvRightClicked'");
        target.mTvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        // 列表
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onMTvRightClicked();
            }
        });
        // The whole start date row is clickable, not just its text, and a tap opens the date
        // picker in the activity.
        view = (View) finder.findRequiredView(source, R.id.ll_start_time, "field 'mLlStartTime' and method 'onMLlStartTimeSelectClicked'");
        target.mLlStartTime = (RelativeLayout) finder.castView(view, R.id.ll_start_time, "field 'mLlStartTime'");
        // 开始时间
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onMLlStartTimeSelectClicked();
            }
        });
        // The start and end labels hold the Monday and Sunday dates as yyyy-MM-dd text. The
        // activity reads them back on submit and when opening the picker, so these labels carry
        // the form's date state.
        target.mTvStartTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'"), R.id.tv_start_time, "field 'mTvStartTime'");
        target.mTvEndTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'"), R.id.tv_end_time, "field 'mTvEndTime'");
        // The help icon opens an instruction dialog through the activity.
        view = (View) finder.findRequiredView(source, R.id.iv_work_question, "field 'mIvWorkQuestion' and method 'onMIvWorkQuestionClicked'");
        target.mIvWorkQuestion = (ImageView) finder.castView(view, R.id.iv_work_question, "field 'mIvWorkQuestion'");
        // 说明
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onMIvWorkQuestionClicked();
            }
        });
        // Each day block starts with its date label, which the activity fills with an MM-dd date.
        target.mTvMonday = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_monday, "field 'mTvMonday'"), R.id.tv_monday, "field 'mTvMonday'");
        // The four buttons are bound in the same order as the activity's per-day option id arrays.
        // There the _origin, _business_travel, _city_out and _other buttons map to submitted
        // values 1 to 4.
        target.mRbWorkMondayOrigin = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_work_monday_origin, "field 'mRbWorkMondayOrigin'"), R.id.rb_work_monday_origin, "field 'mRbWorkMondayOrigin'");
        target.mRbWorkMondayBusinessTravel = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_work_monday_business_travel, "field 'mRbWorkMondayBusinessTravel'"), R.id.rb_work_monday_business_travel, "field 'mRbWorkMondayBusinessTravel'");
        target.mRbWorkMondayCityOut = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_work_monday_city_out, "field 'mRbWorkMondayCityOut'"), R.id.rb_work_monday_city_out, "field 'mRbWorkMondayCityOut'");
        target.mRbWorkMondayOther = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_work_monday_other, "field 'mRbWorkMondayOther'"), R.id.rb_work_monday_other, "field 'mRbWorkMondayOther'");
        // The activity reads the chosen button through this group's checked id and sets it with
        // check, using ids from its option arrays.
        target.mRgWorkMonday = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.rg_work_monday, "field 'mRgWorkMonday'"), R.id.rg_work_monday, "field 'mRgWorkMonday'");
        // Tuesday through Sunday repeat the Monday pattern with their own ids. A missing or
        // mistyped id in any of them stops bind at that point, and the fields after it stay unset.
        target.mTvTuesday = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_tuesday, "field 'mTvTuesday'"), R.id.tv_tuesday, "field 'mTvTuesday'");
        target.mRbWorkTuesdayOrigin = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_work_tuesday_origin, "field 'mRbWorkTuesdayOrigin'"), R.id.rb_work_tuesday_origin, "field 'mRbWorkTuesdayOrigin'");
        target.mRbWorkTuesdayBusinessTravel = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_work_tuesday_business_travel, "field 'mRbWorkTuesdayBusinessTravel'"), R.id.rb_work_tuesday_business_travel, "field 'mRbWorkTuesdayBusinessTravel'");
        target.mRbWorkTuesdayCityOut = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_work_tuesday_city_out, "field 'mRbWorkTuesdayCityOut'"), R.id.rb_work_tuesday_city_out, "field 'mRbWorkTuesdayCityOut'");
        target.mRbWorkTuesdayOther = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_work_tuesday_other, "field 'mRbWorkTuesdayOther'"), R.id.rb_work_tuesday_other, "field 'mRbWorkTuesdayOther'");
        target.mRgWorkTuesday = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.rg_work_tuesday, "field 'mRgWorkTuesday'"), R.id.rg_work_tuesday, "field 'mRgWorkTuesday'");
        target.mTvWednesday = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_wednesday, "field 'mTvWednesday'"), R.id.tv_wednesday, "field 'mTvWednesday'");
        target.mRbWorkWednesdayOrigin = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_work_wednesday_origin, "field 'mRbWorkWednesdayOrigin'"), R.id.rb_work_wednesday_origin, "field 'mRbWorkWednesdayOrigin'");
        target.mRbWorkWednesdayBusinessTravel = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_work_wednesday_business_travel, "field 'mRbWorkWednesdayBusinessTravel'"), R.id.rb_work_wednesday_business_travel, "field 'mRbWorkWednesdayBusinessTravel'");
        target.mRbWorkWednesdayCityOut = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_work_wednesday_city_out, "field 'mRbWorkWednesdayCityOut'"), R.id.rb_work_wednesday_city_out, "field 'mRbWorkWednesdayCityOut'");
        target.mRbWorkWednesdayOther = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_work_wednesday_other, "field 'mRbWorkWednesdayOther'"), R.id.rb_work_wednesday_other, "field 'mRbWorkWednesdayOther'");
        target.mRgWorkWednesday = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.rg_work_wednesday, "field 'mRgWorkWednesday'"), R.id.rg_work_wednesday, "field 'mRgWorkWednesday'");
        target.mTvThursday = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_thursday, "field 'mTvThursday'"), R.id.tv_thursday, "field 'mTvThursday'");
        target.mRbWorkThursdayOrigin = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_work_thursday_origin, "field 'mRbWorkThursdayOrigin'"), R.id.rb_work_thursday_origin, "field 'mRbWorkThursdayOrigin'");
        target.mRbWorkThursdayBusinessTravel = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_work_thursday_business_travel, "field 'mRbWorkThursdayBusinessTravel'"), R.id.rb_work_thursday_business_travel, "field 'mRbWorkThursdayBusinessTravel'");
        target.mRbWorkThursdayCityOut = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_work_thursday_city_out, "field 'mRbWorkThursdayCityOut'"), R.id.rb_work_thursday_city_out, "field 'mRbWorkThursdayCityOut'");
        target.mRbWorkThursdayOther = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_work_thursday_other, "field 'mRbWorkThursdayOther'"), R.id.rb_work_thursday_other, "field 'mRbWorkThursdayOther'");
        target.mRgWorkThursday = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.rg_work_thursday, "field 'mRgWorkThursday'"), R.id.rg_work_thursday, "field 'mRgWorkThursday'");
        // Lookups go by id within the whole source rather than by nesting, so binding a group
        // after its buttons makes no difference.
        target.mTvFriday = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_friday, "field 'mTvFriday'"), R.id.tv_friday, "field 'mTvFriday'");
        target.mRbWorkFridayOrigin = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_work_friday_origin, "field 'mRbWorkFridayOrigin'"), R.id.rb_work_friday_origin, "field 'mRbWorkFridayOrigin'");
        target.mRbWorkFridayBusinessTravel = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_work_friday_business_travel, "field 'mRbWorkFridayBusinessTravel'"), R.id.rb_work_friday_business_travel, "field 'mRbWorkFridayBusinessTravel'");
        target.mRbWorkFridayCityOut = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_work_friday_city_out, "field 'mRbWorkFridayCityOut'"), R.id.rb_work_friday_city_out, "field 'mRbWorkFridayCityOut'");
        target.mRbWorkFridayOther = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_work_friday_other, "field 'mRbWorkFridayOther'"), R.id.rb_work_friday_other, "field 'mRbWorkFridayOther'");
        target.mRgWorkFriday = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.rg_work_friday, "field 'mRgWorkFriday'"), R.id.rg_work_friday, "field 'mRgWorkFriday'");
        target.mTvSaturday = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_saturday, "field 'mTvSaturday'"), R.id.tv_saturday, "field 'mTvSaturday'");
        target.mRbWorkSaturdayOrigin = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_work_saturday_origin, "field 'mRbWorkSaturdayOrigin'"), R.id.rb_work_saturday_origin, "field 'mRbWorkSaturdayOrigin'");
        target.mRbWorkSaturdayBusinessTravel = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_work_saturday_business_travel, "field 'mRbWorkSaturdayBusinessTravel'"), R.id.rb_work_saturday_business_travel, "field 'mRbWorkSaturdayBusinessTravel'");
        target.mRbWorkSaturdayCityOut = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_work_saturday_city_out, "field 'mRbWorkSaturdayCityOut'"), R.id.rb_work_saturday_city_out, "field 'mRbWorkSaturdayCityOut'");
        target.mRbWorkSaturdayOther = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_work_saturday_other, "field 'mRbWorkSaturdayOther'"), R.id.rb_work_saturday_other, "field 'mRbWorkSaturdayOther'");
        target.mRgWorkSaturday = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.rg_work_saturday, "field 'mRgWorkSaturday'"), R.id.rg_work_saturday, "field 'mRgWorkSaturday'");
        // Sunday is the seventh block and corresponds to the last entry of the activity's week
        // date array.
        target.mTvSunday = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_sunday, "field 'mTvSunday'"), R.id.tv_sunday, "field 'mTvSunday'");
        target.mRbWorkSundayOrigin = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_work_sunday_origin, "field 'mRbWorkSundayOrigin'"), R.id.rb_work_sunday_origin, "field 'mRbWorkSundayOrigin'");
        target.mRbWorkSundayBusinessTravel = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_work_sunday_business_travel, "field 'mRbWorkSundayBusinessTravel'"), R.id.rb_work_sunday_business_travel, "field 'mRbWorkSundayBusinessTravel'");
        target.mRbWorkSundayCityOut = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_work_sunday_city_out, "field 'mRbWorkSundayCityOut'"), R.id.rb_work_sunday_city_out, "field 'mRbWorkSundayCityOut'");
        target.mRbWorkSundayOther = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_work_sunday_other, "field 'mRbWorkSundayOther'"), R.id.rb_work_sunday_other, "field 'mRbWorkSundayOther'");
        target.mRgWorkSunday = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.rg_work_sunday, "field 'mRgWorkSunday'"), R.id.rg_work_sunday, "field 'mRgWorkSunday'");
        // The activity trims the remarks text before submitting it, and the text may be empty.
        target.mEtRemarks = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_remarks, "field 'mEtRemarks'"), R.id.et_remarks, "field 'mEtRemarks'");
        // The submit button is bound last. bind only reaches this line if every earlier required
        // view was found and cast, so a tap on submit can rely on every field being set.
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onMTvSubmitClicked'");
        target.mTvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
        // 提交
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onMTvSubmitClicked();
            }
        });
    }

    /**
     * Sets every bound field back to null in declaration order so the activity no longer
     * references the view tree. Any handler that runs later and reads one of these fields gets
     * null.
     */
    @Override
    public void unbind(T target) {
        // Header and date row fields are cleared first, in the same order bind filled them.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mLlStartTime = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mIvWorkQuestion = null;
        // Each day's label, four buttons and group are cleared together, once for each of the
        // seven days.
        target.mTvMonday = null;
        target.mRbWorkMondayOrigin = null;
        target.mRbWorkMondayBusinessTravel = null;
        target.mRbWorkMondayCityOut = null;
        target.mRbWorkMondayOther = null;
        target.mRgWorkMonday = null;
        target.mTvTuesday = null;
        target.mRbWorkTuesdayOrigin = null;
        target.mRbWorkTuesdayBusinessTravel = null;
        target.mRbWorkTuesdayCityOut = null;
        target.mRbWorkTuesdayOther = null;
        target.mRgWorkTuesday = null;
        target.mTvWednesday = null;
        target.mRbWorkWednesdayOrigin = null;
        target.mRbWorkWednesdayBusinessTravel = null;
        target.mRbWorkWednesdayCityOut = null;
        target.mRbWorkWednesdayOther = null;
        target.mRgWorkWednesday = null;
        target.mTvThursday = null;
        target.mRbWorkThursdayOrigin = null;
        target.mRbWorkThursdayBusinessTravel = null;
        target.mRbWorkThursdayCityOut = null;
        target.mRbWorkThursdayOther = null;
        target.mRgWorkThursday = null;
        target.mTvFriday = null;
        target.mRbWorkFridayOrigin = null;
        target.mRbWorkFridayBusinessTravel = null;
        target.mRbWorkFridayCityOut = null;
        target.mRbWorkFridayOther = null;
        target.mRgWorkFriday = null;
        target.mTvSaturday = null;
        target.mRbWorkSaturdayOrigin = null;
        target.mRbWorkSaturdayBusinessTravel = null;
        target.mRbWorkSaturdayCityOut = null;
        target.mRbWorkSaturdayOther = null;
        target.mRgWorkSaturday = null;
        target.mTvSunday = null;
        target.mRbWorkSundayOrigin = null;
        target.mRbWorkSundayBusinessTravel = null;
        target.mRbWorkSundayCityOut = null;
        target.mRbWorkSundayOther = null;
        target.mRgWorkSunday = null;
        // The remarks and submit fields close the list. Only field references are cleared; the
        // click listeners set in bind stay on their views.
        target.mEtRemarks = null;
        target.mTvSubmit = null;
    }
}
