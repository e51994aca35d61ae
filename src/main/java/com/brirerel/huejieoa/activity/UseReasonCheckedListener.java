package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.adapter.SealTypeAdapter;

/**
 * Several reasons may be ticked: a tap flips only the tapped row, then the list is redrawn.
 */
class UseReasonCheckedListener implements SealTypeAdapter.OnSealTypeCheckedListener {
    final UseReasonActivity activity;

    UseReasonCheckedListener(UseReasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChecked(int position) {
        activity.reasons.get(position).isCheck = !activity.reasons.get(position).isCheck;
        activity.adapter.notifyDataSetChanged();
    }
}
