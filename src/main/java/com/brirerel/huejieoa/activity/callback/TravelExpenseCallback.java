/*
 * Receives travel expense results: daily and travel detail beans, a save result, a list park and
 * notices, with errors through onError. Unlike its siblings, it binds BaseCallback's type
 * parameter to Object.
 */
package com.brirerel.huejieoa.activity.callback;

import com.brirerel.huejieoa.bean.DailyExpenseDetailBean;
import com.brirerel.huejieoa.bean.SaveTravelExpenseResult;
import com.brirerel.huejieoa.bean.TravelExpenseDetailBean;
import com.brirerel.huejieoa.bean.TravelExpensePark;

public interface TravelExpenseCallback extends BaseCallback<Object> {

    void onDailyDetailLoaded(DailyExpenseDetailBean bean);

    void onTravelExpenseSaved(SaveTravelExpenseResult result);

    void onTravelDetailLoaded(TravelExpenseDetailBean bean);

    void onTravelExpenseListLoaded(TravelExpensePark bean);

    void onNotice(String message);
}
