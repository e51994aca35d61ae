/*
 * Reports a view id with a position; TravelExpenseViewHolder uses it for deletes.
 */
package com.brirerel.huejieoa.activity.callback;

/**
 * 返回Position
 */
public interface PositionListener {

    void onPositionChanged(int id, int pos);
}
