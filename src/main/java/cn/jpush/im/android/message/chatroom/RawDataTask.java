/*
 * Sends an opaque ByteString payload and passes the raw reply back to the caller. buildPacket uses
 * the Packet constructor that takes the payload and the needSync flag directly, with no proto.
 * handleResponse gives the stored callback the status code, status text and reply bytes, then
 * removes requestId from PendingSendCache.
 */
package cn.jpush.im.android.message.chatroom;

import cn.jpush.im.android.helpers.PendingSendCache;
import cn.jpush.im.android.util.CallbackUtils;

import com.google.protobuf.jpush.ByteString;

public final class RawDataTask
  extends RequestTask
{
  private static final String promptText = "".intern();
  private boolean needSync = true;
  private ByteString payload;
  
  public RawDataTask(long clientId, long requestId, boolean needSync, ByteString payload)
  {
    super(1000, clientId, requestId);
    this.payload = payload;
    this.needSync = needSync;
  }
  
  @Override
  final Packet buildPacket(long uid, String appKey)
  {
    return new Packet(uid, appKey, this.needSync, this.payload);
  }
  
  @Override
  public final void onError()
  {
    notifyError(871201, promptText);
  }
  
  @Override
  public final void handleResponse(Packet response)
  {
    ByteString responseData = (ByteString)response.getBody();
    CallbackUtils.doRawDataCallback(this.callback, response.status.getCode(), response.status.getMessage().toStringUtf8(), responseData);
    PendingSendCache.pendingRequests.remove(Long.valueOf(this.requestId));
  }
  
  @Override
  public final void onFailure(String errorMessage)
  {
    notifyError(871300, errorMessage);
  }
}
