// Stands in for the JMessage IM SDK (not served): builds messages from the JSON a message packet carries
// and stores them in their conversations. The JSON (made by toJson) holds msg_type, msg_body (the
// content's JSON), target_type, target_id, target_appkey, from_id, from_appkey, from_name, create_time.
package cn.jpush.im.android.util;

import cn.jpush.im.android.ClientInfo;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.UnknownContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.android.conversation.InternalConversation;
import cn.jpush.im.android.conversation.Message2;
import cn.jpush.im.android.database.ImStore;
import cn.jpush.im.android.protocol.im.GroupProto;
import cn.jpush.im.android.protocol.im.MessageProto;
import cn.jpush.im.android.protocol.im.SendMessageProto;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class MessageFactory {
    private MessageFactory() {
    }

    /** The JSON a message packet carries for this message. */
    public static String toJson(Message message) {
        JsonObject o = new JsonObject();
        o.addProperty("msg_type", message.getContentType().toString());
        o.addProperty("msg_body", message.getContent().toJson());
        o.addProperty("target_type", message.getTargetType().toString());
        o.addProperty("target_id", message.getTargetID());
        o.addProperty("target_appkey", message.getTargetAppKey());
        o.addProperty("from_id", message.getFromID());
        o.addProperty("from_appkey", message.getFromAppKey());
        o.addProperty("from_name", message.getFromName());
        o.addProperty("create_time", message.getCreateTime());
        return o.toString();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** A message of unknown content (its stored row could not be read as a known type). */
    public static Message2 create(String uuid, MessageDirect direct, long createTime, long serverMessageId, int read,
                                  long unreceiptMtime, String contentJson, boolean notify) {
        Message2 message = new Message2();
        if (uuid != null) {
            message.uuid = uuid;
        }
        message.setContent(UnknownContent.of(contentJson));
        message.setContentType(ContentType.unknown);
        message.setContentTypeName(ContentType.unknown.toString());
        message.setDirect(direct);
        message.setCreateTime(createTime);
        message.setServerMessageId(serverMessageId);
        message.setRead(read);
        message.setUnreceiptMtime(unreceiptMtime);
        return message;
    }

    private static Message2 build(String json, long serverMessageId, MessageDirect direct) {
        JsonObject o = JsonUtils.fromJson(json, JsonObject.class);
        if (o == null) {
            return null;
        }
        ContentType type;
        try {
            type = ContentType.valueOf(str(o, "msg_type"));
        } catch (RuntimeException e) {
            type = ContentType.unknown;
        }
        MessageContent content = MessageContent.fromJson(str(o, "msg_body"), type);
        Message2 message = new Message2();
        message.setContent(content);
        message.setContentType(type);
        message.setContentTypeName(type.toString());
        message.setConversationType(ConversationType.valueOf(str(o, "target_type")));
        message.setFromId(str(o, "from_id"));
        message.setFromAppKey(str(o, "from_appkey"));
        message.setFromName(str(o, "from_name"));
        message.setCreateTime(o.has("create_time") ? o.get("create_time").getAsLong() : System.currentTimeMillis());
        message.setServerMessageId(serverMessageId);
        message.setDirect(direct);
        message.setStatus(direct == MessageDirect.send ? MessageStatus.send_success : MessageStatus.receive_success);
        message.setSendingOptions(new MessageSendingOptions());
        if (direct == MessageDirect.receive && message.getTargetType() == ConversationType.single) {
            // A single message is kept in the conversation with its sender.
            message.setTargetID(message.getFromID());
            message.setTargetAppKey(message.getFromAppKey());
        } else {
            message.setTargetID(str(o, "target_id"));
            message.setTargetAppKey(str(o, "target_appkey"));
        }
        return message;
    }

    private static Message2 store(Message2 message) {
        if (message == null) {
            return null;
        }
        if (ClientInfo.getUid() == 0L) {
            return null;
        }
        InternalConversation conversation = ImStore.getOrCreateConversation(ClientInfo.getUid(),
                message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
        conversation.saveArrivedMessage(message);
        return message;
    }

    public static Message createReceivedMessage(MessageProto.ReceivedMessageProto proto, int mode) {
        return store(build(proto.getContent().getData().toStringUtf8(), proto.getMessageInfo().getMessageId(),
                MessageDirect.receive));
    }

    /** A message sent by the signed-in user from another device. */
    public static Message createSentMessage(SendMessageProto.SendMessageRequest request, int mode) {
        return store(build(request.getContent().toStringUtf8(), 0L, MessageDirect.send));
    }

    public static List<Message2> createSyncMessages(long uid, List<MessageProto.ReceivedMessageProto> protos,
                                                    Map<Long, GroupProto.ReceiptEntry> receipts,
                                                    Collection<Long> notifyIds, Collection<Long> otherIds) {
        List<Message2> out = new ArrayList<>();
        for (MessageProto.ReceivedMessageProto proto : protos) {
            Message2 message = build(proto.getContent().getData().toStringUtf8(),
                    proto.getMessageInfo().getMessageId(), MessageDirect.receive);
            if (message == null) {
                continue;
            }
            GroupProto.ReceiptEntry receipt = receipts == null ? null : receipts.get(message.getServerMessageId());
            if (receipt != null) {
                message.setUnreceiptCnt(receipt.getUnreceiptCount());
                message.setUnreceiptMtime(receipt.getMtime());
            }
            if (store(message) != null) {
                out.add(message);
            }
        }
        return out;
    }
}
