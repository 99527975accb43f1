/*
 * Reports whether the event report tooltip is hidden, both as a current value and as a stream
 * driven by preference changes.
 */
package dravator

import app.flag.ApplicationFlagRepository
import app.flag.EventReportTooltipFilter
import app.preference.PreferenceFlagMapper
import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable
import json.toStore
import observable.store.StateSource

class DravaTorFlagSource(
    private val repository: ApplicationFlagRepository
) : StateSource<Boolean> {

    override fun observe(): Observable<Boolean> {
        // The filter and mapper only decide when to emit; each emitted value is re-read from the
        // repository as the inverted displayed flag.
        val tooltipHidden = repository.preferences.toStore()
                .filter(EventReportTooltipFilter)
                .map(PreferenceFlagMapper(repository))
                .map { !repository.isEventReportTooltipDisplayed() }
        // Emits only when the tooltip visibility actually changes
        return tooltipHidden.distinctUntilChanged().observeOnMainObservable()
    }

    /**
     * Reads the same inverted flag synchronously, matching what observe emits.
     */
    override val value: Boolean
        get() = !repository.isEventReportTooltipDisplayed()
}
