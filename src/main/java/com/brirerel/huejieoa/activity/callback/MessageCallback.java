/*
 * Passes a single text message, and errors come through the inherited onError.
 */
package com.brirerel.huejieoa.activity.callback;

public interface MessageCallback extends BaseCallback {

    void onMessage(String message);
}
