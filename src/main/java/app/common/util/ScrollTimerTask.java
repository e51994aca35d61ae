/*
 * Timer task that, on each run on the timer's thread, asks its owning EndlessScrollListener to
 * send page info for that listener's RecyclerView.
 */
package app.common.util;

import java.util.TimerTask;

class ScrollTimerTask extends TimerTask {
    final EndlessScrollListener owner;

    ScrollTimerTask(EndlessScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.sendPageInfo(owner.recyclerView);
    }
}
