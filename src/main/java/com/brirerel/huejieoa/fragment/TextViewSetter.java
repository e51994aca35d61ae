/*
 * Option picker listener that writes the chosen string into the TextView given at construction; it
 * uses neither the position nor the stored fragment.
 */
package com.brirerel.huejieoa.fragment;

import android.widget.TextView;

import ui.widget.picker.view.OptionPickerDialog;

class TextViewSetter implements OptionPickerDialog.ChoiceListener<String> {
    final JiDuJianBaoFragment jiDuFragment;
    final TextView textView;

    TextViewSetter(JiDuJianBaoFragment fragment, TextView textView) {
        this.jiDuFragment = fragment;
        this.textView = textView;
    }

    @Override
    public void onChoice(int position, String value) {
        textView.setText(value);
    }
}
