/*
 * Adapts one two-argument function to two unrelated callers chosen by type; the arguments are cast
 * unchecked, so wrong types throw ClassCastException.
 */
package billing

import io.realm.Realm
import net.dorviria.datasource.realm.entity.RealmStampPackage
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity
import com.android.billingclient.api.BillingResult
import app.stamp.StampPackageHolder

// Runs the callback selected by type on the given receiver.
class DispatchFunction(val receiver: Any, val type: Int) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) = when (type) {
        0 -> (receiver as PremiumPromoteActivity).onBillingItemsLoaded(p1 as BillingResult, p2 as List<BillingItem>?)
        else -> (receiver as StampPackageHolder).let { entity ->
            (p2!! as Realm).where(RealmStampPackage::class.java)
                .equalTo("id", entity.stampPackageId)
                .findFirst()
                .also { entity.stampPackage = it }
            // Other types ignore p1, require a non-null Realm in p2, and store the first package
            // with a matching id, or null if there is none.
            Unit
        }
    }
}
