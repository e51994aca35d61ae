// Stands in for the JMessage IM SDK (not served): callback of download progress.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.api.BasicCallback;

public abstract class ProgressUpdateCallback extends BasicCallback {
    public ProgressUpdateCallback() {
    }

    public ProgressUpdateCallback(boolean runInUIThread) {
        super(runInUIThread);
    }

    public abstract void onProgressUpdate(double percent);

    @Override
    public void gotResult(int responseCode, String responseMessage) {
    }

    @Override
    public void gotResult(int responseCode, String responseMessage, Object... results) {
        if (results.length > 0 && results[0] instanceof Number) {
            onProgressUpdate(((Number) results[0]).doubleValue());
        }
    }
}
