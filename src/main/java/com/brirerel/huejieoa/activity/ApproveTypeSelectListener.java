/*
 * Makes the tapped approval type the only selected one: it stores the index on the activity, sets
 * isSelect true for that item and false for every other item, then redraws the list.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.adapter.ChooseFilterAdapter;

/**
 * 审批选择监听
 */
class ApproveTypeSelectListener implements ChooseFilterAdapter.OnItemClickListener {
    private final ApproveActivity activity;

    ApproveTypeSelectListener(ApproveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.selectedTypeIndex = position;
        for (int i = 0; i < activity.typeItems.size(); i++) {
            activity.typeItems.get(i).isSelect = (position == i);
        }
        // The whole list is refreshed because the item selected before this tap also changed
        // state.
        activity.typeAdapter.notifyDataSetChanged();
    }
}
