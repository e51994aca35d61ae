// Stands in for the JMessage IM SDK (not served): a user (public API).
package cn.jpush.im.android.api.model;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class UserInfo {
    protected long userID;
    protected String userName;
    protected String appKey;
    protected String nickname;
    protected String notename;
    protected String noteText;
    protected String avatarMediaID;
    protected String avatarPath;
    protected String birthday;
    protected String signature;
    protected String region;
    protected String address;
    protected String genderString = "";
    protected Gender gender = Gender.unknown;
    protected int star;
    protected int noDisturb;
    protected int blacklist;
    protected boolean friend;
    protected int mTime;
    protected Map<String, String> extras = new HashMap<>();

    public long getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNotename() {
        return notename;
    }

    public String getNoteText() {
        return noteText;
    }

    public String getAvatar() {
        return avatarMediaID;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public File getAvatarFile() {
        return TextUtils.isEmpty(avatarPath) ? null : new File(avatarPath);
    }

    public String getBirthday() {
        return birthday;
    }

    public String getSignature() {
        return signature;
    }

    public String getRegion() {
        return region;
    }

    public String getAddress() {
        return address;
    }

    public String getGenderString() {
        return genderString;
    }

    public int getStar() {
        return star;
    }

    public int getNoDisturb() {
        return noDisturb;
    }

    public int getBlacklist() {
        return blacklist;
    }

    public boolean isFriend() {
        return friend;
    }

    public int getmTime() {
        return mTime;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    /** The note name, else the nickname, else the user name. */
    public String getDisplayName() {
        return getDisplayName(true);
    }

    public String getDisplayName(boolean useNoteName) {
        if (useNoteName && !TextUtils.isEmpty(notename)) {
            return notename;
        }
        if (!TextUtils.isEmpty(nickname)) {
            return nickname;
        }
        return userName;
    }

    public enum Gender {
        unknown, male, female;

        public static Gender get(int ordinal) {
            Gender[] values = values();
            return ordinal >= 0 && ordinal < values.length ? values[ordinal] : unknown;
        }
    }

    public enum Field {
        nickname, birthday, signature, gender, region, address, extras
    }
}
