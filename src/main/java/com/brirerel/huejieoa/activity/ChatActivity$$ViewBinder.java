/*
 * Looks up ChatActivity's input field, title, message list and refresh layout in source and stores
 * them on the target. It then attaches click listeners, each built from this binder and the
 * target, to the back and send views. bind has to run before the activity reads those fields, and
 * unbind clears only the four fields.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_input, "field 'et_input'");
    target.et_input = finder.castView(view, R.id.et_input, "field 'et_input'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The view comes from R.id.recyclerView but lands in the field recycleView; the quoted text
    // only labels the failure when the view is absent.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recyclerView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // The back and send views are fetched just to hang listeners on, and no field keeps them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new ChatBackListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_send, "method 'send'");
    view.setOnClickListener(new ChatSendClickListener(this, target));
  }

  /**
   * Only the field references are dropped; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.et_input = null;
    target.tv_title = null;
    target.recycleView = null;
    target.refreshLayout = null;
  }
}
