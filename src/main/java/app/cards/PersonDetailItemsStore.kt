package app.cards

import android.content.Context
import app.db.PersonRepository
import app.observable.list.ObservableList
import app.persondetail.EvdeNoState
import app.persondetail.injection.BooleanStateModule
import mycard.UserStatusFlags
import net.dorviria.domain.person.PersonId
import observable.store.ObservableStore
import app.filter.CardFilters
import rxextensions.observeOnMain
import transition.kinds.TransitionFlow
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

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
     * This starts as an empty list, never null, so readers before the first rebuild see no items.
     */
    override var value: List<EvdeNoState> = emptyList()

    /**
     * events() reads sharedValues, which is initialised later in the class body. It must not be
     * called during construction.
     */
    override fun events(): jc.l_2<ObservableList.ListChange> =
        sharedValues.hide()

    // Rebuilds the items whenever the user status, the person or one of the stores changes
    val sharedValues: vc.l0_2<*> = Observable.combineLatestArray(
            arrayOf<jc.n_2<*>>(
                userStatusStore.changes().map(ValueExtractor).distinctUntilChanged().map(BooleanToUnitMapper),
                CardFilters.updatedEvents(personDao, personId)
                    .map(ChangeEventToUnitMapper)
                    .startWithItem(Unit),
                CardFilters.createdEvents(personDao, personId)
                    .map(ActionEventToUnitMapper)
                    .startWithItem(Unit),
                friendCardDetailIsInvitedStore.changes()
                    .map(BooleanValueToUnitMapper),
                speedUpPremiumPromotionStore.changes()
                    .map(SpeedUpPromotionToUnitMapper)
            ),
            mc.h_2<Array<Any>, List<Any>> { it.asList() },
            Flowable.bufferSize()
        )
            .observeOn(Schedulers.io())
            .map(FriendCardItemsBuilder(this))
            .observeOnMain().doOnNext(ItemsValueUpdater(this))
        .map(ListTransformer)
        .share()
}
