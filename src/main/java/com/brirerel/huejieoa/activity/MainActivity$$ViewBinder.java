/*
 * Binds MainActivity's view fields to the layout through ButterKnife: bind looks up each required
 * id in the source, casts it to the field's type and stores it, and unbind nulls the same five
 * fields so the activity stops holding the views.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brirerel.huejieoa.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is absent, so a
    // layout that lacks any of these ids breaks binding at once.
    view = finder.findRequiredView(source, R.id.bottomNavigationView, "field 'bottomNavigationView'");
    target.bottomNavigationView = finder.castView(view, R.id.bottomNavigationView, "field 'bottomNavigationView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    // rl_title is declared as a plain View, so no cast is needed.
    target.rl_title = view;
  }

  @Override public void unbind(T target) {
    target.bottomNavigationView = null;
    target.tv_title = null;
    target.tv_right = null;
    target.iv_back = null;
    target.rl_title = null;
  }
}
