/*
 * Hands a loaded JSON object to the caller; it declares no error method.
 */
package com.brirerel.huejieoa.activity.callback;

import org.json.JSONObject;

public interface JsonCallback {

    void onJsonLoaded(JSONObject json);
}
