/*
 * Ignores the upstream value and switches to the use case's user-status load, so the chain
 * continues with a fresh UserStatus.
 */
package net.dorviria.common.domain.usecase.premium

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import mycard.UserStatus

internal class ContractRefresher<T, R>(
    private val useCase: PostContractGoogleContractsUseCase
) : Function<Any, Single<UserStatus>> {
    override fun apply(t: Any): Single<UserStatus> {
        return useCase.loadUserStatusUseCase.single
    }
}
