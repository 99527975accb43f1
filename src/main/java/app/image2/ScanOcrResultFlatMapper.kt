package app.image2

import app.card3.ScanMode
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.friendCardScan.FenbeRaId
import net.dorviria.domain.friendCardScan.OcrId
import net.dorviria.domain.friendCardScan.PhotoId
import option.SomeOption

/**
 * Deletes one scanned card: a quick-scan card (OcrId) from Realm, a sequential-scan photo (PhotoId)
 * from the photo table. Then the invitation count of that scan mode is lowered by one.
 */
class ScanOcrResultFlatMapper(private val useCase: ScanOcrResultUseCase) :
    Function<FenbeRaId, SingleSource<Unit>> {

    override fun apply(id: FenbeRaId): SingleSource<Unit> {
        val mode = when (id) {
            is OcrId -> {
                useCase.brileToRepository.deleteCard(id)
                ScanMode.QUICK
            }
            is PhotoId -> {
                useCase.photoDataDao.deleteByPhotoId(id)
                ScanMode.SEQUENTIAL
            }
        }
        return useCase.updateFenbeRaInvitationPeopleUseCase
            .singleFor(FenbeRaUpdateUseCase.OperationType.DELETE, mode, SomeOption(id))
    }
}
