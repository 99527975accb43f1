/*
 * Derives the returned-card button state from a stored exchange status, both as a current value
 * and as a stream of changes delivered on the main thread.
 */
package app.progress

import app.cytatia.ExchangeStatus
import app.cytatia.ReturnedCardButtonState
import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable
import observable.store.StateSource

class ProgressStore(
    val storage: StateSource<ExchangeStatus>
) : StateSource<ReturnedCardButtonState> {
    override val value: ReturnedCardButtonState
        get() {
            // The when has no else branch, so every ExchangeStatus needs its own branch here. NONE
            // and FAILED both give ACTIVE, so a failed exchange leaves the button as it was before
            // any attempt.
            return when (storage.value) {
                ExchangeStatus.NONE -> ReturnedCardButtonState.ACTIVE
                ExchangeStatus.IN_PROGRESS -> ReturnedCardButtonState.PROGRESS
                ExchangeStatus.SUCCESS -> ReturnedCardButtonState.FINISHED
                ExchangeStatus.FAILED -> ReturnedCardButtonState.ACTIVE
                ExchangeStatus.IMPOSSIBLE_TO_RETURNED -> ReturnedCardButtonState.INACTIVE
            }
        }

    // Maps every stored change to the current state, starting with it, without repeats
    override fun observe(): Observable<ReturnedCardButtonState> =
        storage.observe()
                .map { value }
                .startWithItem(value).distinctUntilChanged().observeOnMainObservable()
}
