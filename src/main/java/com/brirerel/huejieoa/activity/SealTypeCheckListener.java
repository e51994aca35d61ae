/*
 * Keeps exactly one seal type checked in SealTypeActivity and records its text.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.adapter.SealTypeAdapter;
import com.brirerel.huejieoa.bean.CheckBean;

class SealTypeCheckListener implements SealTypeAdapter.OnSealTypeCheckedListener {
  final SealTypeActivity activity;

  SealTypeCheckListener(SealTypeActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onItemChecked(int position) {
    // Every item is rewritten, so only the tapped position stays checked. Example: tapping 2 of 4
    // clears 0, 1 and 3.
    for (int i = 0; i < this.activity.typeList.size(); i++) {
      ((CheckBean)this.activity.typeList.get(i)).isCheck = i == position;
    }
    this.activity.selectedType = ((CheckBean)this.activity.typeList.get(position)).text;
    this.activity.adapter.notifyDataSetChanged();
  }
}
