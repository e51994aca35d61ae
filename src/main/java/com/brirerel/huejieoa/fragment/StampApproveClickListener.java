/*
 * Each click builds a list of two fixed labels and passes it to bindList on a new
 * DepartmentPresenter for the fragment's activity, along with a YzlxTextCallback made from this
 * listener.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import com.brirerel.huejieoa.activity.presenter.DepartmentPresenter;

import java.util.ArrayList;
import java.util.List;

class StampApproveClickListener  implements View.OnClickListener{
    final StampApproveFragment fragment;

    StampApproveClickListener(StampApproveFragment fragment) {
        this.fragment = fragment;
    }

    private void showStampTypeDialog(){

        List<String> strings = new ArrayList<>();
        strings.add("方章");
        strings.add("签名章");

        // A new presenter is made on every click from the activity the fragment has at that
        // moment.
        DepartmentPresenter departmentPresenter = new DepartmentPresenter(fragment.getActivity());
        departmentPresenter.bindList(strings, new YzlxTextCallback(this));
    }

    @Override
    public void onClick(View v) {
        showStampTypeDialog();
    }
}
