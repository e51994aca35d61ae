/*
 * Receives a loaded AllDepartment result, extending the shared base callback.
 */
package com.brirerel.huejieoa.activity.callback

import com.brirerel.huejieoa.bean.AllDepartment

interface DepartmentCallback: BaseCallback<Any>{

    fun onDepartmentLoaded(department:AllDepartment)
}
