/*
 * A string map of request parameters. addParam stores null or empty values as "" and returns the
 * same map, so calls can be chained.
 */
package app.http;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;

/**
 * @Description: 请求参数
 */
public class RequestParams extends HashMap<String, String> implements Cloneable, Serializable {

    public RequestParams addParam(String key, String value) {
        put(key, TextUtils.isEmpty(value)?"":value);
        return this;
    }
}
