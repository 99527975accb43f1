/*
 * Shows promotions of one kind as a list that looks empty unless all of these hold: the promotion
 * store has entries, the user is not a team member, and the has-items store, when present, reports
 * true. Changes from the has-items store, the team-member flag and the promotion store are merged,
 * and each one makes the visibility be computed again. Size and indexed access apply the same
 * rule, so observers and readers see the same state.
 */
package app.premium.billing

import app.observable.list.ObservableList
import app.observable.list.ObservableList2
import app.observable.list.ObservableListIterator
import app.rx.startWithIfNotEmpty
import domain.premiumPromotion.PremiumPromotion
import transition.kinds.TransitionCallback
import io.reactivex.rxjava3.core.ObservableSource
import mycard.UserStatusFlags
import option.NoneOption
import option.Option
import option.SomeOption
import premium.HasItemsStore
import promotion.PromotionRepositoryFactory
import io.reactivex.rxjava3.core.Observable

internal class PremiumPromotionList(
    private val userStatusStore: UserStatusFlags,
    premiumPromotionStoreFactory: PromotionRepositoryFactory,
    premiumPromotionKind: PremiumPromotion.Company.Kind,
    private val hasItemsStore: Option<HasItemsStore>
) : TransitionCallback {
    /**
     * The store is created once per list from the factory and the given kind, and it is read live
     * on each visibility check.
     */
    private val promotionStore = ObservableList2<PremiumPromotion>(premiumPromotionStoreFactory.create(premiumPromotionKind))

    override fun observeChanges(): Observable<ObservableList.ListChange> {
        // Without a has-items store, Observable.never adds no events to the merge and never
        // completes it.
        val hasItemsChanges: ObservableSource<*> = when (val changes = hasItemsStore.map { it.observe() }) {
            is SomeOption -> changes.value
            is NoneOption -> Observable.never<Any>()
        }
        // The team-member flag is deduplicated, so a status update that leaves the flag unchanged
        // does not trigger a recomputation.
        return Observable.mergeArray(
            hasItemsChanges,
            userStatusStore.observe()
                .map(PremiumFlagMapper)
                .distinctUntilChanged(),
            promotionStore.observeChanges()
        )
            .map { hasPremiumPromotion() }
            .startWithIfNotEmpty(hasPremiumPromotion())
    }

    /**
     * For example, two stored promotions, a non-team-member user and no has-items store give true.
     * The same case for a team member gives false.
     */
    private fun hasPremiumPromotion() =
        promotionStore.size > 0 &&
                !userStatusStore.value.isTeamMember &&
                when (val hasItems = hasItemsStore.map { it.value }) {
                    is SomeOption -> hasItems.value
                    is NoneOption -> true
                }

    override fun get(index: Int): PremiumPromotion.Company {
        // Only index 0 is accepted. With two visible promotions, get(1) still throws.
        if (index == 0 && getSize() > 0) {
            // The cast fails with ClassCastException if the element is not a Company promotion.
            return promotionStore[index] as PremiumPromotion.Company
        } else throw IllegalStateException("Unexpected index ($index) or size (${getSize()}).")
    }

    /**
     * Hidden promotions report size 0, which also empties the iterator.
     */
    override fun getSize() = if (hasPremiumPromotion()) promotionStore.size else 0
    override fun iterator() = ObservableListIterator(this)
}
