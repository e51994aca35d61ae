// Stands in for the JMessage IM SDK (not served): the JSON shapes carried by sync events (read by Gson).
package cn.jpush.im.android.tasks;

import java.util.ArrayList;
import java.util.List;

public final class JsonModels {
    private JsonModels() {
    }

    /** A contact's note name and note text. */
    public static class ContactInfoEntity {
        public String memo_name;
        public String memo_others;
    }

    /** The time up to which the other side has read a conversation. */
    public static class ReadCntUpdateEntity {
        public long target;
        public int type;
        public long mTime;
    }

    /** The messages of a conversation that the other side has read. */
    public static class ReadReceiptEntity {
        public long target;
        public int type;
        private List<Long> msgIds = new ArrayList<>();

        public List<Long> getMsgIds() {
            return msgIds;
        }

        public void setMsgIds(List<Long> msgIds) {
            this.msgIds = new ArrayList<>(msgIds);
        }

        public void addToMsgIdList(List<Long> ids) {
            msgIds.addAll(ids);
        }
    }

    /** The new owner of a group. */
    public static class NewOwnerDescription {
        public Number new_owner;
    }

    /** A change of a group's or user's data. */
    public static class UpdateEntity {
        public String name;
        public String desc;
        public String avatar;

        @Override
        public String toString() {
            return "UpdateEntity{name=" + name + ", desc=" + desc + ", avatar=" + avatar + "}";
        }
    }
}
