/*
 * Binds each Department to a row showing its name, its count followed by "人", and the first
 * character of the name as a heading.
 */
package com.brirerel.huejieoa.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.Department;

import java.util.List;

public class Department2Adapter extends BaseQuickAdapter<Department,BaseViewHolder> {
    public Department2Adapter(int id, @Nullable List<Department> data) {
        super(id, data);
    }

    @Override
    //实现抽象方法来实现数据绑定
    protected void convert(BaseViewHolder helper, Department item) {
        String name = item.getSFD_Name();
        helper.setText(R.id.tv_department, name)
                .setText(R.id.tv_count, item.getCount()+"人")
                .setText(R.id.tv_head, TextUtils.isEmpty(name)? "" : name.substring(0, 1));
    }
}
