// Part of the in-memory Realm stand-in: lets io.realm.internal reach the package-private RealmStore.
package io.realm;

import java.util.LinkedHashSet;
import java.util.Set;

public final class StoreAccess {

    private StoreAccess() {
    }

    /** The store of a configuration (a RealmConfiguration), or null before it is first opened. */
    public static Object storeOf(Object configuration) {
        return RealmStore.find((RealmConfiguration) configuration);
    }

    public static void removeAll(Object store, Class<?> clazz) {
        RealmStore s = (RealmStore) store;
        s.checkInTransaction();
        s.removeAll(clazz);
    }

    @SuppressWarnings("unchecked")
    public static Set<Class<? extends RealmModel>> modelClasses(Object store) {
        RealmStore s = (RealmStore) store;
        Set<Class<? extends RealmModel>> classes = new LinkedHashSet<>();
        if (s == null) {
            return classes;
        }
        synchronized (s) {
            for (Class<?> c : s.tables.keySet()) {
                classes.add((Class<? extends RealmModel>) c);
            }
        }
        return classes;
    }

    public static Class<?> classForTable(Object store, String tableName) {
        for (Class<?> c : modelClasses(store)) {
            if (io.realm.internal.Table.q(c.getSimpleName()).equals(tableName)) {
                return c;
            }
        }
        return null;
    }
}
