// Stands in for the JMessage IM SDK (not served): receives the tap on a message notification and opens
// the app (its launch activity).
package cn.jpush.im.android.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IMReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.getExtras() != null) {
                launch.putExtras(intent.getExtras());
            }
            context.startActivity(launch);
        }
    }
}
