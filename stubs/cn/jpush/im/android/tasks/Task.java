// Stands in for the JMessage IM SDK (not served): its small promise type. Work runs on a background
// pool or the main thread; continuations run when the task completes (inline, or on a given executor).
package cn.jpush.im.android.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A task completes once, through finish, and any later finish is dropped. Continuations added
 * before completion are queued and run on the finishing thread; ones added after it run at once.
 * There is no cancellation and no way to wait, so getResult gives null until the task completes.
 * continueWith without an executor runs the continuation inline. onSuccess and continueOnSuccess
 * pass a fault on as a new failed task instead of calling the continuation. A continueWithTask
 * continuation that returns null completes the next task with a null result.
 */
public class Task<TResult> {
    public static final ExecutorService BACKGROUND_EXECUTOR = Executors.newCachedThreadPool();
    public static final Executor UI_THREAD_EXECUTOR = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command.run();
            } else {
                handler.post(command);
            }
        }
    };
    private static final Executor IMMEDIATE = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    private final Object lock = new Object();
    private boolean complete;
    private TResult result;
    private Exception error;
    private List<Runnable> continuations = new ArrayList<>();

    public static <T> Task<T> forResult(T value) {
        Task<T> task = new Task<>();
        task.finish(value, null);
        return task;
    }

    public static <T> Task<T> fromResult(T value) {
        return forResult(value);
    }

    public static <T> Task<T> forError(Exception e) {
        Task<T> task = new Task<>();
        task.finish(null, e);
        return task;
    }

    public static <T> Task<T> call(Callable<T> callable) {
        return call(callable, BACKGROUND_EXECUTOR);
    }

    public static <T> Task<T> submit(Callable<T> callable) {
        return call(callable, BACKGROUND_EXECUTOR);
    }

    public static <T> Task<T> call(final Callable<T> callable, Executor executor) {
        final Task<T> task = new Task<>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.finish(callable.call(), null);
                } catch (Exception e) {
                    task.finish(null, e);
                }
            }
        });
        return task;
    }

    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public Exception getError() {
        synchronized (lock) {
            return error;
        }
    }

    public boolean isFaulted() {
        synchronized (lock) {
            return error != null;
        }
    }

    private void finish(TResult value, Exception e) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            error = e;
            toRun = continuations;
            continuations = null;
            lock.notifyAll();
        }
        for (Runnable r : toRun) {
            r.run();
        }
    }

    private void whenDone(Runnable r) {
        synchronized (lock) {
            if (!complete) {
                continuations.add(r);
                return;
            }
        }
        r.run();
    }

    public <R> Task<R> continueWith(Continuation<TResult, R> continuation) {
        return continueWith(continuation, IMMEDIATE);
    }

    public <R> Task<R> continueWithExecutor(Continuation<TResult, R> continuation, Executor executor) {
        return continueWith(continuation, executor);
    }

    public <R> Task<R> continueWith(final Continuation<TResult, R> continuation, final Executor executor) {
        final Task<R> next = new Task<>();
        whenDone(new Runnable() {
            @Override
            public void run() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            next.finish(continuation.then(Task.this), null);
                        } catch (Exception e) {
                            next.finish(null, e);
                        }
                    }
                });
            }
        });
        return next;
    }

    public <R> Task<R> continueWithTask(final Continuation<TResult, Task<R>> continuation) {
        final Task<R> next = new Task<>();
        whenDone(new Runnable() {
            @Override
            public void run() {
                try {
                    Task<R> inner = continuation.then(Task.this);
                    if (inner == null) {
                        next.finish(null, null);
                    } else {
                        next.follow(inner);
                    }
                } catch (Exception e) {
                    next.finish(null, e);
                }
            }
        });
        return next;
    }

    public <R> Task<R> onSuccess(final Continuation<TResult, R> continuation) {
        return continueWithTask(new Continuation<TResult, Task<R>>() {
            @Override
            public Task<R> then(Task<TResult> task) throws Exception {
                if (task.isFaulted()) {
                    return Task.forError(task.getError());
                }
                return Task.forResult(continuation.then(task));
            }
        });
    }

    public <R> Task<R> continueOnSuccess(final Continuation<TResult, Task<R>> continuation) {
        return continueWithTask(new Continuation<TResult, Task<R>>() {
            @Override
            public Task<R> then(Task<TResult> task) throws Exception {
                if (task.isFaulted()) {
                    return Task.forError(task.getError());
                }
                return continuation.then(task);
            }
        });
    }

    private void follow(final Task<TResult> inner) {
        inner.whenDone(new Runnable() {
            @Override
            public void run() {
                finish(inner.getResult(), inner.getError());
            }
        });
    }
}
