/*
 * Asks the server to retract one message by id and, when the server accepts, replaces the local
 * copy's content with a retraction prompt. buildPacket sends only messageId. handleResponse passes
 * the local update to a background Task, then runs a FailureNotifier built from the same status on
 * the task executor. Local errors and failures go to notifyError, each with its own code.
 */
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
  
  public MessageRetractTask(long messageId, long clientId, long requestId, InternalConversation conversation, InternalMessage message)
  {
    super(55, clientId, requestId);
    this.messageId = messageId;
    this.conversation = conversation;
    this.message = message;
  }
  
  @Override
  final Packet buildPacket(long uid, String appKey)
  {
    MessageProtos.RetractMessageProto.Builder builder = MessageProtos.RetractMessageProto.newBuilder();
    builder.setMsgId(this.messageId);
    return new Packet(55, 1, uid, appKey, builder.build());
  }
  
  @Override
  public final void onError()
  {
    notifyError(871201, retractPromptText);
  }
  
  @Override
  public final void handleResponse(Packet response)
  {
    // The code and text are captured as finals so the Callable and the FailureNotifier can both
    // use them after this method returns.
    final int i = response.status.getCode();
    String str = response.status.getMessage().toStringUtf8();
    Task.call(new Callable()
    {
      private final String promptText = "".intern();
      
      @Override
      public final Object call()
        throws Exception
      {
        // Only a zero status changes local state; any other code leaves the message as it was and
        // is passed on to the FailureNotifier.
        if (i == 0)
        {
          PromptContent promptContent = new PromptContent(promptText, PromptContent.PromptType.message_retract);
          MessageRetractTask.this.conversation.updateMessageContent(MessageRetractTask.this.message, promptContent);
          // The conversation's last-message record is refreshed only when the retracted message is
          // its latest, compared by server message id.
          if (MessageRetractTask.this.message.getServerMessageId().equals(MessageRetractTask.this.conversation.getLatestMessage().getServerMessageId())) {
            ConversationManager.getInstance().updateLastMessage(MessageRetractTask.this.conversation.getType(), MessageRetractTask.this.conversation.getTargetId(), MessageRetractTask.this.conversation.getTargetAppKey(), MessageRetractTask.this.message);
          }
        }
        return null;
      }
    }).continueWithExecutor(new RequestTask.FailureNotifier(this, i, str), getExecutor());
  }
  
  @Override
  public final void onFailure(String errorMessage)
  {
    notifyError(871300, errorMessage);
  }
}
