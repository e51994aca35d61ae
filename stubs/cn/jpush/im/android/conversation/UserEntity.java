// Stands in for the JMessage IM SDK (not served): a user as the SDK stores it.
package cn.jpush.im.android.conversation;

import cn.jpush.im.android.api.model.UserInfo;

import java.util.Map;

public class UserEntity extends UserInfo {
    private String alias;
    private String tag;
    private int userFlag;
    private int notifyFlag;
    private int marked;
    private boolean noted;
    private long modifyTime;

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNotename(String notename) {
        this.notename = notename;
    }

    public void setNoteText(String noteText) {
        this.noteText = noteText;
    }

    public void setAvatar(String mediaId) {
        this.avatarMediaID = mediaId;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGender(Gender gender) {
        this.gender = gender == null ? Gender.unknown : gender;
    }

    public void setGender(int gender) {
        setGender(Gender.get(gender));
    }

    public void setGenderString(String genderString) {
        this.genderString = genderString;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setNoDisturb(int noDisturb) {
        this.noDisturb = noDisturb;
    }

    public void setBlacklist(int blacklist) {
        this.blacklist = blacklist;
    }

    public void setBlacklisted(int blacklisted) {
        this.blacklist = blacklisted;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public void setmTime(int mTime) {
        this.mTime = mTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
        this.mTime = (int) modifyTime;
    }

    public void setUserExtras(Map<String, String> extras) {
        this.extras.clear();
        if (extras != null) {
            this.extras.putAll(extras);
        }
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUserFlag(int userFlag) {
        this.userFlag = userFlag;
    }

    public void setNotifyFlag(int notifyFlag) {
        this.notifyFlag = notifyFlag;
    }

    public void setMarked(int marked) {
        this.marked = marked;
    }

    public void setNoted(boolean noted) {
        this.noted = noted;
    }

    /** Copies the other user's profile; the flags say whether name, avatar and extras are copied too. */
    public void update(UserEntity other, boolean updateName, boolean updateAvatar, boolean updateExtras) {
        if (other == null) {
            return;
        }
        userID = other.userID;
        appKey = other.appKey;
        nickname = other.nickname;
        birthday = other.birthday;
        signature = other.signature;
        region = other.region;
        address = other.address;
        gender = other.gender;
        genderString = other.genderString;
        star = other.star;
        mTime = other.mTime;
        if (updateName) {
            userName = other.userName;
            notename = other.notename;
            noteText = other.noteText;
        }
        if (updateAvatar) {
            avatarMediaID = other.avatarMediaID;
            avatarPath = other.avatarPath;
        }
        if (updateExtras) {
            setUserExtras(other.extras);
        }
    }
}
