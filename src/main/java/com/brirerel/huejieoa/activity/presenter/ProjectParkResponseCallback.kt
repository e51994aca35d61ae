/*
 * Works like the department callback, but for project pages: success forwards the response body's
 * ProjectBeanPark data, and failure passes ErrorParser's text for the exception to the
 * ProjectParkCallback.
 */
package com.brirerel.huejieoa.activity.presenter

import app.http.dialog.ResponseConverter
import app.http.error.ErrorParser
import com.brirerel.huejieoa.activity.callback.ProjectParkCallback
import com.brirerel.huejieoa.bean.ProjectBeanPark
import com.brirerel.huejieoa.http.model.MyResponse
import com.lzy.okgo.model.Response

class ProjectParkResponseCallback(private val callback: ProjectParkCallback):ResponseConverter<MyResponse<ProjectBeanPark>>(){
    //获取到信息
    override fun onSuccess(response: Response<MyResponse<ProjectBeanPark>>) {
        callback.onProjectParkLoaded(response.body().data)
    }

    override fun onError(response: Response<MyResponse<ProjectBeanPark>>) {
        // Base-class error handling runs before the caller's onError is invoked.
        super.onError(response)
        val exception = response.exception as Exception
        callback.onError(ErrorParser.parse(exception))
    }
}
