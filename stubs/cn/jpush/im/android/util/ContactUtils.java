// Stands in for the JMessage IM SDK (not served): look-ups of users and groups. With no IM server, they
// answer from the local store (UserInfoManager, GroupDao).
package cn.jpush.im.android.util;

import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.conversation.UserEntity;
import cn.jpush.im.android.database.GroupDao;
import cn.jpush.im.android.database.UserInfoManager;
import cn.jpush.im.android.tasks.AbstractTask;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ContactUtils {
    /** User ids by user name and app key, as last stored. */
    private static final Map<String, Long> userIds = new ConcurrentHashMap<>();

    private ContactUtils() {
    }

    private static String key(String userName, String appKey) {
        return userName + "/" + appKey;
    }

    /** Remembers which user id a user name (of an app key) has. */
    public static void updateContact(String userName, String appKey, long uid) {
        if (userName != null && uid != 0L) {
            userIds.put(key(userName, appKey), uid);
        }
    }

    public static long getUserId(String userName, String appKey) {
        Long uid = userIds.get(key(userName, appKey));
        if (uid != null) {
            return uid;
        }
        long stored = UserInfoManager.getUserIdByName(userName, appKey);
        updateContact(userName, appKey, stored);
        return stored;
    }

    public static String getAppKeyByUid(Long uid) {
        String[] aliases = UserInfoManager.getUserAliases(uid);
        return aliases != null && aliases.length > 1 ? aliases[1] : null;
    }

    private static List<UserInfo> users(Collection<Long> uids) {
        List<UserInfo> out = new ArrayList<>();
        List<UserEntity> found = UserInfoManager.getInstance().getUsers(uids);
        if (found != null) {
            out.addAll(found);
        }
        return out;
    }

    public static void getUserInfoList(Collection<Long> uids, GetUserInfoListCallback callback) {
        List<UserInfo> found = users(uids);
        if (found.size() < uids.size()) {
            CallbackUtils.doCallback(callback, AbstractTask.CODE_NOT_FOUND, "user not found", found);
        } else {
            CallbackUtils.doCallback(callback, 0, "", found);
        }
    }

    public static void getUserInfo(long uid, GetUserInfoListCallback callback) {
        getUserInfoList(Collections.singletonList(uid), callback);
    }

    public static void getUserInfoByUid(long uid, GetUserInfoListCallback callback) {
        getUserInfo(uid, callback);
    }

    /** The user names of the given user ids. */
    public static void fetchUsers(Collection<Long> uids, ResultCallback callback) {
        List<String> names = new ArrayList<>();
        for (UserInfo user : users(uids)) {
            names.add(user.getUserName());
        }
        if (names.size() < uids.size()) {
            CallbackUtils.doCallback(callback, AbstractTask.CODE_NOT_FOUND, "user not found", names);
        } else {
            CallbackUtils.doCallback(callback, 0, "", names);
        }
    }

    public static void getUserNamesByUid(long uid, ResultCallback callback) {
        fetchUsers(Collections.singletonList(uid), callback);
    }

    /** The stored group is the current one (no IM server to ask). */
    public static void refreshGroup(long groupId, BasicCallback callback) {
        if (GroupDao.findGroup(groupId) == null) {
            CallbackUtils.doCallback(callback, AbstractTask.CODE_NOT_FOUND, "group not found");
        } else {
            CallbackUtils.doCallback(callback, 0, "");
        }
    }

    /** Callback with a list of user names. */
    public abstract static class ResultCallback extends BasicCallback {
        public ResultCallback() {
        }

        public ResultCallback(boolean runInUIThread) {
            super(runInUIThread);
        }

        public abstract void gotResult(int responseCode, String responseMessage, List<String> list);

        @Override
        public void gotResult(int responseCode, String responseMessage) {
            gotResult(responseCode, responseMessage, (List<String>) null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void gotResult(int responseCode, String responseMessage, Object... results) {
            gotResult(responseCode, responseMessage, results.length > 0 ? (List<String>) results[0] : null);
        }
    }
}
