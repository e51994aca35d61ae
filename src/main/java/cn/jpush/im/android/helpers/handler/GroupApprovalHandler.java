/*
 * Turns synced group-approval items into events on the default EventBus. collectIds gathers the
 * sender and recipient uids of a batch into a shared set. handleEvents fetches user info for that
 * whole set in one call, and its callback then handles each item in list order before reporting
 * completion. Each item is checked against the relation store by event id, dispatched on event
 * type 56, 57 or 58, and then recorded in the store with its ctime.
 */
package cn.jpush.im.android.helpers.handler;

import android.text.TextUtils;

import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.event.GroupApprovalEvent;
import cn.jpush.im.android.api.event.GroupApprovalRefuseEvent;
import cn.jpush.im.android.api.event.GroupApprovedNotificationEvent;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.database.RelationDbStore;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.protocol.im.MessageProto.ContactSyncItem;
import cn.jpush.im.android.util.CallbackUtils;
import cn.jpush.im.android.util.ContactUtils;
import cn.jpush.im.android.util.JsonUtils;
import cn.jpush.im.android.util.Logger;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GroupApprovalHandler extends BaseSyncHelper
{
    /**
     * The linked set drops duplicates and keeps first-seen order, so a uid that is the sender of
     * one item and a recipient of another is requested once.
     */
    private final Set<Long> userIds = new LinkedHashSet<>();

    public GroupApprovalHandler()
    {
    }

    /**
     * True only for the three codes that handleEvent has cases for; HandlerFactory uses it to
     * route by this code when the first code does not already pick a handler.
     */
    static boolean isGroupApprovalType(int i)
    {
        return i == 56 || i == 57 || i == 58;
    }

    @Override
    protected final void collectIds(String s, List<ContactSyncItem> list, int i)
    {
        // Both the sender and every recipient are added, so the later batch lookup covers every
        // user the events may reference; the String and int arguments are not used here.
        for(Iterator<ContactSyncItem> iterator = list.iterator(); iterator.hasNext();)
        {
            ContactSyncItem contactsyncitem = iterator.next();
            userIds.add(contactsyncitem.getFromUid());
            userIds.addAll(contactsyncitem.getToUidList());
        }

    }

    @Override
    protected final void handleEvents(final List<ContactSyncItem> notices, final BasicCallback callback)
    {
        // One lookup covers all collected ids. Its result code and list are not read, and every
        // notice is handled once it returns.
        ContactUtils.getUserInfoList(userIds, new GetUserInfoListCallback(false) {

            @Override
            public final void gotResult(int i, String s, List<UserInfo> list)
            {
                for(Iterator<ContactSyncItem> iterator = notices.iterator(); iterator.hasNext();)
                    handleEvent(iterator.next());

                // Reports code 0 once each notice has gone through handleEvent, though the refuse
                // and approval events may still be waiting on their own per-user lookups.
                CallbackUtils.doCallback(callback, 0, DONE_MESSAGE);
            }
        });
    }

    private void handleEvent(ContactSyncItem contactsyncitem)
    {
        // If this state check fails, the item is neither posted nor recorded.
        if(!CallbackUtils.checkState(strings[3]))
        {
            Logger.warn(TAG, strings[4]);
            return;
        }
        Logger.info(TAG, (new StringBuilder(strings[2])).append(contactsyncitem.getEventId()).toString());
        // Events that were already handled are skipped
        if(RelationDbStore.getInstance().hasEvent(0L, contactsyncitem.getEventId()))
        {
            Logger.debug(TAG, (new StringBuilder(strings[5])).append(contactsyncitem.getEventId()).toString());
            return;
        }
        switch(contactsyncitem.getEventType())
        {
        case 57:
            final GroupApprovalRefuseEvent.Builder builder = new GroupApprovalRefuseEvent.Builder();
            // The refuse event copies every field of the item, including the return code. It is
            // built before the lookup and posted from the callback only when the lookup returns 0.
            builder.setcTime(contactsyncitem.getCtime()).setDesc(contactsyncitem.getDesc().toStringUtf8()).setEventId(contactsyncitem.getEventId()).setEventType(contactsyncitem.getEventType()).setExtra(contactsyncitem.getExtra()).setGid(contactsyncitem.getGid()).setFromUid(contactsyncitem.getFromUid()).setToUidList(contactsyncitem.getToUidList()).setFromGid(contactsyncitem.getFromGid()).setReturnCode(contactsyncitem.getReturnCode());
            ContactUtils.getUserInfo(contactsyncitem.getFromUid(), new GetUserInfoListCallback(false) {

                @Override
                public final void gotResult(int i, String s, List<UserInfo> list)
                {
                    if(i == 0)
                        EventBus.getDefault().post(builder.build());
                }
            });
            break;

        case 56:
            final GroupApprovalEvent.Builder builder2 = new GroupApprovalEvent.Builder();
            // An approval item with no recipients posts nothing but still falls through to
            // insertEvent, so it is recorded like a handled one.
            if(contactsyncitem.getToUidList() != null && !contactsyncitem.getToUidList().isEmpty())
            {
                builder2.setcTime(contactsyncitem.getCtime()).setDesc(contactsyncitem.getDesc().toStringUtf8()).setEventId(contactsyncitem.getEventId()).setEventType(contactsyncitem.getEventType()).setExtra(contactsyncitem.getExtra()).setGid(contactsyncitem.getGid()).setFromUid(contactsyncitem.getFromUid()).setToUidList(contactsyncitem.getToUidList()).setFromGid(contactsyncitem.getFromGid()).setReturnCode(contactsyncitem.getReturnCode());
                ContactUtils.getUserInfo(contactsyncitem.getFromUid(), new GetUserInfoListCallback(false) {

                    @Override
                    public final void gotResult(int i, String s, List<UserInfo> list)
                    {
                        if(i == 0)
                            EventBus.getDefault().post(builder2.build());
                    }
                });
            }
            break;

        case 58:
            String desc = contactsyncitem.getDesc().toStringUtf8();
            // Stays 0 when desc is empty or its JSON lacks the key held in strings[1]; a desc that
            // maps that key to 42 yields 42.
            long approvalEventId = 0L;
            if(!TextUtils.isEmpty(desc))
            {
                JsonObject descJson = JsonUtils.fromJson(desc, JsonObject.class);
                if(descJson.has(strings[1]))
                    approvalEventId = descJson.get(strings[1]).getAsLong();
            }
            // Posted at once with false as the first argument; no user lookup comes before it.
            EventBus.getDefault().post(new GroupApprovedNotificationEvent(false, approvalEventId, contactsyncitem.getFromGid(), contactsyncitem.getFromUid(), contactsyncitem.getToUidList()));
            break;

        default:
            // Unknown types are only logged, yet their event id is still recorded below.
            Logger.warn(TAG, (new StringBuilder(strings[0])).append(contactsyncitem.getEventType()).toString());
            break;
        }
        // Recording happens right after dispatch, before any post still pending from the 56 or 57
        // lookups has run.
        RelationDbStore.getInstance().insertEvent(0L, contactsyncitem.getEventId(), contactsyncitem.getCtime());
    }

    private static final String TAG = GroupApprovalHandler.class.getSimpleName();
    private static final String strings[];
    private static final String DONE_MESSAGE = decode("", 89, 16, 116, 115, 101);

    static 
    {
        String as[] = new String[6];
        as[0] = decode("", 22, 78, 46, 39, 53);
        as[1] = decode("", 22, 78, 46, 39, 53);
        as[2] = decode("", 22, 78, 46, 39, 53);
        as[3] = decode("", 22, 78, 46, 39, 53);
        as[4] = decode("", 22, 78, 46, 39, 53);
        as[5] = decode("", 22, 78, 46, 39, 53);
        strings = as;
    }

    // Reverses the XOR obfuscation applied to the string literals
    private static String decode(String s, int k0, int k1, int k2, int k3, int k4)
    {
        char cs[] = s.toCharArray();
        for(int i = 0; i < cs.length; i++)
        {
            // Keys cycle with the index: position 7 gives 7 % 5 = 2, so that char is XORed with
            // k2. Interning makes equal results share one instance.
            int k = i % 5;
            cs[i] = (char)(cs[i] ^ (k == 0 ? k0 : k == 1 ? k1 : k == 2 ? k2 : k == 3 ? k3 : k4));
        }
        return new String(cs).intern();
    }
}
