/*
 * Receives value-change events and, only for type code 101, hands the QWarmCheckMoney payload to
 * the fragment's updateCheckMoney.
 */
package com.brirerel.huejieoa.fragment;

import com.brirerel.huejieoa.activity.callback.ValueListener;
import com.brirerel.huejieoa.bean.QWarmCheckMoney;

class ExpenseMoneyCheckListener implements ValueListener {
	final ExpenseReimbursementFragment fragment;

	ExpenseMoneyCheckListener(ExpenseReimbursementFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onValueChanged(int type, Object object) {
		if (type == 101) {
			// The cast throws ClassCastException if a 101 event carries any other object type.
			QWarmCheckMoney bean = (QWarmCheckMoney) object;
			fragment.updateCheckMoney(bean);
		}
	}
}
