/*
 * Sends every request as a POST through the default HttpClient. request simply forwards to post.
 * post adds the saved token to the parameters, logs the url, tag and parameters without the token,
 * and attaches "from" and "Version" headers before executing with the given callback.
 */
package app.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.brirerel.tbs.utils.LogUtils2;

import app.common.util.AppUtils2;
import app.common.util.DepartmentUtils;
import http.HttpClient;
import http.builder.HttpRequestBuilder;
import http.callback.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 请求工具类
 */
public final class RequestHelper {
    public static HttpClient getClient() {
        return HttpClient.getDefaultInstance();
    }

    public static void request(Object tag, String url, Map<String, String> params, ResultCallback callback) {
        post(tag, url, params, callback);
    }

    public static void post(Object tag, String url, Map<String, String> params, ResultCallback callback) {
        // The token is added only when a parameter map is supplied and a token exists. The
        // caller's map is modified in place.
        if (params != null && !TextUtils.isEmpty(DepartmentUtils.getToken())) {
            params.put("token", DepartmentUtils.getToken());
        }

        LogUtils2.error("OA_INTERFACE_","Post url : "+url);
        // tag must not be null, because toString is called on it.
        LogUtils2.error("OA_INTERFACE_","Post tag : "+tag.toString());
        if(params!=null){
            // 日志中不输出 token
            HashMap<String, String> logParams = new HashMap<>(params);
            logParams.remove("token");
            LogUtils2.error("OA_INTERFACE_","Post params : "+AppUtils2.mapToJson(logParams));
        }

        HttpRequestBuilder builder = HttpClient.newParams();
        builder.tag(tag);
        builder.url(url);
        builder.params(params);
        // The headers reuse RequestParams, so an empty version name is sent as an empty string.
        RequestParams headers = new RequestParams();
        headers.addParam("from", "android");
        headers.addParam("Version", AppUtils.getAppVersionName());
        builder.headers(headers);
        builder.build().execute(callback);
    }
}
