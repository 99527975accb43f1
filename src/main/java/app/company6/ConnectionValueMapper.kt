package app.company6

import app.viewitem.CompanyConnectionViewItem
import io.realm.Realm
import mc.Function

class ConnectionValueMapper<T, R>(private val connection: CompanyConnectionHolder)
    : Function<Realm, CompanyConnectionViewItem> {
    /**
     * Ignores the realm and emits the holder's item; the filter ahead keeps it non-null.
     */
    override fun apply(it: Realm): CompanyConnectionViewItem {
        return connection.item!!
    }
}
