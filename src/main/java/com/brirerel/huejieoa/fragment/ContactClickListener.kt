/*
 * On a click, reloads both the contact count and the department list through the fragment's
 * models, passing the fragment itself to each.
 */
package com.brirerel.huejieoa.fragment

import android.view.View

internal class ContactClickListener(private val fragment: ContactFragment2) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.contactModel.loadCount(fragment)
        fragment.departmentModel.loadDepartments(fragment)
    }
}
