/*
 * Sends the user's procurement answer to updateStock, reaching the fragment through the flag
 * callback that created this listener.
 */
package com.brirerel.huejieoa.fragment;

import android.widget.RadioGroup;

import com.brirerel.huejieoa.R;

class ProcurementCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final FixedAssetsFlagCallback callback;

    ProcurementCheckedChangeListener(FixedAssetsFlagCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Checking yes sends "Y" and checking no sends "N". Any other id, such as -1 when the
        // group is cleared, sends nothing.
        switch (checkedId) {
            case R.id.rb_cg_yes:
                this.callback.fragment.updateStock("Y");
                break;
            case R.id.rb_cg_no:
                this.callback.fragment.updateStock("N");
                break;
            default:
                break;
        }
    }
}
