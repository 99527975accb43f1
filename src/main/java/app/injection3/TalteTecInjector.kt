/*
 * Injects either TalteTecFirstActivity or ReceiveServiceMessageWorker, chosen by mode. Mode 0
 * builds a profile state model and the use cases for sending a profile card with or without a
 * photo. It also builds use cases for saving or deleting photo data, saving career dates, and
 * recording profile and onboarding progress. Other modes give the worker a context, an intent
 * resolver and a service message loader. profileSyncUseCase and userStatusSynchronizer build a new
 * instance per call, so each use case that takes one gets its own copy.
 */
package app.injection3

import app.capture.CaptureSettings
import app.card.CareerSummaryStateUseCase
import app.news.ServiceMessageRepository
import app.onboarding.CareerDateSaveUseCase
import app.onboarding.CareerDateUpdateUseCase
import app.onboarding.PhotoDataClearTask
import app.onboarding.PhotoUriUploader
import app.onboarding.ProfileCardSender
import app.onboarding.ProfileSettingStateTask
import app.onboarding.SaveFirstProfileProgressUseCase
import app.onboarding.SaveOnBoardingStepUseCase
import app.profile3.TaltaTiaList
import app.card.NoticeRepository
import app.usersync.PeriodicUserStatusSynchronizer
import account3.AccountManagerHolder
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import lx.ProfileStateSource
import net.dorviria.common.component.worker.ReceiveServiceMessageWorker
import net.dorviria.common.domain.usecase.profile.SendProfileCardUseCase
import net.dorviria.component.onboarding.ui.talteTec.first.TalteTecFirstActivity
import net.dorviria.domain.card.Card
import photolist.PhotoDataList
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
     * Builds a new sync use case from the live Realm, the display card conditions store and the
     * profile API. Mode 0 calls it three times.
     */
    fun profileSyncUseCase(): ProfileSyncUseCase {
        return ProfileSyncUseCase(
            component.liveRealmProvider.get(),
            component.displayCardConditionsStoreProvider.get(),
            component.profileApi(),
        )
    }

    /** A new synchronizer over the component's user status loader and account manager. */
    fun userStatusSynchronizer(): PeriodicUserStatusSynchronizer =
        PeriodicUserStatusSynchronizer(component.userStatusSyncUseCase(), AccountManagerHolder(component.accountManagerProvider.get()))

    /**
     * The branch follows mode, not the instance's type.
     */
    override fun inject(instance: Any?) {
        when (mode) {
            0 -> {
                val activity = instance as TalteTecFirstActivity
                // This activity's android injector comes from createDispatchingActivityInjector().
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.createDispatchingActivityInjector())
                activity.activityIntentResolver = component.activityIntentResolverProvider.get()
                activity.userStatusStore = component.userStatusFlagsProvider.get()
                // The model combines career preferences, profile-kind photo data and the me-info
                // repository. The outer PhotoDataList wraps the app.photo class of the same simple
                // name.
                activity.model = ProfileStateSource(
                    component.careerRecommendsPreferences(),
                    PhotoDataList(app.photo.PhotoDataList(component.photoDataDaoProvider.get(), Card.CardKind.Profile)),
                    component.getMeInfoRepository(),
                )
                // The dispatcher comes from a new get() here, as it does for each use case below.
                activity.useCaseDispatcher = component.useCaseDispatcherProvider.get()

                // SendProfileCardUseCase is never set on the activity. It only feeds the card
                // sender, which gets its own sync use case besides the one inside it.
                val sendProfileCardUseCase = SendProfileCardUseCase(
                    component.useCaseDispatcherProvider.get(),
                    component.getAppContext(),
                    component.myCardsApiBuilder(),
                    component.photoDataDaoProvider.get(),
                    component.personRepositoryProvider.get(),
                    component.basicProfileRepositoryProvider.get(),
                    TaltaTiaList(component.careerRepositoryProvider.get()),
                    NoticeRepository(component.myCardsApiBuilder(), component.packageIntentFactory()),
                    userStatusSynchronizer(),
                    profileSyncUseCase(),
                    component.singleBuffer.get(),
                    component.eightImageLoader(),
                    CaptureSettings(component.countryDependentSettingsProvider.get()),
                    AppComponent.createLoadMyCardsUseCase(component),
                )
                // The card sender gets the inner send use case plus a fourth sync use case
                // instance of its own.
                activity.sendTalteTecUseCase = ProfileCardSender(
                    component.useCaseDispatcherProvider.get(), component.getAppContext(), sendProfileCardUseCase, profileSyncUseCase())
                // This use case gets a dispatcher and the app preferences.
                activity.clearTalteTecUseCase = ProfileSettingStateTask(component.useCaseDispatcherProvider.get(), component.appPreferences())

                // The without-photo path only updates the career dates and never touches the image
                // uploader or the card sender.
                val careerSummaryStateUseCase = CareerSummaryStateUseCase(
                    component.useCaseDispatcherProvider.get(),
                    component.myCardsApiBuilder(),
                    component.careerRepositoryProvider.get(),
                    component.singleBuffer.get(),
                )
                // This path gets its own sync use case and synchronizer instances, apart from the
                // ones given to the card sender.
                activity.sendTalteTecWithoutPhotoUseCase = CareerDateUpdateUseCase(
                    component.useCaseDispatcherProvider.get(),
                    component.getAppContext(),
                    careerSummaryStateUseCase,
                    profileSyncUseCase(),
                    userStatusSynchronizer(),
                )
                // The photo uploader writes to the same photo data DAO provider that the model,
                // the send use case and the delete use case read.
                activity.saveGalleryPhotoDataUseCase = PhotoUriUploader(
                    component.getAppContext(),
                    component.photoDataDaoProvider.get(),
                    component.careerRecommendsPreferences(),
                    component.useCaseDispatcherProvider.get(),
                    CaptureSettings(component.countryDependentSettingsProvider.get()),
                )
                activity.updateCareerFromDateUseCase =
                    CareerDateSaveUseCase(component.useCaseDispatcherProvider.get(), component.careerRecommendsPreferences())
                // Clears photo data through the DAO.
                activity.deletePhotoUseCase = PhotoDataClearTask(component.useCaseDispatcherProvider.get(), component.photoDataDaoProvider.get())
                // The activity's loadMyCardsUseCase is built again, apart from the one passed to
                // the card sender.
                activity.loadMyCardsUseCase = AppComponent.createLoadMyCardsUseCase(component)
                // The action logger comes from the same AppComponent call that the chat members
                // screen uses through AppComponentImpl.
                activity.actionLogger = AppComponent.actionLogger(component)
                activity.updateFirstProfileProgressUseCase =
                    SaveFirstProfileProgressUseCase(component.useCaseDispatcherProvider.get(), component.appPreferences())
                activity.updateOnBoardingBeforeProfileCardCreatedStepUseCase =
                    SaveOnBoardingStepUseCase(component.useCaseDispatcherProvider.get(), AppComponent.onBoardingStepRepository(component))
                // The activity gets its own eightImageLoader() result, apart from the one passed
                // to the send use case.
                activity.eightImageLoader = component.eightImageLoader()
            }

            else -> {
                // In any mode other than 0, the instance must be a ReceiveServiceMessageWorker or
                // the cast throws ClassCastException. Its fields are assigned directly, with no
                // android injector step.
                val worker = instance as ReceiveServiceMessageWorker
                worker.context = component.getAppContext()
                worker.activityIntentResolver = component.activityIntentResolverProvider.get()
                // This constructor takes the API first and the dispatcher second.
                worker.loadServiceMessageUseCase = ServiceMessageRepository(component.serviceMessageApiBuilder(), component.useCaseDispatcherProvider.get())
            }
        }
    }
}
