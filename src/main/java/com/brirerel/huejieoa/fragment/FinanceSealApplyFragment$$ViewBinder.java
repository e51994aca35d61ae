/*
 * Generated ButterKnife binder. When bind runs, it looks up each required view of
 * FinanceSealApplyFragment by resource ID, casts it to its field type and stores it on the target.
 * It also wires the click handlers for the seal-kind text and the attachment row. unbind clears
 * the same fields so the fragment keeps no views after its view is destroyed. Each lookup passes a
 * description naming the field or method, which ButterKnife uses in the error it raises for a view
 * that is absent or of the wrong type.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;
import com.brirerel.library.view.AllShowGridView;

public class FinanceSealApplyFragment$$ViewBinder<T extends com.brirerel.huejieoa.fragment.FinanceSealApplyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_yzlx, "field 'llYzlx'");
        target.llYzlx = (LinearLayout) finder.castView(view, R.id.ll_yzlx, "field 'llYzlx'");
        view = (View) finder.findRequiredView(source, R.id.view_yzlx, "field 'view_yzlx'");
        target.view_yzlx = view;
        // This view backs both a field and a click handler, so it is cast for the field and is
        // also given a listener built from this binder and the target.
        view = (View) finder.findRequiredView(source, R.id.tv_yzlx, "field 'tv_yzlx' and method 'tvYzlx'");
        target.tv_yzlx = (TextView) finder.castView(view, R.id.tv_yzlx, "field 'tv_yzlx'");
        view.setOnClickListener(
          new TvYzlxClickListener(this, target)
        );
        view = (View) finder.findRequiredView(source, R.id.tv_jbr, "field 'tv_jbr'");
        target.tv_jbr = (TextView) finder.castView(view, R.id.tv_jbr, "field 'tv_jbr'");
        view = (View) finder.findRequiredView(source, R.id.tv_szbm, "field 'tv_szbm'");
        target.tv_szbm = (TextView) finder.castView(view, R.id.tv_szbm, "field 'tv_szbm'");
        view = (View) finder.findRequiredView(source, R.id.et_yzfs, "field 'et_yzfs'");
        target.et_yzfs = (EditText) finder.castView(view, R.id.et_yzfs, "field 'et_yzfs'");
        view = (View) finder.findRequiredView(source, R.id.et_cs, "field 'et_cs'");
        target.et_cs = (EditText) finder.castView(view, R.id.et_cs, "field 'et_cs'");
        view = (View) finder.findRequiredView(source, R.id.et_sysy, "field 'et_sysy'");
        target.et_sysy = (EditText) finder.castView(view, R.id.et_sysy, "field 'et_sysy'");
        view = (View) finder.findRequiredView(source, R.id.et_bz, "field 'et_bz'");
        target.et_bz = (EditText) finder.castView(view, R.id.et_bz, "field 'et_bz'");
        view = (View) finder.findRequiredView(source, R.id.gv_fujian, "field 'gv_fujian'");
        target.gv_fujian = (AllShowGridView) finder.castView(view, R.id.gv_fujian, "field 'gv_fujian'");
        // The attachment row is only a click target, so no field is stored for it and unbind has
        // nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.rl_fujian, "method 'fujian'");
        view.setOnClickListener(
          new FinanceSealFujianClickListener(this, target)
        );
    }

    @Override public void unbind(T target) {
        target.llYzlx = null;
        target.view_yzlx = null;
        target.tv_yzlx = null;
        target.tv_jbr = null;
        target.tv_szbm = null;
        target.et_yzfs = null;
        target.et_cs = null;
        target.et_sysy = null;
        target.et_bz = null;
        target.gv_fujian = null;
    }
}
