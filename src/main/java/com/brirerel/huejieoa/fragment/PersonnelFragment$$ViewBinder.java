/*
 * Connects PersonnelFragment's recycler, search view, side bar and dialog text view to the layout
 * by id and clears them on unbind; each lookup demands that the view exist.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;
import com.brirerel.library.view.SideBar;

public class PersonnelFragment$$ViewBinder<T extends PersonnelFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.view_search, "field 'view_search'");
    // view_search is a plain View, so it is assigned without a cast.
    target.view_search = view;
    view = finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'");
    target.sidebar = finder.castView(view, R.id.sidebar, "field 'sidebar'");
    // dialog is the TextView the fragment later links to the side bar.
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same four fields that bind set.
    target.recycleView = null;
    target.view_search = null;
    target.sidebar = null;
    target.dialog = null;
  }
}
