/*
 * Handles a tap in ApproveActivity's status filter list by storing the tapped item's extra value
 * as the activity's deptId. It then marks only that item as selected and asks the status adapter
 * to redraw.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.adapter.ChooseFilterAdapter;
import com.brirerel.huejieoa.bean.ChooseItem;

class ApproveItemClickListener implements ChooseFilterAdapter.OnItemClickListener {
    final ApproveActivity activity;

    ApproveItemClickListener(ApproveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.deptId = ((ChooseItem) activity.statusItems.get(position)).extra;
        // Clears every other item so exactly one stays selected. For example, tapping index 2 in a
        // list of 4 leaves only index 2 true.
        for (int i = 0; i < activity.statusItems.size(); i++) {
            boolean selected;
            ChooseItem item = (ChooseItem) activity.statusItems.get(i);
            if (position == i) {
                selected = true;
            } else {
                selected = false;
            }
            item.isSelect = selected;
        }
        activity.statusAdapter.notifyDataSetChanged();
    }
}
