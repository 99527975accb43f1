/*
 * Injects an UploadProfileCardSettingsSecondCurrentFragment from two components that are stored as
 * plain Object fields and cast back on each inject: fragmentComponentMap becomes an
 * UploadProfileCardSettingsComponent and appComponent becomes an AppComponent. The settings
 * component supplies the flow's stores, use cases, navigator and camera result. The app component
 * supplies schedulers, logging, intent resolution and the long dependency chain behind
 * SendSettingsProfileCardUseCase.
 */
package app.injection3;

import java.util.Collections;
import java.util.HashMap;

import app.capture.CaptureSettings;
import profile2.CareerPosition;
import app.profile3.TaltaTiaList;
import dagger.android.AndroidInjector;
import app.card.MyProfileBirthdayUseCase;
import app.card.NoticeRepository;
import net.dorviria.common.domain.usecase.profile.SendProfileCardUseCase;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondCurrentFragment;
import net.dorviria.component.upload_card.usecase.SendSettingsProfileCardUseCase;
import app.util4.PackageIntentFactory;
import app.background.ProfileSyncUseCase;
import observable.store.StateSource;
import app.onboarding.career.ResetSettingsAction;
import app.onboarding.career.BooleanSaveActions;
import option.Option;

public final class UploadProfileCardSettingsSecondCurrentFragmentInjector implements AndroidInjector {
    public final Object appComponent;
    public final Object fragmentComponentMap;

    public UploadProfileCardSettingsSecondCurrentFragmentInjector(Object stateOwner) {
        fragmentComponentMap = Collections.synchronizedMap(new HashMap<>());
        appComponent = stateOwner;
    }

    @Override
    public void inject(Object o) {
        UploadProfileCardSettingsSecondCurrentFragment fragment = (UploadProfileCardSettingsSecondCurrentFragment) o;
        // The cast depends on the field holding an UploadProfileCardSettingsComponent, as the
        // two-argument constructor stores.
        UploadProfileCardSettingsComponent settingsComponent = (UploadProfileCardSettingsComponent) fragmentComponentMap;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, settingsComponent.dispatchingAndroidInjector());
        fragment.uploadProfileCardSecondSettingsStore = settingsComponent.uploadProfileCardSecondSettingsStore();
        fragment.updateNoticeCommentUseCase = settingsComponent.updateNoticeCommentUseCase();
        // This updater gets its scheduler through the settings component's own app component, not
        // through this injector's appComponent field.
        fragment.updateIsEnableNotificationMail = new BooleanSaveActions(settingsComponent.getAppComponent().schedulerProvider.get(), settingsComponent.profileCardSettings());
        fragment.updateCareerFromUseCase = settingsComponent.updateCareerFromUseCase();
        AppComponent appComponent;
        // The inline assignment fixes the local appComponent here, and every following statement
        // reads it, so this statement must run before them.
        fragment.initializeUseCase = new ResetSettingsAction((appComponent = (AppComponent) this.appComponent).schedulerProvider.get(), settingsComponent.profileCardSettings());
        fragment.actionLogger = AppComponent.provideActionLogger(appComponent);
        fragment.activityIntentResolver = appComponent.activityIntentResolverProvider.get();
        // Each call builds a fresh SendProfileCardUseCase and its helpers. ProfileSyncUseCase is
        // constructed twice from the same three providers, once for the send use case and once
        // inside MyProfileBirthdayUseCase, giving two separate instances.
        fragment.sendSettingsProfileCardUseCase = new SendSettingsProfileCardUseCase(appComponent.schedulerProvider.get(),
                new SendProfileCardUseCase(appComponent.schedulerProvider.get(), appComponent.getAppContext(), appComponent.myProfileRepository(), appComponent.photoDataStoreProvider.get(), appComponent.personRepositoryProvider.get(), appComponent.basicProfileRepositoryProvider.get(),
                new TaltaTiaList(appComponent.careerRepositoryProvider.get()), new NoticeRepository(appComponent.myProfileRepository(), new PackageIntentFactory(appComponent.getAppContext())), new app.usersync.PeriodicUserStatusSynchronizer(appComponent.userStatusSyncUseCase(), new account3.AccountManagerHolder(appComponent.accountManagerProvider.get())),
                new ProfileSyncUseCase(appComponent.liveRealmProvider.get(), appComponent.displayCardConditionsStoreProvider.get(), appComponent.getApiProvider()), appComponent.singleBuffer.get(), appComponent.eightImageLoader(), new CaptureSettings(appComponent.smartPreferenceRepositoryProvider.get()), AppComponent.createLoadMyCardsUseCase(appComponent)),
                settingsComponent.profileCardSettings(), settingsComponent.selectedCardRegistrationKindStore(), new MyProfileBirthdayUseCase(appComponent.schedulerProvider.get(), new ProfileSyncUseCase(appComponent.liveRealmProvider.get(), appComponent.displayCardConditionsStoreProvider.get(), appComponent.getApiProvider())));
        // The double cast goes through the raw StateSource type to retype the store as
        // StateSource<Option<CareerPosition>>; it is unchecked, so the element type is not
        // verified at this point.
        fragment.selectedCardRegistrationKindStore = (StateSource<Option<CareerPosition>>) (StateSource) settingsComponent.selectedCardRegistrationKindStore();
        fragment.userStatusStore = appComponent.userStatusStoreProvider.get();
        // The navigator and the camera result come from providers exposed by the settings
        // component and are fetched with get() on each injection.
        fragment.actionBarNavigationAction = settingsComponent.getSettingsNavigatorProvider().get();
        fragment.cameraResult = settingsComponent.getCameraResultProvider().get();
    }

    /**
     * Stores both components as Object; inject casts them back, so the types passed here are what
     * make those casts succeed.
     */
    public UploadProfileCardSettingsSecondCurrentFragmentInjector(AppComponent appComponent, UploadProfileCardSettingsComponent settingsComponent) {
        this.appComponent = appComponent;
        fragmentComponentMap = settingsComponent;
    }
}
