package app.profile

import java.util.concurrent.Callable

/** Stores the temporary-user flag that UserStatusUpdater is executed with. */
class MemoFormState(private val owner: UserStatusUpdater, private val isTemporaryUser: Boolean) : Callable<Unit> {
    override fun call() {
        owner.userStatusRepository.preferences.isTemporaryUser = isTemporaryUser
    }
}
