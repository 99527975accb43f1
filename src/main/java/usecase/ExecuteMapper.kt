/*
 * Source factory for Single.using: it ignores the Unit resource and returns the single wrapped by
 * the store's withBuffer for the given progress type.
 */
package usecase

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class ExecuteMapper<T : Any, R : Any>(
    private val executor: UseCaseExecutor,
    private val single: Single<T>,
    private val progressType: ProgressType
) : Function<Unit, Single<T>> {

    override fun apply(it: Unit): Single<T> {
        return executor.store.withBuffer(single, progressType)
    }

}
