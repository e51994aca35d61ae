/*
 * Handles taps on rows of ChooseDailyNoActivity's list: it reads the tapped row from the
 * activity's adapter by position, toggles the row's selection and redraws only that row. Long
 * presses do nothing.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import app.common.util.AppUtils2;

import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.bean.DataModel;
import com.brirerel.huejieoa.bean.TravelNoBean;

class ChooseDailyItemClickListener implements ItemClickListener {
    final ChooseDailyNoActivity activity;

    ChooseDailyItemClickListener(ChooseDailyNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Taps that AppUtils2.isFastClick reports are ignored.
        if (!AppUtils2.isFastClick()) {
            // Every adapter item is cast to DataModel, and position indexes getData() directly.
            DataModel model = (DataModel) this.activity.adapter.getData().get(position);
            // Only type-110 rows carry a TravelNoBean; a tap flips its selection, which
            // onTvRightViewClicked collects.
            if (model.type == DataModel.TYPE_DAILY_NO_ITEM) {
                TravelNoBean travelNo = (TravelNoBean) model.object;
                travelNo.setSelected(!travelNo.isSelected());
                // Only this row is rebound, not the whole list.
                this.activity.adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
