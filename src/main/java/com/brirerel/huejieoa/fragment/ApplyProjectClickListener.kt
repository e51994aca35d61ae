/*
 * Starts the project selection screen from ApplyFragment with request code 100, so its result
 * comes back to that fragment.
 */
package com.brirerel.huejieoa.fragment

import android.content.Intent
import android.view.View
import com.brirerel.huejieoa.activity.ProjectSelectActivity

internal class ApplyProjectClickListener(internal val fragment : ApplyFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(fragment.activity, ProjectSelectActivity().javaClass)
        fragment.startActivityForResult(intent, 100)
    }
}
