package net.dorviria.domain.onAir.detail

import androidx.compose.runtime.internal.StabilityInferred
import app.ui.actions.EventDetailStateMapper
import eventdetail.ItemToCardMapper
import app.flag.ApplicationFlagRepository
import jc.l_2
import net.dorviria.domain.onAir.OnAirEventId
import oc.a_2
import option.NoneOption
import option.Option
import app.onair2.OnAirEventRepository
import garrino.mapValues
import observable.store.StateSource
import vc.h_2
import vc.j_2

@StabilityInferred(parameters = 0)
class EventDetailStore(
    onAirEventId: OnAirEventId,
    eventRepository: OnAirEventRepository,
    val viewType: EventDetailViewType,
    backdropStateStore: StateSource<BackdropState?>,
    applicationFlagRepository: ApplicationFlagRepository,
) : StateSource<Option<EventDetail>> {

    /**
     * Stays NoneOption until the combined stream first emits, so reading value before anyone
     * observes gives NoneOption.
     */
    private var viewState: Option<EventDetail> = NoneOption

    override val value: Option<EventDetail>
        get() = viewState

    /**
     * Joins the event's mapped card with the backdrop state. Each combined result is stored in
     * viewState as it passes.
     */
    private val stateFlow = j_2(
        l_2.g(
            eventRepository.observe(onAirEventId).toObservable().mapValues {
                ItemToCardMapper.map(it)
            },
            h_2(backdropStateStore.observe().z(backdropStateStore.value)),
        ) { card, backdrop ->
            EventDetailStateMapper().apply(card.value)
        },
        // Keeps the latest emitted state so that value returns it
        { viewState = it },
        a_2.d_4,
        a_2.c,
    ).u().refCount()

    override fun observe(): l_2<Option<EventDetail>> = stateFlow
}
