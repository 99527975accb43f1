package zalmelor

import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.news.pickupReport.ZalmeLorNewsInfo
import usecase.ParamUseCase
import usecase.UseCaseExecutor

/**
 * Loads the popular-report news of an info into the store; called with the info it runs through the executor.
 */
class LoadZalmeLorNewsContentUseCase(
    override val dispatcher: UseCaseExecutor,
    private val zalmeLorNewsStore: ZalmeLorNewsStore
) : ParamUseCase<ZalmeLorNewsInfo, Unit> {
    override fun singleFor(t1: ZalmeLorNewsInfo): Single<Unit> = zalmeLorNewsStore.loadReports(t1).map { }
}
