package app.sync4

import premium.PremiumStatusUseCase

/**
 * Returns the use case's result as is, so failures are not thrown here.
 */
suspend fun PremiumStatusUseCase.updatePremiumStatusCoroutine(): Result<Any?> =
        execute()
