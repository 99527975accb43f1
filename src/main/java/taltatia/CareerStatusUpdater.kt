/*
 * Updates the job status of one of the user's cards as a chain of steps. StatusUpdateCall produces
 * the first value. Three further steps, each built from this updater, then turn the previous value
 * into a new Single. The work starts on an I/O thread, and the result is delivered on the main
 * thread.
 */
package taltatia

import app.api.ApiBuilder
import app.api.MyCardsApi
import app.background.ProfileSyncUseCase
import app.card.LoadMyCardsUseCase
import app.injection2.ContactsSyncActivityInjector
import app.injection2.TagDeleteFragmentInjector
import app.mypage.UiActionHandler
import app.rx.zip.observeOnMainSingle
import net.dorviria.domain.card.CardId
import career.model.JobStatus
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class CareerStatusUpdater(
        override val dispatcher: UseCaseExecutor,
        internal val api: ApiBuilder<MyCardsApi>,
        internal val loadMyCardsUseCase: LoadMyCardsUseCase,
        internal val myProfileUseCase: ProfileSyncUseCase
) : TwoParamUseCase<CardId, JobStatus, Any> {

    /**
     * Each step starts only after the previous Single succeeds, and any error ends the chain; each
     * step's result must be a Single, otherwise the cast throws inside flatMap.
     */
    @Suppress("UNCHECKED_CAST")
    override fun singleFor(param1: CardId, param2: JobStatus): Single<Any> =
            Single.fromCallable(StatusUpdateCall(param2))
                    .flatMap { TagDeleteFragmentInjector(this, param1).apply(it) as Single<Any> }
                    .flatMap { ContactsSyncActivityInjector(this).apply(it) as Single<Any> }
                    .flatMap { UiActionHandler(this, 2).apply(it) as Single<Any> }
                    .subscribeOn(Schedulers.io()).observeOnMainSingle()

    override val executor get() = dispatcher
}
