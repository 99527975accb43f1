package auth

import app.api.ApiBuilder
import app.api.ApiError
import app.api.SmartExchangeApi
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import error.ErrorMapper
import exchange.ExchangeMethod
import exchange.ExchangeResult
import exchange.ExchangeResult.ExchangeStatus
import exchange.SmartExchangeToken
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import app.util4.formatIso8601
import json.getLongOr
import json.parseDateOrThrow
import json.requireNonNullValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import net.dorviria.repository.network.smartexchange.TokenExpiredException
import okhttp3.internal.http2.ConnectionShutdownException
import retrofit.model.SmartExchangeResult

class SmartExchangeNetworkRepositoryImpl(
    private val provider: ApiBuilder<SmartExchangeApi>,
) {
    /**
     * Converts one server record into an ExchangeResult, turning numeric ids into strings and
     * parsing the created, updated and exchanged timestamps.
     */
    private fun mapExchangeResult(result: SmartExchangeResult): ExchangeResult {
        // An unknown raw status finds no entry and yields null here. The when below has no null
        // branch, so it relies on the next check to make status non-null.
        val status = ExchangeStatus.entries.firstOrNull { it.value == result.status }
        requireNonNullValue(status)
        val id = result.id.toString()
        val createdAt = parseDateOrThrow(result.createAt)
        val updatedAt = parseDateOrThrow(result.updatedAt)
        val exchangedAt = parseDateOrThrow(result.exchangedAt)
        val tokenId = result.tokenId.toString()
        // Stays null for every status except SAVED_AS_FRIEND.
        var personId: Long? = null
        when (status) {
            ExchangeStatus.ALREADY_EXCHANGED ->
                // do nothing

                Unit

            ExchangeStatus.EXCHANGED_NOW ->
                // do nothing

                Unit

            ExchangeStatus.SAVED_AS_FRIEND -> {
                val objectMapper = ObjectMapper()
                // The record's property string is parsed as JSON, and person_id is read from it
                // through getLongOr.
                val rootNode = objectMapper.readValue(result.property, JsonNode::class.java)
                personId = getLongOr("person_id", rootNode)
            }
        }

        return ExchangeResult(
            id,
            createdAt,
            updatedAt,
            status,
            exchangedAt,
            result.publisherPersonId,
            result.receiverPersonId,
            result.property,
            tokenId,
            personId,
        )
    }

    /**
     * Sends the token's code and publishedAt and maps only the first returned result, ignoring any
     * others. An empty list makes first() throw NoSuchElementException, which then goes through
     * the failure handling below.
     */
    suspend fun exchange(token: SmartExchangeToken) = withContext(Dispatchers.IO) {
        runCatching {
            try {
                val api = provider.create(provider.errorHandler)
                val response = api.exchangeToken(token.code, token.publishedAt)

                val exchangeToken = response.smartExchangeToken
                val results = exchangeToken.results
                requireNonNullValue(results)

                mapExchangeResult(results.first())
            } catch (e: ApiError) {
                // A status code of 400 is rethrown as TokenExpiredException wrapping the ApiError,
                // and any other ApiError is rethrown unchanged. Both then reach onFailure.
                if (e.statusCode == 400) {
                    throw TokenExpiredException(e)
                } else {
                    throw e
                }
            }
        }.onFailure {
            val error = ErrorMapper.toDomainError(it)
            when (error) {
                is ApiError, is SocketTimeoutException, is ConnectException, is UnknownHostException, is ConnectionShutdownException, is CertPathValidatorException, is SSLHandshakeException, is CertificateException ->
                    return@withContext Result.failure(error)

                else -> throw error
            }
        }
    }

    /**
     * Requests a token for the method's source and returns it as a SmartExchangeToken inside a
     * Result.
     */
    suspend fun issueToken(method: ExchangeMethod) =
        withContext(Dispatchers.IO) {
            runCatching {
                val api = provider.create(provider.errorHandler)
                val token = api.listTokens(method.source).smartExchangeToken

                SmartExchangeToken(
                    code = token.code,
                    publishedAt = parseDateOrThrow(token.publishedAt).formatIso8601(),
                    expiredAt =
                        try {
                            // Only an IllegalArgumentException from parsing the expiry is
                            // absorbed, leaving expiredAt null so the token is still issued.
                            parseDateOrThrow(token.expiredAt)
                        } catch (e: IllegalArgumentException) {
                            null
                        },
                )
            }.onFailure {
                val error = ErrorMapper.toDomainError(it)
                when (error) {
                    is ApiError, is SocketTimeoutException, is ConnectException, is UnknownHostException, is ConnectionShutdownException, is CertPathValidatorException, is SSLHandshakeException, is CertificateException ->
                        return@withContext Result.failure(error)

                    else -> throw error
                }
            }
        }

    /**
     * Revokes the token by its code and publishedAt. The reply is awaited as an RxJava 3 source
     * and then discarded, so a success carries only Unit.
     */
    suspend fun revokeToken(token: SmartExchangeToken): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                val api = provider.create(provider.errorHandler)
                api.revokeToken(token.code, token.publishedAt).await()
                Unit
            }.onFailure {
                val error = ErrorMapper.toDomainError(it)
                when (error) {
                    is ApiError, is SocketTimeoutException, is ConnectException, is UnknownHostException, is ConnectionShutdownException, is CertPathValidatorException, is SSLHandshakeException, is CertificateException ->
                        return@withContext Result.failure(error)

                    else -> throw error
                }
            }
        }
}
