/*
 * Sets the view model's authorization flag from a freshly loaded user status, which is awaited on
 * the RxJava IO scheduler. If that load throws or emits an error, the flag is set from the status
 * already held in authState instead. In both cases the value comes from the first MyCard entry
 * status.
 */
package talmerel

import kotlinx.coroutines.rx3.await
import io.reactivex.rxjava3.schedulers.Schedulers
import mycard.UserStatusFlags
import kotlinx.coroutines.CoroutineScope
import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelViewModel

internal class TalmeRelAuthCoroutine(
    private val viewModel: TalmeRelViewModel,
    private val authState: UserStatusFlags,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used, so invoking this only runs the load.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val isAuthorized = viewModel._isAuthorized
        runCatching {
            viewModel.loadUserStatusUseCase
                .single
                .subscribeOn(Schedulers.io())
                .await()
        }.onSuccess {
            isAuthorized.value = it.firstMyCardEntryStatus.isAuthorized
        }.onFailure {
            // Loading failed: use the status that is already known
            val entryStatus = authState.value.firstMyCardEntryStatus
            isAuthorized.value = entryStatus.isAuthorized
        }
    }
}
