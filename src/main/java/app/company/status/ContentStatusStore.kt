/*
 * Supplies a spacer item for the list. Its stream starts with Spacer. combineLatest waits for both
 * the user-status and colleague-change streams, then emits false every time, and
 * distinctUntilChanged lets only the first false through. So subscribers see at most two Spacer
 * items.
 */
package app.company.status

import app.company4.ListItem
import app.observable.list.ObservableList
import app.pagination.PersonPagingSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import mycard.UserStatus
import mycard.UserStatusFlags
import observable.store.StateSource

class ContentStatusStore(
    private val userStatusStore: UserStatusFlags,
    private val colleaguesStore: PersonPagingSource
) : StateSource<ListItem> {

    private object AlwaysFalseCombiner : BiFunction<UserStatus, ObservableList.ListChange, Boolean> {
        override fun apply(t1: UserStatus, t2: ObservableList.ListChange): Boolean {
            return false
        }
    }

    override fun observe(): Observable<ListItem> {

        val searchChanges = userStatusStore.observe()
        val resultsChanges = colleaguesStore.observeChanges()
        // combineLatest emits nothing until both sources have emitted at least once.
        val hideSpacerLoading = Observable.combineLatest(searchChanges, resultsChanges, AlwaysFalseCombiner)

        return hideSpacerLoading.distinctUntilChanged()
            .map<ListItem> { ListItem.Spacer }
            .startWithItem(ListItem.Spacer)
    }

    override val value: ListItem
        get() = ListItem.Spacer
}
