/*
 * Binds an over-standard expense row, showing a combined subject-and-name title and an amount
 * taken from an ExpenseOverBean. Rows of other types or with no bean are left as they were.
 */
package com.brirerel.huejieoa.activity.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.bean.DataModel;
import com.brirerel.huejieoa.bean.ExpenseOverBean;

public class ExpenseOverHolder extends BaseHolder {
    private final Context context;
    private final TextView titleView;
    private final TextView moneyView;

    public ExpenseOverHolder(Context context, View itemView, ItemClickListener listener) {
        super(itemView, listener);
        this.context = context;
        itemView.setOnClickListener(this);
        titleView=(TextView)itemView.findViewById(R.id.tv_title);

        moneyView=(TextView)itemView.findViewById(R.id.tv_money);
    }

    @Override
    public void bindItem(DataModel item, int position) {
        ExpenseOverBean bean=(ExpenseOverBean)item.object;
        // The cast runs before the type check, so item.object must be an ExpenseOverBean or null.
        if (bean==null||item.type!= DataModel.TYPE_EXPENSE_OVER_ITEM){
            return;
        }

        // The title appears only when both parts are non-empty, as "subject（name）" with full-width
        // parentheses. If either part is missing, the title is blanked.
        if (!TextUtils.isEmpty(bean.getFBL_Subject())&&!TextUtils.isEmpty(bean.getSFD_Name())){
            titleView.setText(bean.getFBL_Subject()+"（"+bean.getSFD_Name()+"）");
        }else {
            titleView.setText("");
        }

        // The unit suffix is added only to a non-empty amount.
        if (!TextUtils.isEmpty(bean.getMoney())){
            moneyView.setText(bean.getMoney()+"元");
        }else {
            moneyView.setText("");
        }

    }
}
