/*
 * Provides the display state of one company from a live Realm. A shared change stream over the
 * company's CardRecord query triggers a full re-read on each event. Observers get one read up
 * front, and results are delivered on the main thread.
 */
package company

import app.company5.CompanyDisplayState
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.company.CompanyId
import app.realm.LiveRealm
import ixrolia.asArrayStoreEventObservable
import rxutil.observeOnMainObservable
import observable.store.StateSource

class CompanyInfoStore(val companyId: CompanyId, val realmManager: LiveRealm): StateSource<CompanyDisplayState> {
    /**
     * With share(), every observer uses one upstream subscription for as long as at least one of
     * them stays subscribed.
     */
    private val sharedInfo = realmManager.asArrayStoreEventObservable(CompanyRealmQuery(this), {}, {})
        .share()

    override fun observe(): Observable<CompanyDisplayState> {
        // The event payload is ignored, and each emission is a fresh read through
        // CompanyReadFunction.
        return sharedInfo
            .map { realmManager.read(CompanyReadFunction(this)) }
            .startWithItem(realmManager.read(CompanyReadFunction(this)))
            .observeOnMainObservable()
    }

    override val value: CompanyDisplayState get() {
        return realmManager.read(CompanyReadFunction(this))
    }
}
