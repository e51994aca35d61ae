// Stands in for the JMessage IM SDK (not served): where a downloaded avatar is kept.
package cn.jpush.im.android.util;

import android.text.TextUtils;

import cn.jpush.im.android.Config;

import java.io.File;

public final class AvatarUtils {
    private AvatarUtils() {
    }

    /** The local file path of the avatar with the given media id (null for none). */
    public static String resolveAvatar(String mediaId) {
        if (TextUtils.isEmpty(mediaId)) {
            return null;
        }
        File dir = new File(Config.context.getFilesDir(), "jmessage" + File.separator + "avatars");
        dir.mkdirs();
        return new File(dir, StringUtils2.getLastPathSegment(mediaId)).getAbsolutePath();
    }
}
