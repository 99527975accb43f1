/*
 * Injects the members of a TalteTecSecondActivity: a dispatching injector, an image loader, an
 * action logger, a view model factory and an intent resolver. Most of these come from the shared
 * AppComponent. The card create mode is the one value taken from the TalteTecSecondHolder. Each
 * inject call first builds a fresh DispatchingAndroidInjector from a class-keyed map of 195
 * injector factory providers and hands it to the activity. Two of those map values are
 * SwitchingProvider instances owned by this injector. They create the fragment injector factories
 * for TakeProfilePhotoFragment and EditMyIconFragment with a back reference to this object, while
 * every other value is a provider field read from the AppComponent.
 */
package app.injection3;

import java.util.Collections;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import com.google.common.collect.ImmutableMap;

import providers.ModuleHelpers;
import providers.ScopedProvider;

import app.di.onboarding.TalteTecSecondHolder;
import app.onboarding.SaveFirstProfileProgressUseCase;
import app.usecase.SaveBirthdayAndJobDescriptionFlow;
import app.usecase.SaveBirthdayAndJobDescriptionUseCase;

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
import net.dorviria.common.ui.fragments.TakeProfilePhotoFragment;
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
import net.dorviria.component.onboarding.ui.talteTec.second.TalteTecSecondViewModel;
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

// Injects TalteTecSecondActivity and dispatches injection of its children to the registered injector factories.
public final class ActivityFragmentInjector implements AndroidInjector {
    /**
     * Root component shared with both SwitchingProviders. It supplies 193 of the 195 map values in
     * createDispatchingInjector and every binding that inject reads, except the card create mode.
     * The constructor stores it without a null check, so a null component only fails once
     * createDispatchingInjector or inject dereferences it.
     */
    public final AppComponent component;
    /**
     * Read only inside inject, through module.getActivity().getCardCreateMode(). No other method
     * here touches it. The constructor stores it as given and never validates it.
     */
    public final TalteTecSecondHolder module;
    /**
     * Provider with id 0, declared with the raw SwitchingProvider type so it can go into the raw
     * map builder without a cast. The same provider object is reused by every dispatcher that
     * createDispatchingInjector builds, but it does not cache: each get call still constructs a
     * new factory.
     */
    public final SwitchingProvider takeProfilePhotoFragmentInjectorFactoryProvider;
    /**
     * Provider with id 1, paired with the EditMyIconFragment key. Like the id 0 field, it is
     * shared across dispatchers and creates a new factory on each get.
     */
    public final SwitchingProvider editMyIconFragmentInjectorFactoryProvider;

    /**
     * The providers receive this while the constructor is still running. Nothing observes the
     * half-built object, because SwitchingProvider only stores the reference and builds no factory
     * until get is called. By then component and module are already assigned, and being final they
     * are visible to any factory that reads them through the injector.
     */
    public ActivityFragmentInjector(AppComponent component, TalteTecSecondHolder module) {
        this.component = component;
        this.module = module;
        // The ids 0 and 1 must match the case labels in SwitchingProvider.get. A provider built
        // with any other id constructs normally but throws an AssertionError the first time get is
        // called.
        takeProfilePhotoFragmentInjectorFactoryProvider = new SwitchingProvider<>(component, this, 0);
        editMyIconFragmentInjectorFactoryProvider = new SwitchingProvider<>(component, this, 1);
    }

    /**
     * The map is assembled through a raw ImmutableMap.Builder. Its keys are Class objects of
     * unrelated types and its values are providers of different factory types, so no single
     * generic signature fits. The unchecked conversion to DispatchingAndroidInjector<Object> is
     * what this annotation silences.
     */
    @SuppressWarnings("unchecked")
    public final DispatchingAndroidInjector<Object> createDispatchingInjector() {
        // 195 is exactly the number of put calls that follow: 193 values from the component plus
        // the 2 local SwitchingProviders. The expected size is only a capacity hint to Guava.
        // Adding or removing entries without changing it still works, though an undersized hint
        // can make the builder grow while filling.
        ImmutableMap.Builder builder = ((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(195));
        // The local variable shadows the field so the component is read once rather than on each
        // of the 193 puts that use it. Both names refer to the same object.
        AppComponent component = this.component;
        // Each value is a provider, not a factory, so building this map creates no injector
        // factory. A factory is obtained only when the dispatcher later looks up a key. Every key
        // class may be added only once: Guava's ImmutableMap.Builder.build throws
        // IllegalArgumentException on a duplicate key, so a repeated class here would make every
        // inject call fail.
        builder.put(LinkedUsersActivity.class, component.linkedUsersActivityInjectorFactoryProvider);
        builder.put(ReAuthActivity.class, component.reAuthActivityInjectorFactoryProvider);
        builder.put(ReAllSyncActivity.class, component.reAllSyncActivityInjectorFactoryProvider);
        builder.put(DBReConstructingActivity.class, component.dbReConstructingActivityInjectorFactoryProvider);
        builder.put(CompanyPersonListActivity.class, component.companyPersonListActivityInjectorFactoryProvider);
        builder.put(PremiumPromoteActivity.class, component.premiumPromoteActivityInjectorFactoryProvider);
        builder.put(WelrerioVirtualCardReceivedActivity.class, component.welrerioVirtualCardReceivedActivityInjectorFactoryProvider);
        builder.put(WelrerioVirtualCardReceivedAndReturnedActivity.class, component.welrerioVirtualCardReceivedAndReturnedActivityInjectorFactoryProvider);
        builder.put(NewsActivity.class, component.newsActivityInjectorFactoryProvider);
        builder.put(CompanyValviLiaActivity.class, component.companyValviLiaActivityInjectorFactoryProvider);
        // Activities, dialog fragments, workers and services all share this one map. The
        // dispatcher draws no distinction between these kinds, because a lookup only matches the
        // instance's class against these keys.
        builder.put(JobChangeIntentionDialogFragment.class, component.jobChangeIntentionDialogFragmentInjectorFactoryProvider);
        builder.put(NewsDetailEventAttendedActivity.class, component.newsDetailEventAttendedActivityInjectorFactoryProvider);
        builder.put(UpdateApplicationActivity.class, component.updateApplicationActivityInjectorFactoryProvider);
        builder.put(UnreadMessageCountDialogFragment.class, component.unreadMessageCountDialogFragmentInjectorFactoryProvider);
        builder.put(CaldaTiaFragment.class, component.caldaTiaFragmentInjectorFactoryProvider);
        builder.put(CompleteCaldaTiaDialogFragment.class, component.completeCaldaTiaDialogFragmentInjectorFactoryProvider);
        builder.put(CaldaTiaErrorDialogFragment.class, component.caldaTiaErrorDialogFragmentInjectorFactoryProvider);
        builder.put(CaldaTiaBluetoothPermissionDescriptionDialogFragment.class, component.caldaTiaBluetoothPermissionDescriptionDialogFragmentInjectorFactoryProvider);
        builder.put(V10UpdateNavigationActivity.class, component.v10UpdateNavigationActivityInjectorFactoryProvider);
        builder.put(PririVexDialogFragment.class, component.pririVexDialogFragmentInjectorFactoryProvider);
        builder.put(QRCodeScanActivity.class, component.qrCodeScanActivityInjectorFactoryProvider);
        builder.put(RestartAndUpdateDialogFragment.class, component.restartAndUpdateDialogFragmentInjectorFactoryProvider);
        builder.put(JobChangeIntentionCompleteDialogFragment.class, component.jobChangeIntentionCompleteDialogFragmentInjectorFactoryProvider);
        builder.put(JobChangeIntentionUpdateDialogFragment.class, component.jobChangeIntentionUpdateDialogFragmentInjectorFactoryProvider);
        builder.put(JobChangeIntentionCareerSettingAppealDialogFragment.class, component.jobChangeIntentionCareerSettingAppealDialogFragmentInjectorFactoryProvider);
        // AllSyncWorker is the 26th entry and the first worker in the map. It shows that
        // background workers are resolved through the same dispatcher the activity receives, not
        // through a separate map.
        builder.put(AllSyncWorker.class, component.allSyncWorkerInjectorFactoryProvider);
        // The 27th entry; services are registered here in the same way as workers and screens.
        builder.put(EightFirebaseMessagingService.class, component.eightFirebaseMessagingServiceInjectorFactoryProvider);
        builder.put(SendChatMessageWorker.class, component.sendChatMessageWorkerInjectorFactoryProvider);
        builder.put(AuthenticatorService.class, component.authenticatorServiceInjectorFactoryProvider);
        builder.put(ContactsSyncService.class, component.contactsSyncServiceInjectorFactoryProvider);
        // The four post and comment option fragments are consecutive keys, entries 31 to 34. Their
        // relative order has no effect on lookups; ImmutableMap keeps insertion order only for
        // iteration.
        builder.put(MyPostOptionFragment.class, component.myPostOptionFragmentInjectorFactoryProvider);
        builder.put(OthersPostOptionFragment.class, component.othersPostOptionFragmentInjectorFactoryProvider);
        builder.put(MyCommentOptionFragment.class, component.myCommentOptionFragmentInjectorFactoryProvider);
        builder.put(OthersCommentOptionFragment.class, component.othersCommentOptionFragmentInjectorFactoryProvider);
        builder.put(PostDetailActivity.class, component.postDetailActivityInjectorFactoryProvider);
        builder.put(PostLikedPersonListActivity.class, component.postLikedPersonListActivityInjectorFactoryProvider);
        builder.put(MemoEditActivity.class, component.memoEditActivityInjectorFactoryProvider);
        builder.put(EditLinkRequestCommentActivity.class, component.editLinkRequestCommentActivityInjectorFactoryProvider);
        builder.put(ConnectedColleaguesActivity.class, component.connectedColleaguesActivityInjectorFactoryProvider);
        builder.put(EditCardInfoActivity.class, component.editCardInfoActivityInjectorFactoryProvider);
        builder.put(EditingOtherSkillTagListActivity.class, component.editingOtherSkillTagListActivityInjectorFactoryProvider);
        builder.put(FriendCardDetailActivity.class, component.friendCardDetailActivityInjectorFactoryProvider);
        builder.put(ProfileCardDetailActivity.class, component.profileCardDetailActivityInjectorFactoryProvider);
        builder.put(SharedFriendCardDetailActivity.class, component.sharedFriendCardDetailActivityInjectorFactoryProvider);
        builder.put(ScaleUserIconImageActivity.class, component.scaleUserIconImageActivityInjectorFactoryProvider);
        builder.put(ScaleCardImageActivity.class, component.scaleCardImageActivityInjectorFactoryProvider);
        builder.put(PremiumAppealDialogFragment.class, component.premiumAppealDialogFragmentInjectorFactoryProvider);
        // PersonDetailActivity is the 48th entry. As with every other component-backed value, its
        // factory is built by the root component rather than by this injector, so it cannot reach
        // this injector's module.
        builder.put(PersonDetailActivity.class, component.personDetailActivityInjectorFactoryProvider);
        builder.put(SelectRalriNexTemplateActivity.class, component.selectRalriNexTemplateActivityInjectorFactoryProvider);
        builder.put(CreateRalriNexActivity.class, component.createRalriNexActivityInjectorFactoryProvider);
        builder.put(RalriNexListActivity.class, component.ralriNexListActivityInjectorFactoryProvider);
        builder.put(EditRalriNexActivity.class, component.editRalriNexActivityInjectorFactoryProvider);
        builder.put(EvdeNoListActivity.class, component.evdeNoListActivityInjectorFactoryProvider);
        builder.put(SharedEvdeNoMenuFragment.class, component.sharedEvdeNoMenuFragmentInjectorFactoryProvider);
        builder.put(ProfileMainCardMenuFragment.class, component.profileMainCardMenuFragmentInjectorFactoryProvider);
        // The company detail entries start here at the 56th key and continue through the 63rd.
        builder.put(CompanyDetailActivity.class, component.companyDetailActivityInjectorFactoryProvider);
        builder.put(ColleaguesActivity.class, component.colleaguesActivityInjectorFactoryProvider);
        builder.put(EightTeamAppealActivity.class, component.eightTeamAppealActivityInjectorFactoryProvider);
        builder.put(HiringListActivity.class, component.hiringListActivityInjectorFactoryProvider);
        builder.put(RelatedPersonActivity.class, component.relatedPersonActivityInjectorFactoryProvider);
        builder.put(FenraBexActivity.class, component.fenraBexActivityInjectorFactoryProvider);
        builder.put(UpdatedCompanyListActivity.class, component.updatedCompanyListActivityInjectorFactoryProvider);
        builder.put(FenraBexRelatedEmployeesActivity.class, component.fenraBexRelatedEmployeesActivityInjectorFactoryProvider);
        // The label screens occupy entries 64 to 71. Each needs its own key because the lookup
        // does not fall back from one class to a related one.
        builder.put(LabelCreateActivity.class, component.labelCreateActivityInjectorFactoryProvider);
        builder.put(LabelEditActivity.class, component.labelEditActivityInjectorFactoryProvider);
        builder.put(LabelDetailActivity.class, component.labelDetailActivityInjectorFactoryProvider);
        builder.put(LabellingPeopleSelectActivity.class, component.labellingPeopleSelectActivityInjectorFactoryProvider);
        builder.put(ZensaZoActivity.class, component.zensaZoActivityInjectorFactoryProvider);
        builder.put(TagSearchActivity.class, component.tagSearchActivityInjectorFactoryProvider);
        builder.put(SkillTaggedPersonListActivity.class, component.skillTaggedPersonListActivityInjectorFactoryProvider);
        builder.put(SolroRiaAttachActivity.class, component.solroRiaAttachActivityInjectorFactoryProvider);
        builder.put(ManageFollowingUsersActivity.class, component.manageFollowingUsersActivityInjectorFactoryProvider);
        builder.put(ManageFollowingCompaniesActivity.class, component.manageFollowingCompaniesActivityInjectorFactoryProvider);
        builder.put(SearchPersonActivity.class, component.searchPersonActivityInjectorFactoryProvider);
        builder.put(SelectCountryActivity.class, component.selectCountryActivityInjectorFactoryProvider);
        // The 76th entry is the activity class this injector serves. Its value is the root
        // component's provider, not this object, so a lookup for TalteTecSecondActivity through
        // this dispatcher would get a factory from the component rather than reuse this instance.
        builder.put(TalteTecSecondActivity.class, component.talteTecSecondActivityInjectorFactoryProvider);
        builder.put(SendAuthenticationCodeActivity.class, component.sendAuthenticationCodeActivityInjectorFactoryProvider);
        builder.put(IntroduceActivity.class, component.introduceActivityInjectorFactoryProvider);
        builder.put(TalteTecFirstActivity.class, component.talteTecFirstActivityInjectorFactoryProvider);
        builder.put(TalteTecThirdActivity.class, component.talteTecThirdActivityInjectorFactoryProvider);
        builder.put(SmartCaptureConfirmActivity.class, component.smartCaptureConfirmActivityInjectorFactoryProvider);
        builder.put(OCRConfirmActivity.class, component.ocrConfirmActivityInjectorFactoryProvider);
        builder.put(MailAuthenticatedActivity.class, component.mailAuthenticatedActivityInjectorFactoryProvider);
        builder.put(SentAuthMailActivity.class, component.sentAuthMailActivityInjectorFactoryProvider);
        builder.put(CreateManualProfileCardActivity.class, component.createManualProfileCardActivityInjectorFactoryProvider);
        // The my-page profile editing entries begin here at the 86th key.
        builder.put(EditJobDescriptionActivity.class, component.editJobDescriptionActivityInjectorFactoryProvider);
        builder.put(EditCareerSummaryActivity.class, component.editCareerSummaryActivityInjectorFactoryProvider);
        builder.put(EditTalneNixItemsActivity.class, component.editTalneNixItemsActivityInjectorFactoryProvider);
        builder.put(EditTalneNixStatusActivity.class, component.editTalneNixStatusActivityInjectorFactoryProvider);
        builder.put(MySkillViewActivity.class, component.mySkillViewActivityInjectorFactoryProvider);
        builder.put(EditGalriLiaActivity.class, component.editGalriLiaActivityInjectorFactoryProvider);
        builder.put(OnlineExchangedPersonViewActivity.class, component.onlineExchangedPersonViewActivityInjectorFactoryProvider);
        builder.put(TaltaTiaActivity.class, component.taltaTiaActivityInjectorFactoryProvider);
        builder.put(MyIconActivity.class, component.myIconActivityInjectorFactoryProvider);
        builder.put(MyPageSettingsActivity.class, component.myPageSettingsActivityInjectorFactoryProvider);
        builder.put(SettingsActivity.class, component.settingsActivityInjectorFactoryProvider);
        builder.put(NotificationSettingActivity.class, component.notificationSettingActivityInjectorFactoryProvider);
        builder.put(MailSettingsFragment.class, component.mailSettingsFragmentInjectorFactoryProvider);
        builder.put(SettingChangePasswordActivity.class, component.settingChangePasswordActivityInjectorFactoryProvider);
        builder.put(SettingReceiveInviteActivity.class, component.settingReceiveInviteActivityInjectorFactoryProvider);
        builder.put(SettingStarterPackActivity.class, component.settingStarterPackActivityInjectorFactoryProvider);
        builder.put(SettingScanServiceActivity.class, component.settingScanServiceActivityInjectorFactoryProvider);
        builder.put(SettingAboutEightActivity.class, component.settingAboutEightActivityInjectorFactoryProvider);
        builder.put(ScoutMessageFragment.class, component.scoutMessageFragmentInjectorFactoryProvider);
        builder.put(SecurityFragment.class, component.securityFragmentInjectorFactoryProvider);
        builder.put(CompanyConnectionSettingFragment.class, component.companyConnectionSettingFragmentInjectorFactoryProvider);
        builder.put(PremiumInfoActivity.class, component.premiumInfoActivityInjectorFactoryProvider);
        builder.put(CompanyConnectionSettingSelectorActivity.class, component.companyConnectionSettingSelectorActivityInjectorFactoryProvider);
        builder.put(ScoutMessageSettingFragment.class, component.scoutMessageSettingFragmentInjectorFactoryProvider);
        builder.put(BirthdateRegisterActivity.class, component.birthdateRegisterActivityInjectorFactoryProvider);
        builder.put(SettingCountryActivity.class, component.settingCountryActivityInjectorFactoryProvider);
        builder.put(CareerSummaryWebViewActivity.class, component.careerSummaryWebViewActivityInjectorFactoryProvider);
        // RevokeTokenWorker sits among the settings screens as the 113th entry. Its position only
        // affects iteration order, not which provider a lookup returns.
        builder.put(RevokeTokenWorker.class, component.revokeTokenWorkerInjectorFactoryProvider);
        builder.put(CareerSettingActivity.class, component.careerSettingActivityInjectorFactoryProvider);
        builder.put(CareerSettingDesiredRegionActivity.class, component.careerSettingDesiredRegionActivityInjectorFactoryProvider);
        builder.put(CareerSettingDesiredJobCategoryActivity.class, component.careerSettingDesiredJobCategoryActivityInjectorFactoryProvider);
        builder.put(TalmeRelActivity.class, component.talmeRelActivityInjectorFactoryProvider);
        builder.put(LoginMailAddressSettingActivity.class, component.loginMailAddressSettingActivityInjectorFactoryProvider);
        // The chat screens and the chat fragments start here at the 119th key. StampListFragment
        // and ChatRoomListFragment are mixed in with the chat activities.
        builder.put(HiringRequirementsWebViewActivity.class, component.hiringRequirementsWebViewActivityInjectorFactoryProvider);
        builder.put(SelectChatMemberActivity.class, component.selectChatMemberActivityInjectorFactoryProvider);
        builder.put(EditChatRoomNameActivity.class, component.editChatRoomNameActivityInjectorFactoryProvider);
        builder.put(EditChatTemplateActivity.class, component.editChatTemplateActivityInjectorFactoryProvider);
        builder.put(ChatMembersActivity.class, component.chatMembersActivityInjectorFactoryProvider);
        builder.put(CreateChatRoomActivity.class, component.createChatRoomActivityInjectorFactoryProvider);
        builder.put(StampListFragment.class, component.stampListFragmentInjectorFactoryProvider);
        builder.put(ChatRoomsActivity.class, component.chatRoomsActivityInjectorFactoryProvider);
        builder.put(ChatRoomListFragment.class, component.chatRoomListFragmentInjectorFactoryProvider);
        builder.put(ChatRoomActivity.class, component.chatRoomActivityInjectorFactoryProvider);
        // The upload card entries, including CameraActivity and QuickScanFragment, span keys 129
        // to 138.
        builder.put(QuickFenbeRaListActivity.class, component.quickFenbeRaListActivityInjectorFactoryProvider);
        builder.put(SequentialFenbeRaListActivity.class, component.sequentialFenbeRaListActivityInjectorFactoryProvider);
        builder.put(FenbeRaDetailActivity.class, component.fenbeRaDetailActivityInjectorFactoryProvider);
        builder.put(MemoDraftEditActivity.class, component.memoDraftEditActivityInjectorFactoryProvider);
        builder.put(UploadProfileCardSettingsActivity.class, component.uploadProfileCardSettingsActivityInjectorFactoryProvider);
        builder.put(NoticeFriendsSelectActivity.class, component.noticeFriendsSelectActivityInjectorFactoryProvider);
        builder.put(UploadProfileCardSteppingActivity.class, component.uploadProfileCardSteppingActivityInjectorFactoryProvider);
        builder.put(CameraActivity.class, component.cameraActivityInjectorFactoryProvider);
        builder.put(QuickScanFragment.class, component.quickScanFragmentInjectorFactoryProvider);
        builder.put(UnsentCardDetailActivity.class, component.unsentCardDetailActivityInjectorFactoryProvider);
        builder.put(QRCodeScanFragment.class, component.qrCodeScanFragmentInjectorFactoryProvider);
        builder.put(LoginErrorDialogFragment.class, component.loginErrorDialogFragmentInjectorFactoryProvider);
        // The worker block runs from the 141st to the 153rd key. Every one of these values comes
        // from the component.
        builder.put(BackgroundSyncWorker.class, component.backgroundSyncWorkerInjectorFactoryProvider);
        builder.put(ReceiveChatMessageWorker.class, component.receiveChatMessageWorkerInjectorFactoryProvider);
        builder.put(ReceiveNewsWorker.class, component.receiveNewsWorkerInjectorFactoryProvider);
        builder.put(SendActionLogWorker.class, component.sendActionLogWorkerInjectorFactoryProvider);
        builder.put(SendFenraBexActionLogWorker.class, component.sendFenraBexActionLogWorkerInjectorFactoryProvider);
        builder.put(SendFriendCardWorker.class, component.sendFriendCardWorkerInjectorFactoryProvider);
        builder.put(PostSmartDeviceWorker.class, component.postSmartDeviceWorkerInjectorFactoryProvider);
        builder.put(ProcessFirebaseMessagingWorker.class, component.processFirebaseMessagingWorkerInjectorFactoryProvider);
        builder.put(LoadLatestMessageWorker.class, component.loadLatestMessageWorkerInjectorFactoryProvider);
        builder.put(LoadUserStatusWorker.class, component.loadUserStatusWorkerInjectorFactoryProvider);
        builder.put(ReceiveArticleMessageWorker.class, component.receiveArticleMessageWorkerInjectorFactoryProvider);
        builder.put(ReceiveServiceMessageWorker.class, component.receiveServiceMessageWorkerInjectorFactoryProvider);
        builder.put(ExchangeRequestV1Worker.class, component.exchangeRequestV1WorkerInjectorFactoryProvider);
        builder.put(InvitationPersonListActivity.class, component.invitationPersonListActivityInjectorFactoryProvider);
        builder.put(LinkViewActivity.class, component.linkViewActivityInjectorFactoryProvider);
        builder.put(DradeNorRedirectActivity.class, component.dradeNorRedirectActivityInjectorFactoryProvider);
        // EightGlideModule is the 157th entry, a class outside the activity, fragment, worker and
        // service kinds. Any class with a key here can be injected through the dispatcher
        // regardless of what it extends.
        builder.put(EightGlideModule.class, component.eightGlideModuleInjectorFactoryProvider);
        builder.put(EventDetailActivity.class, component.eventDetailActivityInjectorFactoryProvider);
        builder.put(DravaTorWatchVideoDialogFragment.class, component.dravaTorWatchVideoDialogFragmentInjectorFactoryProvider);
        builder.put(DravaTorDetailActivity.class, component.dravaTorDetailActivityInjectorFactoryProvider);
        builder.put(CreateEventSharePostActivity.class, component.createEventSharePostActivityInjectorFactoryProvider);
        builder.put(CreatePostUrlEditActivity.class, component.createPostUrlEditActivityInjectorFactoryProvider);
        builder.put(SelectCompanyTagActivity.class, component.selectCompanyTagActivityInjectorFactoryProvider);
        builder.put(CreatePostActivity.class, component.createPostActivityInjectorFactoryProvider);
        builder.put(ZalmeLorNewsDetailActivity.class, component.zalmeLorNewsDetailActivityInjectorFactoryProvider);
        // LoginActivity and SplashActivity are entries 166 and 167. They are reachable from this
        // dispatcher even though they are unrelated to the activity being injected.
        builder.put(LoginActivity.class, component.loginActivityInjectorFactoryProvider);
        builder.put(SplashActivity.class, component.splashActivityInjectorFactoryProvider);
        builder.put(ConnectFragment.class, component.connectFragmentInjectorFactoryProvider);
        builder.put(ContactsSyncFragment.class, component.contactsSyncFragmentInjectorFactoryProvider);
        builder.put(ContactsSyncSettingFragment.class, component.contactsSyncSettingFragmentInjectorFactoryProvider);
        builder.put(ContactsSyncDisabledFragment.class, component.contactsSyncDisabledFragmentInjectorFactoryProvider);
        builder.put(CsvDownloadCreateFragment.class, component.csvDownloadCreateFragmentInjectorFactoryProvider);
        builder.put(CsvDownloadNonPremiumFragment.class, component.csvDownloadNonPremiumFragmentInjectorFactoryProvider);
        builder.put(CsvDownloadUrlFragment.class, component.csvDownloadUrlFragmentInjectorFactoryProvider);
        builder.put(SettingInviteFragment.class, component.settingInviteFragmentInjectorFactoryProvider);
        builder.put(EditBirthdayAndGenderActivity.class, component.editBirthdayAndGenderActivityInjectorFactoryProvider);
        builder.put(DirectSettingActivity.class, component.directSettingActivityInjectorFactoryProvider);
        builder.put(NikkeiShareAppealFragment.class, component.nikkeiShareAppealFragmentInjectorFactoryProvider);
        builder.put(CardUpdateRemindActivity.class, component.cardUpdateRemindActivityInjectorFactoryProvider);
        builder.put(FeedItemPostPublicitySettingActivity.class, component.feedItemPostPublicitySettingActivityInjectorFactoryProvider);
        builder.put(ServiceMessageDetailActivity.class, component.serviceMessageDetailActivityInjectorFactoryProvider);
        builder.put(CardImageRotateActivity.class, component.cardImageRotateActivityInjectorFactoryProvider);
        builder.put(EditNordaTorActivity.class, component.editNordaTorActivityInjectorFactoryProvider);
        builder.put(ContactsSyncStartActivity.class, component.contactsSyncStartActivityInjectorFactoryProvider);
        builder.put(ContactsSyncInitialCheckActivity.class, component.contactsSyncInitialCheckActivityInjectorFactoryProvider);
        builder.put(ProfileWebViewActivity.class, component.profileWebViewActivityInjectorFactoryProvider);
        builder.put(ScaleImageActivity.class, component.scaleImageActivityInjectorFactoryProvider);
        builder.put(CompanyTagListActivity.class, component.companyTagListActivityInjectorFactoryProvider);
        builder.put(NikkeiWebViewActivity.class, component.nikkeiWebViewActivityInjectorFactoryProvider);
        builder.put(SpammerReportActivity.class, component.spammerReportActivityInjectorFactoryProvider);
        builder.put(PromoteCareerSettingDialogFragment.class, component.promoteCareerSettingDialogFragmentInjectorFactoryProvider);
        builder.put(SendCardVerificationMailFragment.class, component.sendCardVerificationMailFragmentInjectorFactoryProvider);
        // EntryOptionAuthorizationActivity is the 193rd and last value taken from the component.
        // Every entry below this one is backed by a provider owned by this injector.
        builder.put(EntryOptionAuthorizationActivity.class, component.entryOptionAuthorizationActivityInjectorFactoryProvider);
        // This is the 194th entry and the first value not taken from the component. Its
        // SwitchingProvider hands this injector to the factory it builds. A
        // TakeProfilePhotoFragment injected through this dispatcher can therefore reach this
        // injector's component and module.
        builder.put(TakeProfilePhotoFragment.class, takeProfilePhotoFragmentInjectorFactoryProvider);
        // This is the 195th entry, matching the expected size given to the builder. Its provider
        // with id 1 builds an EditMyIconFragmentInjectorFactory2 that is bound to this injector.
        builder.put(EditMyIconFragment.class, editMyIconFragmentInjectorFactoryProvider);
        // build runs here, so a duplicate key fails at this point rather than at a put. The second
        // argument is the string-keyed factory map; passing an empty map means lookups can match
        // only the class keys above. Each call returns a new dispatcher around a newly built map.
        return DispatchingAndroidInjector_Factory.newInstance(builder.build(), Collections.emptyMap());
    }

    /**
     * Assigns five members in order: the dispatching injector, eightImageLoader, actionLogger,
     * talteTecSecondViewModelFactory and activityIntentResolver. The view model factory takes nine
     * arguments in this order: the app context, a SaveFirstProfileProgressUseCase built from the
     * executor and preferences, the flow, the standalone use case, the profile icon cache flow
     * source, the user status flags, the startup hooks, the card create mode and an action logger.
     * The card create mode is read through module.getActivity().getCardCreateMode().
     */
    @Override
    public final void inject(Object instance) {
        // Every cast here fails with a ClassCastException if the instance is not a
        // TalteTecSecondActivity, and the first cast runs before any field is assigned.
        // Each call also builds a new 195-entry map through createDispatchingInjector, so
        // dispatchers are never shared between injections. A fresh view model factory is assembled
        // per call as well. It contains two separate SaveBirthdayAndJobDescriptionUseCase objects,
        // one wrapped inside SaveBirthdayAndJobDescriptionFlow and one passed to the factory
        // directly. createActionLogger is called twice, once for the activity field and once for
        // the factory. The card create mode is read from module.source and routed through
        // ModuleHelpers.checkProvidesNotNull, so what happens when no mode is available is decided
        // there. A null module makes this call fail when it reads module.source.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(((TalteTecSecondActivity)instance), this.createDispatchingInjector());
        ((TalteTecSecondActivity)instance).eightImageLoader = this.component.eightImageLoader();
        ((TalteTecSecondActivity)instance).actionLogger = AppComponent.createActionLogger(this.component);
        ((TalteTecSecondActivity)instance).talteTecSecondViewModelFactory = new TalteTecSecondViewModel.Factory(this.component.getAppContext(), new SaveFirstProfileProgressUseCase(this.component.useCaseExecutorProvider.get(), this.component.getPreferences()), new SaveBirthdayAndJobDescriptionFlow(this.component.useCaseExecutorProvider.get(), new SaveBirthdayAndJobDescriptionUseCase(this.component.useCaseExecutorProvider.get(), this.component.myProfileBasicInfoRepositoryProvider.get()), AppComponent.createLoadMyCardsUseCase(this.component)), new SaveBirthdayAndJobDescriptionUseCase(this.component.useCaseExecutorProvider.get(), this.component.myProfileBasicInfoRepositoryProvider.get()), this.component.getProfileIconCacheFlowSource(), this.component.userStatusFlagsProvider.get(), this.component.appStartupHooksProvider.get(), ModuleHelpers.checkProvidesNotNull(this.module.getActivity().getCardCreateMode()), AppComponent.createActionLogger(this.component));
        ((TalteTecSecondActivity)instance).activityIntentResolver = this.component.activityIntentResolverProvider.get();
    }

    // Creates the fragment injector factories of this subcomponent on demand, selected by id.
    public static final class SwitchingProvider<T> implements ScopedProvider<T> {
        /**
         * Passed unchanged into each factory that get constructs. The provider itself never calls
         * into it.
         */
        public final AppComponent component;
        /**
         * Back reference to the owning injector. Both factory types receive it, which ties every
         * fragment factory built here to one activity-level injector and its module.
         */
        public final ActivityFragmentInjector injector;
        /**
         * Selects which factory get builds. Only 0 and 1 have cases; the value is fixed for the
         * provider's lifetime.
         */
        public final int id;

        /**
         * Stores its arguments without validation. An unknown id is detected only when get runs,
         * not here.
         */
        public SwitchingProvider(AppComponent component, ActivityFragmentInjector injector, int id) {
            this.component = component;
            this.injector = injector;
            this.id = id;
        }

        /**
         * The switch returns two unrelated concrete types, so the result is cast to T unchecked.
         * Because of erasure, a caller that declares the wrong T sees no failure here. Any
         * ClassCastException surfaces where the caller uses the result.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // The fields are copied to locals before the switch. The values are the same; only the
            // reads differ.
            ActivityFragmentInjector injector = this.injector;
            AppComponent component = this.component;
            int id = this.id;
            // Dispatches on the stored id. Each call to get constructs a new object, so callers
            // that call get twice receive two distinct factories.
            switch (id) {
                // Id 0, used by the TakeProfilePhotoFragment entry, builds a
                // TakeProfilePhotoSubcomponentFactory from the component and the owning injector.
                case 0: return (T)new TakeProfilePhotoSubcomponentFactory(component, injector);
                // Id 1, used by the EditMyIconFragment entry, builds an
                // EditMyIconFragmentInjectorFactory2 with the same two arguments.
                case 1: return (T)new EditMyIconFragmentInjectorFactory2(component, injector);
                // Any other id, for example 2, throws an AssertionError whose message is the id,
                // here "2". The constructor never rejects such an id, so this is the point where
                // it fails.
                default: throw new AssertionError(id);
            }
        }
    }
}
