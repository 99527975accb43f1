package app.person.store

import app.persondetail.ProfileCardType
import app.persondetail.ProfileCardTypeFlow
import observable.store.BehaviorStore
import garrino.observeOnMainObservable

class DistinctStorageStore(
    val storage: BehaviorStore<ProfileCardType>,
) : ProfileCardTypeFlow {
    /**
     * Each call builds a new chain over storage; getValue reads the same storage directly.
     */
    override fun observe(): jc.l_2<ProfileCardType> {
        val distinct = storage.asBehaviorEventObservable().startWithItem(storage.getValue()).distinctUntilChanged()
        return distinct.observeOnMainObservable().share()
    }

    override val value: ProfileCardType get() = storage.getValue()

}
