/*
 * Processes the scan result for one FenbeRaId by passing it to ScanOcrResultFlatMapper. That
 * mapper receives this whole use case, so the repositories and FenbeRaUpdateUseCase are public
 * properties it reads.
 */
package app.image2

import app.realm3.FriendCardScanRealm
import net.dorviria.datasource.sqlite.PhotoDataStore
import net.dorviria.domain.friendCardScan.FenbeRaId
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class ScanOcrResultUseCase(
    override val dispatcher: UseCaseExecutor,
    val brileToRepository: FriendCardScanRealm,
    val photoDataDao: PhotoDataStore,
    val updateFenbeRaInvitationPeopleUseCase: FenbeRaUpdateUseCase,
) : ParamUseCase<FenbeRaId, Unit> {

    /**
     * The id goes through ScanOcrResultFlatMapper, which receives this use case and its
     * repositories.
     */
    override fun buildSingle(fenbeRaId: FenbeRaId): Single<Unit> {
        // Because subscribeOn(io) applies to Single.just, the id is emitted on the IO scheduler,
        // and the mapper's work starts there.
        return Single.just(fenbeRaId).subscribeOn(Schedulers.io()).flatMap(ScanOcrResultFlatMapper(this))
    }

    override val executor: UseCaseExecutor get() {
        return dispatcher
    }
}
