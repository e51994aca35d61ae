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
  
  public RawDataTask(long paramLong1, long paramLong2, boolean paramBoolean, ByteString paramByteString)
  {
    super(1000, paramLong1, paramLong2);
    this.payload = paramByteString;
    this.needSync = paramBoolean;
  }
  
  @Override
  final Packet buildPacket(long paramLong, String paramString)
  {
    return new Packet(paramLong, paramString, this.needSync, this.payload);
  }
  
  @Override
  public final void onError()
  {
    notifyError(871201, promptText);
  }
  
  @Override
  public final void handleResponse(Packet paramPacket)
  {
    ByteString localByteString = (ByteString)paramPacket.getBody();
    CallbackUtils.doRawDataCallback(this.callback, paramPacket.status.getCode(), paramPacket.status.getMessage().toStringUtf8(), localByteString);
    PendingSendCache.pendingRequests.remove(Long.valueOf(this.requestId));
  }
  
  @Override
  public final void onFailure(String paramString)
  {
    notifyError(871300, paramString);
  }
}
