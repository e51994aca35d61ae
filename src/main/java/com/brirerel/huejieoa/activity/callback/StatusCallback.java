package com.brirerel.huejieoa.activity.callback;

/**
 * ApprovalRepository's requests report here: each kind of request calls its own method with the
 * new flow id or the server's message; failures come through the inherited onError.
 */
public interface StatusCallback<T> extends BaseCallback {

    void onSaved();

    void onSuccess(String optional);

    void onFailure(String cause);

    void onEmpty();

    void showProgress();

    void showMessage(String message);

    void hideProgress();

    void showNotice(String message);

    void showWarning(String message);

    void onCancel();

    void onReset();

    void onRefresh();

    void onRefreshSuccess(String optional);

    void onRefreshFailure(String cause);
}
