/*
 * Closes the selection screen, setting no result, when the back icon is tapped.
 */
package com.brirerel.huejieoa.activity

import android.view.View

internal class ProjectSelectBackClickListener(private val activity: ProjectSelectActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
