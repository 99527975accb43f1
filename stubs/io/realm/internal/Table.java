// Stand-in for Realm's Table: one model class's rows in the in-memory RealmStore.
package io.realm.internal;

public class Table {

    private static final String TABLE_PREFIX = "class_";

    final Object store;
    final Class<?> clazz;

    public Table(Object store, Class<?> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    /** Minified getTableNameForClass. */
    public static String q(String className) {
        return TABLE_PREFIX + className;
    }

    /** Minified getClassName. */
    public String i() {
        return clazz.getSimpleName();
    }

    public Class<?> getModelClass() {
        return clazz;
    }

    /** Minified clear: deletes every row of this class. */
    public void e() {
        io.realm.StoreAccess.removeAll(store, clazz);
    }
}
