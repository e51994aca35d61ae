package cn.jpush.im.android.message.chatroom;

import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.tasks.Task;
import cn.jpush.im.android.conversation.InternalConversation;
import cn.jpush.im.android.conversation.InternalMessage;
import cn.jpush.im.android.network.protocol.MessageProtos;
import cn.jpush.im.android.database.ConversationManager;

import java.util.concurrent.Callable;

public class MessageRetractTask
  extends RequestTask
{
  private static final String className = MessageRetractTask.class.getSimpleName();
  private static final String retractPromptText = "".intern();
  InternalConversation conversation;
  @com.google.gson.annotations.Expose
  long messageId;
  InternalMessage message;
  
  public MessageRetractTask(long paramLong1, long paramLong2, long paramLong3, InternalConversation paramConversation, InternalMessage paramMessage)
  {
    super(55, paramLong2, paramLong3);
    this.messageId = paramLong1;
    this.conversation = paramConversation;
    this.message = paramMessage;
  }
  
  @Override
  final Packet buildPacket(long paramLong, String paramString)
  {
    MessageProtos.RetractMessageProto.Builder localBuilder = MessageProtos.RetractMessageProto.newBuilder();
    localBuilder.setMsgId(this.messageId);
    return new Packet(55, 1, paramLong, paramString, localBuilder.build());
  }
  
  @Override
  public final void onError()
  {
    notifyError(871201, retractPromptText);
  }
  
  @Override
  public final void handleResponse(Packet paramPacket)
  {
    final int i = paramPacket.status.getCode();
    String str = paramPacket.status.getMessage().toStringUtf8();
    Task.call(new Callable()
    {
      private final String promptText = "".intern();
      
      @Override
      public final Object call()
        throws Exception
      {
        if (i == 0)
        {
          PromptContent localPromptContent = new PromptContent(promptText, PromptContent.PromptType.message_retract);
          MessageRetractTask.this.conversation.updateMessageContent(MessageRetractTask.this.message, localPromptContent);
          if (MessageRetractTask.this.message.getServerMessageId().equals(MessageRetractTask.this.conversation.getLatestMessage().getServerMessageId())) {
            ConversationManager.getInstance().updateLastMessage(MessageRetractTask.this.conversation.getType(), MessageRetractTask.this.conversation.getTargetId(), MessageRetractTask.this.conversation.getTargetAppKey(), MessageRetractTask.this.message);
          }
        }
        return null;
      }
    }).continueWithExecutor(new RequestTask.FailureNotifier(this, i, str), getExecutor());
  }
  
  @Override
  public final void onFailure(String paramString)
  {
    notifyError(871300, paramString);
  }
}
