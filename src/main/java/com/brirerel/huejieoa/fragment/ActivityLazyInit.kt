/*
 * Supplies an ActivityPicker built from the fragment's host activity only when invoked.
 */
package com.brirerel.huejieoa.fragment

import com.brirerel.huejieoa.activity.presenter.ActivityPicker

//延迟创建 ActivityPicker
class ActivityLazyInit(private val fragment:ApplyFragment):()->ActivityPicker {
    override fun invoke(): ActivityPicker = ActivityPicker(fragment.activity!!)
}
