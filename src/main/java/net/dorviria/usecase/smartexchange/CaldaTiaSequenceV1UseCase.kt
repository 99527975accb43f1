/*
 * Exchanges one JSON record with a peer device over a BLE connection and decides whether the touch
 * produces a new exchange. execute builds the local record from the token and the stored person
 * id, writes it as one separator-terminated line, reads the peer's line, then writes "end". If the
 * peer's person id is already in the shared PersonSelection, it fails with
 * AlreadyExchangedException. Otherwise it queues an exchange request in WorkManager and records
 * the id. In both branches it waits for the peer's final line, and every path that enters the try
 * block closes the connection afterwards.
 */
package net.dorviria.usecase.smartexchange

import app.actionlog2.ActionLogger
import android.content.Context
import androidx.work.WorkManager
import exchange.ExchangedDataV1
import exchange.SmartExchangeToken
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URLEncoder
import app.util4.Preconditions
import app.util4.formatIso8601
import json.parseDateOrThrow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.smartexchange.SmartExchangeException
import app.bluetooth.link.BleConnection
import app.person.data.MyPersonIdRawValueRepository
import enums.CardSide
import enums.ImageSize
import person.selection.PersonSelection
import kotlin.text.Charsets

/**
 * 端末間で交換トークンなどのデータ交換・マッチング交換リクエストまでのやりとりを担当するUseCase
 */
class CaldaTiaSequenceV1UseCase(
    private val context: Context,
    private val myPersonIdRawValueRepository: MyPersonIdRawValueRepository,
    private val touchExchangedPersonIdLocalRepository: PersonSelection,
    private val actionLogger: ActionLogger
) {

    /**
     * 相手の画像を表す [CardImage.Url]を作成
     */
    private suspend fun buildDisplayCardImageUrl(token: String, publishedAt: String): CardImage.Url {
        // Only publishedAt is URL-encoded, because it is a query value; characters such as '+' or
        // ':' in a timestamp become %2B and %3A. The token is placed in the path unencoded.
        val encodedPublishedAt = withContext(Dispatchers.IO) {
            URLEncoder.encode(publishedAt, "UTF-8")
        }
        val url = "eight_api://" +
            "/smart_exchange/tokens/$token/display_card_image.json" +
            "?size=${ImageSize.MEDIUM.value}" +
            "&target=${CardSide.FRONT.value}" +
            "&published_at=$encodedPublishedAt"
        return CardImage.Url(url)
    }

    /**
     * 端末間でタッチ交換をするためのやりとりを行う
     */
    suspend fun execute(
        token: SmartExchangeToken,
        connection: BleConnection,
    ): Result<ExchangedDataV1> {
        // Rejecting a missing expiry here means requireNonNullValue below never sees null.
        if (token.expiredAt == null) {
            return Result.failure(SmartExchangeException.InvalidMyTokenException())
        }
        val myData = BTCaldaTiaData(
            myPersonIdRawValueRepository.getMyPersonId(),
            token.code,
            token.publishedAt,
            Preconditions.requireNonNullValue(token.expiredAt).formatIso8601()
        )
        try {
            // The reader buffers 8192 characters, not bytes, and it stays open across both reads
            // of the peer's lines.
            val br = BufferedReader(InputStreamReader(connection.inputStream(), Charsets.UTF_8), BUFFER_SIZE_BYTES)
            val partnerExchangeData: BTCaldaTiaData = withContext(Dispatchers.IO) {
                // Default Json output has no newlines, so the trailing separator alone marks the
                // end of the record for the peer's readLine.
                val bytes = (Json.encodeToString(BTCaldaTiaData.serializer(), myData) + BLUETOOTH_EXCHANGE_SEPARATOR).toByteArray()
                connection.outputStream().write(bytes)
                // If the peer closes before sending a line, readLine returns null and the !!
                // throws, which the generic catch turns into ConnectException.
                Json.decodeFromString(
                    BTCaldaTiaData.serializer(),
                    br.readLine()!!
                )
                    .also { connection.outputStream().write(("end" + BLUETOOTH_EXCHANGE_SEPARATOR).toByteArray()) }

            }
            // A parse failure on the peer's expiredAt string that throws ends up in the generic
            // catch as ConnectException.
            val partnerToken = SmartExchangeToken(
                partnerExchangeData.code,
                partnerExchangeData.publishedAt,
                partnerExchangeData.expiredAt.parseDateOrThrow()
            )
            val touchExchangedPersonIds = touchExchangedPersonIdLocalRepository.get()
            // The duplicate check compares the raw Long from the peer against each stored id's
            // value.
            if (touchExchangedPersonIds.firstOrNull { it.value == partnerExchangeData.personId } != null) {
                withContext(Dispatchers.IO) {
                    // 相手からの応答を待つ
                    br.use { b -> b.readLine()!! }
                }
                // Both branches log the same action id and differ only in is_in_same_session.
                actionLogger.logWithProps(
                    ActionId(100000013),
                    propertyMap = mapOf("is_in_same_session" to true)
                )
                return Result.failure(SmartExchangeException.AlreadyExchangedException())
            } else {
                actionLogger.logWithProps(
                    ActionId(100000013),
                    propertyMap = mapOf("is_in_same_session" to false)
                )

                // The request is queued before the final read, so it stays queued even if that
                // read fails and the method returns ConnectException.
                WorkManager.getInstance(context).enqueue(
                    ExchangeRequestV1Worker.buildWorkRequest(partnerToken)
                )
                withContext(Dispatchers.IO) {
                    // 相手からの応答を待つ
                    br.use { b -> b.readLine()!! }
                }
                val partnerId = PersonId(partnerExchangeData.personId)
                val result = ExchangedDataV1(
                    partnerId,
                    buildDisplayCardImageUrl(
                        partnerExchangeData.code,
                        partnerExchangeData.publishedAt
                    )
                )
                // The id is stored only after the final read succeeds, so a later touch with the
                // same partner takes the duplicate branch.
                touchExchangedPersonIdLocalRepository.add(partnerId)
                return Result.success(result)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return Result.failure(SmartExchangeException.ConnectException())
        } finally {
            // NonCancellable lets close run even when the coroutine was cancelled.
            withContext(NonCancellable + Dispatchers.IO) {
                connection.close()
            }
        }
    }

    /**
     * These serial names define the wire keys that both devices must share.
     */
    @Serializable
    data class BTCaldaTiaData(
        @SerialName("person_id") val personId: Long,
        val code: String,
        @SerialName("published_at") val publishedAt: String,
        @SerialName("expired_at") val expiredAt: String
    )

    companion object {
        /**
         * タッチ交換で送受信するデータの区切り文字
         */
        const val BLUETOOTH_EXCHANGE_SEPARATOR = "\n"
    }
}

/**
 * 相手のデータを読む [BufferedReader] のバッファサイズ
 */
private const val BUFFER_SIZE_BYTES = 8192
