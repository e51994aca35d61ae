// Stands in for the JMessage IM SDK (not served): voice content.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class VoiceContent extends MediaContent {
    private int duration;

    VoiceContent() {
        super(ContentType.voice);
    }
}
