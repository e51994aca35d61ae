/*
 * Connects LockActivity to its layout. bind looks up lockView, tv_title and tv_tip by id, casts
 * each to its field type and stores it on the target, then attaches a LockBackClickListener to
 * iv_back. unbind clears the three fields again.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;
import com.leo.gesturelibray.view.CustomLockView;

public class LockActivity$$ViewBinder<T extends com.brirerel.huejieoa.activity.LockActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.lockView, "field 'lockView'");
      target.lockView = (CustomLockView) finder.castView(view, R.id.lockView, "field 'lockView'");
      view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
      target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
      target.tv_tip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tip, ""), R.id.tv_tip, "");
      // iv_back is not kept in a field. It is looked up only to attach the click listener, which
      // receives both this binder and the target.
      view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
      view.setOnClickListener(new LockBackClickListener(this,target));
    }

    @Override public void unbind(T target) {
      // Only the field references are cleared here; the listener on iv_back stays on that view.
      target.lockView = null;
      target.tv_title = null;
      target.tv_tip = null;
    }
}
