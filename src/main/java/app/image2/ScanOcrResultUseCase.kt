package app.image2

import app.realm3.FriendCardScanRealm
import net.dorviria.datasource.sqlite.PhotoDataStore
import net.dorviria.domain.friendCardScan.FenbeRaId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class ScanOcrResultUseCase(
    private val dispatcher: UseCaseExecutor,
    val brileToRepository: FriendCardScanRealm,
    val photoDataDao: PhotoDataStore,
    val updateFenbeRaInvitationPeopleUseCase: FenbeRaUpdateUseCase,
) : ParamUseCase<FenbeRaId, Unit> {

    /**
     * The id goes through ScanOcrResultFlatMapper, which receives this use case and its
     * repositories, and the result is mapped by ScanOcrResultMapper.
     */
    override fun buildSingle(fenbeRaId: FenbeRaId): jc.q_2<Unit> {
        return wc.i_2(
            jc.q_2.f(fenbeRaId).l(fd.a_2.c),
            ScanOcrResultFlatMapper(this)
        ).g(ScanOcrResultMapper)
    }

    override fun getExecutor(): UseCaseExecutor {
        return dispatcher
    }
}
