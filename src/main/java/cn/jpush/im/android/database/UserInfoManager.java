/*
 * Keeps user records in the local database and an in-memory cache of UserEntity objects, keyed by
 * user ID, in step with each other. Reads through getUser, getUserByName and getUsers check the
 * cache first, fall back to UserDao, and cache what it returns. The static helpers go straight to
 * UserDao and never touch the cache. Each write updates the database first through UserDao or
 * DbExecutor, then patches the cached entity if one is present, so a user is never loaded just to
 * be updated. Column keys come from the STRINGS table, which the static initializer fills before
 * any method can run.
 */
package cn.jpush.im.android.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.conversation.UserEntity;
import cn.jpush.im.android.database.transaction.DbTransaction;
import cn.jpush.im.android.helpers.collection.cache.CacheMap;
import cn.jpush.im.android.helpers.collection.cache.impl.LruCacheMap;
import cn.jpush.im.android.tasks.JsonModels;
import cn.jpush.im.android.util.ContactUtils;
import cn.jpush.im.android.util.JsonUtils;
import cn.jpush.im.android.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UserInfoManager {
    // Strings are stored XOR-encoded and decoded once when the class loads.
    private static final String[] STRINGS;
    /**
     * Used only by updateContactNotes, for its two note keys and its log tag and text; decoded
     * with a different set of masks than STRINGS.
     */
    private static final String[] CONTACT_STRINGS;

    static {
        // Methods read STRINGS by fixed position, for example 0, 4 and 2 for the noted flag, note
        // name and note text. Reordering or shrinking this array shifts every column key.
        String[] encoded = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        STRINGS = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            // Each entry goes through decode with this table's five masks, and the result is
            // interned.
            STRINGS[i] = decode(encoded[i], 5, 52, 117, 49, 48);
        }

        String[] contactEncoded = {"", "", "", "", ""};
        CONTACT_STRINGS = new String[contactEncoded.length];
        for (int i = 0; i < contactEncoded.length; i++) {
            CONTACT_STRINGS[i] = decode(contactEncoded[i], 97, 85, 80, 41, 20);
        }
    }

    /**
     * Per-instance cache keyed by user ID. Only the singleton's own methods read or patch it, and
     * the static query helpers bypass it.
     */
    private CacheMap<Long, UserEntity> userCache = new LruCacheMap<Long, UserEntity>();
    /**
     * Created lazily by getInstance; the private constructor leaves no other way to make one.
     */
    private static UserInfoManager instance;

    private UserInfoManager() {
    }

    // XORs each character with the mask chosen by its position modulo 5.
    private static String decode(String encoded, int mask0, int mask1, int mask2, int mask3, int mask4) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            // The mask cycles with period five: characters 0, 5 and 10 use mask0, characters 2 and
            // 7 use mask2, and so on.
            switch (i % 5) {
                case 0:
                    mask = mask0;
                    break;
                case 1:
                    mask = mask1;
                    break;
                case 2:
                    mask = mask2;
                    break;
                case 3:
                    mask = mask3;
                    break;
                default:
                    mask = mask4;
                    break;
            }
            // XOR with the same mask is its own inverse, so running decode again with the same
            // masks restores the input.
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    /**
     * Like the other static lookups, this asks UserDao directly and neither consults nor fills
     * userCache, so it reflects only the database.
     */
    public static long queryUserId(SQLiteDatabase db, String username) {
        return UserDao.queryUserId(db, username);
    }

    /**
     * Being synchronized makes the null check and the creation one step, so concurrent first calls
     * still share one instance.
     */
    public static synchronized UserInfoManager getInstance() {
        if (instance == null) {
            instance = new UserInfoManager();
        }
        return instance;
    }

    public static int getUserType(long userId) {
        return UserDao.getBlacklist(userId);
    }

    public static String[] getUserAliases(long userId) {
        return UserDao.loadUserNameAndAppKey(userId);
    }

    public static long getUserIdByName(String appKey, String userName) {
        return UserDao.queryUserIdByName(appKey, userName);
    }

    public static List<UserInfo> getAllUserInfos() {
        return UserDao.loadAllUsers();
    }

    /**
     * Keys the entry by getUserID(). Returns false only for a null entity, which leaves the cache
     * unchanged.
     */
    private boolean cacheUser(UserEntity userEntity) {
        if (userEntity != null) {
            userCache.put(userEntity.getUserID(), userEntity);
            return true;
        }

        return false;
    }

    /**
     * Skips entries whose key or value is null, so IDs that stayed unresolved are not cached and
     * are looked up again on the next read. Always returns true.
     */
    private boolean cacheUsers(Map<Long, UserEntity> users) {
        Set<Map.Entry<Long, UserEntity>> entries = users.entrySet();
        for (Map.Entry<Long, UserEntity> entry : entries) {
            if (entry.getKey() != null && entry.getValue() != null) {
                userCache.put(entry.getKey(), entry.getValue());
            }
        }

        return true;
    }

    public static int getUserFlag(long userId) {
        return UserDao.getNoDisturb(userId);
    }

    public static int getUserState(long userId) {
        return UserDao.getFriendFlag(userId);
    }

    public static String getUserDisplayName(long userId) {
        return UserDao.getNotename(userId);
    }

    public static String getUserAvatarPath(long userId) {
        return UserDao.getNoteText(userId);
    }

    private UserEntity getCachedUser(long userId) {
        return userCache.get(userId);
    }

    /**
     * On a cache miss the database result is cached. A null result is not cached, so a user
     * missing from the database is queried again on every call.
     */
    public final UserEntity getUser(long userId) {
        UserEntity userEntity = getCachedUser(userId);

        if (userEntity == null) {
            userEntity = UserDao.loadUser(userId);

            if (userEntity != null) {
                cacheUser(userEntity);
            }
        }

        return userEntity;
    }

    public final UserEntity getUserByName(String appKey, String userName) {
        UserEntity userEntity;
        // The ID is derived from appKey and userName by ContactUtils, not read from the database.
        // The same cache-then-UserDao path as getUser follows.
        long userId = ContactUtils.getUserId(appKey, userName);

        userEntity = getCachedUser(userId);

        if (userEntity == null) {
            userEntity = UserDao.loadUser(userId);

            if (userEntity != null) {
                cacheUser(userEntity);
            }
        }

        return userEntity;
    }

    /**
     * Returns null for a null collection. Otherwise it returns the users found, in the order of
     * their first appearance in the input.
     */
    public final List<UserEntity> getUsers(Collection<Long> userIds) {
        Map<Long, UserEntity> users;
        List<UserEntity> userList;

        if (userIds != null) {
            // LinkedHashMap keeps the caller's order and collapses duplicates: for the IDs [3, 5,
            // 3] the map holds only keys 3 and 5.
            users = new LinkedHashMap<Long, UserEntity>();
            userList = new ArrayList<UserEntity>();

            // Unboxing to long throws NullPointerException if the collection holds a null ID. A
            // cache miss is stored as a null value, which marks that ID as still to load.
            for (long userId : userIds) {
                UserEntity user = getCachedUser(userId);
                users.put(userId, user);
            }

            // The database is read only when at least one ID missed the cache. The whole map goes
            // to UserDao.loadUsers, and whatever non-null entries it then holds are cached.
            if (users.containsValue(null)) {
                UserDao.loadUsers(users);
                cacheUsers(users);
            }

            userList.addAll(users.values());
            // Drops the IDs that stayed null. With 3 cached and 5 found neither in the cache nor
            // in the database, [3, 5, 3] yields a one-element list.
            userList.removeAll(Collections.singleton(null));

            return userList;
        } else {
            return null;
        }
    }

    /**
     * params must not be null. Each key is used directly as the column key.
     */
    public final void updateUserInfo(long userId, Map<String, Object> params) {
        ContentValues values = new ContentValues();
        String keyString;
        String valueString;

        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // The extras value is stored as JSON text. Every other value goes through
            // String.valueOf, so a null value is written as the text "null".
            if (UserInfo.Field.extras.toString().equals(entry.getKey())) {
                keyString = entry.getKey();
                valueString = JsonUtils.toJson(entry.getValue());
            } else {
                keyString = entry.getKey();
                valueString = String.valueOf(entry.getValue());
            }

            values.put(keyString, valueString);
        }
        // The row receives every key, but the cache below is patched only for seven known fields.
        // Any other key reaches the database but not the cached entity.
        UserDao.updateUser(values, userId);

        UserEntity cachedUser = getCachedUser(userId);

        if (cachedUser != null) {
            if (params.containsKey(UserInfo.Field.address.toString())) {
                cachedUser.setAddress((String) params.get(UserInfo.Field.address.toString()));
            }
            if (params.containsKey(UserInfo.Field.birthday.toString())) {
                cachedUser.setBirthday((String) params.get(UserInfo.Field.birthday.toString()));
            }
            if (params.containsKey(UserInfo.Field.gender.toString())) {
                // The gender value must be an Integer. Otherwise the cast throws
                // ClassCastException after the row has already been written.
                cachedUser.setGender(UserInfo.Gender.get((Integer) params.get(UserInfo.Field.gender.toString())));
            }
            if (params.containsKey(UserInfo.Field.region.toString())) {
                cachedUser.setRegion((String) params.get(UserInfo.Field.region.toString()));
            }
            if (params.containsKey(UserInfo.Field.nickname.toString())) {
                cachedUser.setNickname((String) params.get(UserInfo.Field.nickname.toString()));
            }
            if (params.containsKey(UserInfo.Field.signature.toString())) {
                cachedUser.setSignature((String) params.get(UserInfo.Field.signature.toString()));
            }
            if (params.containsKey(UserInfo.Field.extras.toString())) {
                // The cache gets the raw map while the database got its JSON form. Because generic
                // types are erased, the cast checks only that the value is a Map.
                cachedUser.setUserExtras((Map<String, String>) params.get(UserInfo.Field.extras.toString()));
            }
        }
    }

    public final boolean updateUserFlag(final long userId, final int flag) {
        ContentValues values = new ContentValues();
        // This is the pattern shared by the single-field setters below: write one column, then
        // patch the cached entity if present. Each returns true whatever the update did.
        values.put(STRINGS[6], flag);

        UserDao.updateUser(values, userId);

        UserEntity cachedUser = getCachedUser(userId);

        if (cachedUser != null) {
            cachedUser.setUserFlag(flag);
        }

        return true;
    }

    public final boolean updateGender(final long userId, UserInfo.Gender gender) {
        // Gender is stored as its enum ordinal in text form, so reordering the UserInfo.Gender
        // constants changes what stored rows mean. A null gender throws here, before anything is
        // written.
        String userGender = String.valueOf(gender.ordinal());
        ContentValues values = new ContentValues();
        values.put(STRINGS[12], userGender);

        UserDao.updateUser(values, userId);

        UserEntity cachedUser = getCachedUser(userId);

        if (cachedUser != null) {
            cachedUser.setGender(gender);
        }

        return true;
    }

    public final boolean updateNickname(final long userId, final String nickname) {
        ContentValues values = new ContentValues();
        values.put(STRINGS[13], nickname);

        UserDao.updateUser(values, userId);

        UserEntity cachedUser = getCachedUser(userId);

        if (cachedUser != null) {
            cachedUser.setNickname(nickname);
        }

        return true;
    }

    public final boolean setMarked(final long userId, final boolean isMarked) {
        ContentValues values = new ContentValues();
        // The marked key STRINGS[9] is shared with setMarkedUsers and clearAllMarked. It is stored
        // as 1 or 0, the same int given to the cached entity.
        values.put(STRINGS[9], isMarked ? 1 : 0);

        UserDao.updateUser(values, userId);

        UserEntity cachedUser = getCachedUser(userId);

        if (cachedUser != null) {
            cachedUser.setMarked(isMarked ? 1 : 0);
        }

        return true;
    }

    public final boolean saveUser(final UserEntity userEntity) {
        if (userEntity != null) {
            UserDao.syncUser(userEntity);

            UserEntity cachedUser = getCachedUser(userEntity.getUserID());

            if (cachedUser != null) {
                // UserDao.syncUser writes the whole entity first. The cached copy then gets false
                // for the three flags that updateUsers passes as updateName, updateAvatar and
                // updateExtras. A user not yet cached is not added.
                cachedUser.update(userEntity, false, false, false);
            }

            return true;
        }

        return false;
    }

    public final boolean setMarkedUsers(Collection<Long> userIds, final boolean isMarked) {
        ContentValues values = new ContentValues();
        values.put(STRINGS[9], isMarked ? 1 : 0);

        // A single UserDao.updateUsers call writes all the IDs. userIds must not be null, since
        // the loop below iterates it.
        UserDao.updateUsers(userIds, values);

        for (Long userId : userIds) {
            UserEntity user = getCachedUser(userId);

            if (user != null) {
                user.setMarked(isMarked ? 1 : 0);
            }
        }

        return true;
    }

    public final boolean updateUsers(List<UserEntity> userEntities, boolean isAddUser, boolean updateName,
            boolean updateAvatar, boolean updateExtras) {
        if (userEntities != null) {
            // The batch save is handed to DbExecutor as a BatchSaveTask. The cache is then patched
            // with the same name, avatar and extras flags, while isAddUser reaches only the task.
            // A null element would throw at getUserID.
            DbExecutor.execute(new BatchSaveTask(userEntities, isAddUser, updateName, updateAvatar, updateExtras));

            for (UserEntity userInfo : userEntities) {
                UserEntity cachedUser = getCachedUser(userInfo.getUserID());

                if (cachedUser != null) {
                    cachedUser.update(userInfo, updateName, updateAvatar, updateExtras);
                }
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean updateContactNotes(final Map<Long, JsonModels.ContactInfoEntity> contacts) {
        // Returns false only for a null map; otherwise true, whatever the task does.
        if (contacts == null) {
            return false;
        }

        final ContentValues values = new ContentValues();
        // One ContentValues is shared by every entry. The flag under STRINGS[0] is set once and is
        // written as 1 for every row.
        values.put(STRINGS[0], 1);

        // All rows are written from inside one DbTransactionTask. The cache patches run inside the
        // same callback, and the callback returns null.
        DbExecutor.execute(new DbExecutor.DbTransactionTask() {

            @Override
            public Object execInTransaction(DbTransaction tx) {
                Set<Map.Entry<Long, JsonModels.ContactInfoEntity>> entries = contacts.entrySet();
                for (Map.Entry<Long, JsonModels.ContactInfoEntity> entry : entries) {
                    long userId = entry.getKey();
                    // Inside the loop, contacts names this entry's value, not the map. A null
                    // value still writes the flag and marks the cached user as noted.
                    JsonModels.ContactInfoEntity contacts = entry.getValue();
                    // Removing both note keys at the start of each pass stops one user's memo from
                    // being carried into the next user's row.
                    values.remove(CONTACT_STRINGS[2]);
                    values.remove(CONTACT_STRINGS[3]);
                    if (contacts != null && contacts.memo_name != null) {
                        values.put(CONTACT_STRINGS[2], contacts.memo_name);
                    }
                    if (contacts != null && contacts.memo_others != null) {
                        values.put(CONTACT_STRINGS[3], contacts.memo_others);
                    }
                    UserDao.updateUser(values, userId);

                    UserEntity cachedUser = getCachedUser(userId);

                    if (cachedUser != null) {
                        cachedUser.setNoted(true);

                        if (contacts != null && contacts.memo_name != null) {
                            cachedUser.setNotename(contacts.memo_name);
                        }
                        if (contacts != null && contacts.memo_others != null) {
                            cachedUser.setNoteText(contacts.memo_others);
                        }
                    }

                    // Logs the user ID and the values written for this entry.
                    Logger.d(CONTACT_STRINGS[0], CONTACT_STRINGS[4] + userId + CONTACT_STRINGS[1] + values);
                }
                return null;
            }
        });
        return true;
    }

    public final boolean updateNoteName(long userId, String noteName) {
        ContentValues values = new ContentValues();
        // STRINGS[4] is the note-name key; clearNotes and clearAllNotes reset it to an empty
        // string.
        values.put(STRINGS[4], noteName);

        UserDao.updateUser(values, userId);

        UserEntity cachedUser = getCachedUser(userId);

        if (cachedUser != null) {
            cachedUser.setNotename(noteName);
        }

        return true;
    }

    public final boolean setBlacklisted(final long userId, final boolean isBlacklisted) {
        ContentValues values = new ContentValues();
        // STRINGS[5] holds the blacklist flag as 1 or 0. setBlacklistedUsers and
        // clearAllBlacklisted write the same key.
        values.put(STRINGS[5], isBlacklisted ? 1 : 0);

        UserDao.updateUser(values, userId);
        UserEntity cachedUser = getCachedUser(userId);

        if (cachedUser != null) {
            cachedUser.setBlacklisted(isBlacklisted ? 1 : 0);
        }

        return true;
    }

    public final boolean clearNotes(Collection<Long> userIds) {
        ContentValues values = new ContentValues();
        // Resets the noted flag (STRINGS[0]) to 0 and both note keys (STRINGS[4], STRINGS[2]) to
        // empty strings. The three setters below mirror these on each cached entity. userIds must
        // not be null.
        values.put(STRINGS[0], 0);
        values.put(STRINGS[4], "");
        values.put(STRINGS[2], "");

        UserDao.updateUsers(userIds, values);

        for (Long userId : userIds) {
            UserEntity userEntity = getCachedUser(userId);

            if (userEntity != null) {
                userEntity.setNoted(false);
                userEntity.setNotename("");
                userEntity.setNoteText("");
            }
        }

        return true;
    }

    public final boolean setBlacklistedUsers(Collection<Long> userIds, boolean isBlacklisted) {
        ContentValues values = new ContentValues();
        values.put(STRINGS[5], isBlacklisted ? 1 : 0);

        UserDao.updateUsers(userIds, values);

        for (Long userId : userIds) {
            UserEntity userEntity = getCachedUser(userId);

            if (userEntity != null) {
                userEntity.setBlacklisted(isBlacklisted ? 1 : 0);
            }
        }

        return true;
    }

    public final boolean clearAllMarked() {
        ContentValues values = new ContentValues();
        values.put(STRINGS[9], 0);

        // Unlike the per-ID updates, this goes through DbExecutor.update with STRINGS[1] and
        // STRINGS[8]. It then resets only the entities currently cached; users loaded later read
        // the new value from the database.
        DbExecutor.update(STRINGS[1], values, STRINGS[8], null);

        for (UserEntity userEntity : userCache.values()) {
            if (userEntity != null) {
                userEntity.setMarked(0);
            }
        }

        return true;
    }

    public final boolean updateNoteText(long userId, String noteText) {
        ContentValues values = new ContentValues();
        values.put(STRINGS[2], noteText);

        UserDao.updateUser(values, userId);

        UserEntity cachedUser = getCachedUser(userId);
        if (cachedUser != null) {
            cachedUser.setNoteText(noteText);
        }

        return true;
    }

    public final boolean setFriend(final long userId, final boolean isFriend) {
        ContentValues values = new ContentValues();
        // Writes the same STRINGS[0] key as updateContactNotes and the note-clearing methods, and
        // mirrors it through setNoted.
        values.put(STRINGS[0], isFriend ? 1 : 0);

        UserDao.updateUser(values, userId);

        UserEntity cachedUser = getCachedUser(userId);

        if (cachedUser != null) {
            cachedUser.setNoted(isFriend);
        }

        return true;
    }

    public final boolean clearAllBlacklisted() {
        ContentValues values = new ContentValues();
        values.put(STRINGS[5], 0);

        // Same shape as clearAllMarked, with STRINGS[16] in place of STRINGS[8] and the blacklist
        // flag reset to 0.
        DbExecutor.update(STRINGS[1], values, STRINGS[16], null);

        for (UserEntity userEntity : userCache.values()) {
            if (userEntity != null) {
                userEntity.setBlacklisted(0);
            }
        }

        return true;
    }

    public final boolean updateSignature(final long userId, final String signature) {
        ContentValues values = new ContentValues();
        // Each profile setter writes its own STRINGS index: 15 for signature, 17 for birthday, 14
        // for region, 10 for address, 13 for nickname and 12 for gender.
        values.put(STRINGS[15], signature);
        UserDao.updateUser(values, userId);

        UserEntity cachedUser = getCachedUser(userId);

        if (cachedUser != null) {
            cachedUser.setSignature(signature);
        }

        return true;
    }

    public final boolean clearAllNotes() {
        ContentValues values = new ContentValues();
        values.put(STRINGS[0], 0);
        values.put(STRINGS[4], "");
        values.put(STRINGS[2], "");

        // Resets the same three keys as clearNotes, for the rows DbExecutor.update selects with
        // STRINGS[1] and STRINGS[3] rather than for a list of IDs.
        DbExecutor.update(STRINGS[1], values, STRINGS[3], null);

        for (UserEntity userEntity : userCache.values()) {
            if (userEntity != null) {
                userEntity.setNoted(false);
                userEntity.setNotename("");
                userEntity.setNoteText("");
            }
        }

        return true;
    }

    public final boolean updateBirthday(final long userId, final String birthday) {
        ContentValues values = new ContentValues();
        values.put(STRINGS[17], birthday);

        UserDao.updateUser(values, userId);

        UserEntity cachedUser = getCachedUser(userId);

        if (cachedUser != null) {
            cachedUser.setBirthday(birthday);
        }

        return true;
    }

    /**
     * Empties only the cache and leaves the database untouched, so later reads reload users
     * through UserDao.
     */
    public final void clearCache() {
        userCache.clear();
    }

    public final boolean updateRegion(final long userId, final String region) {
        ContentValues values = new ContentValues();
        values.put(STRINGS[14], region);
        UserDao.updateUser(values, userId);

        UserEntity cachedUser = getCachedUser(userId);
        if (cachedUser != null) {
            cachedUser.setRegion(region);
        }

        return true;
    }

    public final boolean updateAddress(final long userId, final String address) {
        ContentValues values = new ContentValues();
        values.put(STRINGS[10], address);
        UserDao.updateUser(values, userId);

        UserEntity cachedUser = getCachedUser(userId);
        if (cachedUser != null) {
            cachedUser.setAddress(address);
        }

        return true;
    }

    public final boolean updateTag(long userId, String tag) {
        ContentValues values = new ContentValues();
        // STRINGS[7] is the tag key; the cached entity gets the same value through setTag.
        values.put(STRINGS[7], tag);
        UserDao.updateUser(values, userId);
        UserEntity cachedUser = getCachedUser(userId);
        if (cachedUser != null) {
            cachedUser.setTag(tag);
        }
        return true;
    }

    public final boolean updateAlias(long userId, String alias) {
        ContentValues values = new ContentValues();
        // STRINGS[11] is the alias key; as with the other setters, an uncached user gets the value
        // only when next loaded.
        values.put(STRINGS[11], alias);
        UserDao.updateUser(values, userId);
        UserEntity cachedUser = getCachedUser(userId);
        if (cachedUser != null) {
            cachedUser.setAlias(alias);
        }
        return true;
    }

}
