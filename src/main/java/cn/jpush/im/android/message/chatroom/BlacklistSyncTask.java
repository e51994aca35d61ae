package cn.jpush.im.android.message.chatroom;

import cn.jpush.im.android.network.protocol.BlacklistProtos;

public final class BlacklistSyncTask
  extends RequestTask
{
  @com.google.gson.annotations.Expose
  long blockedUserId;
  
  public BlacklistSyncTask(long paramLong1, long paramLong2, long paramLong3)
  {
    super(61, paramLong3, paramLong2);
    this.blockedUserId = paramLong1;
  }
  
  @Override
  final Packet buildPacket(long paramLong, String paramString)
  {
    BlacklistProtos.BlacklistProto localBlacklistProto = BlacklistProtos.BlacklistProto.newBuilder().setUid(this.blockedUserId).build();
    return new Packet(this.requestType, 1, paramLong, paramString, localBlacklistProto);
  }
  
  @Override
  public final void onError() {}
  
  @Override
  public final void handleResponse(Packet paramPacket) {}
  
  @Override
  public final void onFailure(String paramString) {}
}
