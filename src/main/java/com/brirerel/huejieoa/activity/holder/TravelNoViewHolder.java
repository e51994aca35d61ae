/*
 * Row holder that shows a TravelNoBean's id, department, planned amount and type in four text
 * views, which the constructor looks up once. bindItem fills them only for TYPE_TRAVEL_NO_ITEM
 * rows that have a non-null bean. Each empty or null field is written as an empty string, so a
 * recycled row drops the previous bean's text.
 */
package com.brirerel.huejieoa.activity.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.bean.DataModel;
import com.brirerel.huejieoa.bean.TravelNoBean;

public class TravelNoViewHolder extends BaseHolder {

    private final Context context;
    private final TextView travelNoView, travelDeptView, moneyView, travelTypeView;
    private final LinearLayout travelTypeLayout;

    public TravelNoViewHolder(Context context, View itemView, ItemClickListener listener) {
        super(itemView, listener);
        this.context = context;
        itemView.setOnClickListener(this);
        travelNoView = (TextView) itemView.findViewById(R.id.tv_travel_no);
        moneyView = (TextView) itemView.findViewById(R.id.tv_money);
        travelDeptView = (TextView) itemView.findViewById(R.id.tv_travel_dept);
        travelTypeView = (TextView) itemView.findViewById(R.id.tv_travel_type);
        travelTypeLayout = (LinearLayout) itemView.findViewById(R.id.ll_travel_type);
    }

    @Override
    public void bindItem(DataModel dataModel, int pos) {
        // A DataModel whose non-null object is not a TravelNoBean makes this cast throw
        // ClassCastException.
        TravelNoBean object = (TravelNoBean) dataModel.object;
        // With a null bean the views keep the text from an earlier bind.
        if (object != null) {
            switch (dataModel.type) {
                case DataModel.TYPE_TRAVEL_NO_ITEM: {
                    // 事由编号
                    if (!TextUtils.isEmpty(object.getId())) {
                        travelNoView.setText(object.getId());
                    } else {
                        travelNoView.setText("");
                    }

                    // 事由部门
                    if (!TextUtils.isEmpty(object.getSfdName())) {
                        travelDeptView.setText(object.getSfdName());
                    } else {
                        travelDeptView.setText("");
                    }

                    // 事由费用
                    if (!TextUtils.isEmpty(object.getPlanSumPay())) {
                        // The amount stays a string and only gets the 元 suffix appended, so "150"
                        // shows as "150元", with no number formatting.
                        moneyView.setText(object.getPlanSumPay() + "元");
                    } else {
                        moneyView.setText("");
                    }

                    // 事由类型
                    if (!TextUtils.isEmpty(object.getType())) {
                        travelTypeView.setText(object.getType());
                    } else {
                        travelTypeView.setText("");
                    }
                }
                break;
            }
        }
    }
}
