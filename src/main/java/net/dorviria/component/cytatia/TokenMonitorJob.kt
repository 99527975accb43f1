/*
 * Keeps exchangeToken fresh by issuing a new touch-exchange token ten minutes before the current
 * one expires. It repeats until issuing fails or a token arrives without an expiry. Results are
 * written into exchangeToken and mutableExchangeState, which CaldaTiaJob observes.
 */
package net.dorviria.component.cytatia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import net.dorviria.R
import exchange.ExchangeMethod
import java.util.Date
import kotlin.time.Duration.Companion.minutes

internal class TokenMonitorJob(private val viewModel: CaldaTiaViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.apply {
            // Example: an expiry 30 minutes away gives a 20-minute wait. Expiry within 10 minutes
            // gives a negative value, for which delay returns at once. A missing token or expiry
            // gives null and no wait.
            val tokenLifeTime = exchangeToken.value?.expiredAt?.time?.minus(Date().time)?.minus(10.minutes.inWholeMilliseconds) // 期限の10分前にリフレッシュ
            if (tokenLifeTime != null) delay(tokenLifeTime)

            var isFinished = false

            do {
                // getOrNull turns any failure into null.
                val token = issueTokenUseCase.execute(ExchangeMethod.TOUCH_EXCHANGE).getOrNull()
                // Written before the check, so a failure also clears the token.
                exchangeToken.value = token
                if (token == null) {
                    isFinished = true
                    mutableExchangeState.value = CytaTiaState.Disabled(
                        errorTitle = R.string.touch_exchange_error_tile_title_network,
                        errorDescription = R.string.touch_exchange_error_tile_description_network,
                    )
                } else {
                    val expiredAt = token.expiredAt
                    // Without an expiry the current token is kept and refreshing stops.
                    if (expiredAt == null) {
                        isFinished = true
                    } else {
                        // Uses the same ten-minute lead before expiry as the first wait.
                        delay(expiredAt.time - Date().time - 10.minutes.inWholeMilliseconds)
                    }
                }
            } while (!isFinished)
        }
    }
}
