package app.state

import career.ui.state.PanelState
import io.reactivex.rxjava3.core.Observable
import observable.store.BehaviorStore
import observable.store.StateSource
import repository.StateRepository

/**
 * The my page's card info panel state: closed until the "more" row saves OPEN through
 * SaveStateUseCase; MyPageItemsStore reads it.
 */
class CardInfoViewStateStore : StateSource<PanelState>, StateRepository<PanelState> {
    private val store = BehaviorStore(PanelState.CLOSE)

    override fun observe(): Observable<PanelState> = store.observe()

    override val value: PanelState
        get() = store.value

    override fun save(state: PanelState) = store.emit(state)
}
