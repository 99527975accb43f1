package app.billing2

import net.dorviria.common.domain.usecase.premium.BillingStatusCheckUseCase
import ye.n

/**
 * Reads the premium flag from the user status flow; callable only from coroutines.
 */
suspend fun BillingStatusCheckUseCase.isPremium(): Boolean =
    userStatusRepository.userStatusFlow().n().isPremium
