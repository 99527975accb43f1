/*
 * Reports whether the create-company-account item should show: the preference flag must be set and
 * the appeal must not be closed. observe merges changes to that preference key with changes to the
 * closed-appeal flag, recomputes the value on each change, and first emits the current value.
 */
package flags.shared

import app.flag.ApplicationFlagRepository
import app.flag.ClosedCompanyAccountAppealFilter
import app.flag.DelegatingCallback
import app.preferences.AppPreferences
import app.rx.observe
import io.reactivex.rxjava3.core.Observable
import observable.store.StateSource

class CompanyAccountItemFlow(
    private val sharedPreferences: AppPreferences,
    private val applicationFlagRepository: ApplicationFlagRepository
) : StateSource<Boolean> {
    private val flow = sharedPreferences.preferences.observe().distinctUntilChanged()
        .filter(CompanyAccountItemPredicate)

    override val value: Boolean
        get() = sharedPreferences.isNeedToCreateCompanyAccountItem && !applicationFlagRepository.isClosedCreateCompanyAccountAppeal()

    override fun observe(): Observable<Boolean> {
        val closedCompanyAccountAppealFlow = applicationFlagRepository.preferences
            .observe()
            .filter(ClosedCompanyAccountAppealFilter)
            .map(DelegatingCallback(applicationFlagRepository))

        return Observable.merge(flow, closedCompanyAccountAppealFlow)
            .map { value }
            .startWithItem(value)
    }
}
