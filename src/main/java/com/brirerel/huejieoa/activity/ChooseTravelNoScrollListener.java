/*
 * Drives paging of the travel-number list: the base EndlessScrollListener asks for pages and
 * reports when a load ends, and this class posts footer changes to the RecyclerView and asks the
 * activity to load.
 */
package com.brirerel.huejieoa.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.EndlessScrollListener;

class ChooseTravelNoScrollListener extends EndlessScrollListener {
    final ChooseTravelNoActivity activity;

    ChooseTravelNoScrollListener(ChooseTravelNoActivity activity, LinearLayoutManager layoutManager, Context context, RecyclerView recyclerView, boolean enabled) {
        super(layoutManager, context, recyclerView, enabled);
        this.activity = activity;
    }

    @Override
    public void onLoadPage(int page, int pageSize) {
        // The footer change is posted, so it runs after this callback returns, while loadPage
        // starts right away.
        this.recyclerView.post(new ChooseTravelNoStopRefreshRunnable(this));
        this.activity.loadPage(page, pageSize);
    }

    @Override
    public void onRequestLoad(boolean endless) {
        // Footer cleanup is posted as well, keeping adapter changes out of the scroll callback
        // itself.
        this.recyclerView.post(new ChooseTravelNoFinishLoadRunnable(this, endless));
    }
}
