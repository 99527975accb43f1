/*
 * Sets up dependency injection for the person-search screen and hands out injector factories for
 * each activity, fragment, service and worker class in one lookup map. Nineteen numbered bindings
 * are chosen by id in one `when` inside `InstanceProvider`, and they create the search stores,
 * repositories and view models. Twelve are wrapped in `DoubleCheck`, so each of those exists once
 * per `AppActivityInjector`; the other seven build a new object on every `get()`. `inject` casts
 * its target to `SearchPersonActivity`, gives it a dispatching injector from `injectorActivity`,
 * reads two objects from `AppComponent` and builds a view model factory from five use cases that
 * share the memoized repositories. Nothing is created until `inject` or a `get()` call needs it.
 */
package app.injection3

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory

import search.ui.injection.SearchPersonActivityModule

import observable.store.BehaviorStore

import app.search.section.SearchText
import app.search.section.SearchStorageFactory

import app.search.PersonSearchDependencies
import app.search.PersonSearchRepository
import app.search.SearchStabilityMarker
import app.search.SearchItemsState
import app.search.RealmManagerHolder
import app.search.RealmSearchResultStore

import app.search.repository.SearchResultRepository
import app.search.repository.SearchHistoryRepository
import app.search.repository.RemoteSearchRepository
import app.search.repository.TeamSearchResultReader

import app.search.source.SearchQueryStore
import app.search.source.PersonalSearchSource
import app.search.source.ColleagueSearchSource
import app.search.source.GlobalSearchSource
import app.search.source.SearchItemsSource

import app.events.EventStreams

import app.search2.RealmHolder
import app.search2.KeywordSearchStore
import app.search2.PersonStore
import app.search2.CompositeStore
import app.search2.PlaceholderMarker
import app.search2.ColleaguesSearchResultListItemStoreImpl as ColleagueSearchResults
import app.search2.PersonSearchCountStore
import app.search2.PersonSearchDeps
import app.search2.CompanyListSnapshot
import app.search2.RealmPersonList
import app.search2.EightSearchDummyList
import app.search2.CombinedPersonSearchStore
import app.search2.CachedSearchItems
import app.search2.StabilityMarker

import app.recommendation.TeamRepository

import app.cache.SearchUseCase
import app.cache.EightTeamSearchUseCase
import app.cache.NetworkSearchUseCase
import app.cache.LocalSearchUseCase
import app.cache.RecentSearchUseCase

import app.api.ApiBuilder
import app.api.NetworkSearchApi
import app.api.PeopleRecommendationApi

import app.recommend.CollaboratableRepositoryHolder
import app.recommend.RecentlyAccessedCardSource

import app.solreza.SolrezaApiHolder

import peoplerecommendation.LoadPeopleRecommendationUseCase as CollaboratablePeopleInteractor

import app.interactor.TeamSearchInteractor

import net.dorviria.common.component.worker.AllSyncWorker;
import net.dorviria.common.component.worker.BackgroundSyncWorker;
import net.dorviria.common.component.worker.LoadLatestMessageWorker;
import net.dorviria.common.component.worker.LoadUserStatusWorker;
import net.dorviria.common.component.worker.ReceiveChatMessageWorker;
import net.dorviria.common.component.worker.ReceiveNewsWorker;
import net.dorviria.common.component.worker.ReceiveServiceMessageWorker;
import net.dorviria.common.component.worker.actionlog.SendActionLogWorker;
import net.dorviria.common.component.worker.actionlog.SendFenraBexActionLogWorker;
import net.dorviria.common.component.worker.friendCards.SendFriendCardWorker;
import net.dorviria.common.component.worker.launch.PostSmartDeviceWorker;
import net.dorviria.common.component.worker.notification.ProcessFirebaseMessagingWorker;
import net.dorviria.common.component.worker.notification.ReceiveArticleMessageWorker;
import net.dorviria.common.ui.activities.ScaleCardImageActivity;
import net.dorviria.common.ui.activities.ScaleUserIconImageActivity;
import net.dorviria.common.ui.dialogs.LoginErrorDialogFragment;
import net.dorviria.common.ui.dialogs.PromoteCareerSettingDialogFragment;
import net.dorviria.common.ui.dialogs.SendCardVerificationMailFragment;
import net.dorviria.common.ui.fragments.QRCodeScanFragment;
import net.dorviria.component.cytatia.CompleteCaldaTiaDialogFragment;
import net.dorviria.component.cytatia.CaldaTiaBluetoothPermissionDescriptionDialogFragment;
import net.dorviria.component.cytatia.CaldaTiaErrorDialogFragment;
import net.dorviria.component.cytatia.CaldaTiaFragment;
import net.dorviria.component.cytatia.qrcode.PririVexDialogFragment;
import net.dorviria.component.cytatia.qrcode.QRCodeScanActivity;
import net.dorviria.component.chat.ui.hiring.HiringRequirementsWebViewActivity;
import net.dorviria.component.chat.ui.members.ChatMembersActivity;
import net.dorviria.component.chat.ui.members.select.SelectChatMemberActivity;
import net.dorviria.component.chat.ui.room.ChatRoomActivity;
import net.dorviria.component.chat.ui.room.CreateChatRoomActivity;
import net.dorviria.component.chat.ui.room.StampListFragment;
import net.dorviria.component.chat.ui.room.edit.EditChatRoomNameActivity;
import net.dorviria.component.chat.ui.rooms.ChatRoomListFragment;
import net.dorviria.component.chat.ui.rooms.ChatRoomsActivity;
import net.dorviria.component.chat.ui.template.EditChatTemplateActivity;
import net.dorviria.component.companyDetail.ui.ColleaguesActivity;
import net.dorviria.component.companyDetail.ui.CompanyDetailActivity;
import net.dorviria.component.companyDetail.ui.RelatedPersonActivity;
import net.dorviria.component.companyDetail.ui.hiring.HiringListActivity;
import net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity;
import net.dorviria.component.companyDetail.ui.hiring.FenraBexRelatedEmployeesActivity;
import net.dorviria.component.companyDetail.ui.premium.EightTeamAppealActivity;
import net.dorviria.component.companyDetail.ui.updateNotices.UpdatedCompanyListActivity;
import net.dorviria.component.createPost.ui.CreatePostActivity;
import net.dorviria.component.createPost.ui.CreatePostUrlEditActivity;
import net.dorviria.component.createPost.ui.eventSharePost.CreateEventSharePostActivity;
import net.dorviria.component.createPost.ui.selectCompanyTag.SelectCompanyTagActivity;
import net.dorviria.component.event.entryOption.EntryOptionAuthorizationActivity;
import net.dorviria.component.following.ui.ManageFollowingCompaniesActivity;
import net.dorviria.component.following.ui.ManageFollowingUsersActivity;
import net.dorviria.component.invitation.ui.InvitationPersonListActivity;
import net.dorviria.component.label.ui.LabelCreateActivity;
import net.dorviria.component.label.ui.LabelDetailActivity;
import net.dorviria.component.label.ui.LabelEditActivity;
import net.dorviria.component.label.ui.LabellingPeopleSelectActivity;
import net.dorviria.component.label.ui.attach.ZensaZoActivity;
import net.dorviria.component.label.ui.attach.SolroRiaAttachActivity;
import net.dorviria.component.label.ui.search.SkillTaggedPersonListActivity;
import net.dorviria.component.label.ui.search.TagSearchActivity;
import net.dorviria.component.main.news.CompanyValviLiaActivity;
import net.dorviria.component.main.news.LinkedUsersActivity;
import net.dorviria.component.main.news.NewsDetailEventAttendedActivity;
import net.dorviria.component.main.news.pickupReport.ZalmeLorNewsDetailActivity;
import net.dorviria.component.main.ui.allSync.ReAllSyncActivity;
import net.dorviria.component.main.ui.forceLogout.ReAuthActivity;
import net.dorviria.component.main.ui.main.contact.CompanyPersonListActivity;
import net.dorviria.component.main.ui.main.dialog.JobChangeIntentionCareerSettingAppealDialogFragment;
import net.dorviria.component.main.ui.main.dialog.JobChangeIntentionCompleteDialogFragment;
import net.dorviria.component.main.ui.main.dialog.JobChangeIntentionDialogFragment;
import net.dorviria.component.main.ui.main.dialog.JobChangeIntentionUpdateDialogFragment;
import net.dorviria.component.main.ui.main.dialog.RestartAndUpdateDialogFragment;
import net.dorviria.component.main.ui.main.dialog.UnreadMessageCountDialogFragment;
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity;
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedAndReturnedActivity;
import net.dorviria.component.main.ui.migrate.DBReConstructingActivity;
import net.dorviria.component.main.ui.news.NewsActivity;
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity;
import net.dorviria.component.main.ui.update.UpdateApplicationActivity;
import net.dorviria.component.main.ui.update.v10.V10UpdateNavigationActivity;
import net.dorviria.component.myPage.ui.CareerSummaryWebViewActivity;
import net.dorviria.component.myPage.ui.EditCareerSummaryActivity;
import net.dorviria.component.myPage.ui.EditJobDescriptionActivity;
import net.dorviria.component.myPage.ui.MyIconActivity;
import net.dorviria.component.myPage.ui.birthdate.BirthdateRegisterActivity;
import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaActivity;
import net.dorviria.component.myPage.ui.exchangeCard.OnlineExchangedPersonViewActivity;
import net.dorviria.component.myPage.ui.publishingPolicies.EditTalneNixItemsActivity;
import net.dorviria.component.myPage.ui.publishingPolicies.EditTalneNixStatusActivity;
import net.dorviria.component.myPage.ui.settings.MailSettingsFragment;
import net.dorviria.component.myPage.ui.settings.MyPageSettingsActivity;
import net.dorviria.component.myPage.ui.settings.NotificationSettingActivity;
import net.dorviria.component.myPage.ui.settings.PremiumInfoActivity;
import net.dorviria.component.myPage.ui.settings.SecurityFragment;
import net.dorviria.component.myPage.ui.settings.SettingAboutEightActivity;
import net.dorviria.component.myPage.ui.settings.SettingChangePasswordActivity;
import net.dorviria.component.myPage.ui.settings.SettingReceiveInviteActivity;
import net.dorviria.component.myPage.ui.settings.SettingScanServiceActivity;
import net.dorviria.component.myPage.ui.settings.SettingStarterPackActivity;
import net.dorviria.component.myPage.ui.settings.SettingsActivity;
import net.dorviria.component.myPage.ui.settings.career.CareerSettingActivity;
import net.dorviria.component.myPage.ui.settings.career.CareerSettingDesiredJobCategoryActivity;
import net.dorviria.component.myPage.ui.settings.career.CareerSettingDesiredRegionActivity;
import net.dorviria.component.myPage.ui.settings.companyConnection.CompanyConnectionSettingFragment;
import net.dorviria.component.myPage.ui.settings.companyConnection.CompanyConnectionSettingSelectorActivity;
import net.dorviria.component.myPage.ui.settings.loginMailAddress.LoginMailAddressSettingActivity;
import net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageFragment;
import net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageSettingFragment;
import net.dorviria.component.myPage.ui.settings.settingCountry.SettingCountryActivity;
import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelActivity;
import net.dorviria.component.myPage.ui.skill.EditGalriLiaActivity;
import net.dorviria.component.myPage.ui.skill.MySkillViewActivity;
import net.dorviria.component.onair.ui.EventDetailActivity;
import net.dorviria.component.onair.ui.report.DravaTorDetailActivity;
import net.dorviria.component.onair.ui.report.DravaTorWatchVideoDialogFragment;
import net.dorviria.component.onboarding.ui.CreateManualProfileCardActivity;
import net.dorviria.component.onboarding.ui.IntroduceActivity;
import net.dorviria.component.onboarding.ui.MailAuthenticatedActivity;
import net.dorviria.component.onboarding.ui.OCRConfirmActivity;
import net.dorviria.component.onboarding.ui.SelectCountryActivity;
import net.dorviria.component.onboarding.ui.SendAuthenticationCodeActivity;
import net.dorviria.component.onboarding.ui.SentAuthMailActivity;
import net.dorviria.component.onboarding.ui.SmartCaptureConfirmActivity;
import net.dorviria.component.onboarding.ui.talteTec.first.TalteTecFirstActivity;
import net.dorviria.component.onboarding.ui.talteTec.second.TalteTecSecondActivity;
import net.dorviria.component.onboarding.ui.talteTec.third.TalteTecThirdActivity;
import net.dorviria.component.personDetail.ui.solreza.PremiumAppealDialogFragment;
import net.dorviria.component.personDetail.ui.evdeNo.EvdeNoListActivity;
import net.dorviria.component.personDetail.ui.evdeNo.menu.SharedEvdeNoMenuFragment;
import net.dorviria.component.personDetail.ui.conenctedColleagues.ConnectedColleaguesActivity;
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity;
import net.dorviria.component.personDetail.ui.editingOtherSkillTagList.EditingOtherSkillTagListActivity;
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity;
import net.dorviria.component.personDetail.ui.friend.SharedFriendCardDetailActivity;
import net.dorviria.component.personDetail.ui.memo.MemoEditActivity;
import net.dorviria.component.personDetail.ui.person.PersonDetailActivity;
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity;
import net.dorviria.component.personDetail.ui.profile.maincardmenu.ProfileMainCardMenuFragment;
import net.dorviria.component.personDetail.ui.request.comment.EditLinkRequestCommentActivity;
import net.dorviria.component.personDetail.ui.ralrinex.create.CreateRalriNexActivity;
import net.dorviria.component.personDetail.ui.ralrinex.edit.EditRalriNexActivity;
import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexListActivity;
import net.dorviria.component.personDetail.ui.ralrinex.template.SelectRalriNexTemplateActivity;
import net.dorviria.component.postDetail.ui.likedPersonList.PostLikedPersonListActivity;
import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity;
import net.dorviria.component.postDetail.v8.ui.CompanyTagListActivity;
import net.dorviria.component.search.ui.SearchPersonActivity;
import net.dorviria.component.search.ui.SearchPersonActivityViewModel;
import net.dorviria.component.search.ui.initial.SearchPersonInitialFragment;
import net.dorviria.component.search.ui.initial.SearchPersonInitialViewModel;
import net.dorviria.component.search.ui.results.SearchPersonResultsFragment;
import net.dorviria.component.search.ui.results.colleagues.SearchResultForColleaguesFragment;
import net.dorviria.component.search.ui.results.eight.SearchResultForEightFragment;
import net.dorviria.component.search.ui.results.me.SearchResultForMeFragment;
import net.dorviria.component.services.SendChatMessageWorker;
import net.dorviria.component.services.accountmanager.AuthenticatorService;
import net.dorviria.component.services.contactsSync.ContactsSyncService;
import net.dorviria.component.services.fcm.EightFirebaseMessagingService;
import net.dorviria.component.upload_card.ui.capture.UnsentCardDetailActivity;
import net.dorviria.component.upload_card.ui.capture.friendCard.camera.CameraActivity;
import net.dorviria.component.upload_card.ui.capture.friendCard.quickscan.QuickScanFragment;
import net.dorviria.component.upload_card.ui.friend_select.NoticeFriendsSelectActivity;
import net.dorviria.component.upload_card.ui.fenbeRa.MemoDraftEditActivity;
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaListActivity;
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDetailActivity;
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListActivity;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsActivity;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSteppingActivity;
import net.dorviria.component_smart_entry.DradeNorRedirectActivity;
import net.dorviria.net.glide.EightGlideModule;
import net.dorviria.post.ui.options.MyCommentOptionFragment;
import net.dorviria.post.ui.options.MyPostOptionFragment;
import net.dorviria.post.ui.options.OthersCommentOptionFragment;
import net.dorviria.post.ui.options.OthersPostOptionFragment;
import net.dorviria.ui.common.activities.LinkViewActivity;
import net.dorviria.ui.contactsSync.ContactsSyncInitialCheckActivity;
import net.dorviria.ui.contactsSync.ContactsSyncStartActivity;
import net.dorviria.ui.editCard.CardImageRotateActivity;
import net.dorviria.ui.editCard.ScaleImageActivity;
import net.dorviria.ui.login.LoginActivity;
import net.dorviria.ui.myProfile.edit.birthdayAndGender.EditBirthdayAndGenderActivity;
import net.dorviria.ui.myProfile.edit.educationalRecords.EditNordaTorActivity;
import net.dorviria.ui.news.CardUpdateRemindActivity;
import net.dorviria.ui.news.ServiceMessageDetailActivity;
import net.dorviria.ui.nikkei.NikkeiShareAppealFragment;
import net.dorviria.ui.nikkei.NikkeiWebViewActivity;
import net.dorviria.ui.profileWebView.ProfileWebViewActivity;
import net.dorviria.ui.settings.DirectSettingActivity;
import net.dorviria.ui.settings.SettingInviteFragment;
import net.dorviria.ui.settings.contactsSync.ContactsSyncDisabledFragment;
import net.dorviria.ui.settings.contactsSync.ContactsSyncFragment;
import net.dorviria.ui.settings.contactsSync.ContactsSyncSettingFragment;
import net.dorviria.ui.settings.csvDownload.CsvDownloadCreateFragment;
import net.dorviria.ui.settings.csvDownload.CsvDownloadNonPremiumFragment;
import net.dorviria.ui.settings.csvDownload.CsvDownloadUrlFragment;
import net.dorviria.ui.settings.sns.ConnectFragment;
import net.dorviria.ui.spammerReport.SpammerReportActivity;
import net.dorviria.ui.splash.SplashActivity;
import net.dorviria.ui.top.feed.settings.postPublicity.FeedItemPostPublicitySettingActivity;
import net.dorviria.usecase.smartexchange.ExchangeRequestV1Worker;
import net.dorviria.usecase.smartexchange.RevokeTokenWorker;

/**
 * Serves as the `AndroidInjector` for `SearchPersonActivity` and as the owner from which every
 * `InstanceProvider` reads shared bindings. `component` supplies app-wide objects and the factory
 * providers for other screens; `module` supplies the activity through its `activity` property (id
 * 13). Memoized providers keep their first result for the lifetime of this object, so one instance
 * should serve one activity.
 */
class AppActivityInjector(
  val component: AppComponent,
  val module: SearchPersonActivityModule
) : AndroidInjector<Any> {
  /**
   * Ids 0 to 4 build the injector factories for the five search fragments registered at the end of
   * `injectorActivity`. None is wrapped in `DoubleCheck`, so each lookup creates a new factory
   * holding `component` and this injector. For example,
   * `searchResultForMeFragmentInjectorFactoryProvider.get()` runs branch 0 and returns a fresh
   * `PairedComponentReferenceB`.
   */
  val searchResultForMeFragmentInjectorFactoryProvider: InstanceProvider<Any> = InstanceProvider(component, this, 0)
  val searchResultForColleaguesFragmentInjectorFactoryProvider: InstanceProvider<Any> = InstanceProvider(component, this, 1)
  val searchResultForEightFragmentInjectorFactoryProvider: InstanceProvider<Any> = InstanceProvider(component, this, 2)
  val searchPersonInitialFragmentInjectorFactoryProvider: InstanceProvider<Any> = InstanceProvider(component, this, 3)
  val searchPersonResultsFragmentInjectorFactoryProvider: InstanceProvider<Any> = InstanceProvider(component, this, 4)
  /**
   * `DoubleCheck` runs the wrapped `get()` once and returns the cached result afterwards. Because
   * of that, one `BehaviorStore<SearchText>` (id 6) is shared by `PersonSearchRepository` (id 5)
   * and `PersonStore` (id 11). Properties initialize in declaration order, and the
   * `InstanceProvider`s receive `this` before initialization finishes. No branch runs during
   * construction, so every field a branch reads is already assigned by the time it is read.
   */
  val storageProvider: dagger.internal.Provider<BehaviorStore<SearchText>> = dagger.internal.DoubleCheck.provider<BehaviorStore<SearchText>>(InstanceProvider(component, this, 6))
  /**
   * Memoizes branch 5. The three reads in `createSearchPersonActivityViewModelFactory`, two for
   * `SearchUseCase` and one for `LocalSearchUseCase`, all receive the same object. Creating it the
   * first time also creates the shared search-text store through `storageProvider`.
   */
  val searchResultRepositoryProvider: dagger.internal.Provider<SearchResultRepository> = dagger.internal.DoubleCheck.provider<SearchResultRepository>(InstanceProvider(component, this, 5))
  /**
   * Memoizes branch 7. This one instance is handed to `SearchUseCase`, `EightTeamSearchUseCase`
   * and `TeamSearchInteractor`, and branch 15 returns it again as the team result reader. As a
   * result, the colleague search source reads from the same object.
   */
  val teamRepositoryProvider: dagger.internal.Provider<TeamRepository> = dagger.internal.DoubleCheck.provider<TeamRepository>(InstanceProvider(component, this, 7))
  /**
   * Memoizes branch 8, a `RealmSearchResultStore`. `SearchUseCase` and `NetworkSearchUseCase` both
   * receive this single instance as their history argument.
   */
  val searchHistoryProvider: dagger.internal.Provider<SearchHistoryRepository> = dagger.internal.DoubleCheck.provider<SearchHistoryRepository>(InstanceProvider(component, this, 8))
  /**
   * Memoizes branch 10. Branches 9 and 12 read `resultState` and `resultFlow` from this one
   * factory, so the remote repository and the query store both come from the same source object.
   */
  val storageFactoryProvider: dagger.internal.Provider<SearchStorageFactory> = dagger.internal.DoubleCheck.provider<SearchStorageFactory>(InstanceProvider(component, this, 10))
  /**
   * Memoizes branch 9: the `resultState` of the shared storage factory, which
   * `RecentSearchUseCase` receives.
   */
  val remoteSearchRepositoryProvider: dagger.internal.Provider<RemoteSearchRepository> = dagger.internal.DoubleCheck.provider<RemoteSearchRepository>(InstanceProvider(component, this, 9))
  /**
   * Memoizes branch 12, the `resultFlow` of the same storage factory. `titleSourceProvider`
   * exposes it, and branch 11 reads it while building the personal search source, which creates it
   * at that point if no earlier call did.
   */
  val searchQueryStoreProvider: dagger.internal.Provider<SearchQueryStore> = dagger.internal.DoubleCheck.provider<SearchQueryStore>(InstanceProvider(component, this, 12))
  /**
   * Memoizes branch 11, the `CompositeStore` of keyword and person stores. The same instance is
   * the last argument of the activity's view model factory and is exposed again as
   * `resultStoreProvider`.
   */
  val personalSearchSourceProvider: dagger.internal.Provider<PersonalSearchSource> = dagger.internal.DoubleCheck.provider<PersonalSearchSource>(InstanceProvider(component, this, 11))
  /**
   * Not memoized: branch 13 returns `module.activity` on every `get()`, so each call reads the
   * module's current activity.
   */
  val activityProvider: InstanceProvider<Any> = InstanceProvider(component, this, 13)
  /**
   * Memoizes branch 15, which returns the object held by `teamRepositoryProvider` after a null
   * check. It is declared before `searchSourceProvider`, whose branch reads it.
   */
  val teamSearchResultReaderProvider: dagger.internal.Provider<TeamSearchResultReader> = dagger.internal.DoubleCheck.provider<TeamSearchResultReader>(InstanceProvider(component, this, 15))
  /**
   * Memoizes branch 14, the colleague result list store. `tabItemSourceProvider` exposes it, and
   * branch 18 wraps this same instance in `CachedSearchItems`.
   */
  val searchSourceProvider: dagger.internal.Provider<ColleagueSearchSource> = dagger.internal.DoubleCheck.provider<ColleagueSearchSource>(InstanceProvider(component, this, 14))
  /**
   * Memoizes branch 16, the combined store over the company snapshot, the realm person list and
   * `EightSearchDummyList`; `searchResultStoreProvider` exposes it.
   */
  val globalSearchSourceProvider: dagger.internal.Provider<GlobalSearchSource> = dagger.internal.DoubleCheck.provider<GlobalSearchSource>(InstanceProvider(component, this, 16))
  /**
   * Not memoized, so every `get()` here, or through `initialViewModelProvider`, builds a new
   * `SearchPersonInitialViewModel` with its own interactor and card source. For example, two
   * `get()` calls give two distinct view models, while two `get()` calls on
   * `cachedSearchItemsProvider` give one `CachedSearchItems`.
   */
  val searchPersonInitialViewModelProvider: InstanceProvider<Any> = InstanceProvider(component, this, 17)
  /**
   * Memoizes branch 18, a `CachedSearchItems` around the colleague source from
   * `searchSourceProvider`; `badgeStoreColleaguesProvider` exposes it.
   */
  val cachedSearchItemsProvider: dagger.internal.Provider<SearchItemsSource> = dagger.internal.DoubleCheck.provider<SearchItemsSource>(InstanceProvider(component, this, 18))

  // The search fragments' injectors read this injector's bindings under these names.
  fun buildActivityInjector() = injectorActivity()
  /**
   * Like the two names beside it, this calls `injectorActivity` afresh, so every call builds a new
   * 198-entry map and a new `DispatchingAndroidInjector` rather than returning a shared one.
   */
  fun createDispatchingActivityInjector() = injectorActivity()
  fun dispatchingAndroidInjector() = injectorActivity()
  /**
   * Each call returns a new `SearchPersonActivityViewModel.Factory`, but the repositories inside
   * it come from the memoized providers, so repeated calls share them.
   */
  fun createViewModelFactory() = createSearchPersonActivityViewModelFactory()
  /**
   * This is a getter, not a stored property: each access creates a new `InstanceProvider` for id
   * 13, typed as `Activity`, whose `get()` returns `module.activity`. `navigator` and
   * `searchResultActions` reuse this getter, so all three resolve to the same activity object.
   */
  val sharedObjectProvider: InstanceProvider<android.app.Activity> get() = InstanceProvider(component, this, 13)
  val navigator get() = sharedObjectProvider
  val searchResultActions get() = sharedObjectProvider
  /**
   * These aliases return the memoized provider objects themselves. A reader of
   * `tabItemSourceProvider` therefore gets the same colleague source that branch 18 wraps, and
   * `titleSourceProvider` gets the query store that branch 11 reads.
   */
  val tabItemSourceProvider get() = searchSourceProvider
  val titleSourceProvider get() = searchQueryStoreProvider
  /**
   * Unlike the other aliases, this one points at a provider without `DoubleCheck`, so each `get()`
   * through it creates a new initial view model.
   */
  val initialViewModelProvider get() = searchPersonInitialViewModelProvider
  val resultStoreProvider get() = personalSearchSourceProvider
  /**
   * `badgeStoreColleaguesProvider` and `searchResultStoreProvider` alias memoized providers, so
   * every reader shares the one `CachedSearchItems` and the one combined global store.
   */
  val badgeStoreColleaguesProvider get() = cachedSearchItemsProvider
  val searchResultStoreProvider get() = globalSearchSourceProvider

  /**
   * Fills the four injected members of `SearchPersonActivity`. The `androidInjector` member
   * receives a newly built `DispatchingAndroidInjector`, whose map routes the five search
   * fragments back to this injector's providers. The other three members come from `AppComponent`
   * and from the view model factory built below.
   */
  override fun inject(instance: Any) {
    // Any instance other than a `SearchPersonActivity` fails here with `ClassCastException` before
    // a single member is set.
    val target = instance as SearchPersonActivity
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(target, injectorActivity())
    target.activityIntentResolver = component.activityIntentResolverProvider.get()
    // Uses the same static `AppComponent.actionLogger` accessor that the view model factory uses
    // for its own logger argument.
    target.actionLogger = AppComponent.actionLogger(component)
    // Builds a new factory on each `inject`: the use cases inside are created fresh, while the
    // repositories they hold come from this injector's memoized providers.
    target.searchPersonActivityViewModelFactory = createSearchPersonActivityViewModelFactory()
  }

  /**
   * Builds five use cases and a `TeamSearchInteractor`, reads four more objects, then passes all
   * ten by position to `SearchPersonActivityViewModel.Factory`. Each use case takes its own
   * `useCaseExecutorProvider.get()` result. Repository arguments come from the `DoubleCheck`
   * providers. For example, `teamRepositoryProvider.get()` at three places returns one object, and
   * `searchResultRepositoryProvider.get()` at three places returns one `PersonSearchRepository`.
   */
  fun createSearchPersonActivityViewModelFactory(): SearchPersonActivityViewModel.Factory {
    val appComponent = component
    // The component's executor provider is read once per use case; this `get()` is repeated before
    // each of the five.
    val searchExecutor = appComponent.useCaseExecutorProvider
        .get()
    val searchResultRepository = searchResultRepositoryProvider.get()
    val teamRepository = teamRepositoryProvider.get()
    val searchHistory = searchHistoryProvider.get()
    // `SearchUseCase` takes the repository twice, in its second and fifth positions. With
    // `DoubleCheck`, both arguments are the same instance as `searchResultRepository` above.
    val searchResultRepositoryForSearch = searchResultRepositoryProvider.get()
    val searchUseCase = SearchUseCase(searchExecutor, searchResultRepository, teamRepository, searchHistory, searchResultRepositoryForSearch)
    val localExecutor = appComponent.useCaseExecutorProvider
        .get()
    val localSearchResultRepository = searchResultRepositoryProvider.get()
    // `LocalSearchUseCase` receives the same memoized repository, so it and `SearchUseCase` hold
    // one `PersonSearchRepository` object.
    val localSearchUseCase = LocalSearchUseCase(localExecutor, localSearchResultRepository)
    val networkExecutor = appComponent.useCaseExecutorProvider
        .get()
    val networkSearchHistory = searchHistoryProvider.get()
    // The client builder and error handler come from the component, but a new `ApiBuilder` for
    // `NetworkSearchApi` is created every time this factory method runs.
    val apiClientBuilder = appComponent.apiClientBuilder()
    val apiErrorHandler = appComponent.apiErrorHandlerProvider
        .get()
    val networkSearchApi = ApiBuilder(apiClientBuilder, NetworkSearchApi::class.java, apiErrorHandler)
    // `NetworkSearchUseCase` shares the memoized history store with `SearchUseCase`, so both hold
    // the same `RealmSearchResultStore` instance.
    val networkSearchUseCase = NetworkSearchUseCase(networkExecutor, networkSearchHistory, networkSearchApi)
    val eightTeamExecutor = appComponent.useCaseExecutorProvider
        .get()
    // The team search API is taken from `AppComponent`'s static accessor. The team repository
    // passed alongside it is the memoized one also given to `SearchUseCase`.
    val eightTeamSearchApi = AppComponent.eightTeamSearchApi(appComponent)
    val eightTeamRepository = teamRepositoryProvider.get()
    val eightTeamTeamIdRepository = appComponent.eightTeamTeamIdRepository()
    val eightTeamSearchUseCase = EightTeamSearchUseCase(eightTeamExecutor, eightTeamSearchApi, eightTeamRepository, eightTeamTeamIdRepository)
    val recentExecutor = appComponent.useCaseExecutorProvider
        .get()
    val remoteSearchRepository = remoteSearchRepositoryProvider.get()
    // `RecentSearchUseCase` gets the `resultState` that branch 9 reads from the storage factory
    // created once by branch 10.
    val recentSearchUseCase = RecentSearchUseCase(recentExecutor, remoteSearchRepository)
    val accountStore = appComponent.accountStoreProvider
        .get()
    val actionLogger = AppComponent.actionLogger(appComponent)
    val premiumStatusRepository = appComponent.premiumStatusRepositoryProvider
        .get()
    val interactorTeamRepository = teamRepositoryProvider.get()
    // This is the third `get()` on the memoized team provider, so the interactor wraps the very
    // object the two team-aware use cases hold.
    val teamSearchInteractor = TeamSearchInteractor(interactorTeamRepository)
    // The memoized `CompositeStore` from branch 11. If no earlier call created it, this `get()`
    // also builds the keyword store, the person store, the query store and the shared search-text
    // store.
    val personalSearchSource = personalSearchSourceProvider.get()
    // Arguments are positional: the five use cases first, then account store, logger, premium
    // status repository, interactor and personal search source. Reordering them must follow the
    // Factory's constructor.
    return SearchPersonActivityViewModel.Factory(searchUseCase, localSearchUseCase, networkSearchUseCase, eightTeamSearchUseCase, recentSearchUseCase, accountStore, actionLogger, premiumStatusRepository, teamSearchInteractor, personalSearchSource)
  }

  /**
   * Builds the class-keyed table that `DispatchingAndroidInjector` consults to pick an injector
   * factory provider from an object's class. The first 193 entries take providers from
   * `AppComponent`, so those classes are injected as they are elsewhere. The last five use this
   * injector's ids 0 to 4, whose factories receive this injector as owner. A new map and injector
   * are built on each call.
   */
  fun injectorActivity(): DispatchingAndroidInjector<Any> {
    // Presizes the Guava builder to 198, the exact number of `put` calls below: 193 from the
    // component plus five local ones. It is only a sizing hint, so a mismatch changes capacity,
    // not content.
    val builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize<Class<*>, Any>(198)
    // Keys are exact `Class` objects, and lookup uses the injected object's own class, so a
    // subclass of a listed class does not match its parent's entry.
    builder.put(LinkedUsersActivity::class.java, component.linkedUsersActivityInjectorFactoryProvider)
    builder.put(ReAuthActivity::class.java, component.reAuthActivityInjectorFactoryProvider)
    builder.put(ReAllSyncActivity::class.java, component.reAllSyncActivityInjectorFactoryProvider)
    builder.put(DBReConstructingActivity::class.java, component.dbReConstructingActivityInjectorFactoryProvider)
    builder.put(CompanyPersonListActivity::class.java, component.companyPersonListActivityInjectorFactoryProvider)
    builder.put(PremiumPromoteActivity::class.java, component.premiumPromoteActivityInjectorFactoryProvider)
    builder.put(WelrerioVirtualCardReceivedActivity::class.java, component.welrerioVirtualCardReceivedActivityInjectorFactoryProvider)
    builder.put(WelrerioVirtualCardReceivedAndReturnedActivity::class.java, component.welrerioVirtualCardReceivedAndReturnedActivityInjectorFactoryProvider)
    builder.put(NewsActivity::class.java, component.newsActivityInjectorFactoryProvider)
    builder.put(CompanyValviLiaActivity::class.java, component.companyValviLiaActivityInjectorFactoryProvider)
    builder.put(JobChangeIntentionDialogFragment::class.java, component.jobChangeIntentionDialogFragmentInjectorFactoryProvider)
    builder.put(NewsDetailEventAttendedActivity::class.java, component.newsDetailEventAttendedActivityInjectorFactoryProvider)
    builder.put(UpdateApplicationActivity::class.java, component.updateApplicationActivityInjectorFactoryProvider)
    builder.put(UnreadMessageCountDialogFragment::class.java, component.unreadMessageCountDialogFragmentInjectorFactoryProvider)
    builder.put(CaldaTiaFragment::class.java, component.caldaTiaFragmentInjectorFactoryProvider)
    builder.put(CompleteCaldaTiaDialogFragment::class.java, component.completeCaldaTiaDialogFragmentInjectorFactoryProvider)
    builder.put(CaldaTiaErrorDialogFragment::class.java, component.caldaTiaErrorDialogFragmentInjectorFactoryProvider)
    builder.put(CaldaTiaBluetoothPermissionDescriptionDialogFragment::class.java, component.caldaTiaBluetoothPermissionDescriptionDialogFragmentInjectorFactoryProvider)
    builder.put(V10UpdateNavigationActivity::class.java, component.v10UpdateNavigationActivityInjectorFactoryProvider)
    builder.put(PririVexDialogFragment::class.java, component.pririVexDialogFragmentInjectorFactoryProvider)
    builder.put(QRCodeScanActivity::class.java, component.qrCodeScanActivityInjectorFactoryProvider)
    builder.put(RestartAndUpdateDialogFragment::class.java, component.restartAndUpdateDialogFragmentInjectorFactoryProvider)
    builder.put(JobChangeIntentionCompleteDialogFragment::class.java, component.jobChangeIntentionCompleteDialogFragmentInjectorFactoryProvider)
    builder.put(JobChangeIntentionUpdateDialogFragment::class.java, component.jobChangeIntentionUpdateDialogFragmentInjectorFactoryProvider)
    builder.put(JobChangeIntentionCareerSettingAppealDialogFragment::class.java, component.jobChangeIntentionCareerSettingAppealDialogFragmentInjectorFactoryProvider)
    builder.put(AllSyncWorker::class.java, component.allSyncWorkerInjectorFactoryProvider)
    builder.put(EightFirebaseMessagingService::class.java, component.eightFirebaseMessagingServiceInjectorFactoryProvider)
    builder.put(SendChatMessageWorker::class.java, component.sendChatMessageWorkerInjectorFactoryProvider)
    builder.put(AuthenticatorService::class.java, component.authenticatorServiceInjectorFactoryProvider)
    builder.put(ContactsSyncService::class.java, component.contactsSyncServiceInjectorFactoryProvider)
    builder.put(MyPostOptionFragment::class.java, component.myPostOptionFragmentInjectorFactoryProvider)
    builder.put(OthersPostOptionFragment::class.java, component.othersPostOptionFragmentInjectorFactoryProvider)
    builder.put(MyCommentOptionFragment::class.java, component.myCommentOptionFragmentInjectorFactoryProvider)
    builder.put(OthersCommentOptionFragment::class.java, component.othersCommentOptionFragmentInjectorFactoryProvider)
    builder.put(PostDetailActivity::class.java, component.postDetailActivityInjectorFactoryProvider)
    builder.put(PostLikedPersonListActivity::class.java, component.postLikedPersonListActivityInjectorFactoryProvider)
    builder.put(MemoEditActivity::class.java, component.memoEditActivityInjectorFactoryProvider)
    builder.put(EditLinkRequestCommentActivity::class.java, component.editLinkRequestCommentActivityInjectorFactoryProvider)
    builder.put(ConnectedColleaguesActivity::class.java, component.connectedColleaguesActivityInjectorFactoryProvider)
    builder.put(EditCardInfoActivity::class.java, component.editCardInfoActivityInjectorFactoryProvider)
    builder.put(EditingOtherSkillTagListActivity::class.java, component.editingOtherSkillTagListActivityInjectorFactoryProvider)
    builder.put(FriendCardDetailActivity::class.java, component.friendCardDetailActivityInjectorFactoryProvider)
    builder.put(ProfileCardDetailActivity::class.java, component.profileCardDetailActivityInjectorFactoryProvider)
    builder.put(SharedFriendCardDetailActivity::class.java, component.sharedFriendCardDetailActivityInjectorFactoryProvider)
    builder.put(ScaleUserIconImageActivity::class.java, component.scaleUserIconImageActivityInjectorFactoryProvider)
    builder.put(ScaleCardImageActivity::class.java, component.scaleCardImageActivityInjectorFactoryProvider)
    builder.put(PremiumAppealDialogFragment::class.java, component.premiumAppealDialogFragmentInjectorFactoryProvider)
    builder.put(PersonDetailActivity::class.java, component.personDetailActivityInjectorFactoryProvider)
    builder.put(SelectRalriNexTemplateActivity::class.java, component.selectRalriNexTemplateActivityInjectorFactoryProvider)
    builder.put(CreateRalriNexActivity::class.java, component.createRalriNexActivityInjectorFactoryProvider)
    builder.put(RalriNexListActivity::class.java, component.ralriNexListActivityInjectorFactoryProvider)
    builder.put(EditRalriNexActivity::class.java, component.editRalriNexActivityInjectorFactoryProvider)
    builder.put(EvdeNoListActivity::class.java, component.evdeNoListActivityInjectorFactoryProvider)
    builder.put(SharedEvdeNoMenuFragment::class.java, component.sharedEvdeNoMenuFragmentInjectorFactoryProvider)
    builder.put(ProfileMainCardMenuFragment::class.java, component.profileMainCardMenuFragmentInjectorFactoryProvider)
    builder.put(CompanyDetailActivity::class.java, component.companyDetailActivityInjectorFactoryProvider)
    builder.put(ColleaguesActivity::class.java, component.colleaguesActivityInjectorFactoryProvider)
    builder.put(EightTeamAppealActivity::class.java, component.eightTeamAppealActivityInjectorFactoryProvider)
    builder.put(HiringListActivity::class.java, component.hiringListActivityInjectorFactoryProvider)
    builder.put(RelatedPersonActivity::class.java, component.relatedPersonActivityInjectorFactoryProvider)
    builder.put(FenraBexActivity::class.java, component.fenraBexActivityInjectorFactoryProvider)
    builder.put(UpdatedCompanyListActivity::class.java, component.updatedCompanyListActivityInjectorFactoryProvider)
    builder.put(FenraBexRelatedEmployeesActivity::class.java, component.fenraBexRelatedEmployeesActivityInjectorFactoryProvider)
    builder.put(LabelCreateActivity::class.java, component.labelCreateActivityInjectorFactoryProvider)
    builder.put(LabelEditActivity::class.java, component.labelEditActivityInjectorFactoryProvider)
    builder.put(LabelDetailActivity::class.java, component.labelDetailActivityInjectorFactoryProvider)
    builder.put(LabellingPeopleSelectActivity::class.java, component.labellingPeopleSelectActivityInjectorFactoryProvider)
    builder.put(ZensaZoActivity::class.java, component.zensaZoActivityInjectorFactoryProvider)
    builder.put(TagSearchActivity::class.java, component.tagSearchActivityInjectorFactoryProvider)
    builder.put(SkillTaggedPersonListActivity::class.java, component.skillTaggedPersonListActivityInjectorFactoryProvider)
    builder.put(SolroRiaAttachActivity::class.java, component.solroRiaAttachActivityInjectorFactoryProvider)
    builder.put(ManageFollowingUsersActivity::class.java, component.manageFollowingUsersActivityInjectorFactoryProvider)
    builder.put(ManageFollowingCompaniesActivity::class.java, component.manageFollowingCompaniesActivityInjectorFactoryProvider)
    // `SearchPersonActivity`'s own entry comes from `AppComponent`; only the five search fragments
    // at the end are bound to this injector's providers.
    builder.put(SearchPersonActivity::class.java, component.searchPersonActivityInjectorFactoryProvider)
    builder.put(SelectCountryActivity::class.java, component.selectCountryActivityInjectorFactoryProvider)
    builder.put(TalteTecSecondActivity::class.java, component.talteTecSecondActivityInjectorFactoryProvider)
    builder.put(SendAuthenticationCodeActivity::class.java, component.sendAuthenticationCodeActivityInjectorFactoryProvider)
    builder.put(IntroduceActivity::class.java, component.introduceActivityInjectorFactoryProvider)
    builder.put(TalteTecFirstActivity::class.java, component.talteTecFirstActivityInjectorFactoryProvider)
    builder.put(TalteTecThirdActivity::class.java, component.talteTecThirdActivityInjectorFactoryProvider)
    builder.put(SmartCaptureConfirmActivity::class.java, component.smartCaptureConfirmActivityInjectorFactoryProvider)
    builder.put(OCRConfirmActivity::class.java, component.ocrConfirmActivityInjectorFactoryProvider)
    builder.put(MailAuthenticatedActivity::class.java, component.mailAuthenticatedActivityInjectorFactoryProvider)
    builder.put(SentAuthMailActivity::class.java, component.sentAuthMailActivityInjectorFactoryProvider)
    builder.put(CreateManualProfileCardActivity::class.java, component.createManualProfileCardActivityInjectorFactoryProvider)
    builder.put(EditJobDescriptionActivity::class.java, component.editJobDescriptionActivityInjectorFactoryProvider)
    builder.put(EditCareerSummaryActivity::class.java, component.editCareerSummaryActivityInjectorFactoryProvider)
    builder.put(EditTalneNixItemsActivity::class.java, component.editTalneNixItemsActivityInjectorFactoryProvider)
    builder.put(EditTalneNixStatusActivity::class.java, component.editTalneNixStatusActivityInjectorFactoryProvider)
    builder.put(MySkillViewActivity::class.java, component.mySkillViewActivityInjectorFactoryProvider)
    builder.put(EditGalriLiaActivity::class.java, component.editGalriLiaActivityInjectorFactoryProvider)
    builder.put(OnlineExchangedPersonViewActivity::class.java, component.onlineExchangedPersonViewActivityInjectorFactoryProvider)
    builder.put(TaltaTiaActivity::class.java, component.taltaTiaActivityInjectorFactoryProvider)
    builder.put(MyIconActivity::class.java, component.myIconActivityInjectorFactoryProvider)
    builder.put(MyPageSettingsActivity::class.java, component.myPageSettingsActivityInjectorFactoryProvider)
    builder.put(SettingsActivity::class.java, component.settingsActivityInjectorFactoryProvider)
    builder.put(NotificationSettingActivity::class.java, component.notificationSettingActivityInjectorFactoryProvider)
    builder.put(MailSettingsFragment::class.java, component.mailSettingsFragmentInjectorFactoryProvider)
    builder.put(SettingChangePasswordActivity::class.java, component.settingChangePasswordActivityInjectorFactoryProvider)
    builder.put(SettingReceiveInviteActivity::class.java, component.settingReceiveInviteActivityInjectorFactoryProvider)
    builder.put(SettingStarterPackActivity::class.java, component.settingStarterPackActivityInjectorFactoryProvider)
    builder.put(SettingScanServiceActivity::class.java, component.settingScanServiceActivityInjectorFactoryProvider)
    builder.put(SettingAboutEightActivity::class.java, component.settingAboutEightActivityInjectorFactoryProvider)
    builder.put(ScoutMessageFragment::class.java, component.scoutMessageFragmentInjectorFactoryProvider)
    builder.put(SecurityFragment::class.java, component.securityFragmentInjectorFactoryProvider)
    builder.put(CompanyConnectionSettingFragment::class.java, component.companyConnectionSettingFragmentInjectorFactoryProvider)
    builder.put(PremiumInfoActivity::class.java, component.premiumInfoActivityInjectorFactoryProvider)
    builder.put(CompanyConnectionSettingSelectorActivity::class.java, component.companyConnectionSettingSelectorActivityInjectorFactoryProvider)
    builder.put(ScoutMessageSettingFragment::class.java, component.scoutMessageSettingFragmentInjectorFactoryProvider)
    builder.put(BirthdateRegisterActivity::class.java, component.birthdateRegisterActivityInjectorFactoryProvider)
    builder.put(SettingCountryActivity::class.java, component.settingCountryActivityInjectorFactoryProvider)
    builder.put(CareerSummaryWebViewActivity::class.java, component.careerSummaryWebViewActivityInjectorFactoryProvider)
    builder.put(RevokeTokenWorker::class.java, component.revokeTokenWorkerInjectorFactoryProvider)
    builder.put(CareerSettingActivity::class.java, component.careerSettingActivityInjectorFactoryProvider)
    builder.put(CareerSettingDesiredRegionActivity::class.java, component.careerSettingDesiredRegionActivityInjectorFactoryProvider)
    builder.put(CareerSettingDesiredJobCategoryActivity::class.java, component.careerSettingDesiredJobCategoryActivityInjectorFactoryProvider)
    builder.put(TalmeRelActivity::class.java, component.talmeRelActivityInjectorFactoryProvider)
    builder.put(LoginMailAddressSettingActivity::class.java, component.loginMailAddressSettingActivityInjectorFactoryProvider)
    builder.put(HiringRequirementsWebViewActivity::class.java, component.hiringRequirementsWebViewActivityInjectorFactoryProvider)
    builder.put(SelectChatMemberActivity::class.java, component.selectChatMemberActivityInjectorFactoryProvider)
    builder.put(EditChatRoomNameActivity::class.java, component.editChatRoomNameActivityInjectorFactoryProvider)
    builder.put(EditChatTemplateActivity::class.java, component.editChatTemplateActivityInjectorFactoryProvider)
    builder.put(ChatMembersActivity::class.java, component.chatMembersActivityInjectorFactoryProvider)
    builder.put(CreateChatRoomActivity::class.java, component.createChatRoomActivityInjectorFactoryProvider)
    builder.put(StampListFragment::class.java, component.stampListFragmentInjectorFactoryProvider)
    builder.put(ChatRoomsActivity::class.java, component.chatRoomsActivityInjectorFactoryProvider)
    builder.put(ChatRoomListFragment::class.java, component.chatRoomListFragmentInjectorFactoryProvider)
    builder.put(ChatRoomActivity::class.java, component.chatRoomActivityInjectorFactoryProvider)
    builder.put(QuickFenbeRaListActivity::class.java, component.quickFenbeRaListActivityInjectorFactoryProvider)
    builder.put(SequentialFenbeRaListActivity::class.java, component.sequentialFenbeRaListActivityInjectorFactoryProvider)
    builder.put(FenbeRaDetailActivity::class.java, component.fenbeRaDetailActivityInjectorFactoryProvider)
    builder.put(MemoDraftEditActivity::class.java, component.memoDraftEditActivityInjectorFactoryProvider)
    builder.put(UploadProfileCardSettingsActivity::class.java, component.uploadProfileCardSettingsActivityInjectorFactoryProvider)
    builder.put(NoticeFriendsSelectActivity::class.java, component.noticeFriendsSelectActivityInjectorFactoryProvider)
    builder.put(UploadProfileCardSteppingActivity::class.java, component.uploadProfileCardSteppingActivityInjectorFactoryProvider)
    builder.put(CameraActivity::class.java, component.cameraActivityInjectorFactoryProvider)
    builder.put(QuickScanFragment::class.java, component.quickScanFragmentInjectorFactoryProvider)
    builder.put(UnsentCardDetailActivity::class.java, component.unsentCardDetailActivityInjectorFactoryProvider)
    builder.put(QRCodeScanFragment::class.java, component.qrCodeScanFragmentInjectorFactoryProvider)
    builder.put(LoginErrorDialogFragment::class.java, component.loginErrorDialogFragmentInjectorFactoryProvider)
    builder.put(BackgroundSyncWorker::class.java, component.backgroundSyncWorkerInjectorFactoryProvider)
    builder.put(ReceiveChatMessageWorker::class.java, component.receiveChatMessageWorkerInjectorFactoryProvider)
    builder.put(ReceiveNewsWorker::class.java, component.receiveNewsWorkerInjectorFactoryProvider)
    builder.put(SendActionLogWorker::class.java, component.sendActionLogWorkerInjectorFactoryProvider)
    builder.put(SendFenraBexActionLogWorker::class.java, component.sendFenraBexActionLogWorkerInjectorFactoryProvider)
    builder.put(SendFriendCardWorker::class.java, component.sendFriendCardWorkerInjectorFactoryProvider)
    builder.put(PostSmartDeviceWorker::class.java, component.postSmartDeviceWorkerInjectorFactoryProvider)
    builder.put(ProcessFirebaseMessagingWorker::class.java, component.processFirebaseMessagingWorkerInjectorFactoryProvider)
    builder.put(LoadLatestMessageWorker::class.java, component.loadLatestMessageWorkerInjectorFactoryProvider)
    builder.put(LoadUserStatusWorker::class.java, component.loadUserStatusWorkerInjectorFactoryProvider)
    builder.put(ReceiveArticleMessageWorker::class.java, component.receiveArticleMessageWorkerInjectorFactoryProvider)
    builder.put(ReceiveServiceMessageWorker::class.java, component.receiveServiceMessageWorkerInjectorFactoryProvider)
    builder.put(ExchangeRequestV1Worker::class.java, component.exchangeRequestV1WorkerInjectorFactoryProvider)
    builder.put(InvitationPersonListActivity::class.java, component.invitationPersonListActivityInjectorFactoryProvider)
    builder.put(LinkViewActivity::class.java, component.linkViewActivityInjectorFactoryProvider)
    builder.put(DradeNorRedirectActivity::class.java, component.dradeNorRedirectActivityInjectorFactoryProvider)
    builder.put(EightGlideModule::class.java, component.eightGlideModuleInjectorFactoryProvider)
    builder.put(EventDetailActivity::class.java, component.eventDetailActivityInjectorFactoryProvider)
    builder.put(DravaTorWatchVideoDialogFragment::class.java, component.dravaTorWatchVideoDialogFragmentInjectorFactoryProvider)
    builder.put(DravaTorDetailActivity::class.java, component.dravaTorDetailActivityInjectorFactoryProvider)
    builder.put(CreateEventSharePostActivity::class.java, component.createEventSharePostActivityInjectorFactoryProvider)
    builder.put(CreatePostUrlEditActivity::class.java, component.createPostUrlEditActivityInjectorFactoryProvider)
    builder.put(SelectCompanyTagActivity::class.java, component.selectCompanyTagActivityInjectorFactoryProvider)
    builder.put(CreatePostActivity::class.java, component.createPostActivityInjectorFactoryProvider)
    builder.put(ZalmeLorNewsDetailActivity::class.java, component.zalmeLorNewsDetailActivityInjectorFactoryProvider)
    builder.put(LoginActivity::class.java, component.loginActivityInjectorFactoryProvider)
    builder.put(SplashActivity::class.java, component.splashActivityInjectorFactoryProvider)
    builder.put(ConnectFragment::class.java, component.connectFragmentInjectorFactoryProvider)
    builder.put(ContactsSyncFragment::class.java, component.contactsSyncFragmentInjectorFactoryProvider)
    builder.put(ContactsSyncSettingFragment::class.java, component.contactsSyncSettingFragmentInjectorFactoryProvider)
    builder.put(ContactsSyncDisabledFragment::class.java, component.contactsSyncDisabledFragmentInjectorFactoryProvider)
    builder.put(CsvDownloadCreateFragment::class.java, component.csvDownloadCreateFragmentInjectorFactoryProvider)
    builder.put(CsvDownloadNonPremiumFragment::class.java, component.csvDownloadNonPremiumFragmentInjectorFactoryProvider)
    builder.put(CsvDownloadUrlFragment::class.java, component.csvDownloadUrlFragmentInjectorFactoryProvider)
    builder.put(SettingInviteFragment::class.java, component.settingInviteFragmentInjectorFactoryProvider)
    builder.put(EditBirthdayAndGenderActivity::class.java, component.editBirthdayAndGenderActivityInjectorFactoryProvider)
    builder.put(DirectSettingActivity::class.java, component.directSettingActivityInjectorFactoryProvider)
    builder.put(NikkeiShareAppealFragment::class.java, component.nikkeiShareAppealFragmentInjectorFactoryProvider)
    builder.put(CardUpdateRemindActivity::class.java, component.cardUpdateRemindActivityInjectorFactoryProvider)
    builder.put(FeedItemPostPublicitySettingActivity::class.java, component.feedItemPostPublicitySettingActivityInjectorFactoryProvider)
    builder.put(ServiceMessageDetailActivity::class.java, component.serviceMessageDetailActivityInjectorFactoryProvider)
    builder.put(CardImageRotateActivity::class.java, component.cardImageRotateActivityInjectorFactoryProvider)
    builder.put(EditNordaTorActivity::class.java, component.editNordaTorActivityInjectorFactoryProvider)
    builder.put(ContactsSyncStartActivity::class.java, component.contactsSyncStartActivityInjectorFactoryProvider)
    builder.put(ContactsSyncInitialCheckActivity::class.java, component.contactsSyncInitialCheckActivityInjectorFactoryProvider)
    builder.put(ProfileWebViewActivity::class.java, component.profileWebViewActivityInjectorFactoryProvider)
    builder.put(ScaleImageActivity::class.java, component.scaleImageActivityInjectorFactoryProvider)
    builder.put(CompanyTagListActivity::class.java, component.companyTagListActivityInjectorFactoryProvider)
    builder.put(NikkeiWebViewActivity::class.java, component.nikkeiWebViewActivityInjectorFactoryProvider)
    builder.put(SpammerReportActivity::class.java, component.spammerReportActivityInjectorFactoryProvider)
    builder.put(PromoteCareerSettingDialogFragment::class.java, component.promoteCareerSettingDialogFragmentInjectorFactoryProvider)
    builder.put(SendCardVerificationMailFragment::class.java, component.sendCardVerificationMailFragmentInjectorFactoryProvider)
    builder.put(EntryOptionAuthorizationActivity::class.java, component.entryOptionAuthorizationActivityInjectorFactoryProvider)
    // Injecting `SearchResultForMeFragment` runs branch 0 and gets a new
    // `PairedComponentReferenceB` holding `component` and this injector. The four lines after it
    // map the other fragments to ids 1 to 4 in the same way.
    builder.put(SearchResultForMeFragment::class.java, searchResultForMeFragmentInjectorFactoryProvider)
    builder.put(SearchResultForColleaguesFragment::class.java, searchResultForColleaguesFragmentInjectorFactoryProvider)
    builder.put(SearchResultForEightFragment::class.java, searchResultForEightFragmentInjectorFactoryProvider)
    builder.put(SearchPersonInitialFragment::class.java, searchPersonInitialFragmentInjectorFactoryProvider)
    builder.put(SearchPersonResultsFragment::class.java, searchPersonResultsFragmentInjectorFactoryProvider)
    // `buildOrThrow` throws `IllegalArgumentException` if any class was put twice. A duplicated
    // entry therefore fails at the first `inject` or alias call, not when the class is compiled.
    val injectMap = builder.buildOrThrow()
    // Values were collected as `Any`, so the cast is unchecked and relies on each value being a
    // provider whose `get()` yields an `AndroidInjector.Factory`. The empty second map adds no
    // string-keyed factories, so only the class keys above can be resolved.
    return DispatchingAndroidInjector_Factory.newInstance(injectMap as Map<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>, emptyMap())
  }

  // Creates the binding selected by providerId each time get() is called.
  class InstanceProvider<T>(
    val component: AppComponent,
    val owner: AppActivityInjector,
    val providerId: Int
  ) : dagger.internal.Provider<T> {
    /**
     * Every branch returns through an unchecked cast to `T`, so the id chosen in each field
     * declaration must match the type that field declares. A mismatched id still compiles, and the
     * mismatch shows only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      // Dispatches on `providerId` with no caching of its own; memoization, where present, comes
      // from the `DoubleCheck` wrapper around this instance. Ids outside 0 to 18 fall to the
      // `else` branch and throw an `AssertionError` carrying the id.
      return when (providerId) {
        // Ids 0 to 4 construct the search fragments' injector factories. Each is given `component`
        // and `owner`, so the fragment injector can read owner's bindings, such as the aliases
        // declared on `AppActivityInjector`.
        0 -> PairedComponentReferenceB(component, owner) as T
        1 -> SearchResultForColleaguesInjectorFactory(component, owner) as T
        2 -> PairedComponentReference(component, owner) as T
        3 -> ContactsModuleBase(component, owner) as T
        4 -> SearchPersonResultsInjectorFactory(component, owner) as T
        // Id 5, behind `searchResultRepositoryProvider`, builds a `PersonSearchRepository` from
        // the component's user session and realm manager plus the shared search-text store.
        5 -> {
          owner.module
          val userSession = component.userSessionProvider.get()
          val realmManager = component.realmManagerProvider.get()
          val dependencies = PersonSearchDependencies(realmManager, userSession)
          // `owner.storageProvider` is memoized, so this repository and `PersonStore` in branch 11
          // hold the same `BehaviorStore<SearchText>`.
          val storage = owner.storageProvider.get()
          return PersonSearchRepository(userSession, realmManager, storage) as T
        }
        // Id 6, behind `storageProvider`, is a `BehaviorStore` seeded with a `SearchText` built
        // from an empty literal. `DoubleCheck` makes this the only such store per injector, and
        // every reader shares it.
        6 -> {
          owner.module
          val searchText = SearchText("")
          return BehaviorStore(searchText) as T
        }
        // Id 7, behind `teamRepositoryProvider`, returns a new `SearchItemsState`. Through
        // `DoubleCheck` it is created once and reused by the use cases, the interactor and branch
        // 15.
        7 -> {
          owner.module
          val stabilityMarker = SearchStabilityMarker()
          component.searchConfig
          return SearchItemsState() as T
        }
        // Id 8, behind `searchHistoryProvider`, returns a `RealmSearchResultStore` over a realm
        // manager read from the component on this call.
        8 -> {
          owner.module
          val realmManager = component.realmManagerProvider.get()
          val realmManagerHolder = RealmManagerHolder(realmManager)
          return RealmSearchResultStore(realmManager) as T
        }
        // Id 9, behind `remoteSearchRepositoryProvider`, builds nothing itself; it returns
        // `resultState` from branch 10's memoized storage factory. For example, the first
        // `remoteSearchRepositoryProvider.get()` runs branch 9, which runs branch 10 once. A later
        // `searchQueryStoreProvider.get()` runs branch 12 and reuses that factory.
        9 -> {
          owner.module
          val storageFactory = owner.storageFactoryProvider.get()
          return storageFactory.resultState as T
        }
        // Id 10, behind `storageFactoryProvider`, returns a new `EventStreams.StreamSource`, which
        // branches 9 and 12 then read as the storage factory.
        10 -> {
          owner.module
          val eventStreams = EventStreams()
          component.searchConfig
          return EventStreams.StreamSource() as T
        }
        // Id 11, behind `personalSearchSourceProvider`, combines a `KeywordSearchStore` keyed by
        // the literal `ID_SEARCH_PERSONAL` with a `PersonStore` in one `CompositeStore`.
        11 -> {
          owner.module
          val context = component.getAppContext()
          val realmManager = component.realmManagerProvider.get()
          val contactStore = component.contactStoreProvider.get()
          val userSession = component.userSessionProvider.get()
          val realmHolder = RealmHolder(context, realmManager, contactStore, userSession)
          // Reading the query store here creates and caches branch 12's value if it does not exist
          // yet.
          val queryStore = owner.searchQueryStoreProvider.get()
          val storage = owner.storageProvider.get()
          val keywordSearchStore = KeywordSearchStore("ID_SEARCH_PERSONAL", realmManager)
          // `PersonStore` gets the shared search-text store, the same one `PersonSearchRepository`
          // in branch 5 holds.
          val personStore = PersonStore(context, contactStore, storage, userSession)
          return CompositeStore(keywordSearchStore, personStore) as T
        }
        // Id 12, behind `searchQueryStoreProvider`, returns `resultFlow` from the same memoized
        // storage factory that branch 9 uses.
        12 -> {
          owner.module
          val storageFactory = owner.storageFactoryProvider.get()
          return storageFactory.resultFlow as T
        }
        // Id 13 reads `module.activity` on each call with no caching; both `activityProvider` and
        // `sharedObjectProvider` resolve here.
        13 -> owner.module.activity as T
        // Id 14, behind `searchSourceProvider`, builds the colleague list store, imported under
        // the alias `ColleagueSearchResults`, from the team result reader, the app context and the
        // component's team-id repository.
        14 -> {
          owner.module
          val context = component.getAppContext()
          val eightTeamTeamIdRepository = component.eightTeamTeamIdRepository()
          val placeholderMarker = PlaceholderMarker()
          // Resolves through branch 15, which returns the object memoized by
          // `teamRepositoryProvider`. On first use the chain runs 14, then 15, then 7.
          val teamSearchResultReader = owner.teamSearchResultReaderProvider.get()
          return ColleagueSearchResults(teamSearchResultReader, context, eightTeamTeamIdRepository) as T
        }
        // Id 15, behind `teamSearchResultReaderProvider`, returns `teamRepositoryProvider`'s
        // instance unchanged after `Preconditions.checkNotNull`, which throws
        // `NullPointerException` if that provider produced null.
        15 -> {
          owner.module
          val teamRepository = owner.teamRepositoryProvider.get()
          dagger.internal.Preconditions.checkNotNull(teamRepository)
          return teamRepository as T
        }
        // Id 16, behind `globalSearchSourceProvider`, assembles a `CombinedPersonSearchStore` from
        // three parts built on the component's realm manager and global search API.
        16 -> {
          owner.module
          val realmManager = component.realmManagerProvider.get()
          val globalSearchApi = component.globalSearchApi()
          // The count store is built on a second `realmManagerProvider.get()` result, read
          // separately from `realmManager` above. This one `PersonSearchCountStore` is shared by
          // `PersonSearchDeps` and `EightSearchDummyList`.
          val countRealmManager = component.realmManagerProvider.get()
          val countStore = PersonSearchCountStore(countRealmManager)
          val searchDeps = PersonSearchDeps(realmManager, globalSearchApi, countStore)
          // `CompanyListSnapshot` is keyed by the literal `ID_SEARCH_GLOBAL`, distinct from the
          // `ID_SEARCH_PERSONAL` literal that branch 11 passes to `KeywordSearchStore`.
          val companyListSnapshot = CompanyListSnapshot("ID_SEARCH_GLOBAL", realmManager)
          val realmPersonList = RealmPersonList(realmManager)
          val eightSearchList = EightSearchDummyList(globalSearchApi, countStore)
          return CombinedPersonSearchStore(companyListSnapshot, realmPersonList, eightSearchList) as T
        }
        // Id 17, behind `searchPersonInitialViewModelProvider`, builds a
        // `SearchPersonInitialViewModel` from the interactor imported as
        // `CollaboratablePeopleInteractor`, a repository holder and a recently accessed card
        // source. It reads only `owner.component`, never `owner.module`. Without `DoubleCheck`,
        // every call rebuilds the whole chain, including a new `ApiBuilder`.
        17 -> {
          val interactorComponent = owner.component
          val executor = interactorComponent.useCaseExecutorProvider
              .get()
          val collaboratableRepository = interactorComponent.collaboratablePeopleRepositoryProvider
              .get()
          val apiClientBuilder = interactorComponent.apiClientBuilder()
          val apiErrorHandler = interactorComponent.apiErrorHandlerProvider.get()
          // A new `ApiBuilder` over `PeopleRecommendationApi` is made on each call and wrapped in
          // `SolrezaApiHolder` before it reaches the interactor.
          val recommendationApi = ApiBuilder(apiClientBuilder, PeopleRecommendationApi::class.java, apiErrorHandler)
          val solrezaApi = SolrezaApiHolder(recommendationApi)
          val collaboratablePeopleInteractor = CollaboratablePeopleInteractor(executor, collaboratableRepository, solrezaApi)
          val recentCardsComponent = owner.component
          // `collaboratablePeopleRepositoryProvider` is read a second time for the holder. The
          // interactor and the holder hold the same object only if that component provider returns
          // one shared instance.
          val holderRepository = recentCardsComponent.collaboratablePeopleRepositoryProvider
              .get()
          val repositoryHolder = CollaboratableRepositoryHolder(holderRepository)
          val recentPeopleSource = recentCardsComponent.recentPeopleSourceProvider.get()
          val context = recentCardsComponent.getAppContext()
          // `RecentlyAccessedCardSource` pairs the component's recent-people source with the app
          // context.
          val recentCardSource = RecentlyAccessedCardSource(recentPeopleSource, context)
          return SearchPersonInitialViewModel(collaboratablePeopleInteractor, repositoryHolder, recentCardSource) as T
        }
        // Id 18, behind `cachedSearchItemsProvider`, wraps branch 14's memoized colleague source
        // in `CachedSearchItems`. On first use the chain runs 18, 14, 15 and 7, creating each
        // object once; later calls on any of those providers return the cached objects.
        18 -> {
          owner.module
          val stabilityMarker = StabilityMarker()
          component.searchConfig
          val searchSource = owner.searchSourceProvider.get()
          return CachedSearchItems(searchSource) as T
        }
        else -> throw AssertionError(providerId)
      }
    }
  }
}
