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
  
  public SendMessageTask(long paramLong1, String paramString, long paramLong2, long paramLong3, MessageSendingOptions paramMessageSendingOptions, Message paramMessage)
  {
    super(3, paramLong3, paramLong2);
    this.conversationId = paramLong1;
    this.notificationText = paramString;
    this.options = paramMessageSendingOptions;
    this.message = paramMessage;
  }
  
  @Override
  final Packet buildPacket(long paramLong, String paramString)
  {
    MessageProtos.SingleMessageProto.Builder localBuilder = MessageProtos.SingleMessageProto.newBuilder().setTargetUid(this.conversationId);
    if (this.options == null) {
      this.options = new MessageSendingOptions();
    }
    // content and sending options are only attached when there is a message body
    if (this.notificationText != null)
    {
      MessageProtos.NotificationProto localNotificationProto = MessageProtos.NotificationProto.newBuilder().setCustomEnabled(this.options.isCustomNotficationEnabled()).setText(ByteString.copyFromUtf8(this.options.getNotificationText())).setTitle(ByteString.copyFromUtf8(this.options.getNotificationTitle())).build();
      MessageProtos.MessageContentProto localMessageContentProto = MessageProtos.MessageContentProto.newBuilder().setContent(ByteString.copyFromUtf8(this.notificationText)).setNotification(localNotificationProto).build();
      MessageProtos.MessageOptionsProto localMessageOptionsProto = MessageProtos.MessageOptionsProto.newBuilder().setNoOffline(!this.options.isRetainOffline()).setNoNotification(!this.options.isShowNotification()).setNeedReceipt(this.options.isNeedReadReceipt()).build();
      localBuilder.setContent(localMessageContentProto);
      localBuilder.setOptions(localMessageOptionsProto);
    }
    return new Packet(3, 1, paramLong, paramString, localBuilder.build());
  }
  
  @Override
  public final void onError()
  {
    onSendFailed(this.message, 871201, logTag);
  }
  
  @Override
  public final void handleResponse(Packet paramPacket)
  {
    sendMessage(paramPacket, this.message, this.options);
  }
  
  @Override
  public final void onFailure(String paramString)
  {
    onSendFailed(this.message, 871300, paramString);
  }
}
