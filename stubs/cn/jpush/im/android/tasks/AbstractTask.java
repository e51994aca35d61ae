// Stands in for the JMessage IM SDK (not served): base of the tasks that would ask the IM server. With no server here, each task answers from the
// local store on a background thread and hands the answer to its callback.
package cn.jpush.im.android.tasks;

import cn.jpush.im.android.util.CallbackUtils;
import cn.jpush.im.api.BasicCallback;

import java.util.concurrent.Callable;

public abstract class AbstractTask {
    /** Code of an answer that the local store cannot give (the IM server would have). */
    public static final int CODE_NOT_FOUND = 898002;
    protected final BasicCallback callback;
    protected final boolean runInBackground;

    protected AbstractTask(BasicCallback callback, boolean runInBackground) {
        this.callback = callback;
        this.runInBackground = runInBackground;
    }

    /** Works out the answer and passes it to the callback. */
    protected abstract void answer();

    public Task<Void> execute() {
        if (!runInBackground) {
            answer();
            return Task.forResult(null);
        }
        return Task.call(new Callable<Void>() {
            @Override
            public Void call() {
                answer();
                return null;
            }
        });
    }

    protected final void reply(int code, String message, Object... results) {
        CallbackUtils.doCallback(callback, code, message, results);
    }
}
