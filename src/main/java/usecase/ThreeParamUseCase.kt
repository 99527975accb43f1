/*
 * Three-argument use case run through its executor. subscribeWithDefaults and subscribe default to
 * progressType NONE and silent true. subscribeWithProgress builds the single when it is called and
 * hands it to executeUseCase, so a throw while building reaches the caller rather than onError.
 */
package usecase

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

interface ThreeParamUseCase<T1, T2, T3, R : Any> : UseCase {

    /** The single that runs this use case; implementers override it under any one of these names. */
    fun singleFor(t1: T1, t2: T2, t3: T3): Single<R> = buildSingle(t1, t2, t3)

    /**
     * These three defaults call each other in a loop, so implementers must override one of them.
     */
    fun buildSingle(t1: T1, t2: T2, t3: T3): Single<R> = execute(t1, t2, t3)

    fun execute(t1: T1, t2: T2, t3: T3): Single<R> = singleFor(t1, t2, t3)

    fun subscribe(t1: T1, t2: T2, t3: T3, progressType: ProgressType = ProgressType.NONE, silent: Boolean = true): Disposable =
        subscribeWithProgress(t1, t2, t3, progressType, silent)

    fun subscribeWithDefaults(t1: T1, t2: T2, t3: T3, progressType: ProgressType = ProgressType.NONE, silent: Boolean = true): Disposable =
        subscribe(t1, t2, t3, progressType, silent)

    fun subscribeWithProgress(t1: T1, t2: T2, t3: T3, progressType: ProgressType, silent: Boolean): Disposable {
        return executor.executeUseCase(this, singleFor(t1, t2, t3), progressType = progressType, silent = silent)
    }

}
