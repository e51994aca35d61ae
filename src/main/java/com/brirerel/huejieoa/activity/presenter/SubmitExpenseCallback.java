/*
 * Delivers the submit-expense response to onTravelExpenseSaved, or the parsed error to onError.
 * The success path is the same as in the save callback, so a listener tells the two apart only by
 * the request it made.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.bean.SaveTravelExpenseResult;
import com.brirerel.huejieoa.http.model.MyResponse;
import com.lzy.okgo.model.Response;
import app.http.dialog.ResponseConverter;
import app.http.error.ErrorParser;
import com.brirerel.huejieoa.activity.callback.TravelExpenseCallback;

class SubmitExpenseCallback extends ResponseConverter<MyResponse<SaveTravelExpenseResult>> {
    final TravelCostApi service;
    final TravelExpenseCallback callback;

    SubmitExpenseCallback(TravelCostApi service, TravelExpenseCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onError(Response<MyResponse<SaveTravelExpenseResult>> response) {
        super.onError(response);
        // The ErrorParser text is built from the request exception after the base handling.
        callback.onError(ErrorParser.parse((Exception) response.getException()));
    }

    @Override
    public void onSuccess(Response<MyResponse<SaveTravelExpenseResult>> response) {
        // The data is forwarded with no checks.
        SaveTravelExpenseResult data = response.body().getData();
        callback.onTravelExpenseSaved(data);
    }
}
