package app.injection3

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import myPage.injection.CompanyConnectionSettingSelectorActivityModule
import observable.store.StateSource
import app.profile3.CompanyConnectionFactory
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
 * Declared as an injector for Any, but inject() accepts only
 * CompanyConnectionSettingSelectorActivity; any other instance fails the cast there with a
 * ClassCastException.
 */
class ActivityMembersInjector(
        val component: AppComponent,
        val settingsHolder: CompanyConnectionSettingSelectorActivityModule)
    : AndroidInjector<Any> {

    /**
     * Passes `this` while the object is still being built. StoreFactory only keeps the reference
     * here, and component and settingsHolder are constructor properties that are already set when
     * this initializer runs. Nothing must call storeFactory.get() before construction finishes.
     */
    val storeFactory: StoreFactory<Any> = StoreFactory(component, this)

    /**
     * Builds a new map on every call. inject() calls this once per injection, so every entry below
     * is re-read from component each time rather than cached on this object.
     */
    fun createInjector(): DispatchingAndroidInjector<Any> {
        // Each class appears once in the list below. The keys mix activities, fragments, services,
        // workers and a Glide module, which is why everything is typed as Any.
        val builder = e4.e_2.a<Any>(194)
        //region inject classes
        builder.b(LinkedUsersActivity::class.java, component.localyticsScreenActivitySubcomponentBuilder)
        builder.b(ReAuthActivity::class.java, component.reAuthActivitySubcomponentBuilder)
        builder.b(ReAllSyncActivity::class.java, component.reAllSyncActivitySubcomponentBuilder)
        builder.b(DBReConstructingActivity::class.java, component.dBReConstructingActivitySubcomponentBuilder)
        builder.b(CompanyPersonListActivity::class.java, component.companyPersonListActivitySubcomponentBuilder)
        builder.b(PremiumPromoteActivity::class.java, component.premiumPromoteActivitySubcomponentBuilder)
        builder.b(WelrerioVirtualCardReceivedActivity::class.java, component.welrerioVirtualCardReceivedActivitySubcomponentBuilder)
        builder.b(WelrerioVirtualCardReceivedAndReturnedActivity::class.java, component.welrerioVirtualCardReturnedActivitySubcomponentBuilder)
        builder.b(NewsActivity::class.java, component.newsActivitySubcomponentBuilder)
        builder.b(CompanyValviLiaActivity::class.java, component.companyValviLiaActivitySubcomponentBuilder)
        builder.b(JobChangeIntentionDialogFragment::class.java, component.jobChangeIntentionContentDialogFragmentSubcomponentBuilder)
        builder.b(NewsDetailEventAttendedActivity::class.java, component.newsDetailEventAttendedActivitySubcomponentBuilder)
        builder.b(UpdateApplicationActivity::class.java, component.updateApplicationActivitySubcomponentBuilder)
        builder.b(UnreadMessageCountDialogFragment::class.java, component.unreadMessageCountDialogFragmentSubcomponentBuilder)
        builder.b(CaldaTiaFragment::class.java, component.caldaTiaFragmentSubcomponentBuilder)
        builder.b(CompleteCaldaTiaDialogFragment::class.java, component.completeCaldaTiaDialogFragmentSubcomponentBuilder)
        builder.b(CaldaTiaErrorDialogFragment::class.java, component.caldaTiaErrorDialogFragmentSubcomponentBuilder)
        builder.b(CaldaTiaBluetoothPermissionDescriptionDialogFragment::class.java, component.caldaTiaBluetoothPermissionDescriptionDialogFragmentSubcomponentBuilder)
        builder.b(V10UpdateNavigationActivity::class.java, component.v10UpdateApplicationActivitySubcomponentBuilder)
        builder.b(PririVexDialogFragment::class.java, component.pririVexDialogFragmentSubcomponentBuilder)
        builder.b(QRCodeScanActivity::class.java, component.qrCodeCaptureActivitySubcomponentBuilder)
        builder.b(RestartAndUpdateDialogFragment::class.java, component.restartAndUpdateDialogFragmentSubcomponentBuilder)
        builder.b(JobChangeIntentionCompleteDialogFragment::class.java, component.jobChangeIntentionCompleteDialogFragmentSubcomponentBuilder)
        builder.b(JobChangeIntentionUpdateDialogFragment::class.java, component.jobChangeIntentionUpdateDialogFragmentSubcomponentBuilder)
        builder.b(JobChangeIntentionCareerSettingAppealDialogFragment::class.java, component.jobChangeIntentionCareerSettingAppealDialogFragmentSubcomponentBuilder)
        // From here on, workers and services are keyed the same way as the screens above.
        builder.b(AllSyncWorker::class.java, component.allSyncWorkerSubComponentBuilder)
        builder.b(EightFirebaseMessagingService::class.java, component.eightFirebaseMessagingServiceSubcomponentBuilder)
        builder.b(SendChatMessageWorker::class.java, component.sendChatMessageWorkerSubcomponentBuilder)
        builder.b(AuthenticatorService::class.java, component.authenticatorServiceSubcomponentBuilder)
        builder.b(ContactsSyncService::class.java, component.contactsSyncServiceSubcomponentBuilder)
        builder.b(MyPostOptionFragment::class.java, component.myPostOptionFragmentSubcomponentBuilder)
        builder.b(OthersPostOptionFragment::class.java, component.othersPostOptionFragmentSubcomponentBuilder)
        builder.b(MyCommentOptionFragment::class.java, component.myCommentOptionFragmentSubcomponentBuilder)
        builder.b(OthersCommentOptionFragment::class.java, component.othersCommentOptionFragmentSubcomponentBuilder)
        builder.b(PostDetailActivity::class.java, component.postDetailActivitySubcomponentBuilder)
        builder.b(PostLikedPersonListActivity::class.java, component.postLikedPersonListActivitySubcomponentBuilder)
        builder.b(MemoEditActivity::class.java, component.memoEditActivitySubcomponentBuilder)
        builder.b(EditLinkRequestCommentActivity::class.java, component.editLinkRequestCommentActivitySubcomponentBuilder)
        builder.b(ConnectedColleaguesActivity::class.java, component.commonColleagueListActivitySubcomponentBuilder)
        builder.b(EditCardInfoActivity::class.java, component.editCardInfoActivitySubcomponentBuilder)
        builder.b(EditingOtherSkillTagListActivity::class.java, component.editingOtherSkillTagListActivitySubcomponentBuilder)
        builder.b(FriendCardDetailActivity::class.java, component.friendCardDetailActivitySubcomponentBuilder)
        builder.b(ProfileCardDetailActivity::class.java, component.profileCardDetailActivitySubcomponentBuilder)
        builder.b(SharedFriendCardDetailActivity::class.java, component.sharedFriendCardDetailActivitySubcomponentBuilder)
        builder.b(ScaleUserIconImageActivity::class.java, component.scaleUserIconImageActivitySubcomponentBuilder)
        builder.b(ScaleCardImageActivity::class.java, component.scaleCardImageActivitySubcomponentBuilder)
        builder.b(PremiumAppealDialogFragment::class.java, component.premiumAppealDialogSubcomponentBuilder)
        builder.b(PersonDetailActivity::class.java, component.personDetailActivitySubcomponentBuilder)
        builder.b(SelectRalriNexTemplateActivity::class.java, component.selectRalriNexTemplateActivitySubcomponentBuilder)
        builder.b(CreateRalriNexActivity::class.java, component.createRalriNexActivitySubcomponentBuilder)
        builder.b(RalriNexListActivity::class.java, component.ralriNexListActivitySubcomponentBuilder)
        builder.b(EditRalriNexActivity::class.java, component.editRalriNexActivitySubcomponentBuilder)
        builder.b(EvdeNoListActivity::class.java, component.evdeNoListActivitySubcomponentBuilder)
        builder.b(SharedEvdeNoMenuFragment::class.java, component.sharedEvdeNoMenuFragmentSubcomponentBuilder)
        builder.b(ProfileMainCardMenuFragment::class.java, component.profileMainCardMenuFragmentSubcomponentBuilder)
        builder.b(CompanyDetailActivity::class.java, component.companyDetailActivitySubcomponentBuilder)
        builder.b(ColleaguesActivity::class.java, component.colleaguesActivitySubcomponentBuilder)
        builder.b(EightTeamAppealActivity::class.java, component.eightTeamAppealActivitySubcomponentBuilder)
        builder.b(HiringListActivity::class.java, component.hiringListActivitySubcomponentBuilder)
        builder.b(RelatedPersonActivity::class.java, component.relatedPersonActivitySubcomponentBuilder)
        builder.b(FenraBexActivity::class.java, component.fenraBexActivitySubcomponentBuilder)
        builder.b(UpdatedCompanyListActivity::class.java, component.updatedCompanyListActivitySubcomponentBuilder)
        builder.b(FenraBexRelatedEmployeesActivity::class.java, component.fenraBexRelatedEmployeesActivitySubcomponentBuilder)
        // Some entries take a *SubcomponentFactory from component and others a
        // *SubcomponentBuilder; both go through the same call.
        builder.b(LabelCreateActivity::class.java, component.labelCreateActivitySubcomponentFactory)
        builder.b(LabelEditActivity::class.java, component.labelEditActivitySubcomponentFactory)
        builder.b(LabelDetailActivity::class.java, component.labelDetailActivitySubcomponentFactory)
        builder.b(LabellingPeopleSelectActivity::class.java, component.labellingPeopleSelectActivitySubcomponentFactory)
        builder.b(ZensaZoActivity::class.java, component.zensaZoActivitySubcomponentFactory)
        builder.b(TagSearchActivity::class.java, component.tagSearchActivitySubcomponentFactory)
        builder.b(SkillTaggedPersonListActivity::class.java, component.skillTagPersonListActivitySubcomponentFactory)
        builder.b(SolroRiaAttachActivity::class.java, component.solroRiaAttachActivitySubcomponentFactory)
        builder.b(ManageFollowingUsersActivity::class.java, component.manageFollowingUsersActivitySubcomponentBuilder)
        builder.b(ManageFollowingCompaniesActivity::class.java, component.manageFollowingCompaniesActivitySubcomponentBuilder)
        builder.b(SearchPersonActivity::class.java, component.searchPersonActivitySubcomponentFactory)
        builder.b(SelectCountryActivity::class.java, component.selectCountryActivitySubcomponentBuilder)
        builder.b(TalteTecSecondActivity::class.java, component.talteTecSecondActivitySubcomponentBuilder)
        builder.b(SendAuthenticationCodeActivity::class.java, component.sendAuthenticationCodeActivityBuilder)
        builder.b(IntroduceActivity::class.java, component.introduceActivitySubcomponentBuilder)
        builder.b(TalteTecFirstActivity::class.java, component.talteTecFirstActivitySubcomponentBuilder)
        builder.b(TalteTecThirdActivity::class.java, component.talteTecThirdActivitySubcomponentBuilder)
        builder.b(SmartCaptureConfirmActivity::class.java, component.smartCaptureConfirmActivitySubcomponentBuilder)
        builder.b(OCRConfirmActivity::class.java, component.oCRConfirmActivityBuilder)
        builder.b(MailAuthenticatedActivity::class.java, component.mailAuthenticatedActivityBuilder)
        builder.b(SentAuthMailActivity::class.java, component.sentAuthMailActivityBuilder)
        builder.b(CreateManualProfileCardActivity::class.java, component.createManualProfileCardActivitySubcomponentBuilder)
        builder.b(EditJobDescriptionActivity::class.java, component.editJobDescriptionActivitySubcomponentBuilder)
        builder.b(EditCareerSummaryActivity::class.java, component.editCareerSummaryActivitySubcomponentBuilder)
        builder.b(EditTalneNixItemsActivity::class.java, component.editTalneNixItemsActivitySubcomponentBuilder)
        builder.b(EditTalneNixStatusActivity::class.java, component.editTalneNixStatusActivitySubcomponentBuilder)
        builder.b(MySkillViewActivity::class.java, component.mySkillViewActivitySubcomponentBuilder)
        builder.b(EditGalriLiaActivity::class.java, component.editGalriLiaActivitySubcomponentBuilder)
        builder.b(OnlineExchangedPersonViewActivity::class.java, component.onlineExchangedPersonViewActivitySubcomponentBuilder)
        builder.b(TaltaTiaActivity::class.java, component.taltaTiaActivitySubcomponentBuilder)
        builder.b(MyIconActivity::class.java, component.myIconActivitySubcomponentBuilder)
        builder.b(MyPageSettingsActivity::class.java, component.myPageSettingsActivitySubcomponentBuilder)
        builder.b(SettingsActivity::class.java, component.settingsActivitySubcomponentBuilder)
        builder.b(NotificationSettingActivity::class.java, component.notificationSettingActivitySubcomponentBuilder)
        builder.b(MailSettingsFragment::class.java, component.mailSettingsFragmentSubcomponentBuilder)
        builder.b(SettingChangePasswordActivity::class.java, component.settingChangePasswordActivitySubcomponentBuilder)
        builder.b(SettingReceiveInviteActivity::class.java, component.settingReceiveInviteActivitySubcomponentBuilder)
        builder.b(SettingStarterPackActivity::class.java, component.settingStarterPackActivitySubcomponentBuilder)
        builder.b(SettingScanServiceActivity::class.java, component.settingScanServiceActivitySubcomponentBuilder)
        builder.b(SettingAboutEightActivity::class.java, component.settingAboutEightActivitySubcomponentBuilder)
        builder.b(ScoutMessageFragment::class.java, component.scoutMessageFragmentSubcomponentBuilder)
        builder.b(SecurityFragment::class.java, component.securityFragmentSubcomponentBuilder)
        builder.b(CompanyConnectionSettingFragment::class.java, component.companyConnectionSettingFragmentSubcomponentBuilder)
        builder.b(PremiumInfoActivity::class.java, component.premiumInfoActivitySubcomponentBuilder)
        builder.b(CompanyConnectionSettingSelectorActivity::class.java, component.companyConnectionSettingSelectorActivitySubcomponentBuilder)
        builder.b(ScoutMessageSettingFragment::class.java, component.scoutMessageSettingFragmentSubcomponentBuilder)
        builder.b(BirthdateRegisterActivity::class.java, component.birthdateRegisterActivitySubcomponentBuilder)
        builder.b(SettingCountryActivity::class.java, component.settingCountryActivitySubcomponentBuilder)
        builder.b(CareerSummaryWebViewActivity::class.java, component.careerSummaryWebViewActivitySubcomponentBuilder)
        builder.b(RevokeTokenWorker::class.java, component.revokeTokenWorkerSubcomponentBuilder)
        builder.b(CareerSettingActivity::class.java, component.careerSettingActivitySubcomponentBuilder)
        builder.b(CareerSettingDesiredRegionActivity::class.java, component.careerSettingDesiredRegionActivitySubcomponentBuilder)
        builder.b(CareerSettingDesiredJobCategoryActivity::class.java, component.careerSettingDesiredJobCategoryActivitySubcomponentBuilder)
        builder.b(TalmeRelActivity::class.java, component.talmeRelActivitySubcomponentBuilder)
        builder.b(LoginMailAddressSettingActivity::class.java, component.loginMailAddressSettingActivitySubcomponentBuilder)
        builder.b(HiringRequirementsWebViewActivity::class.java, component.hiringRequirementsWebViewActivitySubcomponentBuilder)
        builder.b(SelectChatMemberActivity::class.java, component.selectChatMemberActivitySubcomponentBuilder)
        builder.b(EditChatRoomNameActivity::class.java, component.editChatRoomNameActivitySubcomponentBuilder)
        builder.b(EditChatTemplateActivity::class.java, component.editChatTemplateActivitySubcomponentBuilder)
        builder.b(ChatMembersActivity::class.java, component.chatMembersActivitySubcomponentBuilder)
        builder.b(CreateChatRoomActivity::class.java, component.createChatRoomActivitySubcomponentBuilder)
        builder.b(StampListFragment::class.java, component.stampListFragmentSubcomponentBuilder)
        builder.b(ChatRoomsActivity::class.java, component.chatRoomsActivitySubcomponentBuilder)
        builder.b(ChatRoomListFragment::class.java, component.chatRoomListFragmentSubcomponentBuilder)
        builder.b(ChatRoomActivity::class.java, component.chatRoomActivitySubcomponentBuilder)
        builder.b(QuickFenbeRaListActivity::class.java, component.quickFenbeRaListActivitySubcomponentFactory)
        builder.b(SequentialFenbeRaListActivity::class.java, component.sequentialFenbeRaListActivitySubcomponentFactory)
        builder.b(FenbeRaDetailActivity::class.java, component.fenbeRaDetailActivitySubcomponentFactory)
        builder.b(MemoDraftEditActivity::class.java, component.memoDraftEditActivitySubcomponentFactory)
        builder.b(UploadProfileCardSettingsActivity::class.java, component.uploadProfileCardSettingsActivitySubcomponentFactory)
        builder.b(NoticeFriendsSelectActivity::class.java, component.noticeFriendsSelectActivitySubcomponentBuilder)
        builder.b(UploadProfileCardSteppingActivity::class.java, component.uploadProfileCardSteppingActivitySubcomponentBuilder)
        builder.b(CameraActivity::class.java, component.cameraActivitySubcomponentBuilder)
        builder.b(QuickScanFragment::class.java, component.quickScanFragmentSubcomponentBuilder)
        builder.b(UnsentCardDetailActivity::class.java, component.unsentCardDetailActivitySubcomponentFactory)
        builder.b(QRCodeScanFragment::class.java, component.qrCodeScanFragmentSubcomponentBuilder)
        builder.b(LoginErrorDialogFragment::class.java, component.loginErrorDialogFragmentSubcomponentBuilder)
        // The background workers sit together in this block; the order inside the region carries
        // no meaning beyond grouping.
        builder.b(BackgroundSyncWorker::class.java, component.backgroundSyncWorkerSubComponentBuilder)
        builder.b(ReceiveChatMessageWorker::class.java, component.receiveChatMessageWorkerSubComponentBuilder)
        builder.b(ReceiveNewsWorker::class.java, component.receiveNewsWorkerSubComponentBuilder)
        builder.b(SendActionLogWorker::class.java, component.sendActionLogWorkerSubComponentBuilder)
        builder.b(SendFenraBexActionLogWorker::class.java, component.sendFenraBexActionLogWorkerSubComponentBuilder)
        builder.b(SendFriendCardWorker::class.java, component.sendFriendCardWorkerSubComponentBuilder)
        builder.b(PostSmartDeviceWorker::class.java, component.postSmartDeviceWorkerSubComponentBuilder)
        builder.b(ProcessFirebaseMessagingWorker::class.java, component.processFirebaseMessagingWorkerSubComponentBuilder)
        builder.b(LoadLatestMessageWorker::class.java, component.loadLatestMessageWorkerSubComponentBuilder)
        builder.b(LoadUserStatusWorker::class.java, component.loadUserStatusWorkerSubComponentBuilder)
        builder.b(ReceiveArticleMessageWorker::class.java, component.receiveArticleMessageWorkerSubComponentBuilder)
        builder.b(ReceiveServiceMessageWorker::class.java, component.receiveServiceMessageWorkerSubComponentBuilder)
        builder.b(ExchangeRequestV1Worker::class.java, component.exchangeRequestV1WorkerSubComponentBuilder)
        builder.b(InvitationPersonListActivity::class.java, component.invitationPersonListActivitySubcomponentFactory)
        builder.b(LinkViewActivity::class.java, component.linkViewActivitySubcomponentBuilder)
        builder.b(DradeNorRedirectActivity::class.java, component.dradeNorRedirectActivitySubcomponentBuilder)
        builder.b(EightGlideModule::class.java, component.eightGlideModuleSubcomponentBuilder)
        builder.b(EventDetailActivity::class.java, component.eventDetailActivitySubcomponentBuilder)
        builder.b(DravaTorWatchVideoDialogFragment::class.java, component.dravaTorWatchVideoContentDialogFragmentSubcomponentBuilder)
        builder.b(DravaTorDetailActivity::class.java, component.dravaTorDetailActivitySubcomponentBuilder)
        builder.b(CreateEventSharePostActivity::class.java, component.createEventSharePostActivitySubcomponentBuilder)
        builder.b(CreatePostUrlEditActivity::class.java, component.createPostUrlEditActivitySubcomponentBuilder)
        builder.b(SelectCompanyTagActivity::class.java, component.selectCompanyTagActivitySubcomponentBuilder)
        builder.b(CreatePostActivity::class.java, component.createPostActivitySubcomponentBuilder)
        builder.b(ZalmeLorNewsDetailActivity::class.java, component.zalmeLorDetailActivitySubcomponentBuilder)
        builder.b(LoginActivity::class.java, component.loginActivitySubcomponentBuilder)
        builder.b(SplashActivity::class.java, component.splashActivitySubcomponentBuilder)
        builder.b(ConnectFragment::class.java, component.snsSettingsFragmentSubcomponentBuilder)
        builder.b(ContactsSyncFragment::class.java, component.contactsSyncFragmentSubcomponentBuilder)
        builder.b(ContactsSyncSettingFragment::class.java, component.contactsSyncSettingFragmentSubcomponentBuilder)
        builder.b(ContactsSyncDisabledFragment::class.java, component.contactsSyncDisabledFragmentSubcomponentBuilder)
        builder.b(CsvDownloadCreateFragment::class.java, component.csvDownloadCreateSubcomponentBuilder)
        builder.b(CsvDownloadNonPremiumFragment::class.java, component.csvDownloadNonPremiumSubcomponentBuilder)
        builder.b(CsvDownloadUrlFragment::class.java, component.csvDownloadUrlSubcomponentBuilder)
        builder.b(SettingInviteFragment::class.java, component.settingInviteFragmentSubcomponentBuilder)
        builder.b(EditBirthdayAndGenderActivity::class.java, component.editBirthdayAndGenderActivitySubcomponentBuilder)
        builder.b(DirectSettingActivity::class.java, component.directSettingActivitySubcomponentBuilder)
        builder.b(NikkeiShareAppealFragment::class.java, component.nikkeiShareAppealFragmentSubcomponentBuilder)
        builder.b(CardUpdateRemindActivity::class.java, component.cardUpdateRemindActivitySubcomponentBuilder)
        builder.b(FeedItemPostPublicitySettingActivity::class.java, component.feedItemPostPublicitySettingActivitySubcomponentFactory)
        builder.b(ServiceMessageDetailActivity::class.java, component.serviceMessageDetailActivitySubcomponentFactory)
        builder.b(CardImageRotateActivity::class.java, component.cardImageRotateActivitySubcomponentBuilder)
        builder.b(EditNordaTorActivity::class.java, component.editNordaTorActivitySubcomponentBuilder)
        builder.b(ContactsSyncStartActivity::class.java, component.contactsSyncStartActivitySubcomponentBuilder)
        builder.b(ContactsSyncInitialCheckActivity::class.java, component.contactsSyncInitialCheckActivitySubcomponentBuilder)
        builder.b(ProfileWebViewActivity::class.java, component.profileWebViewActivitySubcomponentBuilder)
        builder.b(ScaleImageActivity::class.java, component.scaleImageActivitySubcomponentBuilder)
        builder.b(CompanyTagListActivity::class.java, component.companyTagListActivitySubcomponentBuilder)
        builder.b(NikkeiWebViewActivity::class.java, component.nikkeiWebViewActivitySubcomponentBuilder)
        builder.b(SpammerReportActivity::class.java, component.spammerReportActivitySubcomponentBuilder)
        builder.b(PromoteCareerSettingDialogFragment::class.java, component.promoteCareerSettingDialogFragmentBuilder)
        builder.b(SendCardVerificationMailFragment::class.java, component.sendCardVerificationMailFragmentSubcomponentBuilder)
        builder.b(EntryOptionAuthorizationActivity::class.java, component.entryOptionAuthorizationActivitySubcomponentBuilder)
        // This is the only entry not taken from component. Its value is the storeFactory property,
        // whose get() builds the fragment's subcomponent with this injector. That subcomponent
        // therefore receives the same settingsHolder used by createCompanyConnectionStore().
        builder.b(
                CompanyConnectionSettingSelectorFragment::class.java,
                storeFactory
        )
        //endregion

        return DispatchingAndroidInjector(builder.a())
    }

    /**
     * Steps run in a fixed order: cast, run the injector built above, then set the two properties.
     * The later assignments replace any value the earlier call left in companyConnectionStore or
     * useCaseDispatcher.
     */
    override fun inject(instance: Any) {
        // A bare `as` cast used as a statement: it throws for any other type and smart-casts
        // instance for the lines below.
        instance as CompanyConnectionSettingSelectorActivity
        // A fresh injector is created for every instance injected; nothing from an earlier
        // inject() call is reused.
        dagger.android.support.b.a(instance, createInjector())
        // Reads settingsHolder.activity through createCompanyConnectionStore(), so that activity
        // must already be set on settingsHolder when inject() runs.
        instance.companyConnectionStore = createCompanyConnectionStore()
        // Taken from the provider at injection time, once per inject() call.
        instance.useCaseDispatcher = component.useCaseDispatcher.get()
    }

    /**
     * Returns a store keyed by the activity's companyConnectionId. The closing cast is unchecked
     * because the type argument is erased: only the StateSource type is checked at runtime. A
     * store holding some other item type would fail later, where a value is read as
     * CompanyConnectionViewItem, not here.
     */
    fun createCompanyConnectionStore(): StateSource<CompanyConnectionViewItem> {
        // This local shadows the storeFactory property. Inside this method the name refers to the
        // CompanyConnectionFactory, not the fragment subcomponent factory registered at the end of
        // createInjector(). A new CompanyConnectionFactory is made on each call, wrapping whatever
        // component.store provides at that moment.
        val storeFactory = CompanyConnectionFactory(component.store.get())
        // Keyed by the id carried on settingsHolder.activity. If that activity is not yet set,
        // this line fails before any store is created.
        val store = storeFactory.get(settingsHolder.activity.companyConnectionId)
        //noinspection unchecked
        return store as StateSource<CompanyConnectionViewItem>
    }

    // Creates the subcomponent that injects CompanyConnectionSettingSelectorFragment
    class StoreFactory<T> (
            val component: AppComponent,
            val injector: ActivityMembersInjector
    ) : fc.d<T> {

        /**
         * Returns a new subcomponent on every call, with no caching. The `as T` is unchecked and
         * erased, so it cannot fail here; any mismatch would show up only where the caller uses
         * the result as T. The class is only ever created as StoreFactory<Any>, so the cast always
         * matches for the use in this file.
         */
        override fun get() = CompanyConnectionSettingSelectorFragmentSubcomponentImpl(component, injector) as T
    }

}
