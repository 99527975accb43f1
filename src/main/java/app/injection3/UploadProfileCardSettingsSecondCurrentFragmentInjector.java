package app.injection3;

import java.util.Collections;
import java.util.HashMap;

import app.capture.CaptureSettings;
import cardkind.CardRegistrationKind;
import app.profile3.TaltaTiaList;
import dagger.android.AndroidInjector;
import app.card.MyProfileBirthdayUseCase;
import app.card.NoticeRepository;
import net.dorviria.common.domain.usecase.profile.SendProfileCardUseCase;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondCurrentFragment;
import net.dorviria.component.upload_card.usecase.SendSettingsProfileCardUseCase;
import app.util4.PackageIntentFactory;
import app.background.ProfileSyncUseCase;
import sharedstate.StateOwner;
import store.ObservableStore;
import app.onboarding.career.ResetSettingsAction;
import uploadsettings.UpdateIsEnableNotificationMailUseCase;
import value.ValueHolder;

/**
 * Injects UploadProfileCardSettingsSecondCurrentFragment. Both fields are typed Object, and inject
 * casts them back, so they must hold an AppComponent and an UploadProfileCardSettingsComponent
 * respectively.
 */
public final class UploadProfileCardSettingsSecondCurrentFragmentInjector implements AndroidInjector {
    public final Object appComponent;
    public final Object fragmentComponentMap;

    public UploadProfileCardSettingsSecondCurrentFragmentInjector(StateOwner stateOwner) {
        fragmentComponentMap = Collections.synchronizedMap(new HashMap<>());
        appComponent = stateOwner;
    }

    /**
     * The local appComponent is assigned inside the initializeUseCase expression and read by every
     * later line, so that statement must come before them.
     */
    @Override
    public void inject(Object o) {
        UploadProfileCardSettingsSecondCurrentFragment fragment = (UploadProfileCardSettingsSecondCurrentFragment) o;
        UploadProfileCardSettingsComponent settingsComponent = (UploadProfileCardSettingsComponent) fragmentComponentMap;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, settingsComponent.buildActivityInjector());
        fragment.uploadProfileCardSecondSettingsStore = settingsComponent.createUploadProfileCardSecondSettingsStore();
        fragment.updateNoticeCommentUseCase = settingsComponent.createUpdateNoticeCommentUseCase();
        fragment.updateIsEnableNotificationMail = new UpdateIsEnableNotificationMailUseCase(settingsComponent.appComponent.schedulerProvider.get(), settingsComponent.provideSettingsRepository());
        fragment.updateCareerFromUseCase = settingsComponent.createUpdateCareerFromUseCase();
        AppComponent appComponent;
        fragment.initializeUseCase = new ResetSettingsAction((appComponent = (AppComponent) this.appComponent).schedulerProvider.get(), settingsComponent.provideSettingsRepository());
        fragment.actionLogger = AppComponent.provideActionLogger(appComponent);
        fragment.activityIntentResolver = appComponent.activityIntentResolverProvider.get();
        // SendProfileCardUseCase and MyProfileBirthdayUseCase each get their own
        // ProfileSyncUseCase, built from the same three dependencies; the two are separate
        // instances.
        fragment.sendSettingsProfileCardUseCase = new SendSettingsProfileCardUseCase(appComponent.schedulerProvider.get(),
                new SendProfileCardUseCase(appComponent.schedulerProvider.get(), appComponent.getAppContext(), appComponent.myProfileRepository(), appComponent.profileCardRepositoryProvider.get(), appComponent.cardRepositoryProvider.get(), appComponent.response2RepositoryProvider.get(),
                new TaltaTiaList(appComponent.careerRepositoryProvider.get()), new NoticeRepository(appComponent.myProfileRepository(), new PackageIntentFactory(appComponent.getAppContext())), appComponent.profileImageRepository(),
                new ProfileSyncUseCase(appComponent.logoutInterceptorProvider.get(), appComponent.revokeTokenUseCaseProvider.get(), appComponent.authTokenStore()), appComponent.statusLabel2RepositoryProvider.get(), appComponent.eightImageLoader(), new CaptureSettings(appComponent.smartPreferenceRepositoryProvider.get()), AppComponent.provideProfileCardEventNotifier(appComponent)),
                settingsComponent.provideSettingsRepository(), settingsComponent.uploadSettingsStoreProvider.get(), new MyProfileBirthdayUseCase(appComponent.schedulerProvider.get(), new ProfileSyncUseCase(appComponent.logoutInterceptorProvider.get(), appComponent.revokeTokenUseCaseProvider.get(), appComponent.authTokenStore())));
        // The cast through raw ObservableStore is unchecked, so a store holding another value type
        // only fails once a value is used as a CardRegistrationKind.
        fragment.selectedCardRegistrationKindStore = (ObservableStore<ValueHolder<CardRegistrationKind>>) (ObservableStore) settingsComponent.provideCardRegistrationKindStore();
        fragment.userStatusStore = appComponent.userStatusStoreProvider.get();
        fragment.actionBarNavigationAction = settingsComponent.sessionStoreProvider.get();
        fragment.cameraResult = settingsComponent.cameraResultProvider.get();
    }

    /**
     * This is the constructor inject relies on: it sets the app component and the settings
     * component that scopes this fragment.
     */
    public UploadProfileCardSettingsSecondCurrentFragmentInjector(AppComponent appComponent, UploadProfileCardSettingsComponent settingsComponent) {
        this.appComponent = appComponent;
        fragmentComponentMap = settingsComponent;
    }
}
