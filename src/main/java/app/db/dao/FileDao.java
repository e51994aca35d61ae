/*
 * Declares no methods; FileDaoImpl implements it and defines every query itself.
 */
package app.db.dao;

public interface FileDao {

}
