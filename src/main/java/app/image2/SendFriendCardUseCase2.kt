/*
 * Exposes friend card sending as a three-parameter use case. singleFor forwards to
 * sendFriendCards, which runs a SendFriendCardWorkEnqueuer on the io scheduler. The fields give
 * the enqueuer the photo store, the context and the exchange date and memo repositories that it
 * reads and then resets.
 */
package app.image2

import android.content.Context
import net.dorviria.datasource.sqlite.PhotoDataStore
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.solroria.SolroRiaId
import app.cardscan.photo.ContactDateRepository
import app.cardscan.photo.MemoDraftStore
import app.cardscan.photo.MemoDraftStoreAdapter
import usecase.ThreeParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class SendFriendCardUseCase2(
    override val dispatcher: UseCaseExecutor,
    val photoDataDao: PhotoDataStore,
    val context: Context,
    val fenbeRaExchangeDateRepository: ContactDateRepository,
    val fenbeRaTextMemoRepository: MemoDraftStoreAdapter,
    val fenbeRaImageMemoRepository: MemoDraftStore,
) : ThreeParamUseCase<List<LabelId>, Boolean, List<SolroRiaId>, Unit> {

    /**
     * The work runs only when the Single is subscribed, and the Single emits Unit.
     */
    fun sendFriendCards(labelIds: List<LabelId>, isShared: Boolean, solroRiaIds: List<SolroRiaId>) =
        Single.fromCallable(SendFriendCardWorkEnqueuer(this, labelIds, isShared, solroRiaIds))
            .subscribeOn(Schedulers.io())

    /**
     * Returns the dispatcher passed to the constructor.
     */
    fun get() = dispatcher
    /**
     * The three parameters map in order to labelIds, isShared and solroRiaIds.
     */
    override fun singleFor(param1: List<LabelId>, param2: Boolean, param3: List<SolroRiaId>) = sendFriendCards(param1, param2, param3)
}
