/*
 * Picker callback that writes the chosen string into the fragment's tv_szbm view. The index
 * argument is not read.
 */
package com.brirerel.huejieoa.fragment;

import ui.widget.picker.view.OptionPickerDialog;

class FinanceSzbmCallback implements OptionPickerDialog.ChoiceListener<String> {
    final FinanceSealApplyFragment fragment;

    FinanceSzbmCallback(FinanceSealApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChoice(int which, String data) {
        fragment.tv_szbm.setText(data);
    }
}
