package net.dorviria.common.domain.usecase.premium

import jc.q_2
import mc.h_2

internal class ContractRefresher<T, R>(
    private val useCase: PostContractGoogleContractsUseCase
) : h_2<Pair<*, *>, q_2<*>> {
    /**
     * The pair's contents are ignored; only the reload of user status matters.
     */
    override fun apply(t: Pair<*, *>): q_2<*> {
        return useCase.loadUserStatusUseCase.single
    }
}
