// Stand-in for LoadSir's state-page callback (the LoadSir library is not served): one state page
// (loading, empty, error ...) whose view is inflated from the layout the subclass names.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The layout of this state page. */
    protected abstract int onCreateView();

    /**
     * Called when the state page is tapped; returns true when the tap is handled here and no reload
     * should follow.
     */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Inflates a new view of this state page; a tap on it asks the listener to reload. */
    public View createView(Context context, OnReloadListener listener) {
        View view = View.inflate(context, onCreateView(), null);
        view.setOnClickListener(v -> {
            if (!onReloadEvent(context, v) && listener != null) {
                listener.onReload(v);
            }
        });
        return view;
    }
}
