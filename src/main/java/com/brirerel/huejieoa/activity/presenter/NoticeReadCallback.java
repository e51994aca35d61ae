/*
 * Reports the result of NoticeService.markAllNoticesRead. Any success calls onRetry and ignores
 * the response body, and a failure calls onError with the ErrorParser text.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.http.model.MyResponse;
import com.lzy.okgo.model.Response;
import app.http.dialog.ResponseConverter;
import app.http.error.ErrorParser;
import com.brirerel.huejieoa.activity.callback.RetryCallback;

class NoticeReadCallback extends ResponseConverter<MyResponse<Object>> {
    final NoticeService service;
    final RetryCallback callback;

    NoticeReadCallback(NoticeService service, RetryCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onError(Response<MyResponse<Object>> response) {
        super.onError(response);
        callback.onError(ErrorParser.parse((Exception) response.getException()));
    }

    @Override
    public void onSuccess(Response<MyResponse<Object>> response) {
        // The success path looks at neither the data nor the message, so a success status alone
        // triggers the retry hook.
        callback.onRetry();
    }
}
