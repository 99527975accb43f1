/*
 * On each subscription, runs a CompanyTaskCallable built from this use case, the query and the
 * value 1, and maps its result to Unit.
 */
package app.cache

import app.company2.CompanyTaskCallable
import app.sync5.TextSink
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class LocalSearchUseCase(
    override val dispatcher: UseCaseExecutor,
    val repository: TextSink
) : ParamUseCase<String, Unit> {

    override fun buildSingle(param: String): Single<Unit> = Single.fromCallable(CompanyTaskCallable(this, param, 1)).map { }
}
