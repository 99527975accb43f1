/*
 * Exposes a boolean state both as a stream and as a current value, each true when a repository
 * number is below 10.
 */
package app.flags

import app.flag.ApplicationFlagRepository
import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable
import observable.store.StateSource

class ApplicationFlagSource(
    private val applicationFlagRepository: ApplicationFlagRepository,
) : StateSource<Boolean> {
    /**
     * For inputs 3, 7 and 12 this emits true, then false, because distinctUntilChanged drops the
     * repeated true.
     */
    override fun observe(): Observable<Boolean> {
        return applicationFlagRepository
            .observeSelectedSearchTagKind()
            .map { it < 10 }
            .distinctUntilChanged()
            .observeOnMainObservable()
    }

    override val value: Boolean
        get() = applicationFlagRepository.displayedMySkillViewActivityCount2 < 10
}
