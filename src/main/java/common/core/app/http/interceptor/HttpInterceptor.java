package common.core.app.http.interceptor;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request of the shared client and the status it got back.
 */
public class HttpInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogUtils.i("OA_INTERFACE_", request.method() + " " + request.url());
        Response response = chain.proceed(request);
        LogUtils.i("OA_INTERFACE_", response.code() + " " + response.request().url());
        return response;
    }
}
