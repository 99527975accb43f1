package app.cardscan.photo

import app.observable.list.ObservableList.ListChange
import mc.h_2
import subscription.SubscriptionStatus

/**
 * The subscription status itself is ignored; any change becomes a full-list refresh.
 */
internal object PremiumStatusToEmpty : h_2<SubscriptionStatus, ListChange> {
    override fun apply(
        status: SubscriptionStatus
    ): ListChange {
        return ListChange.DataSetChanged()
    }
}
