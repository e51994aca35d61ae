/*
 * Wires the views of the fixed-asset procurement layout into a FixedAssetsProcurementFragment and
 * releases them again. bind looks up each required id in the source through the finder, casts it
 * to the field's declared type and stores it on the target; unbind clears the same seventeen
 * fields. ButterKnife.bind(this, view) in the fragment resolves to this binder, so every field is
 * set before the fragment's onViewCreated reads them.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;
import com.brirerel.library.view.AllShowListView;

/**
 * The type bound lets the binder fill any subclass of the fragment, since it only touches fields
 * declared on FixedAssetsProcurementFragment.
 */
public class FixedAssetsProcurementFragment$$ViewBinder<T extends FixedAssetsProcurementFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each looked-up view in turn before it is cast and stored.
        View view;
        // findRequiredView fails when the id is not in the inflated layout; the quoted text names
        // the field in that error message.
        view = (View) finder.findRequiredView(source, R.id.tv_zcmc, "field 'tv_zcmc'");
        // castView fails when the found view is not the field's type, here a TextView.
        target.tv_zcmc = finder.castView(view, R.id.tv_zcmc, "field 'tv_zcmc'");
        view = (View) finder.findRequiredView(source, R.id.tv_gmsl, "field 'tv_gmsl'");
        target.tv_gmsl = finder.castView(view, R.id.tv_gmsl, "field 'tv_gmsl'");
        view = (View) finder.findRequiredView(source, R.id.tv_cgje, "field 'tv_cgje'");
        target.tv_cgje = finder.castView(view, R.id.tv_cgje, "field 'tv_cgje'");
        view = (View) finder.findRequiredView(source, R.id.tv_gmsj, "field 'tv_gmsj'");
        target.tv_gmsj = finder.castView(view, R.id.tv_gmsj, "field 'tv_gmsj'");
        view = (View) finder.findRequiredView(source, R.id.tv_jbr, "field 'tv_jbr'");
        target.tv_jbr = finder.castView(view, R.id.tv_jbr, "field 'tv_jbr'");
        view = (View) finder.findRequiredView(source, R.id.tv_bz, "field 'tv_bz'");
        target.tv_bz = finder.castView(view, R.id.tv_bz, "field 'tv_bz'");
        view = (View) finder.findRequiredView(source, R.id.tv_sfcys, "field 'tv_sfcys'");
        target.tv_sfcys = finder.castView(view, R.id.tv_sfcys, "field 'tv_sfcys'");
        view = (View) finder.findRequiredView(source, R.id.tv_cysyy, "field 'tv_cysyy'");
        target.tv_cysyy = finder.castView(view, R.id.tv_cysyy, "field 'tv_cysyy'");
        view = (View) finder.findRequiredView(source, R.id.ll_cysyy, "field 'll_cysyy'");
        // ll_cysyy is declared as a plain View, so the found view is stored without a cast; ll_cg
        // below is handled the same way.
        target.ll_cysyy = view;
        view = (View) finder.findRequiredView(source, R.id.rg_jhn, "field 'rg_jhn'");
        target.rg_jhn = finder.castView(view, R.id.rg_jhn, "field 'rg_jhn'");
        view = (View) finder.findRequiredView(source, R.id.rb_yes, "field 'rb_yes'");
        target.rb_yes = finder.castView(view, R.id.rb_yes, "field 'rb_yes'");
        view = (View) finder.findRequiredView(source, R.id.rb_no, "field 'rb_no'");
        target.rb_no = finder.castView(view, R.id.rb_no, "field 'rb_no'");
        view = (View) finder.findRequiredView(source, R.id.rg_cg, "field 'rg_cg'");
        target.rg_cg = finder.castView(view, R.id.rg_cg, "field 'rg_cg'");
        view = (View) finder.findRequiredView(source, R.id.rb_cg_yes, "field 'rb_cg_yes'");
        target.rb_cg_yes = finder.castView(view, R.id.rb_cg_yes, "field 'rb_cg_yes'");
        view = (View) finder.findRequiredView(source, R.id.rb_cg_no, "field 'rb_cg_no'");
        target.rb_cg_no = finder.castView(view, R.id.rb_cg_no, "field 'rb_cg_no'");
        view = (View) finder.findRequiredView(source, R.id.ll_cg, "field 'll_cg'");
        target.ll_cg = view;
        view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
        // The target field is an AllShowListView, so castView checks for that type.
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here, so the fragment keeps no views of a destroyed
        // hierarchy; a field added to bind must be cleared here too.
        target.tv_zcmc = null;
        target.tv_gmsl = null;
        target.tv_cgje = null;
        target.tv_gmsj = null;
        target.tv_jbr = null;
        target.tv_bz = null;
        target.tv_sfcys = null;
        target.tv_cysyy = null;
        target.ll_cysyy = null;
        target.rg_jhn = null;
        target.rb_yes = null;
        target.rb_no = null;
        target.rg_cg = null;
        target.rb_cg_yes = null;
        target.rb_cg_no = null;
        target.ll_cg = null;
        target.listView = null;
    }
}
