package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.adapter.ChooseFilterAdapter;

/**
 * Single select in the status grid: stores the item's extra as the state filter and marks only
 * that item.
 */
class AutoDeltSelectItemListener implements ChooseFilterAdapter.OnItemClickListener {
    final AutoDeltActivity activity;

    AutoDeltSelectItemListener(AutoDeltActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.stateFilter = activity.statusItems.get(position).extra;
        for (int i = 0; i < activity.statusItems.size(); i++) {
            activity.statusItems.get(i).isSelect = (position == i);
        }
        activity.statusAdapter.notifyDataSetChanged();
    }
}
