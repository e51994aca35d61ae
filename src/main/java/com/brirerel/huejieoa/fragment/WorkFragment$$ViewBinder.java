/*
 * Binds WorkFragment's views after its layout is inflated: bind looks up each required view by id,
 * stores fourteen of them in the fragment's fields and attaches click listeners to nineteen.
 * Unbind clears those fourteen fields again. ButterKnife.bind in WorkFragment.onViewCreated
 * reaches this class through its $$ViewBinder name, and ButterKnife.unbind in onDestroyView calls
 * unbind, so the two calls bracket the life of one fragment view. Each listener receives this
 * binder and the target fragment.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

/**
 * T is bounded by WorkFragment so the binder can write the fragment's package-visible view fields
 * directly.
 */
public class WorkFragment$$ViewBinder<T extends WorkFragment> implements ButterKnife.ViewBinder<T> {
  
  /**
   * findRequiredView throws when an id is missing from the inflated layout, and the quoted
   * description names the field or method in that error. castView likewise reports a view that has
   * the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The banner image is bound only as a field and gets no click listener.
    target.ivStaticBanner = finder.castView(finder.findRequiredView(source, R.id.iv_static_banner,
        "field 'ivStaticBanner'"), R.id.iv_static_banner, "field 'ivStaticBanner'");
    // When an id is both a field and a click target, one lookup serves both the field assignment
    // and the setOnClickListener call, so the view is found only once.
    View view = finder.findRequiredView(source, R.id.tv_sp, "field 'tvSp' and method 'onViewClicked'");
    target.tvSp = finder.castView(view, R.id.tv_sp, "field 'tvSp'");
    // Each view gets its own listener instance, which pairs this binder with the target fragment.
    view.setOnClickListener(new WorkSpClickListener(this, target));
    View view1 = finder.findRequiredView(source, R.id.tv_gg, "field 'tvGg' and method 'onViewClicked'");
    target.tvGg = finder.castView(view1, R.id.tv_gg, "field 'tvGg'");
    view1.setOnClickListener(new WorkGgClickListener(this, target));
    View view2 = finder.findRequiredView(source, R.id.tv_fw, "field 'tvFw' and method 'onViewClicked'");
    target.tvFw = finder.castView(view2, R.id.tv_fw, "field 'tvFw'");
    view2.setOnClickListener(new WorkFwClickListener(this, target));
    View view3 = finder.findRequiredView(source, R.id.tv_bbtj, "field 'tvBbtj' and method 'onViewClicked'");
    target.tvBbtj = finder.castView(view3, R.id.tv_bbtj, "field 'tvBbtj'");
    view3.setOnClickListener(new WorkBbtjClickListener(this, target));
    View view4 = finder.findRequiredView(source, R.id.tv_ycsq, "field 'tvYcsq' and method 'onViewClicked'");
    target.tvYcsq = finder.castView(view4, R.id.tv_ycsq, "field 'tvYcsq'");
    view4.setOnClickListener(new WorkYcsqClickListener(this, target));
    View view5 = finder.findRequiredView(source, R.id.tv_qjsq, "field 'tvQjsq' and method 'onViewClicked'");
    target.tvQjsq = finder.castView(view5, R.id.tv_qjsq, "field 'tvQjsq'");
    view5.setOnClickListener(new WorkQjsqClickListener(this, target));
    View view6 = finder.findRequiredView(source, R.id.tv_gzsq, "field 'tvGzsq' and method 'onViewClicked'");
    target.tvGzsq = finder.castView(view6, R.id.tv_gzsq, "field 'tvGzsq'");
    view6.setOnClickListener(new WorkGzsqClickListener(this, target));
    View view7 = finder.findRequiredView(source, R.id.tv_grzsq, "field 'tvGrzsq' and method 'onViewClicked'");
    target.tvGrzsq = finder.castView(view7, R.id.tv_grzsq, "field 'tvGrzsq'");
    view7.setOnClickListener(new WorkGrzsqClickListener(this, target));
    View view8 = finder.findRequiredView(source, R.id.tv_cwzsq, "field 'tvCwzsq' and method 'onViewClicked'");
    target.tvCwzsq = finder.castView(view8, R.id.tv_cwzsq, "field 'tvCwzsq'");
    view8.setOnClickListener(new WorkCwzsqClickListener(this, target));
    View view9 = finder.findRequiredView(source, R.id.tv_jscgzsq, "field 'tvJscgzsq' and method 'onViewClicked'");
    target.tvJscgzsq = finder.castView(view9, R.id.tv_jscgzsq, "field 'tvJscgzsq'");
    view9.setOnClickListener(new WorkJscgzsqClickListener(this, target));
    View view10 = finder.findRequiredView(source, R.id.tv_yzkzyqy, "field 'tvYzkzyqy' and method 'onViewClicked'");
    target.tvYzkzyqy = finder.castView(view10, R.id.tv_yzkzyqy, "field 'tvYzkzyqy'");
    view10.setOnClickListener(new WorkYzkzyqyClickListener(this, target));
    View view11 = finder.findRequiredView(source, R.id.tv_xwsp, "field 'tvXwsp' and method 'onViewClicked'");
    target.tvXwsp = finder.castView(view11, R.id.tv_xwsp, "field 'tvXwsp'");
    view11.setOnClickListener(new WorkXwspClickListener(this, target));
    View view12 = finder.findRequiredView(source, R.id.tv_hzsq, "field 'tvHzsq' and method 'onViewClicked'");
    target.tvHzsq = finder.castView(view12, R.id.tv_hzsq, "field 'tvHzsq'");
    // The six ids after this one are looked up only to attach listeners, and they have no field,
    // so unbind has nothing to clear for them.
    view12.setOnClickListener(new WorkHzsqClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.tv_ccsq, "method 'onViewClicked'"))
        .setOnClickListener(new WorkCcsqClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.tv_hysq, "method 'onViewClicked'"))
        .setOnClickListener(new WorkHysqClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.tv_qtzc, "method 'onViewClicked'"))
        .setOnClickListener(new WorkQtzcClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.tv_work_plan_weekly, "method 'onViewClicked'"))
        .setOnClickListener(new WorkPlanWeeklyClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.tv_travel_expense, "method 'onViewClicked'"))
        .setOnClickListener(new WorkTravelExpenseClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.tv_daily_expense, "method 'onViewClicked'"))
        .setOnClickListener(new WorkDailyExpenseClickListener(this, target));
  }
  
  /**
   * This only nulls the fourteen view fields so the fragment stops referencing the destroyed view
   * hierarchy, and the click listeners are left on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivStaticBanner = null;
    target.tvSp = null;
    target.tvGg = null;
    target.tvFw = null;
    target.tvBbtj = null;
    target.tvYcsq = null;
    target.tvQjsq = null;
    target.tvGzsq = null;
    target.tvGrzsq = null;
    target.tvCwzsq = null;
    target.tvJscgzsq = null;
    target.tvYzkzyqy = null;
    target.tvXwsp = null;
    target.tvHzsq = null;
  }
}
