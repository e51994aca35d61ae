// Stand-in for the JPush SDK's user service base class (JPush is not served): a service that binds
// to nothing, since there is no push connection to hold.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
