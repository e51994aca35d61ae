/*
 * OkHttp callback that turns a finished call into a delivery through HttpClient. Network failures
 * and 4xx/5xx statuses go to deliverError. Other responses are parsed by the ResultCallback, and
 * the parsed object goes to deliverResult.
 */
package http;

import java.io.IOException;

import http.callback.ResultCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ResponseCallback implements Callback {
    final HttpClient client;
    final ResultCallback callback;

    ResponseCallback(HttpClient client, ResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        client.deliverError(call, e, callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Statuses 400–599 are errors, and the response body text becomes the message of the
        // RuntimeException. If reading the body fails, the exception is only printed and the
        // callback receives nothing.
        if (response.code() >= 400 && response.code() <= 599) {
            try {
                client.deliverError(call, new RuntimeException(response.body()
                        .string()), callback);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }
        try {
            // Parsing runs on OkHttp's thread. Any exception it throws is delivered as an error
            // instead of a result.
            Object o = callback.parseResponse(response);
            client.deliverResult(o, callback);
        } catch (Exception e) {
            client.deliverError(call, e, callback);
        }
    }
}
