/*
 * Binds the leave form's views to LeaveActivity's fields and attaches click listeners to its
 * tappable rows, then clears those fields again on unbind. bind looks up each required view from
 * the given source, casts it to the field's declared type, and for clickable views attaches a
 * listener object built from this binder and the target. unbind nulls only the view fields,
 * because views bound purely for clicks are never stored on the target.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;
import com.brirerel.library.view.AllShowGridView;

/**
 * Generic over T so the same binder serves LeaveActivity and any subclass; the target's fields
 * must be visible to this package for the direct assignments below.
 */
public class LeaveActivity$$ViewBinder<T extends LeaveActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One reused local holds each looked-up view before it is cast or given a listener.
        View view;
        // findRequiredView fails instead of returning null when the id is absent from the layout;
        // the quoted text only names the field or method in that failure message.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
        target.tv_start_time = finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'");
        target.tv_end_time = finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
        // tv_sqbm is both stored and clickable, so the same view gets a field assignment and a
        // listener.
        view = finder.findRequiredView(source, R.id.tv_sqbm, "field 'tv_sqbm' and method 'sqbm'");
        target.tv_sqbm = finder.castView(view, R.id.tv_sqbm, "field 'tv_sqbm'");
        view.setOnClickListener(new LeaveDepartmentClickListener(this,target));
        view = finder.findRequiredView(source, R.id.tv_sqr, "field 'tv_sqr'");
        target.tv_sqr = finder.castView(view, R.id.tv_sqr, "field 'tv_sqr'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
        view = finder.findRequiredView(source, R.id.et_qjts, "field 'et_qjts'");
        target.et_qjts = finder.castView(view, R.id.et_qjts, "field 'et_qjts'");
        view = finder.findRequiredView(source, R.id.et_reason, "field 'et_reason'");
        target.et_reason = finder.castView(view, R.id.et_reason, "field 'et_reason'");
        view = finder.findRequiredView(source, R.id.tv_vacation, "field 'tvVacation'");
        target.tvVacation = finder.castView(view, R.id.tv_vacation, "field 'tvVacation'");
        view = finder.findRequiredView(source, R.id.ll_year_vacation, "field 'llYearVacation'");
        target.llYearVacation = finder.castView(view, R.id.ll_year_vacation, "field 'llYearVacation'");
        view = finder.findRequiredView(source, R.id.gv_fujian, "field 'gv_fujian'");
        target.gv_fujian = finder.castView(view, R.id.gv_fujian, "field 'gv_fujian'");
        // From here on the views are only wired to listeners and are not kept on the target, which
        // is why unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.rl_fujian, "method 'fujian'");
        view.setOnClickListener(new LeaveFujianClickListener(this,target));
        view = finder.findRequiredView(source, R.id.tv_submit, "method 'submit'");
        view.setOnClickListener(new LeaveSubmitClickListener(this,target));
        view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
        view.setOnClickListener(new LeaveBackClickListener(this,target));
        view = finder.findRequiredView(source, R.id.ll_type, "method 'type'");
        view.setOnClickListener(new LeaveTypeClickListener(this,target));
        view = finder.findRequiredView(source, R.id.ll_start_time, "method 'startTime'");
        view.setOnClickListener(new StartTimeClickListener(this,target));
        view = finder.findRequiredView(source, R.id.ll_end_time, "method 'endTime'");
        view.setOnClickListener(new LeaveEndTimeListener(this,target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners set in bind are not removed here.
        target.tv_title = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.tv_sqbm = null;
        target.tv_sqr = null;
        target.tv_type = null;
        target.et_qjts = null;
        target.et_reason = null;
        target.tvVacation = null;
        target.llYearVacation = null;
        target.gv_fujian = null;
    }
}
