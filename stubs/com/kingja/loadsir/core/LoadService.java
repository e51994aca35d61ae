// Stand-in for LoadSir's LoadService (the LoadSir library is not served): a frame put in the target
// view's place that shows either the target (success) or one state page.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService {

    private final FrameLayout loadLayout;
    private final View successView;
    private final Callback.OnReloadListener listener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();
    private Class<? extends Callback> current;

    LoadService(View target, Callback.OnReloadListener listener, List<Callback> callbacks,
                Class<? extends Callback> defaultCallback) {
        this.successView = target;
        this.listener = listener;
        for (Callback callback : callbacks) {
            this.callbacks.put(callback.getClass(), callback);
        }
        loadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            parent.addView(loadLayout, index, params);
        } else if (params != null) {
            loadLayout.setLayoutParams(params);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(-1, -1));
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        } else {
            showSuccess();
        }
    }

    /** The frame that now holds the target view. */
    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    /**
     * After showSuccess this stub reports null, while LoadSir reports its SuccessCallback class
     * once the success view is shown.
     */
    public Class<? extends Callback> getCurrentCallback() {
        return current;
    }

    /** Shows the state page of the given callback class over the target view. */
    public void showCallback(Class<? extends Callback> callbackClass) {
        Callback callback = callbacks.get(callbackClass);
        if (callback == null) {
            throw new IllegalArgumentException(callbackClass.getName() + " is not registered with LoadSir");
        }
        View view = views.get(callbackClass);
        if (view == null) {
            view = callback.createView(loadLayout.getContext(), listener);
            views.put(callbackClass, view);
            loadLayout.addView(view, new FrameLayout.LayoutParams(-1, -1));
        }
        for (View page : views.values()) {
            page.setVisibility(page == view ? View.VISIBLE : View.GONE);
        }
        successView.setVisibility(View.INVISIBLE);
        current = callbackClass;
    }

    /** Shows the target view itself. */
    public void showSuccess() {
        for (View page : views.values()) {
            page.setVisibility(View.GONE);
        }
        successView.setVisibility(View.VISIBLE);
        current = null;
    }
}
