/*
 * Handles a choice from the option picker in WorkSubmitActivity. It shows the picked name in the
 * given view, then records the matching contact's node and user ids and shows its user name.
 */
package com.brirerel.huejieoa.activity;

import android.widget.TextView;

import com.brirerel.huejieoa.bean.Constact;

import ui.widget.picker.view.OptionPickerDialog;

class ContactPickCallback implements OptionPickerDialog.ChoiceListener<String> {
    final WorkSubmitActivity activity;
    final TextView view;

    ContactPickCallback(WorkSubmitActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onChoice(int pos, String item) {
        view.setText(item);
        for (int i = 0; i < activity.contacts.size(); i++) {
            Constact constact = activity.contacts.get(i);
            // Only the first contact whose MFN_Name equals the choice is used. With no match,
            // lastNodeId, lastUserId and tv_blyh keep their earlier values.
            if (item.equals(constact.MFN_Name)) {
                activity.lastNodeId = constact.MFN_ID;
                activity.lastUserId = constact.SFU_ID;
                activity.tv_blyh.setText(constact.SFU_Name);
                break;
            }
        }
    }
}
