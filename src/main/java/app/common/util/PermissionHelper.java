package app.common.util;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for permissions through PermissionUtils, with the rationale and denied-forever dialogs
 * of PermissionDialogs.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();

        void onCancel();
    }

    private static final String GROUP_PREFIX = "android.permission-group.";

    /**
     * permissions are permission names or groups; a platform group name
     * ("android.permission-group.STORAGE") stands for the group PermissionUtils knows by its short
     * name. msg is the rationale shown before asking again (null: the default text).
     */
    public static void requestPermission(String msg, PermissionCallback callback, String... permissions) {
        List<String> names = new ArrayList<>();
        for (String permission : permissions) {
            names.add(permission.startsWith(GROUP_PREFIX) ? permission.substring(GROUP_PREFIX.length()) : permission);
        }
        PermissionUtils.permission(names.toArray(new String[0]))
                .rationale((activity, shouldRequest) -> PermissionDialogs.showRationaleDialog(callback, shouldRequest, msg))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        callback.onGranted();
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        if (!deniedForever.isEmpty()) {
                            PermissionDialogs.showDeniedForeverDialog(callback);
                        } else {
                            callback.onCancel();
                        }
                    }
                })
                .request();
    }
}
