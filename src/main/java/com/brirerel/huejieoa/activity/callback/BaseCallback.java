/*
 * Root of most callbacks: an implementer gets failures as a text message through onError.
 */
package com.brirerel.huejieoa.activity.callback;

public interface BaseCallback<T> {

    void onError(String text);
}
