/*
 * Connects the eight TextViews of a HeTongBianGengFragment layout to the fragment's fields and
 * releases them. bind finds each id under source through the finder, casts it to TextView and
 * assigns it, and unbind nulls the same eight fields. No listeners are attached, so bind only has
 * to run before the fields are read and unbind after their last use.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class HeTongBianGengFragment$$ViewBinder<T extends com.brirerel.huejieoa.fragment.HeTongBianGengFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_bgzl, "field 'tv_bgzl'");
        target.tv_bgzl = finder.castView(view, R.id.tv_bgzl, "field 'tv_bgzl'");
        view = finder.findRequiredView(source, R.id.tv_yhtmc, "field 'tv_yhtmc'");
        target.tv_yhtmc = finder.castView(view, R.id.tv_yhtmc, "field 'tv_yhtmc'");
        view = finder.findRequiredView(source, R.id.tv_bghtmc, "field 'tv_bghtmc'");
        target.tv_bghtmc = finder.castView(view, R.id.tv_bghtmc, "field 'tv_bghtmc'");
        view = finder.findRequiredView(source, R.id.tv_ydfmc, "field 'tv_ydfmc'");
        target.tv_ydfmc = finder.castView(view, R.id.tv_ydfmc, "field 'tv_ydfmc'");
        view = finder.findRequiredView(source, R.id.tv_bgdfmc, "field 'tv_bgdfmc'");
        target.tv_bgdfmc = finder.castView(view, R.id.tv_bgdfmc, "field 'tv_bgdfmc'");
        view = finder.findRequiredView(source, R.id.tv_yhtje, "field 'tv_yhtje'");
        target.tv_yhtje = finder.castView(view, R.id.tv_yhtje, "field 'tv_yhtje'");
        view = finder.findRequiredView(source, R.id.tv_bghtje, "field 'tv_bghtje'");
        target.tv_bghtje = finder.castView(view, R.id.tv_bghtje, "field 'tv_bghtje'");
        view = finder.findRequiredView(source, R.id.tv_bgyy, "field 'tv_bgyy'");
        target.tv_bgyy = finder.castView(view, R.id.tv_bgyy, "field 'tv_bgyy'");
    }

    @Override
    public void unbind(T target) {
        target.tv_bgzl = null;
        target.tv_yhtmc = null;
        target.tv_bghtmc = null;
        target.tv_ydfmc = null;
        target.tv_bgdfmc = null;
        target.tv_yhtje = null;
        target.tv_bghtje = null;
        target.tv_bgyy = null;
    }
}
