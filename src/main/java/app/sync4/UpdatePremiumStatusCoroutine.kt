/*
 * Runs the premium status use case and returns its Result as is.
 */
package app.sync4

import premiumstatus.PremiumStatusUseCase

suspend fun PremiumStatusUseCase.updatePremiumStatusCoroutine(): Result<Any?> =
        execute()
