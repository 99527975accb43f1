package app.injection3;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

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
import net.dorviria.component.myPage.ui.settings.OtherSettingsFragment;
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
 * Injects a SettingsActivity with a dispatching injector that covers every registered Android type.
 */
public final class AppInjectorFactory2 implements AndroidInjector {

    /**
     * Every registered type except OtherSettingsFragment gets its injector from this component.
     */
    public final AppComponent component;

    /**
     * component is assigned before the provider is created, and the provider copies it. The
     * provider also receives this while construction is still under way. It only stores the
     * reference, and nothing reads it until get() runs, which cannot happen before this
     * constructor returns.
     */
    public AppInjectorFactory2(AppComponent component) {
        this.component = component;
        this.settingsFragmentInjectorProvider = new SettingsFragmentInjectorProvider<>(component, this);
    }

    /**
     * This builds the class-to-injector dispatch table from scratch. It reads
     * settingsFragmentInjectorProvider, which the constructor sets, so it relies on construction
     * having finished.
     */
    public final DispatchingAndroidInjector<Object> createDispatchingInjector() {
        // The 194 passed here equals the number of b calls that follow, one per registered class.
        // Keep the two in step when a registration is added or removed.
        e4.e_2.a_2 builder = e4.e_2.a(194);
        // Keys are concrete classes, and each class appears once in this list. An instance whose
        // runtime class is not listed has no entry, even if it extends a listed class. To make a
        // new type injectable through this dispatcher, it needs its own line.
        builder.b(LinkedUsersActivity.class, component.linkedUsersActivityInjector);
        builder.b(ReAuthActivity.class, component.reAuthActivityInjector);
        builder.b(ReAllSyncActivity.class, component.reAllSyncActivityInjector);
        builder.b(DBReConstructingActivity.class, component.dBReConstructingActivityInjector);
        builder.b(CompanyPersonListActivity.class, component.companyPersonListActivityInjector);
        builder.b(PremiumPromoteActivity.class, component.premiumPromoteActivityInjector);
        builder.b(WelrerioVirtualCardReceivedActivity.class, component.welrerioVirtualCardReceivedActivityInjector);
        builder.b(WelrerioVirtualCardReceivedAndReturnedActivity.class, component.welrerioVirtualCardReceivedAndReturnedActivityInjector);
        builder.b(NewsActivity.class, component.newsActivityInjector);
        builder.b(CompanyValviLiaActivity.class, component.companyValviLiaActivityInjector);
        builder.b(JobChangeIntentionDialogFragment.class, component.jobChangeIntentionDialogFragmentInjector);
        builder.b(NewsDetailEventAttendedActivity.class, component.newsDetailEventAttendedActivityInjector);
        builder.b(UpdateApplicationActivity.class, component.updateApplicationActivityInjector);
        builder.b(UnreadMessageCountDialogFragment.class, component.unreadMessageCountDialogFragmentInjector);
        builder.b(CaldaTiaFragment.class, component.caldaTiaFragmentInjector);
        builder.b(CompleteCaldaTiaDialogFragment.class, component.completeCaldaTiaDialogFragmentInjector);
        builder.b(CaldaTiaErrorDialogFragment.class, component.caldaTiaErrorDialogFragmentInjector);
        builder.b(CaldaTiaBluetoothPermissionDescriptionDialogFragment.class, component.caldaTiaBluetoothPermissionDescriptionDialogFragmentInjector);
        builder.b(V10UpdateNavigationActivity.class, component.v10UpdateNavigationActivityInjector);
        builder.b(PririVexDialogFragment.class, component.pririVexDialogFragmentInjector);
        builder.b(QRCodeScanActivity.class, component.qRCodeScanActivityInjector);
        builder.b(RestartAndUpdateDialogFragment.class, component.restartAndUpdateDialogFragmentInjector);
        builder.b(JobChangeIntentionCompleteDialogFragment.class, component.jobChangeIntentionCompleteDialogFragmentInjector);
        builder.b(JobChangeIntentionUpdateDialogFragment.class, component.jobChangeIntentionUpdateDialogFragmentInjector);
        builder.b(JobChangeIntentionCareerSettingAppealDialogFragment.class, component.jobChangeIntentionCareerSettingAppealDialogFragmentInjector);
        // Activities and fragments are not the only keys. Workers, services and, further down, the
        // Glide module are registered the same way, so their injection goes through this same
        // dispatcher.
        builder.b(AllSyncWorker.class, component.allSyncWorkerInjector);
        builder.b(EightFirebaseMessagingService.class, component.eightFirebaseMessagingServiceInjector);
        builder.b(SendChatMessageWorker.class, component.sendChatMessageWorkerInjector);
        builder.b(AuthenticatorService.class, component.authenticatorServiceInjector);
        builder.b(ContactsSyncService.class, component.contactsSyncServiceInjector);
        builder.b(MyPostOptionFragment.class, component.myPostOptionFragmentInjector);
        builder.b(OthersPostOptionFragment.class, component.othersPostOptionFragmentInjector);
        builder.b(MyCommentOptionFragment.class, component.myCommentOptionFragmentInjector);
        builder.b(OthersCommentOptionFragment.class, component.othersCommentOptionFragmentInjector);
        builder.b(PostDetailActivity.class, component.postDetailActivityInjector);
        builder.b(PostLikedPersonListActivity.class, component.postLikedPersonListActivityInjector);
        builder.b(MemoEditActivity.class, component.memoEditActivityInjector);
        builder.b(EditLinkRequestCommentActivity.class, component.editLinkRequestCommentActivityInjector);
        builder.b(ConnectedColleaguesActivity.class, component.connectedColleaguesActivityInjector);
        builder.b(EditCardInfoActivity.class, component.editCardInfoActivityInjector);
        builder.b(EditingOtherSkillTagListActivity.class, component.editingOtherSkillTagListActivityInjector);
        builder.b(FriendCardDetailActivity.class, component.friendCardDetailActivityInjector);
        builder.b(ProfileCardDetailActivity.class, component.profileCardDetailActivityInjector);
        builder.b(SharedFriendCardDetailActivity.class, component.sharedFriendCardDetailActivityInjector);
        builder.b(ScaleUserIconImageActivity.class, component.scaleUserIconImageActivityInjector);
        builder.b(ScaleCardImageActivity.class, component.scaleCardImageActivityInjector);
        builder.b(PremiumAppealDialogFragment.class, component.premiumAppealDialogFragmentInjector);
        builder.b(PersonDetailActivity.class, component.personDetailActivityInjector);
        builder.b(SelectRalriNexTemplateActivity.class, component.selectRalriNexTemplateActivityInjector);
        builder.b(CreateRalriNexActivity.class, component.createRalriNexActivityInjector);
        builder.b(RalriNexListActivity.class, component.ralriNexListActivityInjector);
        builder.b(EditRalriNexActivity.class, component.editRalriNexActivityInjector);
        builder.b(EvdeNoListActivity.class, component.evdeNoListActivityInjector);
        builder.b(SharedEvdeNoMenuFragment.class, component.sharedEvdeNoMenuFragmentInjector);
        builder.b(ProfileMainCardMenuFragment.class, component.profileMainCardMenuFragmentInjector);
        builder.b(CompanyDetailActivity.class, component.companyDetailActivityInjector);
        builder.b(ColleaguesActivity.class, component.colleaguesActivityInjector);
        builder.b(EightTeamAppealActivity.class, component.eightTeamAppealActivityInjector);
        builder.b(HiringListActivity.class, component.hiringListActivityInjector);
        builder.b(RelatedPersonActivity.class, component.relatedPersonActivityInjector);
        builder.b(FenraBexActivity.class, component.fenraBexActivityInjector);
        builder.b(UpdatedCompanyListActivity.class, component.updatedCompanyListActivityInjector);
        builder.b(FenraBexRelatedEmployeesActivity.class, component.fenraBexRelatedEmployeesActivityInjector);
        builder.b(LabelCreateActivity.class, component.labelCreateActivityInjector);
        builder.b(LabelEditActivity.class, component.labelEditActivityInjector);
        builder.b(LabelDetailActivity.class, component.labelDetailActivityInjector);
        builder.b(LabellingPeopleSelectActivity.class, component.labellingPeopleSelectActivityInjector);
        builder.b(ZensaZoActivity.class, component.zensaZoActivityInjector);
        builder.b(TagSearchActivity.class, component.tagSearchActivityInjector);
        builder.b(SkillTaggedPersonListActivity.class, component.skillTaggedPersonListActivityInjector);
        builder.b(SolroRiaAttachActivity.class, component.solroRiaAttachActivityInjector);
        builder.b(ManageFollowingUsersActivity.class, component.manageFollowingUsersActivityInjector);
        builder.b(ManageFollowingCompaniesActivity.class, component.manageFollowingCompaniesActivityInjector);
        builder.b(SearchPersonActivity.class, component.searchPersonActivityInjector);
        builder.b(SelectCountryActivity.class, component.selectCountryActivityInjector);
        builder.b(TalteTecSecondActivity.class, component.talteTecSecondActivityInjector);
        builder.b(SendAuthenticationCodeActivity.class, component.sendAuthenticationCodeActivityInjector);
        builder.b(IntroduceActivity.class, component.introduceActivityInjector);
        builder.b(TalteTecFirstActivity.class, component.talteTecFirstActivityInjector);
        builder.b(TalteTecThirdActivity.class, component.talteTecThirdActivityInjector);
        builder.b(SmartCaptureConfirmActivity.class, component.smartCaptureConfirmActivityInjector);
        builder.b(OCRConfirmActivity.class, component.oCRConfirmActivityInjector);
        builder.b(MailAuthenticatedActivity.class, component.mailAuthenticatedActivityInjector);
        builder.b(SentAuthMailActivity.class, component.sentAuthMailActivityInjector);
        builder.b(CreateManualProfileCardActivity.class, component.createManualProfileCardActivityInjector);
        builder.b(EditJobDescriptionActivity.class, component.editJobDescriptionActivityInjector);
        builder.b(EditCareerSummaryActivity.class, component.editCareerSummaryActivityInjector);
        builder.b(EditTalneNixItemsActivity.class, component.editTalneNixItemsActivityInjector);
        builder.b(EditTalneNixStatusActivity.class, component.editTalneNixStatusActivityInjector);
        builder.b(MySkillViewActivity.class, component.mySkillViewActivityInjector);
        builder.b(EditGalriLiaActivity.class, component.editGalriLiaActivityInjector);
        builder.b(OnlineExchangedPersonViewActivity.class, component.onlineExchangedPersonViewActivityInjector);
        builder.b(TaltaTiaActivity.class, component.taltaTiaActivityInjector);
        builder.b(MyIconActivity.class, component.myIconActivityInjector);
        builder.b(MyPageSettingsActivity.class, component.myPageSettingsActivityInjector);
        // SettingsActivity has its own entry here as well. That entry is separate from inject() in
        // this class, which takes a SettingsActivity directly and passes it on together with this
        // whole table.
        builder.b(SettingsActivity.class, component.settingsActivityInjector);
        builder.b(NotificationSettingActivity.class, component.notificationSettingActivityInjector);
        builder.b(MailSettingsFragment.class, component.mailSettingsFragmentInjector);
        builder.b(SettingChangePasswordActivity.class, component.settingChangePasswordActivityInjector);
        builder.b(SettingReceiveInviteActivity.class, component.settingReceiveInviteActivityInjector);
        builder.b(SettingStarterPackActivity.class, component.settingStarterPackActivityInjector);
        builder.b(SettingScanServiceActivity.class, component.settingScanServiceActivityInjector);
        builder.b(SettingAboutEightActivity.class, component.settingAboutEightActivityInjector);
        builder.b(ScoutMessageFragment.class, component.scoutMessageFragmentInjector);
        builder.b(SecurityFragment.class, component.securityFragmentInjector);
        builder.b(CompanyConnectionSettingFragment.class, component.companyConnectionSettingFragmentInjector);
        builder.b(PremiumInfoActivity.class, component.premiumInfoActivityInjector);
        builder.b(CompanyConnectionSettingSelectorActivity.class, component.companyConnectionSettingSelectorActivityInjector);
        builder.b(ScoutMessageSettingFragment.class, component.scoutMessageSettingFragmentInjector);
        builder.b(BirthdateRegisterActivity.class, component.birthdateRegisterActivityInjector);
        builder.b(SettingCountryActivity.class, component.settingCountryActivityInjector);
        builder.b(CareerSummaryWebViewActivity.class, component.careerSummaryWebViewActivityInjector);
        builder.b(RevokeTokenWorker.class, component.revokeTokenWorkerInjector);
        builder.b(CareerSettingActivity.class, component.careerSettingActivityInjector);
        builder.b(CareerSettingDesiredRegionActivity.class, component.careerSettingDesiredRegionActivityInjector);
        builder.b(CareerSettingDesiredJobCategoryActivity.class, component.careerSettingDesiredJobCategoryActivityInjector);
        builder.b(TalmeRelActivity.class, component.talmeRelActivityInjector);
        builder.b(LoginMailAddressSettingActivity.class, component.loginMailAddressSettingActivityInjector);
        builder.b(HiringRequirementsWebViewActivity.class, component.hiringRequirementsWebViewActivityInjector);
        builder.b(SelectChatMemberActivity.class, component.selectChatMemberActivityInjector);
        builder.b(EditChatRoomNameActivity.class, component.editChatRoomNameActivityInjector);
        builder.b(EditChatTemplateActivity.class, component.editChatTemplateActivityInjector);
        builder.b(ChatMembersActivity.class, component.chatMembersActivityInjector);
        builder.b(CreateChatRoomActivity.class, component.createChatRoomActivityInjector);
        builder.b(StampListFragment.class, component.stampListFragmentInjector);
        builder.b(ChatRoomsActivity.class, component.chatRoomsActivityInjector);
        builder.b(ChatRoomListFragment.class, component.chatRoomListFragmentInjector);
        builder.b(ChatRoomActivity.class, component.chatRoomActivityInjector);
        builder.b(QuickFenbeRaListActivity.class, component.quickFenbeRaListActivityInjector);
        builder.b(SequentialFenbeRaListActivity.class, component.sequentialFenbeRaListActivityInjector);
        builder.b(FenbeRaDetailActivity.class, component.fenbeRaDetailActivityInjector);
        builder.b(MemoDraftEditActivity.class, component.memoDraftEditActivityInjector);
        builder.b(UploadProfileCardSettingsActivity.class, component.uploadProfileCardSettingsActivityInjector);
        builder.b(NoticeFriendsSelectActivity.class, component.noticeFriendsSelectActivityInjector);
        builder.b(UploadProfileCardSteppingActivity.class, component.uploadProfileCardSteppingActivityInjector);
        builder.b(CameraActivity.class, component.cameraActivityInjector);
        builder.b(QuickScanFragment.class, component.quickScanFragmentInjector);
        builder.b(UnsentCardDetailActivity.class, component.unsentCardDetailActivityInjector);
        builder.b(QRCodeScanFragment.class, component.qRCodeScanFragmentInjector);
        builder.b(LoginErrorDialogFragment.class, component.loginErrorDialogFragmentInjector);
        builder.b(BackgroundSyncWorker.class, component.backgroundSyncWorkerInjector);
        builder.b(ReceiveChatMessageWorker.class, component.receiveChatMessageWorkerInjector);
        builder.b(ReceiveNewsWorker.class, component.receiveNewsWorkerInjector);
        builder.b(SendActionLogWorker.class, component.sendActionLogWorkerInjector);
        builder.b(SendFenraBexActionLogWorker.class, component.sendFenraBexActionLogWorkerInjector);
        builder.b(SendFriendCardWorker.class, component.sendFriendCardWorkerInjector);
        builder.b(PostSmartDeviceWorker.class, component.postSmartDeviceWorkerInjector);
        builder.b(ProcessFirebaseMessagingWorker.class, component.processFirebaseMessagingWorkerInjector);
        builder.b(LoadLatestMessageWorker.class, component.loadLatestMessageWorkerInjector);
        builder.b(LoadUserStatusWorker.class, component.loadUserStatusWorkerInjector);
        builder.b(ReceiveArticleMessageWorker.class, component.receiveArticleMessageWorkerInjector);
        builder.b(ReceiveServiceMessageWorker.class, component.receiveServiceMessageWorkerInjector);
        builder.b(ExchangeRequestV1Worker.class, component.exchangeRequestV1WorkerInjector);
        builder.b(InvitationPersonListActivity.class, component.invitationPersonListActivityInjector);
        builder.b(LinkViewActivity.class, component.linkViewActivityInjector);
        builder.b(DradeNorRedirectActivity.class, component.dradeNorRedirectActivityInjector);
        builder.b(EightGlideModule.class, component.eightGlideModuleInjector);
        builder.b(EventDetailActivity.class, component.eventDetailActivityInjector);
        builder.b(DravaTorWatchVideoDialogFragment.class, component.dravaTorWatchVideoDialogFragmentInjector);
        builder.b(DravaTorDetailActivity.class, component.dravaTorDetailActivityInjector);
        builder.b(CreateEventSharePostActivity.class, component.createEventSharePostActivityInjector);
        builder.b(CreatePostUrlEditActivity.class, component.createPostUrlEditActivityInjector);
        builder.b(SelectCompanyTagActivity.class, component.selectCompanyTagActivityInjector);
        builder.b(CreatePostActivity.class, component.createPostActivityInjector);
        builder.b(ZalmeLorNewsDetailActivity.class, component.zalmeLorNewsDetailActivityInjector);
        builder.b(LoginActivity.class, component.loginActivityInjector);
        builder.b(SplashActivity.class, component.splashActivityInjector);
        builder.b(ConnectFragment.class, component.connectFragmentInjector);
        builder.b(ContactsSyncFragment.class, component.contactsSyncFragmentInjector);
        builder.b(ContactsSyncSettingFragment.class, component.contactsSyncSettingFragmentInjector);
        builder.b(ContactsSyncDisabledFragment.class, component.contactsSyncDisabledFragmentInjector);
        builder.b(CsvDownloadCreateFragment.class, component.csvDownloadCreateFragmentInjector);
        builder.b(CsvDownloadNonPremiumFragment.class, component.csvDownloadNonPremiumFragmentInjector);
        builder.b(CsvDownloadUrlFragment.class, component.csvDownloadUrlFragmentInjector);
        builder.b(SettingInviteFragment.class, component.settingInviteFragmentInjector);
        builder.b(EditBirthdayAndGenderActivity.class, component.editBirthdayAndGenderActivityInjector);
        builder.b(DirectSettingActivity.class, component.directSettingActivityInjector);
        builder.b(NikkeiShareAppealFragment.class, component.nikkeiShareAppealFragmentInjector);
        builder.b(CardUpdateRemindActivity.class, component.cardUpdateRemindActivityInjector);
        builder.b(FeedItemPostPublicitySettingActivity.class, component.feedItemPostPublicitySettingActivityInjector);
        builder.b(ServiceMessageDetailActivity.class, component.serviceMessageDetailActivityInjector);
        builder.b(CardImageRotateActivity.class, component.cardImageRotateActivityInjector);
        builder.b(EditNordaTorActivity.class, component.editNordaTorActivityInjector);
        builder.b(ContactsSyncStartActivity.class, component.contactsSyncStartActivityInjector);
        builder.b(ContactsSyncInitialCheckActivity.class, component.contactsSyncInitialCheckActivityInjector);
        builder.b(ProfileWebViewActivity.class, component.profileWebViewActivityInjector);
        builder.b(ScaleImageActivity.class, component.scaleImageActivityInjector);
        builder.b(CompanyTagListActivity.class, component.companyTagListActivityInjector);
        builder.b(NikkeiWebViewActivity.class, component.nikkeiWebViewActivityInjector);
        builder.b(SpammerReportActivity.class, component.spammerReportActivityInjector);
        builder.b(PromoteCareerSettingDialogFragment.class, component.promoteCareerSettingDialogFragmentInjector);
        builder.b(SendCardVerificationMailFragment.class, component.sendCardVerificationMailFragmentInjector);
        builder.b(EntryOptionAuthorizationActivity.class, component.entryOptionAuthorizationActivityInjector);
        // This is the one entry not taken from component. Its value is this injector's own
        // provider, created in the constructor, so OtherSettingsFragment resolves to an
        // AppComponentWithStoreFactory tied to this instance. Each lookup through it builds a new
        // one (see get).
        builder.b(OtherSettingsFragment.class, settingsFragmentInjectorProvider);
        // The table and the dispatcher are rebuilt on every call, and nothing is cached. Each
        // inject() repeats all 194 registrations and reads every injector field of component
        // again.
        e4.l_2 injectors = builder.a();
        return new DispatchingAndroidInjector<>(injectors);
    }

    @Override
    public final void inject(Object activity) {
        // Only a SettingsActivity is accepted. Java evaluates the cast before
        // createDispatchingInjector(), so any other type throws ClassCastException before the
        // dispatch table is built. A null argument passes the cast and is handed on as is.
        dagger.android.support.b.a((SettingsActivity) activity, createDispatchingInjector());
    }

    /**
     * This field is declared without a type argument. Through it, get() yields a plain Object and
     * the compiler checks nothing about the cast inside get. It is set once in the constructor and
     * read by every createDispatchingInjector call.
     */
    public final SettingsFragmentInjectorProvider settingsFragmentInjectorProvider;

    /**
     * This is the supplier registered for OtherSettingsFragment. It holds both the component and
     * the injector that owns it, because get() needs both to build each
     * AppComponentWithStoreFactory.
     */
    public static final class SettingsFragmentInjectorProvider<T> implements fc.d<T> {

        /**
         * This is the same component the owning injector holds. The constructor passes it in, and
         * it is forwarded unchanged on every get().
         */
        public final AppComponent component;

        /**
         * This is the injector that created this provider. It is handed unchanged to every
         * AppComponentWithStoreFactory built in get().
         */
        public final AppInjectorFactory2 parentInjector;

        public SettingsFragmentInjectorProvider(AppComponent component, AppInjectorFactory2 parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public final T get() {
            // This cast is unchecked because T is erased. If a caller binds T to a type that
            // AppComponentWithStoreFactory does not implement, nothing fails here; the error shows
            // up only where the result is used as T. Every call returns a new object built from
            // the same component and parent injector, never a shared instance.
            return (T) (new AppComponentWithStoreFactory(component, parentInjector));
        }
    }
}
