/*
 * Binds the ten view fields of CommentPayListFragment from its inflated layout and clears them
 * again. bind looks up each view by id, casts it into the matching field, and gives the add-payee
 * and department views their click listeners. unbind nulls every field that bind set.
 * ButterKnife.bind in the fragment's onCreateView runs bind, and ButterKnife.unbind in
 * onDestroyView runs unbind, so the fields can only be used between those two calls.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class CommentPayListFragment$$ViewBinder<T extends com.brirerel.huejieoa.fragment.CommentPayListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field in that failure, so a layout edit that removes an id breaks binding at once
    // rather than leaving a null field.
    view = (View) finder.findRequiredView(source, R.id.rv_skdw, "field 'rvSkdw'");
    target.rvSkdw = finder.castView(view, R.id.rv_skdw, "field 'rvSkdw'");

    // The description mentions both the field and the click method because this one view serves as
    // both.
    view = (View) finder.findRequiredView(source, R.id.tv_add_skdw, "field 'tvAddSkdw' and method 'onViewClicked'");
    target.tvAddSkdw = finder.castView(view, R.id.tv_add_skdw, "field 'tvAddSkdw'");
    // The listener gets this binder and the target, so each click reaches the same fragment
    // instance that owns the field.
    view.setOnClickListener(new CommentPayClickListener(this, target));

    view = (View) finder.findRequiredView(source, R.id.tv_sqr, "field 'tvSqr'");
    target.tvSqr = finder.castView(view, R.id.tv_sqr, "field 'tvSqr'");

    view = (View) finder.findRequiredView(source, R.id.tv_sqrq, "field 'tvSqrq'");
    target.tvSqrq = finder.castView(view, R.id.tv_sqrq, "field 'tvSqrq'");

    view = (View) finder.findRequiredView(source, R.id.tv_szbm, "field 'tvSzbm' and method 'onViewClicked'");
    target.tvSzbm = finder.castView(view, R.id.tv_szbm, "field 'tvSzbm'");
    // The department view gets its own listener class, separate from the one used for the
    // add-payee view.
    view.setOnClickListener(new CommentPayClickListenerAlt(this, target));

    view = (View) finder.findRequiredView(source, R.id.et_sqje, "field 'etSqje'");
    target.etSqje = finder.castView(view, R.id.et_sqje, "field 'etSqje'");

    view = (View) finder.findRequiredView(source, R.id.et_zy, "field 'etZy'");
    target.etZy = finder.castView(view, R.id.et_zy, "field 'etZy'");

    view = (View) finder.findRequiredView(source, R.id.et_fksy, "field 'etFksy'");
    target.etFksy = finder.castView(view, R.id.et_fksy, "field 'etFksy'");

    view = (View) finder.findRequiredView(source, R.id.et_hkfy, "field 'etHkfy'");
    target.etHkfy = finder.castView(view, R.id.et_hkfy, "field 'etHkfy'");

    view = (View) finder.findRequiredView(source, R.id.et_tssm, "field 'etTssm'");
    target.etTssm = finder.castView(view, R.id.et_tssm, "field 'etTssm'");
  }

  @Override
  public void unbind(T target) {
    // Nulling all ten fields keeps the fragment from holding views of a layout that onDestroyView
    // has already torn down.
    target.rvSkdw = null;
    target.tvAddSkdw = null;
    target.tvSqr = null;
    target.tvSqrq = null;
    target.tvSzbm = null;
    target.etSqje = null;
    target.etZy = null;
    target.etFksy = null;
    target.etHkfy = null;
    target.etTssm = null;
  }
}
