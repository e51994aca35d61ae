/*
 * Connects the news approval form's layout to NewsApprovalFragment. bind finds seven required
 * views in source by id and stores them in the target's fields: six editable text fields and the
 * department row. unbind sets the same seven fields back to null. No listeners are attached, so
 * unbind fully undoes what bind sets.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class NewsApprovalFragment$$ViewBinder<T extends NewsApprovalFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
        target.tvAuthor = finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
        view = finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'");
        target.tvDepartment = finder.castView(view, R.id.tv_department, "field 'tvDepartment'");
        view = finder.findRequiredView(source, R.id.tv_info_name, "field 'tvInfoName'");
        target.tvInfoName = finder.castView(view, R.id.tv_info_name, "field 'tvInfoName'");
        view = finder.findRequiredView(source, R.id.tv_send_to, "field 'tvSendTo'");
        target.tvSendTo = finder.castView(view, R.id.tv_send_to, "field 'tvSendTo'");
        view = finder.findRequiredView(source, R.id.tv_platform, "field 'tvPlatform'");
        target.tvPlatform = finder.castView(view, R.id.tv_platform, "field 'tvPlatform'");
        view = finder.findRequiredView(source, R.id.tv_beizhu, "field 'tvBeizhu'");
        target.tvBeizhu = finder.castView(view, R.id.tv_beizhu, "field 'tvBeizhu'");
        // The department row is kept in a field so the fragment can change its visibility after
        // binding.
        view = finder.findRequiredView(source, R.id.ll_department, "field 'llDepartment'");
        target.llDepartment = finder.castView(view, R.id.ll_department, "field 'llDepartment'");
    }

    /**
     * This must cover every field that bind sets; a field bound above but not cleared here would
     * keep its view after the layout is destroyed.
     */
    @Override public void unbind(T target) {
        target.tvAuthor = null;
        target.tvDepartment = null;
        target.tvInfoName = null;
        target.tvSendTo = null;
        target.tvPlatform = null;
        target.tvBeizhu = null;
        target.llDepartment = null;
    }
}
