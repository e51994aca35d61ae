/*
 * Keeps an LRU cache of conversation objects in front of ConversationDao, so each conversation is
 * read from the database once and then served from memory. Most setters write through to the DAO
 * first and then patch the cached object, if there is one, so both views stay in step. The group
 * and user info methods change only cached entities and make no DAO call. getConversations treats
 * a mismatch between the database row count and the cache size as a sign that the cache is stale,
 * reloads every row and refills the cache. All entries are keyed by buildCacheKey, and every log
 * tag, log message and column name comes from the string table that the static initializer fills.
 */
package cn.jpush.im.android.database;

import android.content.ContentValues;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.Config;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.common.MessageNotifier;
import cn.jpush.im.android.conversation.GroupEntity;
import cn.jpush.im.android.conversation.InternalConversation;
import cn.jpush.im.android.conversation.InternalMessage;
import cn.jpush.im.android.conversation.UserEntity;
import cn.jpush.im.android.helpers.collection.cache.CacheMap;
import cn.jpush.im.android.helpers.collection.cache.impl.LruCacheMap;
import cn.jpush.im.android.util.CallbackUtils;
import cn.jpush.im.android.util.JsonUtils;
import cn.jpush.im.android.util.Logger;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Singleton facade shared by callers that read or change conversations, so all of them see the
 * same cached objects. The only mutable state is the cache and the lazily created instance.
 */
public final class ConversationManager {
    /**
     * Table of 50 strings filled once by the static initializer. Slot 0 is the first argument of
     * every Logger call here, other slots serve as log messages or ContentValues column keys, and
     * the code reaches slots only by fixed index.
     */
    private static final String[] strings;
    /**
     * Joins target id and app key in buildCacheKey; it is assigned only when the static
     * initializer stores the last table slot.
     */
    private static final String separator;
    /**
     * Created on first use inside getInstance and never reset here.
     */
    private static ConversationManager instance;
    /**
     * Keyed by buildCacheKey output. findConversation reads only this map, so methods that patch
     * cached objects have no effect on conversations that were never loaded.
     */
    private CacheMap<String, InternalConversation> conversationCache;

    // Decodes the string table with a rotating five-character XOR key.
    static {
        // Each pass of the outer loop turns one encoded string into one slot. stage starts at -1,
        // so the default case fills slot 0 and moves to stage 0; case k fills slot k+1, and case
        // 48 fills slot 49, which gives 50 writes in all.
        String[] decoded = new String[50];
        String encoded = "";
        int stage = -1;
        int index = 0;
        decode:
        while (true) {
            // The char array is changed in place and turned back into a String only once every
            // position has been XORed.
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            boolean decodeNow;
            if (length <= 1) {
                pos = 0;
                decodeNow = true;
            } else {
                pos = 0;
                decodeNow = false;
            }
            // This inner loop alternates between decoding one character (decodeNow true) and
            // checking whether the end of the buffer has been reached.
            while (true) {
                if (decodeNow) {
                    // The key is picked by position modulo 5, so positions 0, 5, 10… share one
                    // key; position 7, for example, uses the case-2 key.
                    int keyIndex = pos;
                    while (true) {
                        char ch = chars[pos];
                        char key;
                        switch (keyIndex % 5) {
                            case 0:
                                key = 12;
                                break;
                            case 1:
                                key = '+';
                                break;
                            case 2:
                                key = 'X';
                                break;
                            case 3:
                                key = 4;
                                break;
                            default:
                                key = 65;
                                break;
                        }
                        // XOR is its own inverse, so applying the same key restores the stored
                        // character.
                        chars[pos] = (char) (ch ^ key);
                        keyIndex++;
                        // For a non-empty buffer this exits after one character, so each decoding
                        // step handles exactly one position.
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    // Moves pos one past the character just decoded; the length check below then
                    // decides whether more characters remain.
                    pos = keyIndex;
                    decodeNow = false;
                    continue;
                }
                // Reached when every position is decoded; the finished text is stored in the slot
                // given by index, and stage chooses what comes next.
                if (length <= pos) {
                    // Interning lets equal decoded strings share one String instance in the JVM
                    // pool.
                    String text = new String(chars).intern();
                    switch (stage) {
                        case 0:
                            decoded[index] = text;
                            stage = 1;
                            index = 2;
                            encoded = "";
                            break;
                        case 1:
                            decoded[index] = text;
                            stage = 2;
                            index = 3;
                            encoded = "";
                            break;
                        case 2:
                            decoded[index] = text;
                            stage = 3;
                            index = 4;
                            encoded = "";
                            break;
                        case 3:
                            decoded[index] = text;
                            stage = 4;
                            index = 5;
                            encoded = "";
                            break;
                        case 4:
                            decoded[index] = text;
                            stage = 5;
                            index = 6;
                            encoded = "";
                            break;
                        case 5:
                            decoded[index] = text;
                            stage = 6;
                            index = 7;
                            encoded = "";
                            break;
                        case 6:
                            decoded[index] = text;
                            stage = 7;
                            index = 8;
                            encoded = "";
                            break;
                        case 7:
                            decoded[index] = text;
                            stage = 8;
                            index = 9;
                            encoded = "";
                            break;
                        case 8:
                            decoded[index] = text;
                            stage = 9;
                            index = 10;
                            encoded = "";
                            break;
                        case 9:
                            decoded[index] = text;
                            stage = 10;
                            index = 11;
                            encoded = "";
                            break;
                        case 10:
                            decoded[index] = text;
                            stage = 11;
                            index = 12;
                            encoded = "";
                            break;
                        case 11:
                            decoded[index] = text;
                            stage = 12;
                            index = 13;
                            encoded = "";
                            break;
                        case 12:
                            decoded[index] = text;
                            stage = 13;
                            index = 14;
                            encoded = "";
                            break;
                        case 13:
                            decoded[index] = text;
                            stage = 14;
                            index = 15;
                            encoded = "";
                            break;
                        case 14:
                            decoded[index] = text;
                            stage = 15;
                            index = 16;
                            encoded = "";
                            break;
                        case 15:
                            decoded[index] = text;
                            stage = 16;
                            index = 17;
                            encoded = "";
                            break;
                        case 16:
                            decoded[index] = text;
                            stage = 17;
                            index = 18;
                            encoded = "";
                            break;
                        case 17:
                            decoded[index] = text;
                            stage = 18;
                            index = 19;
                            encoded = "";
                            break;
                        case 18:
                            decoded[index] = text;
                            stage = 19;
                            index = 20;
                            encoded = "";
                            break;
                        case 19:
                            decoded[index] = text;
                            stage = 20;
                            index = 21;
                            encoded = "";
                            break;
                        case 20:
                            decoded[index] = text;
                            stage = 21;
                            index = 22;
                            encoded = "";
                            break;
                        case 21:
                            decoded[index] = text;
                            stage = 22;
                            index = 23;
                            encoded = "";
                            break;
                        case 22:
                            decoded[index] = text;
                            stage = 23;
                            index = 24;
                            encoded = "";
                            break;
                        case 23:
                            decoded[index] = text;
                            stage = 24;
                            index = 25;
                            encoded = "";
                            break;
                        case 24:
                            decoded[index] = text;
                            stage = 25;
                            index = 26;
                            encoded = "";
                            break;
                        case 25:
                            decoded[index] = text;
                            stage = 26;
                            index = 27;
                            encoded = "";
                            break;
                        case 26:
                            decoded[index] = text;
                            stage = 27;
                            index = 28;
                            encoded = "";
                            break;
                        case 27:
                            decoded[index] = text;
                            stage = 28;
                            index = 29;
                            encoded = "";
                            break;
                        case 28:
                            decoded[index] = text;
                            stage = 29;
                            index = 30;
                            encoded = "";
                            break;
                        case 29:
                            decoded[index] = text;
                            stage = 30;
                            index = 31;
                            encoded = "";
                            break;
                        case 30:
                            decoded[index] = text;
                            stage = 31;
                            index = 32;
                            encoded = "";
                            break;
                        case 31:
                            decoded[index] = text;
                            stage = 32;
                            index = 33;
                            encoded = "";
                            break;
                        case 32:
                            decoded[index] = text;
                            stage = 33;
                            index = 34;
                            encoded = "";
                            break;
                        case 33:
                            decoded[index] = text;
                            stage = 34;
                            index = 35;
                            encoded = "";
                            break;
                        case 34:
                            decoded[index] = text;
                            stage = 35;
                            index = 36;
                            encoded = "";
                            break;
                        case 35:
                            decoded[index] = text;
                            stage = 36;
                            index = 37;
                            encoded = "";
                            break;
                        case 36:
                            decoded[index] = text;
                            stage = 37;
                            index = 38;
                            encoded = "";
                            break;
                        case 37:
                            decoded[index] = text;
                            stage = 38;
                            index = 39;
                            encoded = "";
                            break;
                        case 38:
                            decoded[index] = text;
                            stage = 39;
                            index = 40;
                            encoded = "";
                            break;
                        case 39:
                            decoded[index] = text;
                            stage = 40;
                            index = 41;
                            encoded = "";
                            break;
                        case 40:
                            decoded[index] = text;
                            stage = 41;
                            index = 42;
                            encoded = "";
                            break;
                        case 41:
                            decoded[index] = text;
                            stage = 42;
                            index = 43;
                            encoded = "";
                            break;
                        case 42:
                            decoded[index] = text;
                            stage = 43;
                            index = 44;
                            encoded = "";
                            break;
                        case 43:
                            decoded[index] = text;
                            stage = 44;
                            index = 45;
                            encoded = "";
                            break;
                        case 44:
                            decoded[index] = text;
                            stage = 45;
                            index = 46;
                            encoded = "";
                            break;
                        case 45:
                            decoded[index] = text;
                            stage = 46;
                            index = 47;
                            encoded = "";
                            break;
                        case 46:
                            decoded[index] = text;
                            stage = 47;
                            index = 48;
                            encoded = "";
                            break;
                        case 47:
                            decoded[index] = text;
                            stage = 48;
                            index = 49;
                            encoded = "";
                            break;
                        case 48:
                            decoded[index] = text;
                            // Both static finals are assigned only on this path, which gives each
                            // exactly one assignment before the labelled break ends
                            // initialization.
                            strings = decoded;
                            separator = File.separator;
                            // Leaves the labelled outer loop, because slot 49 is the last of the
                            // 50.
                            break decode;
                        default:
                            decoded[index] = text;
                            stage = 0;
                            index = 1;
                            encoded = "";
                            break;
                    }
                    // Ends the inner loop so the outer loop starts over on the next encoded string
                    // with the updated stage and index.
                    break;
                }
                // Not yet at the end, so the next turn of the inner loop decodes the character at
                // pos.
                decodeNow = true;
            }
        }
    }

    /**
     * Private so instances come only from getInstance; each instance starts with an empty cache.
     */
    private ConversationManager() {
        this.conversationCache = new LruCacheMap<>();
    }

    /**
     * The inner block locks the same ConversationManager.class monitor that the static
     * synchronized modifier already holds, so it re-enters without blocking. Only one instance is
     * ever created.
     */
    public static synchronized ConversationManager getInstance() {
        ConversationManager conversationManager;
        synchronized (ConversationManager.class) {
            if (instance == null) {
                instance = new ConversationManager();
            }
            conversationManager = instance;
        }
        return conversationManager;
    }

    /**
     * Reads straight from the DAO and does not consult or update the cache.
     */
    public static int getUnreadMsgCount(ConversationType conversationType, String targetId, String appKey) {
        return ConversationDao.getUnreadCount(conversationType, targetId, appKey);
    }

    /**
     * Sums unread counts over every conversation of any type, skipping those in no-disturb mode,
     * and returns the total through the AtomicInteger. Example: conversations with 2, 5 and 4
     * unread, where the one with 5 is no-disturb, give 6. Because it calls getConversations, it
     * may reload the cache from the database first.
     */
    public static void countUnread(AtomicInteger atomicInteger) {
        int total = 0;
        Iterator it = getInstance().getConversations(false, null).iterator();
        while (true) {
            // sum holds the total before the current element, so when the iterator is exhausted it
            // is the final value written out.
            int sum = total;
            if (!it.hasNext()) {
                atomicInteger.set(sum);
                return;
            }
            InternalConversation conversation = (InternalConversation) it.next();
            // No-disturb conversations add nothing, which matches deleteConversation leaving the
            // global count unchanged for them.
            total = !conversation.isNoDisturb() ? conversation.getUnReadMsgCnt() + sum : sum;
        }
    }

    /**
     * Null input logs a warning and returns false without touching the map. Otherwise put replaces
     * any older object under the same key, so the newest instance wins.
     */
    private boolean cacheConversation(InternalConversation conversation) {
        if (conversation == null) {
            Logger.w(strings[0], strings[27]);
            return false;
        }
        // The key is built from the conversation's own type, target and app key, so a later
        // findConversation with the same triple hits this entry.
        this.conversationCache.put(buildCacheKey(conversation.getType(), conversation.getTargetId(), conversation.getTargetAppKey()), conversation);
        return true;
    }

    /**
     * Returns false without deleting when the CallbackUtils precondition check fails. Otherwise
     * deleteConversation runs, which always returns true.
     */
    public final boolean deleteSingleConversation(String userName, String appKey) {
        if (!CallbackUtils.checkPreconditions(strings[2], null)) {
            return false;
        }
        return deleteConversation(ConversationType.single, userName, appKey);
    }

    /**
     * Goes through getConversation, which asks the DAO to get or create the row and re-caches the
     * result.
     */
    public final InternalConversation getSingleConversation(String userName, String appKey) {
        return getConversation(ConversationType.single, userName, appKey);
    }

    /**
     * The database is updated first, whether or not the conversation is cached. The cached copy
     * then gets the message, its content type and create time. The preview text is set only for
     * text and prompt content; for other types the method returns early and the old preview text
     * stays. A null message clears the latest message, sets the type to text and the preview to an
     * empty string, and leaves the create time unchanged. It always returns true.
     */
    public final boolean updateLastMessage(ConversationType conversationType, String targetId, String appKey, InternalMessage message) {
        String text = "";
        ConversationDao.updateLastMessage(conversationType, targetId, appKey, message);
        InternalConversation findConversation = findConversation(conversationType, targetId, appKey);
        if (findConversation != null) {
            if (message != null) {
                findConversation.setLatestMessage(message);
                findConversation.setLatestType(message.getContentType());
                findConversation.setLatestCreateTime(message.getCreateTime());
                if (ContentType.text == message.getContentType()) {
                    text = ((TextContent) message.getContent()).getText();
                } else if (ContentType.prompt != message.getContentType()) {
                    return true;
                } else {
                    text = ((PromptContent) message.getContent()).getPromptText();
                }
            } else {
                findConversation.setLatestMessage((Message) null);
                findConversation.setLatestType(ContentType.text);
            }
            findConversation.setLatestText(text);
        } else {
            Logger.d(strings[0], strings[1]);
        }
        return true;
    }

    /**
     * Writes the count under the strings[46] column. With async true, the DAO call gives back no
     * result, so the update counts as done. With async false, the DAO row-update result decides.
     * The cached count changes only when the update counts as done, and that flag is returned.
     */
    public final boolean setUnreadCount(ConversationType conversationType, String targetId, String appKey, int count, boolean async) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(strings[46], Integer.valueOf(count));
        boolean updated = false;
        if (async) {
            ConversationDao.updateConversation(conversationType, targetId, appKey, contentValues);
            updated = true;
        } else if (ConversationDao.updateConversationRow(conversationType, targetId, appKey, contentValues)) {
            updated = true;
        }
        if (updated) {
            InternalConversation findConversation = findConversation(conversationType, targetId, appKey);
            if (findConversation != null) {
                findConversation.setUnreadCount(count);
            } else {
                Logger.d(strings[0], strings[1]);
            }
        }
        return updated;
    }

    /**
     * Writes the note to the database and mirrors it on the cached object when present. It returns
     * true even when nothing is cached.
     */
    public final boolean updateConversationNote(ConversationType conversationType, String targetId, String appKey, String note) {
        ConversationDao.updateNote(conversationType, targetId, appKey, note);
        InternalConversation findConversation = findConversation(conversationType, targetId, appKey);
        if (findConversation != null) {
            findConversation.setNote(note);
        } else {
            Logger.d(strings[0], strings[1]);
        }
        return true;
    }

    /**
     * The cached draft changes only when the DAO reports success, so a failed write leaves memory
     * and database agreeing.
     */
    public final boolean setDraft(ConversationType conversationType, String targetId, String appKey, String draft) {
        boolean updated = ConversationDao.updateDraft(conversationType, targetId, appKey, draft);
        if (updated) {
            InternalConversation findConversation = findConversation(conversationType, targetId, appKey);
            if (findConversation != null) {
                findConversation.setDraftText(draft);
            } else {
                Logger.d(strings[0], strings[1]);
            }
        }
        return updated;
    }

    /**
     * Looks in the cache and then in the database; for single conversations, an empty app key is
     * replaced by the app's own key there.
     */
    public final InternalConversation getOrCreateSingleConversation(String userName, String appKey) {
        return getOrCreateConversation(ConversationType.single, userName, appKey);
    }

    /**
     * Copies each known key present in contentValues onto the cached user entity and leaves absent
     * keys untouched. It returns false for null values or for a cached conversation without target
     * info. It returns true when the conversation is not cached at all, even though nothing was
     * applied.
     */
    public final boolean updateSingleUserInfo(String userName, String appKey, ContentValues contentValues) {
        boolean isFriend;
        if (contentValues == null) {
            Logger.w(strings[0], strings[10]);
            return false;
        }
        InternalConversation findConversation = findConversation(ConversationType.single, userName, appKey);
        if (findConversation != null) {
            UserEntity userEntity = (UserEntity) findConversation.getTargetInfo();
            if (userEntity == null) {
                Logger.d(strings[0], strings[1]);
                return false;
            }
            // Logs the full set of incoming values before any field is applied.
            Logger.d(strings[0], strings[18] + contentValues.toString());
            if (contentValues.containsKey(strings[11])) {
                userEntity.setUserName(contentValues.getAsString(strings[11]));
            }
            if (contentValues.containsKey(strings[12])) {
                userEntity.setAvatar(contentValues.getAsString(strings[12]));
            }
            if (contentValues.containsKey(strings[13])) {
                userEntity.setAppKey(contentValues.getAsString(strings[13]));
            }
            if (contentValues.containsKey(strings[9])) {
                userEntity.setGender(contentValues.getAsInteger(strings[9]).intValue());
            }
            if (contentValues.containsKey(strings[14])) {
                userEntity.setBirthday(contentValues.getAsString(strings[14]));
            }
            if (contentValues.containsKey(strings[17])) {
                userEntity.setNickname(contentValues.getAsString(strings[17]));
            }
            if (contentValues.containsKey(strings[21])) {
                userEntity.setSignature(contentValues.getAsString(strings[21]));
            }
            if (contentValues.containsKey(strings[7])) {
                userEntity.setRegion(contentValues.getAsString(strings[7]));
            }
            if (contentValues.containsKey(strings[19])) {
                userEntity.setStar(contentValues.getAsInteger(strings[19]).intValue());
            }
            if (contentValues.containsKey(strings[22])) {
                userEntity.setNotename(contentValues.getAsString(strings[22]));
            }
            if (contentValues.containsKey(strings[8])) {
                userEntity.setNoteText(contentValues.getAsString(strings[8]));
            }
            if (contentValues.containsKey(strings[20])) {
                userEntity.setModifyTime(contentValues.getAsLong(strings[20]).longValue());
            }
            if (contentValues.containsKey(strings[16])) {
                Logger.d(strings[0], strings[5] + contentValues.getAsInteger(strings[16]));
                userEntity.setNotifyFlag(contentValues.getAsInteger(strings[16]).intValue());
            }
            // Only the integer 1 marks the user as a friend; any other stored integer clears the
            // flag.
            if (contentValues.containsKey(strings[6])) {
                if (contentValues.getAsInteger(strings[6]).intValue() == 1) {
                    isFriend = true;
                } else {
                    isFriend = false;
                }
                userEntity.setFriend(isFriend);
            }
            if (contentValues.containsKey(strings[15])) {
                userEntity.setAddress(contentValues.getAsString(strings[15]));
            }
        }
        // Reached both after applying changes and when no cached conversation was found.
        return true;
    }

    /**
     * The group id is turned into its decimal string; the app key plays no part in the cache key
     * for groups.
     */
    public final InternalConversation getGroupConversation(long groupId) {
        return getConversation(ConversationType.group, String.valueOf(groupId), "");
    }

    /**
     * Never uses the app key, because group keys are the group id alone.
     */
    public final InternalConversation getOrCreateGroupConversation(long groupId) {
        return getOrCreateConversation(ConversationType.group, String.valueOf(groupId), "");
    }

    /**
     * Returns the cached object when present. Otherwise it queries the DAO and caches a found row.
     * It returns null when the precondition check fails or no row exists, and no new row is
     * created on this path.
     */
    public final InternalConversation getOrCreateConversation(ConversationType conversationType, String targetId, String appKey) {
        InternalConversation queried;
        if (!CallbackUtils.checkPreconditions(strings[3], null)) {
            return null;
        }
        // Filling in the app's own key keeps single-conversation cache keys equal whether or not
        // the caller passed an app key.
        if (ConversationType.single == conversationType && TextUtils.isEmpty(appKey)) {
            appKey = JCoreInterface.getAppKey();
        }
        InternalConversation findConversation = findConversation(conversationType, targetId, appKey);
        // The query runs only on a cache miss, and a null query result falls through to return the
        // null cache result.
        if (findConversation != null || (queried = ConversationDao.queryConversation(conversationType, targetId, appKey)) == null) {
            return findConversation;
        }
        cacheConversation(queried);
        return queried;
    }

    /**
     * Synchronized on the instance so two deletions cannot interleave their cache and unread-count
     * updates. Nothing happens when no conversation is found, and the method still returns true.
     */
    public final synchronized boolean deleteConversation(ConversationType conversationType, String targetId, String appKey) {
        if (ConversationType.single == conversationType && TextUtils.isEmpty(appKey)) {
            appKey = JCoreInterface.getAppKey();
        }
        InternalConversation orCreateConversation = getOrCreateConversation(conversationType, targetId, appKey);
        if (orCreateConversation != null) {
            // The database delete is handed off asynchronously, while the cache and the global
            // count change at once below.
            ConversationDao.deleteConversationAsync(conversationType, targetId, appKey, orCreateConversation.getConversationId());
            if (!orCreateConversation.isNoDisturb()) {
                // Keeps the app-wide unread total in line with countUnread, which also ignores
                // no-disturb conversations. Example: 3 unread that are not muted gives
                // addUnreadCount(-3).
                Config.addUnreadCount(-orCreateConversation.getUnReadMsgCnt());
            }
            MessageNotifier.getInstance().cancelNotification(targetId, appKey);
            // An empty target logs a warning and skips cache removal; a non-empty one drops the
            // entry under the same key findConversation uses.
            if (TextUtils.isEmpty(targetId)) {
                Logger.w(strings[0], strings[48]);
            } else {
                this.conversationCache.remove(buildCacheKey(conversationType, targetId, appKey));
            }
        }
        return true;
    }

    /**
     * Returns a new list whose elements are the cached conversation objects themselves, so
     * changing an element changes the cache. A null type keeps every type, and sorted orders the
     * list by newest last-message date first.
     */
    public final List<InternalConversation> getConversations(boolean sorted, ConversationType conversationType) {
        ArrayList arrayList = new ArrayList();
        Collection cached = this.conversationCache.values();
        // Null selection and arguments count every conversation row, so the check compares all
        // rows with all cached entries.
        int dbCount = ConversationDao.queryCount((String) null, (String[]) null);
        Logger.d(strings[0], strings[43] + dbCount + strings[44] + cached.size());
        // Any size difference means the cache is incomplete or has extra entries. Example: 10 rows
        // and 8 cached entries cause a full reload of 10, and each reloaded object replaces the
        // cached one under its key.
        if (dbCount != cached.size()) {
            ConversationDao.loadAll(arrayList);
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                cacheConversation((InternalConversation) it.next());
            }
        } else {
            // Equal counts are taken to mean the cache already matches the database, so no
            // database read happens.
            arrayList.addAll(cached);
        }
        Logger.d(strings[0], strings[45] + arrayList.size());
        // Filtering runs after the cache refresh, so a type-specific call still refills the cache
        // with every type.
        if (conversationType != null) {
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                if (((InternalConversation) it2.next()).getType() != conversationType) {
                    it2.remove();
                }
            }
        }
        if (sorted) {
            // Collections.sort is stable, so conversations with equal dates keep the order in
            // which they were loaded or cached.
            Collections.sort(arrayList, new LastMsgDateComparator());
        }
        return arrayList;
    }

    /**
     * Always asks the DAO, even when a cached copy exists, and the returned object then replaces
     * that cached copy. A null DAO result is logged by cacheConversation and returned as null.
     */
    public final InternalConversation getConversation(ConversationType conversationType, String targetId, String appKey) {
        InternalConversation conversation = ConversationDao.getOrCreateConversation(conversationType, targetId, appKey);
        cacheConversation(conversation);
        return conversation;
    }

    /**
     * Always creates through the DAO with the given value and time and false as the last argument.
     * The new object replaces any cached one with the same key.
     */
    public final InternalConversation getConversation(ConversationType conversationType, String targetId, String appKey, String value, long time) {
        InternalConversation conversation = ConversationDao.createConversation(conversationType, targetId, appKey, value, time, false);
        cacheConversation(conversation);
        return conversation;
    }

    /**
     * Clears the count in the database first and then sets the cached count to 0 if the
     * conversation is cached. It returns true either way.
     */
    public final boolean resetUnreadCount(ConversationType conversationType, String targetId, String appKey) {
        ConversationDao.clearUnreadCount(conversationType, targetId, appKey);
        InternalConversation findConversation = findConversation(conversationType, targetId, appKey);
        if (findConversation != null) {
            findConversation.setUnreadCount(0);
        } else {
            Logger.d(strings[0], strings[23]);
        }
        return true;
    }

    /**
     * Applies only the keys present in contentValues to the cached group entity, and the database
     * is not written here. It returns false for null values or an uncached group. The null app key
     * is harmless because group keys ignore it.
     */
    public final boolean updateGroupInfo(long groupId, ContentValues contentValues) {
        if (contentValues == null) {
            Logger.w(strings[0], strings[33]);
            return false;
        }
        InternalConversation findConversation = findConversation(ConversationType.group, String.valueOf(groupId), null);
        if (findConversation != null) {
            GroupEntity groupEntity = (GroupEntity) findConversation.getTargetInfo();
            if (contentValues.containsKey(strings[32])) {
                groupEntity.setGroupName(contentValues.getAsString(strings[32]));
            }
            if (contentValues.containsKey(strings[36])) {
                groupEntity.setGroupDescription(contentValues.getAsString(strings[36]));
            }
            if (contentValues.containsKey(strings[41])) {
                groupEntity.setOwnerId(contentValues.getAsLong(strings[41]).longValue());
            }
            if (contentValues.containsKey(strings[37])) {
                // Member, admin and silenced ids are stored as JSON arrays, which Gson parses into
                // a List<Long>; for example "[1,2]" becomes 1L and 2L.
                groupEntity.setMemberIds((Collection<Long>) ((List) JsonUtils.fromJson(contentValues.getAsString(strings[37]), new TypeToken<List<Long>>() {
                })));
            }
            if (contentValues.containsKey(strings[39])) {
                groupEntity.setAdminIds((Collection<Long>) ((List) JsonUtils.fromJson(contentValues.getAsString(strings[39]), new TypeToken<List<Long>>() {
                })));
            }
            if (contentValues.containsKey(strings[40])) {
                groupEntity.setSilencedIds((Collection<Long>) ((List) JsonUtils.fromJson(contentValues.getAsString(strings[40]), new TypeToken<List<Long>>() {
                })));
            }
            if (contentValues.containsKey(strings[16])) {
                groupEntity.setNotifyFlag(contentValues.getAsInteger(strings[16]).intValue());
            }
            if (contentValues.containsKey(strings[34])) {
                groupEntity.setMuteFlag(contentValues.getAsInteger(strings[34]).intValue());
            }
            if (contentValues.containsKey(strings[12])) {
                groupEntity.setAvatar(contentValues.getAsString(strings[12]));
            }
            if (contentValues.containsKey(strings[38])) {
                groupEntity.setGroupLevel(contentValues.getAsInteger(strings[38]).intValue());
            }
            if (contentValues.containsKey(strings[35])) {
                groupEntity.setMaxMemberCount(contentValues.getAsInteger(strings[35]).intValue());
            }
            return true;
        }
        Logger.d(strings[0], strings[1]);
        return false;
    }

    /**
     * Resets the notify flag to 0 on every cached group conversation only; groups not in the cache
     * and the database keep their values.
     */
    public final void resetGroupNotifyFlags() {
        for (InternalConversation conversation : this.conversationCache.values()) {
            if (ConversationType.group == conversation.getType()) {
                ((GroupEntity) conversation.getTargetInfo()).setNotifyFlag(0);
            }
        }
    }

    /**
     * Removes the ids from the member id list and then the per-member info for each id. It returns
     * false for a null list or an uncached group.
     */
    public final boolean removeGroupMembers(long groupId, List<Long> list) {
        if (list == null) {
            Logger.w(strings[0], strings[25]);
            return false;
        }
        InternalConversation findConversation = findConversation(ConversationType.group, String.valueOf(groupId), "");
        if (findConversation != null) {
            GroupEntity groupEntity = (GroupEntity) findConversation.getTargetInfo();
            groupEntity.removeMemberIds(list);
            for (Long l : list) {
                groupEntity.removeMemberInfo(Long.valueOf(l.longValue()));
            }
            return true;
        }
        Logger.d(strings[0], strings[1]);
        return false;
    }

    /**
     * Resets the mute flag to 0 on cached group conversations only, like resetGroupNotifyFlags.
     */
    public final void resetGroupMuteFlags() {
        for (InternalConversation conversation : this.conversationCache.values()) {
            if (ConversationType.group == conversation.getType()) {
                ((GroupEntity) conversation.getTargetInfo()).setMuteFlag(0);
            }
        }
    }

    /**
     * Writes the date under the strings[31] column, then updates the cached object and notifies it
     * through onLastMsgDateChanged. This date is the key LastMsgDateComparator sorts on. It always
     * returns true.
     */
    public final boolean setLastMsgDate(ConversationType conversationType, String targetId, String appKey, long date) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(strings[31], Long.valueOf(date));
        ConversationDao.updateConversation(conversationType, targetId, appKey, contentValues);
        InternalConversation findConversation = findConversation(conversationType, targetId, appKey);
        if (findConversation != null) {
            findConversation.setLastMsgDate(date);
            findConversation.onLastMsgDateChanged();
        } else {
            Logger.d(strings[0], strings[1]);
        }
        return true;
    }

    /**
     * Returns false for a null collection or an uncached group, and otherwise hands the collection
     * to the cached group entity.
     */
    public final boolean setGroupAdmins(long groupId, Collection<Long> collection) {
        if (collection == null) {
            Logger.w(strings[0], strings[28]);
            return false;
        }
        InternalConversation findConversation = findConversation(ConversationType.group, String.valueOf(groupId), "");
        if (findConversation != null) {
            ((GroupEntity) findConversation.getTargetInfo()).setAdminIds(collection);
            return true;
        }
        Logger.d(strings[0], strings[1]);
        return false;
    }

    /**
     * Same pattern as setGroupAdmins, with the collection passed to setSilencedIds.
     */
    public final boolean setGroupSilenced(long groupId, Collection<Long> collection) {
        if (collection == null) {
            Logger.w(strings[0], strings[29]);
            return false;
        }
        InternalConversation findConversation = findConversation(ConversationType.group, String.valueOf(groupId), "");
        if (findConversation != null) {
            ((GroupEntity) findConversation.getTargetInfo()).setSilencedIds(collection);
            return true;
        }
        Logger.d(strings[0], strings[1]);
        return false;
    }

    /**
     * Same pattern as setGroupAdmins, but replacing the member id set.
     */
    public final boolean setGroupMembers(long groupId, Collection<Long> collection) {
        if (collection == null) {
            Logger.w(strings[0], strings[49]);
            return false;
        }
        InternalConversation findConversation = findConversation(ConversationType.group, String.valueOf(groupId), "");
        if (findConversation != null) {
            ((GroupEntity) findConversation.getTargetInfo()).setMemberIds(collection);
            return true;
        }
        Logger.d(strings[0], strings[1]);
        return false;
    }

    /**
     * The result comes from the group entity's own setMuteMembers. A null list or an uncached
     * group leaves the result false.
     */
    public final boolean setGroupMuteMembers(long groupId, List<Long> list) {
        boolean result = false;
        if (list != null) {
            InternalConversation findConversation = findConversation(ConversationType.group, String.valueOf(groupId), "");
            if (findConversation != null) {
                result = ((GroupEntity) findConversation.getTargetInfo()).setMuteMembers(list);
            } else {
                Logger.d(strings[0], strings[1]);
            }
        } else {
            Logger.w(strings[0], strings[47]);
        }
        return result;
    }

    /**
     * The result is whatever setBlacklist on the cached group entity reports; otherwise false.
     */
    public final boolean setGroupBlacklist(long groupId, List<Long> list) {
        boolean result = false;
        if (list != null) {
            InternalConversation findConversation = findConversation(ConversationType.group, String.valueOf(groupId), "");
            if (findConversation != null) {
                result = ((GroupEntity) findConversation.getTargetInfo()).setBlacklist(list);
            } else {
                Logger.d(strings[0], strings[1]);
            }
        } else {
            Logger.w(strings[0], strings[42]);
        }
        return result;
    }

    /**
     * The result is whatever removeFromBlacklist on the cached group entity reports; otherwise
     * false.
     */
    public final boolean removeGroupBlacklist(long groupId, List<Long> list) {
        boolean result = false;
        if (list != null) {
            InternalConversation findConversation = findConversation(ConversationType.group, String.valueOf(groupId), "");
            if (findConversation != null) {
                result = ((GroupEntity) findConversation.getTargetInfo()).removeFromBlacklist(list);
            } else {
                Logger.d(strings[0], strings[1]);
            }
        } else {
            Logger.w(strings[0], strings[24]);
        }
        return result;
    }

    /**
     * Passes the list to the cached group entity's updateSettings and returns its answer; a null
     * list or an uncached group gives false.
     */
    public final boolean updateGroupSettings(long groupId, List<Long> list) {
        boolean result = false;
        if (list != null) {
            InternalConversation findConversation = findConversation(ConversationType.group, String.valueOf(groupId), "");
            if (findConversation != null) {
                result = ((GroupEntity) findConversation.getTargetInfo()).updateSettings(list);
            } else {
                Logger.d(strings[0], strings[1]);
            }
        } else {
            Logger.w(strings[0], strings[4]);
        }
        return result;
    }

    /**
     * Looks up user entities for the ids before touching the group, so a failed lookup leaves the
     * group unchanged. Both a null list and a null lookup result log the same message and return
     * false.
     */
    public final boolean addGroupMembers(long groupId, List<Long> list) {
        if (list == null) {
            Logger.w(strings[0], strings[30]);
            return false;
        }
        List<UserEntity> users = UserInfoManager.getInstance().getUsers(list);
        if (users == null) {
            Logger.w(strings[0], strings[30]);
            return false;
        }
        InternalConversation findConversation = findConversation(ConversationType.group, String.valueOf(groupId), "");
        if (findConversation != null) {
            GroupEntity groupEntity = (GroupEntity) findConversation.getTargetInfo();
            // Ids are added first, then the info for each user the lookup returned.
            groupEntity.addMemberIds(list);
            for (UserInfo userInfo : users) {
                groupEntity.addMemberInfo(userInfo);
            }
            return true;
        }
        Logger.d(strings[0], strings[1]);
        return false;
    }

    /**
     * Writes the title to the database, then sets both name and title on the cached object to the
     * same value. It always returns true.
     */
    public final boolean setConversationName(ConversationType conversationType, String targetId, String appKey, String name) {
        ConversationDao.setConversationTitle(conversationType, targetId, appKey, name);
        InternalConversation findConversation = findConversation(conversationType, targetId, appKey);
        if (findConversation != null) {
            findConversation.setName(name);
            findConversation.setTitle(name);
        } else {
            Logger.d(strings[0], strings[1]);
        }
        return true;
    }

    /**
     * Empties only the cache. While the database still has rows, the next getConversations sees
     * cache size 0 against a non-zero count and reloads everything.
     */
    public final void clearAll() {
        this.conversationCache.clear();
    }

    /**
     * Looks only in the cache and never falls back to the database. An empty target id logs a
     * warning and returns null.
     */
    private InternalConversation findConversation(ConversationType conversationType, String targetId, String appKey) {
        if (TextUtils.isEmpty(targetId)) {
            Logger.w(strings[0], strings[26]);
            return null;
        }
        String buildCacheKey = buildCacheKey(conversationType, targetId, appKey);
        if (!TextUtils.isEmpty(buildCacheKey)) {
            return this.conversationCache.get(buildCacheKey);
        }
        Logger.w(strings[0], strings[26]);
        return null;
    }

    // Single conversations are keyed by target and app key, group conversations by target only.
    private static String buildCacheKey(ConversationType conversationType, String targetId, String appKey) {
        // Example: single target "u1" with app key "k1" and separator "/" gives "u1/k1", while
        // group 42 gives "42". A null app key is concatenated as the text "null".
        return (conversationType == ConversationType.single ? targetId + separator + appKey : targetId);
    }

    /**
     * Orders conversations by last-message date, newest first, for getConversations.
     */
    private final class LastMsgDateComparator implements Comparator {
        private LastMsgDateComparator() {
        }

        /**
         * Returns -1 when the first date is larger, so dates 100, 300, 200 sort as 300, 200, 100.
         * Equal dates return 0.
         */
        @Override
        public final int compare(Object obj, Object other) {
            Conversation conversation = (InternalConversation) obj;
            Conversation otherConversation = (InternalConversation) other;
            if (conversation.getLastMsgDate() > otherConversation.getLastMsgDate()) {
                return -1;
            }
            if (conversation.getLastMsgDate() < otherConversation.getLastMsgDate()) {
                return 1;
            }
            return 0;
        }
    }
}
