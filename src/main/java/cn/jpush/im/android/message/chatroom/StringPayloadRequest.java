package cn.jpush.im.android.message.chatroom;

import cn.jpush.im.android.network.protocol.payload.StringPayload;
import com.google.gson.annotations.Expose;
import com.google.protobuf.jpush.ByteString;

public final class StringPayloadRequest extends RequestTask
{

  @Expose
  String text;

  public StringPayloadRequest(String paramString, long paramLong1, long paramLong2)
  {
    super(2, paramLong2, paramLong1);
    this.text = paramString;
  }

  @Override
  final Packet buildPacket(long paramLong, String paramString)
  {
    StringPayload.Builder localBuilder = StringPayload.newBuilder();
    if (this.text != null)
      localBuilder.setData(ByteString.copyFromUtf8(this.text));
    return new Packet(2, 1, paramLong, paramString, localBuilder.build());
  }

  @Override
  public final void onError()
  {
  }

  @Override
  public final void handleResponse(Packet paramTaskRequest)
  {
  }

  @Override
  public final void onFailure(String paramString)
  {
  }
}
