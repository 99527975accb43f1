/*
 * Holds the stores and logger that the memo menu needs, and carries a hot action stream that the
 * fragment collects. The flow is a MutableSharedFlow with no replay and no buffer, so an action
 * emitted while nothing collects is dropped.
 */
package net.dorviria.component.personDetail.ui.memo

import app.actionlog2.ActionLogger
import androidx.lifecycle.ViewModel
import app.personDetail.ralriNex.ViewSupplierC
import app.premium.billing.PersonPremiumStatusRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.persondetail.CountControl
import promotion.PromotionRepositoryFactory
import observable.store.StateSource
import transition.kinds.TransitionFlow

class MemoTypeSelectViewModel(
    val personDetailMemoStateStore: StateSource<CountControl>,
    val premiumStatusStore: PersonPremiumStatusRepository,
    val premiumPromotionStoreFactory: PromotionRepositoryFactory,
    val actionLogger: ActionLogger,
) : ViewModel() {
    // region actions
    private val actionsFlow = MutableSharedFlow<MemoAction>()
    val actions = actionsFlow.asSharedFlow()

    /**
     * Returns the mutable flow itself so holders can emit, while actions is the read-only view the
     * fragment collects.
     */
    val events get() = actionsFlow
    // endregion

    // region state
    val premiumPromotion: TransitionFlow by lazy { ViewSupplierC(this, 7).invoke() as TransitionFlow }
    // endregion

    // region listener
    val listener = MemoTypeSelectListener(this)
    // endregion
}
