package net.dorviria.component.main.ui.main.contact

import app.actionlog.ActionLogger
import android.content.Context
import app.binding.ContactListAdapter
import app.contact.ContactSortOrder
import contact.list.SortOrderPreference
import jc.l_2
import app.premium.billing.PersonPremiumStatusRepository
import promotion.PromotionRepositoryFactory
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import career.model.IntegerSource
import observable.store.distinctChanges
import transition.kinds.Transition2
import transition.kinds.TransitionFlow
import io.reactivex.rxjava3.core.Observable

class SharedContactsPresenter(
    internal val context: Context,
    private val exchangedCardCountStore: IntegerSource,
    internal val adapter: ContactListAdapter,
    private val store: SortOrderPreference,
    premiumStatusStore: PersonPremiumStatusRepository,
    premiumPromotionStoreFactory: PromotionRepositoryFactory,
    internal val actions: SharedContactsActions,
    internal val actionLogger: ActionLogger
    ) : DisposableContainer by DisposableGroup(adapter) {

    interface SharedContactsActions {
        fun showContactDisplayModeDialog()
        fun showSetPersonSortOrderDialog(sortOrder: ContactSortOrder)
        fun openPremiumPromoteActivity(logDataJson: String)
    }

    /**
     * The promotion source is scoped to the contact list transition.
     */
    internal val premiumPromotionStore: TransitionFlow =
        premiumPromotionStoreFactory.promotionRepository(Transition2.EightTransition.EightTransitionKind.CONTACT_LIST)
    /**
     * This is true only while a promotion is present and the user is not premium. distinctChanges
     * keeps repeated equal values from being passed on.
     */
    val canShowPremiumPromotion: l_2<Boolean> =
        Observable.combineLatest(
            premiumPromotionStore.distinctChanges(),
            premiumStatusStore.distinctChanges(),
            PremiumVisibilityPredicate
        )
}
