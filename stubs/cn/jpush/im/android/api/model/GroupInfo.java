// Stands in for the JMessage IM SDK (not served): a group with its members.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class GroupInfo extends GroupBasicInfo {
    protected String groupOwner;
    protected long ownerId;
    protected int noDisturb;
    protected int groupBlocked;
    protected Set<Long> memberIds = new LinkedHashSet<>();
    protected Set<Long> adminIds = new LinkedHashSet<>();
    protected Set<Long> silencedIds = new LinkedHashSet<>();
    protected Set<Long> blockedMemberIds = new LinkedHashSet<>();
    protected List<UserInfo> members = new ArrayList<>();

    public int getNoDisturb() {
        return noDisturb;
    }

    public int isGroupBlocked() {
        return groupBlocked;
    }

    public Set<Long> getMemberUids() {
        return memberIds;
    }

    public List<UserInfo> getGroupMembers() {
        return members;
    }
}
