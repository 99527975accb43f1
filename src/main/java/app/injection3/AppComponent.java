package app.injection3;

import android.app.Application;
import android.content.Context;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;

import airship.CustomLandingPageAction;
import airship.CustomLandingPageActionImpl;

import analytics.FirebaseUserIdLogger;

import actionlog2.ActionLogSaver;

import app.actionlog.ActionLogs;
import app.cardimage.AppConfigImpl;
import app.api.ApiBuilder;
import app.api.CompanyApi;
import app.api.ErrorHandler;
import app.api.FriendCardApi;
import app.api.PeopleMeApi;
import app.api.MeApi;
import app.api.OnAirEventService;
import app.api.PeopleApi;
import app.api.PostApi;
import app.api.ProfileApi;
import app.api.ReAuthErrorHandler;
import app.api.TagApi;
import app.actionlog.CardActionLogger;
import app.actionlog2.ActionLogger;
import app.database.DatabaseOpener;
import app.database.PlainOpenHelper;
import app.db.CardDao;
import app.db.ImageMemoRepository;
import app.db.LabelDao;
import app.db.LabellingDao;
import app.db.MemoRepository;
import app.db.PersonRepository;
import app.db.UnsentActionLogStore;
import app.dbencryption.DbEncryptionSettings;
import app.device.info.DeviceHeadersProvider;
import app.device.info.InterceptedHttpClient;
import app.environment.AndroidEnvironmentConfigurationFactory;
import app.environment.EnvironmentConfiguration;
import app.flag.ApplicationFlagRepository;
import app.flag.ApplicationFlagRepositoryImpl;
import app.image4.EightImageLoader;
import app.person.data.MyPersonIdRawValueRepository;
import app.onboarding4.OnBoardingStepReader;
import app.preferences.AppPreferences;
import app.preferences.CareerRecommendsPreferences;
import app.profileicon.ProfileIconCacheFlowSource;
import app.realm.LiveRealm;
import app.realm.RealmDataStore;
import app.realm.RealmKeyStore;
import app.user.UserStatusStore;
import app.util4.ActivityLifecycleLog;
import app.util4.PackageIntentFactory;

import appupdate.CheckAppUpdateUseCase;

import bitmap.BitmapHolder;

import contact.list.SyncSettingsStore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import app.card.view.FriendCardSaver;
import app.streams.FlagStreamHolder;
import app.streams.FlagStreamHolderImpl;
import app.team.repository.EightTeamTeamIdRepositoryImpl;
import app.util4.EnvironmentUrlRewriter;
import app.api.RalriNexService;
import app.api.SmartDeviceApi;
import app.sync2.SyncStatusChecker;
import app.text.CountryDependentSettings;
import app.userstatus.UserStatusDeserializer;
import app.userstatus.UserStatusSerializer;
import kotlinx.coroutines.flow.StateFlowKt;
import mycard.UserStatus;
import onboarding.profilecard.OcrResultStore;
import onboarding.profilecard.ProfileDataList;

import database.migrations.MigrationVersion;

import http.AuthHeaderInterceptor;

import intents.ChatRoomNavigator;

import labelling.list.LabelDaoHolder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import net.dorviria.datasource.account.EightNewAccountManager;

import post.option.BitmapStore;

import prefs.store.PreferencesResetter;

import observable.store.SingleBuffer;

import usecase.UseCaseExecutor;

import net.dorviria.component.cytatia.qrcode.QRCodeScanActivity;
import net.dorviria.component.myPage.ui.settings.career.CareerSettingDesiredRegionActivity;
import net.dorviria.ui.profileWebView.ProfileWebViewActivity;
import net.dorviria.data.lifecycle.ApplicationLifecycleRepository;
import net.dorviria.ui.editCard.ScaleImageActivity;
import net.dorviria.utils.CrashlyticsLifecycleLogger;

import person.header.PersonWriter;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app-wide component, written out by hand in the shape of the generated one: BaseApplication
 * builds it once with its modules, every binding is a field or method, and the screens' injectors
 * read them. Singletons sit behind DoubleCheck providers; the others are built on each call from
 * their constructors. It is also Hilt's singleton component (the fragment context flag and the
 * retained-component builder, ActivityRetainedCBuilder) and injects the application's own members
 * (EightApplicationInjector, through BaseInjectorActivity).
 */
public final class AppComponent extends BaseInjectorActivity {
    public final ApplicationContextModule applicationModule;
    public final NegotiationResult negotiationResult;
    public final stability.markerA.StabilityMarkerB stabilityMarkerB;
    public final injection.binders.EmptyBindings emptyBindings;
    public final app.glide.GlideStabilityMarker glideStabilityMarker;
    public final app.injection2.InjectionHelper injectionHelper;
    public final app.glide.GlideBindings glideBindings;
    public final app.placeholder.PlaceholderA placeholderA;
    public final app.placeholder.PlaceholderC placeholderC;
    public final app.stability2.StabilityMarkerC stabilityMarkerC;
    public final app.misc.MarkerModule markerModule;
    public final app.actionlog2.ActionLogHelper actionLogHelper;
    public final app.stability2.StabilityMarkerB stabilityMarkerB2;
    public final app.support.StabilityModule stabilityModule;
    public final app.stability3.StabilityMarkerA stabilityMarkerA;
    public final app.placeholder.PlaceholderB placeholderB;
    public final app.common.MarkerModule markerModule2;
    public final app.stability2.StabilityMarkerA stabilityMarkerA2;
    public final app.actionlog2.ActionLogStability actionLogStability;
    public final app.marker3.MarkerModule markerModule3;
    public final app.marker3.StabilityMarkerThree stabilityMarkerThree;
    public final app.marker3.StabilityMarkerTwo stabilityMarkerTwo;
    public final app.marker3.StabilityMarkerOne stabilityMarkerOne;
    public final net.dorviria.stability.StabilityMarker stabilityMarker;
    public final app.compose.marker2.StabilityMarker stabilityMarker2;
    public final app.shared.MarkerModule markerModule4;
    public final stability.markerB.StabilityMarkerC stabilityMarkerC2;
    public final app.base.MarkerModule markerModule5;
    public final app.compose.marker.StabilityMarker stabilityMarker3;
    public final stability.markerA.StabilityMarkerA stabilityMarkerA3;
    public final app.stability4.StabilityMarker stabilityMarker4;
    public final app.extra.MarkerModule markerModule6;
    public final app.stability.StabilityHolder stabilityHolder;
    public final app.marker.StabilityMarker stabilityMarker5;
    public final stability.markerB.StabilityMarkerD stabilityMarkerD;
    public final app.stability3.StabilityMarkerB stabilityMarkerB3;
    public final app.runtime.MarkerModule markerModule7;

    public final AppComponent appComponent = this;

    public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    public Provider<DbEncryptionSettings> sqliteEncryptionSettingRepositoryProvider;
    public Provider<ApplicationLifecycleRepository> applicationLifecycleRepositoryProvider;
    public Provider<ActivityLifecycleLog> activityLifecycleLogProvider;
    public Provider<EnvironmentConfiguration> environmentConfigurationProvider;
    public Provider<SingleBuffer> singleBuffer;
    public Provider<UseCaseExecutor> useCaseDispatcherProvider;
    public Provider<UseCaseExecutor> useCaseExecutorProvider;
    public Provider<EightNewAccountManager> accountManagerProvider;
    public Provider<EightNewAccountManager> accountManager;
    /** One landing page action: the application registers its activity callbacks and Airship's setup registers it as an action. */
    public Provider<CustomLandingPageAction> customLandingPageActionProvider;
    public Provider<UseCaseExecutor> useCaseExecutor;
    public Provider<UseCaseExecutor> dispatcherProvider;
    public Provider<UseCaseExecutor> dispatchersProvider;
    /** Read as the dispatcher of the splash, invite-setting and profile-photo use cases. */
    public Provider<UseCaseExecutor> apiClientProvider;
    public Provider<UseCaseExecutor> provideRealmFactory;
    public Provider<AppPreferences> appPreferencesProvider;
    public Provider<DatabaseOpener> databaseOpenerProvider;
    public Provider<DatabaseOpener> databaseHelperProvider;
    public Provider<PersonRepository> personRepositoryProvider;
    public Provider<PersonRepository> personDaoProvider;
    public Provider<PersonRepository> personRepository;
    public Provider<PersonRepository> personProvider;
    public Provider<CardDao> cardDaoProvider;
    public Provider<CardDao> cardRepositoryProvider;
    public Provider<CardDao> cardDao;
    public Provider<CardDao> personCardStoreProvider;
    /** The local tables' stores, one each, since each tells its observers of the writes made through it. */
    public Provider<MemoRepository> memoRepositoryProvider;
    public Provider<LabelDao> labelDaoProvider;
    public Provider<LabellingDao> labellingDaoProvider;
    public Provider<LabellingDao> labellingDao;
    public Provider<ImageMemoRepository> imageMemoRepositoryProvider;
    public Provider<LiveRealm> liveRealmProvider;
    public Provider<LiveRealm> liveRealm;
    public Provider<LiveRealm> realmManagerProvider;
    /** Read as the Realm of the post sync and archive use cases and of ProfileSyncUseCase. */
    public Provider<LiveRealm> realmFactoryProvider;
    public Provider<LiveRealm> storeRegistryProvider;
    /** The cached icon of the user's own profile; the image loader and the application's low-memory handler share it. */
    public Provider<BitmapStore> myProfileIconCacheRepositoryProvider;
    /** The user's status flags kept in preferences, read under three names. */
    public Provider<UserStatusStore> userStatusStoreProvider;
    public Provider<UserStatusStore> userStatusFlagsProvider;
    public Provider<UserStatusStore> userStatusFlags;
    /** The one HTTP client of the API: the app's common headers and the signed-in user's bearer token on each request to the API host. */
    public Provider<InterceptedHttpClient> apiHttpClientProvider;
    /** The API's default error handler: a 401 asks the app to sign in again. */
    public Provider<ErrorHandler> errorHandlerProvider;
    /** Whether the promote-career-settings dialog is still to be shown; kept in memory for the process. */
    public Provider<FlagStreamHolder> promoteCareerSettingsRepositoryProvider;
    public Provider<FlagStreamHolder> flagStreamHolder;
    /** The limits, store links and image qualities that the app's resources give for the user's country. */
    public Provider<CountryDependentSettings> countryDependentSettingsProvider;
    public Provider<CountryDependentSettings> uploadConfigProvider;
    public Provider<CountryDependentSettings> friendScanSettingsProvider;
    public Provider<CountryDependentSettings> smartPreferenceRepositoryProvider;
    /**
     * The contacts sync service's requests (sync all, one person, delete all) and its class name,
     * bound to ContactsSyncChatLauncher, which starts ContactsSyncService.
     */
    public Provider<ChatRoomNavigator> serviceIntentResolverProvider;
    public Provider<ChatRoomNavigator> serviceInteResolver;
    /** The id of the user's team, from the stored user status and the local teams. */
    public Provider<EightTeamTeamIdRepositoryImpl> teamIdRepositoryProvider;
    public Provider<EightTeamTeamIdRepositoryImpl> teamIdRepository;

    public Provider<net.dorviria.domain.store.profile.MyProfile> myProfileProvider;
    public Provider<app.card.view.PersonCountRepository> personCountStoreProvider;

    // The launch-info states that the user status sync writes and the screens read.
    public Provider<app.home.dialog.DialogStateHolder> dialogStateHolderProvider;
    public Provider<net.dorviria.domain.jobDescriptionSuggest.JobDescriptionSuggestStore> jobDescriptionSuggestStoreProvider;
    public Provider<app.messages.UnreadMessageAdapter> unreadMessageRepositoryProvider;
    public Provider<app.birthdate2.DisplayStateRepository> birthdateRegisterDialogStateRepositoryProvider;
    public Provider<app.elvaren.status.StatusStorage> elvaRenStatusStorageProvider;
    public Provider<app.home.badge.HomeBadgeFlagStore> homeBadgeFlagStoreProvider;
    public Provider<app.state.holder.StateHolder> feedSortOrderStoreProvider;
    public Provider<onair3.OnAirStateStore> onAirStateStoreProvider;
    // The chat input drafts and the reply templates used per room, kept while the app runs.
    public Provider<app.cards2.DraftRepository> chatRoomInputRepositoryProvider;
    public Provider<app.cards2.HiringReplyTemplateMemory> usedTemplateKindRepositoryProvider;
    // The HTTP request queue and its disk cache, which log-out empties.
    public Provider<com.android.volley.RequestQueue> requestQueueProvider, requestQueue;
    public Provider<com.android.volley.toolbox.DiskBasedCache> diskBasedCacheProvider, diskBasedCache;
    public Provider<app.devicecode.DeviceCodeSource> deviceCodeSource;
    public Provider<app.galrilia.EditingGroupsStateStorage> editingGroupsStateStorageProvider;
    public Provider<app.galrilia.EditingGalriLiaStateStorage> editingGalriLiaStateStorageProvider;
    public Provider<app.recommendation.CollaboratablePeopleRepositoryImpl> collaboratablePeopleRepositoryProvider;
    public Provider<ErrorHandler> apiErrorHandlerProvider;
    public Provider<EnvironmentConfiguration> envConfigProvider;
    public Provider<UnsentActionLogStore> actionLogRepositoryProvider;
    public Provider<app.devicecode.DeviceCodeSource> appearanceSettingsProvider;
    public Provider<Gson> jsonCodecProvider;
    public Provider<net.dorviria.datasource.sqlite.PhotoDataStore> imageStorageProvider;
    public Provider<CareerRecommendsPreferences> uploadQueueProvider;
    // The database stores under the names the person detail's loaders read.
    public Provider<DatabaseOpener> databaseOpener;
    public Provider<MemoRepository> memoDao;
    public Provider<LabellingDao> memoReadRecordDao;
    public Provider<ImageMemoRepository> cardImageDao;
    public Provider<app.liststore.PersonListStoreImpl> personListStore;
    public Provider<UnsentActionLogStore> unsentActionLogSource;
    // More names the injectors read these bindings under.
    public Provider<ErrorHandler> apiConfigurationProvider, errorHandler;
    public Provider<UseCaseExecutor> contextProvider, useCaseDispatcher;
    public Provider<Gson> jsonCodec;
    public Provider<MemoRepository> memoCacheProvider;
    public Provider<ImageMemoRepository> memoDraftStoreProvider;
    public Provider<net.dorviria.datasource.sqlite.PhotoDataStore> photoDataDaoProvider, photoDataStoreProvider, profileCardImageByteStoreProvider, sqliteDataSourceProvider;
    public Provider<LiveRealm> profileRepositoryProvider, store;
    public Provider<EnvironmentConfiguration> userRepositoryProvider;
    public Provider<CountryDependentSettings> imageMemoSourceProvider;
    // The search and person-detail screens' names for bindings above (set in initialize()).
    /** The reply template kinds used per chat room, as the chat send use case reads them. */
    public Provider<app.cards2.HiringReplyTemplateMemory> hiringReplyTemplateStoreProvider;
    /** The executor under the name the label edit screen reads it. */
    public Provider<UseCaseExecutor> labelStoreProvider;
    public Provider<EnvironmentConfiguration> appSettingsProvider;
    public Provider<CardDao> myExchangedCardDaoProvider;
    public Provider<app.db.CardQueryRunner> queryRunnerProvider;
    /** The basic profile typed on the profile card upload screens, kept in memory from one screen to the next. */
    public final Provider<repository.local.profilecard.RegistrableBasicProfileLocalRepository> basicProfileRepositoryProvider =
            DoubleCheck.provider((Provider<repository.local.profilecard.RegistrableBasicProfileLocalRepository>) repository.local.profilecard.RegistrableBasicProfileLocalRepositoryImpl::new);
    // The memo, person-detail, onboarding and chat injectors' names for bindings above (set in initialize()).
    public Provider<MemoRepository> memoDaoProvider;
    public Provider<ImageMemoRepository> imageMemoDaoProvider, imageMemoDao;
    public Provider<DatabaseOpener> dbHelperProvider, dbHelper;
    public Provider<UseCaseExecutor> dispatcher, schedulerProvider, apiProvider;
    public Provider<net.dorviria.datasource.sqlite.PhotoDataStore> photoDataDao;
    public Provider<app.publishing.TalneNixStatusesRepositoryImpl> talneNixStatusesRepository;
    public Provider<ChatRoomNavigator> notificationRouterProvider;
    public Provider<UserStatusStore> linkSettingsProvider, userStatusStore;
    public Provider<BitmapStore> imageLoaderProvider;
    public Provider<UserStatusStore> accountStoreProvider;
    public Provider<PersonRepository> userSessionProvider, myPersonRepositoryProvider;
    public Provider<app.db.PersonDeleter> personCacheProvider;
    public Provider<app.premium.billing.PersonPremiumStatusRepository> premiumStatusRepositoryProvider;
    /** The local people's full-text index, one for the app. */
    public Provider<app.db.FullTextSearch> contactStoreProvider;
    /** The home tab switch relay, one for the app: HomeTabChangeUseCase writes it, the main screen reads it. */
    public final Provider<hometab.HomeTabChangeRepository> homeTabChangeRepository =
            DoubleCheck.provider((Provider<hometab.HomeTabChangeRepository>) hometab.HomeTabChangeRepository::new);
    public final Provider<hometab.HomeTabChangeRepository> tabStateRepositoryProvider = homeTabChangeRepository;
    /** Deletes a person with its cards, memos and labels from the local database (deleting a card from the person screen). */
    public final Provider<app.db.PersonDeleter> contactsProvider =
            DoubleCheck.provider((Provider<app.db.PersonDeleter>) () -> new app.db.PersonDeleter(databaseOpenerProvider.get(), personRepositoryProvider.get(), cardDaoProvider.get(), labellingDaoProvider.get()));
    /** The shared tags picked for the card being uploaded, one for the app: the tag screen fills it, the upload reads it. */
    public final Provider<localrepository.AttachedSharedTagToUploadCardLocalRepository> attachedSharedTagToUploadCardLocalRepository =
            DoubleCheck.provider((Provider<localrepository.AttachedSharedTagToUploadCardLocalRepository>) localrepository.AttachedSharedTagToUploadCardLocalRepository::new);
    /** The virtual card exchange's events, one stream for the app: the main screen reads it, the received-card screen resets it. */
    public final Provider<app.cytatia.ExchangeEventSink> virtualCytaTiaRepositoryProvider =
            DoubleCheck.provider((Provider<app.cytatia.ExchangeEventSink>) app.progress.ProgressEventHolder::new);
    /** The touch exchange's detector and its detecting flag, one each for the app (the card exchange tab starts and stops it). */
    public final Provider<api.TouchDetector> touchDetectorProvider =
            DoubleCheck.provider((Provider<api.TouchDetector>) () -> new HostTouchDetector(getAppContext()));
    public final Provider<person.selection.StreamToggle> touchDetectionStateProvider =
            DoubleCheck.provider((Provider<person.selection.StreamToggle>) person.selection.BooleanStreamHolder::new);
    public final Provider<app.db.CardQueryRunner> cardQueryRunnerProvider =
            DoubleCheck.provider((Provider<app.db.CardQueryRunner>) () -> new app.db.CardQueryRunner(databaseOpener.get()));
    // The in-memory stores that are emptied at log-out (AppDataCleaner), one instance each for the app.
    public Provider<?> cardSyncAction1, cardSyncAction2;
    // The same stores under the names the log-out cleaners of the start screens read.
    public Provider<?> firstClearableProvider, secondClearableProvider, thirdClearableProvider, fourthClearableProvider, fifthClearableProvider, sixthClearableProvider, seventhClearableProvider, eighthClearableProvider, ninthClearableProvider, tenthClearableProvider, eleventhClearableProvider, twelfthClearableProvider, thirteenthClearableProvider;
    public Provider<person.selection.PersonSelectionImpl> cardSyncAction3;
    public Provider<app.selection.SelectionState> cardSyncAction4;
    public Provider<app.galrilia.EditingGroupsStateStorage> cardSyncAction5;
    public Provider<app.galrilia.SkillTaggingsStorage> cardSyncAction6;
    public Provider<app.galrilia.EditingGalriLiaStateStorage> cardSyncAction7;
    public Provider<app.publishing.TalneNixStatusesRepositoryImpl> cardSyncAction8;
    public Provider<app.actionlog.FeedImpressionLogger> cardSyncAction9;
    public Provider<app.liststore.PersonListStoreImpl> cardSyncAction10;
    public Provider<app.liststore.ListStoreImpl> cardSyncAction11;
    public Provider<app.recommendation.CollaboratablePeopleRepositoryImpl> cardSyncAction12;
    public Provider<app.stream.ActionStreamHolder> cardSyncAction13;
    /** The screens' injector factories, one new factory on each get; DispatchingInjectorBindings.injectorMap() keys them by class. */
    public Provider<AndroidInjector.Factory<?>> qrCodeScanActivityInjectorFactoryProvider;
    public Provider<AndroidInjector.Factory<?>> qrCodeScanActivityInjectorFactory;
    public Provider<AndroidInjector.Factory<?>> scaleImageActivityInjectorFactoryProvider;
    public Provider<AndroidInjector.Factory<?>> scaleImageActivityInjectorFactory;
    public Provider<AndroidInjector.Factory<?>> profileWebViewActivityInjectorFactoryProvider;
    public Provider<AndroidInjector.Factory<?>> profileWebViewActivityInjectorFactory;
    public Provider<AndroidInjector.Factory<?>> careerSettingDesiredRegionActivityInjectorFactoryProvider;
    public Provider<AndroidInjector.Factory<?>> careerSettingDesiredRegionActivityInjectorFactory;

    public AppComponent(NegotiationResult negotiationResult, stability.markerA.StabilityMarkerB stabilityMarkerB, injection.binders.EmptyBindings emptyBindings, app.glide.GlideStabilityMarker glideStabilityMarker, app.injection2.InjectionHelper injectionHelper, app.glide.GlideBindings glideBindings, app.placeholder.PlaceholderA placeholderA, app.placeholder.PlaceholderC placeholderC, app.stability2.StabilityMarkerC stabilityMarkerC, app.misc.MarkerModule markerModule, app.actionlog2.ActionLogHelper actionLogHelper, app.stability2.StabilityMarkerB stabilityMarkerB2, app.support.StabilityModule stabilityModule, app.stability3.StabilityMarkerA stabilityMarkerA, app.placeholder.PlaceholderB placeholderB, app.common.MarkerModule markerModule2, app.stability2.StabilityMarkerA stabilityMarkerA2, app.actionlog2.ActionLogStability actionLogStability, app.marker3.MarkerModule markerModule3, app.marker3.StabilityMarkerThree stabilityMarkerThree, app.marker3.StabilityMarkerTwo stabilityMarkerTwo, app.marker3.StabilityMarkerOne stabilityMarkerOne, net.dorviria.stability.StabilityMarker stabilityMarker, app.compose.marker2.StabilityMarker stabilityMarker2, app.shared.MarkerModule markerModule4, stability.markerB.StabilityMarkerC stabilityMarkerC2, app.base.MarkerModule markerModule5, app.compose.marker.StabilityMarker stabilityMarker3, stability.markerA.StabilityMarkerA stabilityMarkerA3, app.stability4.StabilityMarker stabilityMarker4, app.extra.MarkerModule markerModule6, app.stability.StabilityHolder stabilityHolder, app.marker.StabilityMarker stabilityMarker5, stability.markerB.StabilityMarkerD stabilityMarkerD, app.stability3.StabilityMarkerB stabilityMarkerB3, app.runtime.MarkerModule markerModule7, ApplicationContextModule applicationModule) {
        this.negotiationResult = negotiationResult;
        this.stabilityMarkerB = stabilityMarkerB;
        this.emptyBindings = emptyBindings;
        this.glideStabilityMarker = glideStabilityMarker;
        this.injectionHelper = injectionHelper;
        this.glideBindings = glideBindings;
        this.placeholderA = placeholderA;
        this.placeholderC = placeholderC;
        this.stabilityMarkerC = stabilityMarkerC;
        this.markerModule = markerModule;
        this.actionLogHelper = actionLogHelper;
        this.stabilityMarkerB2 = stabilityMarkerB2;
        this.stabilityModule = stabilityModule;
        this.stabilityMarkerA = stabilityMarkerA;
        this.placeholderB = placeholderB;
        this.markerModule2 = markerModule2;
        this.stabilityMarkerA2 = stabilityMarkerA2;
        this.actionLogStability = actionLogStability;
        this.markerModule3 = markerModule3;
        this.stabilityMarkerThree = stabilityMarkerThree;
        this.stabilityMarkerTwo = stabilityMarkerTwo;
        this.stabilityMarkerOne = stabilityMarkerOne;
        this.stabilityMarker = stabilityMarker;
        this.stabilityMarker2 = stabilityMarker2;
        this.markerModule4 = markerModule4;
        this.stabilityMarkerC2 = stabilityMarkerC2;
        this.markerModule5 = markerModule5;
        this.stabilityMarker3 = stabilityMarker3;
        this.stabilityMarkerA3 = stabilityMarkerA3;
        this.stabilityMarker4 = stabilityMarker4;
        this.markerModule6 = markerModule6;
        this.stabilityHolder = stabilityHolder;
        this.stabilityMarker5 = stabilityMarker5;
        this.stabilityMarkerD = stabilityMarkerD;
        this.stabilityMarkerB3 = stabilityMarkerB3;
        this.markerModule7 = markerModule7;
        this.applicationModule = applicationModule;
        initialize();
    }

    private void initialize() {
        this.firebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(appComponent, 0));
        this.sqliteEncryptionSettingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DbEncryptionSettings>(appComponent, 1));
        this.applicationLifecycleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ApplicationLifecycleRepository>(appComponent, 2));
        this.activityLifecycleLogProvider = DoubleCheck.provider(new SwitchingProvider<ActivityLifecycleLog>(appComponent, 3));
        this.environmentConfigurationProvider = DoubleCheck.provider(new SwitchingProvider<EnvironmentConfiguration>(appComponent, 4));
        this.singleBuffer = DoubleCheck.provider(new SwitchingProvider<SingleBuffer>(appComponent, 5));
        // The screens read the one executor under both names.
        this.useCaseDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<UseCaseExecutor>(appComponent, 6));
        this.useCaseExecutorProvider = this.useCaseDispatcherProvider;
        this.accountManagerProvider = DoubleCheck.provider(new SwitchingProvider<EightNewAccountManager>(appComponent, 7));
        this.accountManager = this.accountManagerProvider;
        this.customLandingPageActionProvider = DoubleCheck.provider(new SwitchingProvider<CustomLandingPageAction>(appComponent, 8));
        this.useCaseExecutor = this.useCaseDispatcherProvider;
        this.dispatcherProvider = this.useCaseDispatcherProvider;
        this.dispatchersProvider = this.useCaseDispatcherProvider;
        this.apiClientProvider = this.useCaseDispatcherProvider;
        this.provideRealmFactory = this.useCaseDispatcherProvider;
        this.appPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<AppPreferences>(appComponent, 9));
        // The one open helper of the local database, read under both names.
        this.databaseOpenerProvider = DoubleCheck.provider(new SwitchingProvider<DatabaseOpener>(appComponent, 10));
        this.databaseHelperProvider = this.databaseOpenerProvider;
        this.personRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PersonRepository>(appComponent, 11));
        this.personDaoProvider = this.personRepositoryProvider;
        this.personRepository = this.personRepositoryProvider;
        this.personProvider = this.personRepositoryProvider;
        this.cardDaoProvider = DoubleCheck.provider(new SwitchingProvider<CardDao>(appComponent, 12));
        this.cardRepositoryProvider = this.cardDaoProvider;
        this.cardDao = this.cardDaoProvider;
        this.personCardStoreProvider = this.cardDaoProvider;
        this.liveRealmProvider = DoubleCheck.provider(new SwitchingProvider<LiveRealm>(appComponent, 13));
        // The one Realm store, read under three names.
        this.liveRealm = this.liveRealmProvider;
        this.realmManagerProvider = this.liveRealmProvider;
        this.realmFactoryProvider = this.liveRealmProvider;
        this.storeRegistryProvider = this.liveRealmProvider;
        this.myProfileIconCacheRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BitmapStore>(appComponent, 14));
        this.userStatusStoreProvider = DoubleCheck.provider(new SwitchingProvider<UserStatusStore>(appComponent, 15));
        this.userStatusFlagsProvider = this.userStatusStoreProvider;
        this.userStatusFlags = this.userStatusStoreProvider;
        this.apiHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<InterceptedHttpClient>(appComponent, 16));
        this.errorHandlerProvider = DoubleCheck.provider(new SwitchingProvider<ErrorHandler>(appComponent, 17));
        this.memoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MemoRepository>(appComponent, 18));
        this.labelDaoProvider = DoubleCheck.provider(new SwitchingProvider<LabelDao>(appComponent, 19));
        this.labellingDaoProvider = DoubleCheck.provider(new SwitchingProvider<LabellingDao>(appComponent, 20));
        this.imageMemoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ImageMemoRepository>(appComponent, 21));
        this.promoteCareerSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FlagStreamHolder>(appComponent, 22));
        this.flagStreamHolder = this.promoteCareerSettingsRepositoryProvider;
        this.countryDependentSettingsProvider = DoubleCheck.provider(new SwitchingProvider<CountryDependentSettings>(appComponent, 23));
        // The capture screens read the same settings under these names.
        this.uploadConfigProvider = this.countryDependentSettingsProvider;
        this.friendScanSettingsProvider = this.countryDependentSettingsProvider;
        this.smartPreferenceRepositoryProvider = this.countryDependentSettingsProvider;
        this.qrCodeScanActivityInjectorFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<?>>(appComponent, 24);
        this.qrCodeScanActivityInjectorFactory = this.qrCodeScanActivityInjectorFactoryProvider;
        this.scaleImageActivityInjectorFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<?>>(appComponent, 25);
        this.scaleImageActivityInjectorFactory = this.scaleImageActivityInjectorFactoryProvider;
        this.teamIdRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EightTeamTeamIdRepositoryImpl>(appComponent, 28));
        this.myProfileProvider = DoubleCheck.provider(new SwitchingProvider<net.dorviria.domain.store.profile.MyProfile>(appComponent, 29));
        this.personCountStoreProvider = DoubleCheck.provider(new SwitchingProvider<app.card.view.PersonCountRepository>(appComponent, 30));
        this.dialogStateHolderProvider = DoubleCheck.provider(new SwitchingProvider<app.home.dialog.DialogStateHolder>(appComponent, 31));
        this.jobDescriptionSuggestStoreProvider = DoubleCheck.provider(new SwitchingProvider<net.dorviria.domain.jobDescriptionSuggest.JobDescriptionSuggestStore>(appComponent, 32));
        this.unreadMessageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.messages.UnreadMessageAdapter>(appComponent, 33));
        this.birthdateRegisterDialogStateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.birthdate2.DisplayStateRepository>(appComponent, 34));
        this.elvaRenStatusStorageProvider = DoubleCheck.provider(new SwitchingProvider<app.elvaren.status.StatusStorage>(appComponent, 35));
        this.homeBadgeFlagStoreProvider = DoubleCheck.provider(new SwitchingProvider<app.home.badge.HomeBadgeFlagStore>(appComponent, 36));
        this.feedSortOrderStoreProvider = DoubleCheck.provider(new SwitchingProvider<app.state.holder.StateHolder>(appComponent, 48));
        this.onAirStateStoreProvider = DoubleCheck.provider(new SwitchingProvider<onair3.OnAirStateStore>(appComponent, 49));
        this.chatRoomInputRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.cards2.DraftRepository>(appComponent, 50));
        this.usedTemplateKindRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.cards2.HiringReplyTemplateMemory>(appComponent, 51));
        this.diskBasedCacheProvider = DoubleCheck.provider(new SwitchingProvider<com.android.volley.toolbox.DiskBasedCache>(appComponent, 52));
        this.diskBasedCache = this.diskBasedCacheProvider;
        this.requestQueueProvider = DoubleCheck.provider(new SwitchingProvider<com.android.volley.RequestQueue>(appComponent, 53));
        this.requestQueue = this.requestQueueProvider;
        this.deviceCodeSource = DoubleCheck.provider(new SwitchingProvider<app.devicecode.DeviceCodeSource>(appComponent, 54));
        this.unsentActionLogSource = DoubleCheck.provider(new SwitchingProvider<UnsentActionLogStore>(appComponent, 55));
        this.cardSyncAction1 = this.myProfileIconCacheRepositoryProvider;
        this.cardSyncAction2 = this.personCountStoreProvider;
        this.cardSyncAction3 = DoubleCheck.provider(new SwitchingProvider<person.selection.PersonSelectionImpl>(appComponent, 37));
        this.cardSyncAction4 = DoubleCheck.provider(new SwitchingProvider<app.selection.SelectionState>(appComponent, 38));
        this.cardSyncAction5 = DoubleCheck.provider(new SwitchingProvider<app.galrilia.EditingGroupsStateStorage>(appComponent, 39));
        this.cardSyncAction6 = DoubleCheck.provider(new SwitchingProvider<app.galrilia.SkillTaggingsStorage>(appComponent, 40));
        this.cardSyncAction7 = DoubleCheck.provider(new SwitchingProvider<app.galrilia.EditingGalriLiaStateStorage>(appComponent, 41));
        this.cardSyncAction8 = DoubleCheck.provider(new SwitchingProvider<app.publishing.TalneNixStatusesRepositoryImpl>(appComponent, 42));
        this.cardSyncAction9 = DoubleCheck.provider(new SwitchingProvider<app.actionlog.FeedImpressionLogger>(appComponent, 43));
        this.cardSyncAction10 = DoubleCheck.provider(new SwitchingProvider<app.liststore.PersonListStoreImpl>(appComponent, 44));
        this.cardSyncAction11 = DoubleCheck.provider(new SwitchingProvider<app.liststore.ListStoreImpl>(appComponent, 45));
        this.cardSyncAction12 = DoubleCheck.provider(new SwitchingProvider<app.recommendation.CollaboratablePeopleRepositoryImpl>(appComponent, 46));
        this.cardSyncAction13 = DoubleCheck.provider(new SwitchingProvider<app.stream.ActionStreamHolder>(appComponent, 47));
        this.editingGroupsStateStorageProvider = this.cardSyncAction5;
        this.editingGalriLiaStateStorageProvider = this.cardSyncAction7;
        this.collaboratablePeopleRepositoryProvider = this.cardSyncAction12;
        this.apiErrorHandlerProvider = this.errorHandlerProvider;
        this.envConfigProvider = this.environmentConfigurationProvider;
        this.actionLogRepositoryProvider = this.unsentActionLogSource;
        this.appearanceSettingsProvider = this.deviceCodeSource;
        this.jsonCodecProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(appComponent, 56));
        this.imageStorageProvider = DoubleCheck.provider(new SwitchingProvider<net.dorviria.datasource.sqlite.PhotoDataStore>(appComponent, 57));
        this.uploadQueueProvider = new SwitchingProvider<CareerRecommendsPreferences>(appComponent, 58);
        this.databaseOpener = this.databaseOpenerProvider;
        this.memoDao = this.memoRepositoryProvider;
        this.apiConfigurationProvider = this.errorHandler = this.errorHandlerProvider;
        this.contextProvider = this.useCaseDispatcher = this.useCaseExecutorProvider;
        this.jsonCodec = this.jsonCodecProvider;
        this.memoCacheProvider = this.memoRepositoryProvider;
        this.memoDraftStoreProvider = this.imageMemoRepositoryProvider;
        this.photoDataDaoProvider = this.photoDataStoreProvider = this.profileCardImageByteStoreProvider = this.sqliteDataSourceProvider = this.imageStorageProvider;
        this.profileRepositoryProvider = this.store = this.liveRealmProvider;
        this.userRepositoryProvider = this.environmentConfigurationProvider;
        this.imageMemoSourceProvider = this.countryDependentSettingsProvider;
        this.memoReadRecordDao = this.labellingDaoProvider;
        this.labellingDao = this.labellingDaoProvider;
        this.cardImageDao = this.imageMemoRepositoryProvider;
        this.personListStore = this.cardSyncAction10;
        this.firstClearableProvider = this.cardSyncAction1;
        this.secondClearableProvider = this.cardSyncAction2;
        this.thirdClearableProvider = this.cardSyncAction3;
        this.fourthClearableProvider = this.cardSyncAction4;
        this.fifthClearableProvider = this.cardSyncAction5;
        this.sixthClearableProvider = this.cardSyncAction6;
        this.seventhClearableProvider = this.cardSyncAction7;
        this.eighthClearableProvider = this.cardSyncAction8;
        this.ninthClearableProvider = this.cardSyncAction9;
        this.tenthClearableProvider = this.cardSyncAction10;
        this.eleventhClearableProvider = this.cardSyncAction11;
        this.twelfthClearableProvider = this.cardSyncAction12;
        this.thirteenthClearableProvider = this.cardSyncAction13;
        this.teamIdRepository = this.teamIdRepositoryProvider;
        this.accountStoreProvider = this.userStatusStoreProvider;
        this.memoDaoProvider = this.memoRepositoryProvider;
        this.imageMemoDaoProvider = this.imageMemoDao = this.imageMemoRepositoryProvider;
        this.dbHelperProvider = this.dbHelper = this.databaseOpenerProvider;
        this.dispatcher = this.schedulerProvider = this.apiProvider = this.useCaseDispatcherProvider;
        this.photoDataDao = this.photoDataDaoProvider;
        this.talneNixStatusesRepository = this.cardSyncAction8;
        this.serviceIntentResolverProvider = this.serviceInteResolver =
            DoubleCheck.provider((Provider<ChatRoomNavigator>) () -> new chat.sync.ContactsSyncChatLauncher(getAppContext()));
        this.notificationRouterProvider = this.serviceIntentResolverProvider;
        this.linkSettingsProvider = this.userStatusStore = this.userStatusStoreProvider;
        this.imageLoaderProvider = this.myProfileIconCacheRepositoryProvider;
        this.appSettingsProvider = this.environmentConfigurationProvider;
        this.myExchangedCardDaoProvider = this.cardDaoProvider;
        this.queryRunnerProvider = this.cardQueryRunnerProvider;
        this.labelStoreProvider = this.useCaseExecutorProvider;
        this.hiringReplyTemplateStoreProvider = this.usedTemplateKindRepositoryProvider;
        this.userSessionProvider = this.myPersonRepositoryProvider = this.personRepositoryProvider;
        this.personCacheProvider = this.contactsProvider;
        this.premiumStatusRepositoryProvider = () -> personPremiumStatusRepository();
        this.contactStoreProvider = DoubleCheck.provider((Provider<app.db.FullTextSearch>) () -> fullTextSearch());
        this.profileWebViewActivityInjectorFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<?>>(appComponent, 26);
        this.profileWebViewActivityInjectorFactory = this.profileWebViewActivityInjectorFactoryProvider;
        this.careerSettingDesiredRegionActivityInjectorFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<?>>(appComponent, 27);
        this.careerSettingDesiredRegionActivityInjectorFactory = this.careerSettingDesiredRegionActivityInjectorFactoryProvider;
    }

    public final Context getAppContext() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationModule);
    }

    public final Context appContext() {
        return getAppContext();
    }

    public final Context context() {
        return getAppContext();
    }

    public final Context applicationContext() {
        return getAppContext();
    }

    public final Application getApplication() {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.applicationModule);
    }

    public final EnvironmentConfiguration getEnvironmentConfiguration() {
        return this.environmentConfigurationProvider.get();
    }

    public final PackageIntentFactory packageIntentFactory() {
        return new PackageIntentFactory(getAppContext());
    }

    public final CrashlyticsLifecycleLogger crashlyticsLifecycleLogger() {
        return new CrashlyticsLifecycleLogger(this.activityLifecycleLogProvider.get());
    }

    public final FirebaseUserIdLogger firebaseUserIdLogger() {
        return new FirebaseUserIdLogger(this.firebaseAnalyticsProvider.get());
    }

    public final AppPreferences appPreferences() {
        return this.appPreferencesProvider.get();
    }

    public final AppPreferences sharedPreferences() {
        return appPreferences();
    }

    public final AppPreferences sharedPreference() {
        return appPreferences();
    }

    public final LabelDaoHolder labelDaoHolder() {
        return new LabelDaoHolder(this.labelDaoProvider.get());
    }

    public static LabelDaoHolder provideLabelDaoHolder(AppComponent component) {
        return component.labelDaoHolder();
    }

    public final CareerRecommendsPreferences careerRecommendsPreferences() {
        return new CareerRecommendsPreferences(appPreferences(), new Gson());
    }

    /** Saves the friend cards that the people API returns, with their persons, memos and labels. */
    public final FriendCardSaver friendCardStore() {
        return new FriendCardSaver(this.cardDaoProvider.get(), this.personRepositoryProvider.get(), this.memoRepositoryProvider.get(), this.imageMemoRepositoryProvider.get(), this.labellingDaoProvider.get());
    }

    public final FriendCardSaver friendCardSaver() {
        return friendCardStore();
    }

    /** The OCR result of the profile card being created, as the app preferences keep it. */
    public final ProfileDataList profileDataList() {
        return new OcrResultStore(appPreferences());
    }

    public final OnBoardingStepReader onBoardingStepReader() {
        return new OnBoardingStepReader(appPreferences());
    }

    public final PreferencesResetter preferencesResetter() {
        return new PreferencesResetter(getAppContext(), appPreferences());
    }

    public final SyncSettingsStore syncSettingsStore() {
        return new SyncSettingsStore(appPreferences());
    }

    public final ApplicationFlagRepository applicationFlagRepository() {
        return new ApplicationFlagRepositoryImpl(getAppContext());
    }

    public final ApplicationFlagRepositoryImpl provideApplicationFlagRepository() {
        return new ApplicationFlagRepositoryImpl(getAppContext());
    }

    public static PreferencesResetter provideApplicationVersionRepository(AppComponent component) {
        return component.preferencesResetter();
    }

    public final Context getAvailableContext() {
        return getAppContext();
    }

    public final ApiBuilder<PeopleMeApi> provideActionLogRepository() {
        return actionLogApiBuilder();
    }

    public final Provider<UnsentActionLogStore> getProvideNetworkPreferences() {
        return this.unsentActionLogSource;
    }

    public final MyPersonIdRawValueRepository implAccessTokenMigrationUseCase() {
        return myPersonIdRawValueRepository();
    }

    public final DbEncryptionSettings provideSqliteEncryption() {
        return this.sqliteEncryptionSettingRepositoryProvider.get();
    }

    public final Provider<DatabaseOpener> getProvideAppInfo() {
        return this.databaseOpenerProvider;
    }

    public final AppPreferences provideLocalDatabaseRepository() {
        return appPreferences();
    }

    public final Provider<UseCaseExecutor> getCardRepository() {
        return this.useCaseExecutorProvider;
    }

    /** The team network API that searching the user's team calls. */
    public static ApiBuilder<app.api.TeamNetworkApi> eightTeamSearchApi(AppComponent component) {
        return new ApiBuilder<>(component.apiClientBuilder(), app.api.TeamNetworkApi.class, component.apiErrorHandlerProvider.get());
    }

    public final app.premium.billing.PersonPremiumStatusRepository globalSearchApi() {
        return personPremiumStatusRepository();
    }

    /** Read by the search screen's injector; the search goes to the configured API host. */
    public final EnvironmentConfiguration getSearchConfig() {
        return getEnvironmentConfiguration();
    }

    public final ApiBuilder<PeopleApi> personServiceHolder() {
        return peopleApiBuilder();
    }

    public static PersonWriter linkRequestStateStore(AppComponent component) {
        return personDetailRepository(component);
    }

    public final AppPreferences storage() {
        return appPreferences();
    }

    /** The person profile API that following and unfollowing a person call. */
    public static ApiBuilder<app.api.PersonProfileApi> provideFollowApi(AppComponent component) {
        return new ApiBuilder<>(component.createApiClientBuilder(), app.api.PersonProfileApi.class, component.errorHandlerProvider.get());
    }

    public static ApiBuilder<app.api.FollowingApi> provideCountApi(AppComponent component) {
        return followApiProvider(component);
    }

    /** The followed users' list that a follow change empties for its reload. */
    public static realm.update.RealmManagerWrapper provideRealmManagerWrapper(AppComponent component) {
        return new realm.update.RealmManagerWrapper(component.liveRealm.get());
    }

    public static realm.update.RealmManagerHolder provideRealmManagerHolder(AppComponent component) {
        return followingCompanyStore(component);
    }

    /** The user's status flags as the post option menu checks them. */
    public static app.cardimage.UserStatusChecker provideFeature(AppComponent component) {
        return new app.cardimage.UserStatusChecker(component.userStatusStoreProvider.get());
    }

    /** The label API and label table that renaming a label writes through. */
    public final ApiBuilder<TagApi> labelRepository() {
        return tagApiBuilder();
    }

    public static LabelDaoHolder eventPublisher(AppComponent component) {
        return component.labelDaoHolder();
    }

    /** The people API and skill tag store that removing a skill tag from a person writes through. */
    public final ApiBuilder<PeopleApi> personSkillTagSelectionDaoHolder() {
        return peopleApiBuilder();
    }

    public final app.galrilia.GalriLiaRepository personSkillTagTransactionRequestDaoHolder() {
        return galriLiaRepository();
    }

    public static labelling.list.LabellingDaoHolder provideLabellingDaoHolder(AppComponent component) {
        return labellingDaoHolder(component);
    }

    public final ApiBuilder<app.api.PersonalCardImageApi> cardImageApi() {
        return ocrApiBuilder();
    }

    public static ApiBuilder<OnAirEventService> onAirApiClient(AppComponent component) {
        return eventApiBuilder(component);
    }

    public final app.person2.SelfPersonChecker featureConfig() {
        return postShareHelper();
    }

    public final ProfileIconCacheFlowSource specProvider() {
        return profileIconHolder();
    }

    // The same bindings under the names the memo, label, skill tag, profile and onboarding injectors call.
    public final EightImageLoader getEightImageLoader() {
        return eightImageLoader();
    }

    public final EightImageLoader createImageLoader() {
        return eightImageLoader();
    }

    public final EightImageLoader createDispatcher() {
        return eightImageLoader();
    }

    public final ApiBuilder<PeopleApi> apiProvider() {
        return peopleApiBuilder();
    }

    public final ApiBuilder<PeopleApi> getNoIgnoreUpdateCardFriendUseCase() {
        return peopleApiBuilder();
    }

    public final ApiBuilder<PeopleApi> galriLiaDataSource() {
        return peopleApiBuilder();
    }

    public static ApiBuilder<PeopleApi> personDetailApi(AppComponent component) {
        return component.peopleApiBuilder();
    }

    public final app.galrilia.GalriLiaRepository skillTaggingsRepository() {
        return galriLiaRepository();
    }

    public final app.galrilia.GalriLiaRepository skillTagRepository() {
        return galriLiaRepository();
    }

    public final app.galrilia.GalriLiaRepository galriLiaApi() {
        return galriLiaRepository();
    }

    public final ApiBuilder<TagApi> labelApiProvider() {
        return labelApiBuilder();
    }

    public final ApiBuilder<TagApi> personLabelRepository() {
        return labelApiBuilder();
    }

    public final ApiBuilder<TagApi> labelApi() {
        return labelApiBuilder();
    }

    public static labelling.list.LabellingDaoHolder labelRepositoryOf(AppComponent component) {
        return labellingDaoHolder(component);
    }

    public static labelling.list.LabellingDaoHolder provideLabelStore(AppComponent component) {
        return labellingDaoHolder(component);
    }

    public static labelling.list.LabellingDaoHolder labelRepository(AppComponent component) {
        return labellingDaoHolder(component);
    }

    public static PersonWriter provideExchangeDateRepository(AppComponent component) {
        return personDetailRepository(component);
    }

    public final ApplicationFlagRepository createApplicationFlagRepository() {
        return applicationFlagRepository();
    }

    public final ApplicationFlagRepository dravaTorApi() {
        return applicationFlagRepository();
    }

    public final AppPreferences getPreferences() {
        return appPreferences();
    }

    public final AppPreferences getSharedPreference() {
        return appPreferences();
    }

    public final AppPreferences eightSharedPreferences() {
        return appPreferences();
    }

    public final ProfileIconCacheFlowSource getProfileIconCacheFlowSource() {
        return profileIconCacheFlowSource();
    }

    public final ProfileIconCacheFlowSource createMyProfileIconStore() {
        return profileIconCacheFlowSource();
    }

    public final ApiBuilder<PeopleMeApi> apiProvider2() {
        return createMeApiBuilder();
    }

    public static OnBoardingStepReader stepRepositoryOf(AppComponent component) {
        return onBoardingStepRepository(component);
    }

    public final ApiBuilder<MeApi> createProfilePhotoRepository() {
        return userApiBuilder();
    }

    public final ApiBuilder<MeApi> apiProviderForTeam() {
        return userApiBuilder();
    }

    public final ApiBuilder<ProfileApi> getApiProvider() {
        return profileApiBuilder();
    }

    public final ApiBuilder<ProfileApi> apiProviderForEight() {
        return profileApiBuilder();
    }

    /** The Realm that the birthday and gender updates write the user's person to. */
    public static app.person.data.RealmManagerHolder getMyPersonRepository(AppComponent component) {
        return careerSummaryRepository(component);
    }

    public static app.person.data.RealmManagerHolder myPersonRepositoryOf(AppComponent component) {
        return careerSummaryRepository(component);
    }

    public static SyncSettingsStore createContactsSyncSettingStore(AppComponent component) {
        return component.syncSettingsStore();
    }

    public static app.person.data.MyPersonIdHolder linkHandler(AppComponent component) {
        return linkRouter(component);
    }

    public final ApiBuilder<app.api.ServiceMessageApi> serviceMessageApi() {
        return serviceMessageApiBuilder();
    }

    public final ApiBuilder<PeopleApi> netApiProvider() {
        return peopleApiBuilder();
    }

    public final Provider<app.db.PersonDeleter> getFingerprintComposer() {
        return this.contactsProvider;
    }

    public final Provider<PersonRepository> getMyUserInfo() {
        return this.personRepositoryProvider;
    }

    public final app.premium.billing.PersonPremiumStatusRepository premiumStatusStore() {
        return personPremiumStatusRepository();
    }

    public final app.premium.billing.PersonPremiumStatusRepository getPremiumStatusStore() {
        return personPremiumStatusRepository();
    }

    public final ApiBuilder<MeApi> provideProfileRepository() {
        return meApiBuilder();
    }

    public final EightImageLoader provideAccessTokenRepository() {
        return eightImageLoader();
    }

    public final Provider<BitmapStore> getProvideCustomCardImageRepository() {
        return this.myProfileIconCacheRepositoryProvider;
    }

    public final Provider<storage2.DownloadStatusStore> csvDownloadStatusStoreProvider =
            DoubleCheck.provider((Provider<storage2.DownloadStatusStore>) () -> new storage2.DownloadStatusStore(appPreferences()));

    public final Provider<UseCaseExecutor> getExecutorProvider() {
        return this.useCaseExecutorProvider;
    }

    public static ApiBuilder<app.api.ExportCsvApi> createApiBuilder(AppComponent component) {
        return new ApiBuilder<>(component.createApiClientBuilder(), app.api.ExportCsvApi.class, component.errorHandlerProvider.get());
    }

    public final CheckAppUpdateUseCase checkAppUpdateUseCase() {
        return new CheckAppUpdateUseCase();
    }

    public final exchange.ExchangeSaveUseCase exchangeSaveUseCase() {
        return new exchange.ExchangeSaveUseCase();
    }

    public final exchange.ExchangeUseCase exchangeUseCase() {
        return new exchange.ExchangeUseCase();
    }

    /** Whether the contacts sync service or the all-sync and background-sync work is running. */
    public final SyncStatusChecker syncStatusChecker() {
        return new SyncStatusChecker(getAppContext(), this.serviceIntentResolverProvider.get());
    }

    public final SyncStatusChecker serviceRunningStatusRepository() {
        return syncStatusChecker();
    }

    public final EightTeamTeamIdRepositoryImpl eightTeamIdRepository() {
        return this.teamIdRepositoryProvider.get();
    }

    public final EightTeamTeamIdRepositoryImpl eightTeamTeamIdRepository() {
        return eightTeamIdRepository();
    }

    public final EightTeamTeamIdRepositoryImpl createTeamIdRepository() {
        return eightTeamIdRepository();
    }

    public final user.preferences.UserStatusRepository userStatusRepository() {
        return new user.preferences.UserStatusRepository(appPreferences());
    }

    /** Skill taggings over the log-out-cleared storage (cardSyncAction6). */
    public final app.galrilia.GalriLiaRepository galriLiaRepository() {
        return new app.galrilia.GalriLiaRepository(this.cardSyncAction6.get());
    }

    /** The user's premium status, read from the own person (MemoTypeSelectViewModel, the contact list). */
    public final app.premium.billing.PersonPremiumStatusRepository personPremiumStatusRepository() {
        return new app.premium.billing.PersonPremiumStatusRepository(this.personRepository.get());
    }

    public final app.premium.billing.PersonPremiumStatusRepository memoTypeSettings() {
        return personPremiumStatusRepository();
    }

    /** The daos and self check the person detail's my-tag section reads. */
    public static tagitems.PersonTagDependencies personTagDependencies(AppComponent component) {
        return new tagitems.PersonTagDependencies(component.appContext(), component.personRepository.get(),
                component.labelDaoProvider.get(), component.labellingDaoProvider.get(),
                new app.person2.SelfPersonChecker(component.myPersonIdRawValueRepository()));
    }

    /** The person deleter PersonRemovalUseCase takes, over the live Realm. */
    public static person.RealmPersonDeleter companyNetworkRepository(AppComponent component) {
        return new person.RealmPersonDeleter(component.liveRealm.get());
    }

    public final EightTeamTeamIdRepositoryImpl teamIdRepository() {
        return eightTeamIdRepository();
    }

    /** Points the web and image URLs that the server gives at the configured environment's hosts. */
    public final EnvironmentUrlRewriter environmentUrlRewriter() {
        return new EnvironmentUrlRewriter(getEnvironmentConfiguration());
    }

    /** Stores what the person detail use cases fetch: profiles and persons in Realm, exchange dates in SQLite. */
    public static PersonWriter personDetailRepository(AppComponent component) {
        return new PersonWriter(component.liveRealmProvider.get(), component.personRepositoryProvider.get());
    }

    public static PersonWriter createPersonDetailRepository(AppComponent component) {
        return personDetailRepository(component);
    }

    public final MyPersonIdRawValueRepository myPersonIdRawValueRepository() {
        return new MyPersonIdRawValueRepository(this.personRepositoryProvider.get(), appPreferences(), this.activityLifecycleLogProvider.get());
    }

    /**
     * A new logger on each call; every one stores its logs in the same unsent-log table, from which
     * SendActionLogWorker uploads them.
     */
    public final ActionLogger actionLogger() {
        return new ActionLogger(getAppContext(), myPersonIdRawValueRepository(), new ActionLogSaver(getAppContext(), new UnsentActionLogStore(this.databaseOpenerProvider.get())), this.personRepositoryProvider.get(), new ActionLogs());
    }

    /** The injectors read the action logger through these static accessors. */
    public static ActionLogger actionLogger(AppComponent component) {
        return component.actionLogger();
    }

    public static ActionLogger createActionLogger(AppComponent component) {
        return component.actionLogger();
    }

    public static ActionLogger actionLoggerOf(AppComponent component) {
        return component.actionLogger();
    }

    public static ActionLogger provideActionLogger(AppComponent component) {
        return component.actionLogger();
    }

    public static ActionLogger getActionLogger(AppComponent component) {
        return component.actionLogger();
    }

    public final CardActionLogger cardActionLogger() {
        return new CardActionLogger(actionLogger());
    }

    /** The image loader, under the name the company detail's post binders read. */
    public final EightImageLoader resourceProvider() {
        return eightImageLoader();
    }

    public final EightImageLoader eightImageLoader() {
        return new EightImageLoader(getAppContext(), appPreferences(), this.personRepositoryProvider.get(), this.myProfileIconCacheRepositoryProvider.get(), getEnvironmentConfiguration());
    }

    public final EightImageLoader imageLoader() {
        return eightImageLoader();
    }

    public final EightImageLoader createEightImageLoader() {
        return eightImageLoader();
    }

    public final EightImageLoader textPlaceholderResources() {
        return eightImageLoader();
    }

    /** The cached icon of the user's own profile, as the screens that show it observe it. */
    public final ProfileIconCacheFlowSource profileIconCacheFlowSource() {
        return new ProfileIconCacheFlowSource(this.myProfileIconCacheRepositoryProvider.get());
    }

    public final ProfileIconCacheFlowSource myProfileIconStore() {
        return profileIconCacheFlowSource();
    }

    public final ProfileIconCacheFlowSource textStyleProvider() {
        return profileIconCacheFlowSource();
    }

    public static app.actionlog.FeedImpressionLogger impressionTracker(AppComponent component) {
        return component.cardSyncAction9.get();
    }

    public final ProfileIconCacheFlowSource userIconConfig() {
        return profileIconCacheFlowSource();
    }

    public final ProfileIconCacheFlowSource profileIconHolder() {
        return profileIconCacheFlowSource();
    }

    public final ProfileIconCacheFlowSource createProfileIconCacheFlowSource() {
        return profileIconCacheFlowSource();
    }

    /**
     * A new Retrofit builder on each call (ApiBuilder adds its factories to the builder it is
     * given), on the API's base URL from the environment and the one API client.
     */
    public final Retrofit.Builder createApiClientBuilder() {
        return new Retrofit.Builder()
                .baseUrl(getEnvironmentConfiguration().getBaseUrl())
                .client(this.apiHttpClientProvider.get().getClient());
    }

    public final Retrofit.Builder httpClientBuilder() {
        return createApiClientBuilder();
    }

    public final ApiBuilder<PeopleApi> peopleApiBuilder() {
        return new ApiBuilder<>(createApiClientBuilder(), PeopleApi.class, this.errorHandlerProvider.get());
    }

    /** Writes the exchange status that the exchange screens and the main screen observe. */
    public static app.elvaren.status.StatusSaver gardaTecRepository(AppComponent component) {
        return new app.elvaren.status.StatusSaver(component.elvaRenStatusStorageProvider.get());
    }

    /** The virtual card API that receiving and returning a virtual card call. */
    public static ApiBuilder<app.api.VirtualCardApi> virtualCardApiBuilder(AppComponent component) {
        return new ApiBuilder<>(component.createApiClientBuilder(), app.api.VirtualCardApi.class, component.errorHandlerProvider.get());
    }

    public static ApiBuilder<app.api.VirtualCardApi> welrerioStore(AppComponent component) {
        return virtualCardApiBuilder(component);
    }

    /** The exchange-code API that connects a card exchange started from a link. */
    public final ApiBuilder<app.api.VirtualCardService> virtualCardServiceApiBuilder() {
        return new ApiBuilder<>(createApiClientBuilder(), app.api.VirtualCardService.class, this.errorHandlerProvider.get());
    }

    public final ApiBuilder<app.api.ServiceMessageApi> serviceMessageApiBuilder() {
        return new ApiBuilder<>(createApiClientBuilder(), app.api.ServiceMessageApi.class, this.errorHandlerProvider.get());
    }

    public final photo.PersonPhotoRepository personPhotoRepository() {
        return new photo.PersonPhotoRepository(peopleApiBuilder(), this.useCaseDispatcherProvider.get());
    }

    /** Refreshes the OAuth token through the OAuth API; the account authenticator calls it. */
    public final oauth.refresh.RefreshOAuthTokenUseCase refreshOAuthTokenUseCase() {
        return new oauth.refresh.RefreshOAuthTokenUseCase(new oauth.OAuthNetworkRepository(new ApiBuilder<>(createApiClientBuilder(), app.api.OAuthService.class, this.errorHandlerProvider.get())));
    }

    public final ApiBuilder<app.api.FeedApi> feedApiBuilder() {
        return new ApiBuilder<>(createApiClientBuilder(), app.api.FeedApi.class, this.errorHandlerProvider.get());
    }

    public final ApiBuilder<app.api.SocialNonceApi> socialNonceApiBuilder() {
        return new ApiBuilder<>(createApiClientBuilder(), app.api.SocialNonceApi.class, this.errorHandlerProvider.get());
    }

    public final ApiBuilder<app.api.ChatApi> chatApiBuilder() {
        return new ApiBuilder<>(createApiClientBuilder(), app.api.ChatApi.class, this.errorHandlerProvider.get());
    }

    public final ApiBuilder<app.api.StampApi> stampApiBuilder() {
        return new ApiBuilder<>(createApiClientBuilder(), app.api.StampApi.class, this.errorHandlerProvider.get());
    }

    /** The action-log API is the account (me) API. */
    public final ApiBuilder<PeopleMeApi> actionLogApiBuilder() {
        return accountApiBuilder();
    }

    public final Retrofit.Builder apiClientBuilder() {
        return createApiClientBuilder();
    }

    public static OnBoardingStepReader onBoardingStepRepository(AppComponent component) {
        return component.onBoardingStepReader();
    }

    /** The stored user status, as a holder of its current flags (read by the link router). */
    public final observable.store.ValueHolder<mycard.UserStatusFlags> userStatusFlagsHolder() {
        return new observable.store.ValueHolder<mycard.UserStatusFlags>() {
            @Override
            public mycard.UserStatusFlags getValue() {
                return userStatusStoreProvider.get();
            }
        };
    }

    public final photo.PersonPhotoRepository photoRepository() {
        return personPhotoRepository();
    }

    public final app.db.FullTextSearch fullTextSearch() {
        return new app.db.FullTextSearch(this.databaseOpenerProvider.get());
    }

    public final ApiBuilder<PeopleApi> peopleApi() {
        return peopleApiBuilder();
    }

    /** The friend-card API, which also lists the invitation candidates. */
    public static ApiBuilder<FriendCardApi> invitationApiBuilderOf(AppComponent component) {
        return new ApiBuilder<>(component.createApiClientBuilder(), FriendCardApi.class, component.errorHandlerProvider.get());
    }

    public final ApiBuilder<ProfileApi> profileApiBuilder() {
        return new ApiBuilder<>(createApiClientBuilder(), ProfileApi.class, this.errorHandlerProvider.get());
    }

    public final ApiBuilder<ProfileApi> profileApi() {
        return profileApiBuilder();
    }

    public final ApiBuilder<PostApi> postApiBuilder() {
        return new ApiBuilder<>(createApiClientBuilder(), PostApi.class, this.errorHandlerProvider.get());
    }

    public final ApiBuilder<PostApi> postApiProvider() {
        return postApiClient();
    }

    public Provider<EnvironmentConfiguration> getUrlOpenerProvider() {
        return envConfigProvider;
    }

    public final ApiBuilder<PostApi> postApiClient() {
        return postApiBuilder();
    }

    public final ApiBuilder<PostApi> postsApiProvider() {
        return postApiBuilder();
    }

    public final ApiBuilder<PostApi> providePostApi() {
        return postApiBuilder();
    }

    public final ApiBuilder<MeApi> userApiBuilder() {
        return new ApiBuilder<>(createApiClientBuilder(), MeApi.class, this.errorHandlerProvider.get());
    }

    public final ApiBuilder<MeApi> meApiBuilder() {
        return userApiBuilder();
    }

    /** The account side of the user API: social accounts and the action log upload. */
    public final ApiBuilder<PeopleMeApi> accountApiBuilder() {
        return new ApiBuilder<>(createApiClientBuilder(), PeopleMeApi.class, this.errorHandlerProvider.get());
    }

    public final ApiBuilder<PeopleMeApi> createMeApiBuilder() {
        return accountApiBuilder();
    }

    public final ApiBuilder<TagApi> tagApiBuilder() {
        return new ApiBuilder<>(createApiClientBuilder(), TagApi.class, this.errorHandlerProvider.get());
    }

    public final ApiBuilder<TagApi> labelApiBuilder() {
        return tagApiBuilder();
    }

    public final ApiBuilder<TagApi> labelApiClient() {
        return tagApiBuilder();
    }

    public static ApiBuilder<OnAirEventService> eventApiBuilder(AppComponent component) {
        return new ApiBuilder<>(component.createApiClientBuilder(), OnAirEventService.class, component.errorHandlerProvider.get());
    }

    public static ApiBuilder<OnAirEventService> eventsApiProvider(AppComponent component) {
        return eventApiBuilder(component);
    }

    public static ApiBuilder<OnAirEventService> eventApiProvider(AppComponent component) {
        return eventApiBuilder(component);
    }

    public static ApiBuilder<OnAirEventService> apiProviderOf(AppComponent component) {
        return eventApiBuilder(component);
    }

    public final ApiBuilder<CompanyApi> companyApiProvider() {
        return new ApiBuilder<>(createApiClientBuilder(), CompanyApi.class, this.errorHandlerProvider.get());
    }

    /** The hiring API the job-offer screen's entry and reaction use cases call. */
    public static ApiBuilder<app.api.HiringApi> provideApiBuilder(AppComponent component) {
        return new ApiBuilder<>(component.createApiClientBuilder(), app.api.HiringApi.class, component.errorHandlerProvider.get());
    }

    public final ApiBuilder<PeopleMeApi> companyPersonsApiProvider() {
        return createMeApiBuilder();
    }

    public static employee.cache.EmployeeDataSources companyPersonsRepository(AppComponent component) {
        return new employee.cache.EmployeeDataSources(component.liveRealm.get(), component.personRepositoryProvider.get());
    }

    public final app.fenrabex.repository.RealmManagerHolder hiringRequirementsRepository() {
        return createRealmManagerHolder();
    }

    public final app.fenrabex.repository.RealmManagerHolder createRealmManagerHolder() {
        return new app.fenrabex.repository.RealmManagerHolder(this.liveRealm.get());
    }

    public static app.person2.PersonIdSource myPersonIdStore(AppComponent component) {
        return provideMyPersonIdStore(component);
    }

    /** The label dao that removing a label from a person writes through. */
    public static labelling.list.LabellingDaoHolder labellingDaoHolder(AppComponent component) {
        return new labelling.list.LabellingDaoHolder(component.labellingDaoProvider.get());
    }

    /** The Realm that the career summary update writes the user's person to. */
    public static app.person.data.RealmManagerHolder careerSummaryRepository(AppComponent component) {
        return new app.person.data.RealmManagerHolder(component.liveRealm.get());
    }

    /** The card-image upload API that the OCR recognition use case posts to. */
    public final ApiBuilder<app.api.PersonalCardImageApi> ocrApiBuilder() {
        return new ApiBuilder<>(createApiClientBuilder(), app.api.PersonalCardImageApi.class, this.errorHandlerProvider.get());
    }

    public static ApiBuilder<app.api.FollowingApi> followApiProvider(AppComponent component) {
        return new ApiBuilder<>(component.createApiClientBuilder(), app.api.FollowingApi.class, component.errorHandlerProvider.get());
    }

    public static realm.update.RealmManagerHolder followingCompanyStore(AppComponent component) {
        return new realm.update.RealmManagerHolder(component.liveRealm.get());
    }

    public static ApiBuilder<app.api.HiringApi> nordaTorApiProvider(AppComponent component) {
        return provideApiBuilder(component);
    }

    public static fenrabex.relatedemployees.RelatedEmployeesChecker nordaTorRepository(AppComponent component) {
        return new fenrabex.relatedemployees.RelatedEmployeesChecker(component.liveRealm.get());
    }

    public final onair3.OnAirStateStore onAirEventStore() {
        return this.onAirStateStoreProvider.get();
    }

    public Provider<app.selection.SelectionState> getNordaTorSettingsProvider() {
        return this.cardSyncAction4;
    }

    public final app.person2.SelfPersonChecker postShareHelper() {
        return new app.person2.SelfPersonChecker(myPersonIdRawValueRepository());
    }

    public static app.person.data.MyPersonIdHolder linkRouter(AppComponent component) {
        return new app.person.data.MyPersonIdHolder(component.myPersonIdRawValueRepository());
    }

    /** The signed-in user's person id, read once when the store is made. */
    public static app.person2.PersonIdSource provideMyPersonIdStore(AppComponent component) {
        return new app.person.data.MyPersonIdHolder(component.myPersonIdRawValueRepository());
    }

    public final ApiBuilder<RalriNexService> ralriNexApiBuilder() {
        return new ApiBuilder<>(createApiClientBuilder(), RalriNexService.class, this.errorHandlerProvider.get());
    }

    public final ApiBuilder<RalriNexService> createRalriNexServiceBuilder() {
        return ralriNexApiBuilder();
    }

    public final ApiBuilder<SmartDeviceApi> smartDeviceApiBuilder() {
        return new ApiBuilder<>(createApiClientBuilder(), SmartDeviceApi.class, this.errorHandlerProvider.get());
    }

    public final ApiBuilder<CompanyApi> provideCompanyApiBuilder() {
        return companyApiProvider();
    }

    // The class-to-factory map of every activity, fragment, service and worker that dagger-android
    // injects is the first commit's DispatchingInjectorBindings.injectorMap() (this component's
    // injector factory providers, plus NewsFragment's and NotificationSettingMenuDialogFragment's):
    // a new screen's entry goes there. A class with no entry cannot be injected, and
    // AndroidInjection then names it in its error.

    /**
     * A new dispatcher over the same map on each call, as DaggerAppCompatActivity and
     * DaggerFragment receive it in their members injection.
     */
    public final DispatchingAndroidInjector<Object> createDispatchingActivityInjector() {
        return new DispatchingInjectorBindings(this).buildInjector();
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return createDispatchingActivityInjector();
    }

    /**
     * The local database of this launch: the encrypted one (CipherOpenHelper) when a pending change
     * asks for it (the rebuild screen then fills it), or, with none pending, when the last launch
     * used it. The choice is kept for the next launch and the security switch.
     */
    final DatabaseOpener openDatabase() {
        DbEncryptionSettings settings = this.sqliteEncryptionSettingRepositoryProvider.get();
        boolean encrypted = new app.profile3.EncryptionStateSource(settings).getValue().isChecked();
        settings.getPrefs().edit().putBoolean("KEY_IS_ENCRYPTED_DB_WHEN_LAST_LAUNCH", encrypted).apply();
        if (encrypted) return new app.database.CipherOpenHelper(getAppContext());
        return new PlainOpenHelper(getAppContext(), "eight_951.db", null, MigrationVersion.DB_VERSION);
    }

    /**
     * No module contributes to the flag, so the set is empty and Hilt keeps its fragment context
     * fix on.
     */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /**
     * Creates the component's singleton bindings on first use, selected by id.
     */
    public static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
        public final AppComponent component;
        public final int id;

        public SwitchingProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            switch (this.id) {
                case 0: return (T) FirebaseAnalytics.getInstance(this.component.getAppContext());
                case 1: return (T) new DbEncryptionSettings(this.component.getAppContext());
                case 2: return (T) new ApplicationLifecycleRepository();
                case 3: return (T) new ActivityLifecycleLog();
                case 4: return (T) new AndroidEnvironmentConfigurationFactory(this.component.getAppContext()).create();
                case 5: return (T) new SingleBuffer();
                case 6: return (T) new UseCaseExecutor(this.component.singleBuffer.get());
                // The same instance that code outside the component reaches through getInstance.
                case 7: return (T) EightNewAccountManager.getInstance(this.component.getAppContext());
                case 8: return (T) new CustomLandingPageActionImpl();
                // The stored user status is written and read back through its own adapters.
                case 9: return (T) new AppPreferences(AppPreferences.getPreferences(this.component.getAppContext()), new GsonBuilder().registerTypeAdapter(UserStatus.class, new UserStatusSerializer()).registerTypeAdapter(UserStatus.class, new UserStatusDeserializer()).create());
                case 10: return (T) this.component.openDatabase();
                case 11: return (T) new PersonRepository(this.component.getAppContext(), this.component.databaseOpenerProvider.get());
                case 12: return (T) new CardDao(this.component.databaseOpenerProvider.get());
                case 13: return (T) new RealmDataStore(this.component.getAppContext(), new RealmKeyStore(this.component.getAppContext()));
                case 14: return (T) new BitmapHolder();
                case 15: return (T) new UserStatusStore(this.component.getAppContext(), this.component.appPreferences());
                case 16: return (T) new InterceptedHttpClient(new OkHttpClient(), new AuthHeaderInterceptor(new DeviceHeadersProvider(this.component.getAppContext()), this.component.accountManagerProvider.get(), this.component.getEnvironmentConfiguration()));
                case 17: return (T) new ReAuthErrorHandler(this.component.getAppContext(), this.component.packageIntentFactory());
                case 18: return (T) new MemoRepository(this.component.databaseOpenerProvider.get());
                case 19: return (T) new LabelDao(this.component.databaseOpenerProvider.get());
                case 20: return (T) new LabellingDao(this.component.databaseOpenerProvider.get());
                case 21: return (T) new ImageMemoRepository(this.component.databaseOpenerProvider.get());
                case 22: {
                    FlagStreamHolderImpl holder = new FlagStreamHolderImpl();
                    holder.setStream(StateFlowKt.MutableStateFlow(false));
                    return (T) holder;
                }
                case 23: return (T) new AppConfigImpl(this.component.getAppContext());
                case 24: return (T) new QRCodeScanActivityFactory(this.component);
                case 25: return (T) new ScaleImageActivityInjectorFactory(this.component);
                case 26: return (T) new ProfileWebViewInjectorFactory(this.component);
                case 27: return (T) new CareerSettingDesiredRegionActivityInjectorFactory(this.component);
                case 28: return (T) new EightTeamTeamIdRepositoryImpl(this.component.appPreferences(), this.component.liveRealmProvider.get());
                case 29: return (T) new net.dorviria.domain.store.profile.MyProfile(this.component.personRepositoryProvider.get());
                case 30: return (T) new app.card.view.PersonCountRepository(this.component.cardDaoProvider.get(), this.component.personRepositoryProvider.get());
                case 31: return (T) new app.home.dialog.DialogStateHolderImpl();
                case 32: return (T) new net.dorviria.domain.jobDescriptionSuggest.JobDescriptionSuggestStore();
                case 33: return (T) new app.messages.UnreadMessageAdapter();
                case 34: return (T) new app.birthdate2.DisplayStateRepository();
                // The exchange (ElvaRen) status is idle until an exchange starts.
                case 35: return (T) new app.elvaren.status.StatusStorage(new observable.store.BehaviorStore<net.dorviria.domain.elvaRen.ElvaRenStatus>(net.dorviria.domain.elvaRen.ElvaRenStatus.Canceled.INSTANCE));
                case 36: return (T) new app.home.badge.HomeBadgeFlagStore();
                case 37: return (T) new person.selection.PersonSelectionImpl();
                case 38: return (T) new app.selection.SelectionState();
                case 39: return (T) new app.galrilia.EditingGroupsStateStorage(new observable.store.BehaviorStore<java.util.HashMap<net.dorviria.domain.skill.SkillTagGroupID, app.tagging.SectionExpandState>>(new java.util.HashMap<>()));
                case 40: return (T) new app.galrilia.SkillTaggingsStorage(new observable.store.BehaviorStore<java.util.List<app.galrilia.GalriLia>>(java.util.Collections.emptyList()));
                case 41: return (T) new app.galrilia.EditingGalriLiaStateStorage(new observable.store.BehaviorStore<java.util.HashMap<net.dorviria.domain.skill.SkillTagID, app.tagging.EditingGalriLiaState>>(new java.util.HashMap<>()));
                case 42: return (T) new app.publishing.TalneNixStatusesRepositoryImpl();
                case 43: return (T) new app.actionlog.FeedImpressionLogger(this.component.myPersonIdRawValueRepository(), AppComponent.actionLogger(this.component));
                case 44: return (T) new app.liststore.PersonListStoreImpl();
                case 45: return (T) new app.liststore.ListStoreImpl();
                case 46: return (T) new app.recommendation.CollaboratablePeopleRepositoryImpl();
                case 47: return (T) new app.stream.ActionStreamHolder();
                case 48: return (T) new app.state.holder.StateHolderImpl();
                case 49: return (T) new onair3.OnAirStateStore();
                case 50: return (T) new app.cards2.DraftRepository();
                case 51: return (T) new app.cards2.HiringReplyTemplateMemory();
                case 52: return (T) new com.android.volley.toolbox.DiskBasedCache(new java.io.File(this.component.getAppContext().getCacheDir(), "volley"));
                case 53: {
                    com.android.volley.RequestQueue queue = new com.android.volley.RequestQueue(this.component.diskBasedCacheProvider.get(), new com.android.volley.toolbox.BasicNetwork(new com.android.volley.toolbox.HurlStack()));
                    queue.start();
                    return (T) queue;
                }
                case 54: return (T) new app.devicecode.DeviceCodeSourceImpl(new ApiBuilder<>(this.component.createApiClientBuilder(), app.api.LogoutService.class, this.component.errorHandlerProvider.get()));
                case 55: return (T) new UnsentActionLogStore(this.component.databaseOpenerProvider.get());
                // the app's Gson reads and writes the mention drafts (create post, comment) with the mention adapters
                case 56: return (T) new GsonBuilder()
                        .registerTypeAdapter(net.dorviria.domain.mention.MentionableMessage.class, new mention.json.MentionableMessageSerializer())
                        .registerTypeAdapter(net.dorviria.domain.mention.MentionableMessage.class, new mention.json.MentionableMessageDeserializer())
                        .registerTypeAdapter(net.dorviria.domain.mention.MentionElement.class, new mention.json.MentionElementSerializer())
                        .registerTypeAdapter(net.dorviria.domain.mention.MentionElement.class, new mention.json.MentionElementDeserializer())
                        .registerTypeAdapter(net.dorviria.domain.mention.MentionString.class, new mention.json.MentionStringSerializer())
                        .registerTypeAdapter(net.dorviria.domain.mention.MentionString.class, new mention.json.MentionStringDeserializer())
                        .registerTypeAdapter(net.dorviria.domain.mention.MentionPlaceHolder.class, new mention.json.MentionPlaceHolderSerializer())
                        .registerTypeAdapter(net.dorviria.domain.mention.MentionPlaceHolder.class, new mention.json.MentionPlaceHolderDeserializer())
                        .registerTypeAdapter(net.dorviria.domain.mention.MentionPerson.class, new mention.json.MentionPersonAdapter())
                        .create();
                case 57: return (T) new net.dorviria.datasource.sqlite.PhotoDataStore(this.component.databaseOpenerProvider.get());
                case 58: return (T) this.component.careerRecommendsPreferences();
                default: throw new AssertionError(this.id);
            }
        }
    }

    /** The app's intent factories for every feature, built once from the application context. */
    public final Provider<intents.FeatureProvider> activityIntentResolverProvider =
            DoubleCheck.provider((Provider<intents.FeatureProvider>) () -> new di2.AppDependencies(getAppContext()));

    /** Airship: the landing page action, the account, and the user's status flags; one for the app. */
    public final Provider<app.cardimage.AppStartupHooks> airshipUtilProvider =
            DoubleCheck.provider((Provider<app.cardimage.AppStartupHooks>) () -> new airship.AirshipUtilImpl(customLandingPageActionProvider.get(), accountManagerProvider.get(), getAppContext(), userStatusStoreProvider.get()));
    public final Provider<app.cardimage.AppStartupHooks> airshipUtil = airshipUtilProvider;
    public final Provider<app.cardimage.AppStartupHooks> appStartupHooksProvider = airshipUtilProvider;

    /** The number of cards the user may still download as CSV, read from the preferences. */
    public final Provider<storage2.DownloadableCountStore> csvDownloadableCountStoreProvider =
            DoubleCheck.provider((Provider<storage2.DownloadableCountStore>) () -> new storage2.DownloadableCountStore(appPreferences()));

    /**
     * The app-wide view model entry that every screen's ViewModelFactory map starts with (the
     * screens add their own view model after it).
     */
    public final Class<net.dorviria.component.myPage.ui.settings.loginMailAddress.LoginMailAddressSettingViewModel> commonViewModelKey =
            net.dorviria.component.myPage.ui.settings.loginMailAddress.LoginMailAddressSettingViewModel.class;
    public final Provider<net.dorviria.component.myPage.ui.settings.loginMailAddress.LoginMailAddressSettingViewModel> commonViewModelProvider =
            () -> new net.dorviria.component.myPage.ui.settings.loginMailAddress.LoginMailAddressSettingViewModel(accountManagerProvider.get(), new net.dorviria.common.domain.usecase.setting.ChangeEmailUseCase(useCaseDispatcherProvider.get(), meApiBuilder(), accountManagerProvider.get()));

    /** A new factory of per-person profile stores on each call. */
    public final person.profile.PersonDetailFactory createPersonDetailFactory() {
        return new person.profile.PersonDetailFactory(this.liveRealmProvider.get(), this.personRepositoryProvider.get(), this.cardDaoProvider.get(), getAppContext(), getEnvironmentConfiguration());
    }

    /** Reloads the feed posts and the service messages in the stored sort order. */
    public static app.feed.action.FeedAndServiceMessagesLoader createFeedAndServiceMessagesLoader(AppComponent component) {
        return new app.feed.action.FeedAndServiceMessagesLoader(component.useCaseDispatcherProvider.get(), component.serviceMessageApiBuilder(), component.feedApiBuilder(), component.feedPostSorter(), component.feedSortOrderStoreProvider.get(), component.onAirStateStoreProvider.get(), component.countryDependentSettingsProvider.get());
    }

    /** Loads a job offer (FenraBex) from its published URL, with its company and related employees. */
    public static app.hiring.FenraBexWithUrlLoader createFenraBexWithUrlLoader(AppComponent component) {
        UseCaseExecutor dispatcher = component.useCaseDispatcherProvider.get();
        ApiBuilder<CompanyApi> companyApi = component.companyApiProvider();
        return new app.hiring.FenraBexWithUrlLoader(dispatcher, component.createRealmManagerHolder(), companyApi, component.loadCompanyUseCase(), new app.hiring.RelatedEmployeesLoader(dispatcher, new fenrabex.relatedemployees.RelatedEmployeesRepository(component.liveRealm.get()), companyApi));
    }

    /** The contact list's display mode, kept in the preferences; one for the app, so its observers see each change. */
    public final Provider<app.contact.ContactMenuStore> contactMenuStoreProvider =
            DoubleCheck.provider((Provider<app.contact.ContactMenuStore>) () -> new app.talrinor.TalriNorPreferences(appPreferences()));

    /** The memo and image memo tables, as the person detail's memo screens read them. */
    public static person.header.MemoDaoHolder createMemoDaoHolder(AppComponent component) {
        return new person.header.MemoDaoHolder(component.memoRepositoryProvider.get(), component.imageMemoRepositoryProvider.get());
    }

    /** Builds the memo detail's stores over the memo and image memo tables. */
    public static app.memo.MemoDetailFactory createMemoDetailFactory(AppComponent component) {
        return new app.memo.MemoDetailFactory(component.memoRepositoryProvider.get(), component.imageMemoRepositoryProvider.get());
    }

    // The screens' injector factories, a new factory on each get, under the names the injectors read.
    public final Provider<AndroidInjector.Factory<?>> allSyncWorkerInjectorFactoryProvider = () -> new AllSyncWorkerFactory(this);
    public final Provider<AndroidInjector.Factory<?>> allSyncWorker = allSyncWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> authenticatorServiceInjectorFactoryProvider = () -> new AuthenticatorServiceInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> authenticatorService = authenticatorServiceInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> backgroundSyncWorkerInjectorFactoryProvider = () -> new BackgroundSyncWorkerInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> backgroundSyncWorker = backgroundSyncWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> birthdateRegisterActivityInjectorFactoryProvider = () -> new BirthdateRegisterActivityInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> birthdateRegisterActivity = birthdateRegisterActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> caldaTiaBluetoothPermissionDescriptionDialogFragmentInjectorFactoryProvider = () -> new CreatePostActivityInjectorFactory(this, 1);
    public final Provider<AndroidInjector.Factory<?>> caldaTiaBluetoothPermissionDescriptionDialogFragment = caldaTiaBluetoothPermissionDescriptionDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> caldaTiaErrorDialogFragmentInjectorFactoryProvider = () -> new UrlEditOrErrorDialogInjectorFactory(this, 1);
    public final Provider<AndroidInjector.Factory<?>> caldaTiaErrorDialogFragment = caldaTiaErrorDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> caldaTiaFragmentInjectorFactoryProvider = () -> new CreateRalriNexOrCaldaTiaInjectorFactory(this, 1);
    public final Provider<AndroidInjector.Factory<?>> caldaTiaFragment = caldaTiaFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> cameraActivityInjectorFactoryProvider = () -> new CameraOrCompanyTagFactory(this, 0);
    public final Provider<AndroidInjector.Factory<?>> cameraActivity = cameraActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> cardImageRotateActivityInjectorFactoryProvider = () -> new CardImageRotateActivitySubcomponentFactory(this);
    public final Provider<AndroidInjector.Factory<?>> cardImageRotateActivity = cardImageRotateActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> cardUpdateRemindActivityInjectorFactoryProvider = () -> new CardUpdateRemindActivitySubcomponentFactory(this);
    public final Provider<AndroidInjector.Factory<?>> cardUpdateRemindActivity = cardUpdateRemindActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> careerSettingActivityInjectorFactoryProvider = () -> new CareerSettingActivityInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> careerSettingActivity = careerSettingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> careerSettingDesiredJobCategoryActivityInjectorFactoryProvider = () -> new CareerSettingDesiredJobCategoryActivityInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> careerSettingDesiredJobCategoryActivity = careerSettingDesiredJobCategoryActivityInjectorFactoryProvider;
    /** Set in initialize(), so read lazily. */
    public final Provider<AndroidInjector.Factory<?>> careerSettingDesiredRegionActivity = () -> careerSettingDesiredRegionActivityInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> careerSummaryWebViewActivityInjectorFactoryProvider = () -> new CareerSummaryOrServiceMessageInjectorFactory(this, 0);
    public final Provider<AndroidInjector.Factory<?>> careerSummaryWebViewActivity = careerSummaryWebViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> chatMembersActivityInjectorFactoryProvider = () -> new ComponentBinding0(this);
    public final Provider<AndroidInjector.Factory<?>> chatMembersActivity = chatMembersActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> chatRoomActivityInjectorFactoryProvider = () -> new ChatRoomInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> chatRoomActivity = chatRoomActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> chatRoomListFragmentInjectorFactoryProvider = () -> new ComponentBuilderOne(this);
    public final Provider<AndroidInjector.Factory<?>> chatRoomListFragment = chatRoomListFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> chatRoomsActivityInjectorFactoryProvider = () -> new ComponentBuilderZero(this);
    public final Provider<AndroidInjector.Factory<?>> chatRoomsActivity = chatRoomsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> colleaguesActivityInjectorFactoryProvider = () -> new ComponentBuilderZeroB(this);
    public final Provider<AndroidInjector.Factory<?>> colleaguesActivity = colleaguesActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyConnectionSettingFragmentInjectorFactoryProvider = () -> new ComponentProviderA1(this);
    public final Provider<AndroidInjector.Factory<?>> companyConnectionSettingFragment = companyConnectionSettingFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyConnectionSettingSelectorActivityInjectorFactoryProvider = () -> new ComponentProviderC1(this);
    public final Provider<AndroidInjector.Factory<?>> companyConnectionSettingSelectorActivity = companyConnectionSettingSelectorActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyDetailActivityInjectorFactoryProvider = () -> new ComponentReferenceC(this);
    public final Provider<AndroidInjector.Factory<?>> companyDetailActivity = companyDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyPersonListActivityInjectorFactoryProvider = () -> new AppComponentHolderO(this);
    public final Provider<AndroidInjector.Factory<?>> companyPersonListActivity = companyPersonListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyTagListActivityInjectorFactoryProvider = () -> new CompanyTagListActivityInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> companyTagListActivity = companyTagListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyValviLiaActivityInjectorFactoryProvider = () -> new PlModuleFactory(this);
    public final Provider<AndroidInjector.Factory<?>> companyValviLiaActivity = companyValviLiaActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> completeCaldaTiaDialogFragmentInjectorFactoryProvider = () -> new CompleteCaldaTiaDialogFragmentInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> completeCaldaTiaDialogFragment = completeCaldaTiaDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> connectFragmentInjectorFactoryProvider = () -> new ConnectFragmentInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> connectFragment = connectFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> connectedColleaguesActivityInjectorFactoryProvider = () -> new ComponentBindingR1(this);
    public final Provider<AndroidInjector.Factory<?>> connectedColleaguesActivity = connectedColleaguesActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncDisabledFragmentInjectorFactoryProvider = () -> new ContactsSyncNikkeiSubcomponentFactory(this, 0);
    public final Provider<AndroidInjector.Factory<?>> contactsSyncDisabledFragment = contactsSyncDisabledFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncFragmentInjectorFactoryProvider = () -> new ContactsSyncInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> contactsSyncFragment = contactsSyncFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncInitialCheckActivityInjectorFactoryProvider = () -> new ContactsSyncInitialCheckInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> contactsSyncInitialCheckActivity = contactsSyncInitialCheckActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncServiceInjectorFactoryProvider = () -> new ContactsSyncServiceInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> contactsSyncService = contactsSyncServiceInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncSettingFragmentInjectorFactoryProvider = () -> new ContactsSyncOrOcrInjectorFactory(this, 0);
    public final Provider<AndroidInjector.Factory<?>> contactsSyncSettingFragment = contactsSyncSettingFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncStartActivityInjectorFactoryProvider = () -> new ContactsSyncStartActivityInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> contactsSyncStartActivity = contactsSyncStartActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createChatRoomActivityInjectorFactoryProvider = () -> new AppComponentHolderH(this);
    public final Provider<AndroidInjector.Factory<?>> createChatRoomActivity = createChatRoomActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createEventSharePostActivityInjectorFactoryProvider = () -> new CreateEventSharePostActivityInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> createEventSharePostActivity = createEventSharePostActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createManualProfileCardActivityInjectorFactoryProvider = () -> new CreateManualProfileCardActivityInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> createManualProfileCardActivity = createManualProfileCardActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createPostActivityInjectorFactoryProvider = () -> new CreatePostActivityInjectorFactory(this, 0);
    public final Provider<AndroidInjector.Factory<?>> createPostActivity = createPostActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createPostUrlEditActivityInjectorFactoryProvider = () -> new UrlEditOrErrorDialogInjectorFactory(this, 0);
    public final Provider<AndroidInjector.Factory<?>> createPostUrlEditActivity = createPostUrlEditActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createRalriNexActivityInjectorFactoryProvider = () -> new CreateRalriNexOrCaldaTiaInjectorFactory(this, 0);
    public final Provider<AndroidInjector.Factory<?>> createRalriNexActivity = createRalriNexActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> csvDownloadCreateFragmentInjectorFactoryProvider = () -> new CsvDownloadCreateFactory(this);
    public final Provider<AndroidInjector.Factory<?>> csvDownloadCreateFragment = csvDownloadCreateFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> csvDownloadNonPremiumFragmentInjectorFactoryProvider = () -> new CsvDownloadNonPremiumFactory(this);
    public final Provider<AndroidInjector.Factory<?>> csvDownloadNonPremiumFragment = csvDownloadNonPremiumFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> csvDownloadUrlFragmentInjectorFactoryProvider = () -> new CsvDownloadUrlFragmentSubcomponentFactory(this);
    public final Provider<AndroidInjector.Factory<?>> csvDownloadUrlFragment = csvDownloadUrlFragmentInjectorFactoryProvider;

    // The a..c screens' injector factories under the names the Kotlin map builders of
    // ActivityMembersInjector, ActivitySubcomponentImpl, UploadProfileCardSettingsComponent and EventDetailSubcomponent read.
    public final Provider<AndroidInjector.Factory<?>> allSyncWorkerInjector = allSyncWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> allSyncWorkerInjectorFactory = allSyncWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> allSyncWorkerInjectorProvider = allSyncWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> allSyncWorkerSubComponentBuilder = allSyncWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> authenticatorServiceInjector = authenticatorServiceInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> authenticatorServiceInjectorFactory = authenticatorServiceInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> authenticatorServiceInjectorProvider = authenticatorServiceInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> authenticatorServiceSubcomponentBuilder = authenticatorServiceInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> backgroundSyncWorkerInjector = backgroundSyncWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> backgroundSyncWorkerInjectorFactory = backgroundSyncWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> backgroundSyncWorkerInjectorProvider = backgroundSyncWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> backgroundSyncWorkerSubComponentBuilder = backgroundSyncWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> birthdateRegisterActivityInjector = birthdateRegisterActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> birthdateRegisterActivityInjectorFactory = birthdateRegisterActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> birthdateRegisterActivityInjectorProvider = birthdateRegisterActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> birthdateRegisterActivitySubcomponentBuilder = birthdateRegisterActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> caldaTiaBluetoothPermissionDescriptionDialogFragmentInjector = caldaTiaBluetoothPermissionDescriptionDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> caldaTiaBluetoothPermissionDescriptionDialogFragmentInjectorFactory = caldaTiaBluetoothPermissionDescriptionDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> caldaTiaBluetoothPermissionDescriptionDialogFragmentInjectorProvider = caldaTiaBluetoothPermissionDescriptionDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> caldaTiaBluetoothPermissionDescriptionDialogFragmentSubcomponentBuilder = caldaTiaBluetoothPermissionDescriptionDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> caldaTiaErrorDialogFragmentInjector = caldaTiaErrorDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> caldaTiaErrorDialogFragmentInjectorFactory = caldaTiaErrorDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> caldaTiaErrorDialogFragmentInjectorProvider = caldaTiaErrorDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> caldaTiaErrorDialogFragmentSubcomponentBuilder = caldaTiaErrorDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> caldaTiaFragmentInjector = caldaTiaFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> caldaTiaFragmentInjectorFactory = caldaTiaFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> caldaTiaFragmentInjectorProvider = caldaTiaFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> caldaTiaFragmentSubcomponentBuilder = caldaTiaFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> cameraActivityInjector = cameraActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> cameraActivityInjectorFactory = cameraActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> cameraActivityInjectorProvider = cameraActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> cameraActivitySubcomponentBuilder = cameraActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> cardImageRotateActivityInjector = cardImageRotateActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> cardImageRotateActivityInjectorFactory = cardImageRotateActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> cardImageRotateActivityInjectorProvider = cardImageRotateActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> cardImageRotateActivitySubcomponentBuilder = cardImageRotateActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> cardUpdateRemindActivityInjector = cardUpdateRemindActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> cardUpdateRemindActivityInjectorFactory = cardUpdateRemindActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> cardUpdateRemindActivityInjectorProvider = cardUpdateRemindActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> cardUpdateRemindActivitySubcomponentBuilder = cardUpdateRemindActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> careerSettingActivityInjector = careerSettingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> careerSettingActivityInjectorFactory = careerSettingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> careerSettingActivityInjectorProvider = careerSettingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> careerSettingActivitySubcomponentBuilder = careerSettingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> careerSettingDesiredJobCategoryActivityInjector = careerSettingDesiredJobCategoryActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> careerSettingDesiredJobCategoryActivityInjectorFactory = careerSettingDesiredJobCategoryActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> careerSettingDesiredJobCategoryActivityInjectorProvider = careerSettingDesiredJobCategoryActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> careerSettingDesiredJobCategoryActivitySubcomponentBuilder = careerSettingDesiredJobCategoryActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> careerSummaryWebViewActivityInjector = careerSummaryWebViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> careerSummaryWebViewActivityInjectorFactory = careerSummaryWebViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> careerSummaryWebViewActivityInjectorProvider = careerSummaryWebViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> careerSummaryWebViewActivitySubcomponentBuilder = careerSummaryWebViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> chatMembersActivityInjector = chatMembersActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> chatMembersActivityInjectorFactory = chatMembersActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> chatMembersActivityInjectorProvider = chatMembersActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> chatMembersActivitySubcomponentBuilder = chatMembersActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> chatRoomActivityInjector = chatRoomActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> chatRoomActivityInjectorFactory = chatRoomActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> chatRoomActivityInjectorProvider = chatRoomActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> chatRoomActivitySubcomponentBuilder = chatRoomActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> chatRoomListFragmentInjector = chatRoomListFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> chatRoomListFragmentInjectorFactory = chatRoomListFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> chatRoomListFragmentInjectorProvider = chatRoomListFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> chatRoomListFragmentSubcomponentBuilder = chatRoomListFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> chatRoomsActivityInjector = chatRoomsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> chatRoomsActivityInjectorFactory = chatRoomsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> chatRoomsActivityInjectorProvider = chatRoomsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> chatRoomsActivitySubcomponentBuilder = chatRoomsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> colleaguesActivityInjector = colleaguesActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> colleaguesActivityInjectorFactory = colleaguesActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> colleaguesActivityInjectorProvider = colleaguesActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> colleaguesActivitySubcomponentBuilder = colleaguesActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> commonColleagueListActivitySubcomponentBuilder = connectedColleaguesActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyConnectionSettingFragmentInjector = companyConnectionSettingFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyConnectionSettingFragmentInjectorFactory = companyConnectionSettingFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyConnectionSettingFragmentInjectorProvider = companyConnectionSettingFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyConnectionSettingFragmentSubcomponentBuilder = companyConnectionSettingFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyConnectionSettingSelectorActivityInjector = companyConnectionSettingSelectorActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyConnectionSettingSelectorActivityInjectorFactory = companyConnectionSettingSelectorActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyConnectionSettingSelectorActivityInjectorProvider = companyConnectionSettingSelectorActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyConnectionSettingSelectorActivitySubcomponentBuilder = companyConnectionSettingSelectorActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyDetailActivityInjector = companyDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyDetailActivityInjectorFactory = companyDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyDetailActivityInjectorProvider = companyDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyDetailActivitySubcomponentBuilder = companyDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyPersonListActivityInjector = companyPersonListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyPersonListActivityInjectorFactory = companyPersonListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyPersonListActivityInjectorProvider = companyPersonListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyPersonListActivitySubcomponentBuilder = companyPersonListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyTagListActivityInjector = companyTagListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyTagListActivityInjectorFactory = companyTagListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyTagListActivityInjectorProvider = companyTagListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyTagListActivitySubcomponentBuilder = companyTagListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyValviLiaActivityInjector = companyValviLiaActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyValviLiaActivityInjectorFactory = companyValviLiaActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyValviLiaActivityInjectorProvider = companyValviLiaActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyValviLiaActivitySubcomponentBuilder = companyValviLiaActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> completeCaldaTiaDialogFragmentInjector = completeCaldaTiaDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> completeCaldaTiaDialogFragmentInjectorFactory = completeCaldaTiaDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> completeCaldaTiaDialogFragmentInjectorProvider = completeCaldaTiaDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> completeCaldaTiaDialogFragmentSubcomponentBuilder = completeCaldaTiaDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> connectFragmentInjector = connectFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> connectFragmentInjectorFactory = connectFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> connectFragmentInjectorProvider = connectFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> connectedColleaguesActivityInjector = connectedColleaguesActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> connectedColleaguesActivityInjectorFactory = connectedColleaguesActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> connectedColleaguesActivityInjectorProvider = connectedColleaguesActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncDisabledFragmentInjector = contactsSyncDisabledFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncDisabledFragmentInjectorFactory = contactsSyncDisabledFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncDisabledFragmentInjectorProvider = contactsSyncDisabledFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncDisabledFragmentSubcomponentBuilder = contactsSyncDisabledFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncFragmentInjector = contactsSyncFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncFragmentInjectorFactory = contactsSyncFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncFragmentInjectorProvider = contactsSyncFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncFragmentSubcomponentBuilder = contactsSyncFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncInitialCheckActivityInjector = contactsSyncInitialCheckActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncInitialCheckActivityInjectorFactory = contactsSyncInitialCheckActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncInitialCheckActivityInjectorProvider = contactsSyncInitialCheckActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncInitialCheckActivitySubcomponentBuilder = contactsSyncInitialCheckActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncServiceInjector = contactsSyncServiceInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncServiceInjectorFactory = contactsSyncServiceInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncServiceInjectorProvider = contactsSyncServiceInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncServiceSubcomponentBuilder = contactsSyncServiceInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncSettingFragmentInjector = contactsSyncSettingFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncSettingFragmentInjectorFactory = contactsSyncSettingFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncSettingFragmentInjectorProvider = contactsSyncSettingFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncSettingFragmentSubcomponentBuilder = contactsSyncSettingFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncStartActivityInjector = contactsSyncStartActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncStartActivityInjectorFactory = contactsSyncStartActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncStartActivityInjectorProvider = contactsSyncStartActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncStartActivitySubcomponentBuilder = contactsSyncStartActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createChatRoomActivityInjector = createChatRoomActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createChatRoomActivityInjectorFactory = createChatRoomActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createChatRoomActivityInjectorProvider = createChatRoomActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createChatRoomActivitySubcomponentBuilder = createChatRoomActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createEventSharePostActivityInjector = createEventSharePostActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createEventSharePostActivityInjectorFactory = createEventSharePostActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createEventSharePostActivityInjectorProvider = createEventSharePostActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createEventSharePostActivitySubcomponentBuilder = createEventSharePostActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createManualProfileCardActivityInjector = createManualProfileCardActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createManualProfileCardActivityInjectorFactory = createManualProfileCardActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createManualProfileCardActivityInjectorProvider = createManualProfileCardActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createManualProfileCardActivitySubcomponentBuilder = createManualProfileCardActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createPostActivityInjector = createPostActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createPostActivityInjectorFactory = createPostActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createPostActivityInjectorProvider = createPostActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createPostActivitySubcomponentBuilder = createPostActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createPostUrlEditActivityInjector = createPostUrlEditActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createPostUrlEditActivityInjectorFactory = createPostUrlEditActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createPostUrlEditActivityInjectorProvider = createPostUrlEditActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createPostUrlEditActivitySubcomponentBuilder = createPostUrlEditActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createRalriNexActivityInjector = createRalriNexActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createRalriNexActivityInjectorFactory = createRalriNexActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createRalriNexActivityInjectorProvider = createRalriNexActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createRalriNexActivitySubcomponentBuilder = createRalriNexActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> csvDownloadCreateFragmentInjector = csvDownloadCreateFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> csvDownloadCreateFragmentInjectorFactory = csvDownloadCreateFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> csvDownloadCreateFragmentInjectorProvider = csvDownloadCreateFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> csvDownloadCreateSubcomponentBuilder = csvDownloadCreateFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> csvDownloadNonPremiumFragmentInjector = csvDownloadNonPremiumFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> csvDownloadNonPremiumFragmentInjectorFactory = csvDownloadNonPremiumFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> csvDownloadNonPremiumFragmentInjectorProvider = csvDownloadNonPremiumFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> csvDownloadNonPremiumSubcomponentBuilder = csvDownloadNonPremiumFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> csvDownloadUrlFragmentInjector = csvDownloadUrlFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> csvDownloadUrlFragmentInjectorFactory = csvDownloadUrlFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> csvDownloadUrlFragmentInjectorProvider = csvDownloadUrlFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> csvDownloadUrlSubcomponentBuilder = csvDownloadUrlFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> snsSettingsFragmentSubcomponentBuilder = connectFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> careerSettingDesiredRegionActivityInjector = () -> careerSettingDesiredRegionActivityInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> careerSettingDesiredRegionActivityInjectorProvider = () -> careerSettingDesiredRegionActivityInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> careerSettingDesiredRegionActivitySubcomponentBuilder = () -> careerSettingDesiredRegionActivityInjectorFactoryProvider.get();

    /** The screens' intent factories under the name the injectors read (activityIntentResolverProvider). */
    public final Provider<intents.FeatureProvider> activityIntentResolver = activityIntentResolverProvider;

    /** The app's startup hooks (Airship) under the name the post navigators read. */
    public final Provider<app.cardimage.AppStartupHooks> appFeaturesProvider = airshipUtilProvider;

    /** A new factory of per-company status stores on each call. */
    public final app.company.status.CompanyStatusStoreFactory companyStatusStoreFactory() {
        return new app.company.status.CompanyStatusStoreFactory(this.liveRealmProvider.get());
    }

    /** A new factory of the company's person lists (the company detail's related persons) on each call. */
    public final company.personlist.PersonListFactory companyNewsStoreFactory() {
        return new company.personlist.PersonListFactory(getAppContext(), this.personRepositoryProvider.get(), this.cardDaoProvider.get());
    }

    /** A new related-employees repository over the live Realm on each call. */
    public final fenrabex.relatedemployees.RelatedEmployeesRepository createRelatedEmployeesRepository() {
        return new fenrabex.relatedemployees.RelatedEmployeesRepository(this.liveRealmProvider.get());
    }

    /** The profile API (MeApi) that resigning and the package-name check call. */
    public final ApiBuilder<MeApi> accountApi() {
        return userApiBuilder();
    }

    /** The action log API that sending the unsent action logs calls. */
    public final ApiBuilder<PeopleMeApi> actionLogRepository() {
        return actionLogApiBuilder();
    }

    /** The unsent action log table (set in initialize(), so read lazily). */
    public final Provider<UnsentActionLogStore> actionLogUploaderProvider = () -> unsentActionLogSource.get();

    /** The user's own person id, which the sent action logs carry. */
    public final MyPersonIdRawValueRepository actionLogSettings() {
        return myPersonIdRawValueRepository();
    }

    /** The user's login state (device code), under the name the settings screen's logout reads. */
    public final Provider<app.devicecode.DeviceCodeSource> sessionStoreProvider = () -> deviceCodeSource.get();

    /** The temporary-user flag kept in the preferences. */
    public final user.preferences.UserStatusRepository temporaryUserRepository() {
        return userStatusRepository();
    }

    /** The periodic background sync's scheduler; one for the app, so logging out cancels the timer the screens started. */
    public final Provider<app.cleanup.BackgroundSyncScheduler> backgroundSyncSchedulerProvider =
            DoubleCheck.provider((Provider<app.cleanup.BackgroundSyncScheduler>) () -> new app.cleanup.BackgroundSyncScheduler(getAppContext(), accountManagerProvider.get(), serviceRunningStatusRepository()));

    public final app.cleanup.BackgroundSyncScheduler backgroundSyncScheduler() {
        return backgroundSyncSchedulerProvider.get();
    }

    /** The background sync scheduler under the name the logout and resign use cases of the start screens read. */
    public final app.cleanup.BackgroundSyncScheduler sessionStore() {
        return backgroundSyncScheduler();
    }

    /** Replaces the synced tables with the downloaded files. */
    public final net.dorviria.common.utils.AllSyncRepository allSyncRepository() {
        return new net.dorviria.common.utils.AllSyncRepository(liveRealmProvider.get());
    }

    /** The contract API that the premium status and contact status fetchers call. */
    public final ApiBuilder<app.api.ContractApi> contractApiBuilder() {
        return new ApiBuilder<>(createApiClientBuilder(), app.api.ContractApi.class, this.errorHandlerProvider.get());
    }

    public final ApiBuilder<app.api.ContractApi> contractStatusApi() {
        return contractApiBuilder();
    }

    /** Clears the contact sync state of the cards; one for the app, so its enabled flag is shared. */
    public final Provider<app.contacts.sync.ContactSyncManager> cardUpdateSyncObserverProvider =
            DoubleCheck.provider((Provider<app.contacts.sync.ContactSyncManager>) () -> new app.contacts.sync.ContactSyncManager(getAppContext(), cardDaoProvider.get(), serviceIntentResolverProvider.get()));
    public final Provider<app.contacts.sync.ContactSyncManager> cardUpdateSyncObserver = cardUpdateSyncObserverProvider;

    /** The starter pack code kept in the preferences; one for the app. */
    public final Provider<starterpack2.StarterPackCodeStore> starterPackCodeStoreProvider =
            DoubleCheck.provider((Provider<starterpack2.StarterPackCodeStore>) () -> new starterpack2.StarterPackCodeStore(appPreferences()));

    /** The user's own person id, which the connected colleagues list leaves out. */
    public final MyPersonIdRawValueRepository colleagueRepository() {
        return myPersonIdRawValueRepository();
    }

    /** The own profile icon cache, which the user list's thumbnails read. */
    public final ProfileIconCacheFlowSource screenDensityRepository() {
        return profileIconCacheFlowSource();
    }

    /** The people the post editor's mentions search (searchablePersonStorage()). */
    public final mention.MentionPersonRepository searchableEightPersonStorage() {
        return searchablePersonStorage();
    }

    /** Tells whether a person id is the user's own. */
    public final app.person2.SelfPersonChecker selfPersonChecker() {
        return postShareHelper();
    }

    /** The card scan's invitation check status; one for the app, so every reader sees each change. */
    public final Provider<app.cardscan.photo.SettingStatusStorage> settingStatusStorageProvider =
            DoubleCheck.provider((Provider<app.cardscan.photo.SettingStatusStorage>) () -> new app.cardscan.photo.SettingStatusStorage(new observable.store.BehaviorStore<>(new app.card3.InvitationCheckStatus(0, false))));

    /** Reads and writes the card scan's invitation check status. */
    public final app.cardscan.photo.SettingStatusRepository settingStatusRepository() {
        return new app.cardscan.photo.SettingStatusRepository(settingStatusStorageProvider.get());
    }

    /** The user's careers from the own cards; one for the app, so its shared stream is shared. */
    public final Provider<app.card2.CardListHolder> careerRepositoryProvider =
            DoubleCheck.provider((Provider<app.card2.CardListHolder>) () -> new app.card2.CardListHolder(myPersonIdRawValueRepository(), cardDaoProvider.get(), personRepositoryProvider.get(), meInfoRepository()));

    /** Loads the user's status (launch info) and stores its flags; a new use case on each call. */
    public final app.startup.UserStatusSyncUseCase userStatusSyncUseCase() {
        return new app.startup.UserStatusSyncUseCase(this.useCaseDispatcherProvider.get(), smartDeviceApiBuilder(), appPreferences(), this.personRepositoryProvider.get(), this.liveRealm.get(), this.dialogStateHolderProvider.get(), new contactsync.RealmManagerHolder(this.liveRealm.get()), this.jobDescriptionSuggestStoreProvider.get(), this.unreadMessageRepositoryProvider.get(), this.birthdateRegisterDialogStateRepositoryProvider.get(), this.promoteCareerSettingsRepositoryProvider.get());
    }

    public static app.startup.UserStatusSyncUseCase userStatusSyncUseCase(AppComponent component) {
        return component.userStatusSyncUseCase();
    }

    /** Fetches the service messages and then the unread badge counts. */
    public final app.news.UnreadCountSyncUseCase unreadCountSyncUseCase() {
        return new app.news.UnreadCountSyncUseCase(this.useCaseDispatcherProvider.get(), serviceMessageApiBuilder(), unreadBadgeCountUseCaseOf(this));
    }

    /** The shared contact groups list; one for the app, and started over on a card sync. */
    public final Provider<index.SharedContactsStore> sharedContactsStoreProvider =
            DoubleCheck.provider((Provider<index.SharedContactsStore>) () -> new index.SharedContactsStore(appPreferences(), new index.SharedContactsHelper(liveRealm.get())));

    // The card sync actions 14 and 15 after cardSyncAction1..13 (set in initialize(), so read lazily), and the
    // names the settings screen's AppDataCleaner reads them under, in its order (1, 4, 6, 12, 13, 15).
    public final Provider<?> cardSyncAction14 = () -> sharedContactsStoreProvider.get();
    public final Provider<?> cardSyncAction15 = () -> sharedContactsStoreProvider.get();
    public final Provider<?> basicProfileFetchProvider = () -> cardSyncAction1.get();
    public final Provider<?> unreadChatNotificationCountFetchProvider = () -> cardSyncAction4.get();
    public final Provider<?> unreadChatNotificationCountTasksProvider = () -> cardSyncAction6.get();
    public final Provider<?> checkLatestVersionUseCaseProvider = () -> cardSyncAction12.get();
    public final Provider<?> careerSummaryFetchProvider = () -> cardSyncAction13.get();
    public final Provider<?> contactStatusFetcherCardSyncActionProvider = () -> cardSyncAction15.get();

    /** The settings' TalmeRel (virtual card NFC) view model, a new one on each get. */
    public final Provider<net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelViewModel> talmeRelViewModelProvider =
            () -> new net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelViewModel(new caldatia.GetMyVirtualCardUseCase(new auth.MyVirtualCardNetworkRepositoryImpl(new ApiBuilder<>(createApiClientBuilder(), app.api.MyVirtualCardApi.class, errorHandlerProvider.get()))), userStatusSyncUseCase(), userStatusStoreProvider.get(), new nfc.NfcWriter(), new nfc.NfcContextHolder(getAppContext()), actionLogger());

    /** The user's own cards' careers, as the career list rows read them. */
    public final app.card2.MeInfoRepository taltaTiaDataSource() {
        return meInfoRepository();
    }

    /** The app-wide single buffer (set in initialize(), so read lazily) under the names the SNS settings read it. */
    public final Provider<SingleBuffer> singleBufferProvider = () -> singleBuffer.get();
    public final Provider<SingleBuffer> socialAccountStoreProvider = () -> singleBuffer.get();

    /** The user's account and its linked social accounts, through the account API. */
    public final Provider<app.socialaccount.SocialAccountRepository> socialAccountRepositoryProvider =
            () -> new app.socialaccount.SocialAccountRepository(accountApiBuilder());

    /** The stamp packages kept in Realm, as the chat's stamp list reads them. */
    public final Provider<app.stamp.StampRealmHolder> stampPackageStoreFactoryProvider =
            () -> new app.stamp.StampRealmHolder(liveRealmProvider.get());

    /** The personal card image API that loading a card's images calls. */
    public final ApiBuilder<app.api.PersonalCardImageApi> createRealmApiBuilder() {
        return ocrApiBuilder();
    }

    /** The my-cards API that rotating a card image calls (myCardsApiBuilder()). */
    public final ApiBuilder<app.api.MyCardsApi> createMyCardsApiBuilder() {
        return myCardsApiBuilder();
    }

    // Static members the start's injectors call as AppComponent.x(component) (a..c, s..z names found in the build
    // beside the listed ones).

    /** Reloads the user status after the country or a contract changes. */
    public static app.startup.UserStatusSyncUseCase accountPreferences(AppComponent component) {
        return component.userStatusSyncUseCase();
    }

    /** The contract kept in the preferences and the own premium status. */
    public static person.store.PersonLocalStore contractLocalStore(AppComponent component) {
        return new person.store.PersonLocalStore(component.appPreferences(), component.personRepositoryProvider.get());
    }

    /** The contacts sync on/off setting kept in the preferences. */
    public static SyncSettingsStore contactsSyncSettingStore(AppComponent component) {
        return component.syncSettingsStore();
    }

    /** Broadcasts the end (or failure) of the full sync. */
    public static net.dorviria.common.utils.AllSyncNotifier allSyncNotifier(AppComponent component) {
        return new net.dorviria.common.utils.AllSyncNotifier(component.getAppContext());
    }

    /** The downloads API that the full sync calls. */
    public static ApiBuilder<app.api.DownloadsApi> syncApi(AppComponent component) {
        return new ApiBuilder<>(component.createApiClientBuilder(), app.api.DownloadsApi.class, component.errorHandlerProvider.get());
    }

    /** The company update notice API that deleting a company's notices calls. */
    public static ApiBuilder<app.api.CompanyUpdateNoticeApi> companyUpdateNoticeApiProvider(AppComponent component) {
        return new ApiBuilder<>(component.createApiClientBuilder(), app.api.CompanyUpdateNoticeApi.class, component.errorHandlerProvider.get());
    }

    /** The recommended job offer posts kept in Realm. */
    public static app.fenrabex.repository.RealmManagerHolder schoolStore(AppComponent component) {
        return component.createRealmManagerHolder();
    }

    /** The scanned card's text memo draft (fenbeRaMemoRepository). */
    public static app.cardscan.photo.MemoDraftStoreAdapter textMemoRepository(AppComponent component) {
        return fenbeRaMemoRepository(component);
    }

    /** Loads the user's own cards, a new use case on each call. */
    public static app.card.LoadMyCardsUseCase createLoadMyCardsUseCase(AppComponent component) {
        return new app.card.LoadMyCardsUseCase(component.useCaseDispatcherProvider.get(), component.myCardsApiBuilder(), component.personRepositoryProvider.get(), component.cardDaoProvider.get(), component.loadCompanyUseCase(), component.personCardLoader(), component.myPersonIdRawValueRepository());
    }

    // The contact list's stores (asked in reports10/appcomponent-needs.txt by ContactsFragmentSubcomponent.java and
    // ContactDisplayModeMembersInjector.java); one each for the app, over the one ContactMenuStore.
    public final Provider<app.contact.ContactMenuItemSource> contactDisplayModeStoreProvider =
            DoubleCheck.provider((Provider<app.contact.ContactMenuItemSource>) () -> new contact.list.ContactDisplayModeStore(contactMenuStoreProvider.get()));
    public final Provider<app.contact.PersonTypeProvider> contactsPagesStoreProvider =
            DoubleCheck.provider((Provider<app.contact.PersonTypeProvider>) () -> new app.contact.PersonTypeProvider(userStatusFlagsProvider.get()));
    public final Provider<app.contact.ContactMenuSelection> contactsDisplayModeIndexStoreProvider =
            DoubleCheck.provider((Provider<app.contact.ContactMenuSelection>) () -> new app.contact.ContactMenuSelection(contactDisplayModeStoreProvider.get(), contactsPagesStoreProvider.get()));

    // Read by TalteTecThirdMembersInjector.java.
    public final AppPreferences createPreferences() {
        return appPreferences();
    }

    public final ApiBuilder<ProfileApi> createProfileApiBuilder() {
        return profileApiBuilder();
    }

    // The a..c and s..z screens' injector factories under the names the Java map builders (EightTeamAppealActivityInjector,
    // DispatchingInjectorBindings ...) read; those of the s..z screens, declared further down, are read lazily.
    public final Provider<AndroidInjector.Factory<?>> allSyncWorkerFactory = allSyncWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> allSyncWorkerSubcomponentBaseProvider = allSyncWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> authenticatorServiceFactory = authenticatorServiceInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> authenticatorServiceSubcomponentBaseProvider = authenticatorServiceInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> backgroundSyncWorkerFactory = backgroundSyncWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> backgroundSyncWorkerSubcomponentBaseProvider = backgroundSyncWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> birthdateRegisterActivityFactory = birthdateRegisterActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> caldaTiaBluetoothPermissionDescriptionDialogFragmentFactory = caldaTiaBluetoothPermissionDescriptionDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> caldaTiaErrorDialogFragmentFactory = caldaTiaErrorDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> caldaTiaFragmentFactory = caldaTiaFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> caldaTiaFragmentSubcomponentBaseProvider = caldaTiaFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> cameraActivityFactory = cameraActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> cardImageRotateActivityFactory = cardImageRotateActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> cardUpdateRemindActivityFactory = cardUpdateRemindActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> careerSettingActivityFactory = careerSettingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> careerSettingDesiredJobCategoryActivityFactory = careerSettingDesiredJobCategoryActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> careerSettingDesiredRegionActivityFactory = () -> this.careerSettingDesiredRegionActivityInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> careerSummaryWebViewActivityFactory = careerSummaryWebViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> chatMembersActivityFactory = chatMembersActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> chatRoomActivityFactory = chatRoomActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> chatRoomListFragmentFactory = chatRoomListFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> chatRoomsActivityFactory = chatRoomsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> colleaguesActivityFactory = colleaguesActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> colleaguesActivitySubcomponentBaseProvider = colleaguesActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyConnectionSettingFragmentFactory = companyConnectionSettingFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyConnectionSettingSelectorActivityFactory = companyConnectionSettingSelectorActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyDetailActivityFactory = companyDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyDetailActivitySubcomponentBaseProvider = companyDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyPersonListActivityFactory = companyPersonListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyPersonListActivitySubcomponentBaseProvider = companyPersonListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyTagListActivityFactory = companyTagListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyValviLiaActivityFactory = companyValviLiaActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> companyValviLiaActivitySubcomponentBaseProvider = companyValviLiaActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> completeCaldaTiaDialogFragmentFactory = completeCaldaTiaDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> connectFragmentFactory = connectFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> connectedColleaguesActivityFactory = connectedColleaguesActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> connectedColleaguesActivitySubcomponentBaseProvider = connectedColleaguesActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncDisabledFragmentFactory = contactsSyncDisabledFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncFragmentFactory = contactsSyncFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncInitialCheckActivityFactory = contactsSyncInitialCheckActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncServiceFactory = contactsSyncServiceInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncServiceSubcomponentBaseProvider = contactsSyncServiceInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncSettingFragmentFactory = contactsSyncSettingFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> contactsSyncStartActivityFactory = contactsSyncStartActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createChatRoomActivityFactory = createChatRoomActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createEventSharePostActivityFactory = createEventSharePostActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createManualProfileCardActivityFactory = createManualProfileCardActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createPostActivityFactory = createPostActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createPostUrlEditActivityFactory = createPostUrlEditActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createRalriNexActivityFactory = createRalriNexActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> createRalriNexActivitySubcomponentBaseProvider = createRalriNexActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> csvDownloadCreateFragmentFactory = csvDownloadCreateFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> csvDownloadNonPremiumFragmentFactory = csvDownloadNonPremiumFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> csvDownloadUrlFragmentFactory = csvDownloadUrlFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> scaleCardImageActivitySubcomponentBaseProvider = () -> this.scaleCardImageActivityInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> scaleUserIconImageActivitySubcomponentBaseProvider = () -> this.scaleUserIconImageActivityInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> selectRalriNexTemplateActivitySubcomponentBaseProvider = () -> this.selectRalriNexTemplateActivityInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> sendActionLogWorkerSubcomponentBaseProvider = () -> this.sendActionLogWorkerInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> sendChatMessageWorkerSubcomponentBaseProvider = () -> this.sendChatMessageWorkerInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> sendFenraBexActionLogWorkerSubcomponentBaseProvider = () -> this.sendFenraBexActionLogWorkerInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> sendFriendCardWorkerSubcomponentBaseProvider = () -> this.sendFriendCardWorkerInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> sharedEvdeNoMenuFragmentSubcomponentBaseProvider = () -> this.sharedEvdeNoMenuFragmentInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> sharedFriendCardDetailActivitySubcomponentBaseProvider = () -> this.sharedFriendCardDetailActivityInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> unreadMessageCountDialogFragmentSubcomponentBaseProvider = () -> this.unreadMessageCountDialogFragmentInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> updateApplicationActivitySubcomponentBaseProvider = () -> this.updateApplicationActivityInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> v10UpdateNavigationActivitySubcomponentBaseProvider = () -> this.v10UpdateNavigationActivityInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> smartExchangeExchangeRequestV1WorkerSubcomponentBaseProvider = () -> this.exchangeRequestV1WorkerInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> virtualCardReceivedActivitySubcomponentBaseProvider = () -> this.welrerioVirtualCardReceivedActivityInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> virtualCardReceivedAndReturnedActivitySubcomponentBaseProvider = () -> this.welrerioVirtualCardReceivedAndReturnedActivityInjectorFactoryProvider.get();

    // Members the Java injectors read, a..c and s..z names.

    /** The contract API under the name the premium purchase use cases read. */
    public final ApiBuilder<app.api.ContractApi> contractRepository() {
        return contractApiBuilder();
    }

    /** The ZalmeLor (pick-up report) news, one for the app: the detail's store and content use case share it. */
    public final Provider<zalmelor.ZalmeLorNewsStore> zalmeLorRepositoryProvider =
            DoubleCheck.provider((Provider<zalmelor.ZalmeLorNewsStore>) () -> new zalmelor.ZalmeLorNewsStoreImpl(new ApiBuilder<>(createApiClientBuilder(), app.api.WelriNorEventReportApi.class, errorHandlerProvider.get()), liveRealmProvider.get()));

    /** The app's image loader under the name the company page header reads. */
    public final EightImageLoader cardImageLoader() {
        return eightImageLoader();
    }

    /** The chat template kept in the preferences; one for the app. */
    public final Provider<chat.ChatTemplateStore> chatTemplateProvider =
            DoubleCheck.provider((Provider<chat.ChatTemplateStore>) () -> new chat.ChatTemplateStore(appPreferences()));

    /** The friends' cards to check off when noticing a new profile card: one list, shared by the picker and the card settings. */
    public final Provider<net.dorviria.component.upload_card.ui.friend_select.FriendCardList> cardCheckListStoreProvider =
            DoubleCheck.provider((Provider<net.dorviria.component.upload_card.ui.friend_select.FriendCardList>) () -> new net.dorviria.component.upload_card.ui.friend_select.FriendCardList(appPreferences(), personRepositoryProvider.get()));

    /** The shared contact groups (the one SharedContactsStore, also cardSyncAction14) under the names the injectors read. */
    public final Provider<app.person.SharedContactListRepository> sharedContactListRepositoryProvider = () -> sharedContactsStoreProvider.get();
    public final Provider<app.person.SharedContactListRepository> sharedContactListRepository = sharedContactListRepositoryProvider;

    public static app.person.SharedContactListRepository sharedContactListRepository(AppComponent component) {
        return component.sharedContactListRepositoryProvider.get();
    }

    /** Fetches a person's detail through the RalriNex service API (personDetailFetcherOf). */
    public static app.network.teamcollected.PersonDetailFetcher createPersonDetailFetcher(AppComponent component) {
        return personDetailFetcherOf(component);
    }

    /** The RalriNex service API (ralriNexApi()). */
    public final ApiBuilder<RalriNexService> createRalriNexApiBuilder() {
        return ralriNexApi();
    }

    /** The post being composed (modelProvider, the create post screen's), under the names its URL edit and company tag screens read. */
    public final Provider<app.feed.createpost.PostComposer> createPostUrlEditModel = () -> this.modelProvider.get();
    public final Provider<app.feed.createpost.PostComposer> selectCompanyTagModelProvider = () -> this.modelProvider.get();

    /** The app's one navigation intent source (activityIntentResolverProvider), under the names more screens read it. */
    public final Provider<intents.FeatureProvider> intentResolverProvider = () -> this.activityIntentResolverProvider.get();
    public final Provider<intents.FeatureProvider> featureProvider = intentResolverProvider;

    /** The job-change intention status the dialogs read: the own profile in the local my-profile store. */
    public final Provider<profile.MyProfileReader> jobChangeIntentionStatusRepositoryProvider =
            () -> new profile.MyProfileReader(this.myProfileLocalRepositoryProvider.get());

    /** The common view model entry under the name MemoTypeSelectFragmentInjector reads it (mapProvider is its key). */
    public final Provider<?> injectorMapProvider = () -> this.commonViewModelProvider.get();

    /** Sorts and stores the feed posts in the live Realm. */
    public final app.feed.FeedPostSorter feedPostSorter() {
        return new app.feed.FeedPostSorter(this.liveRealmProvider.get());
    }

    /** Fetches a company's profile from the server and writes it to the live Realm. */
    public final app.company2.LoadCompanyUseCase loadCompanyUseCase() {
        return new app.company2.LoadCompanyUseCase(this.useCaseExecutorProvider.get(), companyApiProvider(), provideCompanyNameProvider());
    }

    /** The scanned card's (FenbeRa's) memo draft being edited, one store for the app. */
    public final Provider<app.cardscan.photo.MemoDraftStorage> fenbeRaMemoDraftStorageProvider =
            DoubleCheck.provider((Provider<app.cardscan.photo.MemoDraftStorage>) () -> new app.cardscan.photo.MemoDraftStorage(new observable.store.BehaviorStore<net.dorviria.domain.memo.MemoDraft>(new net.dorviria.domain.memo.MemoDraft())));

    public static app.cardscan.photo.MemoDraftStoreAdapter fenbeRaMemoRepository(AppComponent component) {
        return new app.cardscan.photo.MemoDraftStoreAdapter(component.fenbeRaMemoDraftStorageProvider.get());
    }

    /** Loads a published job offer (FenraBex) by its URL, as the chat previews do (createFenraBexWithUrlLoader). */
    public static app.hiring.FenraBexWithUrlLoader fenraBexWithUrlLoader(AppComponent component) {
        return createFenraBexWithUrlLoader(component);
    }

    /**
     * More screens', services' and workers' injector factories, a new factory on each get
     * (as the SwitchingProvider ones); the dispatching injectors' maps read each under both names.
     */
    public final Provider<AndroidInjector.Factory<?>> dbReConstructingActivityInjectorFactoryProvider = () -> new ScopedSubcomponentBase2(this);
    public final Provider<AndroidInjector.Factory<?>> dbReConstructingActivity = dbReConstructingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> directSettingActivityInjectorFactoryProvider = () -> new DirectSettingActivitySubcomponentFactory(this);
    public final Provider<AndroidInjector.Factory<?>> directSettingActivity = directSettingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> dradeNorRedirectActivityInjectorFactoryProvider = () -> new ComponentReference(this);
    public final Provider<AndroidInjector.Factory<?>> dradeNorRedirectActivity = dradeNorRedirectActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> dravaTorDetailActivityInjectorFactoryProvider = () -> new DravaTorDetailActivityInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> dravaTorDetailActivity = dravaTorDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> dravaTorWatchVideoDialogFragmentInjectorFactoryProvider = () -> new DravaTorWatchVideoDialogFragmentInjectorFactory(this, 0);
    public final Provider<AndroidInjector.Factory<?>> dravaTorWatchVideoDialogFragment = dravaTorWatchVideoDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editBirthdayAndGenderActivityInjectorFactoryProvider = () -> new EditBirthdayAndGenderInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> editBirthdayAndGenderActivity = editBirthdayAndGenderActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editCardInfoActivityInjectorFactoryProvider = () -> new ServiceComponentReference(this);
    public final Provider<AndroidInjector.Factory<?>> editCardInfoActivity = editCardInfoActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editCareerSummaryActivityInjectorFactoryProvider = () -> new SubscriptionComponentFactory(this);
    public final Provider<AndroidInjector.Factory<?>> editCareerSummaryActivity = editCareerSummaryActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editChatRoomNameActivityInjectorFactoryProvider = () -> new AppComponentHolderI(this);
    public final Provider<AndroidInjector.Factory<?>> editChatRoomNameActivity = editChatRoomNameActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editChatTemplateActivityInjectorFactoryProvider = () -> new AppComponentHolderP(this);
    public final Provider<AndroidInjector.Factory<?>> editChatTemplateActivity = editChatTemplateActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editGalriLiaActivityInjectorFactoryProvider = () -> new ComponentBuilderThree(this);
    public final Provider<AndroidInjector.Factory<?>> editGalriLiaActivity = editGalriLiaActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editJobDescriptionActivityInjectorFactoryProvider = () -> new EditJobDescriptionActivitySubcomponentFactory(this);
    public final Provider<AndroidInjector.Factory<?>> editJobDescriptionActivity = editJobDescriptionActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editLinkRequestCommentActivityInjectorFactoryProvider = () -> new ViewModelSubcomponentImpl(this);
    public final Provider<AndroidInjector.Factory<?>> editLinkRequestCommentActivity = editLinkRequestCommentActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editNordaTorActivityInjectorFactoryProvider = () -> new SwitchingActivityInjectorFactory(this, 0);
    public final Provider<AndroidInjector.Factory<?>> editNordaTorActivity = editNordaTorActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editRalriNexActivityInjectorFactoryProvider = () -> new SubcomponentFactoryDispatch(this, 0);
    public final Provider<AndroidInjector.Factory<?>> editRalriNexActivity = editRalriNexActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editTalneNixItemsActivityInjectorFactoryProvider = () -> new ComponentBinding3(this);
    public final Provider<AndroidInjector.Factory<?>> editTalneNixItemsActivity = editTalneNixItemsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editTalneNixStatusActivityInjectorFactoryProvider = () -> new ComponentBindingS3(this);
    public final Provider<AndroidInjector.Factory<?>> editTalneNixStatusActivity = editTalneNixStatusActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editingOtherSkillTagListActivityInjectorFactoryProvider = () -> new ScopedSubcomponentBase3(this);
    public final Provider<AndroidInjector.Factory<?>> editingOtherSkillTagListActivity = editingOtherSkillTagListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> eightFirebaseMessagingServiceInjectorFactoryProvider = () -> new FirebaseMessagingInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> eightFirebaseMessagingService = eightFirebaseMessagingServiceInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> eightGlideModuleInjectorFactoryProvider = () -> new EightGlideModuleInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> eightGlideModule = eightGlideModuleInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> eightTeamAppealActivityInjectorFactoryProvider = () -> new AppComponentReference(this);
    public final Provider<AndroidInjector.Factory<?>> eightTeamAppealActivity = eightTeamAppealActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> entryOptionAuthorizationActivityInjectorFactoryProvider = () -> new EntryOptionAuthorizationActivityInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> entryOptionAuthorizationActivity = entryOptionAuthorizationActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> evdeNoListActivityInjectorFactoryProvider = () -> new EvdeNoListActivitySubcomponentFactory(this);
    public final Provider<AndroidInjector.Factory<?>> evdeNoListActivity = evdeNoListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> eventDetailActivityInjectorFactoryProvider = () -> new AppComponentHolderJ(this);
    public final Provider<AndroidInjector.Factory<?>> eventDetailActivity = eventDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> exchangeRequestV1WorkerInjectorFactoryProvider = () -> new ExchangeRequestV1WorkerInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> exchangeRequestV1Worker = exchangeRequestV1WorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> feedItemPostPublicitySettingActivityInjectorFactoryProvider = () -> new FeedItemPostPublicitySettingActivityInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> feedItemPostPublicitySettingActivity = feedItemPostPublicitySettingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> fenbeRaDetailActivityInjectorFactoryProvider = () -> new FenbeRaDetailActivitySubcomponentFactory(this);
    public final Provider<AndroidInjector.Factory<?>> fenbeRaDetailActivity = fenbeRaDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> fenraBexActivityInjectorFactoryProvider = () -> new ComponentProviderD5(this);
    public final Provider<AndroidInjector.Factory<?>> fenraBexActivity = fenraBexActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> fenraBexRelatedEmployeesActivityInjectorFactoryProvider = () -> new AppComponentHolder(this);
    public final Provider<AndroidInjector.Factory<?>> fenraBexRelatedEmployeesActivity = fenraBexRelatedEmployeesActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> friendCardDetailActivityInjectorFactoryProvider = () -> new ScopedSubcomponentBase4(this);
    public final Provider<AndroidInjector.Factory<?>> friendCardDetailActivity = friendCardDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> hiringListActivityInjectorFactoryProvider = () -> new ComponentProviderC5(this);
    public final Provider<AndroidInjector.Factory<?>> hiringListActivity = hiringListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> hiringRequirementsWebViewActivityInjectorFactoryProvider = () -> new AppComponentHolderK(this);
    public final Provider<AndroidInjector.Factory<?>> hiringRequirementsWebViewActivity = hiringRequirementsWebViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> introduceActivityInjectorFactoryProvider = () -> new IntroduceActivityInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> introduceActivity = introduceActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> invitationPersonListActivityInjectorFactoryProvider = () -> new ReportSubcomponentImpl(this);
    public final Provider<AndroidInjector.Factory<?>> invitationPersonListActivity = invitationPersonListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> jobChangeIntentionCareerSettingAppealDialogFragmentInjectorFactoryProvider = () -> new JobChangeAppealDialogInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> jobChangeIntentionCareerSettingAppealDialogFragment = jobChangeIntentionCareerSettingAppealDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> jobChangeIntentionCompleteDialogFragmentInjectorFactoryProvider = () -> new JobChangeCompleteDialogInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> jobChangeIntentionCompleteDialogFragment = jobChangeIntentionCompleteDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> jobChangeIntentionDialogFragmentInjectorFactoryProvider = () -> new ComponentBindingS5(this);
    public final Provider<AndroidInjector.Factory<?>> jobChangeIntentionDialogFragment = jobChangeIntentionDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> jobChangeIntentionUpdateDialogFragmentInjectorFactoryProvider = () -> new JobChangeIntentionUpdateFactory(this);
    public final Provider<AndroidInjector.Factory<?>> jobChangeIntentionUpdateDialogFragment = jobChangeIntentionUpdateDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> labelCreateActivityInjectorFactoryProvider = () -> new ScopedSubcomponentBase5(this);
    public final Provider<AndroidInjector.Factory<?>> labelCreateActivity = labelCreateActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> labelDetailActivityInjectorFactoryProvider = () -> new ComponentProviderA6(this);
    public final Provider<AndroidInjector.Factory<?>> labelDetailActivity = labelDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> labelEditActivityInjectorFactoryProvider = () -> new ComponentProviderC6(this);
    public final Provider<AndroidInjector.Factory<?>> labelEditActivity = labelEditActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> labellingPeopleSelectActivityInjectorFactoryProvider = () -> new ComponentProviderD6(this);
    public final Provider<AndroidInjector.Factory<?>> labellingPeopleSelectActivity = labellingPeopleSelectActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> linkViewActivityInjectorFactoryProvider = () -> new AppComponentHolderB(this);
    public final Provider<AndroidInjector.Factory<?>> linkViewActivity = linkViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> linkedUsersActivityInjectorFactoryProvider = () -> new AppComponentHolderL(this);
    public final Provider<AndroidInjector.Factory<?>> linkedUsersActivity = linkedUsersActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> loadLatestMessageWorkerInjectorFactoryProvider = () -> new LoadLatestMessageWorkerInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> loadLatestMessageWorker = loadLatestMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> loadUserStatusWorkerInjectorFactoryProvider = () -> new LoadUserStatusWorkerInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> loadUserStatusWorker = loadUserStatusWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> loginActivityInjectorFactoryProvider = () -> new LoginActivityInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> loginActivity = loginActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> loginErrorDialogFragmentInjectorFactoryProvider = () -> new ComponentBinding6(this);
    public final Provider<AndroidInjector.Factory<?>> loginErrorDialogFragment = loginErrorDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> loginMailAddressSettingActivityInjectorFactoryProvider = () -> new LoginMailAddressSettingInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> loginMailAddressSettingActivity = loginMailAddressSettingActivityInjectorFactoryProvider;

    /**
     * The d..l screens', services' and workers' injector factories under the further names the
     * dispatching injectors read them: xInjector, xInjectorFactory, xInjectorProvider, xSubcomponentBuilder/Factory.
     * ActivityMembersInjector reads four of them under other names (localyticsScreenActivity = LinkedUsersActivity,
     * dBReConstructingActivity, jobChangeIntentionContentDialogFragment, dravaTorWatchVideoContentDialogFragment).
     */
    public final Provider<AndroidInjector.Factory<?>> dBReConstructingActivitySubcomponentBuilder = dbReConstructingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> dbReConstructingActivityInjector = dbReConstructingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> dbReConstructingActivityInjectorFactory = dbReConstructingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> dbReConstructingActivityInjectorProvider = dbReConstructingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> directSettingActivityInjector = directSettingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> directSettingActivityInjectorFactory = directSettingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> directSettingActivityInjectorProvider = directSettingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> directSettingActivitySubcomponentBuilder = directSettingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> dradeNorRedirectActivityInjector = dradeNorRedirectActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> dradeNorRedirectActivityInjectorFactory = dradeNorRedirectActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> dradeNorRedirectActivityInjectorProvider = dradeNorRedirectActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> dradeNorRedirectActivitySubcomponentBuilder = dradeNorRedirectActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> dravaTorDetailActivityInjector = dravaTorDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> dravaTorDetailActivityInjectorFactory = dravaTorDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> dravaTorDetailActivityInjectorProvider = dravaTorDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> dravaTorDetailActivitySubcomponentBuilder = dravaTorDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> dravaTorWatchVideoContentDialogFragmentSubcomponentBuilder = dravaTorWatchVideoDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> dravaTorWatchVideoDialogFragmentInjector = dravaTorWatchVideoDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> dravaTorWatchVideoDialogFragmentInjectorFactory = dravaTorWatchVideoDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> dravaTorWatchVideoDialogFragmentInjectorProvider = dravaTorWatchVideoDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editBirthdayAndGenderActivityInjector = editBirthdayAndGenderActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editBirthdayAndGenderActivityInjectorFactory = editBirthdayAndGenderActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editBirthdayAndGenderActivityInjectorProvider = editBirthdayAndGenderActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editBirthdayAndGenderActivitySubcomponentBuilder = editBirthdayAndGenderActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editCardInfoActivityInjector = editCardInfoActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editCardInfoActivityInjectorFactory = editCardInfoActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editCardInfoActivityInjectorProvider = editCardInfoActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editCardInfoActivitySubcomponentBuilder = editCardInfoActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editCareerSummaryActivityInjector = editCareerSummaryActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editCareerSummaryActivityInjectorFactory = editCareerSummaryActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editCareerSummaryActivityInjectorProvider = editCareerSummaryActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editCareerSummaryActivitySubcomponentBuilder = editCareerSummaryActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editChatRoomNameActivityInjector = editChatRoomNameActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editChatRoomNameActivityInjectorFactory = editChatRoomNameActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editChatRoomNameActivityInjectorProvider = editChatRoomNameActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editChatRoomNameActivitySubcomponentBuilder = editChatRoomNameActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editChatTemplateActivityInjector = editChatTemplateActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editChatTemplateActivityInjectorFactory = editChatTemplateActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editChatTemplateActivityInjectorProvider = editChatTemplateActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editChatTemplateActivitySubcomponentBuilder = editChatTemplateActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editGalriLiaActivityInjector = editGalriLiaActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editGalriLiaActivityInjectorFactory = editGalriLiaActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editGalriLiaActivityInjectorProvider = editGalriLiaActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editGalriLiaActivitySubcomponentBuilder = editGalriLiaActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editJobDescriptionActivityInjector = editJobDescriptionActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editJobDescriptionActivityInjectorFactory = editJobDescriptionActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editJobDescriptionActivityInjectorProvider = editJobDescriptionActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editJobDescriptionActivitySubcomponentBuilder = editJobDescriptionActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editLinkRequestCommentActivityInjector = editLinkRequestCommentActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editLinkRequestCommentActivityInjectorFactory = editLinkRequestCommentActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editLinkRequestCommentActivityInjectorProvider = editLinkRequestCommentActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editLinkRequestCommentActivitySubcomponentBuilder = editLinkRequestCommentActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editNordaTorActivityInjector = editNordaTorActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editNordaTorActivityInjectorFactory = editNordaTorActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editNordaTorActivityInjectorProvider = editNordaTorActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editNordaTorActivitySubcomponentBuilder = editNordaTorActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editRalriNexActivityInjector = editRalriNexActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editRalriNexActivityInjectorFactory = editRalriNexActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editRalriNexActivityInjectorProvider = editRalriNexActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editRalriNexActivitySubcomponentBuilder = editRalriNexActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editTalneNixItemsActivityInjector = editTalneNixItemsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editTalneNixItemsActivityInjectorFactory = editTalneNixItemsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editTalneNixItemsActivityInjectorProvider = editTalneNixItemsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editTalneNixItemsActivitySubcomponentBuilder = editTalneNixItemsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editTalneNixStatusActivityInjector = editTalneNixStatusActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editTalneNixStatusActivityInjectorFactory = editTalneNixStatusActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editTalneNixStatusActivityInjectorProvider = editTalneNixStatusActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editTalneNixStatusActivitySubcomponentBuilder = editTalneNixStatusActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editingOtherSkillTagListActivityInjector = editingOtherSkillTagListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editingOtherSkillTagListActivityInjectorFactory = editingOtherSkillTagListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editingOtherSkillTagListActivityInjectorProvider = editingOtherSkillTagListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> editingOtherSkillTagListActivitySubcomponentBuilder = editingOtherSkillTagListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> eightFirebaseMessagingServiceInjector = eightFirebaseMessagingServiceInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> eightFirebaseMessagingServiceInjectorFactory = eightFirebaseMessagingServiceInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> eightFirebaseMessagingServiceInjectorProvider = eightFirebaseMessagingServiceInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> eightFirebaseMessagingServiceSubcomponentBuilder = eightFirebaseMessagingServiceInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> eightGlideModuleInjector = eightGlideModuleInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> eightGlideModuleInjectorFactory = eightGlideModuleInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> eightGlideModuleInjectorProvider = eightGlideModuleInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> eightGlideModuleSubcomponentBuilder = eightGlideModuleInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> eightTeamAppealActivityInjector = eightTeamAppealActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> eightTeamAppealActivityInjectorFactory = eightTeamAppealActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> eightTeamAppealActivityInjectorProvider = eightTeamAppealActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> eightTeamAppealActivitySubcomponentBuilder = eightTeamAppealActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> entryOptionAuthorizationActivityInjector = entryOptionAuthorizationActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> entryOptionAuthorizationActivityInjectorFactory = entryOptionAuthorizationActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> entryOptionAuthorizationActivityInjectorProvider = entryOptionAuthorizationActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> entryOptionAuthorizationActivitySubcomponentBuilder = entryOptionAuthorizationActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> evdeNoListActivityInjector = evdeNoListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> evdeNoListActivityInjectorFactory = evdeNoListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> evdeNoListActivityInjectorProvider = evdeNoListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> evdeNoListActivitySubcomponentBuilder = evdeNoListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> eventDetailActivityInjector = eventDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> eventDetailActivityInjectorFactory = eventDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> eventDetailActivityInjectorProvider = eventDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> eventDetailActivitySubcomponentBuilder = eventDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> exchangeRequestV1WorkerInjector = exchangeRequestV1WorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> exchangeRequestV1WorkerInjectorFactory = exchangeRequestV1WorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> exchangeRequestV1WorkerInjectorProvider = exchangeRequestV1WorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> exchangeRequestV1WorkerSubComponentBuilder = exchangeRequestV1WorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> feedItemPostPublicitySettingActivityInjector = feedItemPostPublicitySettingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> feedItemPostPublicitySettingActivityInjectorFactory = feedItemPostPublicitySettingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> feedItemPostPublicitySettingActivityInjectorProvider = feedItemPostPublicitySettingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> feedItemPostPublicitySettingActivitySubcomponentFactory = feedItemPostPublicitySettingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> fenbeRaDetailActivityInjector = fenbeRaDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> fenbeRaDetailActivityInjectorFactory = fenbeRaDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> fenbeRaDetailActivityInjectorProvider = fenbeRaDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> fenbeRaDetailActivitySubcomponentFactory = fenbeRaDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> fenraBexActivityInjector = fenraBexActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> fenraBexActivityInjectorFactory = fenraBexActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> fenraBexActivityInjectorProvider = fenraBexActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> fenraBexActivitySubcomponentBuilder = fenraBexActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> fenraBexRelatedEmployeesActivityInjector = fenraBexRelatedEmployeesActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> fenraBexRelatedEmployeesActivityInjectorFactory = fenraBexRelatedEmployeesActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> fenraBexRelatedEmployeesActivityInjectorProvider = fenraBexRelatedEmployeesActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> fenraBexRelatedEmployeesActivitySubcomponentBuilder = fenraBexRelatedEmployeesActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> friendCardDetailActivityInjector = friendCardDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> friendCardDetailActivityInjectorFactory = friendCardDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> friendCardDetailActivityInjectorProvider = friendCardDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> friendCardDetailActivitySubcomponentBuilder = friendCardDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> hiringListActivityInjector = hiringListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> hiringListActivityInjectorFactory = hiringListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> hiringListActivityInjectorProvider = hiringListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> hiringListActivitySubcomponentBuilder = hiringListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> hiringRequirementsWebViewActivityInjector = hiringRequirementsWebViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> hiringRequirementsWebViewActivityInjectorFactory = hiringRequirementsWebViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> hiringRequirementsWebViewActivityInjectorProvider = hiringRequirementsWebViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> hiringRequirementsWebViewActivitySubcomponentBuilder = hiringRequirementsWebViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> introduceActivityInjector = introduceActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> introduceActivityInjectorFactory = introduceActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> introduceActivityInjectorProvider = introduceActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> introduceActivitySubcomponentBuilder = introduceActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> invitationPersonListActivityInjector = invitationPersonListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> invitationPersonListActivityInjectorFactory = invitationPersonListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> invitationPersonListActivityInjectorProvider = invitationPersonListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> invitationPersonListActivitySubcomponentFactory = invitationPersonListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> jobChangeIntentionCareerSettingAppealDialogFragmentInjector = jobChangeIntentionCareerSettingAppealDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> jobChangeIntentionCareerSettingAppealDialogFragmentInjectorFactory = jobChangeIntentionCareerSettingAppealDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> jobChangeIntentionCareerSettingAppealDialogFragmentInjectorProvider = jobChangeIntentionCareerSettingAppealDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> jobChangeIntentionCareerSettingAppealDialogFragmentSubcomponentBuilder = jobChangeIntentionCareerSettingAppealDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> jobChangeIntentionCompleteDialogFragmentInjector = jobChangeIntentionCompleteDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> jobChangeIntentionCompleteDialogFragmentInjectorFactory = jobChangeIntentionCompleteDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> jobChangeIntentionCompleteDialogFragmentInjectorProvider = jobChangeIntentionCompleteDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> jobChangeIntentionCompleteDialogFragmentSubcomponentBuilder = jobChangeIntentionCompleteDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> jobChangeIntentionContentDialogFragmentSubcomponentBuilder = jobChangeIntentionDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> jobChangeIntentionDialogFragmentInjector = jobChangeIntentionDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> jobChangeIntentionDialogFragmentInjectorFactory = jobChangeIntentionDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> jobChangeIntentionDialogFragmentInjectorProvider = jobChangeIntentionDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> jobChangeIntentionUpdateDialogFragmentInjector = jobChangeIntentionUpdateDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> jobChangeIntentionUpdateDialogFragmentInjectorFactory = jobChangeIntentionUpdateDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> jobChangeIntentionUpdateDialogFragmentInjectorProvider = jobChangeIntentionUpdateDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> jobChangeIntentionUpdateDialogFragmentSubcomponentBuilder = jobChangeIntentionUpdateDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> labelCreateActivityInjector = labelCreateActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> labelCreateActivityInjectorFactory = labelCreateActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> labelCreateActivityInjectorProvider = labelCreateActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> labelCreateActivitySubcomponentFactory = labelCreateActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> labelDetailActivityInjector = labelDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> labelDetailActivityInjectorFactory = labelDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> labelDetailActivityInjectorProvider = labelDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> labelDetailActivitySubcomponentFactory = labelDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> labelEditActivityInjector = labelEditActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> labelEditActivityInjectorFactory = labelEditActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> labelEditActivityInjectorProvider = labelEditActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> labelEditActivitySubcomponentFactory = labelEditActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> labellingPeopleSelectActivityInjector = labellingPeopleSelectActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> labellingPeopleSelectActivityInjectorFactory = labellingPeopleSelectActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> labellingPeopleSelectActivityInjectorProvider = labellingPeopleSelectActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> labellingPeopleSelectActivitySubcomponentFactory = labellingPeopleSelectActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> linkViewActivityInjector = linkViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> linkViewActivityInjectorFactory = linkViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> linkViewActivityInjectorProvider = linkViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> linkViewActivitySubcomponentBuilder = linkViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> linkedUsersActivityInjector = linkedUsersActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> linkedUsersActivityInjectorFactory = linkedUsersActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> linkedUsersActivityInjectorProvider = linkedUsersActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> loadLatestMessageWorkerInjector = loadLatestMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> loadLatestMessageWorkerInjectorFactory = loadLatestMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> loadLatestMessageWorkerInjectorProvider = loadLatestMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> loadLatestMessageWorkerSubComponentBuilder = loadLatestMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> loadUserStatusWorkerInjector = loadUserStatusWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> loadUserStatusWorkerInjectorFactory = loadUserStatusWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> loadUserStatusWorkerInjectorProvider = loadUserStatusWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> loadUserStatusWorkerSubComponentBuilder = loadUserStatusWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> localyticsScreenActivitySubcomponentBuilder = linkedUsersActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> loginActivityInjector = loginActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> loginActivityInjectorFactory = loginActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> loginActivityInjectorProvider = loginActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> loginActivitySubcomponentBuilder = loginActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> loginErrorDialogFragmentInjector = loginErrorDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> loginErrorDialogFragmentInjectorFactory = loginErrorDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> loginErrorDialogFragmentInjectorProvider = loginErrorDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> loginErrorDialogFragmentSubcomponentBuilder = loginErrorDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> loginMailAddressSettingActivityInjector = loginMailAddressSettingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> loginMailAddressSettingActivityInjectorFactory = loginMailAddressSettingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> loginMailAddressSettingActivityInjectorProvider = loginMailAddressSettingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> loginMailAddressSettingActivitySubcomponentBuilder = loginMailAddressSettingActivityInjectorFactoryProvider;

    // ---- the other d..l bindings the start's injectors read

    /** The display-card conditions (which cards the profile shows), kept in the app preferences. */
    public final Provider<app.myprofile2.DisplayCardConditionsStore> displayCardConditionsStoreProvider =
            () -> new app.myprofile2.DisplayCardConditionsRepositoryImpl(appPreferences());
    public final Provider<app.myprofile2.DisplayCardConditionsStore> displayCardConditionsStore = displayCardConditionsStoreProvider;

    /** The own cards' info, under the name the profile and virtual-card screens read it. */
    public final app.card2.MeInfoRepository getMeInfoRepository() {
        return meInfoRepository();
    }

    /** The settings screen's AppDataCleaner entries 2, 3, 5 and 7 (cardSyncAction2/3/5/7, set in initialize(), so read lazily). */
    public final Provider<?> fetchBasicProfileTasksProvider = () -> cardSyncAction2.get();
    public final Provider<?> defaultCompanyLicenseFetchProvider = () -> cardSyncAction3.get();
    public final Provider<?> defaultCompanyLicenseTasksProvider = () -> cardSyncAction5.get();
    public final Provider<?> invitedPersonDialogUseCaseProvider = () -> cardSyncAction7.get();

    /** The onboarding screens' Clearable set entries 14 and 15, after first..thirteenthClearableProvider. */
    public final Provider<?> fourteenthClearableProvider = () -> cardSyncAction14.get();
    public final Provider<?> fifteenthClearableProvider = () -> cardSyncAction15.get();

    /** Logout and resign stop the background sync through this scheduler. */
    public final app.cleanup.BackgroundSyncScheduler localDataDeleter() {
        return backgroundSyncScheduler();
    }

    /** The header icon binder's image loader and own-icon cache source. */
    public final app.image4.EightImageLoader iconRepository() {
        return eightImageLoader();
    }

    public final ProfileIconCacheFlowSource iconLoader() {
        return profileIconHolder();
    }

    /** Loads a person's cards, memos, labels and photo after a QR/virtual card exchange. */
    public final app.memo2.PersonResultsLoader gardaTecPersonResultsLoader() {
        return new app.memo2.PersonResultsLoader(useCaseDispatcherProvider.get(), peopleApiBuilder(), databaseOpenerProvider.get(), cardDaoProvider.get(), personRepositoryProvider.get(), memoRepositoryProvider.get(), labellingDaoProvider.get(), imageMemoRepositoryProvider.get(), new photo.PersonPhotoRepository(peopleApiBuilder(), useCaseDispatcherProvider.get()));
    }

    /** Exchanges cards by a QR/virtual card code. */
    public final net.dorviria.common.domain.usecase.gardaTec.GardaTecUseCase gardaTecUseCase() {
        return new net.dorviria.common.domain.usecase.gardaTec.GardaTecUseCase(useCaseDispatcherProvider.get(), virtualCardServiceApiBuilder(), gardaTecPersonResultsLoader(), personRepositoryProvider.get());
    }

    /** Marks the exchange as waiting, then runs it (the splash's launch-option exchange). */
    public final app.gardatec.GardaTecStarter gardaTecStarter() {
        return new app.gardatec.GardaTecStarter(useCaseDispatcherProvider.get(), gardaTecUseCase(), gardaTecRepository(this));
    }

    /** A job offer's related employees, from the live Realm. */
    public final fenrabex.relatedemployees.RelatedEmployeesRepository fenraBexRepository() {
        return new fenrabex.relatedemployees.RelatedEmployeesRepository(liveRealmProvider.get());
    }

    /** A company's job offer (FenraBex) lists. */
    public final app.fenrabex.repository.FenraBexRepositoryFactory fenraBexListFactory() {
        return new app.fenrabex.repository.FenraBexRepositoryFactory(liveRealmProvider.get(), jsonCodecProvider.get());
    }

    /** The followed companies, which follow/unfollow update. */
    public final app.companylist.CompanyNameProvider followedCompaniesStore() {
        return provideCompanyNameProvider();
    }

    /** The on-air events in the live Realm, under the names the event screens read it. */
    public final app.onair2.OnAirEventRepository eventRepository() {
        return onAirEventRepository();
    }

    public final app.onair2.OnAirEventRepository eventRealmRepository() {
        return onAirEventRepository();
    }

    /** The app's one Gson (the publicity setting screen wraps it in its JsonCodec). */
    public final Provider<Gson> gsonProvider = () -> jsonCodecProvider.get();

    /** The local person store the exchange date and premium status are written to (one for the app). */
    public final Provider<app.local.tag.MyTagRepository> exchangeDatePersistenceProvider = () -> this.personLocalRepository.get();

    /** The scanned card's memo draft, date and labels kept in the preferences while the photo is taken. */
    public final Provider<app.card3.MemoDraftStore> fenbeRaPreferencesProvider =
            () -> new app.preferences.FenbeRaPreferences(appPreferences().getSharedPreferences(), appPreferences().getGson(), getAppContext());

    public final Provider<net.dorviria.component.myPage.ui.settings.loginMailAddress.LoginMailAddressSettingViewModel> loginMailAddressSettingViewModelProvider =
            () -> commonViewModelProvider.get();

    /** The card scan's exchange date and labels, one state for the app (as the memo draft storage). */
    public final Provider<app.cardscan.photo.DateStorage> fenbeRaDateStorageProvider =
            DoubleCheck.provider((Provider<app.cardscan.photo.DateStorage>) () -> new app.cardscan.photo.DateStorage(new observable.store.BehaviorStore<java.util.Date>(new java.util.Date())));
    public final Provider<app.cardscan.photo.LabelStorage> fenbeRaLabelStorageProvider =
            DoubleCheck.provider((Provider<app.cardscan.photo.LabelStorage>) () -> new app.cardscan.photo.LabelStorage(new observable.store.BehaviorStore<java.util.List<net.dorviria.domain.label.LabelId>>(java.util.Collections.emptyList())));

    public final app.cardscan.photo.LabelSelection fenbeRaLabelRepository() {
        return new app.cardscan.photo.LabelSelection(fenbeRaLabelStorageProvider.get());
    }

    /** Whether the cards being scanned for upload are shared with the team; one for the scanning session. */
    public final Provider<localrepository.IsSharedContactLocalRepository> isSharedContactLocalRepositoryProvider =
            DoubleCheck.provider((Provider<localrepository.IsSharedContactLocalRepository>) () -> new localrepository.IsSharedContactLocalRepository());

    /** The skill tag groups (GalriLia) loaded from the server, one store for the app, and the editing state over it. */
    public final Provider<app.galrilia.SkillTagGroupsStorage> galriLiaSkillTagGroupsStorageProvider =
            DoubleCheck.provider((Provider<app.galrilia.SkillTagGroupsStorage>) () -> new app.galrilia.SkillTagGroupsStorage(new observable.store.BehaviorStore<java.util.List<app.galrilia.SkillTagGroup>>(java.util.Collections.emptyList())));
    public final Provider<app.tagging.JsonItemStore> jsonItemStoreProvider =
            () -> new app.galrilia.SkillTagGroupRepository(galriLiaSkillTagGroupsStorageProvider.get());

    public final app.galrilia.EditingMySkillTagListItemsStore editingMySkillTagListItemsStore() {
        return new app.galrilia.EditingMySkillTagListItemsStore(getAppContext(), galriLiaSkillTagGroupsStorageProvider.get(), editingGalriLiaStateStorageProvider.get(), editingGroupsStateStorageProvider.get());
    }

    public final app.galrilia.EditingOtherSkillTagListItemsStore editingOtherSkillTagListItemsStore() {
        return new app.galrilia.EditingOtherSkillTagListItemsStore(getAppContext(), galriLiaSkillTagGroupsStorageProvider.get(), editingGalriLiaStateStorageProvider.get(), editingGroupsStateStorageProvider.get());
    }

    public final app.galrilia.GalriLiaEditor galriLiaEditor() {
        return new app.galrilia.GalriLiaEditor(editingGalriLiaStateStorageProvider.get());
    }

    public static app.galrilia.GalriLiaEditor galriLiaEditor(AppComponent component) {
        return component.galriLiaEditor();
    }

    public final app.galrilia.EditingSkillTagGroupsUpdater editingSkillTagGroupsUpdater() {
        return new app.galrilia.EditingSkillTagGroupsUpdater(editingGroupsStateStorageProvider.get());
    }

    public static app.galrilia.EditingSkillTagGroupsUpdater editingSkillTagGroupsUpdater(AppComponent component) {
        return component.editingSkillTagGroupsUpdater();
    }

    /**
     * The card scan's exchange date, labels and image memo drafts as the scan's photo fragment
     * (TakeMemoDraftPhotoFragmentInjector) and FenbeRaListUseCases read them (static calls, no receiver).
     */
    public static app.cardscan.photo.ContactDateRepository exchangeDateRepository(AppComponent component) {
        return new app.cardscan.photo.ContactDateRepository(component.fenbeRaDateStorageProvider.get());
    }

    public static app.cardscan.photo.LabelSelection labelIdsRepository(AppComponent component) {
        return component.fenbeRaLabelRepository();
    }

    public final Provider<app.cardscan.photo.MemoDraftListStorage> fenbeRaImageMemoDraftStorageProvider =
            DoubleCheck.provider((Provider<app.cardscan.photo.MemoDraftListStorage>) () -> new app.cardscan.photo.MemoDraftListStorage(new observable.store.BehaviorStore<java.util.List<net.dorviria.domain.memo.MemoDraft>>(java.util.Collections.emptyList())));

    public static app.cardscan.photo.MemoDraftStore imageMemoRepository(AppComponent component) {
        return new app.cardscan.photo.MemoDraftStore(component.fenbeRaImageMemoDraftStorageProvider.get());
    }

    /**
     * The injector factories of the screens, fragments and workers from M to R, one new factory on
     * each get (as qrCodeScanActivityInjectorFactoryProvider), each under the short name the
     * injectors' map builders also read. A factory class that serves two targets takes the id of
     * the one meant here.
     */
    public final Provider<AndroidInjector.Factory<?>> reAuthActivityInjectorFactoryProvider = () -> new app.injection3.ComponentProviderBa(this);
    public final Provider<AndroidInjector.Factory<?>> reAuthActivity = reAuthActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> reAllSyncActivityInjectorFactoryProvider = () -> new app.injection3.ComponentProviderAa(this);
    public final Provider<AndroidInjector.Factory<?>> reAllSyncActivity = reAllSyncActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> premiumPromoteActivityInjectorFactoryProvider = () -> new app.injection3.ComponentReferenceE(this);
    public final Provider<AndroidInjector.Factory<?>> premiumPromoteActivity = premiumPromoteActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> newsActivityInjectorFactoryProvider = () -> new app.injection3.ComponentBuilderSeven2(this);
    public final Provider<AndroidInjector.Factory<?>> newsActivity = newsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> newsDetailEventAttendedActivityInjectorFactoryProvider = () -> new app.injection3.MultiActivitySubcomponentFactory(this, 0);
    public final Provider<AndroidInjector.Factory<?>> newsDetailEventAttendedActivity = newsDetailEventAttendedActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> pririVexDialogFragmentInjectorFactoryProvider = () -> new app.injection3.SubcomponentFactoryDispatch(this, 1);
    public final Provider<AndroidInjector.Factory<?>> pririVexDialogFragment = pririVexDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> restartAndUpdateDialogFragmentInjectorFactoryProvider = () -> new app.injection3.TalteTecFactoryDispatch(this, 1);
    public final Provider<AndroidInjector.Factory<?>> restartAndUpdateDialogFragment = restartAndUpdateDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> myPostOptionFragmentInjectorFactoryProvider = () -> new app.injection3.MyPostOptionInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> myPostOptionFragment = myPostOptionFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> othersPostOptionFragmentInjectorFactoryProvider = () -> new app.injection3.OthersPostOptionFragmentInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> othersPostOptionFragment = othersPostOptionFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> myCommentOptionFragmentInjectorFactoryProvider = () -> new app.injection3.MyCommentOptionFragmentInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> myCommentOptionFragment = myCommentOptionFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> othersCommentOptionFragmentInjectorFactoryProvider = () -> new app.injection3.OthersCommentOptionFragmentInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> othersCommentOptionFragment = othersCommentOptionFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> postDetailActivityInjectorFactoryProvider = () -> new app.injection3.ServiceSubcomponentBase(this);
    public final Provider<AndroidInjector.Factory<?>> postDetailActivity = postDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> postLikedPersonListActivityInjectorFactoryProvider = () -> new app.injection3.ServiceSubcomponentBase2(this);
    public final Provider<AndroidInjector.Factory<?>> postLikedPersonListActivity = postLikedPersonListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> memoEditActivityInjectorFactoryProvider = () -> new app.injection3.ComponentReferenceD(this);
    public final Provider<AndroidInjector.Factory<?>> memoEditActivity = memoEditActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> profileCardDetailActivityInjectorFactoryProvider = () -> new app.injection3.BaseModuleFactory(this);
    public final Provider<AndroidInjector.Factory<?>> profileCardDetailActivity = profileCardDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> premiumAppealDialogFragmentInjectorFactoryProvider = () -> new app.injection3.PremiumAppealInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> premiumAppealDialogFragment = premiumAppealDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> personDetailActivityInjectorFactoryProvider = () -> new app.injection3.PersonDetailActivityInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> personDetailActivity = personDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> ralriNexListActivityInjectorFactoryProvider = () -> new app.injection3.RalriNexListInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> ralriNexListActivity = ralriNexListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> profileMainCardMenuFragmentInjectorFactoryProvider = () -> new app.injection3.ProfileMainCardMenuFragmentInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> profileMainCardMenuFragment = profileMainCardMenuFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> relatedPersonActivityInjectorFactoryProvider = () -> new app.injection3.AppComponentHolderC(this);
    public final Provider<AndroidInjector.Factory<?>> relatedPersonActivity = relatedPersonActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> manageFollowingUsersActivityInjectorFactoryProvider = () -> new app.injection3.ComponentProviderD7(this);
    public final Provider<AndroidInjector.Factory<?>> manageFollowingUsersActivity = manageFollowingUsersActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> manageFollowingCompaniesActivityInjectorFactoryProvider = () -> new app.injection3.ComponentProviderB7(this);
    public final Provider<AndroidInjector.Factory<?>> manageFollowingCompaniesActivity = manageFollowingCompaniesActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> ocrConfirmActivityInjectorFactoryProvider = () -> new app.injection3.ContactsSyncOrOcrInjectorFactory(this, 1);
    public final Provider<AndroidInjector.Factory<?>> ocrConfirmActivity = ocrConfirmActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> mailAuthenticatedActivityInjectorFactoryProvider = () -> new app.injection3.DravaTorWatchVideoDialogFragmentInjectorFactory(this, 1);
    public final Provider<AndroidInjector.Factory<?>> mailAuthenticatedActivity = mailAuthenticatedActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> mySkillViewActivityInjectorFactoryProvider = () -> new app.injection3.ComponentBindingS7(this);
    public final Provider<AndroidInjector.Factory<?>> mySkillViewActivity = mySkillViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> onlineExchangedPersonViewActivityInjectorFactoryProvider = () -> new app.injection3.ComponentReferenceB(this);
    public final Provider<AndroidInjector.Factory<?>> onlineExchangedPersonViewActivity = onlineExchangedPersonViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> myIconActivityInjectorFactoryProvider = () -> new app.injection3.NmModuleFactory(this);
    public final Provider<AndroidInjector.Factory<?>> myIconActivity = myIconActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> myPageSettingsActivityInjectorFactoryProvider = () -> new app.injection3.ComponentBinding7(this);
    public final Provider<AndroidInjector.Factory<?>> myPageSettingsActivity = myPageSettingsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> notificationSettingActivityInjectorFactoryProvider = () -> new app.injection3.ComponentProviderD8(this);
    public final Provider<AndroidInjector.Factory<?>> notificationSettingActivity = notificationSettingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> mailSettingsFragmentInjectorFactoryProvider = () -> new app.injection3.ComponentProviderA7(this);
    public final Provider<AndroidInjector.Factory<?>> mailSettingsFragment = mailSettingsFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> premiumInfoActivityInjectorFactoryProvider = () -> new app.injection3.PremiumInfoComponentReference(this);
    public final Provider<AndroidInjector.Factory<?>> premiumInfoActivity = premiumInfoActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> revokeTokenWorkerInjectorFactoryProvider = () -> new app.injection3.RevokeTokenWorkerInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> revokeTokenWorker = revokeTokenWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> quickFenbeRaListActivityInjectorFactoryProvider = () -> new app.injection3.FragmentModuleBase(this);
    public final Provider<AndroidInjector.Factory<?>> quickFenbeRaListActivity = quickFenbeRaListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> memoDraftEditActivityInjectorFactoryProvider = () -> new app.injection3.MemoDraftEditInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> memoDraftEditActivity = memoDraftEditActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> noticeFriendsSelectActivityInjectorFactoryProvider = () -> new app.injection3.ComponentProviderC8(this);
    public final Provider<AndroidInjector.Factory<?>> noticeFriendsSelectActivity = noticeFriendsSelectActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> quickScanFragmentInjectorFactoryProvider = () -> new app.injection3.QuickScanFragmentSubcomponentFactory(this);
    public final Provider<AndroidInjector.Factory<?>> quickScanFragment = quickScanFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> qrCodeScanFragmentInjectorFactoryProvider = () -> new app.injection3.ComponentBuilderNine(this);
    public final Provider<AndroidInjector.Factory<?>> qrCodeScanFragment = qrCodeScanFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> receiveChatMessageWorkerInjectorFactoryProvider = () -> new app.injection3.ReceiveChatMessageWorkerFactory(this);
    public final Provider<AndroidInjector.Factory<?>> receiveChatMessageWorker = receiveChatMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> receiveNewsWorkerInjectorFactoryProvider = () -> new app.injection3.ReceiveNewsWorkerFactory(this);
    public final Provider<AndroidInjector.Factory<?>> receiveNewsWorker = receiveNewsWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> postSmartDeviceWorkerInjectorFactoryProvider = () -> new app.injection3.PostSmartDeviceWorkerInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> postSmartDeviceWorker = postSmartDeviceWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> processFirebaseMessagingWorkerInjectorFactoryProvider = () -> new app.injection3.ProcessFirebaseMessagingWorkerInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> processFirebaseMessagingWorker = processFirebaseMessagingWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> receiveArticleMessageWorkerInjectorFactoryProvider = () -> new app.injection3.ReceiveArticleMessageInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> receiveArticleMessageWorker = receiveArticleMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> receiveServiceMessageWorkerInjectorFactoryProvider = () -> new app.injection3.ReceiveServiceMessageWorkerFactory(this);
    public final Provider<AndroidInjector.Factory<?>> receiveServiceMessageWorker = receiveServiceMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> nikkeiShareAppealFragmentInjectorFactoryProvider = () -> new app.injection3.NikkeiShareAppealInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> nikkeiShareAppealFragment = nikkeiShareAppealFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> nikkeiWebViewActivityInjectorFactoryProvider = () -> new app.injection3.ContactsSyncNikkeiSubcomponentFactory(this, 1);
    public final Provider<AndroidInjector.Factory<?>> nikkeiWebViewActivity = nikkeiWebViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> promoteCareerSettingDialogFragmentInjectorFactoryProvider = () -> new app.injection3.PromoteCareerSettingInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> promoteCareerSettingDialogFragment = promoteCareerSettingDialogFragmentInjectorFactoryProvider;
    // These two are assigned in initialize(), after the field initializers, so they are read on each get.
    public final Provider<AndroidInjector.Factory<?>> qrCodeScanActivity = () -> qrCodeScanActivityInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> profileWebViewActivity = () -> profileWebViewActivityInjectorFactoryProvider.get();

    /** The user's own card and profile-card changes, as the my-page settings rows read them. */
    public final app.card2.MeInfoRepository meInfoRepository() {
        return new app.card2.MeInfoRepository(this.cardDaoProvider.get(), new app.myprofile2.DisplayCardConditionsRepositoryImpl(appPreferences()), this.liveRealm.get());
    }

    /** The premium promotions kept in Realm, by the transition that shows them. */
    public final promotion.PromotionRepositoryFactory promotionRepositoryFactory() {
        return new promotion.PromotionRepositoryFactory(this.liveRealm.get());
    }

    public final promotion.PromotionRepositoryFactory premiumPromotionStoreFactory() {
        return promotionRepositoryFactory();
    }

    public final app.premium.billing.PremiumPromotionSources premiumPromotionSources() {
        return new app.premium.billing.PremiumPromotionSources(promotionRepositoryFactory(), this.userStatusStoreProvider.get());
    }

    /** The recently opened people, from the local recent-access table. */
    public final Provider<app.recommendation.RecentPeopleSource> recentPeopleSourceProvider =
            DoubleCheck.provider((Provider<app.recommendation.RecentPeopleSource>) () -> new app.recommendation.RecentPeopleRepositoryImpl(personRepositoryProvider.get(), cardDaoProvider.get(), new app.db.RecentAccessStore(databaseOpenerProvider.get())));

    /** One person read from Realm and the local database, for the person detail and RalriNex screens. */
    public final Provider<app.local.tag.MyTagRepository> personLocalRepository =
            DoubleCheck.provider((Provider<app.local.tag.MyTagRepository>) () -> new app.local.tag.PersonLocalRepositoryImpl(liveRealmProvider.get(), personRepositoryProvider.get()));
    public final Provider<app.local.tag.MyTagRepository> personLocalRepositoryProvider = personLocalRepository;
    public final Provider<app.local.tag.MyTagRepository> personProfileUpdaterProvider = personLocalRepository;

    /** The RalriNex entries kept in Realm. */
    public final Provider<welrovio.RalriNexLocalRepository> ralriNexLocalRepositoryProvider =
            DoubleCheck.provider((Provider<welrovio.RalriNexLocalRepository>) () -> new welrovio.RalriNexRepositoryImpl(liveRealmProvider.get()));
    public final Provider<welrovio.RalriNexLocalRepository> ralriNexLocalRepository = ralriNexLocalRepositoryProvider;

    /** Memo state of a person on the person detail: the person, its memo count and its RalriNex count. */
    public static person.detail.memo.PersonDetailMemoStateFactory personDetailMemoStateFactory(AppComponent component) {
        return new person.detail.memo.PersonDetailMemoStateFactory(component.personLocalRepository.get(),
                new person.detail.memo.MemoCountStoreFactory(component.memoRepositoryProvider.get()),
                new person.detail.memo.RalriNexCountStoreFactory(component.ralriNexLocalRepositoryProvider.get(),
                        new app.cards.ItemStoreFactory(new collected.cards.SharedCollectedCardsLocalRepositoryImpl(component.liveRealm.get()))));
    }

    /** One memo with its images, by memo id, from the local tables. */
    public static app.memo.MemoDetailFactory memoStoreFactory(AppComponent component) {
        return new app.memo.MemoDetailFactory(component.memoRepositoryProvider.get(), component.imageMemoRepositoryProvider.get());
    }

    /** The memo drafts being edited, kept in memory for the app: the memo edit screen and its image memo use case share them. */
    public final Provider<app.cardscan.photo.MemoDraftListStorage> memoDraftStorageProvider =
            DoubleCheck.provider((Provider<app.cardscan.photo.MemoDraftListStorage>) () -> new app.cardscan.photo.MemoDraftListStorage(new observable.store.BehaviorStore<java.util.List<net.dorviria.domain.memo.MemoDraft>>(java.util.Collections.emptyList())));

    public static app.cardscan.photo.MemoDraftStore memoRepository(AppComponent component) {
        return new app.cardscan.photo.MemoDraftStore(component.memoDraftStorageProvider.get());
    }

    /** Loads a person and its cards for the contact list rows. */
    public static person.lookup.PersonCardRepository personCardRepository(AppComponent component) {
        return new person.lookup.PersonCardRepository(component.personRepositoryProvider.get(), component.getAppContext());
    }

    /** The count of all exchanged cards, a new counter on each get(). */
    public static app.personcount.DefaultPersonCountFactory personCountFactory(AppComponent component) {
        return new app.personcount.DefaultPersonCountFactory(component.personRepositoryProvider.get(), component.cardDaoProvider.get(), component.imageStorageProvider.get());
    }

    /** The OnAir events kept in Realm; a new repository on each call. */
    public final app.onair2.OnAirEventRepository onAirEventRepository() {
        return new app.onair2.OnAirEventRepository(this.liveRealm.get());
    }

    /** The OnAir states of this run with the events in Realm, as the event post binders read them. */
    public static onair3.OnAirDependencies onAirEventStatusHelper(AppComponent component) {
        return new onair3.OnAirDependencies(component.onAirStateStoreProvider.get(), component.onAirEventRepository());
    }

    /** Writes a fetched post and its comments to Realm. */
    public static app.feed.mapper.RealmCommentStorageHolder realmPostWriter(AppComponent component) {
        return new app.feed.mapper.RealmCommentStorageHolder(component.liveRealm.get());
    }

    /** Maps stored posts and comments to their items, naming mentioned people from the local database. */
    public final app.feed.mapper.PostMapper postCommentConverter() {
        return new app.feed.mapper.PostMapper(new net.dorviria.domain.mention.MentionResolver(new net.dorviria.domain.mention.MentionStorageHolder(searchablePersonStorage())));
    }

    /** One post from Realm by its id (the post option menus and the post detail). */
    public static app.feed.post.PostFinder providePostItemStoreFactory(AppComponent component) {
        return postId -> new app.feed.mapper.PostRealmRepository(postId, component.liveRealm.get(), component.postCommentConverter());
    }

    /** Updates the followed flag of the people and companies shown in Realm after a follow change. */
    public static app.relateduser.sticky.StickyUpdateService provideStickyUpdateService(AppComponent component) {
        return new app.relateduser.sticky.StickyUpdateService(component.liveRealm.get());
    }

    public final app.companylist.CompanyNameProvider provideCompanyNameProvider() {
        return new app.companylist.CompanyNameProvider(getAppContext(), this.liveRealm.get());
    }

    /** Fetches a company and stores it, as following or unfollowing it from a post menu does. */
    public final app.company2.LoadCompanyUseCase provideLoadCompanyUseCase() {
        return loadCompanyUseCase();
    }

    /** The hiring requirement previews of the chat messages, one store for the app. */
    public final Provider<app.cards2.PreviewStore> previewStoreProvider =
            DoubleCheck.provider((Provider<app.cards2.PreviewStore>) () -> new app.cards2.PreviewRepository(new Gson(), liveRealmProvider.get(), new fenrabex.relatedemployees.RelatedEmployeesRepository(liveRealmProvider.get())));
    public final Provider<app.cards2.PreviewStore> ogpPreviewStoreProvider = previewStoreProvider;

    /** The key of the common view model entry under the name MemoTypeSelectFragmentInjector reads it (injectorMapProvider is its value). */
    public final Class<?> mapProvider = this.commonViewModelKey;

    // The same factories under the names the Java map builders (MyIconActivityInjector, AppInjectorFactory2 and others) read.
    public final Provider<AndroidInjector.Factory<?>> mailAuthenticatedActivityFactory = mailAuthenticatedActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> mailAuthenticatedActivityInjector = mailAuthenticatedActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> mailAuthenticatedActivityInjectorFactory = mailAuthenticatedActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> mailSettingsFragmentFactory = mailSettingsFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> mailSettingsFragmentInjector = mailSettingsFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> mailSettingsFragmentInjectorFactory = mailSettingsFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> manageFollowingCompaniesActivityFactory = manageFollowingCompaniesActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> manageFollowingCompaniesActivityInjector = manageFollowingCompaniesActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> manageFollowingCompaniesActivityInjectorFactory = manageFollowingCompaniesActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> manageFollowingUsersActivityFactory = manageFollowingUsersActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> manageFollowingUsersActivityInjector = manageFollowingUsersActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> manageFollowingUsersActivityInjectorFactory = manageFollowingUsersActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> memoDraftEditActivityFactory = memoDraftEditActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> memoDraftEditActivityInjector = memoDraftEditActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> memoDraftEditActivityInjectorFactory = memoDraftEditActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> memoEditActivityFactory = memoEditActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> memoEditActivityInjector = memoEditActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> memoEditActivityInjectorFactory = memoEditActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> memoEditActivitySubcomponentBaseProvider = memoEditActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> myCommentOptionFragmentFactory = myCommentOptionFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> myCommentOptionFragmentInjector = myCommentOptionFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> myCommentOptionFragmentInjectorFactory = myCommentOptionFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> myCommentOptionFragmentSubcomponentBaseProvider = myCommentOptionFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> myIconActivityFactory = myIconActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> myIconActivityInjector = myIconActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> myIconActivityInjectorFactory = myIconActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> myPageSettingsActivityFactory = myPageSettingsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> myPageSettingsActivityInjector = myPageSettingsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> myPageSettingsActivityInjectorFactory = myPageSettingsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> myPostOptionFragmentFactory = myPostOptionFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> myPostOptionFragmentInjector = myPostOptionFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> myPostOptionFragmentInjectorFactory = myPostOptionFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> myPostOptionFragmentSubcomponentBaseProvider = myPostOptionFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> mySkillViewActivityFactory = mySkillViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> mySkillViewActivityInjector = mySkillViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> mySkillViewActivityInjectorFactory = mySkillViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> newsActivityFactory = newsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> newsActivityInjector = newsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> newsActivityInjectorFactory = newsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> newsActivitySubcomponentBaseProvider = newsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> newsDetailEventAttendedActivityFactory = newsDetailEventAttendedActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> newsDetailEventAttendedActivityInjector = newsDetailEventAttendedActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> newsDetailEventAttendedActivityInjectorFactory = newsDetailEventAttendedActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> newsDetailEventAttendedActivitySubcomponentBaseProvider = newsDetailEventAttendedActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> nikkeiShareAppealFragmentFactory = nikkeiShareAppealFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> nikkeiShareAppealFragmentInjector = nikkeiShareAppealFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> nikkeiShareAppealFragmentInjectorFactory = nikkeiShareAppealFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> nikkeiWebViewActivityFactory = nikkeiWebViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> nikkeiWebViewActivityInjector = nikkeiWebViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> nikkeiWebViewActivityInjectorFactory = nikkeiWebViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> noticeFriendsSelectActivityFactory = noticeFriendsSelectActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> noticeFriendsSelectActivityInjector = noticeFriendsSelectActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> noticeFriendsSelectActivityInjectorFactory = noticeFriendsSelectActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> notificationSettingActivityFactory = notificationSettingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> notificationSettingActivityInjector = notificationSettingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> notificationSettingActivityInjectorFactory = notificationSettingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> oCRConfirmActivityInjector = ocrConfirmActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> oCRConfirmActivityInjectorFactory = ocrConfirmActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> ocrConfirmActivityFactory = ocrConfirmActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> ocrConfirmActivityInjectorFactory = ocrConfirmActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> onlineExchangedPersonViewActivityFactory = onlineExchangedPersonViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> onlineExchangedPersonViewActivityInjector = onlineExchangedPersonViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> onlineExchangedPersonViewActivityInjectorFactory = onlineExchangedPersonViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> othersCommentOptionFragmentFactory = othersCommentOptionFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> othersCommentOptionFragmentInjector = othersCommentOptionFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> othersCommentOptionFragmentInjectorFactory = othersCommentOptionFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> othersCommentOptionFragmentSubcomponentBaseProvider = othersCommentOptionFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> othersPostOptionFragmentFactory = othersPostOptionFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> othersPostOptionFragmentInjector = othersPostOptionFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> othersPostOptionFragmentInjectorFactory = othersPostOptionFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> othersPostOptionFragmentSubcomponentBaseProvider = othersPostOptionFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> personDetailActivityFactory = personDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> personDetailActivityInjector = personDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> personDetailActivityInjectorFactory = personDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> personDetailActivitySubcomponentBaseProvider = personDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> postDetailActivityFactory = postDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> postDetailActivityInjector = postDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> postDetailActivityInjectorFactory = postDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> postDetailActivitySubcomponentBaseProvider = postDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> postLikedPersonListActivityFactory = postLikedPersonListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> postLikedPersonListActivityInjector = postLikedPersonListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> postLikedPersonListActivityInjectorFactory = postLikedPersonListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> postLikedPersonListActivitySubcomponentBaseProvider = postLikedPersonListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> postSmartDeviceWorkerFactory = postSmartDeviceWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> postSmartDeviceWorkerInjector = postSmartDeviceWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> postSmartDeviceWorkerInjectorFactory = postSmartDeviceWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> postSmartDeviceWorkerSubcomponentBaseProvider = postSmartDeviceWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> premiumAppealDialogFragmentFactory = premiumAppealDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> premiumAppealDialogFragmentInjector = premiumAppealDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> premiumAppealDialogFragmentInjectorFactory = premiumAppealDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> premiumAppealDialogFragmentSubcomponentBaseProvider = premiumAppealDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> premiumInfoActivityFactory = premiumInfoActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> premiumInfoActivityInjector = premiumInfoActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> premiumInfoActivityInjectorFactory = premiumInfoActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> premiumPromoteActivityFactory = premiumPromoteActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> premiumPromoteActivityInjector = premiumPromoteActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> premiumPromoteActivityInjectorFactory = premiumPromoteActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> premiumPromoteActivitySubcomponentBaseProvider = premiumPromoteActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> pririVexDialogFragmentFactory = pririVexDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> pririVexDialogFragmentInjector = pririVexDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> pririVexDialogFragmentInjectorFactory = pririVexDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> pririVexDialogFragmentSubcomponentBaseProvider = pririVexDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> processFirebaseMessagingWorkerFactory = processFirebaseMessagingWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> processFirebaseMessagingWorkerInjector = processFirebaseMessagingWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> processFirebaseMessagingWorkerInjectorFactory = processFirebaseMessagingWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> processFirebaseMessagingWorkerSubcomponentBaseProvider = processFirebaseMessagingWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> profileCardDetailActivityFactory = profileCardDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> profileCardDetailActivityInjector = profileCardDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> profileCardDetailActivityInjectorFactory = profileCardDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> profileCardDetailActivitySubcomponentBaseProvider = profileCardDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> profileMainCardMenuFragmentFactory = profileMainCardMenuFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> profileMainCardMenuFragmentInjector = profileMainCardMenuFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> profileMainCardMenuFragmentInjectorFactory = profileMainCardMenuFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> profileMainCardMenuFragmentSubcomponentBaseProvider = profileMainCardMenuFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> profileWebViewActivityFactory = () -> profileWebViewActivityInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> profileWebViewActivityInjector = () -> profileWebViewActivityInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> promoteCareerSettingDialogFragmentFactory = promoteCareerSettingDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> promoteCareerSettingDialogFragmentInjector = promoteCareerSettingDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> promoteCareerSettingDialogFragmentInjectorFactory = promoteCareerSettingDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> qRCodeScanActivityInjector = () -> qrCodeScanActivityInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> qRCodeScanActivityInjectorFactory = () -> qrCodeScanActivityInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> qRCodeScanFragmentInjector = qrCodeScanFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> qRCodeScanFragmentInjectorFactory = qrCodeScanFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> qrCodeScanActivityFactory = () -> qrCodeScanActivityInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> qrCodeScanActivitySubcomponentBaseProvider = () -> qrCodeScanActivityInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> qrCodeScanFragmentFactory = qrCodeScanFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> qrCodeScanFragmentInjectorFactory = qrCodeScanFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> quickFenbeRaListActivityFactory = quickFenbeRaListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> quickFenbeRaListActivityInjector = quickFenbeRaListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> quickFenbeRaListActivityInjectorFactory = quickFenbeRaListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> quickScanFragmentFactory = quickScanFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> quickScanFragmentInjector = quickScanFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> quickScanFragmentInjectorFactory = quickScanFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> ralriNexListActivityFactory = ralriNexListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> ralriNexListActivityInjector = ralriNexListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> ralriNexListActivityInjectorFactory = ralriNexListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> ralriNexListActivitySubcomponentBaseProvider = ralriNexListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> reAllSyncActivityFactory = reAllSyncActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> reAllSyncActivityInjector = reAllSyncActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> reAllSyncActivityInjectorFactory = reAllSyncActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> reAllSyncActivitySubcomponentBaseProvider = reAllSyncActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> reAuthActivityFactory = reAuthActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> reAuthActivityInjector = reAuthActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> reAuthActivityInjectorFactory = reAuthActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> reAuthActivitySubcomponentBaseProvider = reAuthActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> receiveArticleMessageWorkerFactory = receiveArticleMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> receiveArticleMessageWorkerInjector = receiveArticleMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> receiveArticleMessageWorkerInjectorFactory = receiveArticleMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> receiveArticleMessageWorkerSubcomponentBaseProvider = receiveArticleMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> receiveChatMessageWorkerFactory = receiveChatMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> receiveChatMessageWorkerInjector = receiveChatMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> receiveChatMessageWorkerInjectorFactory = receiveChatMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> receiveChatMessageWorkerSubcomponentBaseProvider = receiveChatMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> receiveNewsWorkerFactory = receiveNewsWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> receiveNewsWorkerInjector = receiveNewsWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> receiveNewsWorkerInjectorFactory = receiveNewsWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> receiveNewsWorkerSubcomponentBaseProvider = receiveNewsWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> receiveServiceMessageWorkerFactory = receiveServiceMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> receiveServiceMessageWorkerInjector = receiveServiceMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> receiveServiceMessageWorkerInjectorFactory = receiveServiceMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> receiveServiceMessageWorkerSubcomponentBaseProvider = receiveServiceMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> relatedPersonActivityFactory = relatedPersonActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> relatedPersonActivityInjector = relatedPersonActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> relatedPersonActivityInjectorFactory = relatedPersonActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> relatedPersonActivitySubcomponentBaseProvider = relatedPersonActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> restartAndUpdateDialogFragmentFactory = restartAndUpdateDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> restartAndUpdateDialogFragmentInjector = restartAndUpdateDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> restartAndUpdateDialogFragmentInjectorFactory = restartAndUpdateDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> restartAndUpdateDialogFragmentSubcomponentBaseProvider = restartAndUpdateDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> revokeTokenWorkerFactory = revokeTokenWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> revokeTokenWorkerInjector = revokeTokenWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> revokeTokenWorkerInjectorFactory = revokeTokenWorkerInjectorFactoryProvider;

    /** The user's own profile kept in Realm, one for the app; the job-change and first-profile screens read and write it. */
    public final Provider<app.myprofile2.MyProfileLocalRepository> myProfileLocalRepositoryProvider =
            DoubleCheck.provider((Provider<app.myprofile2.MyProfileLocalRepository>) () -> new app.myprofile2.MyProfileLocalRepositoryImpl(liveRealmProvider.get(), new app.myprofile2.DisplayCardConditionsRepositoryImpl(appPreferences())));
    public final Provider<app.myprofile2.MyProfileLocalRepository> myProfileLocalRepositoryReader = myProfileLocalRepositoryProvider;
    public final Provider<app.myprofile2.ProfileStreamSource> profileStreamSourceProvider = () -> myProfileLocalRepositoryProvider.get();

    /** Saves the birthday and job description through the profile API. */
    public final Provider<app.basicinfo.MyProfileBasicInfoRepository> myProfileBasicInfoRepositoryProvider =
            () -> new app.basicinfo.MyProfileBasicInfoRepository(profileApiBuilder());

    /** The my-cards API that sending a profile card and its notice call. */
    public final ApiBuilder<app.api.MyCardsApi> myProfileRepository() {
        return new ApiBuilder<>(createApiClientBuilder(), app.api.MyCardsApi.class, this.errorHandlerProvider.get());
    }

    /** The educational record being edited, one for the app: the edit screen and its save use case share it. */
    public final Provider<education.RecordEditor> recordEditor =
            DoubleCheck.provider((Provider<education.RecordEditor>) () -> new app.profile3.EducationFormStore(liveRealmProvider.get()));

    /** Fetches a person's detail through the RalriNex service API. */
    public static app.network.teamcollected.PersonDetailFetcher personDetailFetcherOf(AppComponent component) {
        return new app.network.teamcollected.PersonDetailFetcher(component.ralriNexApiBuilder());
    }

    // The same factories under the names the Kotlin map builders of ActivityMembersInjector, UploadProfileCardSettingsComponent and EventDetailSubcomponent read.
    public final Provider<AndroidInjector.Factory<?>> mailAuthenticatedActivityBuilder = mailAuthenticatedActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> mailAuthenticatedActivityInjectorProvider = mailAuthenticatedActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> mailSettingsFragmentInjectorProvider = mailSettingsFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> mailSettingsFragmentSubcomponentBuilder = mailSettingsFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> manageFollowingCompaniesActivityInjectorProvider = manageFollowingCompaniesActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> manageFollowingCompaniesActivitySubcomponentBuilder = manageFollowingCompaniesActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> manageFollowingUsersActivityInjectorProvider = manageFollowingUsersActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> manageFollowingUsersActivitySubcomponentBuilder = manageFollowingUsersActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> memoDraftEditActivityInjectorProvider = memoDraftEditActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> memoDraftEditActivitySubcomponentFactory = memoDraftEditActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> memoEditActivityInjectorProvider = memoEditActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> memoEditActivitySubcomponentBuilder = memoEditActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> myCommentOptionFragmentInjectorProvider = myCommentOptionFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> myCommentOptionFragmentSubcomponentBuilder = myCommentOptionFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> myIconActivityInjectorProvider = myIconActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> myIconActivitySubcomponentBuilder = myIconActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> myPageSettingsActivityInjectorProvider = myPageSettingsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> myPageSettingsActivitySubcomponentBuilder = myPageSettingsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> myPostOptionFragmentInjectorProvider = myPostOptionFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> myPostOptionFragmentSubcomponentBuilder = myPostOptionFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> mySkillViewActivityInjectorProvider = mySkillViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> mySkillViewActivitySubcomponentBuilder = mySkillViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> newsActivityInjectorProvider = newsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> newsActivitySubcomponentBuilder = newsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> newsDetailEventAttendedActivityInjectorProvider = newsDetailEventAttendedActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> newsDetailEventAttendedActivitySubcomponentBuilder = newsDetailEventAttendedActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> nikkeiShareAppealFragmentInjectorProvider = nikkeiShareAppealFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> nikkeiShareAppealFragmentSubcomponentBuilder = nikkeiShareAppealFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> nikkeiWebViewActivityInjectorProvider = nikkeiWebViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> nikkeiWebViewActivitySubcomponentBuilder = nikkeiWebViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> noticeFriendsSelectActivityInjectorProvider = noticeFriendsSelectActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> noticeFriendsSelectActivitySubcomponentBuilder = noticeFriendsSelectActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> notificationSettingActivityInjectorProvider = notificationSettingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> notificationSettingActivitySubcomponentBuilder = notificationSettingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> oCRConfirmActivityBuilder = ocrConfirmActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> ocrConfirmActivityInjector = ocrConfirmActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> ocrConfirmActivityInjectorProvider = ocrConfirmActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> onlineExchangedPersonViewActivityInjectorProvider = onlineExchangedPersonViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> onlineExchangedPersonViewActivitySubcomponentBuilder = onlineExchangedPersonViewActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> othersCommentOptionFragmentInjectorProvider = othersCommentOptionFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> othersCommentOptionFragmentSubcomponentBuilder = othersCommentOptionFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> othersPostOptionFragmentInjectorProvider = othersPostOptionFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> othersPostOptionFragmentSubcomponentBuilder = othersPostOptionFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> personDetailActivityInjectorProvider = personDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> personDetailActivitySubcomponentBuilder = personDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> postDetailActivityInjectorProvider = postDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> postDetailActivitySubcomponentBuilder = postDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> postLikedPersonListActivityInjectorProvider = postLikedPersonListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> postLikedPersonListActivitySubcomponentBuilder = postLikedPersonListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> postSmartDeviceWorkerInjectorProvider = postSmartDeviceWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> postSmartDeviceWorkerSubComponentBuilder = postSmartDeviceWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> premiumAppealDialogFragmentInjectorProvider = premiumAppealDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> premiumAppealDialogSubcomponentBuilder = premiumAppealDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> premiumInfoActivityInjectorProvider = premiumInfoActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> premiumInfoActivitySubcomponentBuilder = premiumInfoActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> premiumPromoteActivityInjectorProvider = premiumPromoteActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> premiumPromoteActivitySubcomponentBuilder = premiumPromoteActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> pririVexDialogFragmentInjectorProvider = pririVexDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> pririVexDialogFragmentSubcomponentBuilder = pririVexDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> processFirebaseMessagingWorkerInjectorProvider = processFirebaseMessagingWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> processFirebaseMessagingWorkerSubComponentBuilder = processFirebaseMessagingWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> profileCardDetailActivityInjectorProvider = profileCardDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> profileCardDetailActivitySubcomponentBuilder = profileCardDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> profileMainCardMenuFragmentInjectorProvider = profileMainCardMenuFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> profileMainCardMenuFragmentSubcomponentBuilder = profileMainCardMenuFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> profileWebViewActivityInjectorProvider = () -> profileWebViewActivityInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> profileWebViewActivitySubcomponentBuilder = () -> profileWebViewActivityInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> promoteCareerSettingDialogFragmentBuilder = promoteCareerSettingDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> promoteCareerSettingDialogFragmentInjectorProvider = promoteCareerSettingDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> qrCodeScanActivityInjector = () -> qrCodeScanActivityInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> qrCodeScanActivityInjectorProvider = () -> qrCodeScanActivityInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> qrCodeScanFragmentInjector = qrCodeScanFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> qrCodeScanFragmentInjectorProvider = qrCodeScanFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> qrCodeScanFragmentSubcomponentBuilder = qrCodeScanFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> quickFenbeRaListActivityInjectorProvider = quickFenbeRaListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> quickFenbeRaListActivitySubcomponentFactory = quickFenbeRaListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> quickScanFragmentInjectorProvider = quickScanFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> quickScanFragmentSubcomponentBuilder = quickScanFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> ralriNexListActivityInjectorProvider = ralriNexListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> ralriNexListActivitySubcomponentBuilder = ralriNexListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> reAllSyncActivityInjectorProvider = reAllSyncActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> reAllSyncActivitySubcomponentBuilder = reAllSyncActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> reAuthActivityInjectorProvider = reAuthActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> reAuthActivitySubcomponentBuilder = reAuthActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> receiveArticleMessageWorkerInjectorProvider = receiveArticleMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> receiveArticleMessageWorkerSubComponentBuilder = receiveArticleMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> receiveChatMessageWorkerInjectorProvider = receiveChatMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> receiveChatMessageWorkerSubComponentBuilder = receiveChatMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> receiveNewsWorkerInjectorProvider = receiveNewsWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> receiveNewsWorkerSubComponentBuilder = receiveNewsWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> receiveServiceMessageWorkerInjectorProvider = receiveServiceMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> receiveServiceMessageWorkerSubComponentBuilder = receiveServiceMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> relatedPersonActivityInjectorProvider = relatedPersonActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> relatedPersonActivitySubcomponentBuilder = relatedPersonActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> restartAndUpdateDialogFragmentInjectorProvider = restartAndUpdateDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> restartAndUpdateDialogFragmentSubcomponentBuilder = restartAndUpdateDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> revokeTokenWorkerInjectorProvider = revokeTokenWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> revokeTokenWorkerSubcomponentBuilder = revokeTokenWorkerInjectorFactoryProvider;

    // Bindings more injectors of the start read under names from M to R.
    public final ApiBuilder<app.api.MyCardsApi> myCardsApiBuilder() {
        return myProfileRepository();
    }

    /** The OAuth API that signing in calls. */
    public final ApiBuilder<app.api.OAuthService> oauthApiBuilder() {
        return new ApiBuilder<>(createApiClientBuilder(), app.api.OAuthService.class, this.errorHandlerProvider.get());
    }

    public final Provider<app.db.PersonDeleter> personDeleterProvider = contactsProvider;
    public final Provider<AppPreferences> preferencesProvider = () -> appPreferencesProvider.get();
    public final Provider<app.realm.LiveRealm> realmProvider = () -> liveRealmProvider.get();
    public final Provider<app.card.view.PersonCountRepository> personCountRepositoryProvider = () -> personCountStoreProvider.get();
    /** The display conditions of the own profile cards, kept in the app preferences. */
    public final Provider<app.myprofile2.DisplayCardConditionsStore> profileCacheProvider = () -> new app.myprofile2.DisplayCardConditionsRepositoryImpl(appPreferences());

    /** Whether the notification settings were sent, kept in the app preferences. */
    public final Provider<notification.NotificationStateRepository> notificationStateLocalRepositoryProvider =
            DoubleCheck.provider((Provider<notification.NotificationStateRepository>) () -> new notification.NotificationStateLocalRepository(getAppContext(), appPreferences()));

    public static app.feed.mapper.RealmCommentStorageHolder realmCommentStorageHolderOf(AppComponent component) {
        return realmPostWriter(component);
    }

    public final app.card2.MeInfoRepository profileCardRepository() {
        return meInfoRepository();
    }

    public final ApiBuilder<app.api.MyCardsApi> profileApiBuilderForMyCards() {
        return myProfileRepository();
    }

    /** A person's labels (my tags) in the local tables. */
    public static app.local.tag.MyTagLocalRepositoryImpl myTagRepository(AppComponent component) {
        return new app.local.tag.MyTagLocalRepositoryImpl(component.labellingDaoProvider.get(), component.labelDaoProvider.get());
    }

    /** The people the event share post's mentions search (searchablePersonStorage()). */
    public final mention.MentionPersonRepository mentionStorage() {
        return searchablePersonStorage();
    }

    /** Fetches a person's cards and stores them with the person's photo URL. */
    public final app.background.PersonCardsLoader personCardsLoader() {
        return new app.background.PersonCardsLoader(this.useCaseDispatcherProvider.get(), peopleApiBuilder(), personPhotoRepository(), this.databaseOpenerProvider.get(), this.personRepositoryProvider.get(), this.cardDaoProvider.get());
    }

    /** Loads a person's cards by relation: the cards, or the friend card. */
    public final app.background.PersonCardLoader personCardLoader() {
        return new app.background.PersonCardLoader(peopleApiBuilder(), this.databaseOpenerProvider.get(), this.personRepositoryProvider.get(), this.cardDaoProvider.get(),
                new app.background.FriendCardLoader(this.useCaseDispatcherProvider.get(), peopleApiBuilder(), friendCardStore()), personPhotoRepository(), personCardsLoader());
    }

    // The RalriNex list's team id, API and local store under the names the shared-card menu reads.
    public final EightTeamTeamIdRepositoryImpl ralriNexStore() {
        return eightTeamIdRepository();
    }

    public final ApiBuilder<RalriNexService> ralriNexApi() {
        return ralriNexApiBuilder();
    }

    public final Provider<welrovio.RalriNexLocalRepository> ralriNexRepositoryProvider = ralriNexLocalRepositoryProvider;

    // The premium contract and promotion bindings the premium promote screen reads (AppInjectorFactory).
    /** The stored premium contract state, in the app preferences and the own person. */
    public static person.store.PersonLocalStore purchaseRepository(AppComponent component) {
        return new person.store.PersonLocalStore(component.appPreferences(), component.personRepositoryProvider.get());
    }

    /** Reloads the user status after a contract change. */
    public static app.startup.UserStatusSyncUseCase premiumStatusRepository(AppComponent component) {
        return component.userStatusSyncUseCase();
    }

    /** The premium items and their address format for the user's country. */
    public final app.cardimage.CountryAddressFormat premiumItems() {
        return new app.cardimage.CountryAddressFormat(this.countryDependentSettingsProvider.get());
    }

    public static ApiBuilder<app.api.PremiumPromotionApi> premiumPromotionRepository(AppComponent component) {
        return new ApiBuilder<>(component.createApiClientBuilder(), app.api.PremiumPromotionApi.class, component.errorHandlerProvider.get());
    }

    /** The premium promotions' Realm, which reloading the promotions writes. */
    public static promotion.RealmManagerHolder premiumPromotionStore(AppComponent component) {
        return new promotion.RealmManagerHolder(component.liveRealm.get());
    }

    /** Loads a person and its cards for the user list rows (chat members, related employees). */
    public static person.lookup.PersonCardRepository personItemRepository(AppComponent component) {
        return personCardRepository(component);
    }

    /** Loads a published job offer (FenraBex) by its URL (createFenraBexWithUrlLoader). */
    public static app.hiring.FenraBexWithUrlLoader provideLoadFenraBexWithUrlUseCase(AppComponent component) {
        return createFenraBexWithUrlLoader(component);
    }

    /** The job-offer requirement API that the FenraBex action logs are sent to. */
    public static ApiBuilder<app.api.RequirementApi> requirementApiBuilderOf(AppComponent component) {
        return new ApiBuilder<>(component.createApiClientBuilder(), app.api.RequirementApi.class, component.errorHandlerProvider.get());
    }

    public final Provider<AndroidInjector.Factory<?>> qrCodeCaptureActivitySubcomponentBuilder = () -> qrCodeScanActivityInjectorFactoryProvider.get();

    /** The quickly scanned cards (FenbeRa) waiting in Realm, one list for the app: the list screen and its update use cases share it. */
    public final Provider<app.card3.QuickFenbeRaSource> quickFenbeRaSourceProvider =
            DoubleCheck.provider((Provider<app.card3.QuickFenbeRaSource>) () -> new app.cardscan.photo.FenbeRaListModel(liveRealmProvider.get(), personPremiumStatusRepository(), app.cardscan.photo.PromotionStatusMapper.INSTANCE));

    /** The post being composed, one for the app: the create post screen and its URL edit and company tag screens share it. */
    public final Provider<app.feed.createpost.PostComposer> modelProvider =
            DoubleCheck.provider((Provider<app.feed.createpost.PostComposer>) () -> new app.feed.createpost.PostComposer(getAppContext(), liveRealmProvider.get(),
                    new app.background.PostLoader(postApiBuilder(), liveRealmProvider.get()),
                    new app.feed.createpost.PostRepositoryDependencies(postApiBuilder(), feedApiBuilder(), personRepositoryProvider.get()),
                    new app.createpost.CreatePostCache(liveRealmProvider.get(), appPreferences().getSharedPreferences(), new json.JsonCodec(jsonCodecProvider.get())),
                    searchablePersonStorage()));

    /** The company timeline's post mapper (CompanyDetailSubcomponent). */
    public final app.feed.mapper.PostMapper postItemCache() {
        return postCommentConverter();
    }

    /** The friend cards to pick on the profile card upload settings, as cardCheckListStoreProvider builds them. */
    public final Provider<net.dorviria.component.upload_card.ui.friend_select.FriendCardList> profileSettingsRepositoryProvider = () -> this.cardCheckListStoreProvider.get();

    // The log-out cleaner's stores 8 to 11 and 14 (OtherSettingsFragmentInjector), in the order of cardSyncAction1..15 as the other names of that list are bound.
    public final Provider<?> personFetchBasicExtraUseCaseProvider = () -> this.cardSyncAction8.get();
    public final Provider<?> personFetchBasicProfileUseCaseProvider = () -> this.cardSyncAction9.get();
    public final Provider<?> personInvitedUseCaseProvider = () -> this.cardSyncAction10.get();
    public final Provider<?> personFetchForUserListUseCaseProvider = () -> this.cardSyncAction11.get();
    public final Provider<?> nearbyCompaniesFetchProvider = () -> this.cardSyncAction14.get();

    /*
     * The injector factories of the screens, services and workers named s..z (di-sz). Each get
     * makes a new factory, as the SwitchingProvider ones above do; the activity injectors read
     * each one under two names, xInjectorFactoryProvider and x.
     */
    public final Provider<AndroidInjector.Factory<?>> scaleCardImageActivityInjectorFactoryProvider = () -> new FeedSubcomponentImpl(this);
    public final Provider<AndroidInjector.Factory<?>> scaleCardImageActivity = scaleCardImageActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> scaleUserIconImageActivityInjectorFactoryProvider = () -> new ComponentBindingA(this);
    public final Provider<AndroidInjector.Factory<?>> scaleUserIconImageActivity = scaleUserIconImageActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> scoutMessageFragmentInjectorFactoryProvider = () -> new ScreenInjectorFactory(this, 6);
    public final Provider<AndroidInjector.Factory<?>> scoutMessageFragment = scoutMessageFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> scoutMessageSettingFragmentInjectorFactoryProvider = () -> new ScoutMessageSettingFactory(this);
    public final Provider<AndroidInjector.Factory<?>> scoutMessageSettingFragment = scoutMessageSettingFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> searchPersonActivityInjectorFactoryProvider = () -> new ComponentBuilderA(this);
    public final Provider<AndroidInjector.Factory<?>> searchPersonActivity = searchPersonActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> securityFragmentInjectorFactoryProvider = () -> new AppComponentHolderE(this);
    public final Provider<AndroidInjector.Factory<?>> securityFragment = securityFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> selectChatMemberActivityInjectorFactoryProvider = () -> new AppComponentHolderM(this);
    public final Provider<AndroidInjector.Factory<?>> selectChatMemberActivity = selectChatMemberActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> selectCompanyTagActivityInjectorFactoryProvider = () -> new CameraOrCompanyTagFactory(this, 1);
    public final Provider<AndroidInjector.Factory<?>> selectCompanyTagActivity = selectCompanyTagActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> selectCountryActivityInjectorFactoryProvider = () -> new RnModuleFactory(this);
    public final Provider<AndroidInjector.Factory<?>> selectCountryActivity = selectCountryActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> selectRalriNexTemplateActivityInjectorFactoryProvider = () -> new SelectRalriNexTemplateActivityInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> selectRalriNexTemplateActivity = selectRalriNexTemplateActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendActionLogWorkerInjectorFactoryProvider = () -> new SendActionLogWorkerInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> sendActionLogWorker = sendActionLogWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendAuthenticationCodeActivityInjectorFactoryProvider = () -> new ComponentBindingB(this);
    public final Provider<AndroidInjector.Factory<?>> sendAuthenticationCodeActivity = sendAuthenticationCodeActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendCardVerificationMailFragmentInjectorFactoryProvider = () -> new SendCardVerificationMailInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> sendCardVerificationMailFragment = sendCardVerificationMailFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendChatMessageWorkerInjectorFactoryProvider = () -> new ScreenInjectorFactory(this, 8);
    public final Provider<AndroidInjector.Factory<?>> sendChatMessageWorker = sendChatMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendFenraBexActionLogWorkerInjectorFactoryProvider = () -> new SendFenraBexWorkerFactory(this);
    public final Provider<AndroidInjector.Factory<?>> sendFenraBexActionLogWorker = sendFenraBexActionLogWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendFriendCardWorkerInjectorFactoryProvider = () -> new SendFriendCardWorkerSubcomponentFactory(this);
    public final Provider<AndroidInjector.Factory<?>> sendFriendCardWorker = sendFriendCardWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sentAuthMailActivityInjectorFactoryProvider = () -> new SentAuthMailActivityFactory(this);
    public final Provider<AndroidInjector.Factory<?>> sentAuthMailActivity = sentAuthMailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sequentialFenbeRaListActivityInjectorFactoryProvider = () -> new ServiceModuleBase(this);
    public final Provider<AndroidInjector.Factory<?>> sequentialFenbeRaListActivity = sequentialFenbeRaListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> serviceMessageDetailActivityInjectorFactoryProvider = () -> new CareerSummaryOrServiceMessageInjectorFactory(this, 1);
    public final Provider<AndroidInjector.Factory<?>> serviceMessageDetailActivity = serviceMessageDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingAboutEightActivityInjectorFactoryProvider = () -> new ActivityModuleBase(this);
    public final Provider<AndroidInjector.Factory<?>> settingAboutEightActivity = settingAboutEightActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingChangePasswordActivityInjectorFactoryProvider = () -> new ComponentProviderAc(this);
    public final Provider<AndroidInjector.Factory<?>> settingChangePasswordActivity = settingChangePasswordActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingCountryActivityInjectorFactoryProvider = () -> new SettingCountryInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> settingCountryActivity = settingCountryActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingInviteFragmentInjectorFactoryProvider = () -> new SettingInviteInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> settingInviteFragment = settingInviteFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingReceiveInviteActivityInjectorFactoryProvider = () -> new ComponentReferenceF(this);
    public final Provider<AndroidInjector.Factory<?>> settingReceiveInviteActivity = settingReceiveInviteActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingScanServiceActivityInjectorFactoryProvider = () -> new AppComponentHolderD(this);
    public final Provider<AndroidInjector.Factory<?>> settingScanServiceActivity = settingScanServiceActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingStarterPackActivityInjectorFactoryProvider = () -> new AppComponentHolderF(this);
    public final Provider<AndroidInjector.Factory<?>> settingStarterPackActivity = settingStarterPackActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingsActivityInjectorFactoryProvider = () -> new AppComponentHolderN(this);
    public final Provider<AndroidInjector.Factory<?>> settingsActivity = settingsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sharedEvdeNoMenuFragmentInjectorFactoryProvider = () -> new SharedEvdeNoMenuFragmentInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> sharedEvdeNoMenuFragment = sharedEvdeNoMenuFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sharedFriendCardDetailActivityInjectorFactoryProvider = () -> new ScopedComponentBinding(this);
    public final Provider<AndroidInjector.Factory<?>> sharedFriendCardDetailActivity = sharedFriendCardDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> skillTaggedPersonListActivityInjectorFactoryProvider = () -> new ComponentProviderAd(this);
    public final Provider<AndroidInjector.Factory<?>> skillTaggedPersonListActivity = skillTaggedPersonListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> smartCaptureConfirmActivityInjectorFactoryProvider = () -> new MultiActivitySubcomponentFactory(this, 1);
    public final Provider<AndroidInjector.Factory<?>> smartCaptureConfirmActivity = smartCaptureConfirmActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> solroRiaAttachActivityInjectorFactoryProvider = () -> new MyPageSubcomponentBase(this);
    public final Provider<AndroidInjector.Factory<?>> solroRiaAttachActivity = solroRiaAttachActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> spammerReportActivityInjectorFactoryProvider = () -> new SpammerReportInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> spammerReportActivity = spammerReportActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> splashActivityInjectorFactoryProvider = () -> new SplashActivityInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> splashActivity = splashActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> stampListFragmentInjectorFactoryProvider = () -> new AppComponentHolderG(this);
    public final Provider<AndroidInjector.Factory<?>> stampListFragment = stampListFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> tagSearchActivityInjectorFactoryProvider = () -> new ComponentBindingD(this);
    public final Provider<AndroidInjector.Factory<?>> tagSearchActivity = tagSearchActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> talmeRelActivityInjectorFactoryProvider = () -> new TalmeRelInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> talmeRelActivity = talmeRelActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> taltaTiaActivityInjectorFactoryProvider = () -> new ComponentProviderB0(this);
    public final Provider<AndroidInjector.Factory<?>> taltaTiaActivity = taltaTiaActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> talteTecFirstActivityInjectorFactoryProvider = () -> new TalteTecFirstActivityInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> talteTecFirstActivity = talteTecFirstActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> talteTecSecondActivityInjectorFactoryProvider = () -> new ScreenInjectorFactory(this, 7);
    public final Provider<AndroidInjector.Factory<?>> talteTecSecondActivity = talteTecSecondActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> talteTecThirdActivityInjectorFactoryProvider = () -> new TalteTecFactoryDispatch(this, 0);
    public final Provider<AndroidInjector.Factory<?>> talteTecThirdActivity = talteTecThirdActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> unreadMessageCountDialogFragmentInjectorFactoryProvider = () -> new UnreadMessageCountFactory(this);
    public final Provider<AndroidInjector.Factory<?>> unreadMessageCountDialogFragment = unreadMessageCountDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> unsentCardDetailActivityInjectorFactoryProvider = () -> new UnsentCardDetailActivityFactory(this);
    public final Provider<AndroidInjector.Factory<?>> unsentCardDetailActivity = unsentCardDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> updateApplicationActivityInjectorFactoryProvider = () -> new UpdateApplicationActivitySubcomponentFactory(this);
    public final Provider<AndroidInjector.Factory<?>> updateApplicationActivity = updateApplicationActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> updatedCompanyListActivityInjectorFactoryProvider = () -> new ViewModelModuleBase(this);
    public final Provider<AndroidInjector.Factory<?>> updatedCompanyListActivity = updatedCompanyListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> uploadProfileCardSettingsActivityInjectorFactoryProvider = () -> new ComponentProviderBe(this);
    public final Provider<AndroidInjector.Factory<?>> uploadProfileCardSettingsActivity = uploadProfileCardSettingsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> uploadProfileCardSteppingActivityInjectorFactoryProvider = () -> new AppComponentHolderR(this);
    public final Provider<AndroidInjector.Factory<?>> uploadProfileCardSteppingActivity = uploadProfileCardSteppingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> v10UpdateNavigationActivityInjectorFactoryProvider = () -> new SwitchingActivityInjectorFactory(this, 1);
    public final Provider<AndroidInjector.Factory<?>> v10UpdateNavigationActivity = v10UpdateNavigationActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> welrerioVirtualCardReceivedActivityInjectorFactoryProvider = () -> new AppComponentHolderQ(this);
    public final Provider<AndroidInjector.Factory<?>> welrerioVirtualCardReceivedActivity = welrerioVirtualCardReceivedActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> welrerioVirtualCardReceivedAndReturnedActivityInjectorFactoryProvider = () -> new BmModuleFactory(this);
    public final Provider<AndroidInjector.Factory<?>> welrerioVirtualCardReceivedAndReturnedActivity = welrerioVirtualCardReceivedAndReturnedActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> zalmeLorNewsDetailActivityInjectorFactoryProvider = () -> new ComponentBuilderEight(this);
    public final Provider<AndroidInjector.Factory<?>> zalmeLorNewsDetailActivity = zalmeLorNewsDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> zensaZoActivityInjectorFactoryProvider = () -> new ComponentBuilderFive(this);
    public final Provider<AndroidInjector.Factory<?>> zensaZoActivity = zensaZoActivityInjectorFactoryProvider;
    /** ScaleImageActivity's factory under the name FriendCardDetailInjector2 reads; set in initialize(), so read lazily. */
    public final Provider<AndroidInjector.Factory<?>> scaleImageActivity = () -> scaleImageActivityInjectorFactoryProvider.get();

    /** The local people that a post's comments can mention, looked up in the contacts database (PostDetailInjector). */
    public final mention.MentionPersonRepository searchablePersonStorage() {
        return new mention.MentionPersonRepository(getAppContext(), this.databaseOpenerProvider.get());
    }

    /** The recommended job posts' store factory of the post screens: one repository per post over the app's Realm. */
    public static post.RecommendedFenraBexFactory schoolNameFormatter(AppComponent component) {
        return new post.RecommendedFenraBexFactory(component.liveRealm.get(), component.jsonCodecProvider.get());
    }

    /** The person screen's skill tag stores: the app's skill taggings and a new person profile store per person. */
    public static tagitems.SkillTagStoreFactory skillTagStoreFactory(AppComponent component) {
        return new tagitems.SkillTagStoreFactory(component.getAppContext(), component.cardSyncAction6.get(),
                new person.profile.PersonDetailFactory(component.liveRealm.get(), component.personRepositoryProvider.get(), component.cardDaoProvider.get(), component.getAppContext(), component.environmentConfigurationProvider.get()));
    }

    /** The person screen's shared tag stores over the app's one list of each person's shared tags. */
    public static tagitems.SolroRiaStoreFactory solroRiaStoreFactory(AppComponent component) {
        return new tagitems.SolroRiaStoreFactory(component.getAppContext(), component.personListStore.get(), component.userStatusStoreProvider.get());
    }

    /** Loads the unread badge counts from the API, keeps them in Realm and sets the home badge flag. */
    public static app.startup.UnreadBadgeCountUseCase unreadBadgeCountUseCaseOf(AppComponent component) {
        return new app.startup.UnreadBadgeCountUseCase(component.useCaseExecutorProvider.get(), component.smartDeviceApiBuilder(),
                new app.search2.RealmHolder(component.getAppContext(), component.liveRealm.get(), component.contactStoreProvider.get(), component.personRepositoryProvider.get()),
                component.homeBadgeFlagStoreProvider.get());
    }

    // The same factories under the names the other activity injectors (MyIconActivityInjector, ActivityMembersInjector,
    // EightTeamAppealActivityInjector, UploadProfileCardSettingsComponent ...) read; they come in with the factories.
    public final Provider<AndroidInjector.Factory<?>> scaleCardImageActivityFactory = scaleCardImageActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> scaleCardImageActivityInjector = scaleCardImageActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> scaleCardImageActivityInjectorFactory = scaleCardImageActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> scaleCardImageActivityInjectorProvider = scaleCardImageActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> scaleCardImageActivitySubcomponentBuilder = scaleCardImageActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> scaleImageActivityFactory = () -> scaleImageActivityInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> scaleImageActivityInjector = () -> scaleImageActivityInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> scaleImageActivityInjectorProvider = () -> scaleImageActivityInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> scaleImageActivitySubcomponentBuilder = () -> scaleImageActivityInjectorFactoryProvider.get();
    public final Provider<AndroidInjector.Factory<?>> scaleUserIconImageActivityFactory = scaleUserIconImageActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> scaleUserIconImageActivityInjector = scaleUserIconImageActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> scaleUserIconImageActivityInjectorFactory = scaleUserIconImageActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> scaleUserIconImageActivityInjectorProvider = scaleUserIconImageActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> scaleUserIconImageActivitySubcomponentBuilder = scaleUserIconImageActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> scoutMessageFragmentFactory = scoutMessageFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> scoutMessageFragmentInjector = scoutMessageFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> scoutMessageFragmentInjectorFactory = scoutMessageFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> scoutMessageFragmentInjectorProvider = scoutMessageFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> scoutMessageFragmentSubcomponentBuilder = scoutMessageFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> scoutMessageSettingFragmentFactory = scoutMessageSettingFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> scoutMessageSettingFragmentInjector = scoutMessageSettingFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> scoutMessageSettingFragmentInjectorFactory = scoutMessageSettingFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> scoutMessageSettingFragmentInjectorProvider = scoutMessageSettingFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> scoutMessageSettingFragmentSubcomponentBuilder = scoutMessageSettingFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> searchPersonActivityFactory = searchPersonActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> searchPersonActivityInjector = searchPersonActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> searchPersonActivityInjectorFactory = searchPersonActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> searchPersonActivityInjectorProvider = searchPersonActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> searchPersonActivitySubcomponentFactory = searchPersonActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> securityFragmentFactory = securityFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> securityFragmentInjector = securityFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> securityFragmentInjectorFactory = securityFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> securityFragmentInjectorProvider = securityFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> securityFragmentSubcomponentBuilder = securityFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> selectChatMemberActivityFactory = selectChatMemberActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> selectChatMemberActivityInjector = selectChatMemberActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> selectChatMemberActivityInjectorFactory = selectChatMemberActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> selectChatMemberActivityInjectorProvider = selectChatMemberActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> selectChatMemberActivitySubcomponentBuilder = selectChatMemberActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> selectCompanyTagActivityFactory = selectCompanyTagActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> selectCompanyTagActivityInjector = selectCompanyTagActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> selectCompanyTagActivityInjectorFactory = selectCompanyTagActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> selectCompanyTagActivityInjectorProvider = selectCompanyTagActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> selectCompanyTagActivitySubcomponentBuilder = selectCompanyTagActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> selectCountryActivityFactory = selectCountryActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> selectCountryActivityInjector = selectCountryActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> selectCountryActivityInjectorFactory = selectCountryActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> selectCountryActivityInjectorProvider = selectCountryActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> selectCountryActivitySubcomponentBuilder = selectCountryActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> selectRalriNexTemplateActivityFactory = selectRalriNexTemplateActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> selectRalriNexTemplateActivityInjector = selectRalriNexTemplateActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> selectRalriNexTemplateActivityInjectorFactory = selectRalriNexTemplateActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> selectRalriNexTemplateActivityInjectorProvider = selectRalriNexTemplateActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> selectRalriNexTemplateActivitySubcomponentBuilder = selectRalriNexTemplateActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendActionLogWorkerFactory = sendActionLogWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendActionLogWorkerInjector = sendActionLogWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendActionLogWorkerInjectorFactory = sendActionLogWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendActionLogWorkerInjectorProvider = sendActionLogWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendActionLogWorkerSubComponentBuilder = sendActionLogWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendAuthenticationCodeActivityBuilder = sendAuthenticationCodeActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendAuthenticationCodeActivityFactory = sendAuthenticationCodeActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendAuthenticationCodeActivityInjector = sendAuthenticationCodeActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendAuthenticationCodeActivityInjectorFactory = sendAuthenticationCodeActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendAuthenticationCodeActivityInjectorProvider = sendAuthenticationCodeActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendCardVerificationMailFragmentFactory = sendCardVerificationMailFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendCardVerificationMailFragmentInjector = sendCardVerificationMailFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendCardVerificationMailFragmentInjectorFactory = sendCardVerificationMailFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendCardVerificationMailFragmentInjectorProvider = sendCardVerificationMailFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendCardVerificationMailFragmentSubcomponentBuilder = sendCardVerificationMailFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendChatMessageWorkerFactory = sendChatMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendChatMessageWorkerInjector = sendChatMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendChatMessageWorkerInjectorFactory = sendChatMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendChatMessageWorkerInjectorProvider = sendChatMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendChatMessageWorkerSubcomponentBuilder = sendChatMessageWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendFenraBexActionLogWorkerFactory = sendFenraBexActionLogWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendFenraBexActionLogWorkerInjector = sendFenraBexActionLogWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendFenraBexActionLogWorkerInjectorFactory = sendFenraBexActionLogWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendFenraBexActionLogWorkerInjectorProvider = sendFenraBexActionLogWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendFenraBexActionLogWorkerSubComponentBuilder = sendFenraBexActionLogWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendFriendCardWorkerFactory = sendFriendCardWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendFriendCardWorkerInjector = sendFriendCardWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendFriendCardWorkerInjectorFactory = sendFriendCardWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendFriendCardWorkerInjectorProvider = sendFriendCardWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sendFriendCardWorkerSubComponentBuilder = sendFriendCardWorkerInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sentAuthMailActivityBuilder = sentAuthMailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sentAuthMailActivityFactory = sentAuthMailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sentAuthMailActivityInjector = sentAuthMailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sentAuthMailActivityInjectorFactory = sentAuthMailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sentAuthMailActivityInjectorProvider = sentAuthMailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sequentialFenbeRaListActivityFactory = sequentialFenbeRaListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sequentialFenbeRaListActivityInjector = sequentialFenbeRaListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sequentialFenbeRaListActivityInjectorFactory = sequentialFenbeRaListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sequentialFenbeRaListActivityInjectorProvider = sequentialFenbeRaListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sequentialFenbeRaListActivitySubcomponentFactory = sequentialFenbeRaListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> serviceMessageDetailActivityFactory = serviceMessageDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> serviceMessageDetailActivityInjector = serviceMessageDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> serviceMessageDetailActivityInjectorFactory = serviceMessageDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> serviceMessageDetailActivityInjectorProvider = serviceMessageDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> serviceMessageDetailActivitySubcomponentFactory = serviceMessageDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingAboutEightActivityFactory = settingAboutEightActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingAboutEightActivityInjector = settingAboutEightActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingAboutEightActivityInjectorFactory = settingAboutEightActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingAboutEightActivityInjectorProvider = settingAboutEightActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingAboutEightActivitySubcomponentBuilder = settingAboutEightActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingChangePasswordActivityFactory = settingChangePasswordActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingChangePasswordActivityInjector = settingChangePasswordActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingChangePasswordActivityInjectorFactory = settingChangePasswordActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingChangePasswordActivityInjectorProvider = settingChangePasswordActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingChangePasswordActivitySubcomponentBuilder = settingChangePasswordActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingCountryActivityFactory = settingCountryActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingCountryActivityInjector = settingCountryActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingCountryActivityInjectorFactory = settingCountryActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingCountryActivityInjectorProvider = settingCountryActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingCountryActivitySubcomponentBuilder = settingCountryActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingInviteFragmentFactory = settingInviteFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingInviteFragmentInjector = settingInviteFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingInviteFragmentInjectorFactory = settingInviteFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingInviteFragmentInjectorProvider = settingInviteFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingInviteFragmentSubcomponentBuilder = settingInviteFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingReceiveInviteActivityFactory = settingReceiveInviteActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingReceiveInviteActivityInjector = settingReceiveInviteActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingReceiveInviteActivityInjectorFactory = settingReceiveInviteActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingReceiveInviteActivityInjectorProvider = settingReceiveInviteActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingReceiveInviteActivitySubcomponentBuilder = settingReceiveInviteActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingScanServiceActivityFactory = settingScanServiceActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingScanServiceActivityInjector = settingScanServiceActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingScanServiceActivityInjectorFactory = settingScanServiceActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingScanServiceActivityInjectorProvider = settingScanServiceActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingScanServiceActivitySubcomponentBuilder = settingScanServiceActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingStarterPackActivityFactory = settingStarterPackActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingStarterPackActivityInjector = settingStarterPackActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingStarterPackActivityInjectorFactory = settingStarterPackActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingStarterPackActivityInjectorProvider = settingStarterPackActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingStarterPackActivitySubcomponentBuilder = settingStarterPackActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingsActivityFactory = settingsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingsActivityInjector = settingsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingsActivityInjectorFactory = settingsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingsActivityInjectorProvider = settingsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> settingsActivitySubcomponentBuilder = settingsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sharedEvdeNoMenuFragmentFactory = sharedEvdeNoMenuFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sharedEvdeNoMenuFragmentInjector = sharedEvdeNoMenuFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sharedEvdeNoMenuFragmentInjectorFactory = sharedEvdeNoMenuFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sharedEvdeNoMenuFragmentInjectorProvider = sharedEvdeNoMenuFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sharedEvdeNoMenuFragmentSubcomponentBuilder = sharedEvdeNoMenuFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sharedFriendCardDetailActivityFactory = sharedFriendCardDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sharedFriendCardDetailActivityInjector = sharedFriendCardDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sharedFriendCardDetailActivityInjectorFactory = sharedFriendCardDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sharedFriendCardDetailActivityInjectorProvider = sharedFriendCardDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> sharedFriendCardDetailActivitySubcomponentBuilder = sharedFriendCardDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> skillTagPersonListActivitySubcomponentFactory = skillTaggedPersonListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> skillTaggedPersonListActivityFactory = skillTaggedPersonListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> skillTaggedPersonListActivityInjector = skillTaggedPersonListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> skillTaggedPersonListActivityInjectorFactory = skillTaggedPersonListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> skillTaggedPersonListActivityInjectorProvider = skillTaggedPersonListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> smartCaptureConfirmActivityFactory = smartCaptureConfirmActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> smartCaptureConfirmActivityInjector = smartCaptureConfirmActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> smartCaptureConfirmActivityInjectorFactory = smartCaptureConfirmActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> smartCaptureConfirmActivityInjectorProvider = smartCaptureConfirmActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> smartCaptureConfirmActivitySubcomponentBuilder = smartCaptureConfirmActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> solroRiaAttachActivityFactory = solroRiaAttachActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> solroRiaAttachActivityInjector = solroRiaAttachActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> solroRiaAttachActivityInjectorFactory = solroRiaAttachActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> solroRiaAttachActivityInjectorProvider = solroRiaAttachActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> solroRiaAttachActivitySubcomponentFactory = solroRiaAttachActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> spammerReportActivityFactory = spammerReportActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> spammerReportActivityInjector = spammerReportActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> spammerReportActivityInjectorFactory = spammerReportActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> spammerReportActivityInjectorProvider = spammerReportActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> spammerReportActivitySubcomponentBuilder = spammerReportActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> splashActivityFactory = splashActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> splashActivityInjector = splashActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> splashActivityInjectorFactory = splashActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> splashActivityInjectorProvider = splashActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> splashActivitySubcomponentBuilder = splashActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> stampListFragmentFactory = stampListFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> stampListFragmentInjector = stampListFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> stampListFragmentInjectorFactory = stampListFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> stampListFragmentInjectorProvider = stampListFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> stampListFragmentSubcomponentBuilder = stampListFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> tagSearchActivityFactory = tagSearchActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> tagSearchActivityInjector = tagSearchActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> tagSearchActivityInjectorFactory = tagSearchActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> tagSearchActivityInjectorProvider = tagSearchActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> tagSearchActivitySubcomponentFactory = tagSearchActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> talmeRelActivityFactory = talmeRelActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> talmeRelActivityInjector = talmeRelActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> talmeRelActivityInjectorFactory = talmeRelActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> talmeRelActivityInjectorProvider = talmeRelActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> talmeRelActivitySubcomponentBuilder = talmeRelActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> taltaTiaActivityFactory = taltaTiaActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> taltaTiaActivityInjector = taltaTiaActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> taltaTiaActivityInjectorFactory = taltaTiaActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> taltaTiaActivityInjectorProvider = taltaTiaActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> taltaTiaActivitySubcomponentBuilder = taltaTiaActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> talteTecFirstActivityFactory = talteTecFirstActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> talteTecFirstActivityInjector = talteTecFirstActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> talteTecFirstActivityInjectorFactory = talteTecFirstActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> talteTecFirstActivityInjectorProvider = talteTecFirstActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> talteTecFirstActivitySubcomponentBuilder = talteTecFirstActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> talteTecSecondActivityFactory = talteTecSecondActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> talteTecSecondActivityInjector = talteTecSecondActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> talteTecSecondActivityInjectorFactory = talteTecSecondActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> talteTecSecondActivityInjectorProvider = talteTecSecondActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> talteTecSecondActivitySubcomponentBuilder = talteTecSecondActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> talteTecThirdActivityFactory = talteTecThirdActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> talteTecThirdActivityInjector = talteTecThirdActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> talteTecThirdActivityInjectorFactory = talteTecThirdActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> talteTecThirdActivityInjectorProvider = talteTecThirdActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> talteTecThirdActivitySubcomponentBuilder = talteTecThirdActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> unreadMessageCountDialogFragmentFactory = unreadMessageCountDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> unreadMessageCountDialogFragmentInjector = unreadMessageCountDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> unreadMessageCountDialogFragmentInjectorFactory = unreadMessageCountDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> unreadMessageCountDialogFragmentInjectorProvider = unreadMessageCountDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> unreadMessageCountDialogFragmentSubcomponentBuilder = unreadMessageCountDialogFragmentInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> unsentCardDetailActivityFactory = unsentCardDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> unsentCardDetailActivityInjector = unsentCardDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> unsentCardDetailActivityInjectorFactory = unsentCardDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> unsentCardDetailActivityInjectorProvider = unsentCardDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> unsentCardDetailActivitySubcomponentFactory = unsentCardDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> updateApplicationActivityFactory = updateApplicationActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> updateApplicationActivityInjector = updateApplicationActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> updateApplicationActivityInjectorFactory = updateApplicationActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> updateApplicationActivityInjectorProvider = updateApplicationActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> updateApplicationActivitySubcomponentBuilder = updateApplicationActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> updatedCompanyListActivityFactory = updatedCompanyListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> updatedCompanyListActivityInjector = updatedCompanyListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> updatedCompanyListActivityInjectorFactory = updatedCompanyListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> updatedCompanyListActivityInjectorProvider = updatedCompanyListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> updatedCompanyListActivitySubcomponentBuilder = updatedCompanyListActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> uploadProfileCardSettingsActivityFactory = uploadProfileCardSettingsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> uploadProfileCardSettingsActivityInjector = uploadProfileCardSettingsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> uploadProfileCardSettingsActivityInjectorFactory = uploadProfileCardSettingsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> uploadProfileCardSettingsActivityInjectorProvider = uploadProfileCardSettingsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> uploadProfileCardSettingsActivitySubcomponentFactory = uploadProfileCardSettingsActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> uploadProfileCardSteppingActivityFactory = uploadProfileCardSteppingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> uploadProfileCardSteppingActivityInjector = uploadProfileCardSteppingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> uploadProfileCardSteppingActivityInjectorFactory = uploadProfileCardSteppingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> uploadProfileCardSteppingActivityInjectorProvider = uploadProfileCardSteppingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> uploadProfileCardSteppingActivitySubcomponentBuilder = uploadProfileCardSteppingActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> v10UpdateApplicationActivitySubcomponentBuilder = v10UpdateNavigationActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> v10UpdateNavigationActivityFactory = v10UpdateNavigationActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> v10UpdateNavigationActivityInjector = v10UpdateNavigationActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> v10UpdateNavigationActivityInjectorFactory = v10UpdateNavigationActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> v10UpdateNavigationActivityInjectorProvider = v10UpdateNavigationActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> welrerioVirtualCardReceivedActivityFactory = welrerioVirtualCardReceivedActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> welrerioVirtualCardReceivedActivityInjector = welrerioVirtualCardReceivedActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> welrerioVirtualCardReceivedActivityInjectorFactory = welrerioVirtualCardReceivedActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> welrerioVirtualCardReceivedActivityInjectorProvider = welrerioVirtualCardReceivedActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> welrerioVirtualCardReceivedActivitySubcomponentBuilder = welrerioVirtualCardReceivedActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> welrerioVirtualCardReceivedAndReturnedActivityFactory = welrerioVirtualCardReceivedAndReturnedActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> welrerioVirtualCardReceivedAndReturnedActivityInjector = welrerioVirtualCardReceivedAndReturnedActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> welrerioVirtualCardReceivedAndReturnedActivityInjectorFactory = welrerioVirtualCardReceivedAndReturnedActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> welrerioVirtualCardReceivedAndReturnedActivityInjectorProvider = welrerioVirtualCardReceivedAndReturnedActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> welrerioVirtualCardReturnedActivitySubcomponentBuilder = welrerioVirtualCardReceivedAndReturnedActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> zalmeLorDetailActivitySubcomponentBuilder = zalmeLorNewsDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> zalmeLorNewsDetailActivityFactory = zalmeLorNewsDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> zalmeLorNewsDetailActivityInjector = zalmeLorNewsDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> zalmeLorNewsDetailActivityInjectorFactory = zalmeLorNewsDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> zalmeLorNewsDetailActivityInjectorProvider = zalmeLorNewsDetailActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> zensaZoActivityFactory = zensaZoActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> zensaZoActivityInjector = zensaZoActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> zensaZoActivityInjectorFactory = zensaZoActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> zensaZoActivityInjectorProvider = zensaZoActivityInjectorFactoryProvider;
    public final Provider<AndroidInjector.Factory<?>> zensaZoActivitySubcomponentFactory = zensaZoActivityInjectorFactoryProvider;

    /**
     * Fills EightApplication's @Inject fields, all read in its onCreate. The four dispatchers share one
     * map, as Dagger's do: the workers and EightGlideModule are keys in DispatchingInjectorBindings.injectorMap().
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void inject(net.dorviria.app.EightApplication app) {
        app.setAndroidInjector(createDispatchingActivityInjector());
        app.setWorkerInjector((DispatchingAndroidInjector) createDispatchingActivityInjector());
        app.setGlideInjector((DispatchingAndroidInjector) createDispatchingActivityInjector());
        app.setListenableWorkerInjector((DispatchingAndroidInjector) createDispatchingActivityInjector());
        app.setEightTutorialCompletionProcessLifecycleListenerFactory(new net.dorviria.component.main.tutorial.ShowPremiumRecommendationProcessLifecycleListener.UseCaseHolder(new tutorial.UpdateShowPremiumRecommendationStateOnBackgroundIfNeedUseCase(new premium.recommendation.PremiumRecommendationRepository(appPreferences()))));
        app.setApplicationLifecycleRepository(applicationLifecycleRepositoryProvider.get());
        app.setScreenStateStoreLifecycleBinder(new ui.activity.ScreenStateLifecycleCallbacks(singleBuffer.get()));
        app.setAirshipUtil(airshipUtilProvider.get());
        app.setBackgroundSyncSchedulerCallbacks(new net.dorviria.common.utils.BackgroundSyncSchedulerCallbacks(backgroundSyncSchedulerProvider.get(), activityIntentResolverProvider.get()));
        app.setReAuthIBroadcastReceiver(new reauth.ReAuthReceiver());
        app.setReAllSyncBroadcastReceiver(new app.allsync.ReAllSyncLaunchReceiver());
        app.setUserStatusSynchronizer(new app.usersync.PeriodicUserStatusSynchronizer(userStatusSyncUseCase(), new account3.AccountManagerHolder(accountManagerProvider.get())));
        app.setAppNotificationSettingObserver(new net.dorviria.utils.airship.AppNotificationSettingObserver(getAppContext(), airshipUtilProvider.get()));
        app.setLifecycleLogger(crashlyticsLifecycleLogger());
        app.setUnreadBadgeCountUpdater(new net.dorviria.component.main.ui.main.root.UnreadBadgeCountUpdater(unreadBadgeCountUseCaseOf(this), new account3.AccountManagerHolder(accountManagerProvider.get())));
        // cardSyncAction3 is the app's one PersonSelectionImpl.
        app.setTouchExchangedPersonCacheCleanerFactory(() -> new net.dorviria.component.cytatia.TouchExchangedPersonCacheCleaner(new caldatia.TouchExchangedPersonIdClearer(cardSyncAction3.get())));
        app.setCustomLandingPageAction(customLandingPageActionProvider.get());
        app.setMyPersonIdRawValueRepository(myPersonIdRawValueRepository());
        app.setMyProfileIconCacheRepository(myProfileIconCacheRepositoryProvider.get());
        app.setAppsFlyerInitializer(new app.cardimage.AppsFlyerHolder(getAppContext(), new app.cardimage.AppsFlyerListener(getAppContext(), appPreferences())));
        lib.app.AppComponentHolder.set(this);
    }

    /** Hilt's ActivityRetainedComponentManager builds each activity's retained component from here. */
    public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedCBuilder(this);
    }

    /** The companies of the people in the database, for the company list. */
    public static app.company6.CompanyListMapper getCompanyConnectionRepository(AppComponent component) {
        return new app.company6.CompanyListMapper(component.liveRealm.get(), component.personRepositoryProvider.get());
    }

    /** One for the app: it carries the order-changed signal between the card menus and the card list. */
    public final Provider<collected.cards.SharedCollectedCardsRepository> sharedCollectedCardsRepositoryProvider =
            DoubleCheck.provider((Provider<collected.cards.SharedCollectedCardsRepository>) () -> new collected.cards.SharedCollectedCardsLocalRepositoryImpl(liveRealm.get()));

    public final Provider<user.preferences.TemporaryUserRepository> isTemporaryUserStoreProvider =
            DoubleCheck.provider((Provider<user.preferences.TemporaryUserRepository>) () -> new user.preferences.TemporaryUserRepository(appPreferences()));

    /** One hub for the app: the messaging worker posts exchanges, the QR screen's view model listens. */
    public final Provider<exchange3.ExchangeHandler> elvaRenEventDispatcherProvider =
            DoubleCheck.provider((Provider<exchange3.ExchangeHandler>) () -> new app.cardimage.EventHub());

    public final Provider<welrinor.DravaTorRepository> dravaTorRepositoryProvider =
            DoubleCheck.provider((Provider<welrinor.DravaTorRepository>) () -> new welrinor.DravaTorRepositoryImpl(new ApiBuilder<>(createApiClientBuilder(), app.api.WelriNorEventReportApi.class, errorHandlerProvider.get()), liveRealmProvider.get()));

    /** Glide's HTTP client provider is set in the constructor, so nothing is left to set up here. */
    public static void initGlide(AppComponent component) {
    }

    /** The first-run registration (PreLoginMenuActivity): registers, logs in, then runs the first all-sync. */
    public final app.sync3.LoginSession loginSession() {
        return new app.sync3.LoginSession(useCaseDispatcherProvider.get(), getAppContext(),
                new ApiBuilder<>(createApiClientBuilder(), app.api.RegistrationApi.class, errorHandlerProvider.get()),
                environmentConfigurationProvider.get(), personRepositoryProvider.get(), airshipUtilProvider.get(), actionLogger(),
                new app.onboarding.AppsFlyerIdTask(getAppContext(), new ApiBuilder<>(createApiClientBuilder(), app.api.AppsFlyerApi.class, errorHandlerProvider.get()), useCaseDispatcherProvider.get()),
                new app.startup.PostSmartDeviceUseCase(useCaseDispatcherProvider.get(), getAppContext(), notificationStateLocalRepositoryProvider.get()),
                new app.sync3.LoginUseCase(dispatcherProvider.get(), getAppContext(), oauthApiBuilder(), accountManagerProvider.get(), environmentConfigurationProvider.get(), sharedPreferences(),
                        new app.startup.PostSmartDeviceUseCase(dispatcherProvider.get(), getAppContext(), notificationStateLocalRepositoryProvider.get()),
                        airshipUtilProvider.get(), new app.tutorial2.TutorialPreferences(new callbacks.SharedPreferencesHolder(sharedPreferences()))),
                appPreferences(), allSync());
    }

    /** The whole-address-book sync, built as AllSyncWorker's injector builds it. */
    public final net.dorviria.common.utils.AllSync allSync() {
        return new net.dorviria.common.utils.AllSync(getAppContext(), cardRepositoryProvider.get(), databaseHelperProvider.get(),
                contactsSyncSettingStore(this), requestQueueProvider.get(), allSyncNotifier(this),
                new app.usecase.event2.PackageNameCheckUseCase(getAppContext(), accountApi(), useCaseDispatcherProvider.get()),
                new app.util4.PackageIntentFactory(getAppContext()), serviceRunningStatusRepository(), serviceIntentResolverProvider.get(),
                allSyncRepository(), sharedPreference(),
                new app.card.MyProfileBirthdayUseCase(useCaseDispatcherProvider.get(), new app.background.ProfileSyncUseCase(profileRepositoryProvider.get(), profileCacheProvider.get(), profileApi())),
                new app.sync.GetDateSyncReservationCodeUseCase(useCaseDispatcherProvider.get(), syncApi(this), accountManagerProvider.get()),
                new net.dorviria.common.domain.usecase.sync.GetDownloadUrlsUseCase(useCaseDispatcherProvider.get(), syncApi(this), accountManagerProvider.get()),
                new app.sync.WaitCanDownloadUseCase(syncApi(this), useCaseDispatcherProvider.get()),
                new premiumstatus.PremiumStatusUseCase(new contractstatus.ContactStatusFetcher(contractStatusApi()), new premium.prefs.PremiumPreferences(getAppContext())));
    }

    /** The touch exchange's token API, as the exchange and revoke workers' use cases read it. */
    public static auth.SmartExchangeNetworkRepositoryImpl exchangeRepositoryOf(AppComponent component) {
        return new auth.SmartExchangeNetworkRepositoryImpl(new ApiBuilder<>(component.createApiClientBuilder(), app.api.SmartExchangeApi.class, component.errorHandlerProvider.get()));
    }
    /** The scanned card's image memo drafts, the in-memory store the memo edit screen shares (memoRepository). */
    public static app.cardscan.photo.MemoDraftStore fenbeRaImageMemoRepository(AppComponent component) {
        return memoRepository(component);
    }
    /** The publishing policy items, one status flow per profile item over the statuses repository. */
    public static app.publishing.TalneNixItemFactory itemStoreFactoryOf(AppComponent component) {
        return new app.publishing.TalneNixItemFactory(component.talneNixStatusesRepository.get());
    }
}
