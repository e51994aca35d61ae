/*
 * Updates check states in the activity's list when an item is checked, then redraws the whole
 * list; checkType decides between single and multiple choice.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.adapter.SealTypeAdapter;

/**
 * 选择列表点击监听器：单选时只选中当前项，多选时切换当前项
 */
class ChooseItemClickListener implements SealTypeAdapter.OnSealTypeCheckedListener {
    private final ChooseActivity activity;

    ChooseItemClickListener(ChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChecked(int position) {
        // checkType 0 is single choice: the loop clears every other item, so tapping item 2 leaves
        // only item 2 checked, even if it was already checked.
        if (activity.checkType == 0) {
            for (int i = 0; i < activity.checkList.size(); i++) {
                activity.checkList.get(i).isCheck = (i == position);
            }
        } else if (activity.checkType == 1) {
            // checkType 1 flips only this item; any other checkType changes nothing but still
            // refreshes the adapter.
            activity.checkList.get(position).isCheck = !activity.checkList.get(position).isCheck;
        }
        activity.adapter.notifyDataSetChanged();
    }
}
