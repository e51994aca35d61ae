/*
 * Opens ContactDetailActivity for the tapped contact, passing that entry of the fragment's
 * contacts list as the Serializable extra "data".
 */
package com.brirerel.huejieoa.fragment;

import android.content.Intent;

import com.brirerel.huejieoa.activity.ContactDetailActivity;
import com.brirerel.huejieoa.adapter.ContactGridAdapter;

import java.io.Serializable;

class PersonnelContactClickListener implements ContactGridAdapter.OnContactClickListener {
    final PersonnelFragment personnelFragment;

    PersonnelContactClickListener(PersonnelFragment fragment) {
        this.personnelFragment = fragment;
    }

    /**
     * The position must be a valid index into the fragment's contacts list, or get throws.
     */
    @Override
    public void onContactClick(int position) {

        // 点击后查看详情
        personnelFragment.startActivity(new Intent(personnelFragment.getActivity(), ContactDetailActivity.class)
                .putExtra("data", (Serializable) personnelFragment.contacts.get(position)));
    }
}
