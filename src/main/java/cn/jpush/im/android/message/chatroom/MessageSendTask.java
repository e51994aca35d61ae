/*
 * Shared base for tasks that send chat messages, holding the two ways a send can end. onSendFailed
 * marks the message send_fail, fires the sent callback with the given code and removes requestId
 * from PendingSendCache. sendMessage handles a server reply in two background steps. A Callable
 * reads the server id, creation time and receiver count from the body, updates the stored message
 * and returns it. A continuation then fires the sent callback with the server's code and text and
 * removes the pending entry.
 */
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
  
  public MessageSendTask(int requestType, long clientId, long requestId)
  {
    super(requestType, clientId, requestId);
  }
  
  final void onSendFailed(Message message, int errorCode, String errorMessage)
  {
    // A null message only logs a warning and returns, so no callback fires and requestId stays in
    // PendingSendCache.
    if (message == null)
    {
      Logger.warn(logStrings[1], logStrings[0]);
      return;
    }
    InternalConversation conversation = ConversationManager.getInstance().getOrCreateConversation(message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
    // When no conversation is found, only the status update is skipped with a warning; the
    // callback and the cache removal below still run.
    if (conversation != null) {
      conversation.updateMessageStatus(message, MessageStatus.send_fail);
    } else {
      Logger.warn(logStrings[1], logStrings[2]);
    }
    CallbackUtils.doMessageSentCallback(message.getTargetID(), message.getTargetAppKey(), message.getTargetType(), message.getId(), errorCode, errorMessage);
    PendingSendCache.pendingRequests.remove(Long.valueOf(this.requestId));
  }
  
  final void sendMessage(final Packet response, final Message message, final MessageSendingOptions options)
  {
    // The status is read once and captured as finals for both background steps, so the callback
    // reports this server code even when local updates are skipped.
    final int i = response.status.getCode();
    final String str = response.status.getMessage().toStringUtf8();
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
        ConversationType conversationType = message.getTargetType();
        // Both values start at zero, so any conversation type reaching the default branch records
        // server id 0 and creation time 0.
        Long serverMsgId = Long.valueOf(0L);
        Long createTime = Long.valueOf(0L);
        int receiverCount;
        // server message id, time and receiver count come from the type-specific response body
        switch (conversationType)
        {
        case single:
        {
          MessageProtos.SingleMessageProto singleMessageProto = (MessageProtos.SingleMessageProto)response.getBody();
          serverMsgId = singleMessageProto.getMsgId();
          createTime = singleMessageProto.getCtime();
          receiverCount = 1;
          break;
        }
        case group:
        {
          MessageProtos.GroupMessageProto groupMessageProto = (MessageProtos.GroupMessageProto)response.getBody();
          serverMsgId = groupMessageProto.getMsgId();
          createTime = groupMessageProto.getCtime();
          // Only group replies supply their own receiver count; one-to-one and chatroom replies
          // count one receiver.
          receiverCount = groupMessageProto.getReceiverCount();
          break;
        }
        case chatroom:
        {
          ChatRoomProtos.ChatRoomMessageProto chatRoomMessageProto = (ChatRoomProtos.ChatRoomMessageProto)response.getBody();
          serverMsgId = chatRoomMessageProto.getMsgId();
          createTime = chatRoomMessageProto.getCtime();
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
          // A zero status means the server accepted the message. Status, server id and creation
          // time are written, followed by the conversation's sent-message info.
          if (i == 0)
          {
            conversation.updateMessageStatus(message, MessageStatus.send_success);
            conversation.updateMessageServerId(message, serverMsgId);
            conversation.updateMessageCreateTime(message, createTime.longValue());
            // The unreceipt count is set only when options ask for read receipts. For example, a
            // group reply with receiver count 5 stores 5 together with the reply's creation time.
            if ((options != null) && (options.isNeedReadReceipt())) {
              conversation.updateMessageUnreceiptCount(message, receiverCount, createTime.longValue());
            }
            conversation.updateSentMessageInfo(serverMsgId.longValue(), createTime.longValue());
            Logger.debug(callLogStrings[3], callLogStrings[2] + serverMsgId + callLogStrings[5] + createTime);
          }
          else
          {
            conversation.updateMessageStatus(message, MessageStatus.send_fail);
            Logger.info(callLogStrings[3], callLogStrings[4] + i);
          }
          // The last-message record is refreshed after both success and failure, but only when
          // this message is the conversation's latest by local id.
          Message latestMessage = conversation.getLatestMessage();
          if ((latestMessage != null) && (latestMessage.getId() == message.getId())) {
            ConversationManager.getInstance().updateLastMessage(conversation.getType(), conversation.getTargetId(), conversation.getTargetAppKey(), (InternalMessage)message);
          }
        }
        // The message is returned even when no conversation was found. Only the null-message exit
        // returns null, which makes the continuation log an error and skip the callback.
        return message;
      }
    }).continueWith(new Continuation()
    {
      private final String[] thenLogStrings = { "", "" };
      
      @Override
      public final Object then(Task task)
        throws Exception
      {
        Message sentMessage = (Message)task.getResult();
        if (sentMessage == null)
        {
          Logger.error(thenLogStrings[0], thenLogStrings[1]);
          return null;
        }
        // Fires the sent callback with the server's own code and text, then drops the pending
        // request, keyed by requestId.
        CallbackUtils.doMessageSentCallback(sentMessage.getTargetID(), sentMessage.getTargetAppKey(), sentMessage.getTargetType(), sentMessage.getId(), i, str);
        PendingSendCache.pendingRequests.remove(Long.valueOf(MessageSendTask.this.requestId));
        return null;
      }
    });
  }
}
