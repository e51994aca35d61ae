package cn.jpush.im.android.message.chatroom;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.android.tasks.Continuation;
import cn.jpush.im.android.tasks.Task;
import cn.jpush.im.android.helpers.PendingSendCache;
import cn.jpush.im.android.conversation.InternalConversation;
import cn.jpush.im.android.conversation.InternalMessage;
import cn.jpush.im.android.network.protocol.ChatRoomProtos;
import cn.jpush.im.android.network.protocol.MessageProtos;
import cn.jpush.im.android.database.ConversationManager;
import cn.jpush.im.android.util.CallbackUtils;
import cn.jpush.im.android.util.Logger;

import java.util.concurrent.Callable;

public abstract class MessageSendTask
  extends RequestTask
{
  private static final String[] logStrings = { "", "", "" };
  
  public MessageSendTask(int paramInt, long paramLong1, long paramLong2)
  {
    super(paramInt, paramLong1, paramLong2);
  }
  
  final void onSendFailed(Message message, int errorCode, String errorMessage)
  {
    if (message == null)
    {
      Logger.warn(logStrings[1], logStrings[0]);
      return;
    }
    InternalConversation conversation = ConversationManager.getInstance().getOrCreateConversation(message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
    if (conversation != null) {
      conversation.updateMessageStatus(message, MessageStatus.send_fail);
    } else {
      Logger.warn(logStrings[1], logStrings[2]);
    }
    CallbackUtils.doMessageSentCallback(message.getTargetID(), message.getTargetAppKey(), message.getTargetType(), message.getId(), errorCode, errorMessage);
    PendingSendCache.pendingRequests.remove(Long.valueOf(this.requestId));
  }
  
  final void sendMessage(final Packet paramPacket, final Message message, final MessageSendingOptions paramMessageSendingOptions)
  {
    final int i = paramPacket.status.getCode();
    final String str = paramPacket.status.getMessage().toStringUtf8();
    Task.call(new Callable()
    {
      private final String[] callLogStrings = { "", "", "", "", "", "" };
      
      @Override
      public final Object call()
        throws Exception
      {
        if (message == null)
        {
          Logger.warn(callLogStrings[3], callLogStrings[0]);
          return null;
        }
        ConversationType localConversationType = message.getTargetType();
        Long localServerMsgId = Long.valueOf(0L);
        Long localCtime = Long.valueOf(0L);
        int receiverCount;
        // server message id, time and receiver count come from the type-specific response body
        switch (localConversationType)
        {
        case single:
        {
          MessageProtos.SingleMessageProto localSingleMessageProto = (MessageProtos.SingleMessageProto)paramPacket.getBody();
          localServerMsgId = localSingleMessageProto.getMsgId();
          localCtime = localSingleMessageProto.getCtime();
          receiverCount = 1;
          break;
        }
        case group:
        {
          MessageProtos.GroupMessageProto localGroupMessageProto = (MessageProtos.GroupMessageProto)paramPacket.getBody();
          localServerMsgId = localGroupMessageProto.getMsgId();
          localCtime = localGroupMessageProto.getCtime();
          receiverCount = localGroupMessageProto.getReceiverCount();
          break;
        }
        case chatroom:
        {
          ChatRoomProtos.ChatRoomMessageProto localChatRoomMessageProto = (ChatRoomProtos.ChatRoomMessageProto)paramPacket.getBody();
          localServerMsgId = localChatRoomMessageProto.getMsgId();
          localCtime = localChatRoomMessageProto.getCtime();
          receiverCount = 1;
          break;
        }
        default:
          receiverCount = 1;
          break;
        }
        InternalConversation conversation = ConversationManager.getInstance().getOrCreateConversation(message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
        if (conversation == null)
        {
          Logger.warn(callLogStrings[3], callLogStrings[1]);
        }
        else
        {
          if (i == 0)
          {
            conversation.updateMessageStatus(message, MessageStatus.send_success);
            conversation.updateMessageServerId(message, localServerMsgId);
            conversation.updateMessageCreateTime(message, localCtime.longValue());
            if ((paramMessageSendingOptions != null) && (paramMessageSendingOptions.isNeedReadReceipt())) {
              conversation.updateMessageUnreceiptCount(message, receiverCount, localCtime.longValue());
            }
            conversation.updateSentMessageInfo(localServerMsgId.longValue(), localCtime.longValue());
            Logger.debug(callLogStrings[3], callLogStrings[2] + localServerMsgId + callLogStrings[5] + localCtime);
          }
          else
          {
            conversation.updateMessageStatus(message, MessageStatus.send_fail);
            Logger.info(callLogStrings[3], callLogStrings[4] + i);
          }
          Message localMessage = conversation.getLatestMessage();
          if ((localMessage != null) && (localMessage.getId() == message.getId())) {
            ConversationManager.getInstance().updateLastMessage(conversation.getType(), conversation.getTargetId(), conversation.getTargetAppKey(), (InternalMessage)message);
          }
        }
        return message;
      }
    }).continueWith(new Continuation()
    {
      private final String[] thenLogStrings = { "", "" };
      
      @Override
      public final Object then(Task paramTask)
        throws Exception
      {
        Message localMessage = (Message)paramTask.getResult();
        if (localMessage == null)
        {
          Logger.error(thenLogStrings[0], thenLogStrings[1]);
          return null;
        }
        CallbackUtils.doMessageSentCallback(localMessage.getTargetID(), localMessage.getTargetAppKey(), localMessage.getTargetType(), localMessage.getId(), i, str);
        PendingSendCache.pendingRequests.remove(Long.valueOf(MessageSendTask.this.requestId));
        return null;
      }
    });
  }
}
