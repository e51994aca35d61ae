// Stands in for the JMessage IM SDK (not served): makes the thread pools its downloads run on.
package cn.jpush.im.android.async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPool {
    private ThreadPool() {
    }

    public static ExecutorService create() {
        return Executors.newFixedThreadPool(2);
    }
}
