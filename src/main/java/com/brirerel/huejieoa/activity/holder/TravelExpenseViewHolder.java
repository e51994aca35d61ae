/*
 * Row holder for a TravelExpenseBean inside a swipe layout, showing its 1-based row number, start
 * date and department name. bindItem acts only for TYPE_TRAVEL_EXPENSE_ITEM rows with a non-null
 * bean. It refreshes the three texts, enables pull-out swiping and attaches a fresh delete
 * listener on every bind. swipeLayout and deleteListener are package-private so that
 * SwipeDeleteClickListener can reach them.
 */
package com.brirerel.huejieoa.activity.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.daimajia.swipe.SwipeLayout;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.activity.callback.PositionListener;
import com.brirerel.huejieoa.bean.DataModel;
import com.brirerel.huejieoa.bean.TravelExpenseBean;

/**
 * A swipe-to-delete row for TravelExpenseBean. Taps on the delete view go to deleteListener with the
 * view id and the adapter position.
 */
public class TravelExpenseViewHolder extends BaseHolder {

    private final Context context;
    private final TextView indexView, timeView, deptView;
    private final TextView deleteView;
    final SwipeLayout swipeLayout;

    PositionListener deleteListener;
    private final RelativeLayout rootLayout;

    public TravelExpenseViewHolder(Context context, View itemView, ItemClickListener listener,
                                   PositionListener deleteListener) {
        super(itemView, listener);
        this.context = context;
        this.deleteListener = deleteListener;
        itemView.setOnClickListener(this);
        indexView = (TextView) itemView.findViewById(R.id.tv_index);
        timeView = (TextView) itemView.findViewById(R.id.tv_time);
        deptView = (TextView) itemView.findViewById(R.id.tv_dept);
        swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipeLayout);
        deleteView = (TextView) itemView.findViewById(R.id.tv_delete);
        rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_root);
    }

    @Override
    public void bindItem(DataModel dataModel, int pos) {
        TravelExpenseBean object = (TravelExpenseBean) dataModel.object;
        if (object != null) {
            switch (dataModel.type) {
                case DataModel.TYPE_TRAVEL_EXPENSE_ITEM: {
                    // The label is the adapter position plus one, so the row at position 2 shows
                    // "3"; the pos argument is not used.
                    indexView.setText(String.valueOf(getAdapterPosition() + 1));

                    if (!TextUtils.isEmpty(object.getStart())) {
                        // The start string is parsed with the full date-time pattern and written
                        // back with the date pattern alone, so its hours, minutes and seconds are
                        // dropped.
                        String date = TimeUtils.millis2String(
                                TimeUtils.string2Millis(object.getStart(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd");
                        timeView.setText(date);
                    } else {
                        timeView.setText("");
                    }
                    if (!TextUtils.isEmpty(object.getSfdName())) {
                        deptView.setText(object.getSfdName());
                    } else {
                        deptView.setText("");
                    }

                    // PullOut slides the delete view in beside the row as it moves, instead of
                    // uncovering it underneath.
                    swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
                    swipeLayout.setSwipeEnabled(true);
                    // The listener reads the adapter position at click time, not at bind time, so
                    // a recycled or shifted row reports its current position.
                    deleteView.setOnClickListener(new SwipeDeleteClickListener(this));
                }
                break;
            }
        }
    }
}
