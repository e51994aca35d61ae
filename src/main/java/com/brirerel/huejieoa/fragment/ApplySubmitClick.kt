package com.brirerel.huejieoa.fragment

import android.view.View

/**
 * 出差申请提交点击监听
 *
 */
internal class ApplySubmitClick(val fragment: ApplyFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // Sends the departments with the current form params. The result is handled by
        // ApplySubmitCallback.
        fragment.departmentModel.submit(fragment.departments, fragment.departmentInfo.toParams(), ApplySubmitCallback(this))
    }
}
