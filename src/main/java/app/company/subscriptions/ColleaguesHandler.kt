package app.company.subscriptions

import employee.cache.EmployeeDataSources
import jc.q_2
import net.dorviria.domain.company.CompanyId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class ColleaguesHandler(
    override val dispatcher: UseCaseExecutor,
    val colleaguesRepository: EmployeeDataSources
) : ParamUseCase<CompanyId> {
    /**
     * The returned value wraps ColleaguesLoadSubscriber, so it only clears cached colleagues for
     * companyId.
     */
    override fun singleFor(companyId: CompanyId): q_2<Unit> =
        wc.a_2(
            ColleaguesLoadSubscriber(
                this,
                companyId
            )
        ).l(fd.a_2.c)
}
