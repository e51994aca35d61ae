/*
 * Turns the builder's url, tag, params, headers and files into an okhttp POST and sends it through
 * HttpClient's shared client. execute builds the Request, calls onBefore, then hands this object
 * and the callback to HttpClient.enqueue. buildCall makes a Call on the same client, building the
 * Request only when none is stored yet. The request field is shared between the two: execute
 * always rebuilds it, while buildCall reuses whatever is there.
 */
package http.request;

import android.os.Looper;

import http.HttpClient;
import http.builder.HttpRequestBuilder;
import http.callback.ResultCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One POST built by HttpRequestBuilder: a form, or a multipart form when it carries files. Sent
 * through HttpClient's OkHttpClient.
 */
public class HttpRequest {
    private final String url;
    private final Object tag;
    /**
     * The builder's own collections, read only when the Request is built.
     */
    private final Map<String, String> params;
    private final Map<String, String> headers;
    private final List<HttpRequestBuilder.FileInput> files;
    /**
     * Null until execute or buildCall first builds it.
     */
    private Request request;

    public HttpRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers,
                        List<HttpRequestBuilder.FileInput> files) {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.files = files;
    }

    private Request buildRequest() {
        RequestBody body;
        // No files gives a url-encoded form; any file switches to multipart. Two params and no
        // file give a FormBody of two fields; adding one file gives two text parts followed by one
        // file part.
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value drops the field entirely instead of sending it empty.
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    multipart.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            for (HttpRequestBuilder.FileInput input : files) {
                multipart.addFormDataPart(input.key, input.filename,
                        RequestBody.create(MediaType.parse("application/octet-stream"), input.file));
            }
            body = multipart.build();
        }
        Request.Builder builder = new Request.Builder().url(url).post(body);
        if (tag != null) {
            builder.tag(tag);
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getValue() != null) {
                // header() replaces an earlier value of the same name instead of adding a second
                // one.
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    public Call buildCall() {
        // A Request already built by execute is reused, so this call sends the same request again.
        if (request == null) {
            request = buildRequest();
        }
        return HttpClient.getDefaultInstance().getOkHttpClient().newCall(request);
    }

    /**
     * onBefore runs on the main thread (at once when called there), then the request is queued;
     * a url okhttp can't read reaches onError and onAfter.
     */
    public void execute(ResultCallback callback) {
        // EMPTY_CALLBACK stands in so the steps below need no null checks.
        final ResultCallback target = callback == null ? ResultCallback.EMPTY_CALLBACK : callback;
        Runnable start = new Runnable() {
            @Override
            public void run() {
                // An unusable url makes okhttp throw here; the callback gets onError with a null
                // Call and then onAfter, onBefore is skipped and nothing is queued.
                try {
                    request = buildRequest();
                } catch (RuntimeException e) {
                    target.onError(null, e);
                    target.onAfter();
                    return;
                }
                target.onBefore(request);
                HttpClient.getDefaultInstance().enqueue(HttpRequest.this, target);
            }
        };
        // Off the main thread, start is posted, so execute returns before the request is even
        // built.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            HttpClient.getDefaultInstance().getHandler().post(start);
        }
    }

    /**
     * Same as execute.
     */
    public void enqueue(ResultCallback callback) {
        execute(callback);
    }
}
