/*
 * BiFunction that discards both inputs and returns Unit, so the subscription status only serves to
 * trigger emissions.
 */
package app.cardscan.photo

import io.reactivex.rxjava3.functions.BiFunction
import subscription.SubscriptionStatus

object UnitCombiner : BiFunction<Unit, SubscriptionStatus, Unit> {
  override fun apply(unit: Unit, subscriptionStatus: SubscriptionStatus) {
    return Unit
  }
}
