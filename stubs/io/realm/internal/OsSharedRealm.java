// Stand-in for Realm's OsSharedRealm: the tables of the in-memory RealmStore behind a Realm, by table name.
package io.realm.internal;

public class OsSharedRealm {

    private final Object store;

    public OsSharedRealm(Object store) {
        this.store = store;
    }

    public boolean hasTable(String tableName) {
        return io.realm.StoreAccess.classForTable(store, tableName) != null;
    }

    public Table getTable(String tableName) {
        Class<?> clazz = io.realm.StoreAccess.classForTable(store, tableName);
        if (clazz == null) {
            throw new IllegalArgumentException("Table " + tableName + " doesn't exist");
        }
        return new Table(store, clazz);
    }
}
