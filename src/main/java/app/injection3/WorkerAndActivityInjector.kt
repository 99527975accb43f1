/*
 * Injects one of three targets picked by switchId: a background sync worker, a hiring-requirements
 * web view activity or a user icon scaling activity. Each branch casts both the target and the
 * stored component to their expected types, so a mismatch throws ClassCastException. The worker
 * branch builds one large AllSync object from sync, profile, premium and package-check
 * collaborators. The two activity branches set the dispatching android injector first and then a
 * few fields.
 */
package app.injection3

import app.background.ProfileSyncUseCase
import contractstatus.ContactStatusFetcher
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import app.api.status.HashRequestSource
import app.api.status.IdRequestSource
import app.util4.PackageIntentFactory
import app.card.MyProfileBirthdayUseCase
import net.dorviria.common.component.worker.AllSyncWorker
import net.dorviria.common.domain.usecase.sync.GetDownloadUrlsUseCase
import net.dorviria.common.ui.activities.ScaleUserIconImageActivity
import net.dorviria.common.utils.AllSync
import net.dorviria.component.chat.ui.hiring.HiringRequirementsWebViewActivity
import app.usecase.event2.PackageNameCheckUseCase
import premium.prefs.PremiumPreferences
import premiumstatus.PremiumStatusUseCase
import app.sync.GetDateSyncReservationCodeUseCase
import app.sync.WaitCanDownloadUseCase

/**
 * switchId picks the target: 0 is AllSyncWorker, 1 is HiringRequirementsWebViewActivity, and
 * anything else is ScaleUserIconImageActivity.
 */
class WorkerAndActivityInjector(
        val component: Any,
        val switchId: Int) : AndroidInjector<Any> {

    /**
     * The worker branch sets no android injector; only activityIntentResolver and allSync are
     * assigned to it.
     */
    override fun inject(activity: Any) {
        when (switchId) {
            0 -> {
                val activity = activity as AllSyncWorker
                val component = component as AppComponent

                activity.activityIntentResolver = component.activityIntentResolverProvider.get()
                // The account manager is resolved once more here without being used.
                component.accountManagerProvider.get()
                // AllSync receives all its collaborators through its constructor. Of the three
                // sync use cases, each gets its own syncApi and dispatcher lookups, and only the
                // reservation-code and download-URL ones take the account manager, each through
                // its own provider call. The birthday use case wraps a ProfileSyncUseCase built
                // here.
                activity.allSync = AllSync(
                        component.getAppContext(),
                        component.cardRepositoryProvider.get(),
                        component.databaseHelperProvider.get(),
                        AppComponent.contactsSyncSettingStore(component),
                        component.requestQueueProvider.get(),
                        AppComponent.allSyncNotifier(component),
                        PackageNameCheckUseCase(component.getAppContext(), component.accountApi(), component.useCaseDispatcherProvider.get()),
                        PackageIntentFactory(component.getAppContext()),
                        component.serviceRunningStatusRepository(),
                        component.serviceIntentResolverProvider.get(),
                        component.allSyncRepository(),
                        component.sharedPreference(),
                        MyProfileBirthdayUseCase(
                                component.useCaseDispatcherProvider.get(),
                                ProfileSyncUseCase(
                                        component.profileRepositoryProvider.get(),
                                        component.profileCacheProvider.get(),
                                        component.profileApi()
                                )
                        ),
                        GetDateSyncReservationCodeUseCase(
                                component.useCaseDispatcherProvider.get(),
                                AppComponent.syncApi(component),
                                component.accountManagerProvider.get()
                        ),
                        GetDownloadUrlsUseCase(
                                component.useCaseDispatcherProvider.get(),
                                AppComponent.syncApi(component),
                                component.accountManagerProvider.get()
                        ),
                        WaitCanDownloadUseCase(
                                AppComponent.syncApi(component),
                                component.useCaseDispatcherProvider.get()
                        ),
                        PremiumStatusUseCase(
                                ContactStatusFetcher(component.contractStatusApi()),
                                PremiumPreferences(component.getAppContext())
                        )
                )
            }
            1 -> {
                val activity = activity as HiringRequirementsWebViewActivity
                val component = component as AppComponent

                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.createDispatchingActivityInjector())
                activity.useCaseDispatcher = component.useCaseDispatcherProvider.get()
                // The two requirement sources each get a separate requirementApiBuilderOf call and
                // dispatcher lookup. HashRequestSource backs loading and IdRequestSource backs
                // entry.
                activity.loadRequirementsUseCase = HashRequestSource(AppComponent.requirementApiBuilderOf(component), component.useCaseDispatcherProvider.get())
                activity.entryRequirementUseCase = IdRequestSource(AppComponent.requirementApiBuilderOf(component), component.useCaseDispatcherProvider.get())
                activity.environmentConfiguration = component.environmentConfigurationProvider.get()
            }
            else -> {
                val activity = activity as ScaleUserIconImageActivity
                val component = component as AppComponent

                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.createDispatchingActivityInjector())
                activity.myProfileIconStore = component.myProfileIconStore()
            }
        }
    }
}
