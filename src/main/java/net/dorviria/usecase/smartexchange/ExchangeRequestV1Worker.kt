/*
 * Runs a smart-exchange token request as background work. buildWorkRequest puts the token's fields
 * into the work input and requires a connected network. When WorkManager runs doWork, it rebuilds
 * the token and retries the exchange until it succeeds or the token is expired, then loads the
 * publisher's person card. Dependencies are injected at the start of doWork, so the lateinit
 * fields cannot be used before that call.
 */
package net.dorviria.usecase.smartexchange

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import enums.UserRelation
import exchange.ExchangeResult
import exchange.SmartExchangeToken
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx3.awaitSingle
import app.injection4.HasReceiverInjector
import net.dorviria.domain.person.PersonId
import net.dorviria.repository.network.smartexchange.TokenExpiredException
import app.background.PersonCardLoader
import caldatia.ExchangeTokenUseCase
import app.util4.Preconditions

/**
 * V1 の交換リクエストのみに使うワーカー
 * */
@Suppress("OverridingDeprecatedMember", "DEPRECATION")
class ExchangeRequestV1Worker(
    private val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    companion object {
        private const val KEY_TOKEN = "KEY_TOKEN"
        private const val KEY_PUBLISHED_AT = "KEY_PUBLISHED_AT"
        private const val KEY_EXPIRED_AT = "KEY_EXPIRED_AT"

        fun buildWorkRequest(token: SmartExchangeToken): OneTimeWorkRequest {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val dataBuilder = Data.Builder()
                .putString(KEY_TOKEN, token.token)
                .putString(KEY_PUBLISHED_AT, token.publishedAt)
            // The expiry is written only when present, as epoch milliseconds. doWork reads a
            // missing key back as null, so both sides must use the same keys.
            if (token.expiredAt != null) {
                dataBuilder.putLong(KEY_EXPIRED_AT, token.expiredAt.time)
            }
            return OneTimeWorkRequest.Builder(ExchangeRequestV1Worker::class.java)
                .addTag("ExchangeRequestV1tWorker")
                .setInputData(dataBuilder.build())
                .setConstraints(constraints)
                .build()
        }
    }

    @Inject
    lateinit var exchangeTokenUseCase: ExchangeTokenUseCase

    @Inject
    lateinit var peopleUseCase: PersonCardLoader

    override suspend fun doWork(): Result {
        (applicationContext as HasReceiverInjector).receiverInjector().inject(this)

        val inputData = inputData
        // Data keeps longs boxed, so the check uses java.lang.Long. Without this check, getLong
        // would return the default 0 rather than null for a missing expiry.
        val hasExpiredAt = inputData.hasKeyWithValueOfType(KEY_EXPIRED_AT, Long::class.javaObjectType)
        val smartExchangeToken = SmartExchangeToken(
            Preconditions.requireNonNullValue(inputData.getString(KEY_TOKEN)),
            Preconditions.requireNonNullValue(inputData.getString(KEY_PUBLISHED_AT)),
            if (hasExpiredAt) Date(inputData.getLong(KEY_EXPIRED_AT, 0)) else null
        )
        var res: kotlin.Result<ExchangeResult>
        // Each pass checks expiry first, so a token that expires during a wait ends the work as
        // failure instead of making another attempt. Other errors are retried every 180000 ms (3 ×
        // 60 × 1000).
        while (true) {
            val now = Date()
            if (smartExchangeToken.expiredAt?.before(now) == true) {
                return Result.failure()
            }
            res = exchangeTokenUseCase.execute(smartExchangeToken)
            if (res.isSuccess) break

            if (res.exceptionOrNull() is TokenExpiredException) {
                return Result.failure()
            }

            delay(3 * 60 * 1000)
        }

        // This is reached only after a success, so getOrThrow does not throw here. Any failure of
        // the card load is swallowed, and the work still reports success.
        try {
            val exchangeResult = res.getOrThrow()
            peopleUseCase.loadCards(context, PersonId(exchangeResult.publisherPersonId), UserRelation.EIGHT_USER).awaitSingle()
        } catch (e: Throwable) {
            // カードの読み込みに失敗しても交換自体は成功として扱う (API errors are Throwables, not Exceptions)
        }
        return Result.success()
    }
}
