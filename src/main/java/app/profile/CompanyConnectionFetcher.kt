/*
 * Reads a company connection's group key from Realm and turns it into the server request that
 * updates that company's status to the given position.
 */
package app.profile

import app.person.store.RealmActionFunction
import companygroup.CompanyGroupKey
import io.reactivex.rxjava3.functions.Function

class CompanyConnectionFetcher<T, R>(
    private val owner: CompanyConnectionUpdater,
    private val companyConnectionId: String,
    private val position: Int
) : Function<Unit, io.reactivex.rxjava3.core.CompletableSource> {
    override fun apply(t: Unit): io.reactivex.rxjava3.core.CompletableSource {
        // The Realm result is cast to CompanyGroupKey. Any other result throws inside apply, and
        // the stream reports it as an error.
        return (owner.companyConnectionRepository.realmManager.execute { RealmActionFunction(companyConnectionId, 2).invoke(this, it) } as CompanyGroupKey).let {
            owner.apiProvider.build(owner.apiProvider.config).updateCompanyStatus(it.companyId.rawValue, it.group, position)
        }
    }
}
