/*
 * Forwards a click to the adapter listener's onItemAction with the position fixed at construction,
 * and does nothing while no listener is set.
 */
package app.ui.listener;

import android.view.View;

class ItemActionListener implements View.OnClickListener {
    final FileAdapter adapter;
    final int position;

    ItemActionListener(FileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemAction(position);
        }
    }
}
