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
  
  final void onSendFailed(Message paramMessage, int paramInt, String paramString)
  {
    if (paramMessage == null)
    {
      Logger.warn(logStrings[1], logStrings[0]);
      return;
    }
    InternalConversation localConversation = ConversationManager.getInstance().getOrCreateConversation(paramMessage.getTargetType(), paramMessage.getTargetID(), paramMessage.getTargetAppKey());
    if (localConversation != null) {
      localConversation.updateMessageStatus(paramMessage, MessageStatus.send_fail);
    } else {
      Logger.warn(logStrings[1], logStrings[2]);
    }
    CallbackUtils.doMessageSentCallback(paramMessage.getTargetID(), paramMessage.getTargetAppKey(), paramMessage.getTargetType(), paramMessage.getId(), paramInt, paramString);
    PendingSendCache.pendingRequests.remove(Long.valueOf(this.requestId));
  }
  
  final void sendMessage(final Packet paramPacket, final Message paramMessage, final MessageSendingOptions paramMessageSendingOptions)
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
        if (paramMessage == null)
        {
          Logger.warn(callLogStrings[3], callLogStrings[0]);
          return null;
        }
        ConversationType localConversationType = paramMessage.getTargetType();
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
        InternalConversation localConversation = ConversationManager.getInstance().getOrCreateConversation(paramMessage.getTargetType(), paramMessage.getTargetID(), paramMessage.getTargetAppKey());
        if (localConversation == null)
        {
          Logger.warn(callLogStrings[3], callLogStrings[1]);
        }
        else
        {
          if (i == 0)
          {
            localConversation.updateMessageStatus(paramMessage, MessageStatus.send_success);
            localConversation.updateMessageServerId(paramMessage, localServerMsgId);
            localConversation.updateMessageCreateTime(paramMessage, localCtime.longValue());
            if ((paramMessageSendingOptions != null) && (paramMessageSendingOptions.isNeedReadReceipt())) {
              localConversation.updateMessageUnreceiptCount(paramMessage, receiverCount, localCtime.longValue());
            }
            localConversation.updateSentMessageInfo(localServerMsgId.longValue(), localCtime.longValue());
            Logger.debug(callLogStrings[3], callLogStrings[2] + localServerMsgId + callLogStrings[5] + localCtime);
          }
          else
          {
            localConversation.updateMessageStatus(paramMessage, MessageStatus.send_fail);
            Logger.info(callLogStrings[3], callLogStrings[4] + i);
          }
          Message localMessage = localConversation.getLatestMessage();
          if ((localMessage != null) && (localMessage.getId() == paramMessage.getId())) {
            ConversationManager.getInstance().updateLastMessage(localConversation.getType(), localConversation.getTargetId(), localConversation.getTargetAppKey(), (InternalMessage)paramMessage);
          }
        }
        return paramMessage;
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
