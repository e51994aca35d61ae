// Stands in for the JMessage IM SDK (not served): a group as the SDK stores it.
package cn.jpush.im.android.conversation;

import android.text.TextUtils;

import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.UserInfo;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GroupEntity extends GroupInfo {
    private int id;
    private int notifyFlag;
    private int muteFlag;
    private String avatarPath;
    private final Set<Long> muteMembers = new LinkedHashSet<>();
    private final Set<Long> blacklist = new LinkedHashSet<>();

    public void setId(int id) {
        this.id = id;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupDescription(String groupDescription) {
        this.groupDescription = groupDescription;
    }

    public void setGroupOwner(String groupOwner) {
        this.groupOwner = groupOwner;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public void setGroupLevel(int groupLevel) {
        this.groupLevel = groupLevel;
    }

    public void setGroupFlag(int groupFlag) {
        this.groupFlag = groupFlag;
    }

    public void setMaxMemberCount(int maxMemberCount) {
        this.maxMemberCount = maxMemberCount;
    }

    public void setNoDisturb(int noDisturb) {
        this.noDisturb = noDisturb;
    }

    public void setGroupBlocked(int groupBlocked) {
        this.groupBlocked = groupBlocked;
    }

    public void setAvatar(String mediaId) {
        this.avatarMediaID = mediaId;
    }

    public File getAvatarFile() {
        return TextUtils.isEmpty(avatarPath) ? null : new File(avatarPath);
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    private static void replace(Set<Long> set, Collection<Long> ids) {
        set.clear();
        if (ids != null) {
            set.addAll(ids);
        }
    }

    public void setGroupMemberIds(Set<Long> ids) {
        replace(memberIds, ids);
    }

    public void setMemberIds(Collection<Long> ids) {
        replace(memberIds, ids);
    }

    public void addMemberIds(List<Long> ids) {
        memberIds.addAll(ids);
    }

    public void removeMemberIds(List<Long> ids) {
        memberIds.removeAll(ids);
    }

    public void addMemberInfo(UserInfo user) {
        members.add(user);
    }

    public void removeMemberInfo(Long userId) {
        Iterator<UserInfo> it = members.iterator();
        while (it.hasNext()) {
            if (it.next().getUserID() == userId) {
                it.remove();
            }
        }
    }

    public void setAdminIds(Collection<Long> ids) {
        replace(adminIds, ids);
    }

    public void setSilencedIds(Collection<Long> ids) {
        replace(silencedIds, ids);
    }

    public void setBlockedMemberIds(Set<Long> ids) {
        replace(blockedMemberIds, ids);
    }

    public void setNotifyFlag(int notifyFlag) {
        this.notifyFlag = notifyFlag;
    }

    public void setMuteFlag(int muteFlag) {
        this.muteFlag = muteFlag;
    }

    public boolean setMuteMembers(List<Long> ids) {
        replace(muteMembers, ids);
        return true;
    }

    public boolean setBlacklist(List<Long> ids) {
        return blacklist.addAll(ids);
    }

    public boolean removeFromBlacklist(List<Long> ids) {
        return blacklist.removeAll(ids);
    }

    /** Applies a group-settings change to the listed members: they become the silenced members. */
    public boolean updateSettings(List<Long> ids) {
        replace(silencedIds, ids);
        return true;
    }
}
