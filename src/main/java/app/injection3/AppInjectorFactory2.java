/*
 * Builds the dagger.android dispatching injector for a settings screen and hands it to the
 * activity being injected. createDispatchingInjector gathers 194 class-to-provider entries into a
 * Guava ImmutableMap and wraps that map in a DispatchingAndroidInjector. All but one of the
 * entries are read from public fields of the shared AppComponent. The OtherSettingsFragment entry
 * comes from the nested provider, which is created once in the constructor and holds both the
 * component and this injector. inject casts its argument to SettingsActivity and stores a newly
 * built dispatching injector in it, so each call rebuilds the whole map. The component and the
 * nested provider are the only state; both are set once and shared by every later call.
 */
package app.injection3;

import java.util.Collections;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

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
     * Supplies the provider for every key in the dispatching map except OtherSettingsFragment, and
     * is also passed to the nested provider. createDispatchingInjector reads its fields on every
     * call, so a null component fails with a NullPointerException at the first put rather than at
     * construction.
     */
    public final AppComponent component;

    /**
     * Keeps the component by reference and builds the nested provider exactly once. Every
     * dispatching injector later built by this object therefore shares one OtherSettingsFragment
     * provider instance, even though the surrounding map is rebuilt on each call.
     */
    public AppInjectorFactory2(AppComponent component) {
        this.component = component;
        // Handing this to the provider before the constructor returns works because the provider
        // only stores the reference; parentInjector is not read until get() runs, which is after
        // construction. The provider takes the component from the constructor argument rather than
        // the field, so swapping the two assignments would not change what it holds.
        this.settingsFragmentInjectorProvider = new SettingsFragmentInjectorProvider<>(component, this);
    }

    /**
     * Returns a new DispatchingAndroidInjector each time it is called; nothing is cached between
     * calls. dagger.android looks up an object in this map by the name of its exact runtime class.
     * A subclass of a listed type is therefore not matched and needs its own entry. When the
     * dispatching injector is asked to inject an object with no entry, it throws
     * IllegalArgumentException. For a matching entry, it calls get() on the stored provider, uses
     * the result as the injector factory for that object, and then injects it.
     */
    public final DispatchingAndroidInjector<Object> createDispatchingInjector() {
        // The expected size of 194 equals the number of put calls below, from LinkedUsersActivity
        // through OtherSettingsFragment, so the builder allocates its storage once. The number is
        // only a sizing hint: adding or removing entries without updating it still builds a
        // correct map, just with a possible resize. The raw builder type lets the component fields
        // go in without generic checks. DispatchingAndroidInjector still needs each value to be a
        // Provider whose get() returns an AndroidInjector.Factory, and a value that is not one
        // fails only when that class is injected.
        com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(194);
        // Each put pairs a class with the provider that yields its injector factory. Insertion
        // order has no effect on lookup, but every key must be unique. buildOrThrow at the end
        // throws IllegalArgumentException on a repeated class, so listing a class twice would
        // break every call to this method and with it every inject().
        builder.put(LinkedUsersActivity.class, component.linkedUsersActivityInjector);
        builder.put(ReAuthActivity.class, component.reAuthActivityInjector);
        builder.put(ReAllSyncActivity.class, component.reAllSyncActivityInjector);
        builder.put(DBReConstructingActivity.class, component.dbReConstructingActivityInjector);
        builder.put(CompanyPersonListActivity.class, component.companyPersonListActivityInjector);
        builder.put(PremiumPromoteActivity.class, component.premiumPromoteActivityInjector);
        builder.put(WelrerioVirtualCardReceivedActivity.class, component.welrerioVirtualCardReceivedActivityInjector);
        builder.put(WelrerioVirtualCardReceivedAndReturnedActivity.class, component.welrerioVirtualCardReceivedAndReturnedActivityInjector);
        builder.put(NewsActivity.class, component.newsActivityInjector);
        builder.put(CompanyValviLiaActivity.class, component.companyValviLiaActivityInjector);
        builder.put(JobChangeIntentionDialogFragment.class, component.jobChangeIntentionDialogFragmentInjector);
        builder.put(NewsDetailEventAttendedActivity.class, component.newsDetailEventAttendedActivityInjector);
        builder.put(UpdateApplicationActivity.class, component.updateApplicationActivityInjector);
        builder.put(UnreadMessageCountDialogFragment.class, component.unreadMessageCountDialogFragmentInjector);
        builder.put(CaldaTiaFragment.class, component.caldaTiaFragmentInjector);
        builder.put(CompleteCaldaTiaDialogFragment.class, component.completeCaldaTiaDialogFragmentInjector);
        builder.put(CaldaTiaErrorDialogFragment.class, component.caldaTiaErrorDialogFragmentInjector);
        builder.put(CaldaTiaBluetoothPermissionDescriptionDialogFragment.class, component.caldaTiaBluetoothPermissionDescriptionDialogFragmentInjector);
        builder.put(V10UpdateNavigationActivity.class, component.v10UpdateNavigationActivityInjector);
        builder.put(PririVexDialogFragment.class, component.pririVexDialogFragmentInjector);
        builder.put(QRCodeScanActivity.class, component.qRCodeScanActivityInjector);
        builder.put(RestartAndUpdateDialogFragment.class, component.restartAndUpdateDialogFragmentInjector);
        builder.put(JobChangeIntentionCompleteDialogFragment.class, component.jobChangeIntentionCompleteDialogFragmentInjector);
        builder.put(JobChangeIntentionUpdateDialogFragment.class, component.jobChangeIntentionUpdateDialogFragmentInjector);
        builder.put(JobChangeIntentionCareerSettingAppealDialogFragment.class, component.jobChangeIntentionCareerSettingAppealDialogFragmentInjector);
        // Keys are not limited to screens. The worker and service classes from here on are looked
        // up the same way, and any object handed to the dispatching injector needs an entry
        // matching its exact class, whatever its kind.
        builder.put(AllSyncWorker.class, component.allSyncWorkerInjector);
        builder.put(EightFirebaseMessagingService.class, component.eightFirebaseMessagingServiceInjector);
        builder.put(SendChatMessageWorker.class, component.sendChatMessageWorkerInjector);
        builder.put(AuthenticatorService.class, component.authenticatorServiceInjector);
        builder.put(ContactsSyncService.class, component.contactsSyncServiceInjector);
        builder.put(MyPostOptionFragment.class, component.myPostOptionFragmentInjector);
        builder.put(OthersPostOptionFragment.class, component.othersPostOptionFragmentInjector);
        builder.put(MyCommentOptionFragment.class, component.myCommentOptionFragmentInjector);
        builder.put(OthersCommentOptionFragment.class, component.othersCommentOptionFragmentInjector);
        builder.put(PostDetailActivity.class, component.postDetailActivityInjector);
        builder.put(PostLikedPersonListActivity.class, component.postLikedPersonListActivityInjector);
        builder.put(MemoEditActivity.class, component.memoEditActivityInjector);
        builder.put(EditLinkRequestCommentActivity.class, component.editLinkRequestCommentActivityInjector);
        builder.put(ConnectedColleaguesActivity.class, component.connectedColleaguesActivityInjector);
        builder.put(EditCardInfoActivity.class, component.editCardInfoActivityInjector);
        builder.put(EditingOtherSkillTagListActivity.class, component.editingOtherSkillTagListActivityInjector);
        builder.put(FriendCardDetailActivity.class, component.friendCardDetailActivityInjector);
        builder.put(ProfileCardDetailActivity.class, component.profileCardDetailActivityInjector);
        builder.put(SharedFriendCardDetailActivity.class, component.sharedFriendCardDetailActivityInjector);
        builder.put(ScaleUserIconImageActivity.class, component.scaleUserIconImageActivityInjector);
        builder.put(ScaleCardImageActivity.class, component.scaleCardImageActivityInjector);
        builder.put(PremiumAppealDialogFragment.class, component.premiumAppealDialogFragmentInjector);
        builder.put(PersonDetailActivity.class, component.personDetailActivityInjector);
        builder.put(SelectRalriNexTemplateActivity.class, component.selectRalriNexTemplateActivityInjector);
        builder.put(CreateRalriNexActivity.class, component.createRalriNexActivityInjector);
        builder.put(RalriNexListActivity.class, component.ralriNexListActivityInjector);
        builder.put(EditRalriNexActivity.class, component.editRalriNexActivityInjector);
        builder.put(EvdeNoListActivity.class, component.evdeNoListActivityInjector);
        builder.put(SharedEvdeNoMenuFragment.class, component.sharedEvdeNoMenuFragmentInjector);
        builder.put(ProfileMainCardMenuFragment.class, component.profileMainCardMenuFragmentInjector);
        builder.put(CompanyDetailActivity.class, component.companyDetailActivityInjector);
        builder.put(ColleaguesActivity.class, component.colleaguesActivityInjector);
        builder.put(EightTeamAppealActivity.class, component.eightTeamAppealActivityInjector);
        builder.put(HiringListActivity.class, component.hiringListActivityInjector);
        builder.put(RelatedPersonActivity.class, component.relatedPersonActivityInjector);
        builder.put(FenraBexActivity.class, component.fenraBexActivityInjector);
        builder.put(UpdatedCompanyListActivity.class, component.updatedCompanyListActivityInjector);
        builder.put(FenraBexRelatedEmployeesActivity.class, component.fenraBexRelatedEmployeesActivityInjector);
        builder.put(LabelCreateActivity.class, component.labelCreateActivityInjector);
        builder.put(LabelEditActivity.class, component.labelEditActivityInjector);
        builder.put(LabelDetailActivity.class, component.labelDetailActivityInjector);
        builder.put(LabellingPeopleSelectActivity.class, component.labellingPeopleSelectActivityInjector);
        builder.put(ZensaZoActivity.class, component.zensaZoActivityInjector);
        builder.put(TagSearchActivity.class, component.tagSearchActivityInjector);
        builder.put(SkillTaggedPersonListActivity.class, component.skillTaggedPersonListActivityInjector);
        builder.put(SolroRiaAttachActivity.class, component.solroRiaAttachActivityInjector);
        builder.put(ManageFollowingUsersActivity.class, component.manageFollowingUsersActivityInjector);
        builder.put(ManageFollowingCompaniesActivity.class, component.manageFollowingCompaniesActivityInjector);
        builder.put(SearchPersonActivity.class, component.searchPersonActivityInjector);
        builder.put(SelectCountryActivity.class, component.selectCountryActivityInjector);
        builder.put(TalteTecSecondActivity.class, component.talteTecSecondActivityInjector);
        builder.put(SendAuthenticationCodeActivity.class, component.sendAuthenticationCodeActivityInjector);
        builder.put(IntroduceActivity.class, component.introduceActivityInjector);
        builder.put(TalteTecFirstActivity.class, component.talteTecFirstActivityInjector);
        builder.put(TalteTecThirdActivity.class, component.talteTecThirdActivityInjector);
        builder.put(SmartCaptureConfirmActivity.class, component.smartCaptureConfirmActivityInjector);
        builder.put(OCRConfirmActivity.class, component.oCRConfirmActivityInjector);
        builder.put(MailAuthenticatedActivity.class, component.mailAuthenticatedActivityInjector);
        builder.put(SentAuthMailActivity.class, component.sentAuthMailActivityInjector);
        builder.put(CreateManualProfileCardActivity.class, component.createManualProfileCardActivityInjector);
        builder.put(EditJobDescriptionActivity.class, component.editJobDescriptionActivityInjector);
        builder.put(EditCareerSummaryActivity.class, component.editCareerSummaryActivityInjector);
        builder.put(EditTalneNixItemsActivity.class, component.editTalneNixItemsActivityInjector);
        builder.put(EditTalneNixStatusActivity.class, component.editTalneNixStatusActivityInjector);
        builder.put(MySkillViewActivity.class, component.mySkillViewActivityInjector);
        builder.put(EditGalriLiaActivity.class, component.editGalriLiaActivityInjector);
        builder.put(OnlineExchangedPersonViewActivity.class, component.onlineExchangedPersonViewActivityInjector);
        builder.put(TaltaTiaActivity.class, component.taltaTiaActivityInjector);
        builder.put(MyIconActivity.class, component.myIconActivityInjector);
        builder.put(MyPageSettingsActivity.class, component.myPageSettingsActivityInjector);
        // SettingsActivity has its own entry here, read from the component like the rest. inject()
        // below does not go through this map for the activity itself; it only stores the finished
        // dispatching injector in the activity. This entry is used only when a SettingsActivity
        // instance is passed to that stored injector.
        builder.put(SettingsActivity.class, component.settingsActivityInjector);
        builder.put(NotificationSettingActivity.class, component.notificationSettingActivityInjector);
        // MailSettingsFragment and the other settings fragments in this block take their providers
        // straight from the component. Only OtherSettingsFragment, added last, is routed through
        // the provider owned by this object.
        builder.put(MailSettingsFragment.class, component.mailSettingsFragmentInjector);
        builder.put(SettingChangePasswordActivity.class, component.settingChangePasswordActivityInjector);
        builder.put(SettingReceiveInviteActivity.class, component.settingReceiveInviteActivityInjector);
        builder.put(SettingStarterPackActivity.class, component.settingStarterPackActivityInjector);
        builder.put(SettingScanServiceActivity.class, component.settingScanServiceActivityInjector);
        builder.put(SettingAboutEightActivity.class, component.settingAboutEightActivityInjector);
        builder.put(ScoutMessageFragment.class, component.scoutMessageFragmentInjector);
        builder.put(SecurityFragment.class, component.securityFragmentInjector);
        builder.put(CompanyConnectionSettingFragment.class, component.companyConnectionSettingFragmentInjector);
        builder.put(PremiumInfoActivity.class, component.premiumInfoActivityInjector);
        builder.put(CompanyConnectionSettingSelectorActivity.class, component.companyConnectionSettingSelectorActivityInjector);
        builder.put(ScoutMessageSettingFragment.class, component.scoutMessageSettingFragmentInjector);
        builder.put(BirthdateRegisterActivity.class, component.birthdateRegisterActivityInjector);
        builder.put(SettingCountryActivity.class, component.settingCountryActivityInjector);
        builder.put(CareerSummaryWebViewActivity.class, component.careerSummaryWebViewActivityInjector);
        // The position of RevokeTokenWorker among the settings entries has no meaning, since
        // lookup is by class name and not by order. New entries can go anywhere in the list as
        // long as the class is not already present.
        builder.put(RevokeTokenWorker.class, component.revokeTokenWorkerInjector);
        builder.put(CareerSettingActivity.class, component.careerSettingActivityInjector);
        builder.put(CareerSettingDesiredRegionActivity.class, component.careerSettingDesiredRegionActivityInjector);
        builder.put(CareerSettingDesiredJobCategoryActivity.class, component.careerSettingDesiredJobCategoryActivityInjector);
        builder.put(TalmeRelActivity.class, component.talmeRelActivityInjector);
        builder.put(LoginMailAddressSettingActivity.class, component.loginMailAddressSettingActivityInjector);
        builder.put(HiringRequirementsWebViewActivity.class, component.hiringRequirementsWebViewActivityInjector);
        builder.put(SelectChatMemberActivity.class, component.selectChatMemberActivityInjector);
        builder.put(EditChatRoomNameActivity.class, component.editChatRoomNameActivityInjector);
        builder.put(EditChatTemplateActivity.class, component.editChatTemplateActivityInjector);
        builder.put(ChatMembersActivity.class, component.chatMembersActivityInjector);
        builder.put(CreateChatRoomActivity.class, component.createChatRoomActivityInjector);
        builder.put(StampListFragment.class, component.stampListFragmentInjector);
        builder.put(ChatRoomsActivity.class, component.chatRoomsActivityInjector);
        builder.put(ChatRoomListFragment.class, component.chatRoomListFragmentInjector);
        builder.put(ChatRoomActivity.class, component.chatRoomActivityInjector);
        builder.put(QuickFenbeRaListActivity.class, component.quickFenbeRaListActivityInjector);
        builder.put(SequentialFenbeRaListActivity.class, component.sequentialFenbeRaListActivityInjector);
        builder.put(FenbeRaDetailActivity.class, component.fenbeRaDetailActivityInjector);
        builder.put(MemoDraftEditActivity.class, component.memoDraftEditActivityInjector);
        builder.put(UploadProfileCardSettingsActivity.class, component.uploadProfileCardSettingsActivityInjector);
        builder.put(NoticeFriendsSelectActivity.class, component.noticeFriendsSelectActivityInjector);
        builder.put(UploadProfileCardSteppingActivity.class, component.uploadProfileCardSteppingActivityInjector);
        builder.put(CameraActivity.class, component.cameraActivityInjector);
        builder.put(QuickScanFragment.class, component.quickScanFragmentInjector);
        builder.put(UnsentCardDetailActivity.class, component.unsentCardDetailActivityInjector);
        builder.put(QRCodeScanFragment.class, component.qRCodeScanFragmentInjector);
        builder.put(LoginErrorDialogFragment.class, component.loginErrorDialogFragmentInjector);
        // The worker entries in this run follow the same contract as the activity entries. The
        // caller must pass the worker instance itself to the dispatching injector so that its
        // exact class matches one of these keys.
        builder.put(BackgroundSyncWorker.class, component.backgroundSyncWorkerInjector);
        builder.put(ReceiveChatMessageWorker.class, component.receiveChatMessageWorkerInjector);
        builder.put(ReceiveNewsWorker.class, component.receiveNewsWorkerInjector);
        builder.put(SendActionLogWorker.class, component.sendActionLogWorkerInjector);
        builder.put(SendFenraBexActionLogWorker.class, component.sendFenraBexActionLogWorkerInjector);
        builder.put(SendFriendCardWorker.class, component.sendFriendCardWorkerInjector);
        builder.put(PostSmartDeviceWorker.class, component.postSmartDeviceWorkerInjector);
        builder.put(ProcessFirebaseMessagingWorker.class, component.processFirebaseMessagingWorkerInjector);
        builder.put(LoadLatestMessageWorker.class, component.loadLatestMessageWorkerInjector);
        builder.put(LoadUserStatusWorker.class, component.loadUserStatusWorkerInjector);
        builder.put(ReceiveArticleMessageWorker.class, component.receiveArticleMessageWorkerInjector);
        builder.put(ReceiveServiceMessageWorker.class, component.receiveServiceMessageWorkerInjector);
        builder.put(ExchangeRequestV1Worker.class, component.exchangeRequestV1WorkerInjector);
        builder.put(InvitationPersonListActivity.class, component.invitationPersonListActivityInjector);
        builder.put(LinkViewActivity.class, component.linkViewActivityInjector);
        builder.put(DradeNorRedirectActivity.class, component.dradeNorRedirectActivityInjector);
        // EightGlideModule shows that a key can be any class that asks the dispatching injector
        // for injection, not only a framework component. Its provider comes from the component
        // like its neighbours.
        builder.put(EightGlideModule.class, component.eightGlideModuleInjector);
        builder.put(EventDetailActivity.class, component.eventDetailActivityInjector);
        builder.put(DravaTorWatchVideoDialogFragment.class, component.dravaTorWatchVideoDialogFragmentInjector);
        builder.put(DravaTorDetailActivity.class, component.dravaTorDetailActivityInjector);
        builder.put(CreateEventSharePostActivity.class, component.createEventSharePostActivityInjector);
        builder.put(CreatePostUrlEditActivity.class, component.createPostUrlEditActivityInjector);
        builder.put(SelectCompanyTagActivity.class, component.selectCompanyTagActivityInjector);
        builder.put(CreatePostActivity.class, component.createPostActivityInjector);
        builder.put(ZalmeLorNewsDetailActivity.class, component.zalmeLorNewsDetailActivityInjector);
        builder.put(LoginActivity.class, component.loginActivityInjector);
        builder.put(SplashActivity.class, component.splashActivityInjector);
        builder.put(ConnectFragment.class, component.connectFragmentInjector);
        builder.put(ContactsSyncFragment.class, component.contactsSyncFragmentInjector);
        builder.put(ContactsSyncSettingFragment.class, component.contactsSyncSettingFragmentInjector);
        builder.put(ContactsSyncDisabledFragment.class, component.contactsSyncDisabledFragmentInjector);
        builder.put(CsvDownloadCreateFragment.class, component.csvDownloadCreateFragmentInjector);
        builder.put(CsvDownloadNonPremiumFragment.class, component.csvDownloadNonPremiumFragmentInjector);
        builder.put(CsvDownloadUrlFragment.class, component.csvDownloadUrlFragmentInjector);
        builder.put(SettingInviteFragment.class, component.settingInviteFragmentInjector);
        builder.put(EditBirthdayAndGenderActivity.class, component.editBirthdayAndGenderActivityInjector);
        builder.put(DirectSettingActivity.class, component.directSettingActivityInjector);
        builder.put(NikkeiShareAppealFragment.class, component.nikkeiShareAppealFragmentInjector);
        builder.put(CardUpdateRemindActivity.class, component.cardUpdateRemindActivityInjector);
        builder.put(FeedItemPostPublicitySettingActivity.class, component.feedItemPostPublicitySettingActivityInjector);
        builder.put(ServiceMessageDetailActivity.class, component.serviceMessageDetailActivityInjector);
        builder.put(CardImageRotateActivity.class, component.cardImageRotateActivityInjector);
        builder.put(EditNordaTorActivity.class, component.editNordaTorActivityInjector);
        builder.put(ContactsSyncStartActivity.class, component.contactsSyncStartActivityInjector);
        builder.put(ContactsSyncInitialCheckActivity.class, component.contactsSyncInitialCheckActivityInjector);
        builder.put(ProfileWebViewActivity.class, component.profileWebViewActivityInjector);
        builder.put(ScaleImageActivity.class, component.scaleImageActivityInjector);
        builder.put(CompanyTagListActivity.class, component.companyTagListActivityInjector);
        builder.put(NikkeiWebViewActivity.class, component.nikkeiWebViewActivityInjector);
        builder.put(SpammerReportActivity.class, component.spammerReportActivityInjector);
        builder.put(PromoteCareerSettingDialogFragment.class, component.promoteCareerSettingDialogFragmentInjector);
        builder.put(SendCardVerificationMailFragment.class, component.sendCardVerificationMailFragmentInjector);
        builder.put(EntryOptionAuthorizationActivity.class, component.entryOptionAuthorizationActivityInjector);
        // The only value not read from the component. settingsFragmentInjectorProvider was created
        // in the constructor from the component and this object. When an OtherSettingsFragment is
        // injected, the dispatching injector calls its get() and receives a new
        // AppComponentWithStoreFactory each time. Two OtherSettingsFragment instances injected
        // through the same dispatching injector therefore get two distinct factory objects, while
        // the provider itself is the same.
        builder.put(OtherSettingsFragment.class, settingsFragmentInjectorProvider);
        // buildOrThrow turns the 194 entries into an immutable map, or throws if a class was put
        // twice. The second argument is the string-keyed map that dagger.android also accepts; it
        // is passed empty, so all lookups rely on the class-keyed map. Because that map is empty,
        // class keys cannot collide with string keys when dagger.android combines the two.
        return DispatchingAndroidInjector_Factory.newInstance(builder.buildOrThrow(), Collections.emptyMap());
    }

    /**
     * Implements AndroidInjector for a single target type even though the parameter is Object. The
     * argument must be a SettingsActivity, and each call allocates a new map and dispatching
     * injector rather than reusing an earlier one.
     */
    @Override
    public final void inject(Object activity) {
        // The cast throws ClassCastException for any argument that is not a SettingsActivity, and
        // a null argument passes the cast unchanged into the members injector.
        // injectAndroidInjector stores the new dispatching injector in the field that
        // DaggerAppCompatActivity declares. That field is where the activity later resolves
        // injectors for objects that ask it for one, so the activity is only usable for that
        // purpose after this call.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector((SettingsActivity) activity, createDispatchingInjector());
    }

    /**
     * Set once in the constructor and reused by every map built in createDispatchingInjector. It
     * is declared raw, so the type argument of the instance created in the constructor is not
     * visible through this field.
     */
    public final SettingsFragmentInjectorProvider settingsFragmentInjectorProvider;

    /**
     * Provider for the OtherSettingsFragment entry. It keeps the component and the owning
     * AppInjectorFactory2, and on every get() builds a new AppComponentWithStoreFactory from them.
     * dagger.android treats the object returned by get() as the injector factory for the fragment,
     * so the class created there must serve as one. No result is cached: each lookup through the
     * dispatching injector produces a fresh object.
     */
    public static final class SettingsFragmentInjectorProvider<T> implements dagger.internal.Provider<T> {

        /**
         * The same component the owning injector holds; forwarded unchanged to every
         * AppComponentWithStoreFactory built in get().
         */
        public final AppComponent component;

        /**
         * Back-reference to the AppInjectorFactory2 that created this provider, forwarded with the
         * component on every get(). It ties each produced factory to that particular injector
         * instance rather than to the component alone.
         */
        public final AppInjectorFactory2 parentInjector;

        /**
         * Only stores its two arguments and does no other work, which is what allows the owning
         * constructor to pass this while it is still running. Neither argument is checked for null
         * here; a null would reach AppComponentWithStoreFactory on the first get().
         */
        public SettingsFragmentInjectorProvider(AppComponent component, AppInjectorFactory2 parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        /**
         * Called by the dispatching injector each time an OtherSettingsFragment is injected, not
         * once per map. Each call allocates a new AppComponentWithStoreFactory, so anything that
         * object holds lives per fragment injection rather than per activity or per component.
         */
        @Override
        public final T get() {
            // Because of type erasure the cast to T is unchecked and does nothing at run time. A
            // result that is not the type the caller expects fails only where the caller uses it,
            // and in the dispatching injector that caller uses it as an AndroidInjector.Factory.
            return (T) (new AppComponentWithStoreFactory(component, parentInjector));
        }
    }
}
