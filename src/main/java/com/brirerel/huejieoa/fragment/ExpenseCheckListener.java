/*
 * A tap on a main expense row flips that row's closed flag and redraws the whole list, while taps
 * on other row types and all long presses are ignored.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.bean.DataModel;
import com.brirerel.huejieoa.bean.ExpenseMainBean;

class ExpenseCheckListener implements ItemClickListener {
	final ExpenseReimbursementFragment fragment;
	ExpenseCheckListener(ExpenseReimbursementFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(View view, int position) {
		DataModel model = fragment.infoAdapter.getData().get(position);
		if (model.type == DataModel.TYPE_EXPENSE_MAIN_ITEM) {
			// This assumes a row of this type always carries an ExpenseMainBean, because any other
			// object would fail the cast.
			ExpenseMainBean bean = (ExpenseMainBean) model.object;
			bean.setClosed(!bean.isClosed());
			fragment.infoAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemLongClick(View view, int position) {

	}
}
