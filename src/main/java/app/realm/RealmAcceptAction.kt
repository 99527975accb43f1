/*
 * An RxJava subscribe hook that runs the stored action on one Realm, with the data store's queries
 * as its receiver.
 */
package app.realm

import io.reactivex.rxjava3.functions.Consumer
import io.realm.Realm
import org.reactivestreams.Subscription

class RealmAcceptAction(
    private val action: RealmEntityStore.(Realm) -> Unit,
    private val dataStore: RealmDataStore,
    private val realm: Realm,
) : Consumer<Subscription> {

    override fun accept(t: Subscription) {
        action(dataStore.queries, realm)
    }
}
