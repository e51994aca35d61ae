/*
 * Forwards a click to the adapter listener's onItemClick with the position fixed at construction,
 * and does nothing while no listener is set.
 */
package app.ui.listener;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final FileAdapter adapter;
    final int position;

    ItemClickListener(FileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClick(this.position);
        }
    }
}
