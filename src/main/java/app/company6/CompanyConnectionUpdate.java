/*
 * Looks up the CachedEntity whose "id" equals the stored company id and sets its priority to the
 * stored state. The first argument is cast to RealmEntityStore and the second to Realm, and both
 * go to RealmQueries.execute to build the query.
 */
package app.company6;

import io.realm.Realm;
import io.realm.RealmQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.realm.CachedEntity;
import app.realm.RealmEntityStore;
import app.chat.RealmQueries;

public final class CompanyConnectionUpdate implements Function2 {
    public final String $companyId;
    public final int $state;

    public CompanyConnectionUpdate(String id, int state) {
        this.$companyId = id;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object receiver, Object realm) {
        RealmQuery realmQuery = RealmQueries.execute((RealmEntityStore) receiver, "$this$execute", (Realm) realm, "realm", CachedEntity.class);

        realmQuery.equalTo("id", $companyId);
        // Takes only the first match, so with duplicate ids only one entity is updated.
        CachedEntity connection = (CachedEntity) realmQuery.findFirst();
        // A missing entity is an error here, not something to create.
        if (connection == null) {
            throw new IllegalStateException("CompanyConnection is not found.");
        } else {
            connection.setPriority(this.$state);
        }
        // The result carries no value.
        return Unit.INSTANCE;
    }
}
