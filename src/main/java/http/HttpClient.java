/*
 * Wraps an OkHttpClient and routes request results back to the Android main thread. getInstance
 * and getDefaultInstance create one shared instance lazily. Without a supplied client, it builds
 * one with an in-memory cookie store and the platform hostname check. enqueue wraps the caller's
 * callback in a ResponseCallback, which calls deliverResult or deliverError. These post a
 * SuccessNotifier or ErrorNotifier to the main-looper handler. cancelTag cancels queued and
 * running calls by request tag.
 */
package http;

import android.os.Handler;
import android.os.Looper;

import http.builder.HttpRequestBuilder;
import http.callback.ResultCallback;
import http.cookie.CookieJarImpl;
import http.cookie.store.MemoryCookieStore;
import http.request.HttpRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class HttpClient {
    /**
     * Shared instance, set by whichever factory method runs first.
     */
    private static HttpClient instance;
    private Handler            mainHandler;
    private OkHttpClient       okHttpClient;

    public HttpClient(OkHttpClient client) {

        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            builder.cookieJar(new CookieJarImpl(new MemoryCookieStore()));
            builder.hostnameVerifier(new HostnameAcceptor(HttpClient.this));
            okHttpClient = builder.build();
        } else {
            okHttpClient = client;
        }

        initHandler();
    }

    /**
     * Only the first call to either factory creates the instance. A client passed to any later
     * call is ignored, and the existing instance is returned.
     */
    public static HttpClient getInstance(OkHttpClient client) {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient(client);
                }
            }
        }
        return instance;
    }

    public static HttpClient getDefaultInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient(null);
                }
            }
        }
        return instance;
    }

    public static HttpRequestBuilder newParams() {
        return new HttpRequestBuilder();
    }

    private void initHandler() {
        // Bound to the main looper, so posted notifiers run on the UI thread whatever thread
        // OkHttp completes the call on.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Handler getHandler() {
        return mainHandler;
    }

    public void enqueue(HttpRequest request, ResultCallback callback) {
        // A null callback becomes EMPTY_CALLBACK, so ResponseCallback always has an object to
        // parse the response with.
        if (callback == null) {
            callback = ResultCallback.EMPTY_CALLBACK;
        }
        request.buildCall().enqueue(new ResponseCallback(HttpClient.this, callback));
    }

    public void deliverError(final Call call, final Exception error, final ResultCallback callback) {
        // Returns silently for a null callback, and nothing is posted.
        if (callback == null) {
            return;
        }
        mainHandler.post(new ErrorNotifier(HttpClient.this,callback,call,error));
    }

    public void deliverResult(final Object obj, final ResultCallback callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new SuccessNotifier(HttpClient.this,callback,obj));

    }

    public void cancelTag(Object tag) {
        // Both queued and running calls are checked, because a call moves from the first list to
        // the second once it is dispatched. tag must not be null, and calls whose request has no
        // tag never match.
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

}
