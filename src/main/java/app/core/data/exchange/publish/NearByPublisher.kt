package app.core.data.exchange.publish

import android.content.Context
import app.api.SmartExchangeApi
import app.core.infra.api.api
import app.core.shared.domain.usecase.SmartExchangeUseCase
import app.core.shared.domain.usecase.TokenData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/** The token this device publishes nearby, and the exchanges other users make with it. */
class NearByPublisher(val useCase: SmartExchangeUseCase) {
    /** An exchange made with the published token: [person] exchanged cards with me. */
    class ExchangeOutcome(val isSuccess: Boolean, val person: Long)

    /** The token issued for publishing (the latest one). */
    val token: BehaviorSubject<NearByToken> = BehaviorSubject.create()

    private val api get() = useCase.apiProvider.api<SmartExchangeApi>()

    /** [token], or a newly issued one when none was issued. */
    fun ensureToken(token: NearByToken): Single<NearByToken> =
        if (token != NearByToken.EMPTY) Single.just(token)
        else api.issueToken(SmartExchangeUseCase.Source.NEAR_BY.value).map { NearByToken(TokenData.fromJson(it)) }
            .firstOrError().doOnSuccess { this.token.onNext(it) }

    fun onResultsSubscribed() {}

    /** The results are no longer awaited (the screen left): the published token is revoked, so no one exchanges with it. */
    fun onResultsDisposed() {
        token.value?.takeIf { it != NearByToken.EMPTY }?.let { api.revokeToken(it.data.code, it.data.publishedAt).subscribeOn(Schedulers.io()).onErrorComplete().subscribe() }
    }

    /** The first exchange another user makes with [token] (the token's results, checked every two seconds). */
    fun fetchResults(context: Context, token: NearByToken): Single<ExchangeOutcome> =
        Observable.interval(0, 2, TimeUnit.SECONDS, Schedulers.io())
            .concatMapSingle { api.getToken(token.data.code) }
            .filter { it["token"]?.get("results")?.isEmpty == false }
            .map { it["token"]["results"][0] }
            .map { ExchangeOutcome(it["status"].asInt() in 0..2, it["receiver_person_id"].asLong()) }
            .firstOrError()
}
