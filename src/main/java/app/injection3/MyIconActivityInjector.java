/*
 * Injects MyIconActivity instances and gives each one a dispatching injector that covers the
 * activities, fragments, workers, services and Glide module listed in its map. The constructor
 * stores an AppComponent and creates one nested provider that points back to this injector. inject
 * casts its argument, installs the dispatching injector built by activityInjector, then fills the
 * activity's other fields from the component. Almost every map entry reads its factory from a
 * component field. Only the EditMyIconFragment entry uses the nested provider, so that fragment's
 * factory is built with this injector as its owner. Component fields are read when
 * activityInjector or inject runs, not at construction.
 */
package app.injection3;

import java.util.Collections;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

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
import net.dorviria.common.ui.fragments.EditMyIconFragment;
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

import app.card.UpdateProfilePhotoUseCase;
import com.google.common.collect.ImmutableMap;
import app.myprofile.ProfileIconLoadUseCase;
import providers.ScopedProvider;

/**
 * Implements the raw AndroidInjector type, so inject accepts any Object and its casts decide what
 * may be passed. Only a MyIconActivity or a subclass gets past the first cast; anything else
 * throws ClassCastException before a field is written. The class keeps two final fields and builds
 * no cache. All work is redone on every inject call: a new map, a new dispatching injector and new
 * use-case objects each time. Calling inject twice on one activity therefore replaces each
 * injected field with a fresh object rather than keeping the first set.
 */
public final class MyIconActivityInjector implements AndroidInjector {
   /**
    * The single source of every injector factory placed in the map and every dependency inject
    * assigns. It is final and set once in the constructor, so every map built by activityInjector
    * reads the same component. Its factory fields are read when activityInjector runs, not when
    * this injector is created, so a field that is still unset at that point puts a null value into
    * the builder, and Guava's builder rejects null values.
    */
   public final AppComponent component;
   /**
    * Held with the raw nested type, so its get() yields Object as far as this class can see; the
    * map only needs it as a value. The one instance lives as long as this injector and is put into
    * every map activityInjector builds. Each get() on it still creates a new factory, so reuse of
    * the provider does not mean reuse of what it provides.
    */
   public final EditMyIconProvider editMyIconProvider;

   /**
    * Only stores references and creates the provider. No factory is looked up and no dependency is
    * built here, so the component's providers are first touched when activityInjector or inject
    * runs. Creating this injector is cheap, and a component that is not yet fully wired does not
    * fail until first use.
    */
   public MyIconActivityInjector(AppComponent component) {
      // Assigned before the provider is created, so by the time this injector is handed to the
      // provider its component field already holds its final value. Both this field and the
      // provider's own copy refer to the same component.
      this.component = component;
      // Passes this while the constructor is still running, so at this moment the injector's
      // editMyIconProvider field is still null. The provider only stores the reference and does no
      // work until get() is called. Through it, each EditMyIconFragmentInjectorFactory is given
      // this injector as its owner. That is the one place where the map's contents depend on this
      // injector rather than on the component alone.
      this.editMyIconProvider = new EditMyIconProvider<>(component, this);
   }

   /**
    * Each call builds a new map and a new DispatchingAndroidInjector; nothing is cached, so two
    * calls return distinct injectors with the same entries. The injector picks a factory by the
    * runtime class of the object it is asked to inject and uses that factory to inject it.
    * dagger-android's inject throws for a type with no registered factory, so a new activity,
    * fragment, worker or service must be added to this map before it can be injected through the
    * injector returned here. MyIconActivity itself is also listed, with the component's
    * myIconActivityInjectorFactory.
    */
   public final DispatchingAndroidInjector<Object> activityInjector() {
      // The expected size of 194 is only a capacity hint for the builder and matches the number of
      // put calls that follow. Adding or removing an entry without updating it changes only the
      // initial sizing, not the result. Keys are Class objects, and Guava's build() throws
      // IllegalArgumentException on a duplicate key. Registering a class twice therefore breaks
      // every call to this method, and with it every inject. The raw builder type lets values of
      // differing declared types share one map. The empty map passed second is dagger-android's
      // string-keyed table, so no type is registered by name.
      return DispatchingAndroidInjector_Factory.newInstance(((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(194))
                  .put(LinkedUsersActivity.class, this.component.linkedUsersActivityInjectorFactory)
                  .put(ReAuthActivity.class, this.component.reAuthActivityInjectorFactory)
                  .put(ReAllSyncActivity.class, this.component.reAllSyncActivityInjectorFactory)
                  .put(DBReConstructingActivity.class, this.component.dbReConstructingActivityInjectorFactory)
                  .put(CompanyPersonListActivity.class, this.component.companyPersonListActivityInjectorFactory)
                  .put(PremiumPromoteActivity.class, this.component.premiumPromoteActivityInjectorFactory)
                  .put(WelrerioVirtualCardReceivedActivity.class, this.component.welrerioVirtualCardReceivedActivityInjectorFactory)
                  .put(WelrerioVirtualCardReceivedAndReturnedActivity.class, this.component.welrerioVirtualCardReceivedAndReturnedActivityInjectorFactory)
                  .put(NewsActivity.class, this.component.newsActivityInjectorFactory)
                  .put(CompanyValviLiaActivity.class, this.component.companyValviLiaActivityInjectorFactory)
                  .put(JobChangeIntentionDialogFragment.class, this.component.jobChangeIntentionDialogFragmentInjectorFactory)
                  .put(NewsDetailEventAttendedActivity.class, this.component.newsDetailEventAttendedActivityInjectorFactory)
                  .put(UpdateApplicationActivity.class, this.component.updateApplicationActivityInjectorFactory)
                  .put(UnreadMessageCountDialogFragment.class, this.component.unreadMessageCountDialogFragmentInjectorFactory)
                  .put(CaldaTiaFragment.class, this.component.caldaTiaFragmentInjectorFactory)
                  .put(CompleteCaldaTiaDialogFragment.class, this.component.completeCaldaTiaDialogFragmentInjectorFactory)
                  .put(CaldaTiaErrorDialogFragment.class, this.component.caldaTiaErrorDialogFragmentInjectorFactory)
                  .put(CaldaTiaBluetoothPermissionDescriptionDialogFragment.class, this.component.caldaTiaBluetoothPermissionDescriptionDialogFragmentInjectorFactory)
                  .put(V10UpdateNavigationActivity.class, this.component.v10UpdateNavigationActivityInjectorFactory)
                  .put(PririVexDialogFragment.class, this.component.pririVexDialogFragmentInjectorFactory)
                  .put(QRCodeScanActivity.class, this.component.qRCodeScanActivityInjectorFactory)
                  .put(RestartAndUpdateDialogFragment.class, this.component.restartAndUpdateDialogFragmentInjectorFactory)
                  .put(JobChangeIntentionCompleteDialogFragment.class, this.component.jobChangeIntentionCompleteDialogFragmentInjectorFactory)
                  .put(JobChangeIntentionUpdateDialogFragment.class, this.component.jobChangeIntentionUpdateDialogFragmentInjectorFactory)
                  .put(JobChangeIntentionCareerSettingAppealDialogFragment.class, this.component.jobChangeIntentionCareerSettingAppealDialogFragmentInjectorFactory)
                  .put(AllSyncWorker.class, this.component.allSyncWorkerInjectorFactory)
                  .put(EightFirebaseMessagingService.class, this.component.eightFirebaseMessagingServiceInjectorFactory)
                  .put(SendChatMessageWorker.class, this.component.sendChatMessageWorkerInjectorFactory)
                  .put(AuthenticatorService.class, this.component.authenticatorServiceInjectorFactory)
                  .put(ContactsSyncService.class, this.component.contactsSyncServiceInjectorFactory)
                  .put(MyPostOptionFragment.class, this.component.myPostOptionFragmentInjectorFactory)
                  .put(OthersPostOptionFragment.class, this.component.othersPostOptionFragmentInjectorFactory)
                  .put(MyCommentOptionFragment.class, this.component.myCommentOptionFragmentInjectorFactory)
                  .put(OthersCommentOptionFragment.class, this.component.othersCommentOptionFragmentInjectorFactory)
                  .put(PostDetailActivity.class, this.component.postDetailActivityInjectorFactory)
                  .put(PostLikedPersonListActivity.class, this.component.postLikedPersonListActivityInjectorFactory)
                  .put(MemoEditActivity.class, this.component.memoEditActivityInjectorFactory)
                  .put(EditLinkRequestCommentActivity.class, this.component.editLinkRequestCommentActivityInjectorFactory)
                  .put(ConnectedColleaguesActivity.class, this.component.connectedColleaguesActivityInjectorFactory)
                  .put(EditCardInfoActivity.class, this.component.editCardInfoActivityInjectorFactory)
                  .put(EditingOtherSkillTagListActivity.class, this.component.editingOtherSkillTagListActivityInjectorFactory)
                  .put(FriendCardDetailActivity.class, this.component.friendCardDetailActivityInjectorFactory)
                  .put(ProfileCardDetailActivity.class, this.component.profileCardDetailActivityInjectorFactory)
                  .put(SharedFriendCardDetailActivity.class, this.component.sharedFriendCardDetailActivityInjectorFactory)
                  .put(ScaleUserIconImageActivity.class, this.component.scaleUserIconImageActivityInjectorFactory)
                  .put(ScaleCardImageActivity.class, this.component.scaleCardImageActivityInjectorFactory)
                  .put(PremiumAppealDialogFragment.class, this.component.premiumAppealDialogFragmentInjectorFactory)
                  .put(PersonDetailActivity.class, this.component.personDetailActivityInjectorFactory)
                  .put(SelectRalriNexTemplateActivity.class, this.component.selectRalriNexTemplateActivityInjectorFactory)
                  .put(CreateRalriNexActivity.class, this.component.createRalriNexActivityInjectorFactory)
                  .put(RalriNexListActivity.class, this.component.ralriNexListActivityInjectorFactory)
                  .put(EditRalriNexActivity.class, this.component.editRalriNexActivityInjectorFactory)
                  .put(EvdeNoListActivity.class, this.component.evdeNoListActivityInjectorFactory)
                  .put(SharedEvdeNoMenuFragment.class, this.component.sharedEvdeNoMenuFragmentInjectorFactory)
                  .put(ProfileMainCardMenuFragment.class, this.component.profileMainCardMenuFragmentInjectorFactory)
                  .put(CompanyDetailActivity.class, this.component.companyDetailActivityInjectorFactory)
                  .put(ColleaguesActivity.class, this.component.colleaguesActivityInjectorFactory)
                  .put(EightTeamAppealActivity.class, this.component.eightTeamAppealActivityInjectorFactory)
                  .put(HiringListActivity.class, this.component.hiringListActivityInjectorFactory)
                  .put(RelatedPersonActivity.class, this.component.relatedPersonActivityInjectorFactory)
                  .put(FenraBexActivity.class, this.component.fenraBexActivityInjectorFactory)
                  .put(UpdatedCompanyListActivity.class, this.component.updatedCompanyListActivityInjectorFactory)
                  .put(FenraBexRelatedEmployeesActivity.class, this.component.fenraBexRelatedEmployeesActivityInjectorFactory)
                  .put(LabelCreateActivity.class, this.component.labelCreateActivityInjectorFactory)
                  .put(LabelEditActivity.class, this.component.labelEditActivityInjectorFactory)
                  .put(LabelDetailActivity.class, this.component.labelDetailActivityInjectorFactory)
                  .put(LabellingPeopleSelectActivity.class, this.component.labellingPeopleSelectActivityInjectorFactory)
                  .put(ZensaZoActivity.class, this.component.zensaZoActivityInjectorFactory)
                  .put(TagSearchActivity.class, this.component.tagSearchActivityInjectorFactory)
                  .put(SkillTaggedPersonListActivity.class, this.component.skillTaggedPersonListActivityInjectorFactory)
                  .put(SolroRiaAttachActivity.class, this.component.solroRiaAttachActivityInjectorFactory)
                  .put(ManageFollowingUsersActivity.class, this.component.manageFollowingUsersActivityInjectorFactory)
                  .put(ManageFollowingCompaniesActivity.class, this.component.manageFollowingCompaniesActivityInjectorFactory)
                  .put(SearchPersonActivity.class, this.component.searchPersonActivityInjectorFactory)
                  .put(SelectCountryActivity.class, this.component.selectCountryActivityInjectorFactory)
                  .put(TalteTecSecondActivity.class, this.component.talteTecSecondActivityInjectorFactory)
                  .put(SendAuthenticationCodeActivity.class, this.component.sendAuthenticationCodeActivityInjectorFactory)
                  .put(IntroduceActivity.class, this.component.introduceActivityInjectorFactory)
                  .put(TalteTecFirstActivity.class, this.component.talteTecFirstActivityInjectorFactory)
                  .put(TalteTecThirdActivity.class, this.component.talteTecThirdActivityInjectorFactory)
                  .put(SmartCaptureConfirmActivity.class, this.component.smartCaptureConfirmActivityInjectorFactory)
                  .put(OCRConfirmActivity.class, this.component.oCRConfirmActivityInjectorFactory)
                  .put(MailAuthenticatedActivity.class, this.component.mailAuthenticatedActivityInjectorFactory)
                  .put(SentAuthMailActivity.class, this.component.sentAuthMailActivityInjectorFactory)
                  .put(CreateManualProfileCardActivity.class, this.component.createManualProfileCardActivityInjectorFactory)
                  .put(EditJobDescriptionActivity.class, this.component.editJobDescriptionActivityInjectorFactory)
                  .put(EditCareerSummaryActivity.class, this.component.editCareerSummaryActivityInjectorFactory)
                  .put(EditTalneNixItemsActivity.class, this.component.editTalneNixItemsActivityInjectorFactory)
                  .put(EditTalneNixStatusActivity.class, this.component.editTalneNixStatusActivityInjectorFactory)
                  .put(MySkillViewActivity.class, this.component.mySkillViewActivityInjectorFactory)
                  .put(EditGalriLiaActivity.class, this.component.editGalriLiaActivityInjectorFactory)
                  .put(OnlineExchangedPersonViewActivity.class, this.component.onlineExchangedPersonViewActivityInjectorFactory)
                  .put(TaltaTiaActivity.class, this.component.taltaTiaActivityInjectorFactory)
                  .put(MyIconActivity.class, this.component.myIconActivityInjectorFactory)
                  .put(MyPageSettingsActivity.class, this.component.myPageSettingsActivityInjectorFactory)
                  .put(SettingsActivity.class, this.component.settingsActivityInjectorFactory)
                  .put(NotificationSettingActivity.class, this.component.notificationSettingActivityInjectorFactory)
                  .put(MailSettingsFragment.class, this.component.mailSettingsFragmentInjectorFactory)
                  .put(SettingChangePasswordActivity.class, this.component.settingChangePasswordActivityInjectorFactory)
                  .put(SettingReceiveInviteActivity.class, this.component.settingReceiveInviteActivityInjectorFactory)
                  .put(SettingStarterPackActivity.class, this.component.settingStarterPackActivityInjectorFactory)
                  .put(SettingScanServiceActivity.class, this.component.settingScanServiceActivityInjectorFactory)
                  .put(SettingAboutEightActivity.class, this.component.settingAboutEightActivityInjectorFactory)
                  .put(ScoutMessageFragment.class, this.component.scoutMessageFragmentInjectorFactory)
                  .put(SecurityFragment.class, this.component.securityFragmentInjectorFactory)
                  .put(CompanyConnectionSettingFragment.class, this.component.companyConnectionSettingFragmentInjectorFactory)
                  .put(PremiumInfoActivity.class, this.component.premiumInfoActivityInjectorFactory)
                  .put(CompanyConnectionSettingSelectorActivity.class, this.component.companyConnectionSettingSelectorActivityInjectorFactory)
                  .put(ScoutMessageSettingFragment.class, this.component.scoutMessageSettingFragmentInjectorFactory)
                  .put(BirthdateRegisterActivity.class, this.component.birthdateRegisterActivityInjectorFactory)
                  .put(SettingCountryActivity.class, this.component.settingCountryActivityInjectorFactory)
                  .put(CareerSummaryWebViewActivity.class, this.component.careerSummaryWebViewActivityInjectorFactory)
                  .put(RevokeTokenWorker.class, this.component.revokeTokenWorkerInjectorFactory)
                  .put(CareerSettingActivity.class, this.component.careerSettingActivityInjectorFactory)
                  .put(CareerSettingDesiredRegionActivity.class, this.component.careerSettingDesiredRegionActivityInjectorFactory)
                  .put(CareerSettingDesiredJobCategoryActivity.class, this.component.careerSettingDesiredJobCategoryActivityInjectorFactory)
                  .put(TalmeRelActivity.class, this.component.talmeRelActivityInjectorFactory)
                  .put(LoginMailAddressSettingActivity.class, this.component.loginMailAddressSettingActivityInjectorFactory)
                  .put(HiringRequirementsWebViewActivity.class, this.component.hiringRequirementsWebViewActivityInjectorFactory)
                  .put(SelectChatMemberActivity.class, this.component.selectChatMemberActivityInjectorFactory)
                  .put(EditChatRoomNameActivity.class, this.component.editChatRoomNameActivityInjectorFactory)
                  .put(EditChatTemplateActivity.class, this.component.editChatTemplateActivityInjectorFactory)
                  .put(ChatMembersActivity.class, this.component.chatMembersActivityInjectorFactory)
                  .put(CreateChatRoomActivity.class, this.component.createChatRoomActivityInjectorFactory)
                  .put(StampListFragment.class, this.component.stampListFragmentInjectorFactory)
                  .put(ChatRoomsActivity.class, this.component.chatRoomsActivityInjectorFactory)
                  .put(ChatRoomListFragment.class, this.component.chatRoomListFragmentInjectorFactory)
                  .put(ChatRoomActivity.class, this.component.chatRoomActivityInjectorFactory)
                  .put(QuickFenbeRaListActivity.class, this.component.quickFenbeRaListActivityInjectorFactory)
                  .put(SequentialFenbeRaListActivity.class, this.component.sequentialFenbeRaListActivityInjectorFactory)
                  .put(FenbeRaDetailActivity.class, this.component.fenbeRaDetailActivityInjectorFactory)
                  .put(MemoDraftEditActivity.class, this.component.memoDraftEditActivityInjectorFactory)
                  .put(UploadProfileCardSettingsActivity.class, this.component.uploadProfileCardSettingsActivityInjectorFactory)
                  .put(NoticeFriendsSelectActivity.class, this.component.noticeFriendsSelectActivityInjectorFactory)
                  .put(UploadProfileCardSteppingActivity.class, this.component.uploadProfileCardSteppingActivityInjectorFactory)
                  .put(CameraActivity.class, this.component.cameraActivityInjectorFactory)
                  .put(QuickScanFragment.class, this.component.quickScanFragmentInjectorFactory)
                  .put(UnsentCardDetailActivity.class, this.component.unsentCardDetailActivityInjectorFactory)
                  .put(QRCodeScanFragment.class, this.component.qRCodeScanFragmentInjectorFactory)
                  .put(LoginErrorDialogFragment.class, this.component.loginErrorDialogFragmentInjectorFactory)
                  .put(BackgroundSyncWorker.class, this.component.backgroundSyncWorkerInjectorFactory)
                  .put(ReceiveChatMessageWorker.class, this.component.receiveChatMessageWorkerInjectorFactory)
                  .put(ReceiveNewsWorker.class, this.component.receiveNewsWorkerInjectorFactory)
                  .put(SendActionLogWorker.class, this.component.sendActionLogWorkerInjectorFactory)
                  .put(SendFenraBexActionLogWorker.class, this.component.sendFenraBexActionLogWorkerInjectorFactory)
                  .put(SendFriendCardWorker.class, this.component.sendFriendCardWorkerInjectorFactory)
                  .put(PostSmartDeviceWorker.class, this.component.postSmartDeviceWorkerInjectorFactory)
                  .put(ProcessFirebaseMessagingWorker.class, this.component.processFirebaseMessagingWorkerInjectorFactory)
                  .put(LoadLatestMessageWorker.class, this.component.loadLatestMessageWorkerInjectorFactory)
                  .put(LoadUserStatusWorker.class, this.component.loadUserStatusWorkerInjectorFactory)
                  .put(ReceiveArticleMessageWorker.class, this.component.receiveArticleMessageWorkerInjectorFactory)
                  .put(ReceiveServiceMessageWorker.class, this.component.receiveServiceMessageWorkerInjectorFactory)
                  .put(ExchangeRequestV1Worker.class, this.component.exchangeRequestV1WorkerInjectorFactory)
                  .put(InvitationPersonListActivity.class, this.component.invitationPersonListActivityInjectorFactory)
                  .put(LinkViewActivity.class, this.component.linkViewActivityInjectorFactory)
                  .put(DradeNorRedirectActivity.class, this.component.dradeNorRedirectActivityInjectorFactory)
                  .put(EightGlideModule.class, this.component.eightGlideModuleInjectorFactory)
                  .put(EventDetailActivity.class, this.component.eventDetailActivityInjectorFactory)
                  .put(DravaTorWatchVideoDialogFragment.class, this.component.dravaTorWatchVideoDialogFragmentInjectorFactory)
                  .put(DravaTorDetailActivity.class, this.component.dravaTorDetailActivityInjectorFactory)
                  .put(CreateEventSharePostActivity.class, this.component.createEventSharePostActivityInjectorFactory)
                  .put(CreatePostUrlEditActivity.class, this.component.createPostUrlEditActivityInjectorFactory)
                  .put(SelectCompanyTagActivity.class, this.component.selectCompanyTagActivityInjectorFactory)
                  .put(CreatePostActivity.class, this.component.createPostActivityInjectorFactory)
                  .put(ZalmeLorNewsDetailActivity.class, this.component.zalmeLorNewsDetailActivityInjectorFactory)
                  .put(LoginActivity.class, this.component.loginActivityInjectorFactory)
                  .put(SplashActivity.class, this.component.splashActivityInjectorFactory)
                  .put(ConnectFragment.class, this.component.connectFragmentInjectorFactory)
                  .put(ContactsSyncFragment.class, this.component.contactsSyncFragmentInjectorFactory)
                  .put(ContactsSyncSettingFragment.class, this.component.contactsSyncSettingFragmentInjectorFactory)
                  .put(ContactsSyncDisabledFragment.class, this.component.contactsSyncDisabledFragmentInjectorFactory)
                  .put(CsvDownloadCreateFragment.class, this.component.csvDownloadCreateFragmentInjectorFactory)
                  .put(CsvDownloadNonPremiumFragment.class, this.component.csvDownloadNonPremiumFragmentInjectorFactory)
                  .put(CsvDownloadUrlFragment.class, this.component.csvDownloadUrlFragmentInjectorFactory)
                  .put(SettingInviteFragment.class, this.component.settingInviteFragmentInjectorFactory)
                  .put(EditBirthdayAndGenderActivity.class, this.component.editBirthdayAndGenderActivityInjectorFactory)
                  .put(DirectSettingActivity.class, this.component.directSettingActivityInjectorFactory)
                  .put(NikkeiShareAppealFragment.class, this.component.nikkeiShareAppealFragmentInjectorFactory)
                  .put(CardUpdateRemindActivity.class, this.component.cardUpdateRemindActivityInjectorFactory)
                  .put(FeedItemPostPublicitySettingActivity.class, this.component.feedItemPostPublicitySettingActivityInjectorFactory)
                  .put(ServiceMessageDetailActivity.class, this.component.serviceMessageDetailActivityInjectorFactory)
                  .put(CardImageRotateActivity.class, this.component.cardImageRotateActivityInjectorFactory)
                  .put(EditNordaTorActivity.class, this.component.editNordaTorActivityInjectorFactory)
                  .put(ContactsSyncStartActivity.class, this.component.contactsSyncStartActivityInjectorFactory)
                  .put(ContactsSyncInitialCheckActivity.class, this.component.contactsSyncInitialCheckActivityInjectorFactory)
                  .put(ProfileWebViewActivity.class, this.component.profileWebViewActivityInjectorFactory)
                  .put(ScaleImageActivity.class, this.component.scaleImageActivityInjectorFactory)
                  .put(CompanyTagListActivity.class, this.component.companyTagListActivityInjectorFactory)
                  .put(NikkeiWebViewActivity.class, this.component.nikkeiWebViewActivityInjectorFactory)
                  .put(SpammerReportActivity.class, this.component.spammerReportActivityInjectorFactory)
                  .put(PromoteCareerSettingDialogFragment.class, this.component.promoteCareerSettingDialogFragmentInjectorFactory)
                  .put(SendCardVerificationMailFragment.class, this.component.sendCardVerificationMailFragmentInjectorFactory)
                  .put(EntryOptionAuthorizationActivity.class, this.component.entryOptionAuthorizationActivityInjectorFactory)
                  .put(EditMyIconFragment.class, this.editMyIconProvider)
                  .build(), Collections.emptyMap());
   }

   /**
    * Writes the activity's fields in a fixed order, with the cast and the dispatching injector
    * first. By the time the other dependencies are assigned, the activity already holds the
    * injector its fragments are dispatched through, including the EditMyIconFragment entry backed
    * by this injector's provider. Each remaining field gets either a value taken from a component
    * provider or a newly built use case. A null argument ends in NullPointerException no later
    * than the first direct field assignment, so no dependency is left attached to a null target.
    */
   @Override
   public final void inject(Object instance) {
      // The cast is evaluated before activityInjector(), so a wrong argument type throws
      // ClassCastException before any map is built. updateProfilePhotoUseCase receives its own
      // ProfileIconLoadUseCase, separate from the one assigned to reloadMyProfileIconUseCase,
      // though both are built from the same three component calls. Whether apiProvider,
      // createDispatcher and imageLoaderProvider hand back shared objects depends on the
      // component. The activity's fields are written directly from this package, and the activity
      // lives in another package, so those fields must remain public. actionLogger comes from a
      // static method of AppComponent that is given this component.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector((MyIconActivity) instance, this.activityInjector());
      ((MyIconActivity) instance).activityIntentResolver = this.component.activityIntentResolver.get();
      ((MyIconActivity) instance).updateProfilePhotoUseCase = new UpdateProfilePhotoUseCase(this.component.apiProvider.get(),
            this.component.createProfilePhotoRepository(), this.component.createDispatcher(),
            new ProfileIconLoadUseCase(this.component.apiProvider.get(), this.component.createDispatcher(), this.component.imageLoaderProvider.get()));
      ((MyIconActivity) instance).myProfileIconStore = this.component.createMyProfileIconStore();
      ((MyIconActivity) instance).reloadMyProfileIconUseCase = new ProfileIconLoadUseCase(this.component.apiProvider.get(),
            this.component.createDispatcher(), this.component.imageLoaderProvider.get());
      ((MyIconActivity) instance).actionLogger = AppComponent.provideActionLogger(this.component);
   }

   // Supplies the injector factory for EditMyIconFragment within this activity's scope.
   public static final class EditMyIconProvider<T> implements ScopedProvider<T> {
      /**
       * Passed unchanged to every factory get() creates and not used for anything else. It is the
       * same component the owning injector holds, since the owner passes its own constructor
       * argument here.
       */
      public final AppComponent component;
      /**
       * The injector that created this provider. Each factory made by get() receives it, which
       * ties EditMyIconFragment injection to the MyIconActivityInjector whose dispatching map
       * holds this provider. Because the reference is stored while the owner's constructor is
       * still running, it points to a partly built object until that constructor returns.
       */
      public final MyIconActivityInjector owner;

      /**
       * Only stores both references and checks neither. It is called from the owner's constructor,
       * so owner.editMyIconProvider is still null here; nothing in this constructor reads the
       * owner, and that is what keeps the early reference harmless.
       */
      public EditMyIconProvider(AppComponent component, MyIconActivityInjector owner) {
         this.component = component;
         this.owner = owner;
      }

      /**
       * Creates a new EditMyIconFragmentInjectorFactory on every call instead of caching one. Each
       * lookup that reaches this provider through the dispatching injector gets its own factory,
       * bound to the same component and owner as every other.
       */
      @Override
      public final T get() {
         // The cast to T is unchecked: because of erasure it performs no check when it runs and
         // always succeeds here. A caller whose T is a type the factory does not implement would
         // fail only where it first uses the result as T, not inside this method.
         return (T) new EditMyIconFragmentInjectorFactory(this.component, this.owner);
      }
   }
}
