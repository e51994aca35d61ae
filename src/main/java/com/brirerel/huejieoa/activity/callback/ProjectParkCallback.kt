/*
 * Receives a loaded ProjectBeanPark result, extending the shared base callback.
 */
package com.brirerel.huejieoa.activity.callback

import com.brirerel.huejieoa.bean.ProjectBeanPark

interface ProjectParkCallback: BaseCallback<Any>{

    fun onProjectParkLoaded(park:ProjectBeanPark)
}
