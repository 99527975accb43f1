/*
 * Adapts RealmDataStore to ValueSupplier. Each get returns whatever getRealm gives at that moment,
 * with no caching.
 */
package app.realm;

import functions.ValueSupplier;

public final class MeSupplier implements ValueSupplier {
    public final RealmDataStore provider;

    public MeSupplier(RealmDataStore realmDataStore) {
        this.provider = realmDataStore;
    }

    @Override // functions.ValueSupplier
    public final Object get() {
        return this.provider.getRealm();
    }
}
