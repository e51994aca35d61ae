// Stand-in for the HMS push SDK's HmsMessaging (the HMS SDK and its push service are not reachable
// here): topic subscriptions and the auto-init switch are kept on the device.
package com.huawei.hms.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.agconnect.config.AGConnectServicesConfig;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

import java.util.HashSet;
import java.util.Set;

public class HmsMessaging {

    private final Context context;
    private final SharedPreferences prefs;

    private HmsMessaging(Context context) {
        this.context = context.getApplicationContext();
        prefs = context.getApplicationContext().getSharedPreferences("hms_push_state", Context.MODE_PRIVATE);
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging(context);
    }

    public Task<Void> subscribe(String topic) {
        if (TextUtils.isEmpty(topic)) {
            return Task.forException(new ApiException(907122044, "topic is empty"));
        }
        Set<String> topics = new HashSet<>(prefs.getStringSet("topics", new HashSet<>()));
        topics.add(topic);
        prefs.edit().putStringSet("topics", topics).apply();
        return Task.forResult(null);
    }

    /** Switches automatic start on or off; on, the push token of this install is made if missing. */
    public void setAutoInitEnabled(boolean enabled) {
        prefs.edit().putBoolean("auto_init", enabled).apply();
        if (enabled) {
            try {
                HmsInstanceId.getInstance(context)
                        .getToken(AGConnectServicesConfig.fromContext(context).getString("client/app_id"), "HCM");
            } catch (ApiException e) {
                Log.w("HmsMessaging", "no token: " + e.getMessage());
            }
        }
    }
}
