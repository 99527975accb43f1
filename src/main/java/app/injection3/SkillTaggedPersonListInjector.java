/*
 * Wires one SkillTaggedPersonListActivity instance to its collaborators through Dagger-Android
 * member injection. The constructor creates three SwitchingProvider objects with ids 0, 1 and 2,
 * and wraps the third in ScopedProviders.asScoped. inject casts the target and gives it a
 * DispatchingAndroidInjector. That injector's class-keyed map reuses the app component's injector
 * factories and adds two fragment entries backed by this injector's own providers. inject then
 * fills the tab state, intent resolver, people fetcher and action logger. SwitchingProvider turns
 * a numeric id into the object to build and keeps references back to both the app component and
 * the owning injector, so fragment injection can reach this activity's state.
 */
package app.injection3;

import java.util.Collections;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import com.google.common.collect.ImmutableMap;
import providers.ScopedProviders;
import providers.ScopedProvider;
import label.SkillTaggedPersonListActivityModule;
import stability.StabilityMarker;
import app.api.ApiBuilder;
import app.api.SkillTagApi;
import app.skilltag.SkillTaggedPeopleFetcher;
import app.galrilia.NetworkPeopleSource;
import app.tagging.SkillTaggedPeopleRepository;
import app.tagging.TaggedPersonTabState;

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
import net.dorviria.component.label.ui.search.SkillTaggedCollaboratablePersonListFragment;
import net.dorviria.component.label.ui.search.SkillTaggedPersonListActivity;
import net.dorviria.component.label.ui.search.SkillTaggedPersonListFragment;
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
 * Raw AndroidInjector implementation, so inject receives a plain Object and must cast it itself.
 * All state is fixed in the constructor. Each inject call builds a fresh dispatching map and fresh
 * fetcher and tab-state objects. The only things carried over between calls are whatever the
 * providers and the app component hand back.
 */
public final class SkillTaggedPersonListInjector implements AndroidInjector {
  /**
   * App-wide component. It supplies every value in the dispatching map except the last two
   * entries. It also provides the intent resolver, the use-case executor, the API client builder,
   * the error handler and the action logger used by inject.
   */
  public final AppComponent appComponent;

  /**
   * Read back through injectorComponent when SwitchingProvider id 2 runs, so it must be assigned
   * before any get() call on that provider.
   */
  public final StabilityMarker stabilityMarker;

  public final SkillTaggedPersonListActivityModule activityModule;

  /**
   * Provider with id 0, registered under SkillTaggedPersonListFragment. It is raw-typed, so the
   * builder accepts it next to the app component's factories without a generic check.
   */
  public final SwitchingProvider skillTaggedPersonListFragmentProvider;

  /**
   * Provider with id 1, registered under SkillTaggedCollaboratablePersonListFragment. Like id 0,
   * it creates a new object on every get() call.
   */
  public final SwitchingProvider collaboratablePersonListFragmentProvider;

  /**
   * Provider for the tagged-person store, used twice in inject: once for the tab state and once
   * for the fetcher. Whether both receive the same object depends on the ScopedProviders wrapper,
   * not on SwitchingProvider, which builds a new NetworkPeopleSource on each get().
   */
  public final ScopedProvider<SkillTaggedPeopleRepository> taggedPersonStoreProvider;

  /**
   * Stores the three inputs, then creates the providers. The providers receive `this` while
   * construction is still under way, but their constructor only records the reference. No field is
   * read until a later get() call, by which point every field has been assigned.
   */
  public SkillTaggedPersonListInjector(AppComponent appComponent,
      SkillTaggedPersonListActivityModule activityModule, StabilityMarker stabilityMarker) {
    this.appComponent = appComponent;
    // Assigned before the providers are created, which keeps the id-2 path from ever seeing an
    // unset marker, even if a provider were called early.
    this.stabilityMarker = stabilityMarker;
    this.activityModule = activityModule;
    // Id 0 selects the SkillTaggedPersonListInjectorFactory branch in SwitchingProvider.get, which
    // allocates a new factory on every call. Each fragment lookup therefore gets its own factory.
    this.skillTaggedPersonListFragmentProvider = new SwitchingProvider<>(appComponent, this, 0);
    // Id 1 selects the CollaboratablePersonListFragmentSubcomponent branch. The ids here and the
    // case labels in SwitchingProvider.get must stay in step; an id with no case throws
    // AssertionError when get() runs, not here.
    this.collaboratablePersonListFragmentProvider = new SwitchingProvider<>(appComponent, this, 1);
    // Id 2 is the only provider wrapped by ScopedProviders.asScoped. Ids 0 and 1 are handed to the
    // map unwrapped, so their get() always allocates.
    this.taggedPersonStoreProvider = ScopedProviders.asScoped(
        new SwitchingProvider<SkillTaggedPeopleRepository>(appComponent, this, 2));
  }

  /**
   * Builds a DispatchingAndroidInjector that maps a component class to the injector factory for
   * that class. It rebuilds the full map on every call; inject calls it once per activity
   * instance. Callers that need the same dispatcher for several lookups should keep the returned
   * object instead of calling this again.
   */
  public final DispatchingAndroidInjector<Object> buildDispatchingInjector() {
    // The first argument is the class-keyed map that the dispatcher searches by the target's
    // class. The second, string-keyed map is passed empty, so lookups by class name find nothing.
    // builderWithExpectedSize(195) only sizes the builder in advance: a different number of put
    // calls still builds correctly. Guava's build() rejects a repeated key with
    // IllegalArgumentException, so each class may appear once. The raw Builder cast lets
    // SwitchingProvider values sit next to the app component's factory fields in one map.
    return DispatchingAndroidInjector_Factory.newInstance(
        ((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(195))
            .put(LinkedUsersActivity.class, appComponent.linkedUsersActivityInjectorFactory)
            .put(ReAuthActivity.class, appComponent.reAuthActivityInjectorFactory)
            .put(ReAllSyncActivity.class, appComponent.reAllSyncActivityInjectorFactory)
            .put(DBReConstructingActivity.class, appComponent.dbReConstructingActivityInjectorFactory)
            .put(CompanyPersonListActivity.class, appComponent.companyPersonListActivityInjectorFactory)
            .put(PremiumPromoteActivity.class, appComponent.premiumPromoteActivityInjectorFactory)
            .put(WelrerioVirtualCardReceivedActivity.class, appComponent.welrerioVirtualCardReceivedActivityInjectorFactory)
            .put(WelrerioVirtualCardReceivedAndReturnedActivity.class, appComponent.welrerioVirtualCardReceivedAndReturnedActivityInjectorFactory)
            .put(NewsActivity.class, appComponent.newsActivityInjectorFactory)
            .put(CompanyValviLiaActivity.class, appComponent.companyValviLiaActivityInjectorFactory)
            .put(JobChangeIntentionDialogFragment.class, appComponent.jobChangeIntentionDialogFragmentInjectorFactory)
            .put(NewsDetailEventAttendedActivity.class, appComponent.newsDetailEventAttendedActivityInjectorFactory)
            .put(UpdateApplicationActivity.class, appComponent.updateApplicationActivityInjectorFactory)
            .put(UnreadMessageCountDialogFragment.class, appComponent.unreadMessageCountDialogFragmentInjectorFactory)
            .put(CaldaTiaFragment.class, appComponent.caldaTiaFragmentInjectorFactory)
            .put(CompleteCaldaTiaDialogFragment.class, appComponent.completeCaldaTiaDialogFragmentInjectorFactory)
            .put(CaldaTiaErrorDialogFragment.class, appComponent.caldaTiaErrorDialogFragmentInjectorFactory)
            .put(CaldaTiaBluetoothPermissionDescriptionDialogFragment.class, appComponent.caldaTiaBluetoothPermissionDescriptionDialogFragmentInjectorFactory)
            .put(V10UpdateNavigationActivity.class, appComponent.v10UpdateNavigationActivityInjectorFactory)
            .put(PririVexDialogFragment.class, appComponent.pririVexDialogFragmentInjectorFactory)
            .put(QRCodeScanActivity.class, appComponent.qrCodeScanActivityInjectorFactory)
            .put(RestartAndUpdateDialogFragment.class, appComponent.restartAndUpdateDialogFragmentInjectorFactory)
            .put(JobChangeIntentionCompleteDialogFragment.class, appComponent.jobChangeIntentionCompleteDialogFragmentInjectorFactory)
            .put(JobChangeIntentionUpdateDialogFragment.class, appComponent.jobChangeIntentionUpdateDialogFragmentInjectorFactory)
            .put(JobChangeIntentionCareerSettingAppealDialogFragment.class, appComponent.jobChangeIntentionCareerSettingAppealDialogFragmentInjectorFactory)
            .put(AllSyncWorker.class, appComponent.allSyncWorkerInjectorFactory)
            .put(EightFirebaseMessagingService.class, appComponent.eightFirebaseMessagingServiceInjectorFactory)
            .put(SendChatMessageWorker.class, appComponent.sendChatMessageWorkerInjectorFactory)
            .put(AuthenticatorService.class, appComponent.authenticatorServiceInjectorFactory)
            .put(ContactsSyncService.class, appComponent.contactsSyncServiceInjectorFactory)
            .put(MyPostOptionFragment.class, appComponent.myPostOptionFragmentInjectorFactory)
            .put(OthersPostOptionFragment.class, appComponent.othersPostOptionFragmentInjectorFactory)
            .put(MyCommentOptionFragment.class, appComponent.myCommentOptionFragmentInjectorFactory)
            .put(OthersCommentOptionFragment.class, appComponent.othersCommentOptionFragmentInjectorFactory)
            .put(PostDetailActivity.class, appComponent.postDetailActivityInjectorFactory)
            .put(PostLikedPersonListActivity.class, appComponent.postLikedPersonListActivityInjectorFactory)
            .put(MemoEditActivity.class, appComponent.memoEditActivityInjectorFactory)
            .put(EditLinkRequestCommentActivity.class, appComponent.editLinkRequestCommentActivityInjectorFactory)
            .put(ConnectedColleaguesActivity.class, appComponent.connectedColleaguesActivityInjectorFactory)
            .put(EditCardInfoActivity.class, appComponent.editCardInfoActivityInjectorFactory)
            .put(EditingOtherSkillTagListActivity.class, appComponent.editingOtherSkillTagListActivityInjectorFactory)
            .put(FriendCardDetailActivity.class, appComponent.friendCardDetailActivityInjectorFactory)
            .put(ProfileCardDetailActivity.class, appComponent.profileCardDetailActivityInjectorFactory)
            .put(SharedFriendCardDetailActivity.class, appComponent.sharedFriendCardDetailActivityInjectorFactory)
            .put(ScaleUserIconImageActivity.class, appComponent.scaleUserIconImageActivityInjectorFactory)
            .put(ScaleCardImageActivity.class, appComponent.scaleCardImageActivityInjectorFactory)
            .put(PremiumAppealDialogFragment.class, appComponent.premiumAppealDialogFragmentInjectorFactory)
            .put(PersonDetailActivity.class, appComponent.personDetailActivityInjectorFactory)
            .put(SelectRalriNexTemplateActivity.class, appComponent.selectRalriNexTemplateActivityInjectorFactory)
            .put(CreateRalriNexActivity.class, appComponent.createRalriNexActivityInjectorFactory)
            .put(RalriNexListActivity.class, appComponent.ralriNexListActivityInjectorFactory)
            .put(EditRalriNexActivity.class, appComponent.editRalriNexActivityInjectorFactory)
            .put(EvdeNoListActivity.class, appComponent.evdeNoListActivityInjectorFactory)
            .put(SharedEvdeNoMenuFragment.class, appComponent.sharedEvdeNoMenuFragmentInjectorFactory)
            .put(ProfileMainCardMenuFragment.class, appComponent.profileMainCardMenuFragmentInjectorFactory)
            .put(CompanyDetailActivity.class, appComponent.companyDetailActivityInjectorFactory)
            .put(ColleaguesActivity.class, appComponent.colleaguesActivityInjectorFactory)
            .put(EightTeamAppealActivity.class, appComponent.eightTeamAppealActivityInjectorFactory)
            .put(HiringListActivity.class, appComponent.hiringListActivityInjectorFactory)
            .put(RelatedPersonActivity.class, appComponent.relatedPersonActivityInjectorFactory)
            .put(FenraBexActivity.class, appComponent.fenraBexActivityInjectorFactory)
            .put(UpdatedCompanyListActivity.class, appComponent.updatedCompanyListActivityInjectorFactory)
            .put(FenraBexRelatedEmployeesActivity.class, appComponent.fenraBexRelatedEmployeesActivityInjectorFactory)
            .put(LabelCreateActivity.class, appComponent.labelCreateActivityInjectorFactory)
            .put(LabelEditActivity.class, appComponent.labelEditActivityInjectorFactory)
            .put(LabelDetailActivity.class, appComponent.labelDetailActivityInjectorFactory)
            .put(LabellingPeopleSelectActivity.class, appComponent.labellingPeopleSelectActivityInjectorFactory)
            .put(ZensaZoActivity.class, appComponent.zensaZoActivityInjectorFactory)
            .put(TagSearchActivity.class, appComponent.tagSearchActivityInjectorFactory)
            .put(SkillTaggedPersonListActivity.class, appComponent.skillTaggedPersonListActivityInjectorFactory)
            .put(SolroRiaAttachActivity.class, appComponent.solroRiaAttachActivityInjectorFactory)
            .put(ManageFollowingUsersActivity.class, appComponent.manageFollowingUsersActivityInjectorFactory)
            .put(ManageFollowingCompaniesActivity.class, appComponent.manageFollowingCompaniesActivityInjectorFactory)
            .put(SearchPersonActivity.class, appComponent.searchPersonActivityInjectorFactory)
            .put(SelectCountryActivity.class, appComponent.selectCountryActivityInjectorFactory)
            .put(TalteTecSecondActivity.class, appComponent.talteTecSecondActivityInjectorFactory)
            .put(SendAuthenticationCodeActivity.class, appComponent.sendAuthenticationCodeActivityInjectorFactory)
            .put(IntroduceActivity.class, appComponent.introduceActivityInjectorFactory)
            .put(TalteTecFirstActivity.class, appComponent.talteTecFirstActivityInjectorFactory)
            .put(TalteTecThirdActivity.class, appComponent.talteTecThirdActivityInjectorFactory)
            .put(SmartCaptureConfirmActivity.class, appComponent.smartCaptureConfirmActivityInjectorFactory)
            .put(OCRConfirmActivity.class, appComponent.ocrConfirmActivityInjectorFactory)
            .put(MailAuthenticatedActivity.class, appComponent.mailAuthenticatedActivityInjectorFactory)
            .put(SentAuthMailActivity.class, appComponent.sentAuthMailActivityInjectorFactory)
            .put(CreateManualProfileCardActivity.class, appComponent.createManualProfileCardActivityInjectorFactory)
            .put(EditJobDescriptionActivity.class, appComponent.editJobDescriptionActivityInjectorFactory)
            .put(EditCareerSummaryActivity.class, appComponent.editCareerSummaryActivityInjectorFactory)
            .put(EditTalneNixItemsActivity.class, appComponent.editTalneNixItemsActivityInjectorFactory)
            .put(EditTalneNixStatusActivity.class, appComponent.editTalneNixStatusActivityInjectorFactory)
            .put(MySkillViewActivity.class, appComponent.mySkillViewActivityInjectorFactory)
            .put(EditGalriLiaActivity.class, appComponent.editGalriLiaActivityInjectorFactory)
            .put(OnlineExchangedPersonViewActivity.class, appComponent.onlineExchangedPersonViewActivityInjectorFactory)
            .put(TaltaTiaActivity.class, appComponent.taltaTiaActivityInjectorFactory)
            .put(MyIconActivity.class, appComponent.myIconActivityInjectorFactory)
            .put(MyPageSettingsActivity.class, appComponent.myPageSettingsActivityInjectorFactory)
            .put(SettingsActivity.class, appComponent.settingsActivityInjectorFactory)
            .put(NotificationSettingActivity.class, appComponent.notificationSettingActivityInjectorFactory)
            .put(MailSettingsFragment.class, appComponent.mailSettingsFragmentInjectorFactory)
            .put(SettingChangePasswordActivity.class, appComponent.settingChangePasswordActivityInjectorFactory)
            .put(SettingReceiveInviteActivity.class, appComponent.settingReceiveInviteActivityInjectorFactory)
            .put(SettingStarterPackActivity.class, appComponent.settingStarterPackActivityInjectorFactory)
            .put(SettingScanServiceActivity.class, appComponent.settingScanServiceActivityInjectorFactory)
            .put(SettingAboutEightActivity.class, appComponent.settingAboutEightActivityInjectorFactory)
            .put(ScoutMessageFragment.class, appComponent.scoutMessageFragmentInjectorFactory)
            .put(SecurityFragment.class, appComponent.securityFragmentInjectorFactory)
            .put(CompanyConnectionSettingFragment.class, appComponent.companyConnectionSettingFragmentInjectorFactory)
            .put(PremiumInfoActivity.class, appComponent.premiumInfoActivityInjectorFactory)
            .put(CompanyConnectionSettingSelectorActivity.class, appComponent.companyConnectionSettingSelectorActivityInjectorFactory)
            .put(ScoutMessageSettingFragment.class, appComponent.scoutMessageSettingFragmentInjectorFactory)
            .put(BirthdateRegisterActivity.class, appComponent.birthdateRegisterActivityInjectorFactory)
            .put(SettingCountryActivity.class, appComponent.settingCountryActivityInjectorFactory)
            .put(CareerSummaryWebViewActivity.class, appComponent.careerSummaryWebViewActivityInjectorFactory)
            .put(RevokeTokenWorker.class, appComponent.revokeTokenWorkerInjectorFactory)
            .put(CareerSettingActivity.class, appComponent.careerSettingActivityInjectorFactory)
            .put(CareerSettingDesiredRegionActivity.class, appComponent.careerSettingDesiredRegionActivityInjectorFactory)
            .put(CareerSettingDesiredJobCategoryActivity.class, appComponent.careerSettingDesiredJobCategoryActivityInjectorFactory)
            .put(TalmeRelActivity.class, appComponent.talmeRelActivityInjectorFactory)
            .put(LoginMailAddressSettingActivity.class, appComponent.loginMailAddressSettingActivityInjectorFactory)
            .put(HiringRequirementsWebViewActivity.class, appComponent.hiringRequirementsWebViewActivityInjectorFactory)
            .put(SelectChatMemberActivity.class, appComponent.selectChatMemberActivityInjectorFactory)
            .put(EditChatRoomNameActivity.class, appComponent.editChatRoomNameActivityInjectorFactory)
            .put(EditChatTemplateActivity.class, appComponent.editChatTemplateActivityInjectorFactory)
            .put(ChatMembersActivity.class, appComponent.chatMembersActivityInjectorFactory)
            .put(CreateChatRoomActivity.class, appComponent.createChatRoomActivityInjectorFactory)
            .put(StampListFragment.class, appComponent.stampListFragmentInjectorFactory)
            .put(ChatRoomsActivity.class, appComponent.chatRoomsActivityInjectorFactory)
            .put(ChatRoomListFragment.class, appComponent.chatRoomListFragmentInjectorFactory)
            .put(ChatRoomActivity.class, appComponent.chatRoomActivityInjectorFactory)
            .put(QuickFenbeRaListActivity.class, appComponent.quickFenbeRaListActivityInjectorFactory)
            .put(SequentialFenbeRaListActivity.class, appComponent.sequentialFenbeRaListActivityInjectorFactory)
            .put(FenbeRaDetailActivity.class, appComponent.fenbeRaDetailActivityInjectorFactory)
            .put(MemoDraftEditActivity.class, appComponent.memoDraftEditActivityInjectorFactory)
            .put(UploadProfileCardSettingsActivity.class, appComponent.uploadProfileCardSettingsActivityInjectorFactory)
            .put(NoticeFriendsSelectActivity.class, appComponent.noticeFriendsSelectActivityInjectorFactory)
            .put(UploadProfileCardSteppingActivity.class, appComponent.uploadProfileCardSteppingActivityInjectorFactory)
            .put(CameraActivity.class, appComponent.cameraActivityInjectorFactory)
            .put(QuickScanFragment.class, appComponent.quickScanFragmentInjectorFactory)
            .put(UnsentCardDetailActivity.class, appComponent.unsentCardDetailActivityInjectorFactory)
            .put(QRCodeScanFragment.class, appComponent.qrCodeScanFragmentInjectorFactory)
            .put(LoginErrorDialogFragment.class, appComponent.loginErrorDialogFragmentInjectorFactory)
            .put(BackgroundSyncWorker.class, appComponent.backgroundSyncWorkerInjectorFactory)
            .put(ReceiveChatMessageWorker.class, appComponent.receiveChatMessageWorkerInjectorFactory)
            .put(ReceiveNewsWorker.class, appComponent.receiveNewsWorkerInjectorFactory)
            .put(SendActionLogWorker.class, appComponent.sendActionLogWorkerInjectorFactory)
            .put(SendFenraBexActionLogWorker.class, appComponent.sendFenraBexActionLogWorkerInjectorFactory)
            .put(SendFriendCardWorker.class, appComponent.sendFriendCardWorkerInjectorFactory)
            .put(PostSmartDeviceWorker.class, appComponent.postSmartDeviceWorkerInjectorFactory)
            .put(ProcessFirebaseMessagingWorker.class, appComponent.processFirebaseMessagingWorkerInjectorFactory)
            .put(LoadLatestMessageWorker.class, appComponent.loadLatestMessageWorkerInjectorFactory)
            .put(LoadUserStatusWorker.class, appComponent.loadUserStatusWorkerInjectorFactory)
            .put(ReceiveArticleMessageWorker.class, appComponent.receiveArticleMessageWorkerInjectorFactory)
            .put(ReceiveServiceMessageWorker.class, appComponent.receiveServiceMessageWorkerInjectorFactory)
            .put(ExchangeRequestV1Worker.class, appComponent.exchangeRequestV1WorkerInjectorFactory)
            .put(InvitationPersonListActivity.class, appComponent.invitationPersonListActivityInjectorFactory)
            .put(LinkViewActivity.class, appComponent.linkViewActivityInjectorFactory)
            .put(DradeNorRedirectActivity.class, appComponent.dradeNorRedirectActivityInjectorFactory)
            .put(EightGlideModule.class, appComponent.eightGlideModuleInjectorFactory)
            .put(EventDetailActivity.class, appComponent.eventDetailActivityInjectorFactory)
            .put(DravaTorWatchVideoDialogFragment.class, appComponent.dravaTorWatchVideoDialogFragmentInjectorFactory)
            .put(DravaTorDetailActivity.class, appComponent.dravaTorDetailActivityInjectorFactory)
            .put(CreateEventSharePostActivity.class, appComponent.createEventSharePostActivityInjectorFactory)
            .put(CreatePostUrlEditActivity.class, appComponent.createPostUrlEditActivityInjectorFactory)
            .put(SelectCompanyTagActivity.class, appComponent.selectCompanyTagActivityInjectorFactory)
            .put(CreatePostActivity.class, appComponent.createPostActivityInjectorFactory)
            .put(ZalmeLorNewsDetailActivity.class, appComponent.zalmeLorNewsDetailActivityInjectorFactory)
            .put(LoginActivity.class, appComponent.loginActivityInjectorFactory)
            .put(SplashActivity.class, appComponent.splashActivityInjectorFactory)
            .put(ConnectFragment.class, appComponent.connectFragmentInjectorFactory)
            .put(ContactsSyncFragment.class, appComponent.contactsSyncFragmentInjectorFactory)
            .put(ContactsSyncSettingFragment.class, appComponent.contactsSyncSettingFragmentInjectorFactory)
            .put(ContactsSyncDisabledFragment.class, appComponent.contactsSyncDisabledFragmentInjectorFactory)
            .put(CsvDownloadCreateFragment.class, appComponent.csvDownloadCreateFragmentInjectorFactory)
            .put(CsvDownloadNonPremiumFragment.class, appComponent.csvDownloadNonPremiumFragmentInjectorFactory)
            .put(CsvDownloadUrlFragment.class, appComponent.csvDownloadUrlFragmentInjectorFactory)
            .put(SettingInviteFragment.class, appComponent.settingInviteFragmentInjectorFactory)
            .put(EditBirthdayAndGenderActivity.class, appComponent.editBirthdayAndGenderActivityInjectorFactory)
            .put(DirectSettingActivity.class, appComponent.directSettingActivityInjectorFactory)
            .put(NikkeiShareAppealFragment.class, appComponent.nikkeiShareAppealFragmentInjectorFactory)
            .put(CardUpdateRemindActivity.class, appComponent.cardUpdateRemindActivityInjectorFactory)
            .put(FeedItemPostPublicitySettingActivity.class, appComponent.feedItemPostPublicitySettingActivityInjectorFactory)
            .put(ServiceMessageDetailActivity.class, appComponent.serviceMessageDetailActivityInjectorFactory)
            .put(CardImageRotateActivity.class, appComponent.cardImageRotateActivityInjectorFactory)
            .put(EditNordaTorActivity.class, appComponent.editNordaTorActivityInjectorFactory)
            .put(ContactsSyncStartActivity.class, appComponent.contactsSyncStartActivityInjectorFactory)
            .put(ContactsSyncInitialCheckActivity.class, appComponent.contactsSyncInitialCheckActivityInjectorFactory)
            .put(ProfileWebViewActivity.class, appComponent.profileWebViewActivityInjectorFactory)
            .put(ScaleImageActivity.class, appComponent.scaleImageActivityInjectorFactory)
            .put(CompanyTagListActivity.class, appComponent.companyTagListActivityInjectorFactory)
            .put(NikkeiWebViewActivity.class, appComponent.nikkeiWebViewActivityInjectorFactory)
            .put(SpammerReportActivity.class, appComponent.spammerReportActivityInjectorFactory)
            .put(PromoteCareerSettingDialogFragment.class, appComponent.promoteCareerSettingDialogFragmentInjectorFactory)
            .put(SendCardVerificationMailFragment.class, appComponent.sendCardVerificationMailFragmentInjectorFactory)
            .put(EntryOptionAuthorizationActivity.class, appComponent.entryOptionAuthorizationActivityInjectorFactory)
            .put(SkillTaggedPersonListFragment.class,
                skillTaggedPersonListFragmentProvider)
            .put(SkillTaggedCollaboratablePersonListFragment.class,
                collaboratablePersonListFragmentProvider)
            .build(), Collections.emptyMap());
  }

  /**
   * Member injection for the activity. It runs four assignments in order: the androidInjector
   * first, then the tab state, the intent resolver, the people fetcher and the action logger. Each
   * inject call replaces those fields with newly built objects.
   */
  @Override
  public final void inject(Object instance) {
    // Unchecked cast: any instance that is not a SkillTaggedPersonListActivity fails here with
    // ClassCastException before any field is written.
    SkillTaggedPersonListActivity injectedSkillTaggedPersonListActivity = (SkillTaggedPersonListActivity) instance;
    // Gives the activity the dispatcher that its fragments will be injected from. The two fragment
    // types on this screen resolve to this injector's own providers; every other class resolves to
    // the app component's factories.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(injectedSkillTaggedPersonListActivity, buildDispatchingInjector());
    // The tab state wraps the store from taggedPersonStoreProvider, which calls SwitchingProvider
    // id 2 through the scoped wrapper.
    injectedSkillTaggedPersonListActivity.taggedPersonTabItemsStore = new TaggedPersonTabState(
        taggedPersonStoreProvider.get());
    // Reads the resolver from the app component's provider. Whether it is shared across activities
    // depends on that provider.
    injectedSkillTaggedPersonListActivity.activityIntentResolver = appComponent.activityIntentResolverProvider.get();
        // Builds the fetcher from three parts: the shared use-case executor; a new ApiBuilder for
        // SkillTagApi made from a fresh API client builder, the SkillTagApi class token and the
        // app error handler; and a second read of taggedPersonStoreProvider. The fetcher and the
        // tab state from the earlier line therefore both reach the store through the same
        // provider.
        injectedSkillTaggedPersonListActivity.loadSkillTaggedPeopleUseCase = new SkillTaggedPeopleFetcher(appComponent.useCaseExecutorProvider.get(),
            new ApiBuilder<SkillTagApi>(appComponent.createApiClientBuilder(), SkillTagApi.class, appComponent.errorHandlerProvider.get()),
            taggedPersonStoreProvider.get());
        // Static factory on AppComponent that takes the component as its argument, so the logger
        // is built from app-wide state rather than from this injector's fields.
        injectedSkillTaggedPersonListActivity.actionLogger = AppComponent.createActionLogger(
            appComponent);
  }

  // Supplies the two fragment injector factories and the tagged-person store, chosen by providerId.
  public static final class SwitchingProvider<T> implements ScopedProvider<T> {
    /**
     * App-wide component handed to the objects built for ids 0 and 1.
     */
    public final AppComponent appComponent;

    /**
     * Back-reference to the owning injector. Ids 0 and 1 pass it to what they build, and id 2
     * reads its stabilityMarker.
     */
    public final SkillTaggedPersonListInjector injectorComponent;

    /**
     * Chooses which branch get() runs. The owning injector's constructor creates providers with
     * ids 0, 1 and 2.
     */
    public final int providerId;

    /**
     * Only records its arguments; nothing is built until get() is called. This makes it legal to
     * construct while the owning injector is still being initialised.
     */
    public SwitchingProvider(AppComponent appComponent, SkillTaggedPersonListInjector injectorComponent,
        int providerId) {
      this.appComponent = appComponent;
      this.injectorComponent = injectorComponent;
      this.providerId = providerId;
    }

    /**
     * Each call constructs a new object for the stored id and returns it through an unchecked cast
     * to T. No result is kept between calls, so any reuse must come from a wrapper such as the
     * ScopedProviders one around id 2.
     */
    @Override
    public final T get() {
      // Dispatches on the fixed id. A switch over an int keeps one provider class for all three
      // objects instead of a class per binding.
      switch (providerId) {
        case 0:
        // Id 0: builds the injector factory used for SkillTaggedPersonListFragment. It passes both
        // the app component and the owning injector.
        return (T) new SkillTaggedPersonListInjectorFactory(appComponent, injectorComponent);

        case 1:
        // Id 1: builds the object registered for SkillTaggedCollaboratablePersonListFragment, with
        // the same two references as id 0.
        return (T) new CollaboratablePersonListFragmentSubcomponent(appComponent, injectorComponent);

        // The braces give this case its own block, so the local declared inside it cannot clash
        // with, or be seen by, the other cases.
        case 2: {
        StabilityMarker stabilityMarker = injectorComponent.stabilityMarker;
        // Id 2: constructs a NetworkPeopleSource with no arguments and returns it through the
        // unchecked cast to T, which is what taggedPersonStoreProvider hands to the tab state and
        // the fetcher.
        return (T) new NetworkPeopleSource();
        }

        default:
        // Reached for any id other than 0, 1 or 2. It throws AssertionError carrying the bad id,
        // so a provider created with an unhandled id fails on its first get() rather than
        // returning null.
        throw new AssertionError(providerId);
      }
    }
  }
}
