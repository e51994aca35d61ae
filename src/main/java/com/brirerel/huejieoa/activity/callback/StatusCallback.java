package com.brirerel.huejieoa.activity.callback;

/**
 * There are three failure paths: onFailure and onRefreshFailure with a cause string, and the
 * inherited onError. Implementers have to handle all of them.
 */
public interface StatusCallback<T> extends BaseCallback {

    void onStart();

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
