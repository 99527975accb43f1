/*
 * Wires the friend card detail screen: an instance holds the screen's scoped objects, and inject
 * fills a FriendCardDetailActivity with its use cases, list adapter, binders and backdrop
 * controller. Scoped bindings come from a SwitchingProvider that builds by integer id. Ids wrapped
 * in DoubleCheck are built once and then shared, which is how the tag visibility flags, the memo
 * state, the action handler and the backdrop state reach several consumers as single instances.
 * buildActivityInjector sends most classes to the app component's injector factories and the
 * person detail fragments to factories over this instance, so fragments shown in this screen see
 * the same scoped objects. Bindings that read activity.personId or supportFragmentManager check
 * them with checkNotNull when built, so both must be set before inject runs.
 */
package app.injection3

import app.actionlog.CardActionLogger
import app.backdrop.BackdropStateHolder
import app.backdrop.BackdropStateListener
import app.backdrop.BackdropStateStore
import app.backdrop2.BackdropStateUseCase
import app.api.ApiBuilder
import app.api.PersonProfileApi
import app.card.LoadPersonProfileUseCase
import app.cardimage.CardImageLoader
import app.cards.CombinedItemsStore
import app.cards.FriendBasicInfoStoreFactory
import app.cards.PersonDetailItemsStore
import app.chat.wiring.LoadPersonCompanyUseCase
import app.chat.wiring.PersonDetailLoader
import app.chat.wiring.SkillTaggingsSyncUseCase
import app.lookup.PersonRemovalUseCase
import app.memo2.PersonDetailFetcher
import app.memo2.PersonResultsLoader
import app.memo2.PersonUpdater
import app.person.data.PersonCardSourceFactory
import app.personDetail.cards.AddressCardBinder
import app.personDetail.cards.ContactCardBinder
import app.personDetail.cards.ContactDetailBinder
import app.personDetail.cards.ProfileCardBinder
import app.personDetail.cards.ResourceCardBinder
import app.personDetail.cards.SpacerBinder
import app.personDetail.cards.TagSectionBinder
import app.personDetail.cards.TagStatusBinder
import app.personDetail.cards.TextBinder
import app.persondetail.ItemListFlow
import app.persondetail.CountControl
import app.persondetail.PersonSource
import app.persondetail.ShareMode
import app.persondetail.injection.BooleanStateModule
import app.persondetail.injection.FriendCardDetailActivityModule
import app.persondetail.injection.MemoDetailModule
import app.persondetail.injection.MyTagModule
import app.persondetail.injection.MyTagStoreProvider
import app.persondetail.injection.TagListModule
import app.persondetail.injection.TagListStoreProvider
import app.persondetail2.PersonDetailBooleanFlow
import app.persondetail2.PersonDetailToggleHandler
import app.presentation.BackdropDisposables
import app.presentation.ProfileIconBinder
import app.scan.click.MemoFabBinder
import app.scan.click.ToolbarBinder
import app.solroria.usecase.DeleteSolroRiaAssignedPersonUseCase


import evdeno.EnableState

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.support.DaggerAppCompatActivity_MembersInjector

import backdrop.BackdropStateObservableFactory
import backdrop.BackdropStateStoreFactory
import di.CacheModuleMarker
import di.ListModuleMarker

import app.backdrop3.BackdropController

import net.dorviria.common.component.worker.AllSyncWorker
import net.dorviria.common.component.worker.BackgroundSyncWorker
import net.dorviria.common.component.worker.LoadLatestMessageWorker
import net.dorviria.common.component.worker.LoadUserStatusWorker
import net.dorviria.common.component.worker.ReceiveChatMessageWorker
import net.dorviria.common.component.worker.ReceiveNewsWorker
import net.dorviria.common.component.worker.ReceiveServiceMessageWorker
import net.dorviria.common.component.worker.actionlog.SendActionLogWorker
import net.dorviria.common.component.worker.actionlog.SendFenraBexActionLogWorker
import net.dorviria.common.component.worker.friendCards.SendFriendCardWorker
import net.dorviria.common.component.worker.launch.PostSmartDeviceWorker
import net.dorviria.common.component.worker.notification.ProcessFirebaseMessagingWorker
import net.dorviria.common.component.worker.notification.ReceiveArticleMessageWorker
import net.dorviria.common.ui.activities.ScaleCardImageActivity
import net.dorviria.common.ui.activities.ScaleUserIconImageActivity
import net.dorviria.common.ui.dialogs.LoginErrorDialogFragment
import net.dorviria.common.ui.dialogs.PromoteCareerSettingDialogFragment
import net.dorviria.common.ui.dialogs.SendCardVerificationMailFragment
import net.dorviria.common.ui.fragments.QRCodeScanFragment
import net.dorviria.common.ui.personDetail.PersonContactActions
import net.dorviria.common.ui.personDetail.PhoneMenuFragment
import net.dorviria.common.ui.personDetail.TagDeleteFragment
import net.dorviria.component.cytatia.CompleteCaldaTiaDialogFragment
import net.dorviria.component.cytatia.CaldaTiaBluetoothPermissionDescriptionDialogFragment
import net.dorviria.component.cytatia.CaldaTiaErrorDialogFragment
import net.dorviria.component.cytatia.CaldaTiaFragment
import net.dorviria.component.cytatia.qrcode.PririVexDialogFragment
import net.dorviria.component.cytatia.qrcode.QRCodeScanActivity
import net.dorviria.component.chat.ui.hiring.HiringRequirementsWebViewActivity
import net.dorviria.component.chat.ui.members.ChatMembersActivity
import net.dorviria.component.chat.ui.members.select.SelectChatMemberActivity
import net.dorviria.component.chat.ui.room.ChatRoomActivity
import net.dorviria.component.chat.ui.room.CreateChatRoomActivity
import net.dorviria.component.chat.ui.room.StampListFragment
import net.dorviria.component.chat.ui.room.edit.EditChatRoomNameActivity
import net.dorviria.component.chat.ui.rooms.ChatRoomListFragment
import net.dorviria.component.chat.ui.rooms.ChatRoomsActivity
import net.dorviria.component.chat.ui.template.EditChatTemplateActivity
import net.dorviria.component.companyDetail.ui.ColleaguesActivity
import net.dorviria.component.companyDetail.ui.CompanyDetailActivity
import net.dorviria.component.companyDetail.ui.RelatedPersonActivity
import net.dorviria.component.companyDetail.ui.hiring.HiringListActivity
import net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity
import net.dorviria.component.companyDetail.ui.hiring.FenraBexRelatedEmployeesActivity
import net.dorviria.component.companyDetail.ui.premium.EightTeamAppealActivity
import net.dorviria.component.companyDetail.ui.updateNotices.UpdatedCompanyListActivity
import net.dorviria.component.createPost.ui.CreatePostActivity
import net.dorviria.component.createPost.ui.CreatePostUrlEditActivity
import net.dorviria.component.createPost.ui.eventSharePost.CreateEventSharePostActivity
import net.dorviria.component.createPost.ui.selectCompanyTag.SelectCompanyTagActivity
import net.dorviria.component.event.entryOption.EntryOptionAuthorizationActivity
import net.dorviria.component.following.ui.ManageFollowingCompaniesActivity
import net.dorviria.component.following.ui.ManageFollowingUsersActivity
import net.dorviria.component.invitation.ui.InvitationPersonListActivity
import net.dorviria.component.label.ui.LabelCreateActivity
import net.dorviria.component.label.ui.LabelDetailActivity
import net.dorviria.component.label.ui.LabelEditActivity
import net.dorviria.component.label.ui.LabellingPeopleSelectActivity
import net.dorviria.component.label.ui.attach.ZensaZoActivity
import net.dorviria.component.label.ui.attach.SolroRiaAttachActivity
import net.dorviria.component.label.ui.search.SkillTaggedPersonListActivity
import net.dorviria.component.label.ui.search.TagSearchActivity
import net.dorviria.component.main.news.CompanyValviLiaActivity
import net.dorviria.component.main.news.LinkedUsersActivity
import net.dorviria.component.main.news.NewsDetailEventAttendedActivity
import net.dorviria.component.main.news.pickupReport.ZalmeLorNewsDetailActivity
import net.dorviria.component.main.ui.allSync.ReAllSyncActivity
import net.dorviria.component.main.ui.forceLogout.ReAuthActivity
import net.dorviria.component.main.ui.main.contact.CompanyPersonListActivity
import net.dorviria.component.main.ui.main.dialog.JobChangeIntentionCareerSettingAppealDialogFragment
import net.dorviria.component.main.ui.main.dialog.JobChangeIntentionCompleteDialogFragment
import net.dorviria.component.main.ui.main.dialog.JobChangeIntentionDialogFragment
import net.dorviria.component.main.ui.main.dialog.JobChangeIntentionUpdateDialogFragment
import net.dorviria.component.main.ui.main.dialog.RestartAndUpdateDialogFragment
import net.dorviria.component.main.ui.main.dialog.UnreadMessageCountDialogFragment
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedAndReturnedActivity
import net.dorviria.component.main.ui.migrate.DBReConstructingActivity
import net.dorviria.component.main.ui.news.NewsActivity
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity
import net.dorviria.component.main.ui.update.UpdateApplicationActivity
import net.dorviria.component.main.ui.update.v10.V10UpdateNavigationActivity
import net.dorviria.component.myPage.ui.CareerSummaryWebViewActivity
import net.dorviria.component.myPage.ui.EditCareerSummaryActivity
import net.dorviria.component.myPage.ui.EditJobDescriptionActivity
import net.dorviria.component.myPage.ui.MyIconActivity
import net.dorviria.component.myPage.ui.birthdate.BirthdateRegisterActivity
import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaActivity
import net.dorviria.component.myPage.ui.exchangeCard.OnlineExchangedPersonViewActivity
import net.dorviria.component.myPage.ui.publishingPolicies.EditTalneNixItemsActivity
import net.dorviria.component.myPage.ui.publishingPolicies.EditTalneNixStatusActivity
import net.dorviria.component.myPage.ui.settings.MailSettingsFragment
import net.dorviria.component.myPage.ui.settings.MyPageSettingsActivity
import net.dorviria.component.myPage.ui.settings.NotificationSettingActivity
import net.dorviria.component.myPage.ui.settings.PremiumInfoActivity
import net.dorviria.component.myPage.ui.settings.SecurityFragment
import net.dorviria.component.myPage.ui.settings.SettingAboutEightActivity
import net.dorviria.component.myPage.ui.settings.SettingChangePasswordActivity
import net.dorviria.component.myPage.ui.settings.SettingReceiveInviteActivity
import net.dorviria.component.myPage.ui.settings.SettingScanServiceActivity
import net.dorviria.component.myPage.ui.settings.SettingStarterPackActivity
import net.dorviria.component.myPage.ui.settings.SettingsActivity
import net.dorviria.component.myPage.ui.settings.career.CareerSettingActivity
import net.dorviria.component.myPage.ui.settings.career.CareerSettingDesiredJobCategoryActivity
import net.dorviria.component.myPage.ui.settings.career.CareerSettingDesiredRegionActivity
import net.dorviria.component.myPage.ui.settings.companyConnection.CompanyConnectionSettingFragment
import net.dorviria.component.myPage.ui.settings.companyConnection.CompanyConnectionSettingSelectorActivity
import net.dorviria.component.myPage.ui.settings.loginMailAddress.LoginMailAddressSettingActivity
import net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageFragment
import net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageSettingFragment
import net.dorviria.component.myPage.ui.settings.settingCountry.SettingCountryActivity
import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelActivity
import net.dorviria.component.myPage.ui.skill.EditGalriLiaActivity
import net.dorviria.component.myPage.ui.skill.MySkillViewActivity
import net.dorviria.component.onair.ui.EventDetailActivity
import net.dorviria.component.onair.ui.report.DravaTorDetailActivity
import net.dorviria.component.onair.ui.report.DravaTorWatchVideoDialogFragment
import net.dorviria.component.onboarding.ui.CreateManualProfileCardActivity
import net.dorviria.component.onboarding.ui.IntroduceActivity
import net.dorviria.component.onboarding.ui.MailAuthenticatedActivity
import net.dorviria.component.onboarding.ui.OCRConfirmActivity
import net.dorviria.component.onboarding.ui.SelectCountryActivity
import net.dorviria.component.onboarding.ui.SendAuthenticationCodeActivity
import net.dorviria.component.onboarding.ui.SentAuthMailActivity
import net.dorviria.component.onboarding.ui.SmartCaptureConfirmActivity
import net.dorviria.component.onboarding.ui.talteTec.first.TalteTecFirstActivity
import net.dorviria.component.onboarding.ui.talteTec.second.TalteTecSecondActivity
import net.dorviria.component.onboarding.ui.talteTec.third.TalteTecThirdActivity
import net.dorviria.component.personDetail.ui.solreza.PremiumAppealDialogFragment
import net.dorviria.component.personDetail.ui.evdeNo.EvdeNoListActivity
import net.dorviria.component.personDetail.ui.evdeNo.menu.SharedEvdeNoMenuFragment
import net.dorviria.component.personDetail.ui.conenctedColleagues.ConnectedColleaguesActivity
import net.dorviria.component.personDetail.ui.detail.PersonDetailConnectedColleaguesBinder
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailActionHandler
import net.dorviria.component.personDetail.ui.actions.PersonDetailSentLinkRequestMenuFragment
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardFragment
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailEditExchangeDateFragment
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailInviteToEightFragment
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.component.personDetail.ui.editingOtherSkillTagList.EditingOtherSkillTagListActivity
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailAdapter
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailMenuFragment
import net.dorviria.component.personDetail.ui.friend.SharedFriendCardDetailActivity
import net.dorviria.component.personDetail.ui.memo.MemoDetailFragment
import net.dorviria.component.personDetail.ui.memo.MemoEditActivity
import net.dorviria.component.personDetail.ui.memo.MemoTypeSelectFragment
import net.dorviria.component.personDetail.ui.memo.MemoTypeSelectViewModel
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoFragment
import net.dorviria.component.personDetail.ui.memo.TakeMemoPhotoFragment
import net.dorviria.component.personDetail.ui.person.PersonDetailActivity
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity
import net.dorviria.component.personDetail.ui.profile.maincardmenu.ProfileMainCardMenuFragment
import net.dorviria.component.personDetail.ui.request.comment.EditLinkRequestCommentActivity
import net.dorviria.component.personDetail.ui.ralrinex.create.CreateRalriNexActivity
import net.dorviria.component.personDetail.ui.ralrinex.edit.EditRalriNexActivity
import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexListActivity
import net.dorviria.component.personDetail.ui.ralrinex.template.SelectRalriNexTemplateActivity
import net.dorviria.component.postDetail.ui.likedPersonList.PostLikedPersonListActivity
import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity
import net.dorviria.component.postDetail.v8.ui.CompanyTagListActivity
import net.dorviria.component.search.ui.SearchPersonActivity
import net.dorviria.component.services.SendChatMessageWorker
import net.dorviria.component.services.accountmanager.AuthenticatorService
import net.dorviria.component.services.contactsSync.ContactsSyncService
import net.dorviria.component.services.fcm.EightFirebaseMessagingService
import net.dorviria.component.upload_card.ui.capture.UnsentCardDetailActivity
import net.dorviria.component.upload_card.ui.capture.friendCard.camera.CameraActivity
import net.dorviria.component.upload_card.ui.capture.friendCard.quickscan.QuickScanFragment
import net.dorviria.component.upload_card.ui.friend_select.NoticeFriendsSelectActivity
import net.dorviria.component.upload_card.ui.fenbeRa.MemoDraftEditActivity
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaListActivity
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDetailActivity
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListActivity
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsActivity
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSteppingActivity
import net.dorviria.component_smart_entry.DradeNorRedirectActivity
import net.dorviria.domain.backdrop.BackdropState
import net.dorviria.net.glide.EightGlideModule
import net.dorviria.post.ui.options.MyCommentOptionFragment
import net.dorviria.post.ui.options.MyPostOptionFragment
import net.dorviria.post.ui.options.OthersCommentOptionFragment
import net.dorviria.post.ui.options.OthersPostOptionFragment
import net.dorviria.ui.common.activities.LinkViewActivity
import net.dorviria.ui.contactsSync.ContactsSyncInitialCheckActivity
import net.dorviria.ui.contactsSync.ContactsSyncStartActivity
import net.dorviria.ui.editCard.CardImageRotateActivity
import net.dorviria.ui.editCard.ScaleImageActivity
import net.dorviria.ui.login.LoginActivity
import net.dorviria.ui.myProfile.edit.birthdayAndGender.EditBirthdayAndGenderActivity
import net.dorviria.ui.myProfile.edit.educationalRecords.EditNordaTorActivity
import net.dorviria.ui.news.CardUpdateRemindActivity
import net.dorviria.ui.news.ServiceMessageDetailActivity
import net.dorviria.ui.nikkei.NikkeiShareAppealFragment
import net.dorviria.ui.nikkei.NikkeiWebViewActivity
import net.dorviria.ui.profileWebView.ProfileWebViewActivity
import net.dorviria.ui.settings.DirectSettingActivity
import net.dorviria.ui.settings.SettingInviteFragment
import net.dorviria.ui.settings.contactsSync.ContactsSyncDisabledFragment
import net.dorviria.ui.settings.contactsSync.ContactsSyncFragment
import net.dorviria.ui.settings.contactsSync.ContactsSyncSettingFragment
import net.dorviria.ui.settings.csvDownload.CsvDownloadCreateFragment
import net.dorviria.ui.settings.csvDownload.CsvDownloadNonPremiumFragment
import net.dorviria.ui.settings.csvDownload.CsvDownloadUrlFragment
import net.dorviria.ui.settings.sns.ConnectFragment
import net.dorviria.ui.spammerReport.SpammerReportActivity
import net.dorviria.ui.splash.SplashActivity
import net.dorviria.ui.top.feed.settings.postPublicity.FeedItemPostPublicitySettingActivity
import net.dorviria.usecase.smartexchange.ExchangeRequestV1Worker
import net.dorviria.usecase.smartexchange.RevokeTokenWorker

import observable.store.BehaviorStore
import observable.store.StateSource

import person.detail.memo.PersonDetailStoreImpl
import person.detail.memo.ProfileShareStateStoreImpl
import person.detail.ui.ActionLoggerHolder
import person.detail.ui.CardImageHolder
import person.detail.ui.ContextHolder
import person.detail.ui.DetailActionsHolder
import person.detail.ui.HeaderActionsHolder
import person.detail.ui.ActionsHolder
import person.detail.ui.PersonMenuActionsHolder
import person.detail.ui.ShowAllActionsHolder
import person.detail.ui.PlaceholderStable
import person.detail.ui.UnusedStable

import app.personDetail.cards.PersonActionBinder

import app.person.data.PersonNameStore
import person.detail.memo.MemoCountStoreFactory
import promotion.PromotionRepositoryFactory
import app.person2.CardIdSource

import actionlog2.ActionLogSubscriber

import solroria.network.SolroRiaNetworkRepositoryImpl

import tag.ui.TaggedItemBinder

import tagitems.CombinedTagItemsStore

import transition.kinds.PromotionTransition

/**
 * Activity-scoped injector for one FriendCardDetailActivity. Its cached values capture
 * activityModule.activity when they are first built, so they belong to that one activity for as
 * long as this instance lives; a later injection through the same instance would receive those
 * same handler and store objects. activityModule supplies the activity. repositoryModule and
 * useCaseModule are passed to the tag store providers in branch 10 of SwitchingProvider.get.
 */
class FriendCardDetailInjector2(
    val parent: AppComponent,
    @JvmField val activityModule: FriendCardDetailActivityModule,
    val repositoryModule: TagListModule,
    val storeModule: ListModuleMarker,
    val useCaseModule: MyTagModule,
    val viewModelModule: MemoDetailModule,
    val backdropModule: CacheModuleMarker,
    val dataModule: BooleanStateModule
) : PersonDetailComponent(activityModule), AndroidInjector<FriendCardDetailActivity> {

    /**
     * Ids 0 to 9 are plain SwitchingProviders with no DoubleCheck, so each get() builds a new
     * injector factory for its fragment. Each factory takes this instance as parent2 and so reads
     * the same cached bindings as the activity. The id here must match the branch in
     * SwitchingProvider.get and the class it is put under in buildActivityInjector; for example,
     * id 4 yields PhoneMenuFragmentInjectorFactory, registered under PhoneMenuFragment.
     */
    val friendCardMenuFragmentFactory: SwitchingProvider<Any> = SwitchingProvider(parent, this, 0)
    val inviteToEightFragmentFactory: SwitchingProvider<Any> = SwitchingProvider(parent, this, 1)
    val deleteCardFragmentFactory: SwitchingProvider<Any> = SwitchingProvider(parent, this, 2)
    val editExchangeDateFragmentFactory: SwitchingProvider<Any> = SwitchingProvider(parent, this, 3)
    val phoneMenuFragmentFactory: SwitchingProvider<Any> = SwitchingProvider(parent, this, 4)
    val tagDeleteFragmentFactory: SwitchingProvider<Any> = SwitchingProvider(parent, this, 5)
    val personDetailMemoFragmentFactory: SwitchingProvider<Any> = SwitchingProvider(parent, this, 6)
    val takeMemoPhotoFragmentFactory: SwitchingProvider<Any> = SwitchingProvider(parent, this, 7)
    val memoDetailFragmentFactory: SwitchingProvider<Any> = SwitchingProvider(parent, this, 8)
    val memoTypeSelectFragmentFactory: SwitchingProvider<Any> = SwitchingProvider(parent, this, 9)

    /**
     * DoubleCheck.provider caches the first get() result and returns that same instance
     * afterwards, which makes this field and the ones below one per injector. None of these
     * initializers calls get(), so declaration order does not matter here; a get() made during
     * construction could reach a field declared later while it is still null. Id 11 is a
     * BooleanStateStore over BehaviorStore(false), and branch 10 hands the cached instance to
     * PersonDetailItemsStore.
     */
    val isInvitedFactory: dagger.internal.Provider<BooleanStateModule.BooleanStateStore> =
        dagger.internal.DoubleCheck.provider<BooleanStateModule.BooleanStateStore>(SwitchingProvider<BooleanStateModule.BooleanStateStore>(parent, this, 11))
    /**
     * Skill tag visibility flag, id 12, starting false. Branch 10 reads it through
     * PersonDetailBooleanFlow and branch 15 writes it through PersonDetailToggleHandler. Both call
     * get() on this cached provider, so they share one BehaviorStore, and a toggle from the action
     * handler lands in the store the skill tag item store reads.
     */
    val skillTagVisibilityStore: dagger.internal.Provider<BehaviorStore<Boolean>> =
        dagger.internal.DoubleCheck.provider<BehaviorStore<Boolean>>(SwitchingProvider<BehaviorStore<Boolean>>(parent, this, 12))
    /**
     * My tag visibility flag, id 13. It is a separate BehaviorStore(false), shared the same way
     * between MyTagStoreProvider in branch 10 and myTagToggle in branch 15.
     */
    val myTagVisibilityStore: dagger.internal.Provider<BehaviorStore<Boolean>> =
        dagger.internal.DoubleCheck.provider<BehaviorStore<Boolean>>(SwitchingProvider<BehaviorStore<Boolean>>(parent, this, 13))
    /**
     * SolroRia visibility flag, id 14, a third independent BehaviorStore(false). solroRiaToggle in
     * branch 15 and solroRiaShowAll in branch 10 both take this cached instance.
     */
    val solroRiaVisibilityStore: dagger.internal.Provider<BehaviorStore<Boolean>> =
        dagger.internal.DoubleCheck.provider<BehaviorStore<Boolean>>(SwitchingProvider<BehaviorStore<Boolean>>(parent, this, 14))
    /**
     * Item source for the adapter, id 10. The first get() builds the whole CombinedItemsStore
     * chain and pulls in ids 11, 12 and 13 on the way; later calls return that same store.
     */
    val friendCardDetailPresenterFactory: dagger.internal.Provider<ItemListFlow> =
        dagger.internal.DoubleCheck.provider<ItemListFlow>(SwitchingProvider<ItemListFlow>(parent, this, 10))
    /**
     * Memo floating button state, id 16, which is always EnableState.DISABLE. It is cached and
     * handed to the action handler in branch 15.
     */
    val memoFloatingState: dagger.internal.Provider<EnableState> =
        dagger.internal.DoubleCheck.provider<EnableState>(SwitchingProvider<EnableState>(parent, this, 16))
    /**
     * The screen's single PersonDetailActionHandler, id 15. inject calls get() on it for the
     * header, card image, detail, logger and actions holders, the exchange date binder and the
     * colleagues binder. Id 17 returns it too, so all of them talk to one handler bound to this
     * activity.
     */
    val personDetailActionsFactory: dagger.internal.Provider<PersonDetailActionHandler> =
        dagger.internal.DoubleCheck.provider<PersonDetailActionHandler>(SwitchingProvider<PersonDetailActionHandler>(parent, this, 15))
    /**
     * Tag actions for TagSectionBinder, id 17. It returns the cached action handler itself rather
     * than a new object, and building it first builds id 15 if that has not happened yet.
     */
    val cardActionFactory: dagger.internal.Provider<TagSectionBinder.TagActions> =
        dagger.internal.DoubleCheck.provider<TagSectionBinder.TagActions>(SwitchingProvider<TagSectionBinder.TagActions>(parent, this, 17))
    /**
     * Delete-tag listener for TaggedItemBinder, id 18. It is the activity from activityModule, so
     * tag delete callbacks go to FriendCardDetailActivity.
     */
    val memoActionFactory: dagger.internal.Provider<TaggedItemBinder.DeleteTagListener> =
        dagger.internal.DoubleCheck.provider<TaggedItemBinder.DeleteTagListener>(SwitchingProvider<TaggedItemBinder.DeleteTagListener>(parent, this, 18))
    /**
     * Memo actions for MemoFabBinder, id 19, which is also the activity itself.
     */
    val memoFabFactory: dagger.internal.Provider<MemoFabBinder.MemoActions> =
        dagger.internal.DoubleCheck.provider<MemoFabBinder.MemoActions>(SwitchingProvider<MemoFabBinder.MemoActions>(parent, this, 19))
    /**
     * Memo state, id 20, created with ShareMode.NORMAL for the activity's personId. MemoFabBinder
     * in inject and every MemoTypeSelectViewModel from id 27 get this one cached instance.
     */
    val memoListStoreFactory: dagger.internal.Provider<StateSource<CountControl>> =
        dagger.internal.DoubleCheck.provider<StateSource<CountControl>>(SwitchingProvider<StateSource<CountControl>>(parent, this, 20))
    /**
     * Backdrop state holder, id 22, over a BehaviorStore that starts at BackdropState.HIDDEN. Ids
     * 21 and 23 are both built from this cached holder, so the listener side and the observable
     * side work on the same value.
     */
    val backdropStateStoreFactory: dagger.internal.Provider<BackdropStateHolder> =
        dagger.internal.DoubleCheck.provider<BackdropStateHolder>(SwitchingProvider<BackdropStateHolder>(parent, this, 22))
    /**
     * Backdrop listener, id 21, built by BackdropStateStoreFactory over the holder.
     * createBackdropState gives each BackdropStateUseCase this same instance.
     */
    val backdropStateFactory: dagger.internal.Provider<BackdropStateListener> =
        dagger.internal.DoubleCheck.provider<BackdropStateListener>(SwitchingProvider<BackdropStateListener>(parent, this, 21))
    /**
     * Backdrop observable store, id 23, built by BackdropStateObservableFactory over the same
     * holder. inject gets it three times, for the activity's backdropStateStore, the
     * BackdropController and BackdropDisposables, and all three receive this one instance.
     */
    val backdropStateStore: dagger.internal.Provider<BackdropStateStore> =
        dagger.internal.DoubleCheck.provider<BackdropStateStore>(SwitchingProvider<BackdropStateStore>(parent, this, 23))
    /**
     * Name store, id 24, over the person repository, the live realm and the activity's personId.
     */
    val personNameStoreFactory: dagger.internal.Provider<PersonNameStore> =
        dagger.internal.DoubleCheck.provider<PersonNameStore>(SwitchingProvider<PersonNameStore>(parent, this, 24))
    /**
     * Memo count store, id 25, typed PersonSource and built by MemoCountStoreFactory for personId.
     * The activity field and the BackdropController share the cached instance.
     * memoCountStoreProvider is this same provider object, so code that reads that name gets the
     * same store.
     */
    val personDetailMemoCountStoreFactory: dagger.internal.Provider<PersonSource> =
        dagger.internal.DoubleCheck.provider<PersonSource>(SwitchingProvider<PersonSource>(parent, this, 25))
    /**
     * Card source for the person, id 26, from PersonCardSourceFactory over the card DAO and
     * personId. It is cached like the fields above.
     */
    val solroRiaPersonFactory: dagger.internal.Provider<CardIdSource> =
        dagger.internal.DoubleCheck.provider<CardIdSource>(SwitchingProvider<CardIdSource>(parent, this, 26))
    // The names the fragment injectors read (PersonDetailMemoFragmentInjector).
    @JvmField val actionHandlerProvider = personDetailActionsFactory
    @JvmField val memoCountStoreProvider = personDetailMemoCountStoreFactory
    /**
     * Id 27 has no DoubleCheck, so each get() builds a new MemoTypeSelectViewModel. Every one of
     * them takes the cached memo state from id 20, so the view models still share that state.
     */
    val memoTypeSelectViewModelFactory: SwitchingProvider<MemoTypeSelectViewModel> =
        SwitchingProvider(parent, this, 27)

    // Maps every injectable class to the provider of its injector factory.
    override fun buildActivityInjector(): DispatchingAndroidInjector<Any> {
        // builderWithExpectedSize only presizes the builder. Going past 203 entries just grows it,
        // so adding a binding needs no change to the number.
        val builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize<Class<*>, Any>(203)
        // Every entry up to FriendCardDetailMenuFragment takes its factory from the app component,
        // so those classes are injected here exactly as the app component injects them elsewhere.
        val component = parent
        builder.put(LinkedUsersActivity::class.java, component.linkedUsersActivity)
        builder.put(ReAuthActivity::class.java, component.reAuthActivity)
        builder.put(ReAllSyncActivity::class.java, component.reAllSyncActivity)
        builder.put(DBReConstructingActivity::class.java, component.dbReConstructingActivity)
        builder.put(CompanyPersonListActivity::class.java, component.companyPersonListActivity)
        builder.put(PremiumPromoteActivity::class.java, component.premiumPromoteActivity)
        builder.put(WelrerioVirtualCardReceivedActivity::class.java, component.welrerioVirtualCardReceivedActivity)
        builder.put(WelrerioVirtualCardReceivedAndReturnedActivity::class.java, component.welrerioVirtualCardReceivedAndReturnedActivity)
        builder.put(NewsActivity::class.java, component.newsActivity)
        builder.put(CompanyValviLiaActivity::class.java, component.companyValviLiaActivity)
        builder.put(JobChangeIntentionDialogFragment::class.java, component.jobChangeIntentionDialogFragment)
        builder.put(NewsDetailEventAttendedActivity::class.java, component.newsDetailEventAttendedActivity)
        builder.put(UpdateApplicationActivity::class.java, component.updateApplicationActivity)
        builder.put(UnreadMessageCountDialogFragment::class.java, component.unreadMessageCountDialogFragment)
        builder.put(CaldaTiaFragment::class.java, component.caldaTiaFragment)
        builder.put(CompleteCaldaTiaDialogFragment::class.java, component.completeCaldaTiaDialogFragment)
        builder.put(CaldaTiaErrorDialogFragment::class.java, component.caldaTiaErrorDialogFragment)
        builder.put(CaldaTiaBluetoothPermissionDescriptionDialogFragment::class.java, component.caldaTiaBluetoothPermissionDescriptionDialogFragment)
        builder.put(V10UpdateNavigationActivity::class.java, component.v10UpdateNavigationActivity)
        builder.put(PririVexDialogFragment::class.java, component.pririVexDialogFragment)
        builder.put(QRCodeScanActivity::class.java, component.qrCodeScanActivity)
        builder.put(RestartAndUpdateDialogFragment::class.java, component.restartAndUpdateDialogFragment)
        builder.put(JobChangeIntentionCompleteDialogFragment::class.java, component.jobChangeIntentionCompleteDialogFragment)
        builder.put(JobChangeIntentionUpdateDialogFragment::class.java, component.jobChangeIntentionUpdateDialogFragment)
        builder.put(JobChangeIntentionCareerSettingAppealDialogFragment::class.java, component.jobChangeIntentionCareerSettingAppealDialogFragment)
        builder.put(AllSyncWorker::class.java, component.allSyncWorker)
        builder.put(EightFirebaseMessagingService::class.java, component.eightFirebaseMessagingService)
        builder.put(SendChatMessageWorker::class.java, component.sendChatMessageWorker)
        builder.put(AuthenticatorService::class.java, component.authenticatorService)
        builder.put(ContactsSyncService::class.java, component.contactsSyncService)
        builder.put(MyPostOptionFragment::class.java, component.myPostOptionFragment)
        builder.put(OthersPostOptionFragment::class.java, component.othersPostOptionFragment)
        builder.put(MyCommentOptionFragment::class.java, component.myCommentOptionFragment)
        builder.put(OthersCommentOptionFragment::class.java, component.othersCommentOptionFragment)
        builder.put(PostDetailActivity::class.java, component.postDetailActivity)
        builder.put(PostLikedPersonListActivity::class.java, component.postLikedPersonListActivity)
        builder.put(MemoEditActivity::class.java, component.memoEditActivity)
        builder.put(EditLinkRequestCommentActivity::class.java, component.editLinkRequestCommentActivity)
        builder.put(ConnectedColleaguesActivity::class.java, component.connectedColleaguesActivity)
        builder.put(EditCardInfoActivity::class.java, component.editCardInfoActivity)
        builder.put(EditingOtherSkillTagListActivity::class.java, component.editingOtherSkillTagListActivity)
        builder.put(FriendCardDetailActivity::class.java, component.friendCardDetailActivity)
        builder.put(ProfileCardDetailActivity::class.java, component.profileCardDetailActivity)
        builder.put(SharedFriendCardDetailActivity::class.java, component.sharedFriendCardDetailActivity)
        builder.put(ScaleUserIconImageActivity::class.java, component.scaleUserIconImageActivity)
        builder.put(ScaleCardImageActivity::class.java, component.scaleCardImageActivity)
        builder.put(PremiumAppealDialogFragment::class.java, component.premiumAppealDialogFragment)
        builder.put(PersonDetailActivity::class.java, component.personDetailActivity)
        builder.put(SelectRalriNexTemplateActivity::class.java, component.selectRalriNexTemplateActivity)
        builder.put(CreateRalriNexActivity::class.java, component.createRalriNexActivity)
        builder.put(RalriNexListActivity::class.java, component.ralriNexListActivity)
        builder.put(EditRalriNexActivity::class.java, component.editRalriNexActivity)
        builder.put(EvdeNoListActivity::class.java, component.evdeNoListActivity)
        builder.put(SharedEvdeNoMenuFragment::class.java, component.sharedEvdeNoMenuFragment)
        builder.put(ProfileMainCardMenuFragment::class.java, component.profileMainCardMenuFragment)
        builder.put(CompanyDetailActivity::class.java, component.companyDetailActivity)
        builder.put(ColleaguesActivity::class.java, component.colleaguesActivity)
        builder.put(EightTeamAppealActivity::class.java, component.eightTeamAppealActivity)
        builder.put(HiringListActivity::class.java, component.hiringListActivity)
        builder.put(RelatedPersonActivity::class.java, component.relatedPersonActivity)
        builder.put(FenraBexActivity::class.java, component.fenraBexActivity)
        builder.put(UpdatedCompanyListActivity::class.java, component.updatedCompanyListActivity)
        builder.put(FenraBexRelatedEmployeesActivity::class.java, component.fenraBexRelatedEmployeesActivity)
        builder.put(LabelCreateActivity::class.java, component.labelCreateActivity)
        builder.put(LabelEditActivity::class.java, component.labelEditActivity)
        builder.put(LabelDetailActivity::class.java, component.labelDetailActivity)
        builder.put(LabellingPeopleSelectActivity::class.java, component.labellingPeopleSelectActivity)
        builder.put(ZensaZoActivity::class.java, component.zensaZoActivity)
        builder.put(TagSearchActivity::class.java, component.tagSearchActivity)
        builder.put(SkillTaggedPersonListActivity::class.java, component.skillTaggedPersonListActivity)
        builder.put(SolroRiaAttachActivity::class.java, component.solroRiaAttachActivity)
        builder.put(ManageFollowingUsersActivity::class.java, component.manageFollowingUsersActivity)
        builder.put(ManageFollowingCompaniesActivity::class.java, component.manageFollowingCompaniesActivity)
        builder.put(SearchPersonActivity::class.java, component.searchPersonActivity)
        builder.put(SelectCountryActivity::class.java, component.selectCountryActivity)
        builder.put(TalteTecSecondActivity::class.java, component.talteTecSecondActivity)
        builder.put(SendAuthenticationCodeActivity::class.java, component.sendAuthenticationCodeActivity)
        builder.put(IntroduceActivity::class.java, component.introduceActivity)
        builder.put(TalteTecFirstActivity::class.java, component.talteTecFirstActivity)
        builder.put(TalteTecThirdActivity::class.java, component.talteTecThirdActivity)
        builder.put(SmartCaptureConfirmActivity::class.java, component.smartCaptureConfirmActivity)
        builder.put(OCRConfirmActivity::class.java, component.ocrConfirmActivity)
        builder.put(MailAuthenticatedActivity::class.java, component.mailAuthenticatedActivity)
        builder.put(SentAuthMailActivity::class.java, component.sentAuthMailActivity)
        builder.put(CreateManualProfileCardActivity::class.java, component.createManualProfileCardActivity)
        builder.put(EditJobDescriptionActivity::class.java, component.editJobDescriptionActivity)
        builder.put(EditCareerSummaryActivity::class.java, component.editCareerSummaryActivity)
        builder.put(EditTalneNixItemsActivity::class.java, component.editTalneNixItemsActivity)
        builder.put(EditTalneNixStatusActivity::class.java, component.editTalneNixStatusActivity)
        builder.put(MySkillViewActivity::class.java, component.mySkillViewActivity)
        builder.put(EditGalriLiaActivity::class.java, component.editGalriLiaActivity)
        builder.put(OnlineExchangedPersonViewActivity::class.java, component.onlineExchangedPersonViewActivity)
        builder.put(TaltaTiaActivity::class.java, component.taltaTiaActivity)
        builder.put(MyIconActivity::class.java, component.myIconActivity)
        builder.put(MyPageSettingsActivity::class.java, component.myPageSettingsActivity)
        builder.put(SettingsActivity::class.java, component.settingsActivity)
        builder.put(NotificationSettingActivity::class.java, component.notificationSettingActivity)
        builder.put(MailSettingsFragment::class.java, component.mailSettingsFragment)
        builder.put(SettingChangePasswordActivity::class.java, component.settingChangePasswordActivity)
        builder.put(SettingReceiveInviteActivity::class.java, component.settingReceiveInviteActivity)
        builder.put(SettingStarterPackActivity::class.java, component.settingStarterPackActivity)
        builder.put(SettingScanServiceActivity::class.java, component.settingScanServiceActivity)
        builder.put(SettingAboutEightActivity::class.java, component.settingAboutEightActivity)
        builder.put(ScoutMessageFragment::class.java, component.scoutMessageFragment)
        builder.put(SecurityFragment::class.java, component.securityFragment)
        builder.put(CompanyConnectionSettingFragment::class.java, component.companyConnectionSettingFragment)
        builder.put(PremiumInfoActivity::class.java, component.premiumInfoActivity)
        builder.put(CompanyConnectionSettingSelectorActivity::class.java, component.companyConnectionSettingSelectorActivity)
        builder.put(ScoutMessageSettingFragment::class.java, component.scoutMessageSettingFragment)
        builder.put(BirthdateRegisterActivity::class.java, component.birthdateRegisterActivity)
        builder.put(SettingCountryActivity::class.java, component.settingCountryActivity)
        builder.put(CareerSummaryWebViewActivity::class.java, component.careerSummaryWebViewActivity)
        builder.put(RevokeTokenWorker::class.java, component.revokeTokenWorker)
        builder.put(CareerSettingActivity::class.java, component.careerSettingActivity)
        builder.put(CareerSettingDesiredRegionActivity::class.java, component.careerSettingDesiredRegionActivity)
        builder.put(CareerSettingDesiredJobCategoryActivity::class.java, component.careerSettingDesiredJobCategoryActivity)
        builder.put(TalmeRelActivity::class.java, component.talmeRelActivity)
        builder.put(LoginMailAddressSettingActivity::class.java, component.loginMailAddressSettingActivity)
        builder.put(HiringRequirementsWebViewActivity::class.java, component.hiringRequirementsWebViewActivity)
        builder.put(SelectChatMemberActivity::class.java, component.selectChatMemberActivity)
        builder.put(EditChatRoomNameActivity::class.java, component.editChatRoomNameActivity)
        builder.put(EditChatTemplateActivity::class.java, component.editChatTemplateActivity)
        builder.put(ChatMembersActivity::class.java, component.chatMembersActivity)
        builder.put(CreateChatRoomActivity::class.java, component.createChatRoomActivity)
        builder.put(StampListFragment::class.java, component.stampListFragment)
        builder.put(ChatRoomsActivity::class.java, component.chatRoomsActivity)
        builder.put(ChatRoomListFragment::class.java, component.chatRoomListFragment)
        builder.put(ChatRoomActivity::class.java, component.chatRoomActivity)
        builder.put(QuickFenbeRaListActivity::class.java, component.quickFenbeRaListActivity)
        builder.put(SequentialFenbeRaListActivity::class.java, component.sequentialFenbeRaListActivity)
        builder.put(FenbeRaDetailActivity::class.java, component.fenbeRaDetailActivity)
        builder.put(MemoDraftEditActivity::class.java, component.memoDraftEditActivity)
        builder.put(UploadProfileCardSettingsActivity::class.java, component.uploadProfileCardSettingsActivity)
        builder.put(NoticeFriendsSelectActivity::class.java, component.noticeFriendsSelectActivity)
        builder.put(UploadProfileCardSteppingActivity::class.java, component.uploadProfileCardSteppingActivity)
        builder.put(CameraActivity::class.java, component.cameraActivity)
        builder.put(QuickScanFragment::class.java, component.quickScanFragment)
        builder.put(UnsentCardDetailActivity::class.java, component.unsentCardDetailActivity)
        builder.put(QRCodeScanFragment::class.java, component.qrCodeScanFragment)
        builder.put(LoginErrorDialogFragment::class.java, component.loginErrorDialogFragment)
        builder.put(BackgroundSyncWorker::class.java, component.backgroundSyncWorker)
        builder.put(ReceiveChatMessageWorker::class.java, component.receiveChatMessageWorker)
        builder.put(ReceiveNewsWorker::class.java, component.receiveNewsWorker)
        builder.put(SendActionLogWorker::class.java, component.sendActionLogWorker)
        builder.put(SendFenraBexActionLogWorker::class.java, component.sendFenraBexActionLogWorker)
        builder.put(SendFriendCardWorker::class.java, component.sendFriendCardWorker)
        builder.put(PostSmartDeviceWorker::class.java, component.postSmartDeviceWorker)
        builder.put(ProcessFirebaseMessagingWorker::class.java, component.processFirebaseMessagingWorker)
        builder.put(LoadLatestMessageWorker::class.java, component.loadLatestMessageWorker)
        builder.put(LoadUserStatusWorker::class.java, component.loadUserStatusWorker)
        builder.put(ReceiveArticleMessageWorker::class.java, component.receiveArticleMessageWorker)
        builder.put(ReceiveServiceMessageWorker::class.java, component.receiveServiceMessageWorker)
        builder.put(ExchangeRequestV1Worker::class.java, component.exchangeRequestV1Worker)
        builder.put(InvitationPersonListActivity::class.java, component.invitationPersonListActivity)
        builder.put(LinkViewActivity::class.java, component.linkViewActivity)
        builder.put(DradeNorRedirectActivity::class.java, component.dradeNorRedirectActivity)
        builder.put(EightGlideModule::class.java, component.eightGlideModule)
        builder.put(EventDetailActivity::class.java, component.eventDetailActivity)
        builder.put(DravaTorWatchVideoDialogFragment::class.java, component.dravaTorWatchVideoDialogFragment)
        builder.put(DravaTorDetailActivity::class.java, component.dravaTorDetailActivity)
        builder.put(CreateEventSharePostActivity::class.java, component.createEventSharePostActivity)
        builder.put(CreatePostUrlEditActivity::class.java, component.createPostUrlEditActivity)
        builder.put(SelectCompanyTagActivity::class.java, component.selectCompanyTagActivity)
        builder.put(CreatePostActivity::class.java, component.createPostActivity)
        builder.put(ZalmeLorNewsDetailActivity::class.java, component.zalmeLorNewsDetailActivity)
        builder.put(LoginActivity::class.java, component.loginActivity)
        builder.put(SplashActivity::class.java, component.splashActivity)
        builder.put(ConnectFragment::class.java, component.connectFragment)
        builder.put(ContactsSyncFragment::class.java, component.contactsSyncFragment)
        builder.put(ContactsSyncSettingFragment::class.java, component.contactsSyncSettingFragment)
        builder.put(ContactsSyncDisabledFragment::class.java, component.contactsSyncDisabledFragment)
        builder.put(CsvDownloadCreateFragment::class.java, component.csvDownloadCreateFragment)
        builder.put(CsvDownloadNonPremiumFragment::class.java, component.csvDownloadNonPremiumFragment)
        builder.put(CsvDownloadUrlFragment::class.java, component.csvDownloadUrlFragment)
        builder.put(SettingInviteFragment::class.java, component.settingInviteFragment)
        builder.put(EditBirthdayAndGenderActivity::class.java, component.editBirthdayAndGenderActivity)
        builder.put(DirectSettingActivity::class.java, component.directSettingActivity)
        builder.put(NikkeiShareAppealFragment::class.java, component.nikkeiShareAppealFragment)
        builder.put(CardUpdateRemindActivity::class.java, component.cardUpdateRemindActivity)
        builder.put(FeedItemPostPublicitySettingActivity::class.java, component.feedItemPostPublicitySettingActivity)
        builder.put(ServiceMessageDetailActivity::class.java, component.serviceMessageDetailActivity)
        builder.put(CardImageRotateActivity::class.java, component.cardImageRotateActivity)
        builder.put(EditNordaTorActivity::class.java, component.editNordaTorActivity)
        builder.put(ContactsSyncStartActivity::class.java, component.contactsSyncStartActivity)
        builder.put(ContactsSyncInitialCheckActivity::class.java, component.contactsSyncInitialCheckActivity)
        builder.put(ProfileWebViewActivity::class.java, component.profileWebViewActivity)
        builder.put(ScaleImageActivity::class.java, component.scaleImageActivity)
        builder.put(CompanyTagListActivity::class.java, component.companyTagListActivity)
        builder.put(NikkeiWebViewActivity::class.java, component.nikkeiWebViewActivity)
        builder.put(SpammerReportActivity::class.java, component.spammerReportActivity)
        builder.put(PromoteCareerSettingDialogFragment::class.java, component.promoteCareerSettingDialogFragment)
        builder.put(SendCardVerificationMailFragment::class.java, component.sendCardVerificationMailFragment)
        builder.put(EntryOptionAuthorizationActivity::class.java, component.entryOptionAuthorizationActivity)
        // From here on the values are this instance's providers rather than the app component's,
        // so these fragments get bindings of this scope, such as the cached action handler and
        // memo count store. Each key may appear only once; listing one of these classes again
        // above would make buildOrThrow fail.
        builder.put(FriendCardDetailMenuFragment::class.java, friendCardMenuFragmentFactory)
        builder.put(PersonDetailInviteToEightFragment::class.java, inviteToEightFragmentFactory)
        builder.put(PersonDetailDeleteCardFragment::class.java, deleteCardFragmentFactory)
        builder.put(PersonDetailEditExchangeDateFragment::class.java, editExchangeDateFragmentFactory)
        builder.put(PhoneMenuFragment::class.java, phoneMenuFragmentFactory)
        builder.put(TagDeleteFragment::class.java, tagDeleteFragmentFactory)
        builder.put(PersonDetailMemoFragment::class.java, personDetailMemoFragmentFactory)
        builder.put(TakeMemoPhotoFragment::class.java, takeMemoPhotoFragmentFactory)
        builder.put(MemoDetailFragment::class.java, memoDetailFragmentFactory)
        builder.put(MemoTypeSelectFragment::class.java, memoTypeSelectFragmentFactory)
        // the sent-link-request menu (a declined exchange) gets its injector over this scope on each call
        builder.put(PersonDetailSentLinkRequestMenuFragment::class.java, javax.inject.Provider { PersonDetailSentLinkRequestMenuFragmentInjectorFactory(parent, this) })
        // buildOrThrow throws IllegalArgumentException on a duplicate key instead of keeping one
        // of the values.
        val injectorMap = builder.buildOrThrow()
        // The unchecked cast lets the map of mixed provider values pass as providers of
        // AndroidInjector.Factory, so nothing checks the values at this point. The second,
        // string-keyed map is empty, so dispatch uses class keys only.
        return DispatchingAndroidInjector_Factory.newInstance(injectorMap as Map<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>, emptyMap())
    }

    override fun inject(instance: FriendCardDetailActivity) {
        // Runs first, so the activity holds its dispatching injector before any other field is
        // set. The map is rebuilt on every inject call, but the fragment providers in it are this
        // instance's fields, so fragments still reach the same cached objects.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, buildActivityInjector())
        val component = parent
        // This use case and the next two are new objects on every inject call. They are built from
        // the app component's executor, API builder and repositories, and this injector caches
        // none of them.
        instance.loadFriendCardForPersonDetailUseCase = LoadPersonCompanyUseCase(
            component.useCaseExecutor.get(),
            component.peopleApiBuilder(),
            component.friendCardSaver(),
            component.loadCompanyUseCase()
        )
        // PersonDetailLoader takes the person detail repository through the static AppComponent
        // accessor rather than an instance member.
        instance.updateRecentAccessUseCase = PersonDetailLoader(
            component.useCaseExecutor.get(),
            component.peopleApiBuilder(),
            AppComponent.personDetailRepository(component)
        )
        // The skill taggings use case uses the same executor and API builder pair with the
        // galriLia repository.
        instance.loadGalriLiaListUseCase = SkillTaggingsSyncUseCase(
            component.useCaseExecutor.get(),
            component.peopleApiBuilder(),
            component.galriLiaRepository()
        )
        val adapterCompanion: Any = FriendCardDetailAdapter.Companion
        // The first get() of id 10 builds the item store chain described in that branch; the
        // adapter below takes that instance.
        val itemListFlow = friendCardDetailPresenterFactory.get()
        // createPersonDetailState() runs once per binder, so each binder holds its own
        // PersonContactActions. All of them carry the same personId, activity and
        // fragment manager.
        val personActionBinder = PersonActionBinder(createPersonDetailState(), AppComponent.actionLogger(component))
        // TextBinder is passed as an object, with no arguments.
        val textBinder = TextBinder
        // The header holder is assembled from five inputs: the application context, the cached
        // action handler, its own PersonContactActions, the action logger and the personId.
        val headerContext = component.appContext()
        val headerActions = personDetailActionsFactory.get()
        val headerPersonDetail = createPersonDetailState()
        val headerLogger = AppComponent.actionLogger(component)
        // personId is read from the activity at this point, and checkNotNull throws
        // NullPointerException if it is not set. The activity must therefore carry it before
        // inject is called.
        val activity = activityModule.activity
        val personId = activity.personId
        dagger.internal.Preconditions.checkNotNull(personId)
        val headerActionsHolder = HeaderActionsHolder(headerContext, headerActions, headerPersonDetail, headerLogger, personId)
        // A new CardImageLoader over the application context and the app's image loader, used only
        // by CardImageHolder.
        val cardImageLoader = CardImageLoader(component.appContext(), component.eightImageLoader())
        val cardImageHolder = CardImageHolder(
            cardImageLoader,
            personDetailActionsFactory.get(),
            AppComponent.actionLogger(component)
        )
        // detailActionsHolder fills two adapter parameters, the sixth and the fourteenth, so both
        // slots share one holder.
        val detailActionsHolder = DetailActionsHolder(personDetailActionsFactory.get(), AppComponent.actionLogger(component))
        // Each of the binders that follow gets its own PersonContactActions from
        // createPersonDetailState and its own TagStatusBinder from createContextHelper, all over
        // the application context.
        val tagStatusPersonDetail = createPersonDetailState()
        val tagStatusContext = component.appContext()
        val contactDetailBinder = ContactDetailBinder(
            tagStatusContext,
            tagStatusPersonDetail,
            AppComponent.actionLogger(component),
            createContextHelper()
        )
        val addressCardBinder = AddressCardBinder(
            component.appContext(),
            createPersonDetailState(),
            AppComponent.actionLogger(component),
            createContextHelper()
        )
        val profilePersonDetail = createPersonDetailState()
        val profileContextHelper = createContextHelper()
        val profileContext = component.appContext()
        val profileCardBinder = ProfileCardBinder(
            profileContext,
            profilePersonDetail,
            AppComponent.actionLogger(component),
            profileContextHelper
        )
        // ContactCardBinder takes its arguments in a different order from the three binders above:
        // state first, then helper, then context.
        val contactCardBinder = ContactCardBinder(createPersonDetailState(), createContextHelper(), component.appContext())
        // ResourceCardBinder gets no PersonContactActions, only the context and a helper.
        val resourceCardBinder = ResourceCardBinder(component.appContext(), createContextHelper())
        // ContextHolder only wraps the application context.
        val contextHolder = ContextHolder(component.appContext())
        // ActionLoggerHolder and ActionsHolder both wrap the cached action handler; the first also
        // takes the action logger.
        val actionLoggerHolder = ActionLoggerHolder(personDetailActionsFactory.get(), AppComponent.actionLogger(component))
        val personActionsHolder = ActionsHolder(personDetailActionsFactory.get())
        // TagSectionBinder's actions come from id 17, which is the cached action handler.
        val tagSectionBinder = TagSectionBinder(
            component.appContext(),
            cardActionFactory.get(),
            AppComponent.actionLogger(component)
        )
        // SpacerBinder only needs the context.
        val spacerBinder = SpacerBinder(component.appContext())
        // TaggedItemBinder's delete listener comes from id 18, which is the activity itself.
        val taggedItemBinder = TaggedItemBinder(
            component.appContext(),
            component.eightImageLoader(),
            memoActionFactory.get(),
            AppComponent.actionLogger(component)
        )
        // The colleagues binder gets a new ProfileIconBinder over the image loader and the icon
        // cache flow source, plus the cached action handler.
        val connectedColleaguesBinder = PersonDetailConnectedColleaguesBinder(
            ProfileIconBinder(component.eightImageLoader(), component.profileIconCacheFlowSource()),
            personDetailActionsFactory.get(),
            AppComponent.actionLogger(component),
            component.appContext()
        )
        val companyActionsStub = PlaceholderStable()
        // These two holders take the activity directly, along with the action logger.
        val personMenuActionsHolder = PersonMenuActionsHolder(AppComponent.actionLogger(component), activity)
        val showAllActionsHolder = ShowAllActionsHolder(AppComponent.actionLogger(component), activity)
        val unusedStable = UnusedStable()
        // Arguments are positional, so this list must follow the adapter constructor's order. The
        // local constructions above can be reordered freely as long as this call still passes each
        // value in its slot. The exchange date binder is built inline here over the cached action
        // handler.
        instance.friendCardDetailAdapter = FriendCardDetailAdapter(
            itemListFlow,
            personActionBinder,
            textBinder,
            headerActionsHolder,
            cardImageHolder,
            detailActionsHolder,
            contactDetailBinder,
            profileCardBinder,
            addressCardBinder,
            contactCardBinder,
            resourceCardBinder,
            contextHolder,
            actionLoggerHolder,
            detailActionsHolder,
            personDetail.exchangeDate.ExchangeDateBinder(component.appContext(), personDetailActionsFactory.get(), AppComponent.actionLogger(component)),
            tagSectionBinder,
            spacerBinder,
            taggedItemBinder,
            connectedColleaguesBinder,
            companyActionsStub,
            personMenuActionsHolder,
            showAllActionsHolder,
            unusedStable
        )
        // activityIntentResolver comes from the same featureProvider that createPersonDetailState
        // reads for each PersonContactActions.
        instance.activityIntentResolver = component.featureProvider.get()
        // A new ToolbarBinder over the application context.
        instance.personDetailToolbarBinder = ToolbarBinder(component.appContext())
        instance.actionLogger = AppComponent.actionLogger(component)
        // CardActionLogger wraps the action logger and is stored in the notificationActionLogger
        // field.
        instance.notificationActionLogger = CardActionLogger(AppComponent.actionLogger(component))
        // MemoFabBinder joins the activity as memo actions (id 19) with the cached memo state (id
        // 20), the same state each MemoTypeSelectViewModel receives.
        instance.memoFloatingActionButtonBinder = MemoFabBinder(
            memoFabFactory.get(),
            memoListStoreFactory.get(),
            AppComponent.actionLogger(component)
        )
        // A new BackdropStateUseCase, but built over the cached listener from id 21, so it writes
        // to the same holder that the id 23 store exposes.
        instance.saveBackdropStateUseCase = createBackdropState()
        // The same instance that the BackdropController below receives.
        instance.backdropStateStore = backdropStateStore.get()
        // The activity's dispatcher is the app component's use case executor.
        instance.useCaseDispatcher = component.useCaseExecutor.get()
        // ActionLogSubscriber is built over the executor and the action logger and stored in the
        // field named sendSecurityLogUseCase.
        instance.sendSecurityLogUseCase = ActionLogSubscriber(
            component.useCaseExecutor.get(),
            AppComponent.actionLogger(component)
        )
        // The cached name store from id 24.
        instance.personNameStore = personNameStoreFactory.get()
        // createShareProfileState returns a new PersonRemovalUseCase, which is stored in this
        // field.
        instance.getShareProfileStateUseCase = createShareProfileState()
        // SolroRiaNetworkRepositoryImpl is constructed here for this use case alone, over the
        // shared memo API builder.
        instance.deleteSolroRiaAssignedPersonUseCase = DeleteSolroRiaAssignedPersonUseCase(
            component.eightTeamIdRepository(),
            SolroRiaNetworkRepositoryImpl(component.ralriNexApiBuilder()),
            component.personListStore.get()
        )
        // The same cached memo count store that the BackdropController below receives.
        instance.personDetailMemoCountStore = personDetailMemoCountStoreFactory.get()
        // The fragment manager is read and checked here; checkNotNull throws NullPointerException
        // if the activity has none.
        val fragmentManager = activity.supportFragmentManager
        dagger.internal.Preconditions.checkNotNull(fragmentManager)
        // memoBackdropStateStore and the store inside disposables are the one cached instance from
        // id 23. memoSaveBackdropState and the use case inside disposables are two separate
        // BackdropStateUseCase objects over the same listener. Together with the activity field,
        // inject makes three such use cases, and each of them reaches the one holder from id 22.
        val memoBackdropStateStore = backdropStateStore.get()
        val memoCountStore = personDetailMemoCountStoreFactory.get()
        val memoSaveBackdropState = createBackdropState()
        val disposables = BackdropDisposables(backdropStateStore.get(), createBackdropState())
        // BackdropController receives, in positional order, the activity, its fragment manager,
        // the cached backdrop and memo count stores, a save use case and the disposables.
        instance.memoBackDropBinder = BackdropController(
            activity,
            fragmentManager,
            memoBackdropStateStore,
            memoCountStore,
            memoSaveBackdropState,
            disposables
        )
    }

    /**
     * Builds a new PersonRemovalUseCase on each call from app component singletons. Nothing caches
     * it, and inject calls this method once, for getShareProfileStateUseCase.
     */
    fun createShareProfileState(): PersonRemovalUseCase {
        val appComponent = parent
        return PersonRemovalUseCase(
            appComponent.useCaseExecutor.get(),
            appComponent.peopleApiBuilder(),
            AppComponent.companyNetworkRepository(appComponent),
            appComponent.eightTeamIdRepository(),
            appComponent.userStatusRepository()
        )
    }

    /**
     * Reads personId and the fragment manager from the activity at call time, so each
     * PersonContactActions sees the activity's current values. checkNotNull throws
     * NullPointerException if either value is missing. featureProvider is asked for a resolver
     * once per call.
     */
    fun createPersonDetailState(): PersonContactActions {
        val activity = activityModule.activity
        val personId = activity.personId
        dagger.internal.Preconditions.checkNotNull(personId)
        val appComponent = parent
        val intentResolver = appComponent.featureProvider.get()
        val fragmentManager = activity.supportFragmentManager
        dagger.internal.Preconditions.checkNotNull(fragmentManager)
        return PersonContactActions(
            personId,
            activity,
            intentResolver,
            fragmentManager,
            AppComponent.actionLogger(appComponent)
        )
    }

    /**
     * Returns a new TagStatusBinder over the application context on each call. inject makes five
     * of them, one each for the contact detail, address, profile, contact card and resource binders.
     */
    fun createContextHelper(): TagStatusBinder {
        return TagStatusBinder(parent.appContext())
    }

    /**
     * Each call builds a new BackdropStateUseCase on the app executor, but every one takes the
     * cached listener from id 21. inject calls this three times: for the activity field, for the
     * controller and for the disposables.
     */
    fun createBackdropState(): BackdropStateUseCase {
        return BackdropStateUseCase(
            parent.useCaseExecutor.get(),
            backdropStateFactory.get()
        )
    }

    // Creates the binding selected by id; scoped bindings wrap it in the constructor above.
    class SwitchingProvider<T>(
        val parent: AppComponent,
        val parent2: FriendCardDetailInjector2,
        val id: Int
    ) : dagger.internal.Provider<T> {

        /**
         * The cast to T is erased, so a wrong pairing of id and type is not caught here; it
         * surfaces only where the caller uses the value.
         */
        @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
        override fun get(): T {
            val result: T
            // Ids 0 to 9 return fragment injector factories and ids 10 to 27 return bindings; any
            // other id throws AssertionError carrying that id. Each call builds afresh, and only
            // the DoubleCheck wrappers in the injector make a result shared.
            when (id) {
                // Each factory receives both the app component and this injector as parent2, which
                // is how fragment injection reaches this scope's cached providers.
                0 -> {
                    result = FriendCardDetailMenuInjectorFactory(parent, parent2) as T
                }

                1 -> {
                    result = PersonDetailInviteToEightFragmentInjectorFactory(parent, parent2) as T
                }

                2 -> {
                    result = PersonDetailDeleteCardFragmentInjectorFactory(parent, parent2) as T
                }

                3 -> {
                    result = PersonDetailEditExchangeDateFragmentInjectorFactory(parent, parent2) as T
                }

                4 -> {
                    result = PhoneMenuFragmentInjectorFactory(parent, parent2) as T
                }

                5 -> {
                    result = TagDeleteFragmentInjectorFactory(parent, parent2) as T
                }

                6 -> {
                    result = PersonDetailMemoFragmentInjectorFactory(parent, parent2) as T
                }

                7 -> {
                    result = TakeMemoPhotoFragmentInjectorFactory(parent, parent2) as T
                }

                // Id 8 backs memoDetailFragmentFactory, which buildActivityInjector puts under
                // MemoDetailFragment.
                8 -> {
                    result = ScopedInjectorFactory(parent, parent2) as T
                }

                9 -> {
                    // Id 9 backs memoTypeSelectFragmentFactory, which is put under
                    // MemoTypeSelectFragment.
                    result = MemoTypeSelectFragmentSubcomponentFactory(parent, parent2) as T
                }

                // Builds the adapter's item source. It combines four stores, all keyed by the
                // activity's personId: the person detail items, the person detail store, the
                // profile share state, and a combined tag store of skill tags and my tags.
                10 -> {
                    val unusedModule = parent2.activityModule
                    val context = parent.appContext()
                    val personRepository = parent.personRepository.get()
                    val userStatusFlags = parent.userStatusFlags.get()
                    // One PromotionRepositoryFactory serves both FriendBasicInfoStoreFactory and,
                    // further down, the promotion repository for the CARD_DETAIL_SPEED_UP kind.
                    val promotionRepositoryFactory = PromotionRepositoryFactory(parent.liveRealm.get())
                    val liveRealm = parent.liveRealm.get()
                    val personLocalRepository = parent.personLocalRepository.get()
                    val userStatusRepository = parent.userStatusRepository()
                    val infoStoreFactory = FriendBasicInfoStoreFactory(
                        context,
                        personRepository,
                        userStatusFlags,
                        promotionRepositoryFactory,
                        liveRealm,
                        personLocalRepository,
                        userStatusRepository
                    )
                    val module = parent2.activityModule
                    // personId is read through activityModule, and checkNotNull throws
                    // NullPointerException if it is missing.
                    val personId = module.activity.personId
                    dagger.internal.Preconditions.checkNotNull(personId)
                    // The cached invited-state store from id 11, checked for null before use.
                    val isInvitedStore = parent2.isInvitedFactory.get()
                    dagger.internal.Preconditions.checkNotNull(isInvitedStore)
                    val component = parent2.parent
                    val skillTagStoreFactory = AppComponent.skillTagStoreFactory(component)
                    // Wraps the id 12 store, the same store that skillTagToggle in branch 15
                    // writes.
                    val skillTagShowAll = PersonDetailBooleanFlow(parent2.skillTagVisibilityStore.get())
                    // personId is read and checked again before each store. Every read goes to the
                    // same activity field, so the stores in this branch use one id.
                    val personId1 = module.activity.personId
                    dagger.internal.Preconditions.checkNotNull(personId1)
                    // provideTagStore takes repositoryModule together with the skill tag store
                    // factory, the visibility flow and the person id.
                    val skillTagItems = TagListStoreProvider.provideTagStore(
                        parent2.repositoryModule,
                        skillTagStoreFactory,
                        skillTagShowAll,
                        personId1
                    )
                    // My tags follow the same pattern over id 13, with useCaseModule and the
                    // person tag dependencies.
                    val personTagDependencies = AppComponent.personTagDependencies(component)
                    val myTagVisibility = parent2.myTagVisibilityStore.get()
                    val myTagModule = parent2.useCaseModule
                    val myTagShowAll = PersonDetailBooleanFlow(myTagVisibility)
                    val personId2 = module.activity.personId
                    dagger.internal.Preconditions.checkNotNull(personId2)
                    val myTagItems = MyTagStoreProvider.provideMyTagStore(myTagModule, personTagDependencies, myTagShowAll, personId2)
                    val solroRiaStoreFactory = AppComponent.solroRiaStoreFactory(component)
                    val solroRiaShowAll = PersonDetailBooleanFlow(parent2.solroRiaVisibilityStore.get())
                    val personId3 = module.activity.personId
                    dagger.internal.Preconditions.checkNotNull(personId3)
                    val solroRiaItems = solroRiaStoreFactory.create(personId3, solroRiaShowAll)
                    // The promotion repository is fixed to the card detail speed-up transition
                    // kind and goes only into PersonDetailItemsStore.
                    val promotionRepository = promotionRepositoryFactory.promotionRepository(
                        PromotionTransition.EightTransition.EightTransitionKind.CARD_DETAIL_SPEED_UP
                    )
                    // PersonDetailItemsStore holds the cached invited-state store from id 11
                    // together with the promotion repository and personId.
                    val personDetailItemsStore = PersonDetailItemsStore(
                        context,
                        personRepository,
                        userStatusFlags,
                        personId,
                        promotionRepository,
                        isInvitedStore
                    )
                    // PersonDetailStoreImpl and ProfileShareStateStoreImpl are both bound to the
                    // same personId over shared repositories.
                    val personDetailStore = PersonDetailStoreImpl(personRepository, personId)
                    val profileShareStateStore = ProfileShareStateStoreImpl(
                        liveRealm,
                        personLocalRepository,
                        userStatusRepository,
                        personId
                    )
                    // CombinedTagItemsStore takes the skill tag store first and the my tag store
                    // second.
                    val combinedTagItemsStore = CombinedTagItemsStore(skillTagItems, myTagItems)
                    // The result is returned as T, which here is ItemListFlow, and the
                    // friendCardDetailPresenterFactory field caches it.
                    result = CombinedItemsStore(
                        personDetailItemsStore,
                        personDetailStore,
                        profileShareStateStore,
                        combinedTagItemsStore
                    ) as T
                }

                // The invited state starts false. The BehaviorStore inside is built once because
                // the id 11 field is cached.
                11 -> {
                    val unusedModule = parent2.dataModule
                    val store = BehaviorStore(false)
                    result = BooleanStateModule.BooleanStateStore(store) as T
                }

                // Ids 12, 13 and 14 each build their own BehaviorStore(false), so the three
                // visibility flags are independent and all start false. Their DoubleCheck fields
                // keep one store per flag.
                12 -> {
                    val unusedModule = parent2.storeModule
                    result = BehaviorStore(false) as T
                }

                13 -> {
                    val unusedModule = parent2.useCaseModule
                    result = BehaviorStore(false) as T
                }

                14 -> {
                    val unusedModule = parent2.viewModelModule
                    result = BehaviorStore(false) as T
                }

                // Builds the screen's action handler from the activity, its personId and fragment
                // manager, app singletons, two loaders and the three visibility toggles.
                // personDetailActionsFactory caches it, so it is built once per injector.
                15 -> {
                    val activity = parent2.activityModule.activity
                    val personId = activity.personId
                    dagger.internal.Preconditions.checkNotNull(personId)
                    val context = parent.appContext()
                    // The fragment manager is read through activityModule again rather than from
                    // the local activity; both expressions name the same activity.
                    val fragmentManager = parent2.activityModule.activity.supportFragmentManager
                    dagger.internal.Preconditions.checkNotNull(fragmentManager)
                    val userStatusFlags = parent.userStatusFlags.get()
                    val intentResolver = parent.featureProvider.get()
                    val component = parent2.parent
                    // These two locals feed only PersonUpdater; the other objects in this branch
                    // fetch the executor and API builder from the component again.
                    val useCaseExecutor = component.useCaseExecutor.get()
                    val peopleApiBuilder = component.peopleApiBuilder()
                    // Within this branch, LoadPersonProfileUseCase and PersonResultsLoader are built
                    // only to feed PersonUpdater.
                    val savePersonUseCase = LoadPersonProfileUseCase(
                        component.useCaseExecutor.get(),
                        ApiBuilder(component.createApiClientBuilder(), PersonProfileApi::class.java, component.errorHandlerProvider.get()),
                        AppComponent.personDetailRepository(component)
                    )
                    // PersonResultsLoader takes the database opener, the card, memo, memo read
                    // record and card image DAOs, and the person and photo repositories.
                    val personResultsLoader = PersonResultsLoader(
                        component.useCaseExecutor.get(),
                        component.peopleApiBuilder(),
                        component.databaseOpener.get(),
                        component.cardDao.get(),
                        component.personRepository.get(),
                        component.memoDao.get(),
                        component.memoReadRecordDao.get(),
                        component.cardImageDao.get(),
                        component.photoRepository()
                    )
                    // PersonUpdater combines the executor and API builder from above with the two
                    // objects just built.
                    val personUpdater = PersonUpdater(useCaseExecutor, peopleApiBuilder, savePersonUseCase, personResultsLoader)
                    // A separate fetcher over the executor, the API builder and the person detail
                    // repository.
                    val personDetailFetcher = PersonDetailFetcher(
                        component.useCaseExecutor.get(),
                        component.peopleApiBuilder(),
                        AppComponent.personDetailRepository(component)
                    )
                    // component is parent2.parent, and every SwitchingProvider here is constructed
                    // with the injector's own parent. parent and component therefore name the same
                    // AppComponent.
                    val actionLogger = AppComponent.actionLogger(parent)
                    // Each toggle wraps the cached store of its flag (ids 12, 13 and 14), the same
                    // stores that branch 10 reads through PersonDetailBooleanFlow. The handler and
                    // the item lists thus share state without referencing each other.
                    val skillTagToggle = PersonDetailToggleHandler(parent2.skillTagVisibilityStore.get())
                    val myTagToggle = PersonDetailToggleHandler(parent2.myTagVisibilityStore.get())
                    val solroRiaToggle = PersonDetailToggleHandler(parent2.solroRiaVisibilityStore.get())
                    // The cached DISABLE state from id 16.
                    val memoFloatingState = parent2.memoFloatingState.get()
                    result = PersonDetailActionHandler(
                        activity,
                        personId,
                        context,
                        fragmentManager,
                        userStatusFlags,
                        intentResolver,
                        personUpdater,
                        personDetailFetcher,
                        actionLogger,
                        skillTagToggle,
                        myTagToggle,
                        solroRiaToggle,
                        memoFloatingState
                    ) as T
                }

                // A fixed EnableState.DISABLE; the null check on a constant never fails.
                16 -> {
                    val unusedModule = parent2.activityModule
                    val state = EnableState.DISABLE
                    dagger.internal.Preconditions.checkNotNull(state)
                    result = state as T
                }

                // Returns the cached handler from id 15 instead of building one, so
                // TagSectionBinder and the holders in inject share it.
                17 -> {
                    val unusedModule = parent2.activityModule
                    val personDetailActionHandler = parent2.personDetailActionsFactory.get()
                    // The cached handler is checked for null before it is handed out as
                    // TagActions.
                    dagger.internal.Preconditions.checkNotNull(personDetailActionHandler)
                    result = personDetailActionHandler as T
                }

                // Ids 18 and 19 both return the activity, cast to whatever listener type the
                // caller expects. The cast is not checked until the caller uses the value.
                18 -> {
                    result = parent2.activityModule.activity as T
                }

                19 -> {
                    result = parent2.activityModule.activity as T
                }

                // Memo state for personId in ShareMode.NORMAL, from the app component's memo state
                // factory.
                20 -> {
                    val unusedModule = parent2.activityModule
                    val personDetailMemoStateFactory = AppComponent.personDetailMemoStateFactory(parent)
                    val personId = parent2.activityModule.activity.personId
                    dagger.internal.Preconditions.checkNotNull(personId)
                    // personId is checked just before this call, so the factory never receives a
                    // null id from here.
                    result = personDetailMemoStateFactory.createMemoState(personId, ShareMode.NORMAL) as T
                }

                // Ids 21 and 23 both call get() on the cached holder from id 22, so they wrap one
                // BehaviorStore. The holder is built by whichever of them runs first.
                21 -> {
                    val unusedModule = parent2.backdropModule
                    result = BackdropStateStoreFactory().get(parent2.backdropStateStoreFactory.get()) as T
                }

                // The holder's BehaviorStore starts at BackdropState.HIDDEN.
                22 -> {
                    val unusedModule = parent2.backdropModule
                    val state = BackdropState.HIDDEN
                    val store = BehaviorStore(state)
                    result = BackdropStateHolder(store) as T
                }

                // The observable side over the same cached holder; the activity and the
                // BackdropController read backdrop state through it.
                23 -> {
                    val unusedModule = parent2.backdropModule
                    result = BackdropStateObservableFactory().get(parent2.backdropStateStoreFactory.get()) as T
                }

                24 -> {
                    val unusedModule = parent2.activityModule
                    val personId = parent2.activityModule.activity.personId
                    dagger.internal.Preconditions.checkNotNull(personId)
                    // Name store for personId over the person repository and the live realm.
                    result = PersonNameStore(parent.personRepository.get(), parent.liveRealm.get(), personId) as T
                }

                25 -> {
                    val unusedModule = parent2.activityModule
                    // A new MemoCountStoreFactory over the memo repository provider's value, asked
                    // for personId. Id 25 is cached, so this runs once per injector.
                    val memoCountStoreFactory = MemoCountStoreFactory(parent.memoRepositoryProvider.get())
                    val personId = parent2.activityModule.activity.personId
                    dagger.internal.Preconditions.checkNotNull(personId)
                    result = memoCountStoreFactory.get(personId) as T
                }

                26 -> {
                    val unusedModule = parent2.activityModule
                    val cardDao = parent.cardDao.get()
                    // Card source for personId from PersonCardSourceFactory over the card DAO.
                    val factory = PersonCardSourceFactory(cardDao)
                    val personId = parent2.activityModule.activity.personId
                    dagger.internal.Preconditions.checkNotNull(personId)
                    result = factory.get(personId) as T
                }

                // Not cached: each call makes a new view model and a new
                // PromotionRepositoryFactory, and only the memo state from id 20 is shared.
                27 -> {
                    result = MemoTypeSelectViewModel(
                        parent2.memoListStoreFactory.get(),
                        parent.memoTypeSettings(),
                        PromotionRepositoryFactory(parent.liveRealm.get()),
                        AppComponent.actionLogger(parent)
                    ) as T
                }

                else -> throw AssertionError(id)
            }
            return result
        }
    }
}
