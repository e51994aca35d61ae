// Stands in for the JMessage IM SDK (not served): fetch of chat-room data. Chat rooms live only on the IM server, so none is known here.
package cn.jpush.im.android.tasks;

import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Set;

public class GetChatRoomInfoTask extends AbstractTask {
    private final Set<Long> roomIds;

    public GetChatRoomInfoTask(Set<Long> roomIds, BasicCallback callback, boolean runInBackground) {
        super(callback, runInBackground);
        this.roomIds = roomIds;
    }

    @Override
    protected void answer() {
        reply(CODE_NOT_FOUND, "chat room not found: " + roomIds, new ArrayList<Object>());
    }
}
