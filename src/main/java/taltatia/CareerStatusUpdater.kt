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
import wc.i_2
import wc.k_2

/**
 * Updates one card's job status, then runs follow-up steps that take this use case and the card
 * id.
 */
class CareerStatusUpdater(
        private val dispatcher: UseCaseExecutor,
        private val apiProvider: ApiBuilder<MyCardsApi>,
        private val loadMyCardsUseCase: LoadMyCardsUseCase,
        private val myProfileUseCase: ProfileSyncUseCase
) : TwoParamUseCase<CardId, JobStatus, Any> {

    /**
     * param1 is the card to update and param2 its new job status.
     */
    override fun singleFor(param1: CardId, param2: JobStatus) =
            i_2(i_2(i_2(k_2(StatusUpdateCall(param2)), ContactsSyncActivityInjector(this, param1)),
                    TagDeleteFragmentInjector(this)), UiActionHandler(this, 2))
                    .l(fd.a_2.c).observeOnMainSingle()

    override fun getExecutor() = dispatcher
}
