/*
 * Connects PassportApplyFragment's @Bind fields to views in a layout source and disconnects them
 * again. bind looks up each id with findRequiredView, which demands that the view exist, and
 * castView then assigns it to the field named in the description string. unbind nulls the same
 * nine fields so the fragment keeps no view references after its view is destroyed.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class PassportApplyFragment$$ViewBinder<T extends PassportApplyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a scratch holder for each lookup before its cast.
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'");
    target.tvDepartment = finder.castView(view, R.id.tv_department, "field 'tvDepartment'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.tv_pos, "field 'tvPos'");
    target.tvPos = finder.castView(view, R.id.tv_pos, "field 'tvPos'");
    view = finder.findRequiredView(source, R.id.tv_academic, "field 'tvAcademic'");
    target.tvAcademic = finder.castView(view, R.id.tv_academic, "field 'tvAcademic'");
    view = finder.findRequiredView(source, R.id.tv_post_category, "field 'tvPostCategory'");
    target.tvPostCategory = finder.castView(view, R.id.tv_post_category, "field 'tvPostCategory'");
    view = finder.findRequiredView(source, R.id.tv_shuoming, "field 'tvShuoming'");
    target.tvShuoming = finder.castView(view, R.id.tv_shuoming, "field 'tvShuoming'");
    // The only binding that is not an EditText; castView's generic return adapts to LinearLayout.
    view = finder.findRequiredView(source, R.id.ll_department, "field 'llDepartment'");
    target.llDepartment = finder.castView(view, R.id.ll_department, "field 'llDepartment'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, in the same order, so no stale view references remain after
    // unbinding.
    target.tvName = null;
    target.tvDepartment = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvPos = null;
    target.tvAcademic = null;
    target.tvPostCategory = null;
    target.tvShuoming = null;
    target.llDepartment = null;
  }
}
