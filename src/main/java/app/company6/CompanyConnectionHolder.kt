/*
 * Holds one connection view item and publishes it through a single realm-driven stream. Each realm
 * emission passes ConnectionPresentFilter, which drops it while item is null, then
 * ConnectionValueMapper, which swaps it for the current item. share() lets every caller of
 * observe() reuse one realm subscription. value reads the same field as item and connection.
 */
package app.company6

import androidx.compose.runtime.internal.StabilityInferred
import app.realm.LiveRealm
import app.stamp.StampPackageLookup
import app.viewitem.CompanyConnectionViewItem
import app.aldanor.PostActionSupplier
import io.realm.Realm
import io.reactivex.rxjava3.core.Observable
import observable.store.StateSource

@StabilityInferred(parameters = 0)
class CompanyConnectionHolder(val companyConnectionId: String, private val realmManager: LiveRealm)
    : StateSource<CompanyConnectionViewItem> {

    @JvmField
    var item: CompanyConnectionViewItem? = null

    /** The same item under the name that clears it when the realm subscription closes. */
    var connection: CompanyConnectionViewItem?
        get() = item
        set(connection) { item = connection }

    private val sharedObservable: Observable<CompanyConnectionViewItem> = realmManager.observe(
        StampPackageLookup(this, 1)::invoke,
        PostActionSupplier(this, 7)::invoke
    )
            .filter(ConnectionPresentFilter<Realm>(this))
            .map(ConnectionValueMapper<Realm, CompanyConnectionViewItem>(this))
            .share()

    override fun observe(): Observable<CompanyConnectionViewItem> {
        return sharedObservable
    }

    /**
     * Reading value before item is set throws IllegalStateException. Setting it only assigns the
     * field, so observers see the new item on the next realm emission.
     */
    override var value: CompanyConnectionViewItem
        get() = item ?: throw IllegalStateException()
        set(value) { item = value }

}
