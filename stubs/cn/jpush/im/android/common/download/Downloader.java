// Stands in for the JMessage IM SDK (not served): fetches a URL with HttpURLConnection and hands the
// answer (or the failure) to the callback.
package cn.jpush.im.android.common.download;

import cn.jpush.im.android.common.http.HttpCallback;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class Downloader {
    private static final int TIMEOUT_MS = 30000;

    private Downloader() {
    }

    public static void download(String url, HttpCallback callback) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            callback.handleResponse(connection);
        } catch (IOException e) {
            callback.sendFailure(0, null, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
