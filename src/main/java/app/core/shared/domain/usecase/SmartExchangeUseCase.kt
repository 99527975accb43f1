package app.core.shared.domain.usecase

import app.api.ApiBuilder
import app.api.SmartExchangeApi
import auth.SmartExchangeNetworkRepositoryImpl
import com.fasterxml.jackson.databind.JsonNode
import exchange.ExchangeResult
import exchange.SmartExchangeToken
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.runBlocking

/** An exchange token as the server issued it (POST /smart_exchange/tokens.json). */
data class TokenData(val code: String, val publishedAt: String) {
    companion object {
        fun fromJson(json: JsonNode): TokenData =
            json["token"].let { TokenData(it["code"].asText(), it["published_at"].asText()) }
    }
}

/** Card exchange through exchange tokens: the token API, and exchanging with another user's token. */
class SmartExchangeUseCase(val apiProvider: ApiBuilder<SmartExchangeApi>) {
    /** Where a token is used (the "source" the token API records). */
    enum class Source(val value: Int) { NEAR_BY(2) }

    private val repository = SmartExchangeNetworkRepositoryImpl(apiProvider)

    /** Exchanges cards with the owner of [token] (on the io scheduler when the caller subscribes there). */
    fun exchange(token: TokenData): Single<ExchangeResult> = Single.fromCallable {
        runBlocking { repository.exchange(SmartExchangeToken(token.code, token.publishedAt, null)) }.getOrThrow()
    }
}
