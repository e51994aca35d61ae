/*
 * Restarts the project search on every edit: the current results are cleared, the trimmed text
 * becomes keyword, the clear icon is toggled, and the first page is reloaded.
 */
package com.brirerel.huejieoa.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class ChooseProjectSearchWatcher implements TextWatcher {
  final ChooseProjectActivity activity;

  ChooseProjectSearchWatcher(ChooseProjectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int before, int after) {

  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable editable) {
    activity.projects.clear();
    // Trimming makes whitespace-only input count as empty. For example, "  " hides mIvClear and
    // reloads with an empty keyword.
    activity.keyword = editable.toString().trim();
    if (!TextUtils.isEmpty(activity.keyword)) {
      activity.mIvClear.setVisibility(View.VISIBLE);
    } else {
      activity.mIvClear.setVisibility(View.GONE);
    }
    activity.reloadFirstPage();
  }
}
