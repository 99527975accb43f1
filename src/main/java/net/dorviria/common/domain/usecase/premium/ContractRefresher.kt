package net.dorviria.common.domain.usecase.premium

import jc.q_2
import mc.h_2
import mycard.UserStatus

internal class ContractRefresher<T, R>(
    private val useCase: PostContractGoogleContractsUseCase
) : h_2<Any, q_2<UserStatus>> {
    /**
     * The pair's contents are ignored; only the reload of user status matters.
     */
    override fun apply(t: Any): q_2<UserStatus> {
        return useCase.loadUserStatusUseCase.single
    }
}
