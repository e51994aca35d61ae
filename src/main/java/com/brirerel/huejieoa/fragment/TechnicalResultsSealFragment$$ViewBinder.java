/*
 * Binds TechnicalResultsSealFragment's ten annotated view fields to views found by id in the
 * source, and hangs a click listener on four container views. Each listener gets both this binder
 * and the target fragment. The views must exist in the inflated layout, because findRequiredView
 * fails with an exception that quotes the given description when an id is missing. unbind only
 * clears the fields that bind filled.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;
import com.brirerel.library.view.AllShowGridView;

public class TechnicalResultsSealFragment$$ViewBinder<T extends TechnicalResultsSealFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each field takes two calls. findRequiredView locates the view and fails with the quoted
		// description if the view is absent. castView then turns it into the field's declared
		// type, such as AllShowGridView or EditText.
		view = finder.findRequiredView(source, R.id.gv_fujian, "field 'gv_fujian'");
		target.gv_fujian = finder.castView(view, R.id.gv_fujian, "field 'gv_fujian'");
		view = finder.findRequiredView(source, R.id.tv_sqrq, "field 'tv_sqrq'");
		target.tv_sqrq = finder.castView(view, R.id.tv_sqrq, "field 'tv_sqrq'");
		view = finder.findRequiredView(source, R.id.tv_jbr, "field 'tv_jbr'");
		target.tv_jbr = finder.castView(view, R.id.tv_jbr, "field 'tv_jbr'");
		view = finder.findRequiredView(source, R.id.tv_szbm, "field 'tv_szbm'");
		target.tv_szbm = finder.castView(view, R.id.tv_szbm, "field 'tv_szbm'");
		view = finder.findRequiredView(source, R.id.tv_xmmc, "field 'tv_xmmc'");
		target.tv_xmmc = finder.castView(view, R.id.tv_xmmc, "field 'tv_xmmc'");
		view = finder.findRequiredView(source, R.id.tv_yzlx, "field 'tv_yzlx'");
		target.tv_yzlx = finder.castView(view, R.id.tv_yzlx, "field 'tv_yzlx'");
		view = finder.findRequiredView(source, R.id.tv_sysy, "field 'tv_sysy'");
		target.tv_sysy = finder.castView(view, R.id.tv_sysy, "field 'tv_sysy'");
		view = finder.findRequiredView(source, R.id.et_fs, "field 'et_fs'");
		target.et_fs = finder.castView(view, R.id.et_fs, "field 'et_fs'");
		view = finder.findRequiredView(source, R.id.et_cs, "field 'et_cs'");
		target.et_cs = finder.castView(view, R.id.et_cs, "field 'et_cs'");
		view = finder.findRequiredView(source, R.id.et_bz, "field 'et_bz'");
		target.et_bz = finder.castView(view, R.id.et_bz, "field 'et_bz'");
		// These four views are looked up only to set listeners and are not stored on the target,
		// so unbind has nothing to clear for them.
		view = finder.findRequiredView(source, R.id.rl_fujian, "method 'fujian'");
		view.setOnClickListener(new FujianClickListener(this, target));
		view = finder.findRequiredView(source, R.id.ll_name, "method 'getName'");
		view.setOnClickListener(new NameClickListener(this, target));
		view = finder.findRequiredView(source, R.id.ll_seal_type, "method 'getSealType'");
		view.setOnClickListener(new TechnicalSealTypeClickListener(this, target));
		view = finder.findRequiredView(source, R.id.ll_reason, "method 'reason'");
		view.setOnClickListener(new SealReasonClickListener(this, target));
	}

	/**
	 * Only the ten view fields are set to null here. The click listeners set in bind stay attached
	 * to their views.
	 */
	@Override public void unbind(T target) {
		target.gv_fujian = null;
		target.tv_sqrq = null;
		target.tv_jbr = null;
		target.tv_szbm = null;
		target.tv_xmmc = null;
		target.tv_yzlx = null;
		target.tv_sysy = null;
		target.et_fs = null;
		target.et_cs = null;
		target.et_bz = null;
	}
}
