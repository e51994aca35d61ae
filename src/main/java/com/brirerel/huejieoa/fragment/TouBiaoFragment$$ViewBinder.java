/*
 * Binds TouBiaoFragment's seven TextView fields and its plain View ll_choose to views found by id.
 * It also attaches a click listener to tv_fzr, which gets this binder and the target. Any missing
 * id makes findRequiredView throw with the quoted description. unbind clears all eight fields.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class TouBiaoFragment$$ViewBinder<T extends TouBiaoFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_bzjlx, "field 'tv_bzjlx'");
		target.tv_bzjlx = finder.castView(view, R.id.tv_bzjlx, "field 'tv_bzjlx'");
		// One lookup serves two purposes, so the description names both the field and the method.
		// The same view is cast into tv_fzr and then given the listener.
		view = finder.findRequiredView(source, R.id.tv_fzr, "field 'tv_fzr' and method 'chooseConstact'");
		target.tv_fzr = finder.castView(view, R.id.tv_fzr, "field 'tv_fzr'");
		view.setOnClickListener(new ChooseContactClickListener(this, target));
		view = finder.findRequiredView(source, R.id.tv_xmmc, "field 'tv_xmmc'");
		target.tv_xmmc = finder.castView(view, R.id.tv_xmmc, "field 'tv_xmmc'");
		view = finder.findRequiredView(source, R.id.tv_yzmc, "field 'tv_yzmc'");
		target.tv_yzmc = finder.castView(view, R.id.tv_yzmc, "field 'tv_yzmc'");
		view = finder.findRequiredView(source, R.id.tv_bzje, "field 'tv_bzje'");
		target.tv_bzje = finder.castView(view, R.id.tv_bzje, "field 'tv_bzje'");
		view = finder.findRequiredView(source, R.id.tv_zfjzrq, "field 'tv_zfjzrq'");
		target.tv_zfjzrq = finder.castView(view, R.id.tv_zfjzrq, "field 'tv_zfjzrq'");
		view = finder.findRequiredView(source, R.id.tv_bzjdw, "field 'tv_bzjdw'");
		target.tv_bzjdw = finder.castView(view, R.id.tv_bzjdw, "field 'tv_bzjdw'");
		view = finder.findRequiredView(source, R.id.ll_choose, "field 'll_choose'");
		// ll_choose is declared as View, so it is stored without a castView call.
		target.ll_choose = view;
	}

	/**
	 * The fields are cleared, but the listener set on tv_fzr in bind stays on that view.
	 */
	@Override public void unbind(T target) {
		target.tv_bzjlx = null;
		target.tv_fzr = null;
		target.tv_xmmc = null;
		target.tv_yzmc = null;
		target.tv_bzje = null;
		target.tv_zfjzrq = null;
		target.tv_bzjdw = null;
		target.ll_choose = null;
	}
}
