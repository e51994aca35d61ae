package app.http.error;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Turns the exception of a failed request into the message shown to the user. A reply the
 * server refused keeps the server's message (ResponseConverter throws it as the exception's
 * message); "302" stands for codes 301 to 303, a login that is no longer valid.
 */
public final class ErrorParser {

    private ErrorParser() {
    }

    public static String parse(Exception e) {
        if (e == null) {
            return "请求失败";
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return "网络连接失败，请检查网络";
        }
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (e instanceof JSONException || e instanceof JsonParseException) {
            return "数据解析失败";
        }
        if (e instanceof IOException) {
            return "网络错误，请稍后重试";
        }
        if ("302".equals(e.getMessage())) {
            return "登录已失效，请重新登录";
        }
        return e.getMessage() == null ? "请求失败" : e.getMessage();
    }
}
