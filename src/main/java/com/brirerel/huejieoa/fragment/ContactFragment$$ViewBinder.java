/*
 * Fills ContactFragment's four view fields from its layout and clears them again. bind finds each
 * id with findRequiredView, which fails and names the field when the view is missing, and then
 * casts the view to the field's type. unbind nulls the same four fields. ContactFragment starts
 * bind through ButterKnife.bind in onViewCreated.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;
import com.brirerel.library.view.SideBar;

public class ContactFragment$$ViewBinder<T extends com.brirerel.huejieoa.fragment.ContactFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    view = (View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");

    view = (View) finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");

    view = (View) finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");

    view = (View) finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'");
    target.sidebar = finder.castView(view, R.id.sidebar, "field 'sidebar'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these releases views of a layout that has been destroyed.
    target.recycleView = null;
    target.et_search = null;
    target.dialog = null;
    target.sidebar = null;
  }
}
