package net.dorviria.component.main.ui.main.contact

import app.actionlog.ActionLogger
import android.content.Context
import android.view.View
import android.widget.ListView
import app.binding.PremiumPromotionConsumer
import app.binding.SettingsBinder
import app.binding.ContactListAdapter
import app.contact.ContactSortOrder
import contact.list.SortOrderPreference
import app.premium.billing.PersonPremiumStatusRepository
import promotion.PromotionRepositoryFactory
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import career.model.IntegerSource
import observable.store.distinctChanges
import transition.kinds.PromotionTransition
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
        premiumPromotionStoreFactory.promotionRepository(PromotionTransition.EightTransition.EightTransitionKind.CONTACT_LIST)
    /**
     * This is true only while a promotion is present and the user is not premium. distinctChanges
     * keeps repeated equal values from being passed on.
     */
    val canShowPremiumPromotion: Observable<Boolean> =
        Observable.combineLatest(
            premiumPromotionStore.distinctChanges(),
            premiumStatusStore.distinctChanges(),
            PremiumVisibilityPredicate
        )

    /** The adapter of the contact list. */
    val personListAdapter: ContactListAdapter get() = adapter

    /** The saved contact sort order, the current one first. */
    val sortOrderStore: SortOrderPreference get() = store

    /** The exchanged-card count, which the screen keeps subscribed while its view lives. */
    val removeBySyncStore: IntegerSource get() = exchangedCardCountStore

    fun showContactDisplayModeDialog() = actions.showContactDisplayModeDialog()

    fun showSetPersonSortOrderDialog(view: View) = actions.showSetPersonSortOrderDialog(store.value)

    /** Groups the list under initials for every sort order except exchange date. */
    fun setupOrder(sortOrder: ContactSortOrder) {
        adapter.grouped = sortOrder != ContactSortOrder.EXCHANGED_DATE
        adapter.rebuildSections()
    }

    /** Shows the premium promotion footer, or hides it. */
    fun setFooterVisibility(view: View, visible: Boolean) = PremiumPromotionConsumer<Unit>(view, this).accept(visible)

    /** How many rows the list holds. */
    fun numberOfCardsInList(listView: ListView): Int = listView.count

    /** Leaves room under the list for the promotion cover while it covers cards. */
    fun onChangeSharedCardsSpace(listView: ListView, numberOfCards: Int) =
        SettingsBinder(0, this, listView).accept(numberOfCards > 0)
}
