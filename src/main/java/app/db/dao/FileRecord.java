/*
 * Plain mutable row of table_file, filled field by field by FileDaoImpl.
 */
package app.db.dao;

public class FileRecord {
    public String code;
    public String name;
    public String location;
}
