/*
 * Returns the tapped project from ChooseProjectActivity's list to the caller and closes the
 * screen. Long presses do nothing.
 */
package com.brirerel.huejieoa.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.common.util.AppUtils2;

import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.bean.DataModel;
import com.brirerel.huejieoa.bean.ProjectBean;

class ChooseProjectItemListener implements ItemClickListener {
  final ChooseProjectActivity activity;

  ChooseProjectItemListener(ChooseProjectActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(View view, int position) {
    // Taps that AppUtils2.isFastClick flags are ignored, so a quick double tap cannot set the
    // result twice.
    if (AppUtils2.isFastClick())
      return;
    DataModel model = (DataModel)this.activity.adapter.getData().get(position);
    // Only project rows carry a ProjectBean; other row types are ignored.
    if (model.type == DataModel.TYPE_PROJECT_ITEM) {
      ProjectBean project = (ProjectBean)model.object;
      // The project is sent back under the "result" extra with RESULT_OK.
      Intent intent = (new Intent()).putExtra("result", project);
      this.activity.setResult(Activity.RESULT_OK, intent);
      this.activity.finish();
    }
  }
  
  @Override
  public void onItemLongClick(View view, int position) {}
}
