package app.image2

import android.content.Context
import net.dorviria.datasource.sqlite.PhotoDataStore
import net.dorviria.domain.solroria.SolroRiaId
import app.cardscan.photo.ContactDateRepository
import app.cardscan.photo.MemoDraftStore
import app.cardscan.photo.MemoDraftStoreAdapter
import usecase.ThreeParamUseCase
import usecase.UseCaseExecutor

class SendFriendCardUseCase2(
    val dispatcher: UseCaseExecutor,
    val photoDataDao: PhotoDataStore,
    val context: Context,
    val fenbeRaExchangeDateRepository: ContactDateRepository,
    val fenbeRaTextMemoRepository: MemoDraftStoreAdapter,
    val fenbeRaImageMemoRepository: MemoDraftStore,
) : ThreeParamUseCase<List<LabelId>, Boolean, List<SolroRiaId>, Unit> {

    /**
     * Every step, database writes included, runs inside SendFriendCardWorkEnqueuer.call; this only
     * wraps it.
     */
    fun sendFriendCards(labelIds: List<LabelId>, isShared: Boolean, solroRiaIds: List<SolroRiaId>) =
        wc.k_2(SendFriendCardWorkEnqueuer(this, labelIds, isShared, solroRiaIds))
            .l(fd.a_2.c)

    override fun get() = dispatcher
    /**
     * The three parameters map in order to labelIds, isShared and solroRiaIds.
     */
    override fun singleFor(param1: List<LabelId>, param2: Boolean, param3: List<SolroRiaId>) = sendFriendCards(param1, param2, param3)
}
