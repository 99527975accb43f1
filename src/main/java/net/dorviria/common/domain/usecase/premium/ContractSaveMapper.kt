package net.dorviria.common.domain.usecase.premium

import app.companydetail.CompanyDetailHandler
import app.premium.PurchaseBasic
import jc.q_2
import mc.h_2

class ContractSaveMapper(
    private val postContractUseCase: PostContractGoogleContractsUseCase
) : h_2<PurchaseBasic, q_2<*>> {

    override fun apply(t: PurchaseBasic): q_2<*> {
        val purchase = t
        // create is called on every post; CompanyDetailHandler receives the sent purchase along
        // with the response.
        val result =
            postContractUseCase.apiProvider
                    .create(postContractUseCase.apiProvider.apiClass)
                    .submitGoogleContract(purchase.originalJson, purchase.signature)
        return result.map(CompanyDetailHandler(purchase, 3))
    }
}
