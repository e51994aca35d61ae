/*
 * Once the file view reports that it is ready, hands that view to DocDisplayFragment's
 * checkPermissionAndDisplay.
 */
package com.brirerel.huejieoa.fragment;

import com.brirerel.tbs.utils.SuperFileView2;

class DocDisplayViewCallback implements SuperFileView2.OnViewReadyListener {
    final DocDisplayFragment fragment;

    DocDisplayViewCallback(DocDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewReady(SuperFileView2 view) {
        fragment.checkPermissionAndDisplay(view);
    }
}
