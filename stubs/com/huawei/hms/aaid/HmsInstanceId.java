// Stand-in for the HMS SDK's HmsInstanceId (the HMS SDK and its push service are not reachable here):
// the push token is made once per install and kept on the device until it is deleted.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {

    private final SharedPreferences prefs;

    private HmsInstanceId(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("hms_push_state", Context.MODE_PRIVATE);
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /** Returns the token of this install for the app id and scope, making it on first use. */
    public String getToken(String appId, String scope) throws ApiException {
        check(appId, scope);
        String key = "token/" + appId + "/" + scope;
        String token = prefs.getString(key, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, token).apply();
        }
        return token;
    }

    public void deleteToken(String appId, String scope) throws ApiException {
        check(appId, scope);
        prefs.edit().remove("token/" + appId + "/" + scope).apply();
    }

    private static void check(String appId, String scope) throws ApiException {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(scope)) {
            throw new ApiException(907135000, "app id and scope are required");
        }
    }
}
