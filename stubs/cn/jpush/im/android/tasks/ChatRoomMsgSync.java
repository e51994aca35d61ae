// Stands in for the JMessage IM SDK (not served): hands the messages of a chat room on to the message notifier.
package cn.jpush.im.android.tasks;

import cn.jpush.im.android.common.MessageNotifier;
import cn.jpush.im.android.protocol.im.MessageProto;
import cn.jpush.im.api.BasicCallback;

import java.util.List;

public class ChatRoomMsgSync extends AbstractTask {
    private final long roomId;
    private final List<MessageProto.ReceivedMessageProto> messages;

    public ChatRoomMsgSync(long roomId, List<MessageProto.ReceivedMessageProto> messages, BasicCallback callback,
                           boolean runInBackground) {
        super(callback, runInBackground);
        this.roomId = roomId;
        this.messages = messages;
    }

    @Override
    protected void answer() {
        for (MessageProto.ReceivedMessageProto proto : messages) {
            MessageNotifier.getInstance().submitReceivedMessage(proto, 0);
        }
        reply(0, "");
    }
}
