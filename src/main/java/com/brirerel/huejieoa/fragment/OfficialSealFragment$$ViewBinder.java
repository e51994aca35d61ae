/*
 * Connects OfficialSealFragment's ten view fields to views in its layout and adds a click listener
 * to rl_fujian. bind finds each view by id and casts it to the field's type, failing with the
 * quoted description when a view is missing. rl_fujian gets an OfficialSealAttachClickListener
 * built from this binder and the target. It is not stored in a field, so unbind clears only the
 * ten fields.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;
import com.brirerel.library.view.AllShowGridView;

public class OfficialSealFragment$$ViewBinder<T extends OfficialSealFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tv_jbr = finder.castView((View) finder.findRequiredView(source, R.id.tv_jbr, "field 'tv_jbr'"), R.id.tv_jbr, "field 'tv_jbr'");
        target.ll_szbm = finder.castView((View) finder.findRequiredView(source, R.id.ll_szbm, "field 'll_szbm'"), R.id.ll_szbm, "field 'll_szbm'");
        target.tv_szbm = finder.castView((View) finder.findRequiredView(source, R.id.tv_szbm, "field 'tv_szbm'"), R.id.tv_szbm, "field 'tv_szbm'");
        target.et_yzfs = finder.castView((View) finder.findRequiredView(source, R.id.et_yzfs, "field 'et_yzfs'"), R.id.et_yzfs, "field 'et_yzfs'");
        target.et_cs = finder.castView((View) finder.findRequiredView(source, R.id.et_cs, "field 'et_cs'"), R.id.et_cs, "field 'et_cs'");
        target.et_sysy = finder.castView((View) finder.findRequiredView(source, R.id.et_sysy, "field 'et_sysy'"), R.id.et_sysy, "field 'et_sysy'");
        target.et_bz = finder.castView((View) finder.findRequiredView(source, R.id.et_bz, "field 'et_bz'"), R.id.et_bz, "field 'et_bz'");
        target.ll_yt = finder.castView((View) finder.findRequiredView(source, R.id.ll_yt, "field 'll_yt'"), R.id.ll_yt, "field 'll_yt'");
        target.tv_yt = finder.castView((View) finder.findRequiredView(source, R.id.tv_yt, "field 'tv_yt'"), R.id.tv_yt, "field 'tv_yt'");
        target.gv_fujian = finder.castView((View) finder.findRequiredView(source, R.id.gv_fujian, "field 'gv_fujian'"), R.id.gv_fujian, "field 'gv_fujian'");
        // rl_fujian goes through the same required lookup, labelled with the method name fujian
        // instead of a field name.
        View view;
        view = finder.findRequiredView(source, R.id.rl_fujian, "method 'fujian'");
        view.setOnClickListener(new OfficialSealAttachClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Clears each reference set in bind, in the same order; a field added to bind needs a
        // matching line here.
        target.tv_jbr = null;
        target.ll_szbm = null;
        target.tv_szbm = null;
        target.et_yzfs = null;
        target.et_cs = null;
        target.et_sysy = null;
        target.et_bz = null;
        target.ll_yt = null;
        target.tv_yt = null;
        target.gv_fujian = null;
    }
}
