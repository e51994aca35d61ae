/*
 * Requests one page of projects matching a name from the server through OkGo. The "do" parameter
 * selects the operation, and the token, paging values and name travel as form parameters. The
 * response goes to a ProjectParkResponseCallback, which hands the data or a parsed error to the
 * given ProjectParkCallback.
 */
package com.brirerel.huejieoa.activity.presenter

import android.app.Activity
import app.common.util.DepartmentUtils
import app.http.ApiUrls
import com.brirerel.huejieoa.activity.callback.GenericCallback
import com.brirerel.huejieoa.activity.callback.ProjectParkCallback
import com.lzy.okgo.OkGo
import com.brirerel.huejieoa.bean.ProjectBeanPark
import com.brirerel.huejieoa.http.model.MyResponse

class ProjectLoader(private var activity: Activity): GenericCallback {

    /**
     * page and pageSize are forwarded unchecked, so the caller must supply values the server
     * accepts.
     */
    fun loadProjects(prjectName:String,page:Int, pageSize:Int,callback: ProjectParkCallback){
        OkGo.post<MyResponse<ProjectBeanPark>>(ApiUrls.getServerIp())
            .tag(activity)
            .params("do","getProject")
            .params("token",DepartmentUtils.getToken())
            .params("page", page)
            .params("pagesize", pageSize)
            .params("PPI_Name", prjectName)
            .execute(ProjectParkResponseCallback(callback))
    }

    /**
     * Load errors go to the callback passed to the load call; nothing reports to the loader itself.
     */
    override fun onError(text: String?) {
    }
}
