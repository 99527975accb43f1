/*
 * Gives true only when a promotion is present as SomeOption and the subscription is not premium,
 * so that the promotion shows.
 */
package net.dorviria.component.main.ui.main.contact

import io.reactivex.rxjava3.functions.BiFunction
import option.Option
import option.SomeOption
import subscription.SubscriptionStatus

object PremiumVisibilityPredicate : BiFunction<Option<*>, SubscriptionStatus, Boolean> {
    override fun apply(promotion: Option<*>, status: SubscriptionStatus): Boolean {
        return promotion is SomeOption && !status.isPremium
    }
}
