/*
 * Requests department information from the server with OkGo and offers a list picker for choosing
 * among results. loadDepartments posts to the one server address, naming the operation in the "do"
 * parameter. It hands the response to a DepartmentLoaderCallback, which forwards either the data
 * or a parsed error text to the caller's DepartmentCallback. The picker is built on first use from
 * the same activity.
 */
package com.brirerel.huejieoa.activity.presenter

import android.app.Activity
import app.common.util.DepartmentUtils
import app.http.ApiUrls
import com.brirerel.huejieoa.activity.callback.DepartmentCallback
import com.brirerel.huejieoa.activity.callback.GenericCallback
import com.brirerel.huejieoa.app.App
import ui.widget.picker.view.OptionPickerDialog
import com.lzy.okgo.OkGo
import com.brirerel.huejieoa.bean.AllDepartment
import com.brirerel.huejieoa.http.model.MyResponse

class DepartmentLoader(private var activity: Activity): GenericCallback {
    fun loadDepartments(callback: DepartmentCallback, departmentId:String?){
        OkGo.post<MyResponse<AllDepartment>>(ApiUrls.getServerIp())
            .tag(activity)
            .params("do","getZnDepartmentInfo")
            .params("SFU_ID",App.sp.getString("SFU_ID"))
            .params("SFD_ID",departmentId)
            .params("token",DepartmentUtils.getToken())
            .execute(DepartmentLoaderCallback(callback))
    }

    /**
     * Lazy, so no ActivityPicker exists until showPicker is first called.
     */
    private val picker by lazy { ActivityPicker(activity) }

    fun<T> showPicker(list:List<T>?, index: Int, callback:OptionPickerDialog.ChoiceListener<T>?){
        picker.showPicker(list, index, callback)
    }

    /**
     * Load errors go to the callback passed to the load call; nothing reports to the loader itself.
     */
    override fun onError(text: String?) {
    }
}
