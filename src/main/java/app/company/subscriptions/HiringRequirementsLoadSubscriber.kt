package app.company.subscriptions

import app.fenrabex.repository.ClearCompanyRequirements
import jc.t_2
import net.dorviria.domain.company.CompanyId
import wc.a_2

class HiringRequirementsLoadSubscriber(
    val handler: HiringRequirementsHandler,
    val companyId: CompanyId
) : t_2<Unit> {
    /**
     * Deletes this company's cached requirements; no network request is made here.
     */
    override fun a(subscriber: a_2.a_3<Unit>) {
        handler.hiringRequirementsRepository.realmManager.executeTransaction(ClearCompanyRequirements(companyId))
        subscriber.b(Unit)
    }
}
