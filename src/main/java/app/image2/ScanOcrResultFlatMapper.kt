package app.image2

import app.card3.ScanMode
import app.query.findFirstByLong
import app.util4.Preconditions
import io.realm.kotlin.where
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.realm.entity.Task2
import net.dorviria.domain.friendCardScan.FenbeRaId
import net.dorviria.domain.friendCardScan.OcrId
import net.dorviria.domain.friendCardScan.PhotoId
import option.NoneOption

/**
 * Deletes one scanned card: a quick-scan card (OcrId) from Realm, a sequential-scan photo (PhotoId)
 * from the photo table. Each branch reads the record first, because the flags that decide the
 * invitation update are gone once it is deleted (the rule of DeleteFenbeRaMapper).
 */
class ScanOcrResultFlatMapper(private val useCase: ScanOcrResultUseCase) :
    Function<FenbeRaId, SingleSource<Unit>> {

    override fun apply(id: FenbeRaId): SingleSource<Unit> {
        val (mode, invited) = when (id) {
            is OcrId -> {
                val invited = Preconditions.requireNonNullValue(useCase.brileToRepository.realmManager.read { realm ->
                    // Only a quick-scan card without an owner is counted for invitation (ADD_ALL counts
                    // the unlinked cards).
                    findFirstByLong(id.value, realm.where<Task2>(), "id")?.let { !it.hasOwner() }
                })
                useCase.brileToRepository.deleteCard(id)
                ScanMode.QUICK to invited
            }
            is PhotoId -> {
                val photoData = Preconditions.requireNonNullValue(useCase.photoDataDao.findByPhotoId(id.rawValue))
                useCase.photoDataDao.deleteByPhotoId(id)
                // Sequential-scan photos update the invitation list only when shouldInvite is set.
                ScanMode.SEQUENTIAL to photoData.shouldInvite
            }
        }
        return if (invited) {
            useCase.updateFenbeRaInvitationPeopleUseCase
                .singleFor(FenbeRaUpdateUseCase.OperationType.DELETE, mode, NoneOption.NONE)
        } else {
            Single.just(Unit)
        }
    }
}
