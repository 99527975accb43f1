/*
 * Tracks whether one person is shared by watching that person's sharing rows in Realm. observe
 * maps each changeset to the first row's flag and stores it in cached. getValue returns that
 * cached flag, which stays false until a subscriber has received an emission.
 */
package person.header

import app.persondetail2.PersonSharedStatusStore
import ixrolia.asChangesetObservable
import net.dorviria.datasource.realm.entity.PersonSharingEntity
import io.realm.RealmResults
import net.dorviria.domain.person.PersonId
import app.realm.RealmManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.realm.rx.CollectionChange

class PersonSharedStatus(val personId: PersonId, val realmManager: RealmManager) : PersonSharedStatusStore {
    /**
     * Written only from observe's stream, so it holds the last emitted flag.
     */
    var cached: Boolean = false

    override fun observe(): Observable<Boolean> {
        val query = PersonStatusQuery(this, 0)
        val realmStream = realmManager.asChangesetObservable({ scope, realm ->
            @Suppress("UNCHECKED_CAST") (query(scope, realm) as RealmResults<PersonSharingEntity>)
        }).map(FirstSharedFlagMapper)
        val onNext = Consumer<Any?> { value ->
            this.cached = value as Boolean
        }
        return realmStream.doOnNext(onNext)
    }

    override fun getValue(): Boolean = cached

    companion object FirstSharedFlagMapper : Function<Any?, Boolean> {
        override fun apply(value: Any?): Boolean {
            val change = value as CollectionChange<*>
            // No matching row counts as not shared.
            val entity = change.collection.firstOrNull() as PersonSharingEntity?
            return entity?.isShared ?: false
        }
    }
}
