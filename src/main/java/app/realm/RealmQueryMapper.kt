/*
 * Wraps a given Realm in a Flowable that emits it once. On subscription it runs the stored action
 * against the data store's queries, and it calls onError when the stream terminates or is
 * cancelled.
 */
package app.realm

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableOnSubscribe
import io.reactivex.rxjava3.functions.Function
import io.realm.Realm

class RealmQueryMapper(
    private val onError: () -> Unit,
    private val action: RealmEntityStore.(Realm) -> Unit,
    private val realmHolder: RealmDataStore,
) : Function<Realm, Flowable<Realm>> {
    override fun apply(t: Realm): Flowable<Realm> {
        val realm = t
        // The source only calls onNext and never completes. So doFinally, and with it onError,
        // runs on cancellation.
        val flowable = Flowable.create(
            FlowableOnSubscribe<Realm> { emitter -> emitter.onNext(realm) },
            BackpressureStrategy.BUFFER,
        )
            .doOnSubscribe(RealmAcceptAction(action, realmHolder, realm))
            .doFinally(onError)
        return flowable
    }

}
