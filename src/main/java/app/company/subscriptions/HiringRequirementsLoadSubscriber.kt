/*
 * Runs HiringRequirementsHandler's work: a Realm transaction that applies ClearCompanyRequirements
 * for the company, then emits Unit.
 */
package app.company.subscriptions

import app.fenrabex.repository.ClearCompanyRequirements
import io.reactivex.rxjava3.core.SingleOnSubscribe
import net.dorviria.domain.company.CompanyId
import io.reactivex.rxjava3.core.SingleEmitter

class HiringRequirementsLoadSubscriber(
    val handler: HiringRequirementsHandler,
    val companyId: CompanyId
) : SingleOnSubscribe<Unit> {
    override fun subscribe(subscriber: SingleEmitter<Unit>) {
        handler.hiringRequirementsRepository.realmManager.executeTransaction(ClearCompanyRequirements(companyId))
        // Reached only if the transaction returned; a thrown exception is delivered as onError by
        // Single.create.
        subscriber.onSuccess(Unit)
    }
}
