/*
 * Builds the live detail state for one on-air event by combining two streams through
 * EventDetailStateMapper: the repository's item for the id, mapped through ItemToCardMapper, and
 * the backdrop state. Each combined result is cached in viewState, so value answers synchronously
 * with the last emission. publish().refCount() shares one upstream subscription among all
 * observers and drops it when the last one leaves.
 */
package net.dorviria.domain.onAir.detail

import androidx.compose.runtime.internal.StabilityInferred
import app.ui.actions.EventDetailStateMapper
import eventdetail.ItemToCardMapper
import app.flag.ApplicationFlagRepository
import net.dorviria.domain.onAir.OnAirEventId
import option.NoneOption
import option.Option
import app.onair2.OnAirEventRepository
import rxutil.mapValues
import observable.store.StateSource
import io.reactivex.rxjava3.core.Observable

@StabilityInferred(parameters = 0)
class EventDetailStore(
    onAirEventId: OnAirEventId,
    eventRepository: OnAirEventRepository,
    val viewType: EventDetailViewType,
    backdropStateStore: StateSource<EventDetailBackdropState>,
    applicationFlagRepository: ApplicationFlagRepository,
) : StateSource<Option<EventDetail>> {

    /**
     * Stays NoneOption until the combined stream has emitted at least once, so value reads as
     * empty before anyone subscribes.
     */
    var viewState: Option<EventDetail> = NoneOption

    override val value: Option<EventDetail>
        get() = viewState

    /**
     * The backdrop stream is seeded with its current value so combineLatest can emit as soon as
     * the event arrives, and repeated equal backdrop states are dropped.
     */
    val stateFlow = Observable.combineLatest(
            eventRepository.observe(onAirEventId).toObservable().mapValues(ItemToCardMapper()),
            backdropStateStore.observe().startWithItem(backdropStateStore.value).distinctUntilChanged(),
            EventDetailStateMapper(this),
        ).doOnNext(// Keeps the latest emitted state so that value returns it
        { viewState = it }).publish().refCount()

    override fun observe(): Observable<Option<EventDetail>> = stateFlow
}
