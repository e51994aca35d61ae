// Stands in for the JMessage IM SDK (not served): content of a kind this SDK does not know.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class UnknownContent extends MessageContent {
    private String raw;

    UnknownContent() {
        super(ContentType.unknown);
    }

    /** Content kept as the text it was stored as. */
    public static UnknownContent of(String raw) {
        UnknownContent content = new UnknownContent();
        content.raw = raw;
        return content;
    }
}
