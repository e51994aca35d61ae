package app.common.lib.util;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.brirerel.huejieoa.app.App;

import java.util.List;

/**
 * One-to-one chat over JMessage. A contact's conversation is keyed by the contact's SFU_ID, and the
 * signed-in IM user is the app's own user (SFU_ID in App.sp).
 */
public class JMessageHelper {

    /**
     * Signs the app's user in to IM when no IM user is signed in yet.
     */
    private static void ensureLogin() {
        if (JMessageClient.getMyInfo() == null) {
            JMessageClient.login(App.sp.getString("SFU_ID"), null, null);
        }
    }

    /**
     * The stored conversation with the contact, null before the first message (or when IM is not started).
     */
    public static Conversation getConversation(String sfuId) {
        ensureLogin();
        return JMessageClient.getSingleConversation(sfuId);
    }

    /**
     * Stores a text message to the contact (making the conversation on the first one) and sends it.
     */
    public static void sendText(final String sfuId, final String text) {
        if (JMessageClient.getMyInfo() == null) {
            JMessageClient.login(App.sp.getString("SFU_ID"), null, new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    if (responseCode == 0) {
                        sendNow(sfuId, text);
                    }
                }
            });
            return;
        }
        sendNow(sfuId, text);
    }

    private static void sendNow(String sfuId, String text) {
        Conversation conv = JMessageClient.createSingleConversation(sfuId);
        if (conv != null) {
            JMessageClient.sendMessage(conv.createSendMessage(new TextContent(text)));
        }
    }

    /**
     * count messages of the conversation, newest first, skipping the newest start ones.
     */
    public static List<Message> getMessages(Conversation conv, int start, int count) {
        return conv.getMessagesFromNewest(start, count);
    }
}
