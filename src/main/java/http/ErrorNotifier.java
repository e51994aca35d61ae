/*
 * Runnable that HttpClient.deliverError posts to the main-thread handler. It reports the failure
 * and then calls onAfter, so onAfter always follows onError on the same thread.
 */
package http;

import http.callback.ResultCallback;
import okhttp3.Call;

class ErrorNotifier implements Runnable {
    final HttpClient client;
    final ResultCallback callback;
    final Call call;
    final Exception error;
    ErrorNotifier(HttpClient client, ResultCallback callback, Call call, Exception error) {
        this.client = client;
        this.callback = callback;
        this.call = call;
        this.error = error;
    }
    @Override
    public void run() {
        callback.onError(call,error);
        callback.onAfter();
    }
}
