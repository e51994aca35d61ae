/*
 * Runnable that HttpClient.deliverResult posts to the main-thread handler. It passes the parsed
 * object to onSuccess and then calls onAfter. The unchecked warning is suppressed because the
 * result is held as a plain Object.
 */
package http;

import http.callback.ResultCallback;

class SuccessNotifier implements Runnable {
    final HttpClient client;
    final ResultCallback callback;
    final Object result;
    SuccessNotifier(HttpClient client, ResultCallback callback, Object result) {
        this.client = client;
        this.callback = callback;
        this.result = result;
    }
    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        callback.onSuccess(result);
        callback.onAfter();
    }
}
