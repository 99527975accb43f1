package io.realm;

import io.realm.internal.OsSharedRealm;
import realminit.RealmInitAction;

/**
 * Wraps the initialized shared realm in a new {@link Realm} and passes it to the callback.
 */
public final class b implements OsSharedRealm.InitializationCallback {

    public final BaseRealm configuration;
    public final RealmInitAction callback;

    public b(BaseRealm configuration, RealmInitAction callback) {
        this.configuration = configuration;
        this.callback = callback;
    }

    /**
     * Every callback wraps the initialized shared realm in a new Realm and hands that instance to
     * callback.
     */
    @Override
    public final void onInit(OsSharedRealm sharedRealm) {
        Realm realm = new Realm(sharedRealm);
        callback.execute(realm);
    }
}
