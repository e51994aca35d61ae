// Stands in for the JMessage IM SDK (not served): clean-up after a conversation was deleted: its media files and its notification go.
package cn.jpush.im.android.util;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.common.MessageNotifier;

import java.io.File;

public final class ConversationCleanup {
    private ConversationCleanup() {
    }

    public static void onConversationDeleted(ConversationType type, String targetId, String appKey) {
        deleteAll(new File(FilePaths.getImageDir(type, targetId, appKey)));
        deleteAll(new File(FilePaths.getThumbnailDir(type, targetId, appKey)));
        deleteAll(new File(FilePaths.getVoiceDir(type, targetId, appKey)));
        deleteAll(new File(FilePaths.getFileDir(type, targetId, appKey)));
        MessageNotifier.getInstance().cancelNotification(targetId, appKey);
    }

    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }
}
