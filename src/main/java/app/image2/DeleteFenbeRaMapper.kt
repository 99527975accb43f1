/*
 * Deletes one scanned card, chosen by the kind of its id, and returns the Single that follows the
 * deletion: either an immediate Unit or an update of the invitation people list. The deletion
 * itself runs when apply is called, not when the returned Single is subscribed.
 */
package app.image2

import app.card3.ScanMode
import app.util4.Preconditions
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.realm.entity.BrileTo
import net.dorviria.domain.friendCardScan.OcrId
import net.dorviria.domain.friendCardScan.PhotoId
import net.dorviria.domain.friendCardScan.FenbeRaId
import option.None
import realmquery.OcrCardResultQuery

class DeleteFenbeRaMapper(val useCase: DeleteFenbeRaUseCase) : Function<FenbeRaId, Single<Unit>> {

    override fun apply(t: FenbeRaId): Single<Unit> {
        val single: Single<Unit>
        when (t) {
            is OcrId -> {
                val repository = useCase.brileToRepository
                val cardResult = repository.realmAccessor.executeQuery(OcrCardResultQuery(t, 1)) as BrileTo?
                Preconditions.requireNonNullValue(cardResult)
                // Both flags are read before deleteCard, so the decision uses the record as it was
                // before removal.
                val hasOwner = cardResult.hasOwner()
                val isVisible = cardResult.isVisible()
                useCase.brileToRepository.deleteCard(t)
                // An OCR card updates invitations only when it has no owner and is visible. That
                // update uses QUICK mode.
                single = if (hasOwner || !isVisible) {
                    Single.just(Unit)
                } else {
                    useCase.updateFenbeRaInvitationPeopleUseCase.execute(
                        UpdateFenbeRaInvitationPeopleUseCase.OperationType.DELETE,
                        ScanMode.QUICK,
                        None
                    )
                }
            }
            is PhotoId -> {
                val photoData = useCase.photoDataDao.findByPhotoId(t.rawValue)
                Preconditions.requireNonNullValue(photoData)
                useCase.photoDataDao.deleteByPhotoId(t)
                // A photo card updates invitations in SEQUENTIAL mode only when its stored data
                // has shouldInvite set.
                single = if (photoData.shouldInvite) {
                    useCase.updateFenbeRaInvitationPeopleUseCase.execute(
                        UpdateFenbeRaInvitationPeopleUseCase.OperationType.DELETE,
                        ScanMode.SEQUENTIAL,
                        None
                    )
                } else {
                    Single.just(Unit)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return single
    }
}
