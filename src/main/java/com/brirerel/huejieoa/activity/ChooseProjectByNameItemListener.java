/*
 * Returns the tapped project to the caller: the Notice at the clicked position goes back as the
 * Serializable extra "result" with RESULT_OK, and then the activity finishes.
 */
package com.brirerel.huejieoa.activity;

import android.app.Activity;
import android.content.Intent;

import com.brirerel.huejieoa.adapter.NoticeAdapter2;

import java.io.Serializable;

class ChooseProjectByNameItemListener implements NoticeAdapter2.OnNoticeClickListener {
  final ChooseProjectByNameActivity activity;

  ChooseProjectByNameItemListener(ChooseProjectByNameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNoticeClick(int position) {
    activity.setResult(Activity.RESULT_OK, new Intent().putExtra("result", (Serializable) activity.notices.get(position)));
    activity.finish();
  }
}
