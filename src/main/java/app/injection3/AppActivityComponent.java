/*
 * Wires the Hilt-managed activities: each inject method fills one screen's fields from the app
 * component, and the create helpers build the per-call objects those screens need. MainActivity
 * gets its own dispatching injector, the app's map with its tab fragments added, each tab factory
 * carrying the app component, the retained component and this one. View models are built through a
 * ViewModelCBuilder over the app and retained components, fragments through a FragmentCBuilder
 * that also gets this component. The activity this component was built for is kept and used to
 * build the profile card camera's capture engine.
 */
package app.injection3;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.loading.StartLoadingUseCase;

import net.dorviria.ui.splash.SplashActivity;
import net.dorviria.ui.splash.SplashActivityComponent;
import net.dorviria.ui.splash.SplashActivityFieldInjector;
import net.dorviria.ui.splash.SplashDependencies;
import net.dorviria.ui.splash.SplashStartupDependencies;

import onboarding.profilecard.OnBoardingStepProvider;

import app.mainroot.MainActivityComponent;
import net.dorviria.component.main.ui.main.contact.ContactFragment;
import net.dorviria.component.main.ui.main.home.HomeFragment;
import net.dorviria.component.main.ui.main.root.MainActivity;

/**
 * Hilt's activity component: one per activity instance, built by ComponentHolderC. It injects the
 * @AndroidEntryPoint activities and hands out the view model factory and the fragment component
 * builder. The injection of each entry point is written out here as that screen comes into the
 * build; it takes AppActivityComponentBase as its base, whose entry points the Hilt_ activities cast to.
 */
public final class AppActivityComponent extends AppActivityComponentBase implements ActivityComponent, TagDeleteHostSubcomponent {
    public final AppComponent component;
    public final ComponentProvider retainedComponent;
    public final Activity activity;
    /**
     * The reference that the tab and fragment factories below receive as their parent activity
     * component.
     */
    public final AppActivityComponent self = this;

    /**
     * The retained component passed in here is handed on, with the app component, to the view
     * model builder, the fragment builder and each tab factory of MainActivity.
     */
    public AppActivityComponent(AppComponent component, ComponentProvider retainedComponent, Activity activity) {
        this.component = component;
        this.retainedComponent = retainedComponent;
        this.activity = activity;
    }

    /** A fragment of these activities (TagDeleteFragment) is injected through the app's dispatching injector. */
    @Override
    public final dagger.android.DispatchingAndroidInjector<Object> createActivityInjector() {
        // Returns the app's dispatching injector as it is; unlike createMainActivityInjector it
        // adds no entries of this activity.
        return component.createDispatchingActivityInjector();
    }

    /** MainActivity's injector map: the app's, plus its tab fragments, whose injectors sit under this component. */
    public final dagger.android.DispatchingAndroidInjector<Object> createMainActivityInjector() {
        // Copying into a new HashMap leaves the app's map untouched; the puts below add entries
        // only to this copy, and a class the app map already holds is replaced by the tab's
        // factory here.
        Map<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>> map = new java.util.HashMap<>(new DispatchingInjectorBindings(component).injectorMap());
        // Each provider call builds a new factory bound to this component, so every injection of a
        // tab gets a fresh subcomponent rather than a shared one.
        map.put(HomeFragment.class, () -> new AppComponentWithTwoHoldersB(component, retainedComponent, self));
        map.put(ContactFragment.class, () -> new PresenterBuilderOne(component, retainedComponent, self));
        map.put(net.dorviria.component.main.ui.main.contact.ContactsFragment.class, () -> new ScopedSubcomponentBase1(component, retainedComponent, self));
        map.put(net.dorviria.component.main.ui.main.company.CompanyFragment.class, () -> new AppComponentWithTwoHoldersFactory(component, retainedComponent, self));
        map.put(net.dorviria.component.main.ui.main.contact.SharedContactsFragment.class, () -> new ExchangeSubcomponentImpl(component, retainedComponent, self));
        // The display mode dialog needs no subcomponent: the factory ignores the instance it is
        // given and returns a members injector over the app component and this one.
        map.put(net.dorviria.component.main.ui.main.contact.ContactDisplayModeDialogFragment.class, () -> (dagger.android.AndroidInjector.Factory<Object>) f -> new ContactDisplayModeMembersInjector(component, self));
        // CaldaTiaFragment uses a provider held by the app component, so unlike the other tabs its
        // factory is not built over this activity component or the retained one.
        map.put(net.dorviria.component.cytatia.CaldaTiaFragment.class, component.caldaTiaFragmentInjectorFactoryProvider);
        map.put(net.dorviria.component.myPage.ui.MyPageFragment.class, () -> new ProfileSubcomponentImpl(component, retainedComponent, self));
        // No string keys are bound, so lookups in this injector go by class alone.
        return dagger.android.DispatchingAndroidInjector_Factory.newInstance(map, Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap());
    }

    /** The image loader of the person rows and uploading cards in MainActivity's tabs. */
    public final app.image4.EightImageLoader createNavigationCoordinator() {
        return component.eightImageLoader();
    }

    public final app.presentation.ProfileIconBinder createUserIconImageBinder() {
        // A new binder on each call, pairing the app's image loader with its profile icon cache
        // source.
        return new app.presentation.ProfileIconBinder(component.eightImageLoader(), component.profileIconCacheFlowSource());
    }

    /** Saves the contact display mode into the app's one ContactMenuStore, which the contact list observes. */
    public final app.account.link.DisplayModeSaveUseCase createSetContactDisplayModeUseCase() {
        return new app.account.link.DisplayModeSaveUseCase(component.useCaseExecutorProvider.get(), component.contactMenuStoreProvider.get());
    }

    @Override
    public final void inject(MainActivity instance) {
        // MainActivity gets the extended map, so its tab fragments resolve to the factories added
        // in createMainActivityInjector rather than to any entry of the app's map.
        instance.setDispatchingAndroidInjector(createMainActivityInjector());
        instance.setActivityIntentResolver(component.activityIntentResolverProvider.get());
        // The three NFC filters are each built new over the same environment configuration taken
        // from one provider.
        instance.setReceiveNfcEntryEventSpec(new app.mainroot.AppLaunchNfcFilter(component.environmentConfigurationProvider.get()));
        instance.setReceiveNfcVirtualCardSpec(new app.mainroot.VirtualCardNfcFilter(component.environmentConfigurationProvider.get()));
        instance.setReceiveNfcMyDorviRiaNewSpec(new app.mainroot.NewCardNfcFilter(component.environmentConfigurationProvider.get()));
        instance.setAirshipUtil(component.airshipUtilProvider.get());
        instance.setActionLogger(AppComponent.actionLogger(component));
        instance.setCountryDependentSettings(component.countryDependentSettingsProvider.get());
        // The display mode use case and the icon binder are built fresh for this injection instead
        // of being fetched from a provider.
        instance.setSetContactDisplayModeUseCase(createSetContactDisplayModeUseCase());
        instance.setUserIconImageBinder(createUserIconImageBinder());
    }

    /**
     * The keys are the @HiltViewModel classes that this activity may create; a view model that is
     * not listed falls back to the activity's own default factory.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Both the key map and the view model component builder are made anew on each call.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), viewModelComponentBuilder());
    }

    /**
     * Every value is TRUE, so only the set of keys matters; a new HashMap is returned on each
     * call, so a caller that changes it does not affect later calls.
     */
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        Map<Class<?>, Boolean> keys = new java.util.HashMap<>();
        keys.put(net.dorviria.component.upload_card.ui.capture.friendCard.quickscan.QuickScanViewModel.class, Boolean.TRUE);
        keys.put(net.dorviria.component.upload_card.ui.capture.friendCard.camera.CameraViewModel.class, Boolean.TRUE);
        keys.put(net.dorviria.component.upload_card.ui.capture.friendCard.dalvalor.DalvaLorViewModel.class, Boolean.TRUE);
        keys.put(net.dorviria.component.upload_card.ui.capture.profileCard.ProfileCardCameraViewModel.class, Boolean.TRUE);
        keys.put(net.dorviria.component.upload_card.ui.capture.profileCard.autoDetection.AutoDetectionViewModel.class, Boolean.TRUE);
        keys.put(net.dorviria.component.main.ui.main.root.MainViewModel.class, Boolean.TRUE);
        keys.put(net.dorviria.component.cytatia.CaldaTiaViewModel.class, Boolean.TRUE);
        keys.put(net.dorviria.component.myPage.ui.settings.setUserId.resign.ResignViewModel.class, Boolean.TRUE);
        keys.put(net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdViewModel.class, Boolean.TRUE);
        keys.put(net.dorviria.component.upload_card.ui.capture.profileCard.manual.ManualCaptureViewModel.class, Boolean.TRUE);
        keys.put(net.dorviria.component.main.ui.prinodor.pc.AccountLinkForPcViewModel.class, Boolean.TRUE);
        keys.put(net.dorviria.component.main.ui.prinodor.pin.AccountLinkForPcPinInputViewModel.class, Boolean.TRUE);
        keys.put(net.dorviria.component.main.ui.prinodor.sp.AccountLinkForSpViewModel.class, Boolean.TRUE);
        return keys;
    }

    public final ViewModelComponentBuilder viewModelComponentBuilder() {
        // The view model component receives the app and retained components but not this activity
        // component, so view models do not reach this activity's bindings through it.
        return new ViewModelCBuilder(this.component, this.retainedComponent);
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Fragments receive this component as well, through self, in addition to the app and
        // retained components.
        return new FragmentCBuilder(this.component, this.retainedComponent, this.self);
    }

    /**
     * Fills every SplashActivity field; the composite helpers are built here from their
     * constructors, the rest come from the app component.
     */
    @Override
    public final void inject(SplashActivity instance) {
        SplashActivityFieldInjector.setUseCaseDispatcher(instance, this.component.useCaseDispatcherProvider.get());
        // The onboarding step handler is assembled here from seven values, the last a new
        // OnBoardingStepProvider over the app's step reader.
        SplashActivityFieldInjector.setOnBoardingBeforeProfileCardCreatedStepHandler(instance, new SplashStartupDependencies(this.component.activityIntentResolverProvider.get(), this.component.appPreferences(), this.component.careerRecommendsPreferences(), this.component.profileDataList(), this.component.userStatusFlagsProvider.get(), AppComponent.actionLogger(this.component), new OnBoardingStepProvider(this.component.onBoardingStepReader())));
        // SplashDependencies takes only the environment configuration in its constructor; its
        // remaining fields are assigned one by one below, before it is handed to the activity, so
        // the activity receives it complete.
        SplashDependencies launchOptionHandler = new SplashDependencies(this.component.environmentConfigurationProvider.get());
        launchOptionHandler.splashTracker = this.component.gardaTecStarter();
        launchOptionHandler.userStatusStore = this.component.userStatusFlagsProvider.get();
        launchOptionHandler.reviewStore = this.component.exchangeSaveUseCase();
        launchOptionHandler.reviewSettings = this.component.exchangeUseCase();
        launchOptionHandler.startupRepository = this.component.loadCompanyUseCase();
        launchOptionHandler.actionLogger = AppComponent.actionLogger(this.component);
        launchOptionHandler.activityIntentResolver = this.component.activityIntentResolverProvider.get();
        SplashActivityFieldInjector.setLaunchOptionHandler(instance, launchOptionHandler);
        // StartLoadingUseCase takes nine dependencies in this order; the order follows its
        // constructor, so a change to that constructor needs the same change here.
        SplashActivityFieldInjector.setStartLoadingUseCase(instance, new StartLoadingUseCase(this.component.useCaseDispatcherProvider.get(), this.component.appPreferences(), this.component.accountManagerProvider.get(), this.component.userStatusSyncUseCase(), this.component.airshipUtilProvider.get(), this.component.getAppContext(), this.component.personRepositoryProvider.get(), this.component.applicationFlagRepository(), this.component.checkAppUpdateUseCase()));
        SplashActivityFieldInjector.setActivityIntentResolver(instance, this.component.activityIntentResolverProvider.get());
        SplashActivityFieldInjector.setServiceIntentResolver(instance, this.component.serviceIntentResolverProvider.get());
        SplashActivityFieldInjector.setBroadcastUtils(instance, this.component.packageIntentFactory());
        SplashActivityFieldInjector.setPersonDao(instance, this.component.personRepositoryProvider.get());
        SplashActivityFieldInjector.setAirshipUtil(instance, this.component.airshipUtilProvider.get());
        SplashActivityFieldInjector.setEightSharedPreferences(instance, this.component.appPreferences());
        SplashActivityFieldInjector.setApplicationVersionRepository(instance, this.component.preferencesResetter());
        SplashActivityFieldInjector.setFirebaseAnalyticsRepository(instance, this.component.firebaseUserIdLogger());
        SplashActivityFieldInjector.setNotificationActionLogger(instance, this.component.cardActionLogger());
        SplashActivityFieldInjector.setMarkAllServiceMessageAsReadUseCase(instance, this.component.unreadCountSyncUseCase());
        // The realm field receives the live realm provider's current value at injection time.
        SplashActivityFieldInjector.setRealmManager(instance, this.component.liveRealmProvider.get());
        SplashActivityFieldInjector.setApplicationFlagRepository(instance, this.component.applicationFlagRepository());
        SplashActivityFieldInjector.setContactsSyncSettingStore(instance, this.component.syncSettingsStore());
        SplashActivityFieldInjector.setEnv(instance, this.component.environmentConfigurationProvider.get());
        SplashActivityFieldInjector.setActionLogger(instance, AppComponent.actionLogger(this.component));
        SplashActivityFieldInjector.setAccountManager(instance, this.component.accountManagerProvider.get());
        SplashActivityFieldInjector.setServiceRunningStatusRepository(instance, this.component.syncStatusChecker());
        SplashActivityFieldInjector.setSqliteEncryptionSettingRepository(instance, this.component.sqliteEncryptionSettingRepositoryProvider.get());
    }

    /** The person-count source of the account select and resign confirm screens. */
    public final app.personcount.DefaultPersonCountFactory createExchangedCardCountStoreFactory() {
        // Each call builds a new factory over the person repository, card store and photo data
        // store, so AccountSelectActivity and ResignConformActivity each get their own.
        return new app.personcount.DefaultPersonCountFactory(component.personRepositoryProvider.get(), component.cardDaoProvider.get(), component.photoDataStoreProvider.get());
    }

    @Override
    public final void navigateToSetUserId(net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdActivity instance) {
        // The user id screen receives only the intent resolver.
        instance.activityIntentResolver = component.activityIntentResolverProvider.get();
    }

    @Override
    public final void inject(net.dorviria.component.myPage.ui.settings.setUserId.accountSelect.AccountSelectActivity instance) {
        instance.actionLogger = AppComponent.actionLogger(component);
        instance.exchangedCardCountStoreFactory = createExchangedCardCountStoreFactory();
    }

    @Override
    public final void inject(net.dorviria.component.myPage.ui.settings.setUserId.contactSupport.ContactSupportActivity instance) {
        instance.actionLogger = AppComponent.actionLogger(component);
    }

    @Override
    public final void handleResign(net.dorviria.component.myPage.ui.settings.setUserId.resign.ResignActivity instance) {
        instance.activityIntentResolver = component.activityIntentResolverProvider.get();
    }

    @Override
    public final void onDraveNor(net.dorviria.component.myPage.ui.settings.setUserId.draveNor.ResignConformActivity instance) {
        instance.actionLogger = AppComponent.actionLogger(component);
        // The resign confirm screen gets the same two fields as the account select screen, with
        // its own fresh count factory.
        instance.exchangedCardCountStoreFactory = createExchangedCardCountStoreFactory();
    }

    @Override
    public final void injectPreLoginMenuActivity(net.dorviria.component.onboarding.ui.PreLoginMenuActivity instance) {
        instance.activityIntentResolver = component.activityIntentResolverProvider.get();
        instance.actionLogger = AppComponent.actionLogger(component);
        instance.airshipUtil = component.airshipUtilProvider.get();
        // The state-clear use case runs on the shared dispatcher with the app context and the live
        // realm; the version-save one below uses the app preferences in its place.
        instance.appStateClearUseCase = new app.sync3.RealmAccountTask(component.useCaseDispatcherProvider.get(), component.getAppContext(), component.liveRealmProvider.get());
        instance.registerUserUseCase = component.loginSession();
        instance.useCaseDispatcher = component.useCaseDispatcherProvider.get();
        instance.saveCurrentVersionUseCase = new app.sync3.SyncTask(component.useCaseDispatcherProvider.get(), component.getAppContext(), component.appPreferences());
    }

    /** The link request screen sends through the people API and keeps its dialog flag in the app preferences. */
    @Override
    public final void injectLinkRequestWithEmailActivity(net.dorviria.component.personDetail.ui.request.email.LinkRequestWithEmailActivity instance) {
        // The link request state store comes from a static accessor on AppComponent, in the same
        // way as the action logger.
        instance.sendLinkRequestUseCase = new app.memo2.PersonLinkRequester(component.useCaseDispatcherProvider.get(), component.personServiceHolder(), AppComponent.linkRequestStateStore(component));
        // Two FollowAttentionDialogStore instances are built, one inside the use case and one for
        // the activity, each over component.storage(); what they share is what that storage holds,
        // not the store object.
        instance.shouldSentLinkRequestDialogShowUseCase = new linkrequestdialog.ShouldSentLinkRequestDialogShowUseCase(component.useCaseDispatcherProvider.get(), new person.header.FollowAttentionDialogStore(component.storage()));
        instance.shouldSentLinkRequestDialogShowStore = new person.header.FollowAttentionDialogStore(component.storage());
        // The header store factory combines a Realm and an SQLite header factory, each over the
        // app context, with the card and person repositories, the live realm and the user status
        // flags.
        instance.personDetailHeaderStoreFactory = new person.header.PersonDetailHeaderProvider(component.cardDaoProvider.get(), component.personRepositoryProvider.get(), component.liveRealmProvider.get(), component.userStatusFlagsProvider.get(), new person.header.PersonDetailHeaderRealmFactory(component.getAppContext()), new person.header.PersonDetailHeaderSqliteFactory(component.getAppContext()));
    }

    /** CameraActivity declares no injected members. */
    @Override
    public final void onCapture(net.dorviria.component.upload_card.ui.capture.friendCard.camera.CameraActivity instance) {
    }

    /** The profile card camera gets its own capture engine, built over this activity. */
    @Override
    public final void inject(net.dorviria.component.upload_card.ui.capture.profileCard.ProfileCardCameraActivity instance) {
        // Built from the activity this component was created for, so each component, and with it
        // each activity instance, gets its own engine.
        instance.noai = new noai.camera.NoaiFactory(this.activity).createNoai();
    }
}
