/*
 * Wires MessageFragment's layout to its fields and handlers through ButterKnife's ViewBinder
 * contract. bind looks up each required view by id in source, casts it to the field's type, stores
 * it on the target, and then attaches click listeners. unbind later clears the same ten fields.
 * bind must run before the target reads any of those fields.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;
import com.brirerel.library.view.AllShowListView;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the ll_gonggao view, which is looked up once and then used to fill the field and
        // to carry both of its listeners.
        View view;
        // findRequiredView fails with the description text when the id is missing from the layout,
        // and castView fails when the view is not the declared type. Either way, a mismatched
        // layout shows up at bind time rather than as a null later on.
        target.tv_db_total = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_db_total, "field 'tv_db_total'"), R.id.tv_db_total, "field 'tv_db_total'");
        target.tv_gzxj_week = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gzxj_week, "field 'tv_gzxj_week'"), R.id.tv_gzxj_week, "field 'tv_gzxj_week'");
        target.tv_gzxj_count = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gzxj_count, "field 'tv_gzxj_count'"), R.id.tv_gzxj_count, "field 'tv_gzxj_count'");
        target.tv_yb_total = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yb_total, "field 'tv_yb_total'"), R.id.tv_yb_total, "field 'tv_yb_total'");
        target.tv_notice_count = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_notice_count, "field 'tv_notice_count'"), R.id.tv_notice_count, "field 'tv_notice_count'");
        target.lv_approve = (AllShowListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_approve, "field 'lv_approve'"), R.id.lv_approve, "field 'lv_approve'");
        target.lv_db = (AllShowListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_db, "field 'lv_db'"), R.id.lv_db, "field 'lv_db'");
        target.lv_yb = (AllShowListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_yb, "field 'lv_yb'"), R.id.lv_yb, "field 'lv_yb'");
        target.srcollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.srcollView, "field 'srcollView'"), R.id.srcollView, "field 'srcollView'");
        // This single lookup serves the field and both listeners, so the description names all
        // three uses for the error message.
        view = (View) finder.findRequiredView(source, R.id.ll_gonggao, "field 'll_gonggao', method 'gonggao', and method 'gonggaoOnLongClick'");
        target.ll_gonggao = (LinearLayout) finder.castView(view, R.id.ll_gonggao, "field 'll_gonggao'");
        view.setOnClickListener(new GonggaoClickListener(this, target));
        view.setOnLongClickListener(new GonggaoLongClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.tv_search, "method 'search'")).setOnClickListener(new SearchClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.ll_gzxj, "method 'gzxj'")).setOnClickListener(new GzxjClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.ll_daiban, "method 'daiban'")).setOnClickListener(new MessageTodoClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.ll_yiban, "method 'yiban'")).setOnClickListener(new MessageDoneClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here. Listeners set in bind stay on their views, and the
        // views that were looked up only for listeners have no field to clear.
        target.tv_db_total = null;
        target.tv_gzxj_week = null;
        target.tv_gzxj_count = null;
        target.tv_yb_total = null;
        target.tv_notice_count = null;
        target.lv_approve = null;
        target.lv_db = null;
        target.lv_yb = null;
        target.srcollView = null;
        target.ll_gonggao = null;
    }
}
