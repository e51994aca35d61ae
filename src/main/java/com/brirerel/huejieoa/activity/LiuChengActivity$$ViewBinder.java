/*
 * Connects LiuChengActivity's fields and click handlers to the views of its layout by resource id.
 * bind looks up each id through the finder. Where the field is narrower than View, it casts the
 * result with castView. For every clickable id it installs a DebouncingOnClickListener that
 * forwards the tap to the matching activity method. unbind clears only the fields that bind
 * assigned. ButterKnife.bind in the activity's onCreate must run before any of these fields are
 * read.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brirerel.huejieoa.R;

/**
 * T is bounded by LiuChengActivity so that bind and unbind can assign the activity's
 * package-private view fields directly.
 */
public class LiuChengActivity$$ViewBinder<T extends LiuChengActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * One local view variable is reused for every lookup. The description string passed with each
     * id names what the lookup was for, and the finder puts it in its failure message when an id
     * is missing or has the wrong type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
        target.recycleView = (LRecyclerView) finder.castView(view, R.id.recycleView, "field 'recycleView'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
        // tv_right is both a field and a click target. The one lookup serves both, which is why
        // its description mentions the field and the right method.
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'right'");
        target.tv_right = (ImageView) finder.castView(view, R.id.tv_right, "field 'tv_right'");
        // ButterKnife's debouncing listener drops a repeated click that arrives before the
        // previous one has been handled, so a double tap calls right() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.right();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
        target.et_search = (EditText) finder.castView(view, R.id.et_search, "field 'et_search'");
        view = (View) finder.findRequiredView(source, R.id.tv_xzbm, "field 'tv_xzbm'");
        target.tv_xzbm = (TextView) finder.castView(view, R.id.tv_xzbm, "field 'tv_xzbm'");
        view = (View) finder.findRequiredView(source, R.id.tv_fqr, "field 'tv_fqr'");
        target.tv_fqr = (TextView) finder.castView(view, R.id.tv_fqr, "field 'tv_fqr'");
        view = (View) finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
        target.gridView = (GridView) finder.castView(view, R.id.gridView, "field 'gridView'");
        view = (View) finder.findRequiredView(source, R.id.gv_spzt, "field 'gv_spzt'");
        target.gv_spzt = (GridView) finder.castView(view, R.id.gv_spzt, "field 'gv_spzt'");
        view = (View) finder.findRequiredView(source, R.id.pop_filter, "field 'pop_filter'");
        // pop_filter, ll_spzt and empty_layout are declared as plain View, so no cast is needed.
        target.pop_filter = view;
        view = (View) finder.findRequiredView(source, R.id.ll_spzt, "field 'll_spzt'");
        target.ll_spzt = view;
        view = (View) finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
        target.empty_layout = view;
        // From here on, ids are looked up only to attach listeners. No field holds them, so unbind
        // leaves them untouched.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "method 'tv_submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_submit();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_reset, "method 'tv_reset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_reset();
            }
        });
        // The ll_pop view calls the pop_filter() method, which shares its name with the pop_filter
        // field. The method hides that field's view.
        view = (View) finder.findRequiredView(source, R.id.ll_pop, "method 'pop_filter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pop_filter();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_fqr, "method 'fqr'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fqr();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_xzbm, "method 'xzbm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.xzbm();
            }
        });
    }

    /**
     * Nulls every field that bind assigned. The click listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.recycleView = null;
        target.tv_title = null;
        target.tv_right = null;
        target.et_search = null;
        target.tv_xzbm = null;
        target.tv_fqr = null;
        target.gridView = null;
        target.gv_spzt = null;
        target.pop_filter = null;
        target.ll_spzt = null;
        target.empty_layout = null;
    }
}
