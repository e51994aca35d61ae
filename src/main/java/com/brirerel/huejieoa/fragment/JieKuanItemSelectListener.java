package com.brirerel.huejieoa.fragment;

import ui.widget.picker.view.OptionPickerDialog;

import java.util.HashMap;

/**
 * Handles a pick from the department list. It shows the name, stores the department id in the
 * request when one exists, and clears the project code.
 */
class JieKuanItemSelectListener implements OptionPickerDialog.ChoiceListener<String> {

    final JieKuanFragment fragment;

    JieKuanItemSelectListener(JieKuanFragment fragment){
        this.fragment = fragment;
    }


    @Override
    public void onChoice(int index, String item) {
        fragment.deptView.setText(item);
        fragment.deptName = item;
        HashMap<String, String> requestParams = fragment.requestParams;
        if(requestParams!=null){
            requestParams.put("LOA_SFD", fragment.getDeptId(item));
        }

        fragment.tv_xmdm.setText("");
        // For the first loan type the project code is optional when isKnownDept returns true for
        // the department. In every other case it is required.
        if (fragment.loanType.equals(fragment.loanTypes[0])) {
            if (fragment.isKnownDept(fragment.deptName)) {
                fragment.tv_xmdm.setHint("请输入（选填）");
            } else {
                fragment.tv_xmdm.setHint("请输入（必填）");
            }
        } else {
            fragment.tv_xmdm.setHint("请输入（必填）");
        }
    }

}
