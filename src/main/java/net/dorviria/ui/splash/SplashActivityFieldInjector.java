package net.dorviria.ui.splash;

import app.actionlog.CardActionLogger;
import app.actionlog2.ActionLogger;
import app.cardimage.AppStartupHooks;
import app.db.PersonRepository;
import app.dbencryption.DbEncryptionSettings;
import app.environment.EnvironmentConfiguration;
import app.flag.ApplicationFlagRepository;
import app.loading.StartLoadingUseCase;
import app.news.UnreadCountSyncUseCase;
import app.preferences.AppPreferences;
import app.realm.LiveRealm;
import app.sync2.SyncStatusChecker;

import analytics.FirebaseUserIdLogger;

import contact.list.SyncSettingsStore;

import intents.ChatRoomNavigator;
import intents.FeatureProvider;

import app.util4.PackageIntentFactory;

import net.dorviria.datasource.account.EightNewAccountManager;

import prefs.store.PreferencesResetter;

import usecase.UseCaseExecutor;

/**
 * Static setters, one per dependency, that write collaborators straight into SplashActivity's
 * fields. Those fields must be visible from this package, so the class has to stay in
 * net.dorviria.ui.splash. Each setter assigns the given reference and nothing else, with no null
 * check, so a repeated call for the same field replaces the earlier value. In several setters the
 * parameter type differs from the field's name; the pairings noted below are exactly as the code
 * writes them.
 */
public final class SplashActivityFieldInjector {

    /**
     * The field named useCaseDispatcher receives a UseCaseExecutor.
     */
    public static void setUseCaseDispatcher(
            final SplashActivity instance,
            final UseCaseExecutor dispatcher
    ) {
        instance.useCaseDispatcher = dispatcher;
    }

    /**
     * The two handler fields take different types: this one a SplashStartupDependencies, the next
     * a SplashDependencies.
     */
    public static void setOnBoardingBeforeProfileCardCreatedStepHandler(
            final SplashActivity instance,
            final SplashStartupDependencies handler
    ) {
        instance.onBoardingBeforeProfileCardCreatedStepHandler = handler;
    }

    public static void setLaunchOptionHandler(
            final SplashActivity instance,
            final SplashDependencies handler
    ) {
        instance.launchOptionHandler = handler;
    }

    public static void setStartLoadingUseCase(
            final SplashActivity instance,
            final StartLoadingUseCase useCase
    ) {
        instance.startLoadingUseCase = useCase;
    }

    /**
     * Intent resolvers are split by type: activityIntentResolver gets a FeatureProvider, and
     * serviceIntentResolver, below, gets a ChatRoomNavigator.
     */
    public static void setActivityIntentResolver(
            final SplashActivity instance,
            final FeatureProvider provider
    ) {
        instance.activityIntentResolver = provider;
    }

    public static void setServiceIntentResolver(
            final SplashActivity instance,
            final ChatRoomNavigator provider
    ) {
        instance.serviceIntentResolver = provider;
    }

    /**
     * broadcastUtils receives a PackageIntentFactory, and personDao, below, a PersonRepository.
     */
    public static void setBroadcastUtils(final SplashActivity instance, final PackageIntentFactory bu) {
        instance.broadcastUtils = bu;
    }

    public static void setPersonDao(final SplashActivity instance, final PersonRepository dao) {
        instance.personDao = dao;
    }

    /**
     * airshipUtil receives an AppStartupHooks instance.
     */
    public static void setAirshipUtil(final SplashActivity instance, final AppStartupHooks util) {
        instance.airshipUtil = util;
    }

    public static void setEightSharedPreferences(
            final SplashActivity instance,
            final AppPreferences settings
    ) {
        instance.eightSharedPreferences = settings;
    }

    /**
     * The field named applicationVersionRepository receives a PreferencesResetter.
     */
    public static void setApplicationVersionRepository(
            final SplashActivity instance,
            final PreferencesResetter repository
    ) {
        instance.applicationVersionRepository = repository;
    }

    /**
     * firebaseAnalyticsRepository receives a FirebaseUserIdLogger.
     */
    public static void setFirebaseAnalyticsRepository(
            final SplashActivity instance,
            final FirebaseUserIdLogger repository
    ) {
        instance.firebaseAnalyticsRepository = repository;
    }

    /**
     * Takes a CardActionLogger, which is a different type from the ActionLogger set by
     * setActionLogger further down.
     */
    public static void setNotificationActionLogger(
            final SplashActivity instance,
            final CardActionLogger logger
    ) {
        instance.notificationActionLogger = logger;
    }

    /**
     * markAllServiceMessageAsReadUseCase receives an UnreadCountSyncUseCase.
     */
    public static void setMarkAllServiceMessageAsReadUseCase(
            final SplashActivity instance,
            final UnreadCountSyncUseCase useCase
    ) {
        instance.markAllServiceMessageAsReadUseCase = useCase;
    }

    /**
     * realmManager receives a LiveRealm.
     */
    public static void setRealmManager(
            final SplashActivity instance,
            final LiveRealm realmManager
    ) {
        instance.realmManager = realmManager;
    }

    public static void setApplicationFlagRepository(
            final SplashActivity instance,
            final ApplicationFlagRepository repository
    ) {
        instance.applicationFlagRepository = repository;
    }

    public static void setContactsSyncSettingStore(
            final SplashActivity instance,
            final SyncSettingsStore store
    ) {
        instance.contactsSyncSettingStore = store;
    }

    public static void setEnv(
            final SplashActivity instance,
            final EnvironmentConfiguration env
    ) {
        instance.env = env;
    }

    public static void setActionLogger(
            final SplashActivity instance,
            final ActionLogger actionLogger
    ) {
        instance.actionLogger = actionLogger;
    }

    public static void setAccountManager(
            final SplashActivity instance,
            final EightNewAccountManager accountManager
    ) {
        instance.accountManager = accountManager;
    }

    /**
     * serviceRunningStatusRepository receives a SyncStatusChecker.
     */
    public static void setServiceRunningStatusRepository(
            final SplashActivity instance,
            final SyncStatusChecker repository
    ) {
        instance.serviceRunningStatusRepository = repository;
    }

    /**
     * sqliteEncryptionSettingRepository receives a DbEncryptionSettings instance.
     */
    public static void setSqliteEncryptionSettingRepository(
            final SplashActivity instance,
            final DbEncryptionSettings repository
    ) {
        instance.sqliteEncryptionSettingRepository = repository;
    }
}
