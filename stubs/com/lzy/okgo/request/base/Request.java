// Stand-in for OkGo's com.lzy.okgo.request.base.Request: url, tag and parameters of one request;
// execute(callback) sends it through OkGo's OkHttpClient and reports back on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final LinkedHashMap<String, List<String>> urlParams = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** A null key or value is left out. isReplace (default true) drops earlier values of the key. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            List<String> values = urlParams.get(key);
            if (values == null || isReplace.length == 0 || isReplace[0]) {
                values = new ArrayList<>();
                urlParams.put(key, values);
            }
            values.add(value);
        }
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params, boolean... isReplace) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                params(entry.getKey(), entry.getValue(), isReplace);
            }
        }
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    /** The okhttp3 request to send, tagged with this request's tag. */
    protected abstract okhttp3.Request generateRequest();

    /**
     * onStart runs first (at once when called on the main thread); then the request goes out and
     * onSuccess or onError, then onFinish, run on the main thread. A call cancelled through
     * OkGo.cancelTag gets only onFinish.
     */
    public void execute(final Callback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        Runnable start = new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                okhttp3.Request request;
                try {
                    request = generateRequest();
                } catch (RuntimeException e) {
                    callback.onError(com.lzy.okgo.model.Response.<T>error(null, null, e));
                    callback.onFinish();
                    return;
                }
                OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        deliver(delivery, callback, call, com.lzy.okgo.model.Response.<T>error(call, null, e));
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response response) {
                        com.lzy.okgo.model.Response<T> result;
                        try {
                            // Every status of 400 or more becomes an error here without
                            // convertResponse, whereas OkGo's cache policies fail only 404 and 5xx
                            // this way and hand other codes to the converter.
                            if (response.code() >= 400) {
                                result = com.lzy.okgo.model.Response.error(call, response,
                                        new IOException("HTTP " + response.code() + " " + response.message()));
                            } else {
                                result = com.lzy.okgo.model.Response.success(callback.convertResponse(response), call, response);
                            }
                        } catch (Throwable t) {
                            result = com.lzy.okgo.model.Response.error(call, response, t);
                        } finally {
                            response.close();
                        }
                        deliver(delivery, callback, call, result);
                    }
                });
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            delivery.post(start);
        }
    }

    private static <T> void deliver(Handler delivery, final Callback<T> callback, final Call call,
                                    final com.lzy.okgo.model.Response<T> result) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                if (result.isSuccessful()) {
                    callback.onSuccess(result);
                } else if (!call.isCanceled()) {
                    callback.onError(result);
                }
                callback.onFinish();
            }
        });
    }
}
