/*
 * Two-argument use case that runs its single in one of two ways: through the executor, returning
 * the observer as a Disposable, or by suspending until the single finishes. Every subscribe
 * variant and executeWith end in subscribeWithProgress, with progressType NONE and silent true
 * unless the caller gives them.
 */
package usecase

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.rx3.await

interface TwoParamUseCase<T1, T2, R : Any> : UseCase {

    /** The single that runs this use case; implementers override it under any one of these names. */
    fun singleFor(t1: T1, t2: T2): Single<R> = buildSingle(t1, t2)

    /**
     * singleFor, buildSingle and execute delegate to each other in a loop, so an implementer must
     * override one of them.
     */
    fun buildSingle(t1: T1, t2: T2): Single<R> = execute(t1, t2)

    fun execute(t1: T1, t2: T2): Single<R> = singleFor(t1, t2)

    fun subscribe(t1: T1, t2: T2, progressType: ProgressType = ProgressType.NONE, silent: Boolean = true): Disposable =
        subscribeWithProgress(t1, t2, progressType, silent)

    fun subscribeWithDefaults(t1: T1, t2: T2, progressType: ProgressType = ProgressType.NONE): Disposable = subscribe(t1, t2, progressType)

    fun executeWith(t1: T1, t2: T2): Disposable = subscribe(t1, t2)

    fun executeWithProgress(t1: T1, t2: T2, progressType: ProgressType = ProgressType.NONE, silent: Boolean = true): Disposable =
        subscribeWithProgress(t1, t2, progressType, silent)

    fun subscribeWithProgress(t1: T1, t2: T2, progressType: ProgressType = ProgressType.NONE, silent: Boolean = true): Disposable {
        return executor.executeUseCase(this, singleFor(t1, t2), progressType = progressType, silent = silent)
    }


    /**
     * Awaits the single and returns its value as Result.success. Any throwable, whether from
     * building or from awaiting, becomes Result.failure, and no executor events are published.
     */
    suspend fun suspendExecute(t1: T1, t2: T2): Result<R> {
        return try {
            var r = singleFor(t1, t2).await()
            Result.success(r)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

}
