package app.company.subscriptions

import app.fenrabex.repository.RealmManagerHolder
import jc.q_2
import net.dorviria.domain.company.CompanyId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class HiringRequirementsHandler(
    override val dispatcher: UseCaseExecutor,
    val hiringRequirementsRepository: RealmManagerHolder
) : ParamUseCase<CompanyId> {
    /**
     * Same shape as ColleaguesHandler, but clears cached hiring requirements for companyId instead
     * of employees.
     */
    override fun singleFor(companyId: CompanyId): q_2<Unit> =
        wc.a_2(
            HiringRequirementsLoadSubscriber(
                this,
                companyId
            )
        ).l(fd.a_2.c)
}
