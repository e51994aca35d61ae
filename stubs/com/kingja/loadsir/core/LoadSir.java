// Stand-in for LoadSir (the LoadSir library is not served): keeps the registered state-page callbacks
// and the default one, and wraps views in a LoadService that switches between them.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {

    private static volatile LoadSir defaultInstance;

    private final List<Callback> callbacks = new ArrayList<>();
    private Class<? extends Callback> defaultCallback;

    private LoadSir() {
    }

    public static LoadSir getDefault() {
        if (defaultInstance == null) {
            synchronized (LoadSir.class) {
                if (defaultInstance == null) {
                    defaultInstance = new LoadSir();
                }
            }
        }
        return defaultInstance;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /** Puts the target view inside a LoadService; the default state page shows first. */
    public LoadService register(View target, Callback.OnReloadListener listener) {
        return new LoadService(target, listener, callbacks, defaultCallback);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callback) {
            defaultCallback = callback;
            return this;
        }

        /** Makes this configuration the default one. */
        public void commit() {
            LoadSir loadSir = getDefault();
            synchronized (loadSir) {
                loadSir.callbacks.clear();
                loadSir.callbacks.addAll(callbacks);
                loadSir.defaultCallback = defaultCallback;
            }
        }
    }
}
