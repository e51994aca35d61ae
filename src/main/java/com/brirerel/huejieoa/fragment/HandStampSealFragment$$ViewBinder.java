/*
 * Wires the views of a HandStampSealFragment layout into the fragment's fields and later clears
 * them. bind looks up each id under source through the finder, casts the view to the field's type
 * and stores it, then attaches click listeners to tv_yzlx and rl_fujian. unbind sets the same ten
 * fields back to null so the fragment keeps no views after teardown. bind must run before the
 * fragment reads any of these fields, and unbind after their last use.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class HandStampSealFragment$$ViewBinder<T extends com.brirerel.huejieoa.fragment.HandStampSealFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void unbind(T target) {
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

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent under source, and the string names the
        // field in that failure message.
        view = finder.findRequiredView(source, R.id.ll_yzlx, "field 'llYzlx'");
        target.llYzlx = finder.castView(view, R.id.ll_yzlx, "field 'llYzlx'");
        view = finder.findRequiredView(source, R.id.view_yzlx, "field 'view_yzlx'");
        // view_yzlx is a plain View, so it is stored without castView.
        target.view_yzlx = view;
        view = finder.findRequiredView(source, R.id.tv_yzlx, "field 'tv_yzlx' and method 'tvYzlx'");
        target.tv_yzlx = finder.castView(view, R.id.tv_yzlx, "field 'tv_yzlx'");
        // The listener holds both this binder and the target, and is set on the raw view found for
        // tv_yzlx.
        view.setOnClickListener(new HandStampSealYzlxClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_jbr, "field 'tv_jbr'");
        target.tv_jbr = finder.castView(view, R.id.tv_jbr, "field 'tv_jbr'");
        view = finder.findRequiredView(source, R.id.tv_szbm, "field 'tv_szbm'");
        target.tv_szbm = finder.castView(view, R.id.tv_szbm, "field 'tv_szbm'");
        view = finder.findRequiredView(source, R.id.et_yzfs, "field 'et_yzfs'");
        target.et_yzfs = finder.castView(view, R.id.et_yzfs, "field 'et_yzfs'");
        view = finder.findRequiredView(source, R.id.et_cs, "field 'et_cs'");
        target.et_cs = finder.castView(view, R.id.et_cs, "field 'et_cs'");
        view = finder.findRequiredView(source, R.id.et_sysy, "field 'et_sysy'");
        target.et_sysy = finder.castView(view, R.id.et_sysy, "field 'et_sysy'");
        view = finder.findRequiredView(source, R.id.et_bz, "field 'et_bz'");
        target.et_bz = finder.castView(view, R.id.et_bz, "field 'et_bz'");
        view = finder.findRequiredView(source, R.id.gv_fujian, "field 'gv_fujian'");
        target.gv_fujian = finder.castView(view, R.id.gv_fujian, "field 'gv_fujian'");
        // rl_fujian is looked up only to attach a listener; no field receives it.
        view = finder.findRequiredView(source, R.id.rl_fujian, "method 'fujian'");
        view.setOnClickListener(new HandStampSealAttachClickListener(this, target));
    }
}
