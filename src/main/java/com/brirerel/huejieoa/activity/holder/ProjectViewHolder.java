/*
 * Row holder that shows a ProjectBean's name, code and date in three text views, which the
 * constructor looks up once. bindItem fills them only for TYPE_PROJECT_ITEM rows that have a
 * non-null bean. It writes an empty string for any empty or null field, so a recycled row never
 * keeps the previous project's text.
 */
package com.brirerel.huejieoa.activity.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.bean.DataModel;
import com.brirerel.huejieoa.bean.ProjectBean;

public class ProjectViewHolder extends BaseHolder {

    private final Context context;
    private final TextView titleView, projectNoView, startTimeView;

    public ProjectViewHolder(Context context, View itemView, ItemClickListener listener) {
        super(itemView, listener);
        this.context = context;
        itemView.setOnClickListener(this);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        projectNoView = (TextView) itemView.findViewById(R.id.tv_project_no);
        startTimeView = (TextView) itemView.findViewById(R.id.tv_start_time);
    }

    @Override
    public void bindItem(DataModel dataModel, int pos) {
        // The cast expects the DataModel's object to be a ProjectBean; any other non-null type
        // throws ClassCastException.
        ProjectBean object = (ProjectBean) dataModel.object;
        // With a null bean nothing is set, so the views keep whatever an earlier bind wrote.
        if (object != null) {
            switch (dataModel.type) {
                case DataModel.TYPE_PROJECT_ITEM: {
                    // 标题
                    if (!TextUtils.isEmpty(object.getPPI_Name())) {
                        titleView.setText(object.getPPI_Name());
                    } else {
                        titleView.setText("");
                    }
                    // 项目编号
                    if (!TextUtils.isEmpty(object.getPPI_Code())) {
                        projectNoView.setText(object.getPPI_Code());
                    } else {
                        projectNoView.setText("");
                    }
                    // 开始时间
                    if (!TextUtils.isEmpty(object.getPPI_Date())) {
                        startTimeView.setText(object.getPPI_Date());
                    } else {
                        startTimeView.setText("");
                    }
                }
                break;
            }
        }
    }
}
