/*
 * Wraps the address format whose allParts are matched against purchased product ids to find
 * premium items.
 */
package app.premium.billing

import app.cardimage.CountryAddressFormat

class PremiumItemsHolder(val premiumItems: CountryAddressFormat)
