/*
 * Bundles a premium status repository, a shared date store and a fixed one-month period, with no
 * logic of its own.
 */
package career.ui.state

import app.premium.billing.PersonPremiumStatusRepository
import app.profile3.SharedDateStore
import java.time.Period

class PremiumPromoteTooltipPolicy(
    val premiumStatusStore: PersonPremiumStatusRepository,
    val premiumPromoteTooltipDisplayedAtRepository: SharedDateStore
) {

    val displayPeriod: Period = Period.ofMonths(1)
}
