/*
 * Connects the views and click handlers of the expense form's layout to the fields and methods of
 * TravelExpenseActivity. bind looks up each id inside the given source, casts it to the field's
 * declared type and assigns it. Clickable rows also get a listener that forwards to the matching
 * onM…Clicked method. unbind sets every one of those fields back to null. ButterKnife.bind in the
 * activity's onCreate drives it, so the views are usable only after that call.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brirerel.huejieoa.R;

public class TravelExpenseActivity$$ViewBinder<T extends com.brirerel.huejieoa.activity.TravelExpenseActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup runs in layout order. Every view is required, so a layout without one of these
     * ids fails during binding with the quoted description in the error, instead of leaving a null
     * field behind.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each view that needs both a field and a click listener, so the
        // looked-up view is fetched once and serves both.
        View view;
        // The description names both the field and the handler, so a missing view reports both of
        // its uses.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onMIvBackClicked'");
        // The cast targets the field's declared type, here an ImageView, so a layout element of
        // another type fails here rather than later.
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables
        // itself, which keeps a double tap from firing the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler is called on the captured target, not on the clicked view, so the
                // activity's method runs with no argument.
                target.onMIvBackClicked();
            }
        });
        // Views that only show data get a field and no listener, so the lookup and cast are done
        // inline.
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        // The right-hand title button opens the list screen through onMTvRightClicked.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onMTvRightClicked'");
        target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvRightClicked();
            }
        });
        target.mTvApplicant = finder.castView(finder.findRequiredView(source, R.id.tv_applicant, "field 'mTvApplicant'"), R.id.tv_applicant, "field 'mTvApplicant'");
        target.mTvApplyDate = finder.castView(finder.findRequiredView(source, R.id.tv_apply_date, "field 'mTvApplyDate'"), R.id.tv_apply_date, "field 'mTvApplyDate'");
        target.mTvApplyDepartment = finder.castView(finder.findRequiredView(source, R.id.tv_apply_department, "field 'mTvApplyDepartment'"), R.id.tv_apply_department, "field 'mTvApplyDepartment'");
        // The apply-department row opens a department picker through its handler.
        view = finder.findRequiredView(source, R.id.ll_apply_department, "field 'mLlApplyDepartment' and method 'onMLlApplyDepartmentClicked'");
        target.mLlApplyDepartment = finder.castView(view, R.id.ll_apply_department, "field 'mLlApplyDepartment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMLlApplyDepartmentClicked();
            }
        });
        target.mTvInnerDepartment = finder.castView(finder.findRequiredView(source, R.id.tv_inner_department, "field 'mTvInnerDepartment'"), R.id.tv_inner_department, "field 'mTvInnerDepartment'");
        view = finder.findRequiredView(source, R.id.ll_inner_department, "field 'mLlInnerDepartment' and method 'onMLlInnerDepartmentClicked'");
        target.mLlInnerDepartment = finder.castView(view, R.id.ll_inner_department, "field 'mLlInnerDepartment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMLlInnerDepartmentClicked();
            }
        });
        target.mTvTravelNumber = finder.castView(finder.findRequiredView(source, R.id.tv_travel_number, "field 'mTvTravelNumber'"), R.id.tv_travel_number, "field 'mTvTravelNumber'");
        view = finder.findRequiredView(source, R.id.ll_travel_number, "field 'mLlTravelNumber' and method 'onMLlTravelNumberClicked'");
        target.mLlTravelNumber = finder.castView(view, R.id.ll_travel_number, "field 'mLlTravelNumber'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMLlTravelNumberClicked();
            }
        });
        target.mTvPlanPayTotal = finder.castView(finder.findRequiredView(source, R.id.tv_plan_pay_total, "field 'mTvPlanPayTotal'"), R.id.tv_plan_pay_total, "field 'mTvPlanPayTotal'");
        // The plan-total row is bound for display only; the number row above it carries the click.
        target.mLlPlanPayTotal = finder.castView(finder.findRequiredView(source, R.id.ll_plan_pay_total, "field 'mLlPlanPayTotal'"), R.id.ll_plan_pay_total, "field 'mLlPlanPayTotal'");
        target.mTvProjectNumber = finder.castView(finder.findRequiredView(source, R.id.tv_project_number, "field 'mTvProjectNumber'"), R.id.tv_project_number, "field 'mTvProjectNumber'");
        view = finder.findRequiredView(source, R.id.ll_project_number, "field 'mLlProjectNumber' and method 'onMLlProjectNumberClicked'");
        target.mLlProjectNumber = finder.castView(view, R.id.ll_project_number, "field 'mLlProjectNumber'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMLlProjectNumberClicked();
            }
        });
        target.mTvProjectName = finder.castView(finder.findRequiredView(source, R.id.tv_project_name, "field 'mTvProjectName'"), R.id.tv_project_name, "field 'mTvProjectName'");
        target.mLlProjectName = finder.castView(finder.findRequiredView(source, R.id.ll_project_name, "field 'mLlProjectName'"), R.id.ll_project_name, "field 'mLlProjectName'");
        target.mEtTravelReason = finder.castView(finder.findRequiredView(source, R.id.et_travel_reason, "field 'mEtTravelReason'"), R.id.et_travel_reason, "field 'mEtTravelReason'");
        target.mRvTravelPic = finder.castView(finder.findRequiredView(source, R.id.rv_travel_pic, "field 'mRvTravelPic'"), R.id.rv_travel_pic, "field 'mRvTravelPic'");
        // The attachment row starts file selection, which needs the storage permission check in
        // the handler.
        view = finder.findRequiredView(source, R.id.rl_fujian, "field 'mRlFujian' and method 'onMRlFujianClicked'");
        target.mRlFujian = finder.castView(view, R.id.rl_fujian, "field 'mRlFujian'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMRlFujianClicked();
            }
        });
        target.mRvAttach = finder.castView(finder.findRequiredView(source, R.id.rv_attach, "field 'mRvAttach'"), R.id.rv_attach, "field 'mRvAttach'");
        // The save button routes through onMTvSaveClicked, which adds its own fast-click guard on
        // top of the debounce.
        view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onMTvSaveClicked'");
        target.mTvSave = finder.castView(view, R.id.tv_save, "field 'mTvSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvSaveClicked();
            }
        });
        target.mLlTravelReason = finder.castView(finder.findRequiredView(source, R.id.ll_travel_reason, "field 'mLlTravelReason'"), R.id.ll_travel_reason, "field 'mLlTravelReason'");
        target.mTvMeetingType = finder.castView(finder.findRequiredView(source, R.id.tv_meeting_type, "field 'mTvMeetingType'"), R.id.tv_meeting_type, "field 'mTvMeetingType'");
        target.mLlMeetingType = finder.castView(finder.findRequiredView(source, R.id.ll_meeting_type, "field 'mLlMeetingType'"), R.id.ll_meeting_type, "field 'mLlMeetingType'");
        target.mTvTravelNumberTag = finder.castView(finder.findRequiredView(source, R.id.tv_travel_number_tag, "field 'mTvTravelNumberTag'"), R.id.tv_travel_number_tag, "field 'mTvTravelNumberTag'");
    }

    /**
     * Only the fields are cleared. The click listeners stay on the views, but they can only fire
     * while the views are still attached.
     */
    @Override
    public void unbind(T target) {
        // Clearing drops the target's references so detached views are not held after the screen
        // is torn down.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mTvApplicant = null;
        target.mTvApplyDate = null;
        target.mTvApplyDepartment = null;
        target.mLlApplyDepartment = null;
        target.mTvInnerDepartment = null;
        target.mLlInnerDepartment = null;
        target.mTvTravelNumber = null;
        target.mLlTravelNumber = null;
        target.mTvPlanPayTotal = null;
        target.mLlPlanPayTotal = null;
        target.mTvProjectNumber = null;
        target.mLlProjectNumber = null;
        target.mTvProjectName = null;
        target.mLlProjectName = null;
        target.mEtTravelReason = null;
        target.mRvTravelPic = null;
        target.mRlFujian = null;
        target.mRvAttach = null;
        target.mTvSave = null;
        target.mLlTravelReason = null;
        target.mTvMeetingType = null;
        target.mLlMeetingType = null;
        target.mTvTravelNumberTag = null;
    }
}
