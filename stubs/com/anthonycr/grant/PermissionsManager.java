// Stand-in for the Grant permission library's manager (Grant is not served): asks for the permissions
// not yet granted through a headless fragment on the activity and reports the outcome to the action
// on the main thread.
package com.anthonycr.grant;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class PermissionsManager {

    private static final PermissionsManager INSTANCE = new PermissionsManager();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private PermissionsManager() {
    }

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                       PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.post(action::onGranted);
            return;
        }
        // In this stub a plain Activity that is not a FragmentActivity gets its first missing
        // permission reported as denied without any prompt, unlike Grant, which asks through
        // ActivityCompat on any Activity.
        if (!(activity instanceof FragmentActivity)) {
            handler.post(() -> action.onDenied(missing.get(0)));
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.action = action;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "grant.request").commitNow();
        fragment.requestPermissions(missing.toArray(new String[0]), RequestFragment.REQUEST);
    }

    /** Receives the permission result for one request. */
    public static class RequestFragment extends Fragment {
        static final int REQUEST = 1;
        PermissionsResultAction action;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (action == null || requestCode != REQUEST) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    action.onDenied(permissions[i]);
                    return;
                }
            }
            action.onGranted();
        }
    }
}
