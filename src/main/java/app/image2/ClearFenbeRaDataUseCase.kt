/*
 * Wipes locally held friend card scan data as one use case. The Single subscribes on the IO
 * scheduler and, on its one success, runs the deletions and resets in a fixed order before
 * emitting Unit.
 */
package app.image2

import app.cardscan.photo.ContactDateRepository
import app.cardscan.photo.LabelSelection
import app.cardscan.photo.MemoDraftStore
import app.cardscan.photo.MemoDraftStoreAdapter
import app.cardscan.photo.SettingStatusRepository
import app.realm3.FileCleanupTransaction
import app.realm3.FriendCardScanRealm
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.datasource.sqlite.PhotoDataStore
import net.dorviria.domain.card.Card
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class ClearFenbeRaDataUseCase(
    override val dispatcher: UseCaseExecutor,
    val brileToRepository: FriendCardScanRealm,
    val fenbeRaExchangeDateRepository: ContactDateRepository,
    val fenbeRaLabelRepository: LabelSelection,
    val fenbeRaTextMemoRepository: MemoDraftStoreAdapter,
    val fenbeRaImageMemoRepository: MemoDraftStore,
    val fenbeRaInvitationCheckStatusRepository: SettingStatusRepository,
    val photoDataDao: PhotoDataStore
) : SingleUseCase<Unit> {
    override val single: Single<Unit> get() = Single.just(Unit)
        .subscribeOn(Schedulers.io())
        .doOnSuccess {
            // These steps run in order. If any step throws, the later steps are skipped and the
            // Single ends with that error, so data can be left partly cleared.
            photoDataDao.deleteByCardKind(Card.CardKind.Friend)
            brileToRepository.realmManager.executeTransaction(FileCleanupTransaction)
            // Calls setNow on the exchange date repository, so this step writes a value rather
            // than removing one.
            fenbeRaExchangeDateRepository.setNow()
            fenbeRaLabelRepository.clearLabels()
            fenbeRaTextMemoRepository.clear()
            fenbeRaImageMemoRepository.clear()
            fenbeRaInvitationCheckStatusRepository.resetStatus()
        }
        .map { Unit }

    override val executor: UseCaseExecutor get() {
        return dispatcher
    }
}
