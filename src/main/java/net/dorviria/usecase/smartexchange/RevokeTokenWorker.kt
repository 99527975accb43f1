/*
 * Revokes a smart-exchange token as background work. doWork injects its dependencies and rebuilds
 * the token from input data under the same key strings that ExchangeRequestV1Worker uses, with
 * expiry read as epoch milliseconds or null when absent. It then calls the revoke use case once.
 */
package net.dorviria.usecase.smartexchange

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import exchange.SmartExchangeToken
import java.util.Date
import javax.inject.Inject
import app.injection4.HasReceiverInjector
import caldatia.RevokeTokenUseCase
import app.util4.Preconditions

/**
 * トークンを破棄するワーカー。
 * */
class RevokeTokenWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    companion object {
        private const val KEY_TOKEN = "KEY_TOKEN"
        private const val KEY_PUBLISHED_AT = "KEY_PUBLISHED_AT"
        private const val KEY_EXPIRED_AT = "KEY_EXPIRED_AT"
    }

    @Inject
    lateinit var revokeTokenUseCase: RevokeTokenUseCase

    override suspend fun doWork(): Result {
        (applicationContext as HasReceiverInjector).receiverInjector().inject(this)

        val inputData = inputData
        val smartExchangeToken = SmartExchangeToken(
            Preconditions.requireNonNullValue(inputData.getString(KEY_TOKEN)),
            Preconditions.requireNonNullValue(inputData.getString(KEY_PUBLISHED_AT)),
            inputData.hasKeyWithValueOfType(KEY_EXPIRED_AT, Long::class.javaObjectType)
                .let { if (it) Date(inputData.getLong(KEY_EXPIRED_AT, 0)) else null }
        )

        // There is no retry and no failure result. Whatever the use case returns is ignored, and
        // success is reported unless something throws.
        revokeTokenUseCase.execute(smartExchangeToken)
        return Result.success()
    }
}
