/*
 * Marks the start and finish of a login and delivers the parsed login result.
 */
package com.brirerel.huejieoa.activity.callback;

import com.brirerel.huejieoa.bean.RLogin;

public interface LoginCallback extends BaseCallback{

    void onLoginSuccess(RLogin login);

    void onLoginStart();

    void onLoginFinish();
}
