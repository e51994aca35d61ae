/*
 * Click handler for one SealTypeAdapter check-box row that notifies whichever of the adapter's two
 * listeners are set.
 */
package com.brirerel.huejieoa.adapter;

import android.view.View;
import android.widget.CheckedTextView;

class CheckItemClickListener implements View.OnClickListener {

    final SealTypeAdapter adapter;
    final int position;

    CheckItemClickListener(SealTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position-only listener runs first, before the box is toggled, so it cannot read the
        // new state from the view.
        if (adapter.listener != null) {
            adapter.listener.onItemChecked(position);
        }
        if (adapter.itemCheckedListener != null) {
            // The tapped box shows its new state at once; the listener keeps it in the item.
            CheckedTextView checkBox = (CheckedTextView) view;
            checkBox.toggle();
            // The state passed is the state after the toggle. onPosItemChecked then follows with
            // the same position.
            adapter.itemCheckedListener.onItemChecked(position, checkBox.isChecked());
            adapter.itemCheckedListener.onPosItemChecked(position);
        }
    }

}
