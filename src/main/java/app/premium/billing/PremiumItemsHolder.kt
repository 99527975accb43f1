package app.premium.billing

import premium.PremiumItems

/**
 * Gives the purchase listener the premium product ids to match against.
 */
class PremiumItemsHolder(val premiumItems: PremiumItems)
