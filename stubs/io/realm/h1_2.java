// Stand-in for Realm's RealmSchema (minified h1_2): the realm it belongs to (f) and its column info cache (g).
package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.Table;

public class h1_2 {

    public final BaseRealm f;
    public final ColumnIndices g;

    h1_2(BaseRealm realm) {
        this.f = realm;
        this.g = new ColumnIndices(realm.i.h);
    }

    /** Minified checkNotEmpty. */
    public static void a(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Minified getTable(className). */
    public Table f(String className) {
        return f.p.getTable(Table.q(className));
    }
}
