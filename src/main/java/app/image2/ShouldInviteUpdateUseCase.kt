/*
 * Wraps a ShouldInviteUpdateTask for an optional card id and flag. The task reads this use case's
 * providers and its fixed scan mode, which is used when no id is given. No scheduler is set, so
 * the callable runs on the subscribing thread.
 */
package app.image2

import app.card3.ScanMode
import app.realm3.FriendCardScanRealm
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import javax.inject.Provider
import net.dorviria.datasource.sqlite.PhotoDataStore
import net.dorviria.domain.friendCardScan.FenbeRaId
import option.Option

class ShouldInviteUpdateUseCase(
    override val dispatcher: UseCaseExecutor,
    val repository: Provider<FriendCardScanRealm>,
    val dao: Provider<PhotoDataStore>,
    val cardScanType: ScanMode,
) : TwoParamUseCase<Option<FenbeRaId>, Boolean, Unit>
{

    override fun singleFor(
        cardId: Option<FenbeRaId>,
        shouldInvite: Boolean,
    ): Single<Unit>
    {
        val task = ShouldInviteUpdateTask(cardId, this, shouldInvite)
        return Single.fromCallable(task)
    }
}
