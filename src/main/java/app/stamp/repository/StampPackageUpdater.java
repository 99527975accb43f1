/*
 * Replaces the stamp list of one stored stamp package. invoke takes an entity store and a Realm,
 * queries RealmStampPackage by id and takes the first match. It then swaps in a new RealmList
 * filled with the constructor's stamps and returns Unit, which lets it serve as a Kotlin
 * two-argument function.
 */
package app.stamp.repository;

import app.chat.RealmQueries;
import app.realm.RealmEntityStore;

import io.realm.RealmQuery;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.dorviria.datasource.realm.entity.RealmStampPackage;

/**
 * id が一致するスタンプパッケージのスタンプ一覧を置き換える
 */
public final class StampPackageUpdater implements Function2<RealmEntityStore, Realm, Unit> {

    public final String packageId;

    /**
     * Raw List whose elements are added to the RealmList as they are, so they must be objects a
     * RealmList can hold.
     */
    public final List stamps;

    public StampPackageUpdater(final String packageId, final List stamps) {
        this.packageId = packageId;
        this.stamps = stamps;
    }

    @Override
    public Unit invoke(RealmEntityStore entityStore, Realm realm) {
        RealmQuery<RealmStampPackage> realmStampPackageRealmQuery = RealmQueries.execute(entityStore, "$this$execute", realm, "realm", RealmStampPackage.class);
        realmStampPackageRealmQuery.equalTo("id", packageId);
        RealmStampPackage realmStampPackage = realmStampPackageRealmQuery.findFirst();
        // A missing package throws instead of creating one, and nothing has been written before
        // this check.
        if (realmStampPackage == null) {
            throw new IllegalStateException("StampPackage is not found.");
        }
        // An empty list is set first, so the old stamps are dropped, not merged. getStamps is read
        // back afterwards, so addAll appends to the list the entity now holds, in the given order
        // and keeping duplicates.
        realmStampPackage.setStamps(new RealmList<>());
        realmStampPackage.getStamps().addAll(stamps);
        return Unit.INSTANCE;
    }
}
