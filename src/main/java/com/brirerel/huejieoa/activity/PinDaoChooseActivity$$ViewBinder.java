/*
 * Binds PinDaoChooseActivity's views. Each required view is looked up by id and cast into its
 * target field. The back and confirm controls get debouncing click listeners that call the
 * activity's back() and confirm(). unbind clears the three stored fields.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class PinDaoChooseActivity$$ViewBinder<T extends PinDaoChooseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'confirm'");
        target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
        // The listener goes on the same view just stored in tv_right, so the title bar's right
        // text acts as the confirm button.
        view.setOnClickListener(new PinDaoChooseConfirmClickListener(this, target));
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        // iv_back only gets a listener and is not stored, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
        view.setOnClickListener(new PinDaoChooseBackClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.tv_title = null;
        target.tv_right = null;
        target.listView = null;
    }
}
