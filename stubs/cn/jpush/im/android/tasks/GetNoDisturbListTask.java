// Stands in for the JMessage IM SDK (not served): fetch of the no-disturb settings; the local store already holds them, so the unread total
// (which leaves no-disturb conversations out) is counted again.
package cn.jpush.im.android.tasks;

import cn.jpush.im.android.Config;

public class GetNoDisturbListTask extends AbstractTask {
    public GetNoDisturbListTask(boolean runInBackground) {
        super(null, runInBackground);
    }

    @Override
    protected void answer() {
        Config.refreshNoDisturb();
    }
}
