package cn.jpush.im.android.message.chatroom;

import cn.jpush.im.android.ClientInfo;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.network.protocol.ReportProtos;

import com.google.protobuf.jpush.ByteString;

public final class SdkVersionReportTask
  extends RequestTask
{
  @com.google.gson.annotations.Expose
  String content;
  
  public SdkVersionReportTask(String paramString, long paramLong1, long paramLong2)
  {
    super(23, paramLong2, paramLong1);
    this.content = paramString;
  }
  
  @Override
  final Packet buildPacket(long paramLong, String paramString)
  {
    ReportProtos.SdkVersionProto.Builder localBuilder = ReportProtos.SdkVersionProto.newBuilder();
    if (this.content != null) {
      localBuilder.setVersion(ByteString.copyFromUtf8(this.content));
    }
    return new Packet(23, 1, paramLong, paramString, localBuilder.build());
  }
  
  @Override
  public final void onError() {}
  
  @Override
  public final void handleResponse(Packet paramPacket)
  {
    if (paramPacket.status.getCode() == 0) {
      ClientInfo.saveReportedSdkVersion(JMessageClient.getSdkVersionString());
    }
  }
  
  @Override
  public final void onFailure(String paramString) {}
}
