// Stands in for the JMessage IM SDK (not served): what a download hands its HTTP answer to.
package cn.jpush.im.android.common.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public interface HttpCallback {
    void handleResponse(HttpURLConnection connection) throws IOException;

    void sendFailure(int status, Map<String, List<String>> headers, Throwable error);
}
