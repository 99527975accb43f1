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

/**
 * Updates one card's job status, then runs follow-up steps that take this use case and the card
 * id.
 */
class CareerStatusUpdater(
        override val dispatcher: UseCaseExecutor,
        private val apiProvider: ApiBuilder<MyCardsApi>,
        internal val loadMyCardsUseCase: LoadMyCardsUseCase,
        internal val myProfileUseCase: ProfileSyncUseCase
) : TwoParamUseCase<CardId, JobStatus, Any> {

    /**
     * param1 is the card to update and param2 its new job status.
     */
    override fun singleFor(param1: CardId, param2: JobStatus) =
            Single.fromCallable(StatusUpdateCall(param2)).flatMap(ContactsSyncActivityInjector(this, param1)).flatMap(TagDeleteFragmentInjector(this)).flatMap(UiActionHandler(this, 2))
                    .subscribeOn(Schedulers.io()).observeOnMainSingle()

    override val executor get() = dispatcher
}
