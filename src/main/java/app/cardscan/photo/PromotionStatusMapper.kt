/*
 * Reduces a subscription status to PremiumStatus: PREMIUM when isPremium is true, and NO_PREMIUM
 * in every other case.
 */
package app.cardscan.photo

import subscription.SubscriptionStatus
import app.card3.PremiumStatus

object PromotionStatusMapper {
    fun toPromotionStatus(premiumStatus: SubscriptionStatus): PremiumStatus {
        return when {
            premiumStatus.isPremium -> PremiumStatus.PREMIUM
            else -> PremiumStatus.NO_PREMIUM
        }
    }
}
