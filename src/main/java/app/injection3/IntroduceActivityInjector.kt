/*
 * Injects an IntroduceActivity with the user status store, resign and logout use cases, a gallery
 * photo uploader, logging, intent resolvers and an onboarding-step saver, all built from
 * AppComponent. The resign and logout use cases each receive an AppDataCleaner from
 * buildSessionConfig and an ActionLogSyncUseCase from createAccountSettings. Both helpers
 * construct new objects on every call, so the two use cases hold separate instances.
 */
package app.injection3

import app.background.LogoutUseCase
import app.capture.CaptureSettings
import cardsync.CardSyncAction as Clearable
import dagger.android.AndroidInjector
import actionlog2.ActionLogSyncUseCase
import net.dorviria.common.domain.usecase.onboarding.ResignUseCase
import net.dorviria.component.onboarding.ui.IntroduceActivity
import app.onboarding.PhotoUriUploader
import app.onboarding.SaveOnBoardingStepUseCase
import app.cleanup.AppDataCleaner

class IntroduceActivityInjector(@JvmField val component: AppComponent) : AndroidInjector<Any> {

    /**
     * Builds the cleaner in two stages. The constructor takes the context and the clearable set,
     * then seven collaborators are assigned as properties, so the object is fully set only when
     * this method returns.
     */
    fun buildSessionConfig(): AppDataCleaner {
        val component = this.component
        val appContext = component.getAppContext()
        val builder = com.google.common.collect.ImmutableSet.builder<Clearable>()
        // The empty contribution passes checkNotNull and adds nothing. The set's contents come
        // only from the fifteen provider values below.
        val emptyContributions = emptySet<Clearable>()
        dagger.internal.Preconditions.checkNotNull(emptyContributions)
        builder.addAll(emptyContributions)
        // Each cast throws ClassCastException if a provider yields something other than a
        // Clearable. ImmutableSet keeps insertion order and drops an element equal to one already
        // added, so two providers returning equal objects leave fewer than fifteen entries.
        builder.add(component.firstClearableProvider.get() as Clearable)
        builder.add(component.secondClearableProvider.get() as Clearable)
        builder.add(component.thirdClearableProvider.get() as Clearable)
        builder.add(component.fourthClearableProvider.get() as Clearable)
        builder.add(component.fifthClearableProvider.get() as Clearable)
        builder.add(component.sixthClearableProvider.get() as Clearable)
        builder.add(component.seventhClearableProvider.get() as Clearable)
        builder.add(component.eighthClearableProvider.get() as Clearable)
        builder.add(component.ninthClearableProvider.get() as Clearable)
        builder.add(component.tenthClearableProvider.get() as Clearable)
        builder.add(component.eleventhClearableProvider.get() as Clearable)
        builder.add(component.twelfthClearableProvider.get() as Clearable)
        builder.add(component.thirteenthClearableProvider.get() as Clearable)
        builder.add(component.fourteenthClearableProvider.get() as Clearable)
        builder.add(component.fifteenthClearableProvider.get() as Clearable)
        val clearables = builder.build()
        val appDataCleaner = AppDataCleaner(appContext, clearables)
        appDataCleaner.requestQueue = component.requestQueueProvider.get()
        appDataCleaner.databaseHelper = component.databaseOpenerProvider.get()
        component.getAppContext()
        appDataCleaner.serviceRunningStatusRepository = component.syncStatusChecker()
        appDataCleaner.pendingState = component.activityIntentResolverProvider.get()
        appDataCleaner.airshipUtil = component.airshipUtilProvider.get()
        appDataCleaner.diskBasedCache = component.diskBasedCacheProvider.get()
        appDataCleaner.cardUpdateSyncObserver = component.cardUpdateSyncObserverProvider.get()
        return appDataCleaner
    }

    /**
     * Accepts Any and casts, so any object other than an IntroduceActivity throws
     * ClassCastException here.
     */
    override fun inject(instance: Any) {
        val introduceActivity = instance as IntroduceActivity
        val component = this.component
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(introduceActivity, component.createDispatchingActivityInjector())
        introduceActivity.userStatusStore = component.userStatusStoreProvider.get()
        introduceActivity.resignUseCase = ResignUseCase(component.useCaseDispatcherProvider.get(), component.userApiBuilder(), component.getAppContext(), component.sessionStore(), buildSessionConfig(), createAccountSettings())
        // Logout shares the session store and the helper-built objects with resign above, but
        // takes appearance settings in place of the user API builder.
        introduceActivity.logoutUseCase = LogoutUseCase(component.useCaseDispatcherProvider.get(), component.getAppContext(), component.sessionStore(), buildSessionConfig(), component.appearanceSettingsProvider.get(), createAccountSettings())
        introduceActivity.useCaseDispatcher = component.useCaseDispatcherProvider.get()
        // CaptureSettings wraps the country-dependent settings and is handed only to this
        // uploader.
        introduceActivity.saveGalleryPhotoDataUseCase = PhotoUriUploader(component.getAppContext(), component.imageStorageProvider.get(), component.uploadQueueProvider.get(), component.useCaseDispatcherProvider.get(), CaptureSettings(component.countryDependentSettingsProvider.get()))
        introduceActivity.actionLogger = AppComponent.actionLogger(component)
        introduceActivity.serviceIntentResolver = component.serviceIntentResolverProvider.get()
        introduceActivity.activityIntentResolver = component.activityIntentResolverProvider.get()
        introduceActivity.updateOnBoardingBeforeProfileCardCreatedStepUseCase = SaveOnBoardingStepUseCase(component.useCaseDispatcherProvider.get(), AppComponent.onBoardingStepRepository(component))
    }

    /**
     * Returns a new ActionLogSyncUseCase on every call, wired with the dispatcher, context,
     * account API builder, action-log repository and own person-id repository.
     */
    fun createAccountSettings(): ActionLogSyncUseCase {
        val component = this.component
        return ActionLogSyncUseCase(component.useCaseDispatcherProvider.get(), component.getAppContext(), component.accountApiBuilder(), component.actionLogRepositoryProvider.get(), component.myPersonIdRawValueRepository())
    }
}
