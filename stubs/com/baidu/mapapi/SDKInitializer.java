// Stand-in for the Baidu map SDK's initialiser (the SDK is not served; the map is a renderer and
// MapView here is a plain view): keeps the application context it is given.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }
}
