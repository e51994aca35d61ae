/*
 * Generated ButterKnife binder for FinanceSealFragment. bind looks up the four required edit
 * fields by ID, casts each to EditText and stores it on the target, and unbind sets the same four
 * fields back to null once the view is gone.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class FinanceSealFragment$$ViewBinder<T extends com.brirerel.huejieoa.fragment.FinanceSealFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The field is an EditText despite the tv prefix, and castView reports a view of another
        // type as an error naming the field.
        view = (View) finder.findRequiredView(source, R.id.tv_fs, "field 'tvFs'");
        target.tvFs = (EditText) finder.castView(view, R.id.tv_fs, "field 'tvFs'");
        view = (View) finder.findRequiredView(source, R.id.tv_cs, "field 'tvCs'");
        target.tvCs = (EditText) finder.castView(view, R.id.tv_cs, "field 'tvCs'");
        view = (View) finder.findRequiredView(source, R.id.tv_sysy, "field 'tvSysy'");
        target.tvSysy = (EditText) finder.castView(view, R.id.tv_sysy, "field 'tvSysy'");
        view = (View) finder.findRequiredView(source, R.id.tv_bz, "field 'tvBz'");
        target.tvBz = (EditText) finder.castView(view, R.id.tv_bz, "field 'tvBz'");
    }

    @Override public void unbind(T target) {
        target.tvFs = null;
        target.tvCs = null;
        target.tvSysy = null;
        target.tvBz = null;
    }
}
