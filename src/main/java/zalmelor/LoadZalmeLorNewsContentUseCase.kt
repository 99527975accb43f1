package zalmelor

import jc.q_2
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
    override fun singleFor(t1: ZalmeLorNewsInfo): q_2<Unit> = zalmeLorNewsStore.loadReports(t1).map { }
}
