// Stands in for the JMessage IM SDK (not served): event of an approved join request.
package cn.jpush.im.android.api.event;

import java.util.List;

public class GroupApprovedNotificationEvent {
    private final boolean approved;
    private final long approvalEventId;
    private final long groupId;
    private final long operatorUid;
    private final List<Long> approvedUids;

    public GroupApprovedNotificationEvent(boolean approved, long approvalEventId, long groupId, long operatorUid,
                                          List<Long> approvedUids) {
        this.approved = approved;
        this.approvalEventId = approvalEventId;
        this.groupId = groupId;
        this.operatorUid = operatorUid;
        this.approvedUids = approvedUids;
    }
}
