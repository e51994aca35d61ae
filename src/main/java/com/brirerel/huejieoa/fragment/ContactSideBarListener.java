/*
 * Scrolls ContactFragment's contact list to the adapter position that getPositionForLetter returns
 * for the letter touched on a SideBar.
 */
package com.brirerel.huejieoa.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirerel.library.view.SideBar;

class ContactSideBarListener implements SideBar.OnLetterChangedListener {
    final ContactFragment fragment;
    final LinearLayoutManager manager;

    ContactSideBarListener(ContactFragment fragment, LinearLayoutManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public void onLetterChanged(String value) {
        int position = fragment.contactAdapter.getPositionForLetter(value.charAt(0));
        // Only the first character of value is used, so an empty value fails at charAt. A result
        // of -1 leaves the list where it is. Any other result scrolls that row to the top and
        // turns on stack-from-end, which stays on afterwards.
        if (position != -1) {
            manager.scrollToPositionWithOffset(position, 0);
            manager.setStackFromEnd(true);
        }
    }
}
