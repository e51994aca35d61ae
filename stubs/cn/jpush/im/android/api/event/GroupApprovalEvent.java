// Stands in for the JMessage IM SDK (not served): event of a group join request (GroupApprovalEvent).
package cn.jpush.im.android.api.event;

import java.util.List;

/**
 * This stub keeps only private fields and a builder, with no getters, while JMessage's
 * GroupApprovalEvent also offers acceptGroupApproval and refuseGroupApproval to answer the join
 * request.
 */
public class GroupApprovalEvent {
    private long cTime;
    private String desc;
    private long eventId;
    private int eventType;
    private String extra;
    private long gid;
    private long fromUid;
    private List<Long> toUidList;
    private long fromGid;
    private int returnCode;

    public static class Builder {
        private final GroupApprovalEvent event = new GroupApprovalEvent();

        public Builder setcTime(long cTime) {
            event.cTime = cTime;
            return this;
        }

        public Builder setDesc(String desc) {
            event.desc = desc;
            return this;
        }

        public Builder setEventId(long eventId) {
            event.eventId = eventId;
            return this;
        }

        public Builder setEventType(int eventType) {
            event.eventType = eventType;
            return this;
        }

        public Builder setExtra(String extra) {
            event.extra = extra;
            return this;
        }

        public Builder setGid(long gid) {
            event.gid = gid;
            return this;
        }

        public Builder setFromUid(long fromUid) {
            event.fromUid = fromUid;
            return this;
        }

        public Builder setToUidList(List<Long> toUidList) {
            event.toUidList = toUidList;
            return this;
        }

        public Builder setFromGid(long fromGid) {
            event.fromGid = fromGid;
            return this;
        }

        public Builder setReturnCode(int returnCode) {
            event.returnCode = returnCode;
            return this;
        }

        public GroupApprovalEvent build() {
            return event;
        }
    }
}
