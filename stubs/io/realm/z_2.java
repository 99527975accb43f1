// Stand-in for Realm's MutableRealmObjectSchema (minified z_2).
package io.realm;

import io.realm.internal.Table;

public class z_2 extends f1_2 {

    public z_2(BaseRealm realm, Table table) {
        super(realm, table);
    }
}
