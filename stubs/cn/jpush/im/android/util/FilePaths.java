// Stands in for the JMessage IM SDK (not served): where the media files of a conversation are kept (under the app's files folder).
package cn.jpush.im.android.util;

import cn.jpush.im.android.Config;
import cn.jpush.im.android.api.enums.ConversationType;

import java.io.File;

public final class FilePaths {
    private FilePaths() {
    }

    private static String dir(String kind, ConversationType type, String targetId, String appKey) {
        File dir = new File(Config.context.getFilesDir(),
                "jmessage" + File.separator + kind + File.separator + type + File.separator + targetId
                        + (appKey == null ? "" : "_" + appKey));
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getImageDir(ConversationType type, String targetId, String appKey) {
        return dir("images", type, targetId, appKey);
    }

    public static String getThumbnailDir(ConversationType type, String targetId, String appKey) {
        return dir("thumbnails", type, targetId, appKey);
    }

    public static String getVoiceDir(ConversationType type, String targetId, String appKey) {
        return dir("voice", type, targetId, appKey);
    }

    public static String getFileDir(ConversationType type, String targetId, String appKey) {
        return dir("files", type, targetId, appKey);
    }

    public static File getFile(String dir, String name) {
        return new File(dir, name);
    }
}
