/*
 * Delivers a loaded TravelNoPark, and text errors arrive through the inherited onError.
 */
package com.brirerel.huejieoa.activity.callback;

import com.brirerel.huejieoa.bean.TravelNoPark;

public interface TravelNoCallback extends BaseCallback {

    void onTravelNoLoaded(TravelNoPark park);
}
