/*
 * Shows each SubDetail as a row: the sfd name goes in tv_department, and the money, formatted by
 * MoneyUtils.formatAmount with 元 appended, goes in tv_money.
 */
package com.brirerel.huejieoa.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.SubDetail;

import app.common.util.MoneyUtils;

import java.util.List;

public class SubDetailAdapter extends BaseQuickAdapter<SubDetail, BaseViewHolder> {
   public SubDetailAdapter(int layoutResId, List<SubDetail> data) {
      super(layoutResId, data);
   }

   @Override
   protected void convert(BaseViewHolder helper, SubDetail item) {
      helper.setText(R.id.tv_department, item.getSfdName()).setText(R.id.tv_money, MoneyUtils.formatAmount(item.getMoney()) + "元");
   }
}
