package app.billing2

import app.billing.DuplicateServiceErrorHandler
import app.injection2.CompanyConnectionCopier
import io.reactivex.rxjava3.functions.Supplier
import net.dorviria.common.domain.usecase.premium.BillingStatusCheckUseCase

class BillingClientProvider(
    private val premiumUseCase: BillingStatusCheckUseCase,
) : Supplier<i.b> {
    /**
     * Each call starts a new builder from the use case's context and sets both handlers before the
     * final call returns.
     */
    override fun get(): i.b {
        val builder = i.a_2.a_3(premiumUseCase.context)
        builder.a = CompanyConnectionCopier()
        builder.c = DuplicateServiceErrorHandler()
        return builder.a()
    }
}
