/*
 * Carries one progress snapshot from FileCallback's download loop to the handler's thread, where
 * run reports the fraction current/total.
 */
package app.http;

// 回调下载进度
class ProgressRunnable implements Runnable {
    final FileCallback callback;
    final long total;
    final long current;

    ProgressRunnable(FileCallback callback, long current, long total) {
        this.callback = callback;
        this.current = current;
        this.total = total;
    }

    @Override
    public void run() {
        // This is float division: 1024 of 4096 bytes gives 0.25. A total of zero gives infinity or
        // NaN.
        callback.onProgress(current * 1.0f / total, total);
    }
}
