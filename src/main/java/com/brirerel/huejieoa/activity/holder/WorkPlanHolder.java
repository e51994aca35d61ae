/*
 * Holder for one swipeable work-plan row. It shows the row's 1-based index, a week heading with
 * the week number styled, and the date range. Swiping pulls out a delete button whose taps go
 * through WorkPlanDeleteListener to the child listener, while root clicks go to the item listener
 * in BaseHolder.
 */
package com.brirerel.huejieoa.activity.holder;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.activity.callback.PositionListener;
import com.brirerel.huejieoa.bean.DataModel;
import com.brirerel.huejieoa.bean.WorkPlanBean;

public class WorkPlanHolder extends BaseHolder {


    private final Context context;
    //绑定控件
    private final TextView tvIndex;
    private final TextView tvWeek;
    private final LinearLayout llTimeBetween;
    private final TextView tvTimeBetween;
    private final TextView tvDelete;
    private final RelativeLayout rlRoot;
    /**
     * Package-private so WorkPlanDeleteListener can close it before reporting a delete.
     */
    final SwipeLayout swipeLayout;
    /**
     * May be null, in which case delete taps only close the swipe.
     */
    PositionListener childListener;


    public WorkPlanHolder(Context context, View view, ItemClickListener listener, PositionListener childListener) {
        super(view, listener);
        this.context = context;
        this.childListener = childListener;
        view.setOnClickListener(this);
        tvIndex = (TextView) view.findViewById(R.id.tv_index);
        tvWeek = (TextView) view.findViewById(R.id.tv_week);
        llTimeBetween = (LinearLayout) view.findViewById(R.id.ll_time_between);
        tvTimeBetween = (TextView) view.findViewById(R.id.tv_time_between);
        swipeLayout = (SwipeLayout) view.findViewById(R.id.swipeLayout);
        tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        rlRoot = (RelativeLayout) view.findViewById(R.id.rl_root);
    }

    @Override
    public void bindItem(final DataModel model, int position) {
        WorkPlanBean object = (WorkPlanBean) model.object;
        if (object == null) return;
        switch (model.type) {
            // Only work-plan rows are filled; the index is the adapter position plus one, e.g.
            // position 0 shows 1.
            case DataModel.TYPE_WORK_PLAN_ITEM: {
                //下标
                tvIndex.setText(String.valueOf(getAdapterPosition() + 1));
                //第几周
                com.binaryfork.spanny.Spanny titleBuilder = new com.binaryfork.spanny.Spanny("第 ");
                // Only the week number gets the platform TextAppearance span; for week 3 the
                // heading reads 第 3 周工作安排.
                titleBuilder.append(String.valueOf(object.getWeek()), new TextAppearanceSpan(context, android.R.style.TextAppearance));
                titleBuilder.append(" 周工作安排");
                // The range below needs both dates; if either is empty the text is cleared rather
                // than half filled.
                tvWeek.setText(titleBuilder);
                //时间段
                if (!TextUtils.isEmpty(object.getStartdate())
                        && !TextUtils.isEmpty(object.getEnddate()))
                    tvTimeBetween.setText(String.format(context.getString(R.string.str_tv_time_between), object.getStartdate(), object.getEnddate()));
                else tvTimeBetween.setText("");
                // PullOut slides the hidden delete view in beside the content as the row is
                // swiped.
                swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
                // A new listener each bind reads the position at tap time, so it stays right after
                // rows move.
                tvDelete.setOnClickListener(new WorkPlanDeleteListener(this));
            }
            break;
        }
    }

}
