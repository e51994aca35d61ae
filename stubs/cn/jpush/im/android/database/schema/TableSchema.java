// Stands in for the JMessage IM SDK (not served): the SQL that makes a conversation's message table.
package cn.jpush.im.android.database.schema;

public final class TableSchema {
    private TableSchema() {
    }

    /** The CREATE TABLE statement of the message table with the given name. */
    public static String createTableSql(String tableName) {
        return "CREATE TABLE IF NOT EXISTS \"" + tableName.replace("\"", "") + "\" ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, server_message_id INTEGER, msg_type TEXT,"
                + " content TEXT, create_time INTEGER, status TEXT, direct TEXT, from_id TEXT, from_name TEXT,"
                + " from_appkey TEXT, msg_flag INTEGER, have_read INTEGER, at_list TEXT, unreceipt_count INTEGER,"
                + " unreceipt_mtime INTEGER, uuid TEXT)";
    }
}
