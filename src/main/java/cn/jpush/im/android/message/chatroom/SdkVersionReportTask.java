/*
 * Reports an SDK version string to the server and records it locally once the server accepts it.
 * buildPacket writes content into an SdkVersionProto as UTF-8 bytes and leaves the version unset
 * when content is null. On a zero status, handleResponse saves JMessageClient's current version
 * string as the reported one, not content. Errors and failures are ignored.
 */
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
  
  public SdkVersionReportTask(String content, long requestId, long clientId)
  {
    super(23, clientId, requestId);
    this.content = content;
  }
  
  @Override
  final Packet buildPacket(long uid, String appKey)
  {
    ReportProtos.SdkVersionProto.Builder builder = ReportProtos.SdkVersionProto.newBuilder();
    if (this.content != null) {
      builder.setVersion(ByteString.copyFromUtf8(this.content));
    }
    return new Packet(23, 1, uid, appKey, builder.build());
  }
  
  @Override
  public final void onError() {}
  
  @Override
  public final void handleResponse(Packet response)
  {
    if (response.status.getCode() == 0) {
      ClientInfo.saveReportedSdkVersion(JMessageClient.getSdkVersionString());
    }
  }
  
  @Override
  public final void onFailure(String errorMessage) {}
}
