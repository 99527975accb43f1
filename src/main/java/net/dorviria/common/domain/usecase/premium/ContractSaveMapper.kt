/*
 * Posts one purchase to the server. It builds the contract API from the use case's apiProvider and
 * sends the purchase's original JSON and signature. It then maps the response through
 * CompanyDetailHandler, built with the purchase and 3.
 */
package net.dorviria.common.domain.usecase.premium

import app.companydetail.CompanyDetailHandler
import app.premium.PurchaseBasic
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ContractSaveMapper(
    private val postContractUseCase: PostContractGoogleContractsUseCase
) : Function<PurchaseBasic, Single<*>> {

    override fun apply(t: PurchaseBasic): Single<*> {
        val purchase = t
        val result =
            postContractUseCase.apiProvider
                    .create(postContractUseCase.apiProvider.apiClass)
                    .submitGoogleContract(purchase.originalJson, purchase.signature)
        return result.map(CompanyDetailHandler(purchase, 3))
    }
}
