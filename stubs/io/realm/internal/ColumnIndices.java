// Stand-in for Realm's ColumnIndices: the column info cache of a schema, by class (a) and by class name (b).
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public class ColumnIndices {

    public final Map<Class<? extends io.realm.RealmModel>, ColumnInfo> a = new HashMap<>();
    public final Map<String, ColumnInfo> b = new HashMap<>();
    public final RealmProxyMediator c;
    public final OsSchemaInfo d = new OsSchemaInfo();

    public ColumnIndices(RealmProxyMediator mediator) {
        this.c = mediator;
    }
}
