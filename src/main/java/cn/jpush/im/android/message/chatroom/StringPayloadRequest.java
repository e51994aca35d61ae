/*
 * Wraps a text in a command-2 string payload packet. Its error, failure and response hooks are
 * empty, so this request never calls notifyError or its callback, and never removes its own cache
 * entry. Command 2 is also exempt from the forced-logout check in dispatchResponse.
 */
package cn.jpush.im.android.message.chatroom;

import cn.jpush.im.android.network.protocol.payload.StringPayload;
import com.google.gson.annotations.Expose;
import com.google.protobuf.jpush.ByteString;

public final class StringPayloadRequest extends RequestTask
{

  @Expose
  String text;

  public StringPayloadRequest(String text, long requestId, long clientId)
  {
    super(2, clientId, requestId);
    this.text = text;
  }

  @Override
  final Packet buildPacket(long uid, String appKey)
  {
    StringPayload.Builder builder = StringPayload.newBuilder();
    // A null text leaves the payload data unset rather than setting empty bytes.
    if (this.text != null)
      builder.setData(ByteString.copyFromUtf8(this.text));
    return new Packet(2, 1, uid, appKey, builder.build());
  }

  @Override
  public final void onError()
  {
  }

  @Override
  public final void handleResponse(Packet response)
  {
  }

  @Override
  public final void onFailure(String errorMessage)
  {
  }
}
