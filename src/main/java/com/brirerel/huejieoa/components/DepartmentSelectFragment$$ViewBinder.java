/*
 * Looks up the department label and the tappable department row in the inflated layout and stores
 * them in the fragment's fields on bind, then nulls both on unbind so the fragment holds no view
 * references once its view is gone.
 */
package com.brirerel.huejieoa.components;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brirerel.huejieoa.R;

public class DepartmentSelectFragment$$ViewBinder<T extends DepartmentSelectFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Butter Knife's findRequiredView fails with the quoted field description if the id is absent
    // from the source.
    view = finder.findRequiredView(source, R.id.tv_department, "field 'tv_department'");
    target.tv_department = finder.castView(view, R.id.tv_department, "field 'tv_department'");
    view = finder.findRequiredView(source, R.id.ll_department, "field 'llDepartment'");
    target.llDepartment = finder.castView(view, R.id.ll_department, "field 'llDepartment'");
  }

  @Override public void unbind(T target) {
    target.tv_department = null;
    target.llDepartment = null;
  }
}
