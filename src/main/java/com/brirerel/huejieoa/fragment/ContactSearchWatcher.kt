/*
 * Filters the contact screen as the search text changes, and only afterTextChanged does any work.
 * For non-empty text it shows the clear and cancel controls, hides the people-count bar and
 * disables pull-to-refresh. It then asks contactModel to load matching contacts for the fragment.
 * It also rebuilds filteredDepartments from departmentList and hands the result to the department
 * adapter. Empty text leaves the screen as it is.
 */
package com.brirerel.huejieoa.fragment

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brirerel.huejieoa.R

//搜索联系人
class ContactSearchWatcher(private val fragment: ContactFragment2): TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        val content = s.toString()
        if (!TextUtils.isEmpty(content)) {
            fragment.requireView().findViewById<ImageView>(R.id.iv_clear).visibility = View.VISIBLE
            fragment.requireView().findViewById<TextView>(R.id.tv_cancel).visibility = View.VISIBLE
            fragment.requireView().findViewById<RelativeLayout>(R.id.rl_people_num).visibility = View.GONE
            fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srl).isEnabled = false
            fragment.contactModel.loadContacts(content, fragment)
            // Cleared first so each change filters the full departmentList again instead of
            // narrowing the previous result.
            fragment.filteredDepartments.clear()
            for (department in fragment.departmentList) {
                val name = department.sfD_Name
                // The match is a case-sensitive substring test anywhere in the name, e.g. "Sales"
                // matches "East Sales" but not "sales".
                if (name.contains(content)) {
                    fragment.filteredDepartments.add(department)
                }
            }
            // The department heading is shown only when at least one department matched.
            fragment.requireView().findViewById<LinearLayout>(R.id.ll_department_title).visibility = if (fragment.filteredDepartments.size > 0) View.VISIBLE else View.GONE
            fragment.adapterDepartment.replaceData(fragment.filteredDepartments)
        }
    }
}
