package app.usersync

import account3.AccountManagerHolder
import app.startup.UserStatusSyncUseCase
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference
import com.jakewharton.rxrelay3.PublishRelay

/**
 * Both properties are internal because StatusFilterFlow and DelegatingMapper read them directly.
 */
class PeriodicUserStatusSynchronizer(
    internal val loadUserStatusUseCase: UserStatusSyncUseCase,
    internal val loginStateRepositoryReader: AccountManagerHolder,
) {
    private val statusSubject: s7.d<Unit> = PublishRelay.create<Unit>().toSerialized()
    private val pendingDisposable = AtomicReference<Disposable>()

    fun triggerSync() {
        statusSubject.accept(Unit)
    }
}
