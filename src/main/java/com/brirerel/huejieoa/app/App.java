/*
 * Acts as the Tinker application delegate that runs startup. When the base context attaches, it
 * installs MultiDex and then Tinker through Bugly Beta. In onCreate it always runs the basic
 * setup: cache flag, utility library, image loader, preferences, HTTP clients and load-state
 * pages. The third-party SDKs in init() start only when the stored protocol_read flag is true. The
 * Application and this delegate are kept in static fields, and one OkHttpClient is shared by two
 * HTTP wrappers.
 */
package com.brirerel.huejieoa.app;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.brirerel.tbs.utils.SuperFileView2;
import com.kingja.loadsir.core.LoadSir;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.tinker.entry.DefaultApplicationLike;

import app.db.AppDatabaseHelper;
import app.http.ApiUrls;
import common.core.app.http.interceptor.HttpInterceptor;
import common.core.app.http.callback.ErrorCallback;
import common.core.app.http.callback.EmptyCallback;
import common.core.app.http.callback.LoadingCallback;
import common.core.app.http.callback.NetworkErrorCallback;
import app.common.util.FileCache;
import app.common.util.HmsPush;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.OkHttpClient;

public class App extends DefaultApplicationLike {

    /**
     * This is set in the constructor, so getApp() returns it before onCreate runs.
     */
    private static Application application;
    /**
     * This is assigned in onCreate, so getInstance() returns null until then.
     */
    private static App instance;
    private AppDatabaseHelper dbHelper;
    /**
     * initSp creates this during onCreate; it is null before that.
     */
    public static SPUtils sp;
    private static final String APP_ID = "YOUR_BUGLY_APP_ID";

    public static ArrayList<SuperFileView2> tbs_list = new ArrayList<>();

    public AppDatabaseHelper getDBHelper() {
        // The first call builds the helper and stores it; later calls reuse it.
        return dbHelper == null ? (dbHelper = new AppDatabaseHelper(application)) : dbHelper;
    }

    public App(Application application, int tinkerFlags,
               boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime,
               long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
        App.application = application;
    }

    public static Application getApp() {
        return application;
    }

    public static App getInstance() {
        return instance;
    }

    private void initNet() {
        OkHttpClient client = getOkHttpClient();
        // Both wrappers get the same client, so they share its interceptor and proxy setting.
        http.HttpClient.getInstance(client);
        com.lzy.okgo.OkGo httpManager = com.lzy.okgo.OkGo.getInstance();
        httpManager.setOkHttpClient(client);
        httpManager.init(application);
    }

    private void initNormal() {
        FileCache.getInstance(application).put("app_initialize", "true");
        Utils.init(application);
        initImageLoader();
        initSp();
        // A default server address is stored only when none is saved, so an earlier value survives
        // restarts; sp already exists here because initSp ran just before.
        if (TextUtils.isEmpty(sp.getString("ip"))) {
            sp.put("ip", ApiUrls.getPhoneUrl());
        }
        initNet();
        initLoadSir();
    }

    /**
     * 腾讯tbs初始化
     */
    private void tbs() {
        HashMap map = new HashMap();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", false);
        QbSdk.initTbsSettings(map);
        QbSdk.PreInitCallback cb = new X5PreInitCallback(this);
        QbSdk.initX5Environment(application, cb);
        // This keeps the X5 kernel from downloading without Wi-Fi.
        QbSdk.setDownloadWithoutWifi(false);
    }

    /**
     * 初始化数据加载提示器
     */
    private void initLoadSir() {
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())//加载失败
                .addCallback(new EmptyCallback())//空数据
                .addCallback(new LoadingCallback())//加载中
                .addCallback(new NetworkErrorCallback())//没网络
                .setDefaultCallback(LoadingCallback.class)//设置默认加载状态页 即加载中的
                .commit();
    }

    private void initImageLoader() {
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(application).build();
        ImageLoader.getInstance().init(configuration);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // MultiDex goes in before Tinker so classes in secondary dex files can load while Tinker
        // sets up.
        MultiDex.install(base);
        Beta.installTinker(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Beta.canNotifyUserRestart = true;
        initNormal();
        //同意协议后才初始化其余框架
        boolean protocolRead = SPStaticUtils.getBoolean("protocol_read", false);
        // Without the flag, the SDKs in init() stay uninitialised in this process until something
        // calls init().
        if (protocolRead) {
            init();
        }
    }

    /**
     * Sets up the map SDK, messaging, push, the X5 web kernel and Bugly. When HMS push is
     * available, JPush is stopped and its notifications are cleared instead of starting it.
     */
    public void init() {
        com.baidu.mapapi.SDKInitializer.initialize(application);
        cn.jpush.im.android.api.JMessageClient.init(application);
        if (HmsPush.isAvailable()) {
            JPushInterface.clearAllNotifications(application);
            JPushInterface.stopPush(application);
        } else {
            JPushInterface.setDebugMode(false);
            JPushInterface.init(application);
        }
        //初始化tbs内核
        tbs();
        //bugly
        Bugly.init(application, APP_ID, false);
    }

    private void initSp() {
        // The instance is created only once, and later calls keep it.
        if (sp == null) {
            sp = SPUtils.getInstance(application.getPackageName());
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        //destroy bugly
        Beta.unInit();
    }

    public OkHttpClient getOkHttpClient() {
        // Each call builds a new client; only the one made in initNet is given to the HTTP
        // wrappers.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new HttpInterceptor());
        // NO_PROXY makes requests ignore any system proxy and connect directly.
        builder.proxy(Proxy.NO_PROXY);
        return builder.build();
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        // The callbacks are registered on the real Application, because the delegate is not an
        // Application itself.
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }
}
