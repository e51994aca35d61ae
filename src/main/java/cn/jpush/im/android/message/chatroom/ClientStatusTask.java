/*
 * Reports a client status event as a ClientStatusProto built from a timestamp, a count and a flag,
 * all set at construction. buildPacket copies the three values into the proto. The error, response
 * and failure callbacks are empty, so the outcome is ignored.
 */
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
  
  public ClientStatusTask(long timestamp, int count, int flag, long requestId, long clientId)
  {
    super(66, clientId, requestId);
    this.timestamp = timestamp;
    this.flag = flag;
    this.count = count;
  }
  
  @Override
  final Packet buildPacket(long uid, String appKey)
  {
    EventProtos.ClientStatusProto.Builder builder = EventProtos.ClientStatusProto.newBuilder();
    builder.setFlag(this.flag).setTimestamp(this.timestamp).setCount(this.count);
    // The literal 66 is used here instead of requestType; the two match because the constructor
    // passes the same value.
    return new Packet(66, 1, uid, appKey, builder.build());
  }
  
  @Override
  public final void onError() {}
  
  @Override
  public final void handleResponse(Packet response) {}
  
  @Override
  public final void onFailure(String errorMessage) {}
}
