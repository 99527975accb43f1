/*
 * Turns any SubscriptionStatus change into a fresh DataSetChanged, so ScannedPhotoList redraws its
 * whole list when premium status changes.
 */
package app.cardscan.photo

import app.observable.list.ObservableList.ListChange
import io.reactivex.rxjava3.functions.Function
import subscription.SubscriptionStatus

internal object PremiumStatusToEmpty : Function<SubscriptionStatus, ListChange> {
    override fun apply(
        status: SubscriptionStatus
    ): ListChange {
        return ListChange.DataSetChanged()
    }
}
