// Stand-in for Realm's RealmObjectSchema (minified f1_2): the schema of one model class, over its table (b).
package io.realm;

import io.realm.internal.Table;

public abstract class f1_2 {

    public final BaseRealm a;
    public final Table b;

    f1_2(BaseRealm realm, Table table) {
        this.a = realm;
        this.b = table;
    }
}
