/*
 * Binds ApproveActivity's view fields and click targets against a view source through
 * ButterKnife's Finder. bind looks each required view up by id, casts it to the field's type and
 * stores it. It also attaches one listener object per click target that forwards to the activity.
 * tv_right is both a field and a click target, so a single lookup serves both. unbind nulls every
 * stored field again but leaves the listeners on the views.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;
import com.brirerel.library.view.LazyViewPager;
import com.brirerel.library.view.PagerSlidingTabStrip;

public class ApproveActivity$$ViewBinder<T extends ApproveActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T activity, Object source) {
        // findRequiredView fails when the id is missing from source, and castView fails when the
        // view has another type; the description string names the field in that error.
        activity.tabs = (PagerSlidingTabStrip) finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'");
        activity.viewPager = (LazyViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        activity.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        // The view is kept in a local so the same instance is assigned to tv_right and given
        // ApproveRightClickListener; the description pairs the field with method 'right'.
        View view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'right'");
        activity.tv_right = (ImageView) finder.castView(view, R.id.tv_right, "field 'tv_right'");
        view.setOnClickListener(new ApproveRightClickListener(this, activity));
        activity.et_search = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
        activity.tv_fqr = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fqr, "field 'tv_fqr'"), R.id.tv_fqr, "field 'tv_fqr'");
        activity.tv_xzbm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_xzbm, "field 'tv_xzbm'"), R.id.tv_xzbm, "field 'tv_xzbm'");
        activity.gridView = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gridView, "field 'gridView'"), R.id.gridView, "field 'gridView'");
        activity.gv_spzt = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_spzt, "field 'gv_spzt'"), R.id.gv_spzt, "field 'gv_spzt'");
        // pop_filter and ll_spzt are plain View fields, so no cast step is needed.
        activity.pop_filter = (View) finder.findRequiredView(source, R.id.pop_filter, "field 'pop_filter'");
        activity.ll_spzt = (View) finder.findRequiredView(source, R.id.ll_spzt, "field 'll_spzt'");
        ((View) finder.findRequiredView(source, R.id.iv_back, "method 'back'")).setOnClickListener(new ApproveBackClickListener(this, activity));
        ((View) finder.findRequiredView(source, R.id.ll_fqr, "method 'fqr'")).setOnClickListener(new ApproveFqrClickListener(this, activity));
        ((View) finder.findRequiredView(source, R.id.tv_submit, "method 'tv_submit'")).setOnClickListener(new ApproveSubmitClickListener(this, activity));
        ((View) finder.findRequiredView(source, R.id.tv_reset, "method 'tv_reset'")).setOnClickListener(new ApproveResetClickListener(this, activity));
        ((View) finder.findRequiredView(source, R.id.ll_pop, "method 'pop_filter'")).setOnClickListener(new ApproveActivityPopFilterListener(this, activity));
        ((View) finder.findRequiredView(source, R.id.ll_xzbm, "method 'xzbm'")).setOnClickListener(new ApproveClickListener(this, activity));
    }

    /**
     * Clears only the fields set in bind, so the activity no longer holds those views; the click
     * listeners attached in bind are not removed here.
     */
    @Override
    public void unbind(T activity) {
        activity.tabs = null;
        activity.viewPager = null;
        activity.tv_title = null;
        activity.tv_right = null;
        activity.et_search = null;
        activity.tv_fqr = null;
        activity.tv_xzbm = null;
        activity.gridView = null;
        activity.gv_spzt = null;
        activity.pop_filter = null;
        activity.ll_spzt = null;
    }
}
