/*
 * Fills the injectable fields of one of two screens, chosen by the switchId given at construction:
 * 0 targets ContactsSyncSettingFragment, and any other value targets OCRConfirmActivity. Each
 * branch casts the incoming object to its target. It then hands the target the dispatching
 * injector from appComponent and assigns each field, either from appComponent accessors and
 * providers or from use-case objects built right here. Objects created with constructors here are
 * new on every inject call, while provider values come from whatever scope appComponent gives
 * them. Passing an object that does not match switchId fails at the cast with ClassCastException.
 */
package app.injection3

import app.background.ProfileSyncUseCase
import app.capture.CaptureSettings
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import dagger.android.support.DaggerFragment_MembersInjector
import app.card.CardSaveUseCase
import net.dorviria.component.onboarding.ui.OCRConfirmActivity
import net.dorviria.ui.settings.contactsSync.ContactsSyncSettingFragment
import app.onboarding.OcrResultUploader
import app.onboarding.PhotoDataClearTask
import app.onboarding.SaveOcrResultUseCase
import app.onboarding.SettingFlagResetTask
import app.card2.CardIdProvider

/**
 * Because switchId is a val, one instance always serves the same single target type, even though
 * the class is declared over Any.
 */
class ContactsSyncAndOcrConfirmInjector(
        val appComponent: AppComponent,
        val switchId: Int
) : AndroidInjector<Any> {

    /**
     * The parameter is typed Any so one class can be registered for both targets, which means the
     * caller alone must pass the type that matches switchId.
     */
    override fun inject(activity: Any) {
        when (switchId) {
            0 -> {
                val activity = activity as ContactsSyncSettingFragment
                val component = appComponent

                DaggerFragment_MembersInjector.injectAndroidInjector(activity, component.createDispatchingActivityInjector())
                activity.contactsSyncSettingStore = AppComponent.createContactsSyncSettingStore(component)
                activity.sharedPreference = component.sharedPreference()
                activity.actionLogger = AppComponent.actionLogger(component)
                activity.cardUpdateSyncObserver = component.cardUpdateSyncObserverProvider.get()
            }
            else -> {
                val activity = activity as OCRConfirmActivity
                val component = appComponent

                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.createDispatchingActivityInjector())
                activity.ocrResultStore = component.profileDataList()
                activity.userStatusStore = component.userStatusStoreProvider.get()
                // Each use case built in this branch makes its own useCaseDispatcherProvider.get()
                // call, so whether they share one dispatcher depends on that provider's scope.
                activity.updateOCRResultUseCase = SaveOcrResultUseCase(
                    component.useCaseDispatcherProvider.get(),
                    component.sharedPreference()
                )
                // CardSaveUseCase and ProfileSyncUseCase are constructed inline rather than taken
                // from a provider, so every inject call builds new instances of them for this
                // uploader.
                activity.registerProfileUseCase = OcrResultUploader(
                        component.useCaseDispatcherProvider.get(),
                        component.myCardsApiBuilder(),
                        component.getAppContext(),
                        CardSaveUseCase(
                                component.useCaseDispatcherProvider.get(),
                                component.personCardStoreProvider.get(),
                                component.personRepositoryProvider.get(),
                                component.getAppContext()
                        ),
                        ProfileSyncUseCase(
                                component.profileRepositoryProvider.get(),
                                component.profileCacheProvider.get(),
                                component.profileApi()
                        ),
                        CaptureSettings(component.countryDependentSettingsProvider.get())
                )
                activity.useCaseDispatcher = component.useCaseDispatcherProvider.get()
                activity.actionLogger = AppComponent.actionLogger(component)
                activity.activityIntentResolver = component.activityIntentResolverProvider.get()
                // This reset task is built from the same two dependencies as
                // updateOCRResultUseCase above, the dispatcher and sharedPreference.
                activity.deleteOCRResultUseCase = SettingFlagResetTask(
                        component.useCaseDispatcherProvider.get(),
                        component.sharedPreference()
                )
                activity.deletePhotoUseCase = PhotoDataClearTask(
                        component.useCaseDispatcherProvider.get(),
                        component.profileCardImageByteStoreProvider.get()
                )
                activity.profileCardStore = CardIdProvider(component.profileCardRepository())
                activity.eightImageLoader = component.eightImageLoader()
            }
        }
    }
}
