/*
 * Holder for one selectable travel-number row. It fills the number, department, amount and type
 * from a TravelNoBean and shows a radio image for the selected state. Root clicks go to the item
 * listener, which can change the selection.
 */
package com.brirerel.huejieoa.activity.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.bean.DataModel;
import com.brirerel.huejieoa.bean.TravelNoBean;

public class TravelNoHolder extends BaseHolder {


    private final Context context;
    //绑定控件
    private final TextView tvTravelNo;
    private final TextView tvTravelDept;
    private final TextView tvMoney;
    private final ImageView ivChoose;
    private final TextView tvTravelType;


    public TravelNoHolder(Context context, View view, ItemClickListener listener) {
        super(view, listener);
        this.context = context;
        view.setOnClickListener(this);
        tvTravelNo = view.findViewById(R.id.tv_travel_no);
        tvMoney = view.findViewById(R.id.tv_money);
        tvTravelDept = view.findViewById(R.id.tv_travel_dept);
        ivChoose = view.findViewById(R.id.iv_choose);
        tvTravelType = view.findViewById(R.id.tv_travel_type);
    }

    @Override
    public void bindItem(final DataModel model, int position) {
        // model.object must be a TravelNoBean or null; null returns early and keeps the old views.
        TravelNoBean object = (TravelNoBean) model.object;
        if (object == null) return;
        // Only TYPE_DAILY_NO_ITEM rows are filled; other types leave the views as they were.
        switch (model.type) {
            case DataModel.TYPE_DAILY_NO_ITEM: {
                // Each empty field is set to an empty string rather than skipped, so a recycled
                // row never shows the previous item's text.
                if (!TextUtils.isEmpty(object.getId()))
                    tvTravelNo.setText(object.getId());
                else tvTravelNo.setText("");

                if (!TextUtils.isEmpty(object.getSfdName()))
                    tvTravelDept.setText(object.getSfdName());
                else tvTravelDept.setText("");

                // The yuan sign is appended to the raw value, e.g. a plan sum of 1200.50 shows as
                // 1200.50元; an empty value shows nothing, not a bare 元.
                if (!TextUtils.isEmpty(object.getPlanSumPay()))
                    tvMoney.setText(object.getPlanSumPay() + "元");
                else tvMoney.setText("");

                if (!TextUtils.isEmpty(object.getType()))
                    tvTravelType.setText(object.getType());
                else tvTravelType.setText("");

                // Set on every bind from isSelected, so a selected item shows radio_button_on and
                // all others show radio_button_off, even in recycled rows.
                ivChoose.setImageResource(object.isSelected() ? R.mipmap.radio_button_on : R.mipmap.radio_button_off);
            }
            break;
        }
    }

}
