/*
 * Keeps one seal type checked: records the tapped position and clears every other CheckBean.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.adapter.SealTypeAdapter;
import com.brirerel.huejieoa.bean.CheckBean;

class PinDaoChooseSelectListener implements SealTypeAdapter.OnSealTypeCheckedListener {
    final PinDaoChooseActivity activity;

    PinDaoChooseSelectListener(PinDaoChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChecked(int position) {
        this.activity.selectedIndex = position;

        // Example: with four beans and position 2, only index 2 ends up true; a position outside
        // the list clears all of them.
        for(int i = 0; i < this.activity.checkBeans.size(); ++i) {
            ((CheckBean)this.activity.checkBeans.get(i)).isCheck = position == i;
        }

        // Every row is redrawn because two rows may have changed state.
        this.activity.checkAdapter.notifyDataSetChanged();
    }
}
