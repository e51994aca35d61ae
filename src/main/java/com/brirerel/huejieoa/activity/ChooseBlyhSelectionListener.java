/*
 * Updates the check flags in the activity's userList when an adapter row is checked, then
 * refreshes the adapter so the list redraws.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.adapter.SealTypeAdapter;

class ChooseBlyhSelectionListener implements SealTypeAdapter.OnSealTypeCheckedListener {
    final ChooseBlyhActivity activity;
    final String mode;

    ChooseBlyhSelectionListener(ChooseBlyhActivity activity, String mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onItemChecked(int position) {
        // Single mode unchecks every other row, so checking position 2 leaves only row 2 checked.
        // The two multiple modes toggle just the tapped row. Any other mode changes nothing but
        // still refreshes.
        if(mode.equals("single")){
            for(int i = 0; i < activity.userList.size(); i++){
                activity.userList.get(i).isCheck = position == i;
            }
        }else if(mode.equals("multiple") || mode.equals("mulcompete")){
            activity.userList.get(position).isCheck = !activity.userList.get(position).isCheck;
        }

        activity.adapter.notifyDataSetChanged();
    }
}
