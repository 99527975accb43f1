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
import app.api.MeApi2;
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
 * their constructors. It is also Hilt's singleton component (the fragment context flag; the
 * retained-component builder, ActivityRetainedCBuilder, joins once the activity component compiles).
 * Bindings are added as the classes that they build come into the build. The application's own
 * members (EightApplicationInjector, through BaseInjectorActivity) follow once EightApplication
 * compiles.
 */
public final class AppComponent implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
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
     * The contacts sync service's requests (sync all, one person, delete all) and its class name.
     * Its implementation, ContactsSyncChatLauncher, starts ContactsSyncService and is bound here
     * once that service compiles.
     */
    public Provider<ChatRoomNavigator> serviceIntentResolverProvider;
    public Provider<ChatRoomNavigator> serviceInteResolver;
    /** The id of the user's Eight Team, from the stored user status and the local teams. */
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
    /** The screens' injector factories, one new factory on each get; injectorFactoryMap() keys them by class. */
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

    public final ApiBuilder<MeApi2> provideActionLogRepository() {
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

    /** The team network API that searching the user's Eight Team calls. */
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

    public final ApiBuilder<MeApi2> apiProvider2() {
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
    public final ApiBuilder<MeApi2> actionLogApiBuilder() {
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
    public final ApiBuilder<MeApi2> accountApiBuilder() {
        return new ApiBuilder<>(createApiClientBuilder(), MeApi2.class, this.errorHandlerProvider.get());
    }

    public final ApiBuilder<MeApi2> createMeApiBuilder() {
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

    public final ApiBuilder<MeApi2> companyPersonsApiProvider() {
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

    /**
     * The class-to-factory map of every activity, fragment, service and worker that dagger-android
     * injects. Its entries are the injector factory providers of this component; a class with no
     * entry cannot be injected, and AndroidInjection then names it in its error.
     */
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
        MapBuilder<Class<?>, Provider<AndroidInjector.Factory<?>>> builder = MapBuilder.newMapBuilder(4);
        builder.put(ProfileWebViewActivity.class, this.profileWebViewActivityInjectorFactoryProvider);
        builder.put(CareerSettingDesiredRegionActivity.class, this.careerSettingDesiredRegionActivityInjectorFactoryProvider);
        builder.put(QRCodeScanActivity.class, this.qrCodeScanActivityInjectorFactoryProvider);
        builder.put(ScaleImageActivity.class, this.scaleImageActivityInjectorFactoryProvider);
        return builder.build();
    }

    /**
     * A new dispatcher over the same map on each call, as DaggerAppCompatActivity and
     * DaggerFragment receive it in their members injection.
     */
    public final DispatchingAndroidInjector<Object> createDispatchingActivityInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return createDispatchingActivityInjector();
    }

    /**
     * The plain local database. (The encrypted one, CipherOpenHelper, is chosen here when the
     * last launch used it, once that class compiles.)
     */
    final DatabaseOpener openDatabase() {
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
                case 56: return (T) new Gson();
                case 57: return (T) new net.dorviria.datasource.sqlite.PhotoDataStore(this.component.databaseOpenerProvider.get());
                case 58: return (T) this.component.careerRecommendsPreferences();
                default: throw new AssertionError(this.id);
            }
        }
    }
}
