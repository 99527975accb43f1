package app.usersync

import account3.AccountManagerHolder
import app.startup.UserStatusSyncUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay

/**
 * Both properties are internal because StatusFilterFlow and DelegatingMapper read them directly.
 */
class PeriodicUserStatusSynchronizer(
    internal val loadUserStatusUseCase: UserStatusSyncUseCase,
    internal val loginStateRepositoryReader: AccountManagerHolder,
) {
    private val statusSubject: Relay<Unit> = PublishRelay.create<Unit>().toSerialized()
    private val pendingDisposable = AtomicReference<Disposable>()

    /** Asks for one more load of the user status while the synchronizer runs. */
    fun synchronize() {
        statusSubject.accept(Unit)
    }

    /**
     * Loads the user status now and on each synchronize() until stop(); requests made while no
     * one is logged in are dropped, and a failed load is dropped too.
     */
    @Suppress("UNCHECKED_CAST")
    fun start() {
        val disposable = statusSubject.startWithItem(Unit)
            .filter { loginStateRepositoryReader.accountManager.hasAccount() }
            .switchMapSingle { DelegatingMapper(this, 0).apply(it) as Single<Unit> }
            .subscribe()
        pendingDisposable.getAndSet(disposable)?.dispose()
    }

    fun stop() {
        pendingDisposable.getAndSet(null)?.dispose()
    }
}
