// Stands in for the JMessage IM SDK (not served): image content with a thumbnail.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class ImageContent extends MediaContent {
    private int width;
    private int height;
    private String localThumbnailPath;

    ImageContent() {
        super(ContentType.image);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setLocalThumbnailPath(String localThumbnailPath) {
        this.localThumbnailPath = localThumbnailPath;
    }
}
