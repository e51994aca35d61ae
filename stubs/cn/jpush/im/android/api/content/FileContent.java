// Stands in for the JMessage IM SDK (not served): file content.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class FileContent extends MediaContent {
    private String fileName;

    FileContent() {
        super(ContentType.file);
    }
}
