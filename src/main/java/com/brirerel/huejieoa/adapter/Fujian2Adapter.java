/*
 * Binds each FuJian to a BaseQuickAdapter row with its title and size, the same fields
 * FuJianAdapter shows in a ListView.
 */
package com.brirerel.huejieoa.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.FuJian;

import java.util.List;

public class Fujian2Adapter extends BaseQuickAdapter<FuJian,BaseViewHolder> {
    public Fujian2Adapter(int id, @Nullable List<FuJian> data) {
        super(id, data);
    }

    @Override
    //实现抽象方法来实现数据绑定
    protected void convert(BaseViewHolder helper, FuJian item) {
        // Values are set as given, through the getters rather than the public fields that
        // FuJianAdapter reads.
        helper.setText(R.id.tv_title, item.getINA_Title())
                .setText(R.id.tv_size, item.getINA_Size());
    }
}
