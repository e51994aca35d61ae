package http.callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Hands the response body on as a string.
 */
public abstract class StringCallback extends ResultCallback<String> {
    @Override
    public String parseResponse(Response response) throws IOException {
        return response.body().string();
    }
}
