// Stands in for the JMessage IM SDK (not served): content made of several parts, each downloaded on arrival.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

public abstract class CompoundContent extends MessageContent {
    protected CompoundContent(ContentType contentType) {
        super(contentType);
    }

    public abstract void autoDownloadWhenMsgReceived(Message message, DownloadCompletionCallback callback);
}
