/*
 * Holds a chat room's details on top of ChatRoomInfo, created with only a room id and later filled
 * from a fetched record through copyFrom. getOwnerInfo resolves the owner's user info, first
 * fetching the room record when ownerUID is still 0 and caching the owner id it finds so later
 * calls go straight to the user lookup.
 */
package cn.jpush.im.android.conversation;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.util.CallbackUtils;
import cn.jpush.im.android.util.ContactUtils;
import cn.jpush.im.android.tasks.GetChatRoomInfoTask;
import cn.jpush.im.android.tasks.GetUserInfoTask;

import java.util.Collections;
import java.util.List;

public class ChatRoomDetail extends ChatRoomInfo
{
    /**
     * Label passed to the precondition check in getOwnerInfo.
     */
    private static final String PRECONDITION_TAG;

    // The stored string is XOR-masked with a repeating five-value key
    static
    {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int pos = i % 5;
            int key = pos == 0 ? 15 : pos == 1 ? 46 : pos == 2 ? 105 : pos == 3 ? 89 : 33;
            chars[i] = (char) (chars[i] ^ key);
        }
        PRECONDITION_TAG = new String(chars).intern();
    }

    public ChatRoomDetail(long roomID)
    {
        this.roomID = roomID;
    }

    /**
     * Copies every descriptive field but not roomID, so the receiving object keeps its own room.
     */
    final void copyFrom(ChatRoomDetail detail)
    {
        name = detail.name;
        appkey = detail.appkey;
        ownerUID = detail.ownerUID;
        maxMemberCount = detail.maxMemberCount;
        desc = detail.desc;
        totalMemberCount = detail.totalMemberCount;
        createTime = detail.createTime;
    }

    public final void setName(String name)
    {
        this.name = name;
    }

    @Override
    public void getOwnerInfo(final GetUserInfoCallback callback)
    {
        if (!CallbackUtils.checkPreconditions(PRECONDITION_TAG, callback))
        {
            return;
        }
        long ownerUID = this.ownerUID;
        // An ownerUID of 0 means the owner is not yet known, so the room record is fetched first.
        if (0L == ownerUID)
        {
            new GetChatRoomInfoTask(Collections.singleton(roomID), new RequestCallback()
            {
                @Override
                public final void gotResult(int responseCode, String responseM, Object result)
                {
                    List groups = (List) result;
                    if (groups != null && groups.size() > 0)
                    {
                        ChatRoomDetail detail = (ChatRoomDetail) groups.get(0);
                        // Caching the owner id lets the next call skip the room fetch and go
                        // straight to the user lookup.
                        ChatRoomDetail.this.ownerUID = detail.ownerUID;
                        new GetUserInfoTask(detail.ownerUID, callback, true, false, false).execute();
                    }
                    else
                    {
                        // When no room comes back, the callback gets the response code and message
                        // with null user info.
                        CallbackUtils.invokeCallback(callback, responseCode, responseM, (UserInfo) null);
                    }
                }
            }, false).execute();
            return;
        }
        ContactUtils.getUserInfoByUid(ownerUID, new GetUserInfoListCallback()
        {
            @Override
            public final void gotResult(int respCode, String desc, List<UserInfo> list)
            {
                // A null or empty result list yields null user info alongside the response code;
                // otherwise the first user is passed on.
                UserInfo info = (list == null || list.isEmpty()) ? null : list.get(0);
                CallbackUtils.invokeCallback(callback, respCode, desc, info);
            }
        });
    }

}
