// Stands in for the JMessage IM SDK (not served): the basic data of a group.
package cn.jpush.im.android.api.model;

public abstract class GroupBasicInfo {
    protected long groupID;
    protected String groupName;
    protected String groupDescription;
    protected String avatarMediaID;
    protected int groupLevel;
    protected int groupFlag;
    protected int maxMemberCount;

    public long getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    public String getAvatar() {
        return avatarMediaID;
    }

    public int getGroupLevel() {
        return groupLevel;
    }

    public int getGroupFlag() {
        return groupFlag;
    }

    public int getMaxMemberCount() {
        return maxMemberCount;
    }
}
