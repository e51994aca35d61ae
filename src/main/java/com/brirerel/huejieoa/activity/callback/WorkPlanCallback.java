/*
 * Receives work plan details and lists, and a string after each save or delete, with errors as
 * text.
 */
package com.brirerel.huejieoa.activity.callback;

import com.brirerel.huejieoa.bean.WorkPlanDetailBean;
import com.brirerel.huejieoa.bean.WorkPlanList;

public interface WorkPlanCallback extends BaseCallback{

    void onWorkPlanDetailLoaded(WorkPlanDetailBean bean);

    void onWorkPlanListLoaded(WorkPlanList list);

    void onWorkPlanSaved(String str);

    void onWorkPlanDeleted(String str);
}
