package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.List;

/**
 * Per-proxy state: where the object lives and whether it is still being constructed.
 */
public final class ProxyState<E extends RealmModel> {

    public Row row;
    public BaseRealm realm;
    // the object this state belongs to
    public final E a;
    public List<String> excludeFields;
    public OsObject osObject;
    // true until construction of the object has finished
    public boolean b = true;
    // whether values may be written while the object is under construction
    public boolean f;

    public io.realm.internal.j_2<OsObject.a_2> observerPairs = new io.realm.internal.j_2<>();

    public ProxyState(E model) {
        this.a = model;
    }

    // Checks that the value is a valid managed object of the same Realm.
    public final void a(RealmModel value) {
        // Rejects unmanaged or invalid objects and objects from another realm instance. The realm
        // comparison is by reference, so a second instance of the same file is also rejected.
        if (!(RealmObject.k5(value)) || !(value instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).X1().realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
    }

    /**
     * excludeFields is read only while b is true, so dropping it here does not affect setters.
     */
    public final void setConstructionFinished() {
        b = false;
        excludeFields = null;
    }
}
