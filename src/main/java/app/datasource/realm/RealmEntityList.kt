/*
 * Exposes stored key/value rows as a read-only list of Country objects backed by Realm results.
 * The results field is assigned by ResultsUpdater, which is handed to the change observable built
 * from LiveRealm along with the query. Until that happens, size reports zero, findCountry finds
 * nothing and get throws.
 */
package app.datasource.realm

import androidx.compose.runtime.internal.StabilityInferred
import app.country2.Country
import app.country2.CountryRepository
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.realm.LiveRealm
import app.view.ReactionViewSupplier
import io.realm.RealmResults
import io.reactivex.rxjava3.core.Observable
import net.dorviria.datasource.realm.entity.KeyValueEntity
import ixrolia.asArrayStoreEventObservable

@StabilityInferred(parameters = 0)
class RealmEntityList(realmManager: LiveRealm) : CountryRepository {

    /**
     * Null until ResultsUpdater assigns it; each read handles the null case on its own.
     */
    var results: RealmResults<KeyValueEntity>? = null

    /**
     * share() lets every caller of observeChanges reuse one upstream subscription while any
     * subscriber is active.
     */
    val sharedFlow = realmManager.asArrayStoreEventObservable(
        FindAllEntitiesQuery(this),
        ResultsUpdater(this),
        ReactionViewSupplier(this, 6)
    ).share()

    override fun observeChanges(): Observable<ObservableList.ListChange> {
        return sharedFlow
    }

    override fun get(index: Int): Country {
        // Before results is set, any index throws IllegalArgumentException.
        val keyValueEntity = results?.get(index) ?: throw IllegalArgumentException()
        // Each call builds a fresh Country from the row's key and value and an empty list, so
        // nothing is cached.
        return Country(keyValueEntity.key, keyValueEntity.value, listOf())
    }

    override val size: Int get() {
        return results?.size ?: 0
    }

    override fun iterator(): Iterator<Country> {
        return ObservableListIterator(this)
    }

    /**
     * Linear scan with an exact key match; returns null when no row matches or results is still
     * null.
     */
    override fun findCountry(code: String): Country? {
        val keyValueEntity = results?.find { entity ->
            entity.key == code
        } ?: return null
        return Country(keyValueEntity.key, keyValueEntity.value, listOf())
    }
}
