// Stand-in for Realm's RealmObjectChangeListener (minified name), called with the object and what changed.
package io.realm;

import io.realm.internal.OsObject;

public interface e1_2<T extends RealmModel> {
    void a(T object, OsObject.b changes);
}
