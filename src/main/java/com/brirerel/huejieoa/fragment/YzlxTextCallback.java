/*
 * Picker choice listener that writes the chosen string into the owner's fragment's tv_yzlx field;
 * position is ignored.
 */
package com.brirerel.huejieoa.fragment;

import ui.widget.picker.view.OptionPickerDialog;

class YzlxTextCallback implements OptionPickerDialog.ChoiceListener<String> {
    final StampApproveClickListener owner;

    YzlxTextCallback(StampApproveClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onChoice(int position, String data) {
        owner.fragment.tv_yzlx.setText(data);
    }
}
