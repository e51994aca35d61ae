package app.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.brirerel.tbs.utils.LogUtils2;

import app.common.util.AppUtils2;
import app.common.util.DepartmentUtils;
import http.e_2;
import e.r.a.a.a.c_2;
import e.r.a.a.b.b_2;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 请求工具类
 */
public final class RequestHelper {
    public static e_2 getClient() {
        return e_2.b();
    }

    public static void post(Object tag, String url, Map<String, String> params, b_2 callback) {
        // Changes the caller's map. The token is added only when params is non-null and a token
        // exists.
        if (params != null && !TextUtils.isEmpty(DepartmentUtils.getToken())) {
            params.put("token", DepartmentUtils.getToken());
        }

        LogUtils2.error("OA_INTERFACE_","Post url : "+url);
        // tag must be non-null, or toString throws before the request is built.
        LogUtils2.error("OA_INTERFACE_","Post tag : "+tag.toString());
        if(params!=null){
            // 日志中不输出 token
            HashMap<String, String> logParams = new HashMap<>(params);
            logParams.remove("token");
            LogUtils2.error("OA_INTERFACE_","Post params : "+AppUtils2.mapToJson(logParams));
        }

        c_2 builder = e_2.d();
        builder.a(tag);
        builder.a(url);
        builder.b(params);
        // Every post sends the from and Version headers. An empty version name is sent as "".
        RequestParams headers = new RequestParams();
        headers.addParam("from", "android");
        headers.addParam("Version", AppUtils.getAppVersionName());
        builder.a(headers);
        builder.a().b(callback);
    }
}
