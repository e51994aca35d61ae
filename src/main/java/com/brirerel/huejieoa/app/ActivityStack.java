package com.brirerel.huejieoa.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity管理类
 */

public class ActivityStack {

    /**
     * Activities are only added through push(); push() drops finishing ones and finishOthers() removes the rest.
     */
    private static Stack<Activity> activities = new Stack<>();


    /**
     * 将当前activity推入栈中
     * @param activity 当前activity
     */
    public static void push(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).isFinishing()) {
                activities.remove(i);
            }
        }
        activities.push(activity);
    }

    /**
     * 结束其他activity
     * @param activity 除activity以外的activity关闭
     */
    public static void finishOthers(Activity activity) {
        // An empty stack returns at once.
        if (activities.size()<=0){
            return;
        }
        // Collected first, then removed, then finished, so the stack is never changed while it is
        // being iterated. Comparison is by identity, so every entry of the kept activity survives.
        List<Activity> list=new ArrayList<>();
        for (int i = 0, size = activities.size(); i < size; i++) {
            if (activity !=activities.get(i)) {
                list.add(activities.get(i));
            }
        }
        activities.removeAll(list);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).finish();
        }

    }




}
