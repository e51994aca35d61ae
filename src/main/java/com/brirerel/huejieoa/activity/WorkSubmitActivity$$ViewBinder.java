/*
 * Connects the activity's view fields to views found in the given source and attaches click
 * listeners, then clears those fields again in unbind. bind looks up each id through the Finder
 * and casts it to the field's declared type. For each clickable view it stores the view and sets a
 * listener built from this binder and the target. Every lookup is required, so a layout lacking
 * any listed id makes binding throw rather than leave a null field. unbind nulls exactly the
 * fields that bind assigned.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

/**
 * Generic over T, so the same binder serves WorkSubmitActivity and any subclass of it. The fields
 * it writes are assigned directly, so they must stay non-private.
 */
public class WorkSubmitActivity$$ViewBinder<T extends WorkSubmitActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the views are searched in. The quoted strings only name the field or
     * method in the error raised when a view is missing or has the wrong type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView checks the found view against the field type before the assignment, so a layout
        // view of another widget class fails here instead of later.
        target.tv_title = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_name = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_department = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_department, "field 'tv_department'"), R.id.tv_department, "field 'tv_department'");
        target.tv_qdr = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_qdr, "field 'tv_qdr'"), R.id.tv_qdr, "field 'tv_qdr'");
        target.tv_date = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
        target.tv_dqbz = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_dqbz, "field 'tv_dqbz'"), R.id.tv_dqbz, "field 'tv_dqbz'");
        target.et_blsm = finder.castView((View) finder.findRequiredView(
                source, R.id.et_blsm, "field 'et_blsm'"), R.id.et_blsm, "field 'et_blsm'");
        target.tv_bljs = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_bljs, "field 'tv_bljs'"), R.id.tv_bljs, "field 'tv_bljs'");
        target.tv_blyh = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_blyh, "field 'tv_blyh'"), R.id.tv_blyh, "field 'tv_blyh'");
        target.tv_chaosong = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_chaosong, "field 'tv_chaosong'"), R.id.tv_chaosong, "field 'tv_chaosong'");
        target.tv_title_bm = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_title_bm, "field 'tv_title_bm'"), R.id.tv_title_bm, "field 'tv_title_bm'");
        target.tv_title_yh = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_title_yh, "field 'tv_title_yh'"), R.id.tv_title_yh, "field 'tv_title_yh'");
        // view is reused for every view that also gets a click listener, so each listener must be
        // set right after its own lookup and before the next reassignment.
        View view;
        // One lookup serves both the tv_submit field and its click listener, so the field and the
        // listener always refer to the same view.
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'submit'");
        target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        view.setOnClickListener(new WorkSubmitSubmitClickListener(this,target));
        target.ll_tijiao = finder.castView((View) finder.findRequiredView(
                source, R.id.ll_tijiao, "field 'll_tijiao'"), R.id.ll_tijiao, "field 'll_tijiao'");
        target.ll_chaosong = finder.castView((View) finder.findRequiredView(
                source, R.id.ll_chaosong, "field 'll_chaosong'"), R.id.ll_chaosong, "field 'll_chaosong'");
        view = (View) finder.findRequiredView(source, R.id.ll_chaosong_n, "field 'll_chaosong_n' and method 'chaosong'");
        target.ll_chaosong_n = finder.castView(view, R.id.ll_chaosong_n, "field 'll_chaosong_n'");
        view.setOnClickListener(new WorkSubmitChaosongClickListener(this,target));
        view = (View) finder.findRequiredView(
                source, R.id.ll_blyh, "field 'll_blyh' and method 'blyh'");
        target.ll_blyh = finder.castView(view, R.id.ll_blyh, "field 'll_blyh'");
        view.setOnClickListener(new WorkSubmitBlyhClickListener(this,target));
        view = (View) finder.findRequiredView(
                source, R.id.ll_mbjd, "field 'll_mbjd' and method 'mbjd'");
        target.ll_mbjd = finder.castView(view, R.id.ll_mbjd, "field 'll_mbjd'");
        view.setOnClickListener(new WorkSubmitMbjdClickListener(this,target));
        target.ll_bljs = finder.castView((View) finder.findRequiredView(
                source, R.id.ll_bljs, "field 'll_bljs'"), R.id.ll_bljs, "field 'll_bljs'");
        // iv_mbjd, iv_bljs, line_jd and iv_blyh are declared as plain View, so no castView step is
        // needed for them.
        target.iv_mbjd = (View) finder.findRequiredView(
                source, R.id.iv_mbjd, "field 'iv_mbjd'");
        target.iv_bljs = (View) finder.findRequiredView(
                source, R.id.iv_bljs, "field 'iv_bljs'");
        target.tv_chaosong_n = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_chaosong_n, "field 'tv_chaosong_n'"), R.id.tv_chaosong_n, "field 'tv_chaosong_n'");
        target.tv_mbjd = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_mbjd, "field 'tv_mbjd'"), R.id.tv_mbjd, "field 'tv_mbjd'");
        view = (View) finder.findRequiredView(
                source, R.id.iv_cs_clean, "field 'iv_cs_clean' and method 'cs_clean'");
        target.iv_cs_clean = finder.castView(view, R.id.iv_cs_clean, "field 'iv_cs_clean'");
        view.setOnClickListener(new WorkSubmitCleanClickListener(this,target));
        view = (View) finder.findRequiredView(
                source, R.id.iv_yh_clean, "field 'iv_yh_clean' and method 'yh_clean'");
        target.iv_yh_clean = finder.castView(view, R.id.iv_yh_clean, "field 'iv_yh_clean'");
        view.setOnClickListener(new WorkSubmitYhCleanClickListener(this,target));
        target.line_jd = (View) finder.findRequiredView(
                source, R.id.line_jd, "field 'line_jd'");
        target.iv_blyh = (View) finder.findRequiredView(
                source, R.id.iv_blyh, "field 'iv_blyh'");
        // iv_back and tv_back are looked up only to attach listeners. No field keeps them, which
        // is why unbind has nothing to clear for these two views.
        view = (View) finder.findRequiredView(
                source, R.id.iv_back, "method 'back'");
        view.setOnClickListener(new WorkSubmitBackClickListener(this,target));
        view = (View) finder.findRequiredView(
                source, R.id.tv_back, "method 'tv_back'");
        view.setOnClickListener(new WorkSubmitBackListener(this,target));
    }

    /**
     * Clearing the references lets the views be released after the activity is torn down. The
     * listeners set in bind stay on the views themselves.
     */
    @Override public void unbind(T target) {
        target.tv_title = null;
        target.tv_name = null;
        target.tv_department = null;
        target.tv_qdr = null;
        target.tv_date = null;
        target.tv_dqbz = null;
        target.et_blsm = null;
        target.tv_bljs = null;
        target.tv_blyh = null;
        target.tv_chaosong = null;
        target.tv_title_bm = null;
        target.tv_title_yh = null;
        target.tv_submit = null;
        target.ll_tijiao = null;
        target.ll_chaosong = null;
        target.ll_chaosong_n = null;
        target.ll_blyh = null;
        target.ll_mbjd = null;
        target.ll_bljs = null;
        target.iv_mbjd = null;
        target.iv_bljs = null;
        target.tv_chaosong_n = null;
        target.tv_mbjd = null;
        target.iv_cs_clean = null;
        target.iv_yh_clean = null;
        target.line_jd = null;
        target.iv_blyh = null;
    }
}
