package app.cache

import app.company2.CompanyTaskCallable
import app.sync5.TextSink
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class LocalSearchUseCase(
    override val dispatcher: UseCaseExecutor,
    val repository: TextSink
) : ParamUseCase<String> {

    /**
     * Delegates to CompanyTaskCallable, which receives this use case and the query.
     */
    override fun single(param: String) = wc.k_2(CompanyTaskCallable(this, param, 1))
}
