/*
 * Package-private interface with no methods; MessageDao implements it.
 */
package app.db.message;

interface NotifyStore {
}
