package app.injection3;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import e4.e_2;
import providers.d;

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
import net.dorviria.component.companyDetail.ui.premium.EightTeamAppealLandingPageFragment;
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
 * Injector for EightTeamAppealActivity. It only accepts that activity in inject. Every class in
 * the map below gets its factory from the app component, except the landing page fragment, which
 * goes through this injector's own factory.
 */
public final class EightTeamAppealActivityInjector implements AndroidInjector {
  /**
   * Source of every factory in the map except the landing page fragment's. It is also the source
   * of the environment configuration set on the activity.
   */
  public final AppComponent component;

  /**
   * Created once per injector instance and reused by every buildInjector call. Every landing page
   * factory it hands out therefore refers back to this same injector.
   */
  public final InjectorFactory fragmentFactory;

  /**
   * The component must be non-null for injection to work, since every map entry and the
   * environment configuration are read from it during buildInjector and inject.
   */
  public EightTeamAppealActivityInjector(AppComponent appComponent) {
    component = appComponent;
    // This reads the field, not the parameter, so the assignment to component above has to stay
    // first. If the two lines are swapped, the factory is built with a null component and every
    // landing page fragment injector it creates inherits that null. Passing this here hands out
    // the injector before its constructor has finished; InjectorFactory only stores the reference,
    // which is what keeps this ordering workable.
    fragmentFactory = new InjectorFactory<>(component, this);
  }

  /**
   * Builds a new dispatching injector on each call; the result is not kept in a field. Each call
   * walks all 194 registrations again and passes the result to the dispatcher.
   */
  public final DispatchingAndroidInjector<Object> buildInjector() {
    // Maps every injectable class to its injector factory; the landing page fragment is scoped to this activity.
    e_2.a_2 builder = e_2.a(194);
    // Each class appears once in this list. The order of the calls is not relied on anywhere in
    // this method; entries are keyed by class.
    builder.b(LinkedUsersActivity.class, component.linkedUsersActivityFactory);
    builder.b(ReAuthActivity.class, component.reAuthActivityFactory);
    builder.b(ReAllSyncActivity.class, component.reAllSyncActivityFactory);
    builder.b(DBReConstructingActivity.class, component.dbReConstructingActivityFactory);
    builder.b(CompanyPersonListActivity.class, component.companyPersonListActivityFactory);
    builder.b(PremiumPromoteActivity.class, component.premiumPromoteActivityFactory);
    builder.b(WelrerioVirtualCardReceivedActivity.class, component.welrerioVirtualCardReceivedActivityFactory);
    builder.b(WelrerioVirtualCardReceivedAndReturnedActivity.class, component.welrerioVirtualCardReceivedAndReturnedActivityFactory);
    builder.b(NewsActivity.class, component.newsActivityFactory);
    builder.b(CompanyValviLiaActivity.class, component.companyValviLiaActivityFactory);
    builder.b(JobChangeIntentionDialogFragment.class, component.jobChangeIntentionDialogFragmentFactory);
    builder.b(NewsDetailEventAttendedActivity.class, component.newsDetailEventAttendedActivityFactory);
    builder.b(UpdateApplicationActivity.class, component.updateApplicationActivityFactory);
    builder.b(UnreadMessageCountDialogFragment.class, component.unreadMessageCountDialogFragmentFactory);
    builder.b(CaldaTiaFragment.class, component.caldaTiaFragmentFactory);
    builder.b(CompleteCaldaTiaDialogFragment.class, component.completeCaldaTiaDialogFragmentFactory);
    builder.b(CaldaTiaErrorDialogFragment.class, component.caldaTiaErrorDialogFragmentFactory);
    builder.b(CaldaTiaBluetoothPermissionDescriptionDialogFragment.class, component.caldaTiaBluetoothPermissionDescriptionDialogFragmentFactory);
    builder.b(V10UpdateNavigationActivity.class, component.v10UpdateNavigationActivityFactory);
    builder.b(PririVexDialogFragment.class, component.pririVexDialogFragmentFactory);
    builder.b(QRCodeScanActivity.class, component.qrCodeScanActivityFactory);
    builder.b(RestartAndUpdateDialogFragment.class, component.restartAndUpdateDialogFragmentFactory);
    builder.b(JobChangeIntentionCompleteDialogFragment.class, component.jobChangeIntentionCompleteDialogFragmentFactory);
    builder.b(JobChangeIntentionUpdateDialogFragment.class, component.jobChangeIntentionUpdateDialogFragmentFactory);
    builder.b(JobChangeIntentionCareerSettingAppealDialogFragment.class, component.jobChangeIntentionCareerSettingAppealDialogFragmentFactory);
    // Workers, services and the Glide module share this map with activities and fragments. A class
    // missing from it has no injector reachable through the dispatcher built here.
    builder.b(AllSyncWorker.class, component.allSyncWorkerFactory);
    builder.b(EightFirebaseMessagingService.class, component.eightFirebaseMessagingServiceFactory);
    builder.b(SendChatMessageWorker.class, component.sendChatMessageWorkerFactory);
    builder.b(AuthenticatorService.class, component.authenticatorServiceFactory);
    builder.b(ContactsSyncService.class, component.contactsSyncServiceFactory);
    builder.b(MyPostOptionFragment.class, component.myPostOptionFragmentFactory);
    builder.b(OthersPostOptionFragment.class, component.othersPostOptionFragmentFactory);
    builder.b(MyCommentOptionFragment.class, component.myCommentOptionFragmentFactory);
    builder.b(OthersCommentOptionFragment.class, component.othersCommentOptionFragmentFactory);
    builder.b(PostDetailActivity.class, component.postDetailActivityFactory);
    builder.b(PostLikedPersonListActivity.class, component.postLikedPersonListActivityFactory);
    builder.b(MemoEditActivity.class, component.memoEditActivityFactory);
    builder.b(EditLinkRequestCommentActivity.class, component.editLinkRequestCommentActivityFactory);
    builder.b(ConnectedColleaguesActivity.class, component.connectedColleaguesActivityFactory);
    builder.b(EditCardInfoActivity.class, component.editCardInfoActivityFactory);
    builder.b(EditingOtherSkillTagListActivity.class, component.editingOtherSkillTagListActivityFactory);
    builder.b(FriendCardDetailActivity.class, component.friendCardDetailActivityFactory);
    builder.b(ProfileCardDetailActivity.class, component.profileCardDetailActivityFactory);
    builder.b(SharedFriendCardDetailActivity.class, component.sharedFriendCardDetailActivityFactory);
    builder.b(ScaleUserIconImageActivity.class, component.scaleUserIconImageActivityFactory);
    builder.b(ScaleCardImageActivity.class, component.scaleCardImageActivityFactory);
    builder.b(PremiumAppealDialogFragment.class, component.premiumAppealDialogFragmentFactory);
    builder.b(PersonDetailActivity.class, component.personDetailActivityFactory);
    builder.b(SelectRalriNexTemplateActivity.class, component.selectRalriNexTemplateActivityFactory);
    builder.b(CreateRalriNexActivity.class, component.createRalriNexActivityFactory);
    builder.b(RalriNexListActivity.class, component.ralriNexListActivityFactory);
    builder.b(EditRalriNexActivity.class, component.editRalriNexActivityFactory);
    builder.b(EvdeNoListActivity.class, component.evdeNoListActivityFactory);
    builder.b(SharedEvdeNoMenuFragment.class, component.sharedEvdeNoMenuFragmentFactory);
    builder.b(ProfileMainCardMenuFragment.class, component.profileMainCardMenuFragmentFactory);
    builder.b(CompanyDetailActivity.class, component.companyDetailActivityFactory);
    builder.b(ColleaguesActivity.class, component.colleaguesActivityFactory);
    // The activity itself is registered with the component's factory here, even though this
    // injector handles it directly in inject. Lookups for EightTeamAppealActivity through the
    // dispatcher therefore go to the component factory, not to this class.
    builder.b(EightTeamAppealActivity.class, component.eightTeamAppealActivityFactory);
    builder.b(HiringListActivity.class, component.hiringListActivityFactory);
    builder.b(RelatedPersonActivity.class, component.relatedPersonActivityFactory);
    builder.b(FenraBexActivity.class, component.fenraBexActivityFactory);
    builder.b(UpdatedCompanyListActivity.class, component.updatedCompanyListActivityFactory);
    builder.b(FenraBexRelatedEmployeesActivity.class, component.fenraBexRelatedEmployeesActivityFactory);
    builder.b(LabelCreateActivity.class, component.labelCreateActivityFactory);
    builder.b(LabelEditActivity.class, component.labelEditActivityFactory);
    builder.b(LabelDetailActivity.class, component.labelDetailActivityFactory);
    builder.b(LabellingPeopleSelectActivity.class, component.labellingPeopleSelectActivityFactory);
    builder.b(ZensaZoActivity.class, component.zensaZoActivityFactory);
    builder.b(TagSearchActivity.class, component.tagSearchActivityFactory);
    builder.b(SkillTaggedPersonListActivity.class, component.skillTaggedPersonListActivityFactory);
    builder.b(SolroRiaAttachActivity.class, component.solroRiaAttachActivityFactory);
    builder.b(ManageFollowingUsersActivity.class, component.manageFollowingUsersActivityFactory);
    builder.b(ManageFollowingCompaniesActivity.class, component.manageFollowingCompaniesActivityFactory);
    builder.b(SearchPersonActivity.class, component.searchPersonActivityFactory);
    builder.b(SelectCountryActivity.class, component.selectCountryActivityFactory);
    builder.b(TalteTecSecondActivity.class, component.talteTecSecondActivityFactory);
    builder.b(SendAuthenticationCodeActivity.class, component.sendAuthenticationCodeActivityFactory);
    builder.b(IntroduceActivity.class, component.introduceActivityFactory);
    builder.b(TalteTecFirstActivity.class, component.talteTecFirstActivityFactory);
    builder.b(TalteTecThirdActivity.class, component.talteTecThirdActivityFactory);
    builder.b(SmartCaptureConfirmActivity.class, component.smartCaptureConfirmActivityFactory);
    builder.b(OCRConfirmActivity.class, component.ocrConfirmActivityFactory);
    builder.b(MailAuthenticatedActivity.class, component.mailAuthenticatedActivityFactory);
    builder.b(SentAuthMailActivity.class, component.sentAuthMailActivityFactory);
    builder.b(CreateManualProfileCardActivity.class, component.createManualProfileCardActivityFactory);
    builder.b(EditJobDescriptionActivity.class, component.editJobDescriptionActivityFactory);
    builder.b(EditCareerSummaryActivity.class, component.editCareerSummaryActivityFactory);
    builder.b(EditTalneNixItemsActivity.class, component.editTalneNixItemsActivityFactory);
    builder.b(EditTalneNixStatusActivity.class, component.editTalneNixStatusActivityFactory);
    builder.b(MySkillViewActivity.class, component.mySkillViewActivityFactory);
    builder.b(EditGalriLiaActivity.class, component.editGalriLiaActivityFactory);
    builder.b(OnlineExchangedPersonViewActivity.class, component.onlineExchangedPersonViewActivityFactory);
    builder.b(TaltaTiaActivity.class, component.taltaTiaActivityFactory);
    builder.b(MyIconActivity.class, component.myIconActivityFactory);
    builder.b(MyPageSettingsActivity.class, component.myPageSettingsActivityFactory);
    builder.b(SettingsActivity.class, component.settingsActivityFactory);
    builder.b(NotificationSettingActivity.class, component.notificationSettingActivityFactory);
    builder.b(MailSettingsFragment.class, component.mailSettingsFragmentFactory);
    builder.b(SettingChangePasswordActivity.class, component.settingChangePasswordActivityFactory);
    builder.b(SettingReceiveInviteActivity.class, component.settingReceiveInviteActivityFactory);
    builder.b(SettingStarterPackActivity.class, component.settingStarterPackActivityFactory);
    builder.b(SettingScanServiceActivity.class, component.settingScanServiceActivityFactory);
    builder.b(SettingAboutEightActivity.class, component.settingAboutEightActivityFactory);
    builder.b(ScoutMessageFragment.class, component.scoutMessageFragmentFactory);
    builder.b(SecurityFragment.class, component.securityFragmentFactory);
    builder.b(CompanyConnectionSettingFragment.class, component.companyConnectionSettingFragmentFactory);
    builder.b(PremiumInfoActivity.class, component.premiumInfoActivityFactory);
    builder.b(CompanyConnectionSettingSelectorActivity.class, component.companyConnectionSettingSelectorActivityFactory);
    builder.b(ScoutMessageSettingFragment.class, component.scoutMessageSettingFragmentFactory);
    builder.b(BirthdateRegisterActivity.class, component.birthdateRegisterActivityFactory);
    builder.b(SettingCountryActivity.class, component.settingCountryActivityFactory);
    builder.b(CareerSummaryWebViewActivity.class, component.careerSummaryWebViewActivityFactory);
    builder.b(RevokeTokenWorker.class, component.revokeTokenWorkerFactory);
    builder.b(CareerSettingActivity.class, component.careerSettingActivityFactory);
    builder.b(CareerSettingDesiredRegionActivity.class, component.careerSettingDesiredRegionActivityFactory);
    builder.b(CareerSettingDesiredJobCategoryActivity.class, component.careerSettingDesiredJobCategoryActivityFactory);
    builder.b(TalmeRelActivity.class, component.talmeRelActivityFactory);
    builder.b(LoginMailAddressSettingActivity.class, component.loginMailAddressSettingActivityFactory);
    builder.b(HiringRequirementsWebViewActivity.class, component.hiringRequirementsWebViewActivityFactory);
    builder.b(SelectChatMemberActivity.class, component.selectChatMemberActivityFactory);
    builder.b(EditChatRoomNameActivity.class, component.editChatRoomNameActivityFactory);
    builder.b(EditChatTemplateActivity.class, component.editChatTemplateActivityFactory);
    builder.b(ChatMembersActivity.class, component.chatMembersActivityFactory);
    builder.b(CreateChatRoomActivity.class, component.createChatRoomActivityFactory);
    builder.b(StampListFragment.class, component.stampListFragmentFactory);
    builder.b(ChatRoomsActivity.class, component.chatRoomsActivityFactory);
    builder.b(ChatRoomListFragment.class, component.chatRoomListFragmentFactory);
    builder.b(ChatRoomActivity.class, component.chatRoomActivityFactory);
    builder.b(QuickFenbeRaListActivity.class, component.quickFenbeRaListActivityFactory);
    builder.b(SequentialFenbeRaListActivity.class, component.sequentialFenbeRaListActivityFactory);
    builder.b(FenbeRaDetailActivity.class, component.fenbeRaDetailActivityFactory);
    builder.b(MemoDraftEditActivity.class, component.memoDraftEditActivityFactory);
    builder.b(UploadProfileCardSettingsActivity.class, component.uploadProfileCardSettingsActivityFactory);
    builder.b(NoticeFriendsSelectActivity.class, component.noticeFriendsSelectActivityFactory);
    builder.b(UploadProfileCardSteppingActivity.class, component.uploadProfileCardSteppingActivityFactory);
    builder.b(CameraActivity.class, component.cameraActivityFactory);
    builder.b(QuickScanFragment.class, component.quickScanFragmentFactory);
    builder.b(UnsentCardDetailActivity.class, component.unsentCardDetailActivityFactory);
    builder.b(QRCodeScanFragment.class, component.qrCodeScanFragmentFactory);
    builder.b(LoginErrorDialogFragment.class, component.loginErrorDialogFragmentFactory);
    builder.b(BackgroundSyncWorker.class, component.backgroundSyncWorkerFactory);
    builder.b(ReceiveChatMessageWorker.class, component.receiveChatMessageWorkerFactory);
    builder.b(ReceiveNewsWorker.class, component.receiveNewsWorkerFactory);
    builder.b(SendActionLogWorker.class, component.sendActionLogWorkerFactory);
    builder.b(SendFenraBexActionLogWorker.class, component.sendFenraBexActionLogWorkerFactory);
    builder.b(SendFriendCardWorker.class, component.sendFriendCardWorkerFactory);
    builder.b(PostSmartDeviceWorker.class, component.postSmartDeviceWorkerFactory);
    builder.b(ProcessFirebaseMessagingWorker.class, component.processFirebaseMessagingWorkerFactory);
    builder.b(LoadLatestMessageWorker.class, component.loadLatestMessageWorkerFactory);
    builder.b(LoadUserStatusWorker.class, component.loadUserStatusWorkerFactory);
    builder.b(ReceiveArticleMessageWorker.class, component.receiveArticleMessageWorkerFactory);
    builder.b(ReceiveServiceMessageWorker.class, component.receiveServiceMessageWorkerFactory);
    builder.b(ExchangeRequestV1Worker.class, component.exchangeRequestV1WorkerFactory);
    builder.b(InvitationPersonListActivity.class, component.invitationPersonListActivityFactory);
    builder.b(LinkViewActivity.class, component.linkViewActivityFactory);
    builder.b(DradeNorRedirectActivity.class, component.dradeNorRedirectActivityFactory);
    builder.b(EightGlideModule.class, component.eightGlideModuleFactory);
    builder.b(EventDetailActivity.class, component.eventDetailActivityFactory);
    builder.b(DravaTorWatchVideoDialogFragment.class, component.dravaTorWatchVideoDialogFragmentFactory);
    builder.b(DravaTorDetailActivity.class, component.dravaTorDetailActivityFactory);
    builder.b(CreateEventSharePostActivity.class, component.createEventSharePostActivityFactory);
    builder.b(CreatePostUrlEditActivity.class, component.createPostUrlEditActivityFactory);
    builder.b(SelectCompanyTagActivity.class, component.selectCompanyTagActivityFactory);
    builder.b(CreatePostActivity.class, component.createPostActivityFactory);
    builder.b(ZalmeLorNewsDetailActivity.class, component.zalmeLorNewsDetailActivityFactory);
    builder.b(LoginActivity.class, component.loginActivityFactory);
    builder.b(SplashActivity.class, component.splashActivityFactory);
    builder.b(ConnectFragment.class, component.connectFragmentFactory);
    builder.b(ContactsSyncFragment.class, component.contactsSyncFragmentFactory);
    builder.b(ContactsSyncSettingFragment.class, component.contactsSyncSettingFragmentFactory);
    builder.b(ContactsSyncDisabledFragment.class, component.contactsSyncDisabledFragmentFactory);
    builder.b(CsvDownloadCreateFragment.class, component.csvDownloadCreateFragmentFactory);
    builder.b(CsvDownloadNonPremiumFragment.class, component.csvDownloadNonPremiumFragmentFactory);
    builder.b(CsvDownloadUrlFragment.class, component.csvDownloadUrlFragmentFactory);
    builder.b(SettingInviteFragment.class, component.settingInviteFragmentFactory);
    builder.b(EditBirthdayAndGenderActivity.class, component.editBirthdayAndGenderActivityFactory);
    builder.b(DirectSettingActivity.class, component.directSettingActivityFactory);
    builder.b(NikkeiShareAppealFragment.class, component.nikkeiShareAppealFragmentFactory);
    builder.b(CardUpdateRemindActivity.class, component.cardUpdateRemindActivityFactory);
    builder.b(FeedItemPostPublicitySettingActivity.class, component.feedItemPostPublicitySettingActivityFactory);
    builder.b(ServiceMessageDetailActivity.class, component.serviceMessageDetailActivityFactory);
    builder.b(CardImageRotateActivity.class, component.cardImageRotateActivityFactory);
    builder.b(EditNordaTorActivity.class, component.editNordaTorActivityFactory);
    builder.b(ContactsSyncStartActivity.class, component.contactsSyncStartActivityFactory);
    builder.b(ContactsSyncInitialCheckActivity.class, component.contactsSyncInitialCheckActivityFactory);
    builder.b(ProfileWebViewActivity.class, component.profileWebViewActivityFactory);
    builder.b(ScaleImageActivity.class, component.scaleImageActivityFactory);
    builder.b(CompanyTagListActivity.class, component.companyTagListActivityFactory);
    builder.b(NikkeiWebViewActivity.class, component.nikkeiWebViewActivityFactory);
    builder.b(SpammerReportActivity.class, component.spammerReportActivityFactory);
    builder.b(PromoteCareerSettingDialogFragment.class, component.promoteCareerSettingDialogFragmentFactory);
    builder.b(SendCardVerificationMailFragment.class, component.sendCardVerificationMailFragmentFactory);
    builder.b(EntryOptionAuthorizationActivity.class, component.entryOptionAuthorizationActivityFactory);
    // This is the only entry whose factory does not come from the app component. It uses this
    // injector's own fragmentFactory, so the landing page fragment is resolved through a factory
    // that holds a reference back to this activity injector. Pointing it at a component field
    // instead would drop that link.
    builder.b(EightTeamAppealLandingPageFragment.class, fragmentFactory);
    // The dispatcher is built from everything registered above, including the activity-scoped
    // landing page entry.
    return new DispatchingAndroidInjector<>(builder.a());
  }

  @Override
  public final void inject(Object arg0) {
    // The cast is unchecked against anything but EightTeamAppealActivity, so passing any other
    // type throws ClassCastException before anything is injected. A null argument passes the cast;
    // it fails with NullPointerException no later than the field assignment at the end of this
    // method.
    final EightTeamAppealActivity eightTeamAppealActivity = (EightTeamAppealActivity) arg0;
    // A fresh dispatcher is built on every inject call, so the whole class-to-factory list is
    // rebuilt each time rather than shared between activity instances.
    dagger.android.support.b.a(eightTeamAppealActivity, buildInjector());
    // The provider is queried once per inject call. The value is read at injection time, so the
    // activity holds whatever the provider returns at that moment.
    eightTeamAppealActivity.environmentConfiguration = component.environmentConfigurationProvider.get();
  }

  // Creates the landing page fragment's injector bound to this activity's injector.
  public static final class InjectorFactory<T> implements d<T> {
    /**
     * Handed unchanged to each EightTeamAppealLandingInjectorFactory created by get().
     */
    public final AppComponent component;

    /**
     * The activity injector that owns this factory. Each landing page factory created by get()
     * receives this same instance.
     */
    public final EightTeamAppealActivityInjector injector;

    /**
     * The injector passed in may still be mid-construction, because the outer constructor calls
     * this with this. The constructor therefore only stores the two references and must not call
     * anything on the injector.
     */
    public InjectorFactory(AppComponent component, EightTeamAppealActivityInjector injector) {
      this.component = component;
      this.injector = injector;
    }

    @Override
    public final T get() {
      // Every call builds a new EightTeamAppealLandingInjectorFactory; nothing is cached between
      // calls. The cast to T is unchecked, so the caller's choice of T is not verified here. A
      // mismatched T only surfaces as ClassCastException where the result is used.
      return (T) new EightTeamAppealLandingInjectorFactory(component, injector);
    }
  }
}
