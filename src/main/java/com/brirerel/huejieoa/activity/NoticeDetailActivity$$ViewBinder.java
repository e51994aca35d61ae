/*
 * Binds the notice detail layout to its activity. bind looks up each required view by id, casts it
 * into the matching field, and wires the back icon to back() through a debounced listener; unbind
 * sets those fields back to null. bind must run before any bound field is read, and every field is
 * null again after unbind.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brirerel.huejieoa.R;

public class NoticeDetailActivity$$ViewBinder<T extends com.brirerel.huejieoa.activity.NoticeDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if source has no view with this id, and the quoted description
        // names the field in the error.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        // castView casts to the field's declared type; a view of any other class fails here, and
        // the error names the field.
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_notice_title, "field 'tv_notice_title'");
        target.tv_notice_title = finder.castView(view, R.id.tv_notice_title, "field 'tv_notice_title'");
        view = finder.findRequiredView(source, R.id.tv_zgr, "field 'tv_zgr'");
        target.tv_zgr = finder.castView(view, R.id.tv_zgr, "field 'tv_zgr'");
        view = finder.findRequiredView(source, R.id.tv_fbbm, "field 'tv_fbbm'");
        target.tv_fbbm = finder.castView(view, R.id.tv_fbbm, "field 'tv_fbbm'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
        view = finder.findRequiredView(source, R.id.wv_content, "field 'wv_content'");
        target.wv_content = finder.castView(view, R.id.wv_content, "field 'wv_content'");
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'");
        target.iv_pic = finder.castView(view, R.id.iv_pic, "field 'iv_pic'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        // The back icon has no field, so only its click listener is set, and unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared here; the click listener stays attached to the back icon view.
        target.tv_title = null;
        target.tv_notice_title = null;
        target.tv_zgr = null;
        target.tv_fbbm = null;
        target.tv_date = null;
        target.wv_content = null;
        target.iv_pic = null;
        target.listView = null;
    }
}
