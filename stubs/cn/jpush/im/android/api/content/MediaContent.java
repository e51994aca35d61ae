// Stands in for the JMessage IM SDK (not served): content backed by a media file (image, voice, file).
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public abstract class MediaContent extends MessageContent {
    protected String mediaID;
    protected String localPath;
    protected String hash;
    protected long fileSize;

    protected MediaContent(ContentType contentType) {
        super(contentType);
    }

    public String getMediaID() {
        return mediaID;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
