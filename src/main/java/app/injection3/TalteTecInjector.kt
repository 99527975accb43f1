package app.injection3

import career.CareerLabelResolver
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import file.ImageFileResolver
import firstsetting.ClearFirstProfileSettingUseCase
import firstsetting.DeletePhotoUseCase
import firstsetting.SaveGalleryPhotoDataUseCase
import firstsetting.SendFirstProfileSettingUseCase
import firstsetting.SendFirstProfileSettingWithoutPhotoUseCase
import firstsetting.UpdateCareerFromDateUseCase
import firstsetting.UpdateFirstProfileProgressUseCase
import firstsetting.UpdateOnBoardingBeforeProfileCardCreatedStepUseCase
import flags.OnboardingFlags
import mycard.SendCareerUseCase
import mycard.UploadCardImageUseCase
import net.dorviria.common.component.worker.ReceiveServiceMessageWorker
import net.dorviria.common.domain.usecase.profile.SendProfileCardUseCase
import net.dorviria.component.onboarding.ui.talteTec.first.TalteTecFirstActivity
import servicemessage.ReceiveServiceMessageUseCase
import settingmodel.FirstProfileSettingModel
import app.background.ProfileSyncUseCase

/**
 * Mode 0 injects TalteTecFirstActivity. Any other mode injects
 * ReceiveServiceMessageWorker. An instance that doesn't match the mode throws ClassCastException.
 */
class TalteTecInjector(
    @JvmField val component: AppComponentImpl,
    @JvmField val mode: Int,
) : AndroidInjector<Any?> {

    /**
     * Each call builds a new ProfileSyncUseCase. It is called three times below, so the card
     * sender, the setting sender and the without-photo sender each hold their own instance.
     */
    fun profileSyncUseCase(): ProfileSyncUseCase {
        return ProfileSyncUseCase(
            component.storeRegistryProvider.get(),
            component.profileStateProvider.get(),
            component.syncServiceHolder(),
        )
    }

    override fun inject(instance: Any?) {
        when (mode) {
            0 -> {
                val activity = instance as TalteTecFirstActivity
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector())

                // Both use cases are built over component storage, the progress update and the
                // clear.
                activity.updateFirstProfileProgressUseCase =
                    UpdateFirstProfileProgressUseCase(component.useCaseDispatcherProvider.get(), component.storage())
                activity.clearTalteTecUseCase =
                    ClearFirstProfileSettingUseCase(component.useCaseDispatcherProvider.get(), component.storage())

                val settingRepository = component.talteTecRepositoryProvider.get()
                val profileFormRepository = component.profileFormRepositoryProvider.get()
                val careerRepository = component.careerRepository()
                val model = FirstProfileSettingModel(settingRepository, profileFormRepository, careerRepository)
                activity.model = model

                val careerDispatcher = component.useCaseDispatcherProvider.get()
                val careerSettingRepository = component.talteTecRepositoryProvider.get()
                activity.updateCareerFromDateUseCase = UpdateCareerFromDateUseCase(careerDispatcher, careerSettingRepository)

                val deleteDispatcher = component.useCaseDispatcherProvider.get()
                val deleteDatabase = component.localDatabaseProvider.get()
                activity.deletePhotoUseCase = DeletePhotoUseCase(deleteDispatcher, deleteDatabase)

                val galleryContext = component.context()
                val galleryDatabase = component.localDatabaseProvider.get()
                val gallerySettingRepository = component.talteTecRepositoryProvider.get()
                val galleryDispatcher = component.useCaseDispatcherProvider.get()
                val galleryPreferences = component.appPreferencesProvider.get()
                // OnboardingFlags is built over app preferences here and again for the card
                // sender. The two flag objects are separate instances.
                val galleryFlags = OnboardingFlags(galleryPreferences)
                activity.saveGalleryPhotoDataUseCase = SaveGalleryPhotoDataUseCase(
                    galleryContext,
                    galleryDatabase,
                    gallerySettingRepository,
                    galleryDispatcher,
                    galleryFlags,
                )

                // SendProfileCardUseCase is never set on the activity. It only feeds
                // SendFirstProfileSettingUseCase.
                val sendDispatcher = component.useCaseDispatcherProvider.get()
                val sendContext = component.context()
                val cardDispatcher = component.useCaseDispatcherProvider.get()
                val cardContext = component.context()
                val cardProfileService = component.profileServiceHolder()
                val cardDatabase = component.localDatabaseProvider.get()
                val myPersonRepository = component.myPersonRepositoryProvider.get()
                val profileImageUploader = component.profileImageUploaderProvider.get()
                val careerLabelRepository = component.careerLabelRepositoryProvider.get()
                val careerLabelResolver = CareerLabelResolver(careerLabelRepository)
                val uploadProfileService = component.profileServiceHolder()
                val uploadContext = component.context()
                val imageFileResolver = ImageFileResolver(uploadContext)
                // Card image files are resolved through ImageFileResolver on the app context
                // before upload.
                val uploadCardImageUseCase = UploadCardImageUseCase(uploadProfileService, imageFileResolver)
                val profileEventTracker = component.profileEventTracker()
                val cardSyncUseCase = profileSyncUseCase()
                val jobTitleRepository = component.jobTitleRepositoryProvider.get()
                val imageLoader = component.imageLoader()
                val cardPreferences = component.appPreferencesProvider.get()
                val cardFlags = OnboardingFlags(cardPreferences)
                val loadMyCardsUseCase = AppComponentImpl.loadMyCardsUseCase(component)
                val sendProfileCardUseCase = SendProfileCardUseCase(
                    cardDispatcher,
                    cardContext,
                    cardProfileService,
                    cardDatabase,
                    myPersonRepository,
                    profileImageUploader,
                    careerLabelResolver,
                    uploadCardImageUseCase,
                    profileEventTracker,
                    cardSyncUseCase,
                    jobTitleRepository,
                    imageLoader,
                    cardFlags,
                    loadMyCardsUseCase,
                )
                // The setting sender gets its own sync use case besides the one inside the card
                // sender.
                val sendSyncUseCase = profileSyncUseCase()
                activity.sendTalteTecUseCase =
                    SendFirstProfileSettingUseCase(sendDispatcher, sendContext, sendProfileCardUseCase, sendSyncUseCase)

                // The without-photo path sends the career through SendCareerUseCase and never
                // touches the image uploader or the card sender.
                val withoutPhotoDispatcher = component.useCaseDispatcherProvider.get()
                val withoutPhotoContext = component.context()
                val sendCareerDispatcher = component.useCaseDispatcherProvider.get()
                val sendCareerProfileService = component.profileServiceHolder()
                val sendCareerLabelRepository = component.careerLabelRepositoryProvider.get()
                val sendCareerJobTitleRepository = component.jobTitleRepositoryProvider.get()
                val sendCareerUseCase = SendCareerUseCase(
                    sendCareerDispatcher,
                    sendCareerProfileService,
                    sendCareerLabelRepository,
                    sendCareerJobTitleRepository,
                )
                val withoutPhotoSyncUseCase = profileSyncUseCase()
                val withoutPhotoTracker = component.profileEventTracker()
                activity.sendTalteTecWithoutPhotoUseCase = SendFirstProfileSettingWithoutPhotoUseCase(
                    withoutPhotoDispatcher,
                    withoutPhotoContext,
                    sendCareerUseCase,
                    withoutPhotoSyncUseCase,
                    withoutPhotoTracker,
                )

                // The activity's loadMyCardsUseCase is fetched from the component again, apart
                // from the one passed to the card sender.
                activity.loadMyCardsUseCase = AppComponentImpl.loadMyCardsUseCase(component)
                activity.useCaseDispatcher = component.useCaseDispatcherProvider.get()
                activity.eightImageLoader = component.imageLoader()
                activity.actionLogger = AppComponentImpl.actionLogger(component)
                activity.activityIntentResolver = component.activityIntentResolverProvider.get()

                val stepDispatcher = component.useCaseDispatcherProvider.get()
                val onboardingStepRepository = AppComponentImpl.onboardingStepRepository(component)
                activity.updateOnBoardingBeforeProfileCardCreatedStepUseCase =
                    UpdateOnBoardingBeforeProfileCardCreatedStepUseCase(stepDispatcher, onboardingStepRepository)

                activity.userStatusStore = component.userStatusStoreProvider.get()
            }

            else -> {
                // The worker path sets only context, intent resolver and the message use case.
                // Unlike the activity path, it installs no Android injector.
                val worker = instance as ReceiveServiceMessageWorker
                worker.appContext = component.context()
                worker.activityIntentResolver = component.activityIntentResolverProvider.get()
                val dispatcher = component.useCaseDispatcherProvider.get()
                val serviceHolder = component.serviceMessageServiceHolder()
                // This constructor takes the service holder first and the dispatcher second.
                worker.receiveServiceMessageUseCase = ReceiveServiceMessageUseCase(serviceHolder, dispatcher)
            }
        }
    }
}
