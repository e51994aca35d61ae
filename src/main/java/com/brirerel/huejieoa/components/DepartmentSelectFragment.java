/*
 * Shows a tappable department row. A tap opens a picker over the list from DepartmentUtils,
 * starting at the last chosen index. The choice is written to the label, stored together with its
 * picker position, and reported to an optional callback. Views are bound in onCreateView and
 * released in onDestroyView, and the click handler is attached in onViewCreated, between the two.
 */
package com.brirerel.huejieoa.components;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.presenter.DepartmentPresenter;
import com.brirerel.huejieoa.bean.Department;
import com.brirerel.huejieoa.fragment.BaseFragment;

import app.common.util.DepartmentUtils;

public class DepartmentSelectFragment extends BaseFragment {

    @Bind(R.id.tv_department)
    TextView tv_department;
    @Bind(R.id.ll_department)
    LinearLayout llDepartment;

    /**
     * Checked for null before each notification, so a selection still updates the label and the
     * stored department without a callback.
     */
    private DepartmentSelectCallback listener;

    public interface DepartmentSelectCallback {
        void onSelected();
    }
    /**
     * Starts as a fresh Department so that the first tap can read getIndex() before anything has
     * been chosen.
     */
    private Department selectedDepartment = new Department();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.department_select, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DepartmentPresenter departmentPresenter = new DepartmentPresenter(getActivity());

        llDepartment.setOnClickListener(v -> departmentPresenter.bindListAt(DepartmentUtils.getDepartments(),
                selectedDepartment.getIndex(),
                (position, department) -> {
                    tv_department.setText(department.getSFD_Name());
                    selectedDepartment = department;
                    // The picker position is saved on the chosen object, so the next tap opens the
                    // picker at this entry.
                    selectedDepartment.setIndex(position);
                    if(listener != null) {
                        listener.onSelected();
                    }
                })
        );

    }
}
