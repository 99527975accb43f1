/*
 * Runs a FenbeRaCountCallable, built from the operation type, scan mode, optional card id and this
 * use case, on the io scheduler, and maps its result to Unit.
 */
package app.image2

import app.card3.QuickFenbeRaSource
import app.card3.ScanMode
import app.cardscan.photo.SettingStatusRepository
import usecase.ThreeParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Provider
import net.dorviria.datasource.sqlite.PhotoDataStore
import net.dorviria.domain.friendCardScan.FenbeRaId
import option.Option

class FenbeRaUpdateUseCase(
    override val dispatcher: UseCaseExecutor,
    val quickFenbeRaStore: Provider<QuickFenbeRaSource>,
    val updateShouldInviteCardUseCase: ShouldInviteUpdateUseCase,
    val photoDataRepository: Provider<PhotoDataStore>,
    val repository: SettingStatusRepository,
) : ThreeParamUseCase<FenbeRaUpdateUseCase.OperationType, ScanMode, Option<out FenbeRaId>, Unit>
{

    override fun singleFor(
        operationType: OperationType,
        cardScanType: ScanMode,
        cardId: Option<out FenbeRaId>,
    ): Single<Unit>
    {
        val task = FenbeRaCountCallable(
            operationType, cardScanType, this, cardId,
        )
        return Single.fromCallable(task).map(UnitMapper).subscribeOn(Schedulers.io())
    }

    /**
     * Selects the operation the callable performs; it is handed over unchanged together with the
     * scan mode and card id.
     */
    enum class OperationType
    {
        ADD_ALL,
        DELETE,
        DELETE_ALL,
    }
}
