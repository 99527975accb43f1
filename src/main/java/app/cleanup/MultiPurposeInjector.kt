/*
 * Serves two unrelated callers, and the role in use fixes what target must be. inject fills a
 * DBReConstructingActivity's fields from target as AppComponent. accept handles stream values
 * according to kind: kind 0 reads a pair of flags and starts, keeps or stops the sync timer of a
 * BackgroundSyncSchedulerCallbacks, and any other kind reads a Boolean and picks the empty text of
 * a RecyclerViewEmptySupport. A target or value of the wrong type throws ClassCastException.
 */
package app.cleanup

import actionlog2.ActionLogSyncUseCase
import app.background.DatabaseResetTask
import app.background.SqliteEncryptionMigrationTask
import app.dbencryption2.DbChangeRequestUseCase
import app.injection3.AppComponent
import dagger.android.AndroidInjector
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.R
import net.dorviria.common.domain.usecase.AllSyncUseCase
import net.dorviria.common.ui.views.RecyclerViewEmptySupport
import net.dorviria.common.utils.BackgroundSyncSchedulerCallbacks
import net.dorviria.component.main.ui.migrate.DBReConstructingActivity
import sync.DatabaseSyncUseCase

class MultiPurposeInjector(val target: Any, val kind: Int) : AndroidInjector<Any>, Consumer<Any> {

    override fun inject(instance: Any) {
        (instance as DBReConstructingActivity).apply {
            // The activity's AndroidInjector is set from the component's dispatching injector
            // before any other field is assigned.
            dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(this, (target as AppComponent).createDispatchingActivityInjector())
            // After the cast on the line above, target is smart-cast to AppComponent for the rest
            // of the block. Each collaborator gets its own provideRealmFactory.get() result.
            dbReConstructUseCase =
                DatabaseSyncUseCase(
                    target.provideRealmFactory.get(),
                    ActionLogSyncUseCase(target.provideRealmFactory.get(), target.availableContext, target.provideActionLogRepository(), target.provideNetworkPreferences.get(), target.implAccessTokenMigrationUseCase()),
                    AllSyncUseCase(target.provideRealmFactory.get(), target.availableContext),
                    SqliteEncryptionMigrationTask(target.provideRealmFactory.get(), target.provideSqliteEncryption(), target.availableContext),
                    DatabaseResetTask(
                        target.provideRealmFactory.get(),
                        target.provideAppInfo.get(),
                        target.provideLocalDatabaseRepository()
                    )
                )
            activityIntentResolver = target.activityIntentResolverProvider.get()
            applicationVersionRepository = AppComponent.provideApplicationVersionRepository(target)
            updateDBChangeRequestStatusUseCase = DbChangeRequestUseCase(target.provideRealmFactory.get(), target.provideSqliteEncryption())
            applicationFlagRepository = target.provideApplicationFlagRepository()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                // first is syncImmediately and second is isActive. For example, (true, true)
                // schedules at 0 ms, (false, true) schedules at intervalMillis only when no timer
                // exists, and (x, false) stops the timer.
                val (syncImmediately, isActive) = t as Pair<Boolean, Boolean>
                val callbacks = target as BackgroundSyncSchedulerCallbacks
                if (isActive) {
                    if (syncImmediately) {
                        callbacks.syncTimer.schedule(0L)
                    } else {
                        val syncTimer = callbacks.syncTimer
                        // start with the default interval only when no timer is running yet
                        if (syncTimer.timer == null) {
                            syncTimer.schedule(syncTimer.intervalMillis)
                        }
                    }
                    // Both active paths then push false to syncFlagRelay. The inactive path leaves
                    // the relay alone.
                    callbacks.syncFlagRelay.accept(false)
                } else {
                    val syncTimer = callbacks.syncTimer
                    syncTimer.timer?.cancel()
                    // Clearing the reference after cancel lets the next (false, true) event see no
                    // timer and schedule a new one.
                    syncTimer.timer = null
                }
            }
            else -> {
                // Every kind other than 0 lands here. true sets the company description text, and
                // false sets the no-search-result text.
                val isEmpty = t as Boolean
                val recyclerViewEmptySupport = target as RecyclerViewEmptySupport
                if (isEmpty) {
                    recyclerViewEmptySupport.setEmptyText(R.string.search_result_screen_company_description)
                } else {
                    recyclerViewEmptySupport.setEmptyText(R.string.search_result_screen_no_search_result)
                }
            }
        }
    }
}
