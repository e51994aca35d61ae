/*
 * Holds one msg_read row in public mutable fields, which MessageDao fills from query results and
 * reads when inserting.
 */
package app.db.message;

public class NotifyRecord {

    public int notificationId;

    public String type;

    /**
     * Stored in the isRead column; the unread queries match 0.
     */
    public int read;

    public String uniqueTag;

    public String createTime;

    public String msgTitle;

    public String msgContent;

    public NotifyRecord(int notificationId, String type, int isRead, String uniqueTag, String msgTitle, String msgContent, String createTime) {
        this.notificationId = notificationId;
        this.type = type;
        this.read = isRead;
        this.uniqueTag = uniqueTag;
        this.msgTitle = msgTitle;
        this.msgContent = msgContent;
        this.createTime = createTime;
    }
}
