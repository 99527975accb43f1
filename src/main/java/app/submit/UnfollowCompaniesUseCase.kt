package app.submit

import app.api.ApiBuilder
import app.api.FollowingApi
import app.sync.paging.CompanyTotalCountSource as CounterReloadUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx3.asFlowable
import net.dorviria.domain.company.CompanyId
import option.NoneOption
import option.Option
import option.SomeOption
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class UnfollowCompaniesUseCase(
    override val dispatcher: UseCaseExecutor,
    val apiProvider: ApiBuilder<FollowingApi>,
    val reloadCountUseCase: CounterReloadUseCase,
) : ParamUseCase<List<CompanyId>, Unit> {

    // Unfollows the targets chunk by chunk; the mapper then reloads the count and raises the
    // batch's error, if any, after it.
    override fun buildSingle(targets: List<CompanyId>): Single<Unit> {
        return flow<String> {
            UnfollowCompaniesBatch(targets)(this)
        }
            .asFlowable()
            .concatMapCompletable { CompanyIdLookup(this)(it) }
            .toSingleDefault<Option<Throwable>>(NoneOption)
            .onErrorReturn { SomeOption(it) }
            .flatMap(FollowingReloadMapper(this))
            .subscribeOn(Schedulers.io())
    }
}

/** The name the screen's injector builds this use case under. */
typealias ReloadFollowingCountAction = UnfollowCompaniesUseCase
