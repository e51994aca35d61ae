/*
 * Adapts an OkGo department response to a DepartmentCallback: success passes the body's data on,
 * and failure turns the response exception into text through ErrorParser.
 */
package com.brirerel.huejieoa.activity.presenter

import app.http.dialog.ResponseConverter
import app.http.error.ErrorParser
import com.brirerel.huejieoa.activity.callback.DepartmentCallback
import com.brirerel.huejieoa.bean.AllDepartment
import com.brirerel.huejieoa.http.model.MyResponse
import com.lzy.okgo.model.Response

class DepartmentLoaderCallback (private val callback: DepartmentCallback):ResponseConverter<MyResponse<AllDepartment>>(){
    override fun onSuccess(response: Response<MyResponse<AllDepartment>>) {
        callback.onDepartmentLoaded(response.body().data)
    }

    override fun onError(response: Response<MyResponse<AllDepartment>>) {
        // The base class's own error handling runs first, before the caller hears of the failure.
        super.onError(response)
        val exception = response.exception as Exception
        callback.onError(ErrorParser.parse(exception))
    }
}
