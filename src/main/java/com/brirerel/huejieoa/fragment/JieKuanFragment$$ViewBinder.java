/*
 * Connects JieKuanFragment's layout views to its fields and attaches click listeners to two of its
 * rows. bind looks up each id in source through the Finder, casts text and edit views to the field
 * types, and assigns them to the target. The loan-type row and the check-result row each also get
 * a listener built from this binder and the target. unbind clears the same thirteen fields that
 * bind sets, so the target keeps none of these views afterwards.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class JieKuanFragment$$ViewBinder<T extends JieKuanFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView and castView both take the field description, which names the field in
        // the error raised when the id is missing or the view has the wrong type.
        target.tv_jklb = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_jklb, "field 'tv_jklb'"), R.id.tv_jklb, "field 'tv_jklb'"));
        target.tv_xmdm = ((EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_xmdm, "field 'tv_xmdm'"), R.id.tv_xmdm, "field 'tv_xmdm'"));
        target.tv_ceshjg = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ceshjg, "field 'tv_ceshjg'"), R.id.tv_ceshjg, "field 'tv_ceshjg'"));
        target.tv_sqje = ((EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_sqje, "field 'tv_sqje'"), R.id.tv_sqje, "field 'tv_sqje'"));
        target.tv_dxje = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dxje, "field 'tv_dxje'"), R.id.tv_dxje, "field 'tv_dxje'"));
        target.et_sqjehz = ((EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_sqjehz, "field 'et_sqjehz'"), R.id.et_sqjehz, "field 'et_sqjehz'"));
        target.tv_dxjehz = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dxjehz, "field 'tv_dxjehz'"), R.id.tv_dxjehz, "field 'tv_dxjehz'"));
        target.tv_jkyt = ((EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_jkyt, "field 'tv_jkyt'"), R.id.tv_jkyt, "field 'tv_jkyt'"));
        // Plain rows are kept as View, so castView is not needed for them.
        target.ll_hzje = ((View) finder.findRequiredView(source, R.id.ll_hzje, "field 'll_hzje'"));
        // This view is both a field and a click target, so its description names the field and the
        // jklb handler.
        View jklbView = (View) finder.findRequiredView(source, R.id.ll_jklb, "field 'll_jklb' and method 'jklb'");
        target.ll_jklb = ((View) jklbView);
        // The listener receives the binder and the target; what a click does is defined in
        // JieKuanLbClickListener.
        jklbView.setOnClickListener(new JieKuanLbClickListener(this, target));
        // The check-result row is handled the same way, with its description naming the type
        // handler.
        View ceshjgView = (View) finder.findRequiredView(source, R.id.ll_ceshjg, "field 'll_ceshjg' and method 'type'");
        target.ll_ceshjg = ((View) ceshjgView);
        ceshjgView.setOnClickListener(new JieKuanTypeClickListener(this, target));
        target.ll_cesh = ((View) finder.findRequiredView(source, R.id.ll_cesh, "field 'll_cesh'"));
        target.ll_xmdm = ((View) finder.findRequiredView(source, R.id.ll_xmdm, "field 'll_xmdm'"));
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields bind assigned, including the two click rows; the listeners set
        // on those views are not removed here.
        target.tv_jklb = null;
        target.tv_xmdm = null;
        target.tv_ceshjg = null;
        target.tv_sqje = null;
        target.tv_dxje = null;
        target.et_sqjehz = null;
        target.tv_dxjehz = null;
        target.tv_jkyt = null;
        target.ll_hzje = null;
        target.ll_jklb = null;
        target.ll_ceshjg = null;
        target.ll_cesh = null;
        target.ll_xmdm = null;
    }
}
