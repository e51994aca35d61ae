/*
 * Opens the pay type picker on click, starting at the row index kept in payType.count.
 */
package com.brirerel.huejieoa.fragment

import android.view.View

internal class ApplyPayTypeClickListener(internal val fragment: ApplyFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.model.bindListAt(fragment.payTypeList, fragment.payType.count, ApplyPayTypeSelectListener(this))
    }
}
