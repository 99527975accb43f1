package app.injection3;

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
import net.dorviria.common.domain.usecase.premium.PostContractGoogleContractsUseCase;
import net.dorviria.common.domain.usecase.premium.PurchaseQueryUseCase;
import net.dorviria.common.domain.usecase.setting.LoadLatestPremiumContractStatusUseCase;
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
import net.dorviria.component.main.ui.premiumPromote.PremiumWelcomeDialogFragment;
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
import app.premium.billing.PremiumItemsHolder;
import app.premium2.PremiumContractStatusLoader;
import app.background.PremiumPromotionJob;

/**
 * Injects a PremiumPromoteActivity, handing it a dispatching injector for all classes registered in the component.
 */
public final class AppInjectorFactory implements dagger.android.AndroidInjector {
    public final ComponentProvider welcomeDialogInjectorFactory;

    public final AppComponent component;

    /**
     * Provider that the injector map can hold like any component-supplied provider. It keeps the
     * component and the owning factory so the object it builds can reach both.
     */
    public static final class ComponentProvider<T> implements fc.d<T> {
        public final AppComponent component;

        public final AppInjectorFactory injectorFactory;

        public ComponentProvider(AppComponent component, AppInjectorFactory injectorFactory) {
            this.component = component;
            this.injectorFactory = injectorFactory;
        }

        /**
         * Nothing is cached: every get() returns a new AppComponentWithHolderC.
         */
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public final T get() {
            // The cast to T is unchecked and erased at run time. If a caller asks for a T that
            // AppComponentWithHolderC does not match, the ClassCastException surfaces where the
            // caller uses the value, not here.
            return (T) new AppComponentWithHolderC(component, injectorFactory);
        }
    }

    /**
     * Builds the factory around a single component that every provider and repository below is
     * read from.
     */
    public AppInjectorFactory(AppComponent component) {
        this.component = component;
        // This passes this out of the constructor before it finishes. The provider only stores the
        // reference and reads it when get() runs, which happens only after buildInjector has
        // handed it to the map. The component is passed in directly, so the provider does not
        // depend on the field set one line earlier.
        this.welcomeDialogInjectorFactory = new ComponentProvider<>(component, this);
    }

    /**
     * Builds a fresh class-to-provider map and dispatcher on every call; nothing is cached. inject
     * calls it once per injected activity, so each injection repeats all 194 registrations.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final DispatchingAndroidInjector<Object> buildInjector() {
        // The capacity 194 equals the number of b calls that follow, one per class key. Keep the
        // two equal when a registration is added or removed.
        e4.e_2.a_2 builder = e4.e_2.a(194);
        // Keys are concrete Class objects. Each activity, fragment, service, worker or module that
        // needs injection through the returned dispatcher needs its own line here. A class with no
        // entry has no injector in the map.
        builder.b(LinkedUsersActivity.class, component.linkedUsersActivityInjectorFactoryProvider);
        builder.b(ReAuthActivity.class, component.reAuthActivityInjectorFactoryProvider);
        builder.b(ReAllSyncActivity.class, component.reAllSyncActivityInjectorFactoryProvider);
        builder.b(DBReConstructingActivity.class, component.dbReConstructingActivityInjectorFactoryProvider);
        builder.b(CompanyPersonListActivity.class, component.companyPersonListActivityInjectorFactoryProvider);
        builder.b(PremiumPromoteActivity.class, component.premiumPromoteActivityInjectorFactoryProvider);
        builder.b(WelrerioVirtualCardReceivedActivity.class, component.welrerioVirtualCardReceivedActivityInjectorFactoryProvider);
        builder.b(WelrerioVirtualCardReceivedAndReturnedActivity.class, component.welrerioVirtualCardReceivedAndReturnedActivityInjectorFactoryProvider);
        builder.b(NewsActivity.class, component.newsActivityInjectorFactoryProvider);
        builder.b(CompanyValviLiaActivity.class, component.companyValviLiaActivityInjectorFactoryProvider);
        builder.b(JobChangeIntentionDialogFragment.class, component.jobChangeIntentionDialogFragmentInjectorFactoryProvider);
        builder.b(NewsDetailEventAttendedActivity.class, component.newsDetailEventAttendedActivityInjectorFactoryProvider);
        builder.b(UpdateApplicationActivity.class, component.updateApplicationActivityInjectorFactoryProvider);
        builder.b(UnreadMessageCountDialogFragment.class, component.unreadMessageCountDialogFragmentInjectorFactoryProvider);
        builder.b(CaldaTiaFragment.class, component.caldaTiaFragmentInjectorFactoryProvider);
        builder.b(CompleteCaldaTiaDialogFragment.class, component.completeCaldaTiaDialogFragmentInjectorFactoryProvider);
        builder.b(CaldaTiaErrorDialogFragment.class, component.caldaTiaErrorDialogFragmentInjectorFactoryProvider);
        builder.b(CaldaTiaBluetoothPermissionDescriptionDialogFragment.class, component.caldaTiaBluetoothPermissionDescriptionDialogFragmentInjectorFactoryProvider);
        builder.b(V10UpdateNavigationActivity.class, component.v10UpdateNavigationActivityInjectorFactoryProvider);
        builder.b(PririVexDialogFragment.class, component.pririVexDialogFragmentInjectorFactoryProvider);
        builder.b(QRCodeScanActivity.class, component.qrCodeScanActivityInjectorFactoryProvider);
        builder.b(RestartAndUpdateDialogFragment.class, component.restartAndUpdateDialogFragmentInjectorFactoryProvider);
        builder.b(JobChangeIntentionCompleteDialogFragment.class, component.jobChangeIntentionCompleteDialogFragmentInjectorFactoryProvider);
        builder.b(JobChangeIntentionUpdateDialogFragment.class, component.jobChangeIntentionUpdateDialogFragmentInjectorFactoryProvider);
        builder.b(JobChangeIntentionCareerSettingAppealDialogFragment.class, component.jobChangeIntentionCareerSettingAppealDialogFragmentInjectorFactoryProvider);
        builder.b(AllSyncWorker.class, component.allSyncWorkerInjectorFactoryProvider);
        builder.b(EightFirebaseMessagingService.class, component.eightFirebaseMessagingServiceInjectorFactoryProvider);
        builder.b(SendChatMessageWorker.class, component.sendChatMessageWorkerInjectorFactoryProvider);
        builder.b(AuthenticatorService.class, component.authenticatorServiceInjectorFactoryProvider);
        builder.b(ContactsSyncService.class, component.contactsSyncServiceInjectorFactoryProvider);
        builder.b(MyPostOptionFragment.class, component.myPostOptionFragmentInjectorFactoryProvider);
        builder.b(OthersPostOptionFragment.class, component.othersPostOptionFragmentInjectorFactoryProvider);
        builder.b(MyCommentOptionFragment.class, component.myCommentOptionFragmentInjectorFactoryProvider);
        builder.b(OthersCommentOptionFragment.class, component.othersCommentOptionFragmentInjectorFactoryProvider);
        builder.b(PostDetailActivity.class, component.postDetailActivityInjectorFactoryProvider);
        builder.b(PostLikedPersonListActivity.class, component.postLikedPersonListActivityInjectorFactoryProvider);
        builder.b(MemoEditActivity.class, component.memoEditActivityInjectorFactoryProvider);
        builder.b(EditLinkRequestCommentActivity.class, component.editLinkRequestCommentActivityInjectorFactoryProvider);
        builder.b(ConnectedColleaguesActivity.class, component.connectedColleaguesActivityInjectorFactoryProvider);
        builder.b(EditCardInfoActivity.class, component.editCardInfoActivityInjectorFactoryProvider);
        builder.b(EditingOtherSkillTagListActivity.class, component.editingOtherSkillTagListActivityInjectorFactoryProvider);
        builder.b(FriendCardDetailActivity.class, component.friendCardDetailActivityInjectorFactoryProvider);
        builder.b(ProfileCardDetailActivity.class, component.profileCardDetailActivityInjectorFactoryProvider);
        builder.b(SharedFriendCardDetailActivity.class, component.sharedFriendCardDetailActivityInjectorFactoryProvider);
        builder.b(ScaleUserIconImageActivity.class, component.scaleUserIconImageActivityInjectorFactoryProvider);
        builder.b(ScaleCardImageActivity.class, component.scaleCardImageActivityInjectorFactoryProvider);
        builder.b(PremiumAppealDialogFragment.class, component.premiumAppealDialogFragmentInjectorFactoryProvider);
        builder.b(PersonDetailActivity.class, component.personDetailActivityInjectorFactoryProvider);
        builder.b(SelectRalriNexTemplateActivity.class, component.selectRalriNexTemplateActivityInjectorFactoryProvider);
        builder.b(CreateRalriNexActivity.class, component.createRalriNexActivityInjectorFactoryProvider);
        builder.b(RalriNexListActivity.class, component.ralriNexListActivityInjectorFactoryProvider);
        builder.b(EditRalriNexActivity.class, component.editRalriNexActivityInjectorFactoryProvider);
        builder.b(EvdeNoListActivity.class, component.evdeNoListActivityInjectorFactoryProvider);
        builder.b(SharedEvdeNoMenuFragment.class, component.sharedEvdeNoMenuFragmentInjectorFactoryProvider);
        builder.b(ProfileMainCardMenuFragment.class, component.profileMainCardMenuFragmentInjectorFactoryProvider);
        builder.b(CompanyDetailActivity.class, component.companyDetailActivityInjectorFactoryProvider);
        builder.b(ColleaguesActivity.class, component.colleaguesActivityInjectorFactoryProvider);
        builder.b(EightTeamAppealActivity.class, component.eightTeamAppealActivityInjectorFactoryProvider);
        builder.b(HiringListActivity.class, component.hiringListActivityInjectorFactoryProvider);
        builder.b(RelatedPersonActivity.class, component.relatedPersonActivityInjectorFactoryProvider);
        builder.b(FenraBexActivity.class, component.fenraBexActivityInjectorFactoryProvider);
        builder.b(UpdatedCompanyListActivity.class, component.updatedCompanyListActivityInjectorFactoryProvider);
        builder.b(FenraBexRelatedEmployeesActivity.class, component.fenraBexRelatedEmployeesActivityInjectorFactoryProvider);
        builder.b(LabelCreateActivity.class, component.labelCreateActivityInjectorFactoryProvider);
        builder.b(LabelEditActivity.class, component.labelEditActivityInjectorFactoryProvider);
        builder.b(LabelDetailActivity.class, component.labelDetailActivityInjectorFactoryProvider);
        builder.b(LabellingPeopleSelectActivity.class, component.labellingPeopleSelectActivityInjectorFactoryProvider);
        builder.b(ZensaZoActivity.class, component.zensaZoActivityInjectorFactoryProvider);
        builder.b(TagSearchActivity.class, component.tagSearchActivityInjectorFactoryProvider);
        builder.b(SkillTaggedPersonListActivity.class, component.skillTaggedPersonListActivityInjectorFactoryProvider);
        builder.b(SolroRiaAttachActivity.class, component.solroRiaAttachActivityInjectorFactoryProvider);
        builder.b(ManageFollowingUsersActivity.class, component.manageFollowingUsersActivityInjectorFactoryProvider);
        builder.b(ManageFollowingCompaniesActivity.class, component.manageFollowingCompaniesActivityInjectorFactoryProvider);
        builder.b(SearchPersonActivity.class, component.searchPersonActivityInjectorFactoryProvider);
        builder.b(SelectCountryActivity.class, component.selectCountryActivityInjectorFactoryProvider);
        builder.b(TalteTecSecondActivity.class, component.talteTecSecondActivityInjectorFactoryProvider);
        builder.b(SendAuthenticationCodeActivity.class, component.sendAuthenticationCodeActivityInjectorFactoryProvider);
        builder.b(IntroduceActivity.class, component.introduceActivityInjectorFactoryProvider);
        builder.b(TalteTecFirstActivity.class, component.talteTecFirstActivityInjectorFactoryProvider);
        builder.b(TalteTecThirdActivity.class, component.talteTecThirdActivityInjectorFactoryProvider);
        builder.b(SmartCaptureConfirmActivity.class, component.smartCaptureConfirmActivityInjectorFactoryProvider);
        builder.b(OCRConfirmActivity.class, component.ocrConfirmActivityInjectorFactoryProvider);
        builder.b(MailAuthenticatedActivity.class, component.mailAuthenticatedActivityInjectorFactoryProvider);
        builder.b(SentAuthMailActivity.class, component.sentAuthMailActivityInjectorFactoryProvider);
        builder.b(CreateManualProfileCardActivity.class, component.createManualProfileCardActivityInjectorFactoryProvider);
        builder.b(EditJobDescriptionActivity.class, component.editJobDescriptionActivityInjectorFactoryProvider);
        builder.b(EditCareerSummaryActivity.class, component.editCareerSummaryActivityInjectorFactoryProvider);
        builder.b(EditTalneNixItemsActivity.class, component.editTalneNixItemsActivityInjectorFactoryProvider);
        builder.b(EditTalneNixStatusActivity.class, component.editTalneNixStatusActivityInjectorFactoryProvider);
        builder.b(MySkillViewActivity.class, component.mySkillViewActivityInjectorFactoryProvider);
        builder.b(EditGalriLiaActivity.class, component.editGalriLiaActivityInjectorFactoryProvider);
        builder.b(OnlineExchangedPersonViewActivity.class, component.onlineExchangedPersonViewActivityInjectorFactoryProvider);
        builder.b(TaltaTiaActivity.class, component.taltaTiaActivityInjectorFactoryProvider);
        builder.b(MyIconActivity.class, component.myIconActivityInjectorFactoryProvider);
        builder.b(MyPageSettingsActivity.class, component.myPageSettingsActivityInjectorFactoryProvider);
        builder.b(SettingsActivity.class, component.settingsActivityInjectorFactoryProvider);
        builder.b(NotificationSettingActivity.class, component.notificationSettingActivityInjectorFactoryProvider);
        builder.b(MailSettingsFragment.class, component.mailSettingsFragmentInjectorFactoryProvider);
        builder.b(SettingChangePasswordActivity.class, component.settingChangePasswordActivityInjectorFactoryProvider);
        builder.b(SettingReceiveInviteActivity.class, component.settingReceiveInviteActivityInjectorFactoryProvider);
        builder.b(SettingStarterPackActivity.class, component.settingStarterPackActivityInjectorFactoryProvider);
        builder.b(SettingScanServiceActivity.class, component.settingScanServiceActivityInjectorFactoryProvider);
        builder.b(SettingAboutEightActivity.class, component.settingAboutEightActivityInjectorFactoryProvider);
        builder.b(ScoutMessageFragment.class, component.scoutMessageFragmentInjectorFactoryProvider);
        builder.b(SecurityFragment.class, component.securityFragmentInjectorFactoryProvider);
        builder.b(CompanyConnectionSettingFragment.class, component.companyConnectionSettingFragmentInjectorFactoryProvider);
        builder.b(PremiumInfoActivity.class, component.premiumInfoActivityInjectorFactoryProvider);
        builder.b(CompanyConnectionSettingSelectorActivity.class, component.companyConnectionSettingSelectorActivityInjectorFactoryProvider);
        builder.b(ScoutMessageSettingFragment.class, component.scoutMessageSettingFragmentInjectorFactoryProvider);
        builder.b(BirthdateRegisterActivity.class, component.birthdateRegisterActivityInjectorFactoryProvider);
        builder.b(SettingCountryActivity.class, component.settingCountryActivityInjectorFactoryProvider);
        builder.b(CareerSummaryWebViewActivity.class, component.careerSummaryWebViewActivityInjectorFactoryProvider);
        builder.b(RevokeTokenWorker.class, component.revokeTokenWorkerInjectorFactoryProvider);
        builder.b(CareerSettingActivity.class, component.careerSettingActivityInjectorFactoryProvider);
        builder.b(CareerSettingDesiredRegionActivity.class, component.careerSettingDesiredRegionActivityInjectorFactoryProvider);
        builder.b(CareerSettingDesiredJobCategoryActivity.class, component.careerSettingDesiredJobCategoryActivityInjectorFactoryProvider);
        builder.b(TalmeRelActivity.class, component.talmeRelActivityInjectorFactoryProvider);
        builder.b(LoginMailAddressSettingActivity.class, component.loginMailAddressSettingActivityInjectorFactoryProvider);
        builder.b(HiringRequirementsWebViewActivity.class, component.hiringRequirementsWebViewActivityInjectorFactoryProvider);
        builder.b(SelectChatMemberActivity.class, component.selectChatMemberActivityInjectorFactoryProvider);
        builder.b(EditChatRoomNameActivity.class, component.editChatRoomNameActivityInjectorFactoryProvider);
        builder.b(EditChatTemplateActivity.class, component.editChatTemplateActivityInjectorFactoryProvider);
        builder.b(ChatMembersActivity.class, component.chatMembersActivityInjectorFactoryProvider);
        builder.b(CreateChatRoomActivity.class, component.createChatRoomActivityInjectorFactoryProvider);
        builder.b(StampListFragment.class, component.stampListFragmentInjectorFactoryProvider);
        builder.b(ChatRoomsActivity.class, component.chatRoomsActivityInjectorFactoryProvider);
        builder.b(ChatRoomListFragment.class, component.chatRoomListFragmentInjectorFactoryProvider);
        builder.b(ChatRoomActivity.class, component.chatRoomActivityInjectorFactoryProvider);
        builder.b(QuickFenbeRaListActivity.class, component.quickFenbeRaListActivityInjectorFactoryProvider);
        builder.b(SequentialFenbeRaListActivity.class, component.sequentialFenbeRaListActivityInjectorFactoryProvider);
        builder.b(FenbeRaDetailActivity.class, component.fenbeRaDetailActivityInjectorFactoryProvider);
        builder.b(MemoDraftEditActivity.class, component.memoDraftEditActivityInjectorFactoryProvider);
        builder.b(UploadProfileCardSettingsActivity.class, component.uploadProfileCardSettingsActivityInjectorFactoryProvider);
        builder.b(NoticeFriendsSelectActivity.class, component.noticeFriendsSelectActivityInjectorFactoryProvider);
        builder.b(UploadProfileCardSteppingActivity.class, component.uploadProfileCardSteppingActivityInjectorFactoryProvider);
        builder.b(CameraActivity.class, component.cameraActivityInjectorFactoryProvider);
        builder.b(QuickScanFragment.class, component.quickScanFragmentInjectorFactoryProvider);
        builder.b(UnsentCardDetailActivity.class, component.unsentCardDetailActivityInjectorFactoryProvider);
        builder.b(QRCodeScanFragment.class, component.qrCodeScanFragmentInjectorFactoryProvider);
        builder.b(LoginErrorDialogFragment.class, component.loginErrorDialogFragmentInjectorFactoryProvider);
        builder.b(BackgroundSyncWorker.class, component.backgroundSyncWorkerInjectorFactoryProvider);
        builder.b(ReceiveChatMessageWorker.class, component.receiveChatMessageWorkerInjectorFactoryProvider);
        builder.b(ReceiveNewsWorker.class, component.receiveNewsWorkerInjectorFactoryProvider);
        builder.b(SendActionLogWorker.class, component.sendActionLogWorkerInjectorFactoryProvider);
        builder.b(SendFenraBexActionLogWorker.class, component.sendFenraBexActionLogWorkerInjectorFactoryProvider);
        builder.b(SendFriendCardWorker.class, component.sendFriendCardWorkerInjectorFactoryProvider);
        builder.b(PostSmartDeviceWorker.class, component.postSmartDeviceWorkerInjectorFactoryProvider);
        builder.b(ProcessFirebaseMessagingWorker.class, component.processFirebaseMessagingWorkerInjectorFactoryProvider);
        builder.b(LoadLatestMessageWorker.class, component.loadLatestMessageWorkerInjectorFactoryProvider);
        builder.b(LoadUserStatusWorker.class, component.loadUserStatusWorkerInjectorFactoryProvider);
        builder.b(ReceiveArticleMessageWorker.class, component.receiveArticleMessageWorkerInjectorFactoryProvider);
        builder.b(ReceiveServiceMessageWorker.class, component.receiveServiceMessageWorkerInjectorFactoryProvider);
        builder.b(ExchangeRequestV1Worker.class, component.exchangeRequestV1WorkerInjectorFactoryProvider);
        builder.b(InvitationPersonListActivity.class, component.invitationPersonListActivityInjectorFactoryProvider);
        builder.b(LinkViewActivity.class, component.linkViewActivityInjectorFactoryProvider);
        builder.b(DradeNorRedirectActivity.class, component.dradeNorRedirectActivityInjectorFactoryProvider);
        builder.b(EightGlideModule.class, component.eightGlideModuleInjectorFactoryProvider);
        builder.b(EventDetailActivity.class, component.eventDetailActivityInjectorFactoryProvider);
        builder.b(DravaTorWatchVideoDialogFragment.class, component.dravaTorWatchVideoDialogFragmentInjectorFactoryProvider);
        builder.b(DravaTorDetailActivity.class, component.dravaTorDetailActivityInjectorFactoryProvider);
        builder.b(CreateEventSharePostActivity.class, component.createEventSharePostActivityInjectorFactoryProvider);
        builder.b(CreatePostUrlEditActivity.class, component.createPostUrlEditActivityInjectorFactoryProvider);
        builder.b(SelectCompanyTagActivity.class, component.selectCompanyTagActivityInjectorFactoryProvider);
        builder.b(CreatePostActivity.class, component.createPostActivityInjectorFactoryProvider);
        builder.b(ZalmeLorNewsDetailActivity.class, component.zalmeLorNewsDetailActivityInjectorFactoryProvider);
        builder.b(LoginActivity.class, component.loginActivityInjectorFactoryProvider);
        builder.b(SplashActivity.class, component.splashActivityInjectorFactoryProvider);
        builder.b(ConnectFragment.class, component.connectFragmentInjectorFactoryProvider);
        builder.b(ContactsSyncFragment.class, component.contactsSyncFragmentInjectorFactoryProvider);
        builder.b(ContactsSyncSettingFragment.class, component.contactsSyncSettingFragmentInjectorFactoryProvider);
        builder.b(ContactsSyncDisabledFragment.class, component.contactsSyncDisabledFragmentInjectorFactoryProvider);
        builder.b(CsvDownloadCreateFragment.class, component.csvDownloadCreateFragmentInjectorFactoryProvider);
        builder.b(CsvDownloadNonPremiumFragment.class, component.csvDownloadNonPremiumFragmentInjectorFactoryProvider);
        builder.b(CsvDownloadUrlFragment.class, component.csvDownloadUrlFragmentInjectorFactoryProvider);
        builder.b(SettingInviteFragment.class, component.settingInviteFragmentInjectorFactoryProvider);
        builder.b(EditBirthdayAndGenderActivity.class, component.editBirthdayAndGenderActivityInjectorFactoryProvider);
        builder.b(DirectSettingActivity.class, component.directSettingActivityInjectorFactoryProvider);
        builder.b(NikkeiShareAppealFragment.class, component.nikkeiShareAppealFragmentInjectorFactoryProvider);
        builder.b(CardUpdateRemindActivity.class, component.cardUpdateRemindActivityInjectorFactoryProvider);
        builder.b(FeedItemPostPublicitySettingActivity.class, component.feedItemPostPublicitySettingActivityInjectorFactoryProvider);
        builder.b(ServiceMessageDetailActivity.class, component.serviceMessageDetailActivityInjectorFactoryProvider);
        builder.b(CardImageRotateActivity.class, component.cardImageRotateActivityInjectorFactoryProvider);
        builder.b(EditNordaTorActivity.class, component.editNordaTorActivityInjectorFactoryProvider);
        builder.b(ContactsSyncStartActivity.class, component.contactsSyncStartActivityInjectorFactoryProvider);
        builder.b(ContactsSyncInitialCheckActivity.class, component.contactsSyncInitialCheckActivityInjectorFactoryProvider);
        builder.b(ProfileWebViewActivity.class, component.profileWebViewActivityInjectorFactoryProvider);
        builder.b(ScaleImageActivity.class, component.scaleImageActivityInjectorFactoryProvider);
        builder.b(CompanyTagListActivity.class, component.companyTagListActivityInjectorFactoryProvider);
        builder.b(NikkeiWebViewActivity.class, component.nikkeiWebViewActivityInjectorFactoryProvider);
        builder.b(SpammerReportActivity.class, component.spammerReportActivityInjectorFactoryProvider);
        builder.b(PromoteCareerSettingDialogFragment.class, component.promoteCareerSettingDialogFragmentInjectorFactoryProvider);
        builder.b(SendCardVerificationMailFragment.class, component.sendCardVerificationMailFragmentInjectorFactoryProvider);
        builder.b(EntryOptionAuthorizationActivity.class, component.entryOptionAuthorizationActivityInjectorFactoryProvider);
        // This is the only entry not taken from the component. It uses this factory's own
        // ComponentProvider, so every lookup for PremiumWelcomeDialogFragment builds a new
        // AppComponentWithHolderC bound to this factory instead of going through a provider held
        // by the component.
        builder.b(PremiumWelcomeDialogFragment.class, welcomeDialogInjectorFactory);
        e4.l_2 injectorFactories = builder.a();
        // The dispatcher receives the finished map and does no further registration. Every class
        // it can serve must already be in injectorFactories at this point.
        return new DispatchingAndroidInjector<>(injectorFactories);
    }

    /**
     * Returns a new use case on every call. inject calls it twice, once for the activity field and
     * once inside PurchaseQueryUseCase, so each caller gets its own instance.
     */
    public final PostContractGoogleContractsUseCase createPostContractGoogleContractsUseCase() {
        return new PostContractGoogleContractsUseCase(
                component.useCaseDispatcherProvider.get(),
                component.contractRepository(),
                AppComponent.purchaseRepository(component),
                AppComponent.premiumStatusRepository(component),
                component.premiumItems(),
                component.getAppContext());
    }

    /**
     * Precondition: target must be a PremiumPromoteActivity. Any other type fails the cast with a
     * ClassCastException before any field is assigned. Fields are filled in the order written, so
     * a failure in one provider leaves the fields after it unset.
     */
    @Override
    public final void inject(Object target) {
        // A null target passes this cast. The first field assignment that is reached on it then
        // throws a NullPointerException.
        PremiumPromoteActivity t = (PremiumPromoteActivity) target;
        // This call runs before any field below is assigned. Anything it triggers on the activity
        // still sees every field set in this method as unset.
        dagger.android.support.b.a(t, buildInjector());
        t.actionLogger = AppComponent.actionLogger(component);
        t.environmentConfiguration = component.environmentConfigurationProvider.get();
        t.isTemporaryUserStore = component.isTemporaryUserStoreProvider.get();
        t.countryDependentSettings = component.countryDependentSettingsProvider.get();
        // The dispatcher and the four repositories are read from the component again for this use
        // case. Whether they are the same instances as those read elsewhere in this method depends
        // on the component providers.
        t.loadLatestPremiumContractStatusUseCase = new LoadLatestPremiumContractStatusUseCase(
                component.useCaseDispatcherProvider.get(),
                component.contractRepository(),
                AppComponent.purchaseRepository(component),
                AppComponent.premiumStatusRepository(component),
                component.getAppContext());
        // This instance is separate from the one later wrapped by PurchaseQueryUseCase.
        t.postContractGoogleContractsUseCase = createPostContractGoogleContractsUseCase();
        // The LoadLatestPremiumContractStatusUseCase wrapped here is a second instance built with
        // the same five arguments. It is not the object assigned to
        // t.loadLatestPremiumContractStatusUseCase two statements earlier.
        t.loadRestoreLatestPremiumContractStatusUseCase = new PremiumContractStatusLoader(
                component.useCaseDispatcherProvider.get(),
                new LoadLatestPremiumContractStatusUseCase(
                        component.useCaseDispatcherProvider.get(),
                        component.contractRepository(),
                        AppComponent.purchaseRepository(component),
                        AppComponent.premiumStatusRepository(component),
                        component.getAppContext()));
        // The field reloadPremiumPromotionUseCase is filled with a PremiumPromotionJob built from
        // the promotion repository and store. No other field in this method shares this object.
        t.reloadPremiumPromotionUseCase = new PremiumPromotionJob(
                component.useCaseDispatcherProvider.get(),
                AppComponent.premiumPromotionRepository(component),
                AppComponent.premiumPromotionStore(component));
        // createPostContractGoogleContractsUseCase is called a second time here. The
        // PurchaseQueryUseCase therefore wraps its own PostContractGoogleContractsUseCase, not the
        // instance stored in t.postContractGoogleContractsUseCase, and the two share no state held
        // in the use case objects themselves.
        t.checkAndPostGoogleContractUseCase = new PurchaseQueryUseCase(
                component.useCaseDispatcherProvider.get(),
                new PremiumItemsHolder(component.premiumItems()),
                createPostContractGoogleContractsUseCase());
        t.activityIntentResolver = component.activityIntentResolverProvider.get();
        // This is a separate premiumItems() call from the one wrapped in PremiumItemsHolder above.
        // The activity field and the holder are equal only if the component returns the same
        // object each time.
        t.premiumItems = component.premiumItems();
        // The dispatcher is fetched once more for the activity field. Every use case above took
        // its own get() result, so they are the same object only if the provider returns one
        // shared instance.
        t.useCaseDispatcher = component.useCaseDispatcherProvider.get();
    }
}
