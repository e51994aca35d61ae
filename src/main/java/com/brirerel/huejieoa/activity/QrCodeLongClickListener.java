/*
 * Long-pressing the QR code view starts an update check: a new VersionPresenter is stored on the
 * activity and then asked to check the version.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import com.brirerel.huejieoa.activity.presenter.VersionPresenter;

class QrCodeLongClickListener implements View.OnLongClickListener {

    final EwmActivity activity;

    QrCodeLongClickListener(EwmActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View p0) {

        // Kept in activity.updater so that UpdatePermissionCallback can later download through
        // this same presenter.
        activity.updater = new VersionPresenter(activity);
        activity.updater.checkVersion(activity);

        // Returning true consumes the long press, so no plain click follows it.
        return true;
    }
}
