/*
 * Finishes the given ApplyActivity when the attached view is clicked.
 */
package com.brirerel.huejieoa.activity

import android.view.View

class CloseClickListener(private val activity: ApplyActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
