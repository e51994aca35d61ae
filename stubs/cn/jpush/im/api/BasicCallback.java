// Stands in for the JMessage IM SDK (not served): the callback of an operation, with a code and a message.
package cn.jpush.im.api;

public abstract class BasicCallback {
    private boolean runInUIThread = true;

    public BasicCallback() {
    }

    public BasicCallback(boolean runInUIThread) {
        this.runInUIThread = runInUIThread;
    }

    public boolean isRunInUIThread() {
        return runInUIThread;
    }

    public abstract void gotResult(int responseCode, String responseMessage);

    /** Called with the extra results of an operation; the plain callback only reads code and message. */
    public void gotResult(int responseCode, String responseMessage, Object... results) {
        gotResult(responseCode, responseMessage);
    }
}
