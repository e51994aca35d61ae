/*
 * Delivers one loaded value of type T; failures arrive through the inherited onError.
 */
package com.brirerel.huejieoa.activity.callback;

public interface DataCallback<T> extends BaseCallback{

    void onDataLoaded(T data);
}
