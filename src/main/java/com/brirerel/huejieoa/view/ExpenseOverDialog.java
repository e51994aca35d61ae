package com.brirerel.huejieoa.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.adapter.MultiTypeAdapter;
import com.brirerel.huejieoa.bean.DataModel;
import com.brirerel.huejieoa.bean.ExpenseOverBean;
import com.brirerel.huejieoa.bean.ExpenseOverPark;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the expense items that exceed their budget (subject, department, amount) before a
 * reimbursement is submitted. "提交" (btn_submit) closes the dialog and hands the tap to the
 * listener, which goes on with the submission; closing the dialog otherwise stops it.
 */
public class ExpenseOverDialog {

    public static void showExpenseOverDialog(Activity activity, View.OnClickListener listener, ExpenseOverPark overPark) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_expense_over, null);
        final AttendDialog dialog = new AttendDialog(activity, 0, 0, view, R.style.DialogTheme);
        ((TextView) view.findViewById(R.id.tv_title)).setText("提示");
        ((TextView) view.findViewById(R.id.tv_content)).setText("以下费用超出预算，是否继续提交？");

        // Each over-budget item is one row of type 108 (ExpenseOverHolder).
        List<DataModel> models = new ArrayList<>();
        if (overPark != null && overPark.getList() != null) {
            for (ExpenseOverBean bean : overPark.getList()) {
                models.add(new DataModel.Builder()
                        .setType(DataModel.TYPE_EXPENSE_OVER_ITEM)
                        .setObject(bean)
                        .build());
            }
        }
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        MultiTypeAdapter adapter = new MultiTypeAdapter(activity);
        recyclerView.setAdapter(adapter);
        adapter.replaceData(models);
        adapter.notifyDataSetChanged();

        view.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
