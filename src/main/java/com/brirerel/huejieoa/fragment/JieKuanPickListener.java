/*
 * Handles a choice from a string option picker by writing the picked text into the fragment's
 * tv_ceshjg view, ignoring the position.
 */
package com.brirerel.huejieoa.fragment;

import ui.widget.picker.view.OptionPickerDialog;

class JieKuanPickListener implements OptionPickerDialog.ChoiceListener<String> {
    final JieKuanFragment fragment;

    JieKuanPickListener(JieKuanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChoice(int position, String jkfs) {
        fragment.tv_ceshjg.setText(jkfs);
    }
}
