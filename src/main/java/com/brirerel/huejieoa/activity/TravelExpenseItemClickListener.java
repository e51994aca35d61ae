/*
 * Opens TravelExpenseActivity when a tapped row of the activity's adapter holds a travel expense
 * item. Other row types and long clicks do nothing.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.view.View;

import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.bean.DataModel;
import com.brirerel.huejieoa.bean.TravelExpenseBean;

import app.common.util.AppUtils2;

class TravelExpenseItemClickListener implements ItemClickListener {
    final TravelExpenseListActivity activity;

    TravelExpenseItemClickListener(TravelExpenseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View mView, int mPostion) {
        // Rapid repeat taps are dropped before any row lookup happens.
        if(AppUtils2.isFastClick()) return;

        DataModel dataModel = activity.adapter.getData().get(mPostion);
        if( dataModel.type == DataModel.TYPE_TRAVEL_EXPENSE_ITEM ){
            TravelExpenseBean bean = (TravelExpenseBean) dataModel.object;

            Intent i = new Intent(activity.context, TravelExpenseActivity.class);
            // key_model 2 and list true are passed as fixed values, along with the activity's
            // action and the row's bean, for the opened screen to read.
            i.putExtra("key_model",2).putExtra("list",true)
                    .putExtra("action",activity.action)
                    .putExtra("key_travel_expense_bean",bean);

            activity.context.startActivity(i);
        }
    }

    @Override
    public void onItemLongClick(View mView, int mPostion) {

    }
}
