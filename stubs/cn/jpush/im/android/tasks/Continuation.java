// Stands in for the JMessage IM SDK (not served): the step run after a Task completes.
package cn.jpush.im.android.tasks;

public interface Continuation<TTaskResult, TContinuationResult> {
    TContinuationResult then(Task<TTaskResult> task) throws Exception;
}
