package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.adapter.ChooseFilterAdapter;

/**
 * Single select in the workflow grid: records the chosen index and marks only that item.
 */
class AutoDeltChooseItemListener implements ChooseFilterAdapter.OnItemClickListener {
    final AutoDeltActivity activity;

    AutoDeltChooseItemListener(AutoDeltActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.selectedMwfIndex = position;
        for (int i = 0; i < activity.mwfItems.size(); i++) {
            activity.mwfItems.get(i).isSelect = (position == i);
        }
        activity.mwfAdapter.notifyDataSetChanged();
    }
}
