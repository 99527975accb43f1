/*
 * Takes the first element of a Realm change set's results as a PersonProfile. Preconditions
 * rejects a null first element, which is what an empty collection gives.
 */
package app.card2

import app.util4.Preconditions
import io.realm.rx.CollectionChange
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.PersonProfile
import io.reactivex.rxjava3.functions.Function

object ToMeCardEntity : Function<CollectionChange<*>, PersonProfile> {
    override fun apply(changeSet: CollectionChange<*>): PersonProfile {
        val first = (changeSet.collection as RealmResults<*>).firstOrNull()
        Preconditions.requireNonNullValue(first)
        return first as PersonProfile
    }
}
