/*
 * Turns every subscription status, whatever its value, into a DataSetChanged list change, so
 * observers reload the whole list.
 */
package app.cardscan.photo

import app.observable.list.ObservableList
import io.reactivex.rxjava3.functions.Function
import subscription.SubscriptionStatus

object EmptyItemsMapper : Function<SubscriptionStatus, ObservableList.ListChange> {
    override fun apply(t: SubscriptionStatus): ObservableList.ListChange = ObservableList.ListChange.DataSetChanged()
}
