/*
 * Rebuilds a person's detail items whenever any of five sources emits, and reports each rebuild as
 * one DataSetChanged event. combineLatest waits until every source has emitted once, so the two
 * person-event streams start with Unit and do not hold back the first build. The premium flag
 * passes through distinctUntilChanged, so only a flip of isPremium2 starts a rebuild.
 * FriendCardItemsBuilder runs on the io scheduler, and CollectedCardsListConsumer and all
 * subscribers run on the main thread. share() lets every subscriber of events() use one upstream
 * subscription.
 */
package app.cards

import android.content.Context
import app.db.PersonRepository
import app.observable.list.ObservableList
import app.persondetail.EvdeNoState
import app.persondetail.injection.BooleanStateModule
import mycard.UserStatusFlags
import net.dorviria.domain.person.PersonId
import observable.store.ObservableStore
import app.filter.filterCreatedByPersonId
import app.filter.filterRemovedByPersonId
import app.rx.zip.observeOnMain
import transition.kinds.TransitionFlow
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Builds the EvdeNoState items for one personId. Each source is reduced to Unit first, so
 * only the fact of a change, never its content, reaches FriendCardItemsBuilder.
 */
class PersonDetailItemsStore(
    val context: Context,
    val personDao: PersonRepository,
    val userStatusStore: UserStatusFlags,
    val personId: PersonId,
    val speedUpPremiumPromotionStore: TransitionFlow,
    val friendCardDetailIsInvitedStore: BooleanStateModule.BooleanStateStore
) : ObservableStore<EvdeNoState> {

    /**
     * Starts empty, so any read before the first rebuild returns no items.
     */
    override var value: List<EvdeNoState> = emptyList()

    /**
     * sharedValues is initialized during construction, so every call after construction returns
     * the same shared stream. hide() keeps callers from reaching the underlying Observable.
     */
    override fun events(): Observable<ObservableList.ListChange> =
        sharedValues.hide()

    // Rebuilds the items whenever the user status, the person or one of the stores changes
    val sharedValues: Observable<ObservableList.ListChange> = Observable.combineLatestArray(
            arrayOf<ObservableSource<*>>(
                userStatusStore.observe().map(ValueExtractor).distinctUntilChanged().map(BooleanToUnitMapper),
                personDao.filterRemovedByPersonId(personId)
                    .map(ChangeEventToUnitMapper)
                    .startWithItem(Unit),
                personDao.filterCreatedByPersonId(personId)
                    .map(ActionEventToUnitMapper)
                    .startWithItem(Unit),
                friendCardDetailIsInvitedStore.observe()
                    .map(BooleanValueToUnitMapper),
                speedUpPremiumPromotionStore.observe()
                    .map(ToUnitMapper)
            ),
            Function<Array<Any>, Unit> { Unit },
            Flowable.bufferSize()
        )
            .observeOn(Schedulers.io())
            .map(FriendCardItemsBuilder(this))
            .observeOnMain().doOnNext(CollectedCardsListConsumer(this))
        .map(ListTransformer).cast(ObservableList.ListChange::class.java)
        .share()
}
