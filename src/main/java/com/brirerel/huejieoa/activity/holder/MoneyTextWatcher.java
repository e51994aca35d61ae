package com.brirerel.huejieoa.activity.holder;

import android.text.Editable;
import android.text.TextWatcher;

import com.brirerel.huejieoa.bean.QWarmCheckMoney;
import com.brirerel.huejieoa.bean.WarmResultBean;

/**
 * Reports edits of the check amount for one welfare item back to the holder's valueListener.
 */
class MoneyTextWatcher implements TextWatcher{
    final ExpenseDetailHolder holder;
    final WarmResultBean bean;
    MoneyTextWatcher(ExpenseDetailHolder holder, WarmResultBean bean){
        this.holder=holder;
        this.bean=bean;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With no valueListener, edits are kept only in the field and never reported.
        if (holder.valueListener!=null){
            QWarmCheckMoney money=new QWarmCheckMoney.Builder()
                    .setIndex(bean.getPosition())
                    .setFRLID(bean.getId())
                    .setFRLCheckMoney(s.toString().trim())
                    .build();
            // Event code 101 marks a check-money change; receivers tell it apart from other value
            // events by this code.
            holder.valueListener.onValueChanged(101,money);
        }
    }

}
