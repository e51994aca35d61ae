/*
 * Connects the expense list's row clicks to the owning ExpenseReimbursementFragment, which is held
 * in a final field for the listener's whole life.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import com.brirerel.huejieoa.activity.callback.ItemClickListener;

/**
 * Passes only the item position to fragment.openPhotoPicker. Long clicks do nothing.
 */
class ExpenseItemClickListener implements ItemClickListener {
	final ExpenseReimbursementFragment fragment;

	ExpenseItemClickListener(ExpenseReimbursementFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(View view, int position) {
		// There is no bounds check here, and the position comes straight from the click callback.
		fragment.openPhotoPicker(position);
	}

	@Override
	public void onItemLongClick(View view, int position) {

	}
}
