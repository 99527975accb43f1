/*
 * Runs exchangeCallable on the Android main thread, then receives a virtual card with the given
 * params; through ExchangeFlatMapper and ExchangeResultMapper, a success deletes the token before
 * sending an exchange event.
 */
package welrerio.exchange

import app.cytatia.ExchangeEventSink
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single

/**
 * repository and welrerioVirtualCardsUseCase are internal so ExchangeResultMapper and its consumers
 * can reach them through owner.
 */
class IxvoTroUseCase(
    internal val repository: ExchangeEventSink,
    internal val welrerioVirtualCardsUseCase: WelrerioCytaTia,
    override val dispatcher: UseCaseExecutor,
) : ParamUseCase<WelrerioCytaTia.ReceiveParams, Unit> {
    override val executor get() = dispatcher
    /**
     * If exchangeCallable throws, the Single fails and no card is requested, because flatMap only
     * runs after it succeeds.
     */
    override fun singleFor(params: WelrerioCytaTia.ReceiveParams): Single<Unit> =
        Single.fromCallable(exchangeCallable(this)).subscribeOn(AndroidSchedulers.mainThread()).flatMap(ExchangeFlatMapper(this, params))
}
