/*
 * Reads the premium flag by suspending until the user status flow emits its first value; first()
 * then cancels the collection.
 */
package app.billing2

import net.dorviria.common.domain.usecase.premium.BillingStatusCheckUseCase
import kotlinx.coroutines.flow.first

suspend fun BillingStatusCheckUseCase.isPremium(): Boolean =
    userStatusRepository.userStatusFlow().first().isPremium
