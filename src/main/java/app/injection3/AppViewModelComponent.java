/*
 * Builds the view models whose classes are keys in its two maps, using the shared bindings held by
 * the AppComponent passed in. getHiltViewModelMap returns a provider lambda for each view model
 * class. The lambda constructs the view model and its private chain of helpers only when it is
 * invoked. getHiltViewModelAssistedMap returns a factory for each class, which also takes an extra
 * creation argument. Both maps are rebuilt on every call. The one SavedStateHandle given to the
 * constructor goes to every view model here that takes a handle. resignUseCase and
 * prinoDorRepository assemble a new graph each time they are called.
 */
package app.injection3;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import app.uploadcard.SaveImageAsJpegUseCase;
import cardupload.CardImageRepository;
import net.dorviria.component.upload_card.ui.capture.friendCard.quickscan.QuickScanViewModel;

/**
 * Hilt's view model component: the map from each @HiltViewModel class to the provider that builds
 * it. The entries are written out as the view models come into the build, with the keys in
 * AppActivityComponent.getViewModelKeys.
 */
public final class AppViewModelComponent extends BaseViewModelFactory implements ViewModelComponent {
    /**
     * Source of the app-wide bindings. The lambdas read its providers only when a view model is
     * built, not when the map is made.
     */
    public final AppComponent component;
    public final ComponentProvider retainedComponent;
    /**
     * Captured once for this component, so every view model built from this instance that takes a
     * handle receives this same one.
     */
    public final SavedStateHandle savedStateHandle;
    public final ViewModelLifecycle viewModelLifecycle;

    public AppViewModelComponent(AppComponent component, ComponentProvider retainedComponent, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
        this.component = component;
        this.retainedComponent = retainedComponent;
        this.savedStateHandle = savedStateHandle;
        this.viewModelLifecycle = viewModelLifecycle;
    }

    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // A new HashMap per call, with nothing shared between calls. The lambdas capture this, so
        // a provider invoked later still reads this component's fields.
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        // Each get() builds a new QuickScanViewModel with new helpers: a SaveImageAsJpegUseCase
        // over a new CardImageRepository, and a FrontImageUploader. The uploader's API client is
        // built for OcrResultService, and its CaptureSettings wrap the country dependent settings.
        // Only values taken from the component's providers can be shared with other view models.
        map.put(QuickScanViewModel.class, () -> new QuickScanViewModel(AppComponent.actionLogger(this.component), this.component.airshipUtilProvider.get(),
                new SaveImageAsJpegUseCase(new CardImageRepository(this.component.getAppContext())),
                new image.FrontImageUploader(this.component.useCaseExecutor.get(),
                        new app.api.ApiBuilder<>(this.component.createApiClientBuilder(), app.api.OcrResultService.class, this.component.errorHandlerProvider.get()),
                        this.component.liveRealm.get(), new app.capture.CaptureSettings(this.component.countryDependentSettingsProvider.get()))));
        // Each build makes its own PhotoDataListSelector and a Noai object from a NoaiFactory over
        // the app context.
        map.put(net.dorviria.component.upload_card.ui.capture.friendCard.camera.CameraViewModel.class, () -> new net.dorviria.component.upload_card.ui.capture.friendCard.camera.CameraViewModel(
                new photolist.PhotoDataListSelector(this.component.photoDataDaoProvider.get()), this.component.appPreferences(), AppComponent.actionLogger(this.component),
                this.component.airshipUtilProvider.get(), new noai.camera.NoaiFactory(this.component.getAppContext()).createNoai()));
        // The photo data DAO reaches two helpers, the selector and PhotoCaptureRepository, each
        // through its own get(). The shoot mode state store factory and the save use case factory
        // both end on app preferences, one through CameraSideShootModeRepository and one through
        // CaptureSettingsStore.
        map.put(net.dorviria.component.upload_card.ui.capture.friendCard.dalvalor.DalvaLorViewModel.class, () -> new net.dorviria.component.upload_card.ui.capture.friendCard.dalvalor.DalvaLorViewModel(
                new shootmode.CameraSideShootModeStateStoreFactory(new cq.CameraSideShootModeRepository(this.component.appPreferences())),
                new photolist.PhotoDataListSelector(this.component.photoDataDaoProvider.get()),
                new usecase.SaveCameraSideShootModeStateUseCaseFactory(new app.photocapture.CaptureSettingsStore(this.component.useCaseExecutor.get(), this.component.appPreferences())),
                new app.photocapture.PhotoCaptureRepository(this.component.useCaseDispatcherProvider.get(), this.component.photoDataDaoProvider.get()),
                this.component.airshipUtilProvider.get(), new SaveImageAsJpegUseCase(new CardImageRepository(this.component.getAppContext()))));
        map.put(net.dorviria.component.upload_card.ui.capture.profileCard.ProfileCardCameraViewModel.class, () -> new net.dorviria.component.upload_card.ui.capture.profileCard.ProfileCardCameraViewModel(
                this.component.airshipUtilProvider.get(), AppComponent.actionLogger(this.component), this.savedStateHandle));
        // MainViewModel and CaldaTiaViewModel are assembled in MainViewModelProviders. Only
        // MainViewModel receives the saved state handle.
        map.put(net.dorviria.component.main.ui.main.root.MainViewModel.class, () -> MainViewModelProviders.mainViewModel(this.component, this.savedStateHandle));
        map.put(net.dorviria.component.cytatia.CaldaTiaViewModel.class, () -> MainViewModelProviders.caldaTiaViewModel(this.component));
        // resignUseCase() runs inside the lambda, so each ResignViewModel built gets a new
        // ResignUseCase graph.
        map.put(net.dorviria.component.myPage.ui.settings.setUserId.resign.ResignViewModel.class, () -> new net.dorviria.component.myPage.ui.settings.setUserId.resign.ResignViewModel(
                this.savedStateHandle, resignUseCase(), AppComponent.actionLogger(this.component)));
        // The same MailAddressValidator.INSTANCE object goes to both RegisterIdPassUseCase and
        // CheckLoginMailAddressUseCase. The social account client is built for SocialAccountApi.
        // This view model also gets its own ResignUseCase, separate from any held by a
        // ResignViewModel.
        map.put(net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdViewModel.class, () -> new net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdViewModel(this.savedStateHandle,
                new account.UserSettingsRefresher(this.component.useCaseExecutor.get(), this.component.appPreferences()),
                new app.usecase.event2.RegisterIdPassUseCase(this.component.useCaseDispatcherProvider.get(), this.component.meApiBuilder(), this.component.accountManagerProvider.get(),
                        app.settings.MailAddressValidator.INSTANCE, app.settings.PasswordValidator.INSTANCE, this.component.appPreferences(),
                        new premium.recommendation.PremiumRecommendationRepository(this.component.appPreferences()), this.component.personPremiumStatusRepository()),
                new app.socialaccount.usecase.CheckLoginMailAddressUseCase(app.settings.MailAddressValidator.INSTANCE, new socialaccounts.SocialAccountsRepository(
                        new app.api.ApiBuilder<>(this.component.createApiClientBuilder(), app.api.SocialAccountApi.class, this.component.errorHandlerProvider.get()))),
                resignUseCase(), AppComponent.actionLogger(this.component), AppComponent.personCountFactory(this.component)));
        // Takes the app context and the photo data DAO directly, besides getting them indirectly
        // through the selector, the repository and the save use case.
        map.put(net.dorviria.component.upload_card.ui.capture.profileCard.manual.ManualCaptureViewModel.class, () -> new net.dorviria.component.upload_card.ui.capture.profileCard.manual.ManualCaptureViewModel(
                new photolist.PhotoDataListSelector(this.component.photoDataDaoProvider.get()),
                new app.photocapture.PhotoCaptureRepository(this.component.useCaseDispatcherProvider.get(), this.component.photoDataDaoProvider.get()),
                new SaveImageAsJpegUseCase(new CardImageRepository(this.component.getAppContext())), this.component.getAppContext(), this.component.photoDataDaoProvider.get()));
        // Each account link view model gets a separate PrinoDorRepository from its own
        // prinoDorRepository() call. The PIN input one also takes the application lifecycle
        // repository.
        map.put(net.dorviria.component.main.ui.prinodor.pin.AccountLinkForPcPinInputViewModel.class, () -> new net.dorviria.component.main.ui.prinodor.pin.AccountLinkForPcPinInputViewModel(
                this.savedStateHandle, prinoDorRepository(), this.component.applicationLifecycleRepositoryProvider.get(), AppComponent.actionLogger(this.component)));
        map.put(net.dorviria.component.main.ui.prinodor.sp.AccountLinkForSpViewModel.class, () -> new net.dorviria.component.main.ui.prinodor.sp.AccountLinkForSpViewModel(
                prinoDorRepository(), this.component.userStatusRepository(), this.savedStateHandle, AppComponent.actionLogger(this.component)));
        return map;
    }

    /** Resigns the account and clears the local data, as the resign screens do. */
    private net.dorviria.common.domain.usecase.onboarding.ResignUseCase resignUseCase() {
        // A SelectCountryActivityInjector over the same component is created here only to call
        // buildSessionConfig and createAccountSettings. Their results become the last two
        // constructor arguments.
        SelectCountryActivityInjector cleaners = new SelectCountryActivityInjector(this.component);
        return new net.dorviria.common.domain.usecase.onboarding.ResignUseCase(this.component.useCaseDispatcherProvider.get(), this.component.accountApi(), this.component.getAppContext(),
                this.component.sessionStore(), cleaners.buildSessionConfig(), cleaners.createAccountSettings());
    }

    /** The digital card login (PC/web service) calls of PrinoDorApi. */
    private prinodor.PrinoDorRepository prinoDorRepository() {
        // Wraps a new API client for PrinoDorApi, built with the component's client builder and
        // error handler, in an ApiProviderHolder. Every call returns a new chain.
        return new prinodor.PrinoDorRepository(new datasource.prinodor.ApiProviderHolder(
                new app.api.ApiBuilder<>(this.component.createApiClientBuilder(), app.api.PrinoDorApi.class, this.component.errorHandlerProvider.get())));
    }

    /** The assisted factories of the @HiltViewModel(assistedFactory = ...) view models, by view model class. */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Values are factory objects, not providers. The caller casts each one to the view model's
        // Factory type and passes the extra argument at creation time.
        Map<Class<?>, Object> map = new HashMap<>();
        // The cast makes the lambda implement AccountLinkForPcViewModel.Factory. info is the
        // argument supplied when the view model is created; the other arguments come from the
        // component and this component's handle.
        map.put(net.dorviria.component.main.ui.prinodor.pc.AccountLinkForPcViewModel.class, (net.dorviria.component.main.ui.prinodor.pc.AccountLinkForPcViewModel.Factory) info ->
                new net.dorviria.component.main.ui.prinodor.pc.AccountLinkForPcViewModel(info, prinoDorRepository(), this.component.userStatusRepository(), this.savedStateHandle, AppComponent.actionLogger(this.component)));
        // autoDetectionEnabled comes from whoever creates the view model. The image saver and
        // PhotoCaptureRepository are new for each view model.
        map.put(net.dorviria.component.upload_card.ui.capture.profileCard.autoDetection.AutoDetectionViewModel.class, (net.dorviria.component.upload_card.ui.capture.profileCard.autoDetection.AutoDetectionViewModel.Factory) autoDetectionEnabled ->
                new net.dorviria.component.upload_card.ui.capture.profileCard.autoDetection.AutoDetectionViewModel(new SaveImageAsJpegUseCase(new CardImageRepository(this.component.getAppContext())),
                        new app.photocapture.PhotoCaptureRepository(this.component.useCaseDispatcherProvider.get(), this.component.photoDataDaoProvider.get()), autoDetectionEnabled));
        return map;
    }
}
