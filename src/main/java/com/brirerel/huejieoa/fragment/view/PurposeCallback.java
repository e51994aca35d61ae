/*
 * Receives the loaded RPurpose data; errors arrive through the inherited onError.
 */
package com.brirerel.huejieoa.fragment.view;

import com.brirerel.huejieoa.activity.callback.BaseCallback;
import com.brirerel.huejieoa.bean.RPurpose;

public interface PurposeCallback extends BaseCallback {
    void onPurposeLoaded(RPurpose myResponse);
}
