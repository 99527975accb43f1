/*
 * Fetches one company's profile, parses its company_profile node with CompanyProfileMapper, and
 * writes the result into Realm through RealmEventWriter inside a transaction.
 */
package app.company2

import app.api.ApiBuilder
import app.api.CompanyApi
import app.companylist.CompanyNameProvider
import app.companylist.RealmEventWriter
import app.company.CompanyProfileMapper
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.company.CompanyId

/**
 * 指定した企業の情報をサーバから取得しDBに保存します。
 */
class LoadCompanyUseCase(
    override val dispatcher: UseCaseExecutor,
    private val companyApiProvider: ApiBuilder<CompanyApi>,
    private val companyRepository: CompanyNameProvider,
) : ParamUseCase<CompanyId, Unit> {

    /**
     * singleOrError requires the request to emit exactly one response; none or more than one
     * becomes an error.
     */
    override fun singleFor(companyId: CompanyId): Single<Unit> =
        companyApiProvider.create(companyApiProvider.apiClass)
            .fetchCompany(companyId.rawValue)
            .doOnNext {
                val companyProfile: JsonNode = it["company_profile"]
                // RealmEventWriter is invoked with this use case and the transaction's realm, so
                // its writes happen within that one transaction.
                companyRepository.realm
                    .executeTransaction { realm ->
                        RealmEventWriter(
                            CompanyProfileMapper.parseCompanyProfile(companyProfile),
                            0
                        ).invoke(this, realm)
                    }
            }
            .map { Unit }
            .singleOrError()
}
