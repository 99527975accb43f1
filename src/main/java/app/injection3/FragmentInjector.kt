/*
 * Fills the second profile card settings fragment from two components. The settings component
 * supplies the child injector and the screen's own state: the settings store, camera result,
 * career and notice update use cases, and the navigator. The app component supplies the APIs,
 * repositories and dispatchers. The send use case joins the two: a newly built
 * SendProfileCardUseCase is wrapped together with the settings component's profile card settings
 * and selected registration kind.
 */
package app.injection3

import account3.AccountManagerHolder
import app.background.ProfileSyncUseCase
import app.capture.CaptureSettings
import app.card.MyProfileBirthdayUseCase
import app.card.NoticeRepository
import app.onboarding.career.ClearSettingsAction
import app.profile3.TaltaTiaList
import app.usersync.PeriodicUserStatusSynchronizer
import dagger.android.AndroidInjector
import dagger.android.support.DaggerFragment_MembersInjector
import net.dorviria.common.domain.usecase.profile.SendProfileCardUseCase
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondPastFragment
import net.dorviria.component.upload_card.usecase.SendSettingsProfileCardUseCase

/**
 * Injects a fragment of the profile card settings screen from the app component and the settings
 * component ([holder]); kind 1 is UploadProfileCardSettingsSecondPastFragment.
 */
class FragmentInjector<T>(
    val kind: Int,
    val appComponent: AppComponent,
    val holder: UploadProfileCardSettingsComponent,
) : AndroidInjector<T> {

    /**
     * Builds a new ProfileSyncUseCase on every call. inject calls it twice, so the card sender and
     * MyProfileBirthdayUseCase each end up with their own instance.
     */
    private fun profileSyncUseCase(): ProfileSyncUseCase = ProfileSyncUseCase(
        appComponent.liveRealmProvider.get(),
        appComponent.displayCardConditionsStoreProvider.get(),
        appComponent.profileApi(),
    )

    override fun inject(instance: T) {
        val fragment = instance as UploadProfileCardSettingsSecondPastFragment
        // The child injector comes from the settings component, not the app component. Fragments
        // this one hosts are therefore injected through the settings screen's injector.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, holder.dispatchingAndroidInjector())
        val component = appComponent
        fragment.activityIntentResolver = component.activityIntentResolverProvider.get()
        fragment.uploadProfileCardSecondSettingsStore = holder.uploadProfileCardSecondSettingsStore()
        // The camera result is taken from the settings component's provider at inject time,
        // alongside the settings store from the same holder.
        fragment.cameraResult = holder.cameraResultProvider.get()
        // The card is sent the way TalteTecInjector builds SendProfileCardUseCase, with the
        // settings held by this component.
        val sendProfileCardUseCase = SendProfileCardUseCase(
            component.useCaseDispatcherProvider.get(),
            component.getAppContext(),
            component.myCardsApiBuilder(),
            component.photoDataDaoProvider.get(),
            component.personRepositoryProvider.get(),
            component.basicProfileRepositoryProvider.get(),
            TaltaTiaList(component.careerRepositoryProvider.get()),
            NoticeRepository(component.myCardsApiBuilder(), component.packageIntentFactory()),
            PeriodicUserStatusSynchronizer(component.userStatusSyncUseCase(), AccountManagerHolder(component.accountManagerProvider.get())),
            profileSyncUseCase(),
            component.singleBuffer.get(),
            component.eightImageLoader(),
            CaptureSettings(component.countryDependentSettingsProvider.get()),
            AppComponent.createLoadMyCardsUseCase(component),
        )
        // The sender built above is combined with the holder's profile card settings and selected
        // registration kind. What gets sent therefore depends on the state the settings component
        // holds.
        fragment.sendSettingsProfileCardUseCase = SendSettingsProfileCardUseCase(
            component.useCaseDispatcherProvider.get(),
            sendProfileCardUseCase,
            holder.profileCardSettings(),
            holder.selectedCardRegistrationKindStore(),
            MyProfileBirthdayUseCase(component.useCaseDispatcherProvider.get(), profileSyncUseCase()),
        )
        fragment.updateCareerFromUseCase = holder.updateCareerFromUseCase()
        fragment.updateCareerToUseCase = holder.updateCareerToUseCase()
        fragment.updateNoticeCommentUseCase = holder.updateNoticeCommentUseCase()
        // ClearSettingsAction takes holder.profileCardSettings(), as the send use case does. The
        // two share state only if that call returns one object.
        fragment.initializeUseCase = ClearSettingsAction(component.useCaseDispatcherProvider.get(), holder.profileCardSettings())
        fragment.actionBarNavigationAction = holder.settingsNavigatorProvider.get()
        fragment.actionLogger = AppComponent.actionLogger(component)
    }
}
