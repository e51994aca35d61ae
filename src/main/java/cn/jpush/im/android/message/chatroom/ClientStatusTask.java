package cn.jpush.im.android.message.chatroom;

import cn.jpush.im.android.network.protocol.EventProtos;

public final class ClientStatusTask
  extends RequestTask
{
  @com.google.gson.annotations.Expose
  int count;
  @com.google.gson.annotations.Expose
  int flag;
  @com.google.gson.annotations.Expose
  long timestamp;
  
  public ClientStatusTask(long paramLong1, int paramInt1, int paramInt2, long paramLong2, long paramLong3)
  {
    super(66, paramLong3, paramLong2);
    this.timestamp = paramLong1;
    this.flag = paramInt2;
    this.count = paramInt1;
  }
  
  @Override
  final Packet buildPacket(long paramLong, String paramString)
  {
    EventProtos.ClientStatusProto.Builder localBuilder = EventProtos.ClientStatusProto.newBuilder();
    localBuilder.setFlag(this.flag).setTimestamp(this.timestamp).setCount(this.count);
    return new Packet(66, 1, paramLong, paramString, localBuilder.build());
  }
  
  @Override
  public final void onError() {}
  
  @Override
  public final void handleResponse(Packet paramPacket) {}
  
  @Override
  public final void onFailure(String paramString) {}
}
