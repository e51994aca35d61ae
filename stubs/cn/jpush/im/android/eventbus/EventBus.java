// Stands in for the event bus bundled in the JMessage IM SDK (not served). A receiver registers itself;
// a posted event goes to its public one-argument methods named onEvent (called on the posting thread)
// and onEventMainThread (called on the main thread) whose parameter type takes the event.
package cn.jpush.im.android.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> receivers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /**
     * A receiver that is already registered is silently skipped here, while the real bus throws an
     * exception when the same receiver is registered twice.
     */
    public void register(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public void unregister(Object receiver) {
        receivers.remove(receiver);
    }

    public void post(final Object event) {
        for (final Object receiver : receivers) {
            for (final Method m : handlers(receiver.getClass(), event.getClass())) {
                if (m.getName().equals("onEventMainThread") && Looper.myLooper() != Looper.getMainLooper()) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (receivers.contains(receiver)) {
                                invoke(m, receiver, event);
                            }
                        }
                    });
                } else {
                    invoke(m, receiver, event);
                }
            }
        }
    }

    private static List<Method> handlers(Class<?> receiverClass, Class<?> eventClass) {
        List<Method> out = new ArrayList<>();
        for (Method m : receiverClass.getMethods()) {
            String name = m.getName();
            if ((name.equals("onEvent") || name.equals("onEventMainThread")) && m.getParameterTypes().length == 1
                    && m.getParameterTypes()[0].isAssignableFrom(eventClass)) {
                out.add(m);
            }
        }
        return out;
    }

    private static void invoke(Method m, Object receiver, Object event) {
        try {
            m.invoke(receiver, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
