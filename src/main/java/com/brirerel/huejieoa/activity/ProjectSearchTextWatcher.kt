/*
 * Shows the clear icon and the search button while the search field has text, and hides both when
 * it is emptied; it never triggers a reload itself.
 */
package com.brirerel.huejieoa.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import kotlinx.android.synthetic.main.activity_project_select.*

class ProjectSearchTextWatcher(private val activity: ProjectSelectActivity)
    : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val et = s.toString()

        // Both views use the same emptiness test, so each text change puts them in the same state.
        activity.iv_clear.visibility = if (TextUtils.isEmpty(et)) View.GONE else View.VISIBLE
        activity.tv_cancel.visibility = if (TextUtils.isEmpty(et)) View.GONE else View.VISIBLE
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
