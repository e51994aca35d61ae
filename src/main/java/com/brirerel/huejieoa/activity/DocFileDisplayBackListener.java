/*
 * Debounced click handler created by DocFileDisplayActivity's view binder. A tap that passes
 * DebouncingOnClickListener's repeat filter calls the activity's back method.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DocFileDisplayBackListener extends DebouncingOnClickListener {
    final DocFileDisplayActivity$$ViewBinder binder;
    final DocFileDisplayActivity activity;

    DocFileDisplayBackListener(DocFileDisplayActivity$$ViewBinder binder, DocFileDisplayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
