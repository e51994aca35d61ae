/*
 * Delivers a loaded ProjectBeanPark, and errors arrive as text through onError.
 */
package com.brirerel.huejieoa.activity.callback;

import com.brirerel.huejieoa.bean.ProjectBeanPark;

public interface ProjectCallback extends BaseCallback {

    void onProjectLoaded(ProjectBeanPark park);
}
