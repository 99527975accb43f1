package app.person.store

import app.persondetail.ProfileCardType
import app.persondetail.ProfileCardTypeFlow
import observable.store.BehaviorStore
import garrino.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable

class DistinctStorageStore(
    val storage: BehaviorStore<ProfileCardType>,
) : ProfileCardTypeFlow {
    /**
     * Each call builds a new chain over storage; value reads the same storage directly.
     */
    override fun observe(): Observable<ProfileCardType> {
        val distinct = storage.observe().startWithItem(storage.value).distinctUntilChanged()
        return distinct.observeOnMainObservable().share()
    }

    override val value: ProfileCardType get() = storage.value

}
