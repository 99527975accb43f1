package premium

import app.premium.billing.PremiumPromotionSources
import io.reactivex.rxjava3.core.Observable
import mycard.UserStatusFlags
import observable.store.distinctChanges
import option.Option
import transition.kinds.PromotionTransition
import transition.kinds.TransitionFlow

/**
 * Picks the premium promotion the my-page settings show: the team promotion for team
 * members, the my-page banner promotion for everyone else. The premium status itself is not
 * judged here; callers hide the promotion for premium users.
 */
class PremiumPromotionResolver internal constructor(
    premiumPromotionSources: PremiumPromotionSources,
    private val userStatusStore: UserStatusFlags,
) : TransitionFlow {
    private val bannerPromotionStore: TransitionFlow =
        premiumPromotionSources.premiumPromotionStoreFactory.promotionRepository(PromotionTransition.EightTransition.EightTransitionKind.MY_PAGE_BANNER)
    private val teamPromotionStore: TransitionFlow =
        premiumPromotionSources.premiumPromotionStoreFactory.promotionRepository(PromotionTransition.CompanyTransition.CompanyTransitionKind.MY_PAGE_EIGHT_TEAM)

    private fun promotionStore(isTeamMember: Boolean): TransitionFlow =
        if (isTeamMember) teamPromotionStore else bannerPromotionStore

    /**
     * Follows the store of the current team membership; a membership change switches stores.
     */
    override fun observe(): Observable<Option<out PromotionTransition>> =
        userStatusStore.distinctChanges()
            .map { it.isTeamMember }
            .distinctUntilChanged()
            .switchMap { promotionStore(it).distinctChanges() }

    override val value: Option<out PromotionTransition>
        get() = promotionStore(userStatusStore.value.isTeamMember).value
}
