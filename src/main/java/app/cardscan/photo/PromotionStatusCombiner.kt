/*
 * Chooses the promotion item from the promotion transition and the scanned card's premium status.
 * The subscription status argument is never read.
 */
package app.cardscan.photo

import io.reactivex.rxjava3.functions.Function3
import option.Option
import option.Options
import subscription.SubscriptionStatus
import transition.kinds.PromotionTransition
import app.card3.PremiumStatus
import app.card3.ScanItem

internal object PromotionStatusCombiner :
    Function3<Option<PromotionTransition>, PremiumStatus, SubscriptionStatus, Option<ScanItem.PromotionItem>> {
    override fun apply(
        t1: Option<PromotionTransition>,
        t2: PremiumStatus,
        t3: SubscriptionStatus
    ): Option<ScanItem.PromotionItem> {
        // PREMIUM gives None whatever the transition. NO_PREMIUM with Some(t) gives
        // Some(PromotionItem(t)), and NO_PREMIUM with None gives None. The when has no else, so a
        // new status constant stops it from compiling.
        val promotionItem = when (t2) {
            PremiumStatus.PREMIUM -> null

            PremiumStatus.NO_PREMIUM -> t1.getOrNull()
                ?.let(ScanItem::PromotionItem)

        }
        return Options.ofNullable(promotionItem)
    }
}
