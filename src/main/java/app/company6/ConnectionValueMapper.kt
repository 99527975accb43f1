/*
 * Replaces each realm emission with the holder's current item. The !! depends on
 * ConnectionPresentFilter running first in the chain.
 */
package app.company6

import app.viewitem.CompanyConnectionViewItem
import io.reactivex.rxjava3.functions.Function
import io.realm.Realm

class ConnectionValueMapper<T, R>(private val connection: CompanyConnectionHolder)
    : Function<Realm, CompanyConnectionViewItem> {
    override fun apply(it: Realm): CompanyConnectionViewItem {
        return connection.item!!
    }
}
