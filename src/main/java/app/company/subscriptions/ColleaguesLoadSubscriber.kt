/*
 * Does the work behind ColleaguesHandler's Single: one Realm transaction that applies
 * ClearCompanyEmployees for the company, then success.
 */
package app.company.subscriptions

import employee.cache.ClearCompanyEmployees
import io.reactivex.rxjava3.core.SingleOnSubscribe
import net.dorviria.domain.company.CompanyId
import io.reactivex.rxjava3.core.SingleEmitter

class ColleaguesLoadSubscriber(
    val handler: ColleaguesHandler,
    val companyId: CompanyId
) : SingleOnSubscribe<Unit> {
    override fun subscribe(subscriber: SingleEmitter<Unit>) {
        handler.colleaguesRepository.realmManager.executeTransaction(ClearCompanyEmployees(companyId))
        // Emitted only after the transaction returns; an exception thrown there reaches the
        // subscriber as onError through Single.create.
        subscriber.onSuccess(Unit)
    }
}
