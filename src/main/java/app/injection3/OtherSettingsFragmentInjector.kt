/*
 * Populates an OtherSettingsFragment with the objects behind its settings actions: user status,
 * temporary user flag, logout, resignation, full sync and friend photo state. Most values come
 * from appComponent, but the fragment's dispatching injector comes from fragmentComponent. Two
 * helper methods build the pieces that both logout and resignation need, an AppDataCleaner and an
 * ActionLogSyncUseCase. Each helper call creates new instances, so logout and resignation each
 * receive their own cleaner and sync object.
 */
package app.injection3

import actionlog2.ActionLogSyncUseCase
import app.background.LogoutUseCase
import app.cleanup.AppDataCleaner
import com.google.common.collect.ImmutableSet as UnmodifiableSet
import dagger.android.AndroidInjector
import dagger.android.support.DaggerFragment_MembersInjector
import app.friendphoto.FriendPhotoItems
import net.dorviria.common.domain.usecase.AllSyncUseCase
import net.dorviria.common.domain.usecase.onboarding.ResignUseCase
import net.dorviria.component.myPage.ui.settings.OtherSettingsFragment
import observable.store.BehaviorStore
import app.profile.UserStatusUpdater
import cardsync.CardSyncAction
import app.viewitem.HasUnsentFriendPhotoData

class OtherSettingsFragmentInjector(
        val appComponent: AppComponent,
        val fragmentComponent: AppInjectorFactory2
) : AndroidInjector<OtherSettingsFragment> {

    override fun inject(fragment: OtherSettingsFragment) {
        val component = appComponent

        // The android injector comes from fragmentComponent, so children of this fragment are
        // resolved there rather than by appComponent's activity injector.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, fragmentComponent.createDispatchingInjector())
        fragment.userStatusStore = component.userStatusStoreProvider.get()
        fragment.updateTemporaryUserFlagUseCase = UserStatusUpdater(component.useCaseDispatcherProvider.get(), component.temporaryUserRepository())
        fragment.actionLogger = AppComponent.actionLogger(component)
        fragment.serviceRunningStatusRepository = component.serviceRunningStatusRepository()
        fragment.serviceIntentResolver = component.serviceIntentResolverProvider.get()
        fragment.activityIntentResolver = component.activityIntentResolverProvider.get()
        // Logout takes the session store plus a fresh cleaner and a fresh action-log sync object,
        // built by the helpers below.
        fragment.logoutUseCase = LogoutUseCase(
                component.useCaseDispatcherProvider.get(),
                component.getAppContext(),
                component.localDataDeleter(),
                createSettingsStore(),
                component.sessionStoreProvider.get(),
                createSessionManager()
        )
        // Resignation takes the same kinds of arguments as logout, except that accountApi replaces
        // the session store. Its cleaner and sync object are new instances, separate from the ones
        // given to logout.
        fragment.resignUseCase = ResignUseCase(
                component.useCaseDispatcherProvider.get(),
                component.accountApi(),
                component.getAppContext(),
                component.localDataDeleter(),
                createSettingsStore(),
                createSessionManager()
        )
        fragment.allSyncUseCase = AllSyncUseCase(
                component.useCaseDispatcherProvider.get(),
                component.getAppContext()
        )
        fragment.useCaseDispatcher = component.useCaseDispatcherProvider.get()
        fragment.countryDependentSettings = component.countryDependentSettingsProvider.get()
        // The friend photo store starts with HasUnsentFriendPhotoData(false) as its initial value.
        fragment.store = FriendPhotoItems(component.userStatusStoreProvider.get(), component.getAppContext(),
                BehaviorStore(HasUnsentFriendPhotoData(false))
        )
    }

    /**
     * Builds a new ActionLogSyncUseCase from appComponent on every call. It is passed as the last
     * argument to both LogoutUseCase and ResignUseCase.
     */
    fun createSessionManager(): ActionLogSyncUseCase {
        return ActionLogSyncUseCase(
                appComponent.useCaseDispatcherProvider.get(),
                appComponent.getAppContext(),
                appComponent.actionLogRepository(),
                appComponent.actionLogUploaderProvider.get(),
                appComponent.actionLogSettings()
        )
    }

    /**
     * Builds an AppDataCleaner from the app context and an immutable set of up to fifteen card
     * sync actions taken from appComponent providers. Its remaining dependencies are then filled
     * in by property assignment.
     */
    fun createSettingsStore(): AppDataCleaner {
        val component = appComponent
        val context = component.getAppContext()
        val b = UnmodifiableSet.builder<CardSyncAction>()

        b.addAll(emptySet())
        // Each provider result is cast to CardSyncAction, so a provider that returns another type
        // fails here with ClassCastException. Guava's builder keeps the first-added order and
        // drops repeats, so if two providers yield the same instance the set holds it only once.
        b.add(component.basicProfileFetchProvider.get() as CardSyncAction)
        b.add(component.fetchBasicProfileTasksProvider.get() as CardSyncAction)
        b.add(component.defaultCompanyLicenseFetchProvider.get() as CardSyncAction)
        b.add(component.unreadChatNotificationCountFetchProvider.get() as CardSyncAction)
        b.add(component.defaultCompanyLicenseTasksProvider.get() as CardSyncAction)
        b.add(component.unreadChatNotificationCountTasksProvider.get() as CardSyncAction)
        b.add(component.invitedPersonDialogUseCaseProvider.get() as CardSyncAction)
        b.add(component.personFetchBasicExtraUseCaseProvider.get() as CardSyncAction)
        b.add(component.personFetchBasicProfileUseCaseProvider.get() as CardSyncAction)
        b.add(component.personInvitedUseCaseProvider.get() as CardSyncAction)
        b.add(component.personFetchForUserListUseCaseProvider.get() as CardSyncAction)
        b.add(component.checkLatestVersionUseCaseProvider.get() as CardSyncAction)
        b.add(component.careerSummaryFetchProvider.get() as CardSyncAction)
        b.add(component.nearbyCompaniesFetchProvider.get() as CardSyncAction)
        b.add(component.contactStatusFetcherCardSyncActionProvider.get() as CardSyncAction)

        // The extra dependencies are assigned inside apply before the cleaner is returned, so
        // LogoutUseCase and ResignUseCase receive it already fully configured.
        return AppDataCleaner(context, b.build()).apply {
            this.requestQueue = component.requestQueueProvider.get()
            this.databaseHelper = component.databaseHelperProvider.get()
            this.serviceRunningStatusRepository = component.serviceRunningStatusRepository()
            this.pendingState = component.activityIntentResolverProvider.get()
            this.airshipUtil = component.airshipUtilProvider.get()
            this.diskBasedCache = component.diskBasedCacheProvider.get()
            this.cardUpdateSyncObserver = component.cardUpdateSyncObserverProvider.get()
        }
    }
}
