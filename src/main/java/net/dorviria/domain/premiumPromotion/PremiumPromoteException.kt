/*
 * An exception whose message is a required, non-null string set at construction.
 */
package net.dorviria.domain.premiumPromotion

class PremiumPromoteException(override val message: String) : Exception() {
}
