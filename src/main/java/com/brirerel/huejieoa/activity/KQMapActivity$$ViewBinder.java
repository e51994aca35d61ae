/*
 * Binds KQMapActivity's title and map view, and wires debounced clicks on iv_back and tv_location
 * to back() and location(); unbind clears only the two fields.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brirerel.huejieoa.R;

public class KQMapActivity$$ViewBinder<T extends KQMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The field is mMapView while the layout id is mapView; the description string names the field
    // for ButterKnife's error message.
    view = finder.findRequiredView(source, R.id.mapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_location, "method 'location'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.location();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.mMapView = null;
  }
}
