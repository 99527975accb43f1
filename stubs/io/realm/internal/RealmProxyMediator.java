// Stand-in for Realm's RealmProxyMediator: the model classes are the classes the in-memory store holds rows of.
package io.realm.internal;

import java.util.Set;

public class RealmProxyMediator {

    private final Object configuration;

    public RealmProxyMediator(Object configuration) {
        this.configuration = configuration;
    }

    /** Minified getModelClasses. */
    public Set<Class<? extends io.realm.RealmModel>> g() {
        return io.realm.StoreAccess.modelClasses(io.realm.StoreAccess.storeOf(configuration));
    }

    /** Minified getSimpleClassName. */
    public String i(Class<? extends io.realm.RealmModel> clazz) {
        return clazz.getSimpleName();
    }

    /** Minified createColumnInfo. */
    public ColumnInfo b(Class<? extends io.realm.RealmModel> clazz, OsSchemaInfo schemaInfo) {
        return new ColumnInfo(clazz);
    }
}
