/*
 * Signals that a retry was requested, alongside the inherited text onError.
 */
package com.brirerel.huejieoa.activity.callback;

public interface RetryCallback extends BaseCallback{

    void onRetry();
}
