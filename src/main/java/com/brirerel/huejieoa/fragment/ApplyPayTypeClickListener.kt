package com.brirerel.huejieoa.fragment

import android.view.View

internal class ApplyPayTypeClickListener(internal val fragment: ApplyFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Opens the pay-type picker at the index chosen last time.
        ApplyFragment.model(fragment).showPicker(ApplyFragment.payTypeList(fragment), ApplyFragment.payTypeOf(fragment).selectionIndex, ApplyPayTypeSelectListener(this))
    }
}
