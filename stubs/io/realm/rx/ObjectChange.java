// Stand-in for Realm's rx ObjectChange: an object together with the change set that produced it (null for the first state).
package io.realm.rx;

import io.realm.RealmModel;
import io.realm.internal.OsObject;

public class ObjectChange<E extends RealmModel> {
    private final E object;
    private final OsObject.b changeset;

    public ObjectChange(E object, OsObject.b changeset) {
        this.object = object;
        this.changeset = changeset;
    }

    public E getObject() {
        return object;
    }

    public OsObject.b getChangeset() {
        return changeset;
    }
}
