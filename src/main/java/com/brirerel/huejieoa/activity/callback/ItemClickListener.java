/*
 * Receives taps and long presses on list rows, together with the row position.
 */
package com.brirerel.huejieoa.activity.callback;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View v, int pos);

    void onItemLongClick(View v, int pos);
}
