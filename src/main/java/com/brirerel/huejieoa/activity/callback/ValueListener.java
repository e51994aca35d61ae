/*
 * Passes a changed value as an Object, tagged with an integer type for the receiver to cast.
 */
package com.brirerel.huejieoa.activity.callback;

/**
 * 返回value
 */
public interface ValueListener {

    void onValueChanged(int type, Object obj);
}
