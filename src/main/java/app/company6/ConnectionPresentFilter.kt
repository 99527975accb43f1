/*
 * Lets a realm emission through only while the holder's item is set; the realm itself is not
 * examined.
 */
package app.company6

import io.reactivex.rxjava3.functions.Predicate
import io.realm.Realm

class ConnectionPresentFilter<T>(private val connection: CompanyConnectionHolder) : Predicate<Realm> {
    override fun test(it: Realm): Boolean {
        return connection.item != null
    }

}
