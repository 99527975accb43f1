/*
 * Performs members injection for CompanyConnectionSettingSelectorActivity directly, using bindings
 * read from AppComponent. A call to inject casts its argument to that activity and fills three of
 * its fields: an Android injector assembled by createInjector, a company-connection state source
 * from createCompanyConnectionStore, and the use-case dispatcher taken from the component.
 * createInjector gathers a class-keyed map of subcomponent builders and factories exposed by
 * AppComponent. It adds one local entry for CompanyConnectionSettingSelectorFragment, served by
 * the nested StoreFactory, and wraps the map in a DispatchingAndroidInjector. All of these read
 * from the shared component and settingsHolder, and settingsHolder.activity must already expose a
 * companyConnectionId when inject runs.
 */
package app.injection3

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import myPage.injection.CompanyConnectionSettingSelectorActivityModule
import observable.store.StateSource
import app.profile3.CompanyConnectionFactory
import app.injection3.MemoSubcomponentProviderE1 as CompanyConnectionSettingSelectorFragmentSubcomponentImpl
import app.viewitem.CompanyConnectionViewItem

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
import net.dorviria.component.myPage.ui.settings.companyConnection.CompanyConnectionSettingSelectorFragment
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
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.component.personDetail.ui.editingOtherSkillTagList.EditingOtherSkillTagListActivity
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity
import net.dorviria.component.personDetail.ui.friend.SharedFriendCardDetailActivity
import net.dorviria.component.personDetail.ui.memo.MemoEditActivity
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

/**
 * Implements AndroidInjector<Any> so it can be handed to code expecting a Dagger injector, yet
 * inject accepts only CompanyConnectionSettingSelectorActivity; any other instance fails the cast
 * at the first line of inject. component supplies every binding used below. settingsHolder is read
 * only when a store is created, so its activity must be set by then.
 */
class ActivityMembersInjector(
        val component: AppComponent,
        val settingsHolder: CompanyConnectionSettingSelectorActivityModule)
    : AndroidInjector<Any> {

    /**
     * Created once per injector and reused by every createInjector call, so every fragment
     * subcomponent it hands out shares this component and this injector. StoreFactory only stores
     * the reference passed here; the reference is first used inside get(), which runs when the
     * dispatcher resolves a selector fragment.
     */
    val storeFactory: StoreFactory<Any> = StoreFactory(component, this)

    /**
     * Returns a new DispatchingAndroidInjector on each call; nothing is cached, so each inject
     * builds a fresh 194-entry map. The dispatcher resolves an injector by the exact runtime class
     * of the object later passed to it, so a subclass of a listed type needs its own key. An
     * unlisted class is rejected with an exception rather than skipped.
     */
    fun createInjector(): DispatchingAndroidInjector<Any> {
        // The size hint of 194 equals the number of put calls below: 193 values read from the
        // component plus the local store entry. Adding or removing an entry without changing the
        // hint only affects preallocation. Values are typed Any so builders and factories of
        // different subcomponent types fit one map. They are cast together at the return to
        // providers of AndroidInjector.Factory, and that cast is unchecked, so a value of the
        // wrong kind fails only when its key is looked up. buildOrThrow rejects a class key that
        // appears twice.
        val builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize<Class<*>, Any>(194)
        //region inject classes
        builder.put(LinkedUsersActivity::class.java, component.localyticsScreenActivitySubcomponentBuilder)
        // Entry order carries no meaning for lookup, since the dispatcher finds each injector by
        // its class key; regrouping these lines changes only the iteration order of the immutable
        // map.
        builder.put(ReAuthActivity::class.java, component.reAuthActivitySubcomponentBuilder)
        builder.put(ReAllSyncActivity::class.java, component.reAllSyncActivitySubcomponentBuilder)
        builder.put(DBReConstructingActivity::class.java, component.dBReConstructingActivitySubcomponentBuilder)
        builder.put(CompanyPersonListActivity::class.java, component.companyPersonListActivitySubcomponentBuilder)
        builder.put(PremiumPromoteActivity::class.java, component.premiumPromoteActivitySubcomponentBuilder)
        builder.put(WelrerioVirtualCardReceivedActivity::class.java, component.welrerioVirtualCardReceivedActivitySubcomponentBuilder)
        // The key is the received-and-returned screen while the value is the property named for a
        // returned screen; dispatch uses only the key, so this activity is injected by whatever
        // that property builds.
        builder.put(WelrerioVirtualCardReceivedAndReturnedActivity::class.java, component.welrerioVirtualCardReturnedActivitySubcomponentBuilder)
        builder.put(NewsActivity::class.java, component.newsActivitySubcomponentBuilder)
        builder.put(CompanyValviLiaActivity::class.java, component.companyValviLiaActivitySubcomponentBuilder)
        // Key and value names differ here as well, with a content dialog builder serving
        // JobChangeIntentionDialogFragment; when renaming either side, keep the pair on one line,
        // because the map, not the names, binds them.
        builder.put(JobChangeIntentionDialogFragment::class.java, component.jobChangeIntentionContentDialogFragmentSubcomponentBuilder)
        builder.put(NewsDetailEventAttendedActivity::class.java, component.newsDetailEventAttendedActivitySubcomponentBuilder)
        // UpdateApplicationActivity and V10UpdateNavigationActivity below are separate classes
        // with separate entries; changing one binding leaves the other as it is.
        builder.put(UpdateApplicationActivity::class.java, component.updateApplicationActivitySubcomponentBuilder)
        builder.put(UnreadMessageCountDialogFragment::class.java, component.unreadMessageCountDialogFragmentSubcomponentBuilder)
        // The four CaldaTia entries are separate keys because lookup is by exact class: the
        // fragment and each of its dialog fragments need their own subcomponent source, even
        // within one feature package.
        builder.put(CaldaTiaFragment::class.java, component.caldaTiaFragmentSubcomponentBuilder)
        builder.put(CompleteCaldaTiaDialogFragment::class.java, component.completeCaldaTiaDialogFragmentSubcomponentBuilder)
        builder.put(CaldaTiaErrorDialogFragment::class.java, component.caldaTiaErrorDialogFragmentSubcomponentBuilder)
        builder.put(CaldaTiaBluetoothPermissionDescriptionDialogFragment::class.java, component.caldaTiaBluetoothPermissionDescriptionDialogFragmentSubcomponentBuilder)
        // V10UpdateNavigationActivity is served by the v10 update application builder; this line
        // is what pairs the two, so moving or renaming one side means updating this line too.
        builder.put(V10UpdateNavigationActivity::class.java, component.v10UpdateApplicationActivitySubcomponentBuilder)
        builder.put(PririVexDialogFragment::class.java, component.pririVexDialogFragmentSubcomponentBuilder)
        // QRCodeScanActivity maps to the QR capture builder; QRCodeScanFragment further down has
        // its own key and builder, since an activity and a fragment with similar names are
        // different classes to the dispatcher.
        builder.put(QRCodeScanActivity::class.java, component.qrCodeCaptureActivitySubcomponentBuilder)
        builder.put(RestartAndUpdateDialogFragment::class.java, component.restartAndUpdateDialogFragmentSubcomponentBuilder)
        builder.put(JobChangeIntentionCompleteDialogFragment::class.java, component.jobChangeIntentionCompleteDialogFragmentSubcomponentBuilder)
        builder.put(JobChangeIntentionUpdateDialogFragment::class.java, component.jobChangeIntentionUpdateDialogFragmentSubcomponentBuilder)
        builder.put(JobChangeIntentionCareerSettingAppealDialogFragment::class.java, component.jobChangeIntentionCareerSettingAppealDialogFragmentSubcomponentBuilder)
        // Workers and services share this map with screens; the dispatcher ignores the kind of
        // object and only requires its runtime class to match a key exactly.
        builder.put(AllSyncWorker::class.java, component.allSyncWorkerSubComponentBuilder)
        builder.put(EightFirebaseMessagingService::class.java, component.eightFirebaseMessagingServiceSubcomponentBuilder)
        builder.put(SendChatMessageWorker::class.java, component.sendChatMessageWorkerSubcomponentBuilder)
        builder.put(AuthenticatorService::class.java, component.authenticatorServiceSubcomponentBuilder)
        builder.put(ContactsSyncService::class.java, component.contactsSyncServiceSubcomponentBuilder)
        // The four post and comment option fragments are distinct classes split by owner, own
        // versus others', and each needs its own entry; one key for all four would leave the other
        // three unresolved.
        builder.put(MyPostOptionFragment::class.java, component.myPostOptionFragmentSubcomponentBuilder)
        builder.put(OthersPostOptionFragment::class.java, component.othersPostOptionFragmentSubcomponentBuilder)
        builder.put(MyCommentOptionFragment::class.java, component.myCommentOptionFragmentSubcomponentBuilder)
        builder.put(OthersCommentOptionFragment::class.java, component.othersCommentOptionFragmentSubcomponentBuilder)
        builder.put(PostDetailActivity::class.java, component.postDetailActivitySubcomponentBuilder)
        builder.put(PostLikedPersonListActivity::class.java, component.postLikedPersonListActivitySubcomponentBuilder)
        builder.put(MemoEditActivity::class.java, component.memoEditActivitySubcomponentBuilder)
        builder.put(EditLinkRequestCommentActivity::class.java, component.editLinkRequestCommentActivitySubcomponentBuilder)
        // ConnectedColleaguesActivity is bound to the common colleague list builder; when tracing
        // how it is injected, search for the key class, not for the builder name.
        builder.put(ConnectedColleaguesActivity::class.java, component.commonColleagueListActivitySubcomponentBuilder)
        builder.put(EditCardInfoActivity::class.java, component.editCardInfoActivitySubcomponentBuilder)
        builder.put(EditingOtherSkillTagListActivity::class.java, component.editingOtherSkillTagListActivitySubcomponentBuilder)
        builder.put(FriendCardDetailActivity::class.java, component.friendCardDetailActivitySubcomponentBuilder)
        // Each card detail screen here has its own builder; none of these entries covers any class
        // other than its key.
        builder.put(ProfileCardDetailActivity::class.java, component.profileCardDetailActivitySubcomponentBuilder)
        builder.put(SharedFriendCardDetailActivity::class.java, component.sharedFriendCardDetailActivitySubcomponentBuilder)
        builder.put(ScaleUserIconImageActivity::class.java, component.scaleUserIconImageActivitySubcomponentBuilder)
        builder.put(ScaleCardImageActivity::class.java, component.scaleCardImageActivitySubcomponentBuilder)
        // The value name drops the Fragment suffix that the key carries; as with every entry, the
        // pairing in the map is what decides the injection.
        builder.put(PremiumAppealDialogFragment::class.java, component.premiumAppealDialogSubcomponentBuilder)
        builder.put(PersonDetailActivity::class.java, component.personDetailActivitySubcomponentBuilder)
        builder.put(SelectRalriNexTemplateActivity::class.java, component.selectRalriNexTemplateActivitySubcomponentBuilder)
        builder.put(CreateRalriNexActivity::class.java, component.createRalriNexActivitySubcomponentBuilder)
        builder.put(RalriNexListActivity::class.java, component.ralriNexListActivitySubcomponentBuilder)
        builder.put(EditRalriNexActivity::class.java, component.editRalriNexActivitySubcomponentBuilder)
        builder.put(EvdeNoListActivity::class.java, component.evdeNoListActivitySubcomponentBuilder)
        builder.put(SharedEvdeNoMenuFragment::class.java, component.sharedEvdeNoMenuFragmentSubcomponentBuilder)
        builder.put(ProfileMainCardMenuFragment::class.java, component.profileMainCardMenuFragmentSubcomponentBuilder)
        builder.put(CompanyDetailActivity::class.java, component.companyDetailActivitySubcomponentBuilder)
        builder.put(ColleaguesActivity::class.java, component.colleaguesActivitySubcomponentBuilder)
        builder.put(EightTeamAppealActivity::class.java, component.eightTeamAppealActivitySubcomponentBuilder)
        builder.put(HiringListActivity::class.java, component.hiringListActivitySubcomponentBuilder)
        builder.put(RelatedPersonActivity::class.java, component.relatedPersonActivitySubcomponentBuilder)
        builder.put(FenraBexActivity::class.java, component.fenraBexActivitySubcomponentBuilder)
        builder.put(UpdatedCompanyListActivity::class.java, component.updatedCompanyListActivitySubcomponentBuilder)
        builder.put(FenraBexRelatedEmployeesActivity::class.java, component.fenraBexRelatedEmployeesActivitySubcomponentBuilder)
        // From here through SolroRiaAttachActivity the values are subcomponent factories rather
        // than builders; both kinds share the map because values are held as Any and cast only
        // once, at the return.
        builder.put(LabelCreateActivity::class.java, component.labelCreateActivitySubcomponentFactory)
        builder.put(LabelEditActivity::class.java, component.labelEditActivitySubcomponentFactory)
        builder.put(LabelDetailActivity::class.java, component.labelDetailActivitySubcomponentFactory)
        builder.put(LabellingPeopleSelectActivity::class.java, component.labellingPeopleSelectActivitySubcomponentFactory)
        builder.put(ZensaZoActivity::class.java, component.zensaZoActivitySubcomponentFactory)
        builder.put(TagSearchActivity::class.java, component.tagSearchActivitySubcomponentFactory)
        // The key is SkillTaggedPersonListActivity while the factory property is named for a skill
        // tag person list; lookup goes by the key alone.
        builder.put(SkillTaggedPersonListActivity::class.java, component.skillTagPersonListActivitySubcomponentFactory)
        builder.put(SolroRiaAttachActivity::class.java, component.solroRiaAttachActivitySubcomponentFactory)
        // Builders resume here; alternating builders and factories in consecutive entries needs no
        // special handling in this method.
        builder.put(ManageFollowingUsersActivity::class.java, component.manageFollowingUsersActivitySubcomponentBuilder)
        builder.put(ManageFollowingCompaniesActivity::class.java, component.manageFollowingCompaniesActivitySubcomponentBuilder)
        // SearchPersonActivity is a factory entry placed among builder entries; its kind changes
        // nothing about how it is stored.
        builder.put(SearchPersonActivity::class.java, component.searchPersonActivitySubcomponentFactory)
        builder.put(SelectCountryActivity::class.java, component.selectCountryActivitySubcomponentBuilder)
        builder.put(TalteTecSecondActivity::class.java, component.talteTecSecondActivitySubcomponentBuilder)
        // Several onboarding values, this one and those for OCRConfirmActivity,
        // MailAuthenticatedActivity and SentAuthMailActivity, are properties named with an
        // ActivityBuilder ending and no Subcomponent part; they go into the map the same way as
        // the rest.
        builder.put(SendAuthenticationCodeActivity::class.java, component.sendAuthenticationCodeActivityBuilder)
        builder.put(IntroduceActivity::class.java, component.introduceActivitySubcomponentBuilder)
        builder.put(TalteTecFirstActivity::class.java, component.talteTecFirstActivitySubcomponentBuilder)
        builder.put(TalteTecThirdActivity::class.java, component.talteTecThirdActivitySubcomponentBuilder)
        builder.put(SmartCaptureConfirmActivity::class.java, component.smartCaptureConfirmActivitySubcomponentBuilder)
        builder.put(OCRConfirmActivity::class.java, component.oCRConfirmActivityBuilder)
        builder.put(MailAuthenticatedActivity::class.java, component.mailAuthenticatedActivityBuilder)
        builder.put(SentAuthMailActivity::class.java, component.sentAuthMailActivityBuilder)
        builder.put(CreateManualProfileCardActivity::class.java, component.createManualProfileCardActivitySubcomponentBuilder)
        builder.put(EditJobDescriptionActivity::class.java, component.editJobDescriptionActivitySubcomponentBuilder)
        builder.put(EditCareerSummaryActivity::class.java, component.editCareerSummaryActivitySubcomponentBuilder)
        builder.put(EditTalneNixItemsActivity::class.java, component.editTalneNixItemsActivitySubcomponentBuilder)
        builder.put(EditTalneNixStatusActivity::class.java, component.editTalneNixStatusActivitySubcomponentBuilder)
        builder.put(MySkillViewActivity::class.java, component.mySkillViewActivitySubcomponentBuilder)
        builder.put(EditGalriLiaActivity::class.java, component.editGalriLiaActivitySubcomponentBuilder)
        builder.put(OnlineExchangedPersonViewActivity::class.java, component.onlineExchangedPersonViewActivitySubcomponentBuilder)
        builder.put(TaltaTiaActivity::class.java, component.taltaTiaActivitySubcomponentBuilder)
        builder.put(MyIconActivity::class.java, component.myIconActivitySubcomponentBuilder)
        // MyPageSettingsActivity and SettingsActivity are separate keys, so each screen resolves
        // its own subcomponent even though both are settings screens.
        builder.put(MyPageSettingsActivity::class.java, component.myPageSettingsActivitySubcomponentBuilder)
        builder.put(SettingsActivity::class.java, component.settingsActivitySubcomponentBuilder)
        builder.put(NotificationSettingActivity::class.java, component.notificationSettingActivitySubcomponentBuilder)
        builder.put(MailSettingsFragment::class.java, component.mailSettingsFragmentSubcomponentBuilder)
        builder.put(SettingChangePasswordActivity::class.java, component.settingChangePasswordActivitySubcomponentBuilder)
        builder.put(SettingReceiveInviteActivity::class.java, component.settingReceiveInviteActivitySubcomponentBuilder)
        builder.put(SettingStarterPackActivity::class.java, component.settingStarterPackActivitySubcomponentBuilder)
        builder.put(SettingScanServiceActivity::class.java, component.settingScanServiceActivitySubcomponentBuilder)
        builder.put(SettingAboutEightActivity::class.java, component.settingAboutEightActivitySubcomponentBuilder)
        builder.put(ScoutMessageFragment::class.java, component.scoutMessageFragmentSubcomponentBuilder)
        builder.put(SecurityFragment::class.java, component.securityFragmentSubcomponentBuilder)
        // CompanyConnectionSettingFragment is served from the component, unlike
        // CompanyConnectionSettingSelectorFragment, whose entry at the end of this method is the
        // local StoreFactory.
        builder.put(CompanyConnectionSettingFragment::class.java, component.companyConnectionSettingFragmentSubcomponentBuilder)
        builder.put(PremiumInfoActivity::class.java, component.premiumInfoActivitySubcomponentBuilder)
        // The selector activity also has a component-provided builder here, apart from the inject
        // method of this class; this map entry applies only when the dispatcher itself is asked to
        // inject that activity.
        builder.put(CompanyConnectionSettingSelectorActivity::class.java, component.companyConnectionSettingSelectorActivitySubcomponentBuilder)
        builder.put(ScoutMessageSettingFragment::class.java, component.scoutMessageSettingFragmentSubcomponentBuilder)
        builder.put(BirthdateRegisterActivity::class.java, component.birthdateRegisterActivitySubcomponentBuilder)
        builder.put(SettingCountryActivity::class.java, component.settingCountryActivitySubcomponentBuilder)
        builder.put(CareerSummaryWebViewActivity::class.java, component.careerSummaryWebViewActivitySubcomponentBuilder)
        // A worker placed among settings screens; its position does not group it with the worker
        // block below, and lookup does not need it to.
        builder.put(RevokeTokenWorker::class.java, component.revokeTokenWorkerSubcomponentBuilder)
        builder.put(CareerSettingActivity::class.java, component.careerSettingActivitySubcomponentBuilder)
        builder.put(CareerSettingDesiredRegionActivity::class.java, component.careerSettingDesiredRegionActivitySubcomponentBuilder)
        builder.put(CareerSettingDesiredJobCategoryActivity::class.java, component.careerSettingDesiredJobCategoryActivitySubcomponentBuilder)
        builder.put(TalmeRelActivity::class.java, component.talmeRelActivitySubcomponentBuilder)
        builder.put(LoginMailAddressSettingActivity::class.java, component.loginMailAddressSettingActivitySubcomponentBuilder)
        builder.put(HiringRequirementsWebViewActivity::class.java, component.hiringRequirementsWebViewActivitySubcomponentBuilder)
        builder.put(SelectChatMemberActivity::class.java, component.selectChatMemberActivitySubcomponentBuilder)
        builder.put(EditChatRoomNameActivity::class.java, component.editChatRoomNameActivitySubcomponentBuilder)
        builder.put(EditChatTemplateActivity::class.java, component.editChatTemplateActivitySubcomponentBuilder)
        builder.put(ChatMembersActivity::class.java, component.chatMembersActivitySubcomponentBuilder)
        builder.put(CreateChatRoomActivity::class.java, component.createChatRoomActivitySubcomponentBuilder)
        // StampListFragment and ChatRoomListFragment are fragments interleaved with chat
        // activities; each still keys on its own class.
        builder.put(StampListFragment::class.java, component.stampListFragmentSubcomponentBuilder)
        builder.put(ChatRoomsActivity::class.java, component.chatRoomsActivitySubcomponentBuilder)
        builder.put(ChatRoomListFragment::class.java, component.chatRoomListFragmentSubcomponentBuilder)
        builder.put(ChatRoomActivity::class.java, component.chatRoomActivitySubcomponentBuilder)
        // The card upload entries from here mix factories and builders; keep each value with the
        // property the component exposes for that same screen.
        builder.put(QuickFenbeRaListActivity::class.java, component.quickFenbeRaListActivitySubcomponentFactory)
        builder.put(SequentialFenbeRaListActivity::class.java, component.sequentialFenbeRaListActivitySubcomponentFactory)
        builder.put(FenbeRaDetailActivity::class.java, component.fenbeRaDetailActivitySubcomponentFactory)
        builder.put(MemoDraftEditActivity::class.java, component.memoDraftEditActivitySubcomponentFactory)
        builder.put(UploadProfileCardSettingsActivity::class.java, component.uploadProfileCardSettingsActivitySubcomponentFactory)
        builder.put(NoticeFriendsSelectActivity::class.java, component.noticeFriendsSelectActivitySubcomponentBuilder)
        builder.put(UploadProfileCardSteppingActivity::class.java, component.uploadProfileCardSteppingActivitySubcomponentBuilder)
        builder.put(CameraActivity::class.java, component.cameraActivitySubcomponentBuilder)
        builder.put(QuickScanFragment::class.java, component.quickScanFragmentSubcomponentBuilder)
        builder.put(UnsentCardDetailActivity::class.java, component.unsentCardDetailActivitySubcomponentFactory)
        builder.put(QRCodeScanFragment::class.java, component.qrCodeScanFragmentSubcomponentBuilder)
        builder.put(LoginErrorDialogFragment::class.java, component.loginErrorDialogFragmentSubcomponentBuilder)
        // A run of background workers; each is matched on its concrete class, as every key in this
        // map is.
        builder.put(BackgroundSyncWorker::class.java, component.backgroundSyncWorkerSubComponentBuilder)
        builder.put(ReceiveChatMessageWorker::class.java, component.receiveChatMessageWorkerSubComponentBuilder)
        builder.put(ReceiveNewsWorker::class.java, component.receiveNewsWorkerSubComponentBuilder)
        builder.put(SendActionLogWorker::class.java, component.sendActionLogWorkerSubComponentBuilder)
        builder.put(SendFenraBexActionLogWorker::class.java, component.sendFenraBexActionLogWorkerSubComponentBuilder)
        builder.put(SendFriendCardWorker::class.java, component.sendFriendCardWorkerSubComponentBuilder)
        builder.put(PostSmartDeviceWorker::class.java, component.postSmartDeviceWorkerSubComponentBuilder)
        builder.put(ProcessFirebaseMessagingWorker::class.java, component.processFirebaseMessagingWorkerSubComponentBuilder)
        builder.put(LoadLatestMessageWorker::class.java, component.loadLatestMessageWorkerSubComponentBuilder)
        builder.put(LoadUserStatusWorker::class.java, component.loadUserStatusWorkerSubComponentBuilder)
        builder.put(ReceiveArticleMessageWorker::class.java, component.receiveArticleMessageWorkerSubComponentBuilder)
        builder.put(ReceiveServiceMessageWorker::class.java, component.receiveServiceMessageWorkerSubComponentBuilder)
        // ExchangeRequestV1Worker and RevokeTokenWorker come from the smart exchange use case
        // package, yet they are registered like the other workers.
        builder.put(ExchangeRequestV1Worker::class.java, component.exchangeRequestV1WorkerSubComponentBuilder)
        builder.put(InvitationPersonListActivity::class.java, component.invitationPersonListActivitySubcomponentFactory)
        builder.put(LinkViewActivity::class.java, component.linkViewActivitySubcomponentBuilder)
        builder.put(DradeNorRedirectActivity::class.java, component.dradeNorRedirectActivitySubcomponentBuilder)
        // EightGlideModule is neither a screen nor a worker, yet it is keyed the same way; the map
        // accepts any class as a key.
        builder.put(EightGlideModule::class.java, component.eightGlideModuleSubcomponentBuilder)
        builder.put(EventDetailActivity::class.java, component.eventDetailActivitySubcomponentBuilder)
        // The value property is named for a content dialog fragment while the key is the watch
        // video dialog fragment.
        builder.put(DravaTorWatchVideoDialogFragment::class.java, component.dravaTorWatchVideoContentDialogFragmentSubcomponentBuilder)
        builder.put(DravaTorDetailActivity::class.java, component.dravaTorDetailActivitySubcomponentBuilder)
        builder.put(CreateEventSharePostActivity::class.java, component.createEventSharePostActivitySubcomponentBuilder)
        builder.put(CreatePostUrlEditActivity::class.java, component.createPostUrlEditActivitySubcomponentBuilder)
        builder.put(SelectCompanyTagActivity::class.java, component.selectCompanyTagActivitySubcomponentBuilder)
        builder.put(CreatePostActivity::class.java, component.createPostActivitySubcomponentBuilder)
        builder.put(ZalmeLorNewsDetailActivity::class.java, component.zalmeLorDetailActivitySubcomponentBuilder)
        builder.put(LoginActivity::class.java, component.loginActivitySubcomponentBuilder)
        // SplashActivity and LoginActivity are ordinary entries; nothing in this method treats
        // launch screens differently from other screens.
        builder.put(SplashActivity::class.java, component.splashActivitySubcomponentBuilder)
        // ConnectFragment resolves through the SNS settings fragment builder; the key is the
        // ConnectFragment class imported from the sns settings package.
        builder.put(ConnectFragment::class.java, component.snsSettingsFragmentSubcomponentBuilder)
        builder.put(ContactsSyncFragment::class.java, component.contactsSyncFragmentSubcomponentBuilder)
        builder.put(ContactsSyncSettingFragment::class.java, component.contactsSyncSettingFragmentSubcomponentBuilder)
        builder.put(ContactsSyncDisabledFragment::class.java, component.contactsSyncDisabledFragmentSubcomponentBuilder)
        // The three CSV download values drop the Fragment word from their property names; their
        // keys are still the fragment classes.
        builder.put(CsvDownloadCreateFragment::class.java, component.csvDownloadCreateSubcomponentBuilder)
        builder.put(CsvDownloadNonPremiumFragment::class.java, component.csvDownloadNonPremiumSubcomponentBuilder)
        builder.put(CsvDownloadUrlFragment::class.java, component.csvDownloadUrlSubcomponentBuilder)
        builder.put(SettingInviteFragment::class.java, component.settingInviteFragmentSubcomponentBuilder)
        builder.put(EditBirthdayAndGenderActivity::class.java, component.editBirthdayAndGenderActivitySubcomponentBuilder)
        builder.put(DirectSettingActivity::class.java, component.directSettingActivitySubcomponentBuilder)
        builder.put(NikkeiShareAppealFragment::class.java, component.nikkeiShareAppealFragmentSubcomponentBuilder)
        builder.put(CardUpdateRemindActivity::class.java, component.cardUpdateRemindActivitySubcomponentBuilder)
        // Two factory entries among builders; as elsewhere, the kind of value does not change how
        // it is stored.
        builder.put(FeedItemPostPublicitySettingActivity::class.java, component.feedItemPostPublicitySettingActivitySubcomponentFactory)
        builder.put(ServiceMessageDetailActivity::class.java, component.serviceMessageDetailActivitySubcomponentFactory)
        builder.put(CardImageRotateActivity::class.java, component.cardImageRotateActivitySubcomponentBuilder)
        builder.put(EditNordaTorActivity::class.java, component.editNordaTorActivitySubcomponentBuilder)
        builder.put(ContactsSyncStartActivity::class.java, component.contactsSyncStartActivitySubcomponentBuilder)
        builder.put(ContactsSyncInitialCheckActivity::class.java, component.contactsSyncInitialCheckActivitySubcomponentBuilder)
        builder.put(ProfileWebViewActivity::class.java, component.profileWebViewActivitySubcomponentBuilder)
        builder.put(ScaleImageActivity::class.java, component.scaleImageActivitySubcomponentBuilder)
        builder.put(CompanyTagListActivity::class.java, component.companyTagListActivitySubcomponentBuilder)
        builder.put(NikkeiWebViewActivity::class.java, component.nikkeiWebViewActivitySubcomponentBuilder)
        builder.put(SpammerReportActivity::class.java, component.spammerReportActivitySubcomponentBuilder)
        // The value property ends in FragmentBuilder without Subcomponent, another naming variant
        // that the map treats like the rest.
        builder.put(PromoteCareerSettingDialogFragment::class.java, component.promoteCareerSettingDialogFragmentBuilder)
        builder.put(SendCardVerificationMailFragment::class.java, component.sendCardVerificationMailFragmentSubcomponentBuilder)
        // Last entry read from the component; every value above belongs to AppComponent, and only
        // the next entry is created in this class.
        builder.put(EntryOptionAuthorizationActivity::class.java, component.entryOptionAuthorizationActivitySubcomponentBuilder)
        // The only value not taken from the component: the shared StoreFactory field. Its get()
        // builds a new fragment subcomponent and passes it this injector, and with it the
        // component and settingsHolder.
        builder.put(
                CompanyConnectionSettingSelectorFragment::class.java,
                storeFactory
        )
        //endregion

        return DispatchingAndroidInjector_Factory.newInstance(builder.buildOrThrow() as Map<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>, emptyMap())
    }

    /**
     * Fills three fields of the activity in a fixed order: its Android injector, then the company
     * connection store, then the use-case dispatcher. Each call builds a new dispatching injector
     * and a new store lookup, so calling inject twice replaces both with new objects.
     */
    override fun inject(instance: Any) {
        // A bare cast with no assignment: it throws ClassCastException for any other type, and on
        // success Kotlin smart-casts instance so the next three lines can set the activity's
        // fields directly.
        instance as CompanyConnectionSettingSelectorActivity
        // Uses the DaggerAppCompatActivity members injector to set the activity's AndroidInjector
        // field to the dispatcher built just now. Fragments attached to this activity are resolved
        // through that dispatcher, including the selector fragment entry served by storeFactory.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, createInjector())
        // Runs createCompanyConnectionStore, which reads
        // settingsHolder.activity.companyConnectionId at this moment, so that id must be in place
        // before inject is called.
        instance.companyConnectionStore = createCompanyConnectionStore()
        // get() runs once per inject; whether it returns a shared or a new dispatcher depends on
        // how the component scopes that provider.
        instance.useCaseDispatcher = component.useCaseDispatcher.get()
    }

    /**
     * Looks up the state source for the current company connection: wraps the component's store in
     * a CompanyConnectionFactory, asks it for the entry matching
     * settingsHolder.activity.companyConnectionId, then narrows the result to the view-item type.
     */
    fun createCompanyConnectionStore(): StateSource<CompanyConnectionViewItem> {
        // This local storeFactory is a CompanyConnectionFactory and shadows the StoreFactory field
        // of the same name; the field is not used in this method.
        val storeFactory = CompanyConnectionFactory(component.store.get())
        // The id is read from settingsHolder.activity, not from the instance passed to inject, so
        // the store follows whichever activity settingsHolder holds.
        val store = storeFactory.get(settingsHolder.activity.companyConnectionId)
        //noinspection unchecked
        return store as StateSource<CompanyConnectionViewItem>
    }

    // Creates the subcomponent that injects CompanyConnectionSettingSelectorFragment
    class StoreFactory<T> (
            val component: AppComponent,
            val injector: ActivityMembersInjector
    ) : dagger.internal.Provider<T> {

        /**
         * Returns a new subcomponent object on every call, built from the shared component and the
         * owning injector. The cast to T is unchecked because T is erased at runtime, so nothing
         * is checked here; a wrong type would surface only where the dispatcher uses the result.
         */
        override fun get() = CompanyConnectionSettingSelectorFragmentSubcomponentImpl(component, injector) as T
    }

}
