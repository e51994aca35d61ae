/*
 * Sends a one-to-one message to the user id held in conversationId and passes every outcome to the
 * shared MessageSendTask handlers. buildPacket fills in default options, then attaches content,
 * notification settings and delivery options only when notificationText is non-null. Server
 * replies go to sendMessage, and local errors and failures go to onSendFailed with codes 871201
 * and 871300.
 */
package cn.jpush.im.android.message.chatroom;

import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.android.network.protocol.MessageProtos;

import com.google.protobuf.jpush.ByteString;

public final class SendMessageTask
  extends MessageSendTask
{
  private static final String logTag = "".intern();
  private Message message;
  @com.google.gson.annotations.Expose
  long conversationId;
  @com.google.gson.annotations.Expose
  String notificationText;
  MessageSendingOptions options;
  
  public SendMessageTask(long conversationId, String notificationText, long requestId, long clientId, MessageSendingOptions options, Message message)
  {
    super(3, clientId, requestId);
    this.conversationId = conversationId;
    this.notificationText = notificationText;
    this.options = options;
    this.message = message;
  }
  
  @Override
  final Packet buildPacket(long uid, String appKey)
  {
    MessageProtos.SingleMessageProto.Builder builder = MessageProtos.SingleMessageProto.newBuilder().setTargetUid(this.conversationId);
    // The default options are stored in the field, so handleResponse later passes the same object
    // to sendMessage.
    if (this.options == null) {
      this.options = new MessageSendingOptions();
    }
    // content and sending options are only attached when there is a message body
    if (this.notificationText != null)
    {
      // The notification text and title come from options, not from notificationText, which
      // becomes the message content on the next line.
      MessageProtos.NotificationProto notificationProto = MessageProtos.NotificationProto.newBuilder().setCustomEnabled(this.options.isCustomNotficationEnabled()).setText(ByteString.copyFromUtf8(this.options.getNotificationText())).setTitle(ByteString.copyFromUtf8(this.options.getNotificationTitle())).build();
      MessageProtos.MessageContentProto contentProto = MessageProtos.MessageContentProto.newBuilder().setContent(ByteString.copyFromUtf8(this.notificationText)).setNotification(notificationProto).build();
      // The proto flags negate the options: for example, retainOffline true gives noOffline false,
      // and showNotification false gives noNotification true.
      MessageProtos.MessageOptionsProto optionsProto = MessageProtos.MessageOptionsProto.newBuilder().setNoOffline(!this.options.isRetainOffline()).setNoNotification(!this.options.isShowNotification()).setNeedReceipt(this.options.isNeedReadReceipt()).build();
      builder.setContent(contentProto);
      builder.setOptions(optionsProto);
    }
    return new Packet(3, 1, uid, appKey, builder.build());
  }
  
  @Override
  public final void onError()
  {
    onSendFailed(this.message, 871201, logTag);
  }
  
  @Override
  public final void handleResponse(Packet response)
  {
    sendMessage(response, this.message, this.options);
  }
  
  @Override
  public final void onFailure(String errorMessage)
  {
    onSendFailed(this.message, 871300, errorMessage);
  }
}
