package app.submit

import app.api.ApiBuilder
import app.api.FollowingApi
import counter.CounterReloadUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.asFlowable
import net.dorviria.domain.company.CompanyId
import result.Failure
import result.Success
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class UnfollowCompaniesUseCase(
    override val dispatcher: UseCaseExecutor,
    val apiProvider: ApiBuilder<FollowingApi>,
    val reloadCountUseCase: CounterReloadUseCase,
) : ParamUseCase<List<CompanyId>> {

    override fun buildSingle(targets: List<CompanyId>): Single<*> {
        return flow<String> {
            UnfollowCompaniesBatch(targets)(this)
        }
            .mapEach(CompanyIdLookup(this))
            .asFlowable()
            .last(Success)
            .onErrorReturn { Failure(it) }
            .flatMap(FollowingReloadMapper(this))
            .subscribeOn(Schedulers.io())
    }
}
