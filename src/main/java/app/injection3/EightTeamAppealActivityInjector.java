/*
 * Performs member injection for EightTeamAppealActivity on behalf of an AppComponent. When inject
 * runs, the activity receives a DispatchingAndroidInjector built from a map of 194 classes to
 * injector-factory providers, and then its environment configuration is read from a component
 * provider. Every map value but one is read straight from a component field. The
 * EightTeamAppealLandingPageFragment entry is the nested InjectorFactory, which creates factories
 * that hold both the component and this injector. The component is supplied at construction and
 * fragmentFactory is built from it at once, so both final fields are fixed before buildInjector or
 * inject can run.
 */
package app.injection3;

import java.util.Collections;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import providers.ScopedProvider;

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
 * Serves as the AndroidInjector for a single activity class and holds only two final fields, so
 * one instance can run inject any number of times. Each call to inject rebuilds the whole
 * dispatching map from scratch rather than reusing an earlier one.
 */
public final class EightTeamAppealActivityInjector implements AndroidInjector {
  /**
   * Source of every provider read in this class: all class-keyed factories except the landing page
   * fragment's, and the environment configuration provider read in inject. It is assigned once in
   * the constructor and, being final, never replaced.
   */
  public final AppComponent component;

  /**
   * Provider registered for EightTeamAppealLandingPageFragment in buildInjector. It is created
   * once per injector, so every map that buildInjector rebuilds reuses this same provider object,
   * while each get() on it still yields a new factory.
   */
  public final InjectorFactory fragmentFactory;

  /**
   * Takes the component whose providers back the map. A null component is not checked here; it
   * would only fail later with a NullPointerException, at the first field read in buildInjector or
   * inject.
   */
  public EightTeamAppealActivityInjector(AppComponent appComponent) {
    component = appComponent;
    // Must come after the assignment to component, because the factory receives the field's
    // current value; swapping these two lines would hand it null. Passing this lets the fragment
    // factories reach back to this injector, and InjectorFactory only stores that reference,
    // calling nothing on it while construction is still in progress.
    fragmentFactory = new InjectorFactory<>(component, this);
  }

  /**
   * Builds a new dispatching injector on every call and caches nothing, so each inject pays for
   * assembling all 194 entries. The class-keyed map becomes the first argument of the dispatching
   * injector. The result is what the activity hands out through androidInjector() to the objects
   * injected from it, such as its fragments.
   */
  public final DispatchingAndroidInjector<Object> buildInjector() {
    // Maps every injectable class to its injector factory; the landing page fragment is scoped to this activity.
    com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(194);
    // Keys are concrete classes. The size hint of 194 given to the builder equals the number of
    // put calls from this entry through the landing page fragment entry (219 to 412 inclusive
    // gives 194), so the builder need not grow. Adding or removing an entry changes only how
    // accurate that hint is, not what the map contains.
    builder.put(LinkedUsersActivity.class, component.linkedUsersActivityInjectorFactoryProvider);
    builder.put(ReAuthActivity.class, component.reAuthActivityFactory);
    builder.put(ReAllSyncActivity.class, component.reAllSyncActivityFactory);
    builder.put(DBReConstructingActivity.class, component.dbReConstructingActivityInjectorFactoryProvider);
    builder.put(CompanyPersonListActivity.class, component.companyPersonListActivityFactory);
    builder.put(PremiumPromoteActivity.class, component.premiumPromoteActivityFactory);
    builder.put(WelrerioVirtualCardReceivedActivity.class, component.welrerioVirtualCardReceivedActivityFactory);
    builder.put(WelrerioVirtualCardReceivedAndReturnedActivity.class, component.welrerioVirtualCardReceivedAndReturnedActivityFactory);
    builder.put(NewsActivity.class, component.newsActivityFactory);
    builder.put(CompanyValviLiaActivity.class, component.companyValviLiaActivityFactory);
    // Dialog fragments share this map with activities. The dispatching injector matches the
    // runtime class of the object exactly, so a subclass of a listed type does not resolve through
    // that type's entry and needs its own key.
    builder.put(JobChangeIntentionDialogFragment.class, component.jobChangeIntentionDialogFragmentInjectorFactoryProvider);
    builder.put(NewsDetailEventAttendedActivity.class, component.newsDetailEventAttendedActivityFactory);
    builder.put(UpdateApplicationActivity.class, component.updateApplicationActivityFactory);
    builder.put(UnreadMessageCountDialogFragment.class, component.unreadMessageCountDialogFragmentFactory);
    builder.put(CaldaTiaFragment.class, component.caldaTiaFragmentFactory);
    builder.put(CompleteCaldaTiaDialogFragment.class, component.completeCaldaTiaDialogFragmentFactory);
    builder.put(CaldaTiaErrorDialogFragment.class, component.caldaTiaErrorDialogFragmentFactory);
    builder.put(CaldaTiaBluetoothPermissionDescriptionDialogFragment.class, component.caldaTiaBluetoothPermissionDescriptionDialogFragmentFactory);
    builder.put(V10UpdateNavigationActivity.class, component.v10UpdateNavigationActivityFactory);
    builder.put(PririVexDialogFragment.class, component.pririVexDialogFragmentFactory);
    builder.put(QRCodeScanActivity.class, component.qrCodeScanActivityFactory);
    builder.put(RestartAndUpdateDialogFragment.class, component.restartAndUpdateDialogFragmentFactory);
    builder.put(JobChangeIntentionCompleteDialogFragment.class, component.jobChangeIntentionCompleteDialogFragmentInjectorFactoryProvider);
    builder.put(JobChangeIntentionUpdateDialogFragment.class, component.jobChangeIntentionUpdateDialogFragmentInjectorFactoryProvider);
    builder.put(JobChangeIntentionCareerSettingAppealDialogFragment.class, component.jobChangeIntentionCareerSettingAppealDialogFragmentInjectorFactoryProvider);
    // Keys are not limited to activities and fragments. Worker classes like this one, services and
    // a Glide module also have entries, so the same dispatching injector can resolve any of them
    // when it is asked to inject one.
    builder.put(AllSyncWorker.class, component.allSyncWorkerFactory);
    // Values are providers, not factories. The component's factory for this service is obtained
    // only when the dispatching injector actually resolves this class, so building the map does
    // not create any of the 194 factories.
    builder.put(EightFirebaseMessagingService.class, component.eightFirebaseMessagingServiceInjectorFactoryProvider);
    builder.put(SendChatMessageWorker.class, component.sendChatMessageWorkerFactory);
    builder.put(AuthenticatorService.class, component.authenticatorServiceFactory);
    builder.put(ContactsSyncService.class, component.contactsSyncServiceFactory);
    builder.put(MyPostOptionFragment.class, component.myPostOptionFragmentFactory);
    builder.put(OthersPostOptionFragment.class, component.othersPostOptionFragmentFactory);
    builder.put(MyCommentOptionFragment.class, component.myCommentOptionFragmentFactory);
    builder.put(OthersCommentOptionFragment.class, component.othersCommentOptionFragmentFactory);
    builder.put(PostDetailActivity.class, component.postDetailActivityFactory);
    builder.put(PostLikedPersonListActivity.class, component.postLikedPersonListActivityFactory);
    builder.put(MemoEditActivity.class, component.memoEditActivityFactory);
    builder.put(EditLinkRequestCommentActivity.class, component.editLinkRequestCommentActivityInjectorFactoryProvider);
    builder.put(ConnectedColleaguesActivity.class, component.connectedColleaguesActivityFactory);
    builder.put(EditCardInfoActivity.class, component.editCardInfoActivityInjectorFactoryProvider);
    builder.put(EditingOtherSkillTagListActivity.class, component.editingOtherSkillTagListActivityInjectorFactoryProvider);
    builder.put(FriendCardDetailActivity.class, component.friendCardDetailActivityInjectorFactoryProvider);
    builder.put(ProfileCardDetailActivity.class, component.profileCardDetailActivityFactory);
    builder.put(SharedFriendCardDetailActivity.class, component.sharedFriendCardDetailActivityFactory);
    builder.put(ScaleUserIconImageActivity.class, component.scaleUserIconImageActivityFactory);
    builder.put(ScaleCardImageActivity.class, component.scaleCardImageActivityFactory);
    builder.put(PremiumAppealDialogFragment.class, component.premiumAppealDialogFragmentFactory);
    builder.put(PersonDetailActivity.class, component.personDetailActivityFactory);
    builder.put(SelectRalriNexTemplateActivity.class, component.selectRalriNexTemplateActivityFactory);
    builder.put(CreateRalriNexActivity.class, component.createRalriNexActivityFactory);
    builder.put(RalriNexListActivity.class, component.ralriNexListActivityFactory);
    builder.put(EditRalriNexActivity.class, component.editRalriNexActivityInjectorFactoryProvider);
    builder.put(EvdeNoListActivity.class, component.evdeNoListActivityInjectorFactoryProvider);
    builder.put(SharedEvdeNoMenuFragment.class, component.sharedEvdeNoMenuFragmentFactory);
    builder.put(ProfileMainCardMenuFragment.class, component.profileMainCardMenuFragmentFactory);
    builder.put(CompanyDetailActivity.class, component.companyDetailActivityFactory);
    builder.put(ColleaguesActivity.class, component.colleaguesActivityFactory);
    // The activity this injector serves also has its own entry. That entry points at the
    // component's provider for the activity, not at this object, so resolving
    // EightTeamAppealActivity through the dispatching injector does not come back here.
    builder.put(EightTeamAppealActivity.class, component.eightTeamAppealActivityInjectorFactoryProvider);
    builder.put(HiringListActivity.class, component.hiringListActivityInjectorFactoryProvider);
    builder.put(RelatedPersonActivity.class, component.relatedPersonActivityFactory);
    builder.put(FenraBexActivity.class, component.fenraBexActivityInjectorFactoryProvider);
    builder.put(UpdatedCompanyListActivity.class, component.updatedCompanyListActivityFactory);
    builder.put(FenraBexRelatedEmployeesActivity.class, component.fenraBexRelatedEmployeesActivityInjectorFactoryProvider);
    builder.put(LabelCreateActivity.class, component.labelCreateActivityInjectorFactoryProvider);
    builder.put(LabelEditActivity.class, component.labelEditActivityInjectorFactoryProvider);
    builder.put(LabelDetailActivity.class, component.labelDetailActivityInjectorFactoryProvider);
    builder.put(LabellingPeopleSelectActivity.class, component.labellingPeopleSelectActivityInjectorFactoryProvider);
    builder.put(ZensaZoActivity.class, component.zensaZoActivityFactory);
    builder.put(TagSearchActivity.class, component.tagSearchActivityFactory);
    builder.put(SkillTaggedPersonListActivity.class, component.skillTaggedPersonListActivityFactory);
    builder.put(SolroRiaAttachActivity.class, component.solroRiaAttachActivityFactory);
    builder.put(ManageFollowingUsersActivity.class, component.manageFollowingUsersActivityFactory);
    builder.put(ManageFollowingCompaniesActivity.class, component.manageFollowingCompaniesActivityFactory);
    builder.put(SearchPersonActivity.class, component.searchPersonActivityFactory);
    builder.put(SelectCountryActivity.class, component.selectCountryActivityFactory);
    builder.put(TalteTecSecondActivity.class, component.talteTecSecondActivityFactory);
    builder.put(SendAuthenticationCodeActivity.class, component.sendAuthenticationCodeActivityFactory);
    builder.put(IntroduceActivity.class, component.introduceActivityInjectorFactoryProvider);
    builder.put(TalteTecFirstActivity.class, component.talteTecFirstActivityFactory);
    builder.put(TalteTecThirdActivity.class, component.talteTecThirdActivityFactory);
    builder.put(SmartCaptureConfirmActivity.class, component.smartCaptureConfirmActivityFactory);
    builder.put(OCRConfirmActivity.class, component.ocrConfirmActivityFactory);
    builder.put(MailAuthenticatedActivity.class, component.mailAuthenticatedActivityFactory);
    builder.put(SentAuthMailActivity.class, component.sentAuthMailActivityFactory);
    builder.put(CreateManualProfileCardActivity.class, component.createManualProfileCardActivityFactory);
    builder.put(EditJobDescriptionActivity.class, component.editJobDescriptionActivityInjectorFactoryProvider);
    builder.put(EditCareerSummaryActivity.class, component.editCareerSummaryActivityInjectorFactoryProvider);
    builder.put(EditTalneNixItemsActivity.class, component.editTalneNixItemsActivityInjectorFactoryProvider);
    builder.put(EditTalneNixStatusActivity.class, component.editTalneNixStatusActivityInjectorFactoryProvider);
    builder.put(MySkillViewActivity.class, component.mySkillViewActivityFactory);
    builder.put(EditGalriLiaActivity.class, component.editGalriLiaActivityInjectorFactoryProvider);
    builder.put(OnlineExchangedPersonViewActivity.class, component.onlineExchangedPersonViewActivityFactory);
    builder.put(TaltaTiaActivity.class, component.taltaTiaActivityFactory);
    builder.put(MyIconActivity.class, component.myIconActivityFactory);
    builder.put(MyPageSettingsActivity.class, component.myPageSettingsActivityFactory);
    builder.put(SettingsActivity.class, component.settingsActivityFactory);
    builder.put(NotificationSettingActivity.class, component.notificationSettingActivityFactory);
    builder.put(MailSettingsFragment.class, component.mailSettingsFragmentFactory);
    builder.put(SettingChangePasswordActivity.class, component.settingChangePasswordActivityFactory);
    builder.put(SettingReceiveInviteActivity.class, component.settingReceiveInviteActivityFactory);
    builder.put(SettingStarterPackActivity.class, component.settingStarterPackActivityFactory);
    builder.put(SettingScanServiceActivity.class, component.settingScanServiceActivityFactory);
    builder.put(SettingAboutEightActivity.class, component.settingAboutEightActivityFactory);
    builder.put(ScoutMessageFragment.class, component.scoutMessageFragmentFactory);
    builder.put(SecurityFragment.class, component.securityFragmentFactory);
    builder.put(CompanyConnectionSettingFragment.class, component.companyConnectionSettingFragmentFactory);
    builder.put(PremiumInfoActivity.class, component.premiumInfoActivityFactory);
    builder.put(CompanyConnectionSettingSelectorActivity.class, component.companyConnectionSettingSelectorActivityFactory);
    builder.put(ScoutMessageSettingFragment.class, component.scoutMessageSettingFragmentFactory);
    builder.put(BirthdateRegisterActivity.class, component.birthdateRegisterActivityFactory);
    builder.put(SettingCountryActivity.class, component.settingCountryActivityFactory);
    builder.put(CareerSummaryWebViewActivity.class, component.careerSummaryWebViewActivityFactory);
    // Position in the list has no effect on lookups, which go by key. This worker sits among the
    // settings screens, and an ImmutableMap keeps insertion order only for iteration.
    builder.put(RevokeTokenWorker.class, component.revokeTokenWorkerFactory);
    builder.put(CareerSettingActivity.class, component.careerSettingActivityFactory);
    builder.put(CareerSettingDesiredRegionActivity.class, component.careerSettingDesiredRegionActivityFactory);
    builder.put(CareerSettingDesiredJobCategoryActivity.class, component.careerSettingDesiredJobCategoryActivityFactory);
    builder.put(TalmeRelActivity.class, component.talmeRelActivityFactory);
    builder.put(LoginMailAddressSettingActivity.class, component.loginMailAddressSettingActivityInjectorFactoryProvider);
    builder.put(HiringRequirementsWebViewActivity.class, component.hiringRequirementsWebViewActivityInjectorFactoryProvider);
    builder.put(SelectChatMemberActivity.class, component.selectChatMemberActivityFactory);
    builder.put(EditChatRoomNameActivity.class, component.editChatRoomNameActivityInjectorFactoryProvider);
    builder.put(EditChatTemplateActivity.class, component.editChatTemplateActivityInjectorFactoryProvider);
    builder.put(ChatMembersActivity.class, component.chatMembersActivityFactory);
    builder.put(CreateChatRoomActivity.class, component.createChatRoomActivityFactory);
    builder.put(StampListFragment.class, component.stampListFragmentFactory);
    builder.put(ChatRoomsActivity.class, component.chatRoomsActivityFactory);
    builder.put(ChatRoomListFragment.class, component.chatRoomListFragmentFactory);
    builder.put(ChatRoomActivity.class, component.chatRoomActivityFactory);
    builder.put(QuickFenbeRaListActivity.class, component.quickFenbeRaListActivityFactory);
    builder.put(SequentialFenbeRaListActivity.class, component.sequentialFenbeRaListActivityFactory);
    builder.put(FenbeRaDetailActivity.class, component.fenbeRaDetailActivityInjectorFactoryProvider);
    builder.put(MemoDraftEditActivity.class, component.memoDraftEditActivityFactory);
    builder.put(UploadProfileCardSettingsActivity.class, component.uploadProfileCardSettingsActivityFactory);
    builder.put(NoticeFriendsSelectActivity.class, component.noticeFriendsSelectActivityFactory);
    builder.put(UploadProfileCardSteppingActivity.class, component.uploadProfileCardSteppingActivityFactory);
    builder.put(CameraActivity.class, component.cameraActivityFactory);
    builder.put(QuickScanFragment.class, component.quickScanFragmentFactory);
    builder.put(UnsentCardDetailActivity.class, component.unsentCardDetailActivityFactory);
    // QRCodeScanFragment and the QRCodeScanActivity registered earlier are distinct keys, so each
    // resolves to its own factory even though their names are alike.
    builder.put(QRCodeScanFragment.class, component.qrCodeScanFragmentFactory);
    builder.put(LoginErrorDialogFragment.class, component.loginErrorDialogFragmentInjectorFactoryProvider);
    builder.put(BackgroundSyncWorker.class, component.backgroundSyncWorkerFactory);
    builder.put(ReceiveChatMessageWorker.class, component.receiveChatMessageWorkerFactory);
    builder.put(ReceiveNewsWorker.class, component.receiveNewsWorkerFactory);
    builder.put(SendActionLogWorker.class, component.sendActionLogWorkerFactory);
    builder.put(SendFenraBexActionLogWorker.class, component.sendFenraBexActionLogWorkerFactory);
    builder.put(SendFriendCardWorker.class, component.sendFriendCardWorkerFactory);
    builder.put(PostSmartDeviceWorker.class, component.postSmartDeviceWorkerFactory);
    builder.put(ProcessFirebaseMessagingWorker.class, component.processFirebaseMessagingWorkerFactory);
    builder.put(LoadLatestMessageWorker.class, component.loadLatestMessageWorkerInjectorFactoryProvider);
    builder.put(LoadUserStatusWorker.class, component.loadUserStatusWorkerInjectorFactoryProvider);
    builder.put(ReceiveArticleMessageWorker.class, component.receiveArticleMessageWorkerFactory);
    builder.put(ReceiveServiceMessageWorker.class, component.receiveServiceMessageWorkerFactory);
    builder.put(ExchangeRequestV1Worker.class, component.exchangeRequestV1WorkerInjectorFactoryProvider);
    builder.put(InvitationPersonListActivity.class, component.invitationPersonListActivityInjectorFactoryProvider);
    builder.put(LinkViewActivity.class, component.linkViewActivityInjectorFactoryProvider);
    builder.put(DradeNorRedirectActivity.class, component.dradeNorRedirectActivityInjectorFactoryProvider);
    builder.put(EightGlideModule.class, component.eightGlideModuleInjectorFactoryProvider);
    builder.put(EventDetailActivity.class, component.eventDetailActivityInjectorFactoryProvider);
    builder.put(DravaTorWatchVideoDialogFragment.class, component.dravaTorWatchVideoDialogFragmentInjectorFactoryProvider);
    builder.put(DravaTorDetailActivity.class, component.dravaTorDetailActivityInjectorFactoryProvider);
    builder.put(CreateEventSharePostActivity.class, component.createEventSharePostActivityFactory);
    builder.put(CreatePostUrlEditActivity.class, component.createPostUrlEditActivityFactory);
    builder.put(SelectCompanyTagActivity.class, component.selectCompanyTagActivityFactory);
    builder.put(CreatePostActivity.class, component.createPostActivityFactory);
    builder.put(ZalmeLorNewsDetailActivity.class, component.zalmeLorNewsDetailActivityFactory);
    builder.put(LoginActivity.class, component.loginActivityInjectorFactoryProvider);
    builder.put(SplashActivity.class, component.splashActivityFactory);
    builder.put(ConnectFragment.class, component.connectFragmentFactory);
    builder.put(ContactsSyncFragment.class, component.contactsSyncFragmentFactory);
    builder.put(ContactsSyncSettingFragment.class, component.contactsSyncSettingFragmentFactory);
    builder.put(ContactsSyncDisabledFragment.class, component.contactsSyncDisabledFragmentFactory);
    builder.put(CsvDownloadCreateFragment.class, component.csvDownloadCreateFragmentFactory);
    builder.put(CsvDownloadNonPremiumFragment.class, component.csvDownloadNonPremiumFragmentFactory);
    builder.put(CsvDownloadUrlFragment.class, component.csvDownloadUrlFragmentFactory);
    builder.put(SettingInviteFragment.class, component.settingInviteFragmentFactory);
    builder.put(EditBirthdayAndGenderActivity.class, component.editBirthdayAndGenderActivityInjectorFactoryProvider);
    builder.put(DirectSettingActivity.class, component.directSettingActivityInjectorFactoryProvider);
    builder.put(NikkeiShareAppealFragment.class, component.nikkeiShareAppealFragmentFactory);
    builder.put(CardUpdateRemindActivity.class, component.cardUpdateRemindActivityFactory);
    builder.put(FeedItemPostPublicitySettingActivity.class, component.feedItemPostPublicitySettingActivityInjectorFactoryProvider);
    builder.put(ServiceMessageDetailActivity.class, component.serviceMessageDetailActivityFactory);
    builder.put(CardImageRotateActivity.class, component.cardImageRotateActivityFactory);
    builder.put(EditNordaTorActivity.class, component.editNordaTorActivityInjectorFactoryProvider);
    builder.put(ContactsSyncStartActivity.class, component.contactsSyncStartActivityFactory);
    builder.put(ContactsSyncInitialCheckActivity.class, component.contactsSyncInitialCheckActivityFactory);
    builder.put(ProfileWebViewActivity.class, component.profileWebViewActivityFactory);
    builder.put(ScaleImageActivity.class, component.scaleImageActivityFactory);
    builder.put(CompanyTagListActivity.class, component.companyTagListActivityFactory);
    builder.put(NikkeiWebViewActivity.class, component.nikkeiWebViewActivityFactory);
    builder.put(SpammerReportActivity.class, component.spammerReportActivityFactory);
    builder.put(PromoteCareerSettingDialogFragment.class, component.promoteCareerSettingDialogFragmentFactory);
    builder.put(SendCardVerificationMailFragment.class, component.sendCardVerificationMailFragmentFactory);
    builder.put(EntryOptionAuthorizationActivity.class, component.entryOptionAuthorizationActivityInjectorFactoryProvider);
    // The only entry not read from component. It uses fragmentFactory, so the landing page
    // fragment's injector factory is built with this activity injector as well as the component.
    // Keys must be unique, so registering this class a second time anywhere in the list would make
    // buildOrThrow fail.
    builder.put(EightTeamAppealLandingPageFragment.class, fragmentFactory);
    // buildOrThrow throws IllegalArgumentException if any class was put twice, so a duplicate key
    // surfaces the first time inject runs instead of one factory silently replacing another. The
    // second argument fills the string-keyed map slot of DispatchingAndroidInjector with an empty
    // map, so all lookups rely on the class keys above.
    return DispatchingAndroidInjector_Factory.newInstance(builder.buildOrThrow(), Collections.emptyMap());
  }

  /**
   * Accepts only EightTeamAppealActivity instances and performs exactly two assignments on the
   * activity: first its dispatching injector, then its environment configuration. Neither
   * assignment reads the other, but both must finish before the activity injects any fragment or
   * reads the configuration.
   */
  @Override
  public final void inject(Object arg0) {
    // The argument is typed Object, so this cast is where a wrong target is caught. Any other
    // class throws ClassCastException before any field is touched. A null argument passes the cast
    // and fails on the next line.
    final EightTeamAppealActivity eightTeamAppealActivity = (EightTeamAppealActivity) arg0;
    // Stores a newly built dispatching injector in the activity's androidInjector field, which
    // DaggerAppCompatActivity returns from androidInjector(). Fragments hosted by this activity
    // are injected through it, including the landing page fragment via fragmentFactory. Injecting
    // the same activity twice replaces that field with a new but equivalent injector.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(eightTeamAppealActivity, buildInjector());
    // Reads the provider at injection time, so the activity holds whatever instance the provider
    // returns at that moment. Whether the instance is shared with other classes depends on how the
    // component scopes this provider, not on this assignment.
    eightTeamAppealActivity.environmentConfiguration = component.environmentConfigurationProvider.get();
  }

  // Creates the landing page fragment's injector bound to this activity's injector.
  public static final class InjectorFactory<T> implements ScopedProvider<T> {
    /**
     * Handed to each landing page factory so that it can read the same component's providers.
     */
    public final AppComponent component;

    /**
     * The activity injector that owns this provider. It is given to each created factory so that
     * fragment injection can reach this activity's injector as well as the component.
     */
    public final EightTeamAppealActivityInjector injector;

    /**
     * Only stores its arguments and does no other work or null checks. The owner must therefore
     * pass a component that is already assigned, which the outer constructor ensures by setting
     * component before building this object.
     */
    public InjectorFactory(AppComponent component, EightTeamAppealActivityInjector injector) {
      this.component = component;
      this.injector = injector;
    }

    /**
     * Creates a new EightTeamAppealLandingInjectorFactory on every call and keeps no reference to
     * it. Two calls therefore give two distinct factories that share the same component and
     * injector.
     */
    @Override
    public final T get() {
      // The cast to T is unchecked because of erasure. At runtime the object is returned
      // unchanged, so what the map consumer receives is always an
      // EightTeamAppealLandingInjectorFactory, whatever T the caller names.
      return (T) new EightTeamAppealLandingInjectorFactory(component, injector);
    }
  }
}
