package http.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What one request reports. parseResponse runs on the network thread; onBefore, onSuccess or
 * onError, then onAfter run on the main thread (see HttpClient).
 */
public abstract class ResultCallback<T> {

    public void onBefore(Request request) {
    }

    public void onAfter() {
    }

    public abstract T parseResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onSuccess(T response);

    public static final ResultCallback EMPTY_CALLBACK = new ResultCallback() {
        @Override
        public Object parseResponse(Response response) throws Exception {
            return null;
        }

        @Override
        public void onError(Call call, Exception e) {
        }

        @Override
        public void onSuccess(Object response) {
        }
    };
}
