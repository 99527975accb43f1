/*
 * Runs saveCallable on the Android main thread, then receives a virtual card with the given params
 * and sends the result as an exchange event. ExchangeCompletionMapper and ExchangeEventHandler
 * reach repository and welrerioVirtualCardsUseCase through this instance.
 */
package welrerio.exchange

import app.cytatia.ExchangeEventSink
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single

class IxvoTroSaveUseCase(
    internal val repository: ExchangeEventSink,
    internal val welrerioVirtualCardsUseCase: WelrerioCytaTia,
    override val dispatcher: UseCaseExecutor,
) : ParamUseCase<WelrerioCytaTia.ReceiveParams, Unit> {
    /**
     * executor just returns dispatcher, so both names refer to the same UseCaseExecutor.
     */
    override val executor get() = dispatcher
    /**
     * Same shape as IxvoTroUseCase, but starts with saveCallable and ends in
     * ExchangeCompletionMapper, which sends GotoReceived.
     */
    override fun singleFor(params: WelrerioCytaTia.ReceiveParams): Single<Unit> =
        Single.fromCallable(saveCallable(this)).subscribeOn(AndroidSchedulers.mainThread()).flatMap(ExchangeCompletionMapper(this, params))
}
