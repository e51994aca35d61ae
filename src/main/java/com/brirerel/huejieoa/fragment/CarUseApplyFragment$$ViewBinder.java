/*
 * Connects CarUseApplyFragment's view fields to the views of a given layout source, and releases
 * them again. bind looks up each required view by resource id and casts it into the matching
 * field. For the five clickable fields it also attaches a click listener built with this binder
 * and the target. unbind nulls the same twelve fields, so the fragment no longer references views
 * after its view is gone. bind must run before any field is read, and unbind after the view is
 * destroyed.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class CarUseApplyFragment$$ViewBinder<T extends CarUseApplyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The description string names the field in the error that findRequiredView raises when
        // the id is absent from source; castView then converts the found View to the field's
        // declared type.
        target.tvSqr = finder.castView((View) finder.findRequiredView(source, R.id.tv_sqr, "field 'tvSqr'"), R.id.tv_sqr, "field 'tvSqr'");
        target.tvSqrq = finder.castView((View) finder.findRequiredView(source, R.id.tv_sqrq, "field 'tvSqrq'"), R.id.tv_sqrq, "field 'tvSqrq'");
        // One local variable is reused for every clickable view, so each listener must be attached
        // to the view just found before the variable moves on to the next id.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_sqbm, "field 'tvSqbm' and method 'onTvApplyDepartmentClicked'");
        target.tvSqbm = finder.castView(view, R.id.tv_sqbm, "field 'tvSqbm'");
        view.setOnClickListener(new CarUseDepartmentClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.tv_plan_date, "field 'tvPlanDate' and method 'onTvPlanDateClicked'");
        target.tvPlanDate = finder.castView(view, R.id.tv_plan_date, "field 'tvPlanDate'");
        view.setOnClickListener(new CarUsePlanDateClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.tv_return_date, "field 'tvReturnDate' and method 'onTvReturnDateClicked'");
        target.tvReturnDate = finder.castView(view, R.id.tv_return_date, "field 'tvReturnDate'");
        view.setOnClickListener(new CarUseReturnDateClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onTvAreaClicked'");
        target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
        view.setOnClickListener(new CarUseApplyAreaClickListener(this, target));
        target.tvAreaAttach = finder.castView((View) finder.findRequiredView(source, R.id.tv_area_attach, "field 'tvAreaAttach'"), R.id.tv_area_attach, "field 'tvAreaAttach'");
        target.llAreaAttch = finder.castView((View) finder.findRequiredView(source, R.id.ll_area_attch, "field 'llAreaAttch'"), R.id.ll_area_attch, "field 'llAreaAttch'");
        target.tvYongtu = finder.castView((View) finder.findRequiredView(source, R.id.tv_yongtu, "field 'tvYongtu'"), R.id.tv_yongtu, "field 'tvYongtu'");
        target.tvBeizhu = finder.castView((View) finder.findRequiredView(source, R.id.tv_beizhu, "field 'tvBeizhu'"), R.id.tv_beizhu, "field 'tvBeizhu'");
        view = (View) finder.findRequiredView(source, R.id.tv_nsbm, "field 'tvNsbm' and method 'onViewClicked'");
        target.tvNsbm = finder.castView(view, R.id.tv_nsbm, "field 'tvNsbm'");
        view.setOnClickListener(new CarUseApplyViewClickListener(this, target));

        target.llNsbm = finder.castView((View) finder.findRequiredView(source, R.id.ll_nsbm, "field 'llNsbm'"), R.id.ll_nsbm, "field 'llNsbm'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields set in bind; the listeners stay on the views themselves, which
        // the target no longer references.
        target.tvSqr = null;
        target.tvSqrq = null;
        target.tvSqbm = null;
        target.tvPlanDate = null;
        target.tvReturnDate = null;
        target.tvArea = null;
        target.tvAreaAttach = null;
        target.llAreaAttch = null;
        target.tvYongtu = null;
        target.tvBeizhu = null;
        target.tvNsbm = null;
        target.llNsbm = null;
    }
}
