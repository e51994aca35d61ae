/*
 * Handles taps in the travel-number list: a tap on a travel-number row returns that row's
 * TravelNoBean to the caller and closes the chooser, while long presses do nothing.
 */
package com.brirerel.huejieoa.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.common.util.AppUtils2;

import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.bean.DataModel;
import com.brirerel.huejieoa.bean.TravelNoBean;

class ChooseTravelNoItemListener implements ItemClickListener {
    final ChooseTravelNoActivity activity;

    ChooseTravelNoItemListener(ChooseTravelNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // When isFastClick reports true the tap is ignored entirely.
        if (!AppUtils2.isFastClick()) {
            DataModel model = (DataModel) this.activity.adapter.getData().get(position);
            // Rows of any other DataModel type are ignored, so the chooser stays open.
            if (model.type == DataModel.TYPE_TRAVEL_NO_ITEM) {
                TravelNoBean travelNo = (TravelNoBean) model.object;
                Intent intent = (new Intent()).putExtra("result", travelNo);
                // setResult runs before finish, so the caller's onActivityResult gets RESULT_OK
                // with the bean under the "result" extra.
                this.activity.setResult(Activity.RESULT_OK, intent);
                this.activity.finish();
            }

        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
