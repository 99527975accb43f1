/*
 * Groups a promotion repository factory and a user status store into one value.
 */
package app.premium.billing

import mycard.UserStatusFlags
import promotion.PromotionRepositoryFactory

internal class PremiumPromotionSources(
    val premiumPromotionStoreFactory: PromotionRepositoryFactory,
    val userStatusStore: UserStatusFlags
)
