/*
 * Reports a single integer result and declares no error method of its own.
 */
package com.brirerel.huejieoa.activity.callback;

public interface ResultCallback {

    void onResult(int result);
}
