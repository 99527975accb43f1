/*
 * Wires dependencies into a TagSearchActivity. inject first gives the activity a dispatching
 * injector built by createInjector, then fills in its pager adapter, its selected-tag flag use
 * case and its flag store. The dispatching injector holds an immutable map from classes to
 * injector providers. Almost every provider is read from AppComponent, while SkillTagListFragment
 * and MyTagListFragment map to SwitchingProviders owned by this component. The nested
 * SwitchingProvider uses an index fixed at construction to decide what to build: indices 0 and 1
 * yield builders that receive both AppComponent and this component, and index 2 yields the summary
 * source behind sharedValueProvider. The map is built again on every inject call, and nothing here
 * caches it.
 */
package app.injection3;

import java.util.Collections;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import com.google.common.collect.ImmutableMap;
import providers.ScopedProvider;
import providers.ScopedProviders;
import label.TagSearchActivityModule;
import app.galrilia.SkillTagSummarySource;
import app.tagging.GalriLiaSummaryRepository;
import stability.StabilityMarker;
import tags.ui.TagFlagRepositoryImpl;
import tag.ApplicationFlagStore;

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
import net.dorviria.component.label.ui.search.MyTagListFragment;
import net.dorviria.component.label.ui.search.SkillTagListFragment;
import net.dorviria.component.label.ui.search.SkillTaggedPersonListActivity;
import net.dorviria.component.label.ui.search.TagListFragmentPagerAdapter;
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
 * Serves the injection of one TagSearchActivity. Although it is typed as AndroidInjector<Object>,
 * inject accepts only TagSearchActivity instances. All fields are public and final, so anything
 * holding the parent reference can read searchModule, dependencies and sharedValueProvider once
 * construction has finished. That includes the builders created by SwitchingProvider.
 */
public final class ActivityInjectorComponent2 implements AndroidInjector<Object>, MyTagListHostSubcomponent {

    /**
     * Supplies nearly every value in createInjector's map. It also supplies the dispatcher
     * provider and the application flag repositories used by inject. It is passed unchanged to
     * each SwitchingProvider, so every builder they create receives this same instance.
     */
    public final AppComponent appComponent;

    /**
     * Used only in inject, where getActivity() supplies the constructor argument for the
     * TagListFragmentPagerAdapter. If it were null, inject would fail with a NullPointerException
     * after the android injector had already been set on the activity, leaving the remaining
     * fields unset.
     */
    public final TagSearchActivityModule searchModule;

    /**
     * Held for the lifetime of this component and reachable from every SwitchingProvider through
     * its parent reference.
     */
    public final StabilityMarker dependencies;

    /**
     * Bound to SkillTagListFragment in createInjector. It is not wrapped, so each get() builds a
     * new ComponentBuilderC (the SkillTagListFragment injector factory) and every fragment injection gets its own subcomponent.
     */
    public final SwitchingProvider skillTagListFragmentInjector;

    /**
     * Bound to MyTagListFragment in createInjector. Like skillTagListFragmentInjector it is not
     * wrapped, so every get() returns a new ComponentBuilderSeven and each MyTagListFragment
     * injection works with a fresh builder.
     */
    public final SwitchingProvider myTagListFragmentInjector;

    /**
     * The only one of the three providers passed through ScopedProviders.asScoped. The inner
     * SwitchingProvider returns a SkillTagSummarySource, which the unchecked cast in get()
     * presents as a GalriLiaSummaryRepository.
     */
    public final ScopedProvider<GalriLiaSummaryRepository> sharedValueProvider;

    /**
     * Stores the three arguments as given, with no null checks, and then creates the three
     * SwitchingProviders. Passing this while the constructor is still running works here because
     * SwitchingProvider's constructor only stores the reference. The parent's fields are read
     * later, inside get().
     */
    public ActivityInjectorComponent2(AppComponent appComponent,
               TagSearchActivityModule searchModule,
               StabilityMarker dependencies) {
        // The three argument fields are assigned before any provider is created. The providers
        // keep a reference to this object and may read its fields from get(), so every field they
        // could reach is already set when the first provider exists.
        this.appComponent = appComponent;
        this.searchModule = searchModule;
        this.dependencies = dependencies;
        // Index 0 makes SwitchingProvider.get build a ComponentBuilderC. This index
        // and the SkillTagListFragment key it is put under in createInjector must stay paired.
        this.skillTagListFragmentInjector = new SwitchingProvider<>(appComponent, this, 0);
        // Index 1 makes SwitchingProvider.get build a ComponentBuilderSeven, paired with
        // the MyTagListFragment key in createInjector.
        this.myTagListFragmentInjector = new SwitchingProvider<>(appComponent, this, 1);
        // Created last. Unlike the two injector providers, it is never put into createInjector's
        // map, so the summary repository is reached only through this public field. Index 2 is
        // used nowhere else in this file.
        this.sharedValueProvider = ScopedProviders.asScoped(new SwitchingProvider<>(appComponent, this, 2));
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call, and the result is not stored, so each
     * inject pays for a fresh map of all entries. The map holds providers, not injectors, so no
     * subcomponent builder is created here. A builder is obtained only when the dispatching
     * injector later calls get() on the provider for the class being injected. Two of the values
     * are this component's own fields, so this method must run after the constructor has assigned
     * them, which holds whenever it is reached through inject.
     */
    public final DispatchingAndroidInjector<Object> createInjector() {
        // Keys are the classes whose instances this injector can handle, and an instance whose
        // class has no key here cannot be injected through it. The raw ImmutableMap.Builder lets
        // providers of different generic types share one map without compiler checks. The expected
        // size of 195 only presizes the builder and puts no limit on the number of entries.
        // build() throws IllegalArgumentException if a class is put twice, so a new entry must use
        // a class not already present. The second argument, an empty map, adds no further entries.
        return DispatchingAndroidInjector_Factory.newInstance(
                ((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(195))
                .put(LinkedUsersActivity.class, appComponent.linkedUsersActivityInjector)
                .put(ReAuthActivity.class, appComponent.reAuthActivityInjector)
                .put(ReAllSyncActivity.class, appComponent.reAllSyncActivityInjector)
                .put(DBReConstructingActivity.class, appComponent.dbReConstructingActivityInjector)
                .put(CompanyPersonListActivity.class, appComponent.companyPersonListActivityInjector)
                .put(PremiumPromoteActivity.class, appComponent.premiumPromoteActivityInjector)
                .put(WelrerioVirtualCardReceivedActivity.class, appComponent.welrerioVirtualCardReceivedActivityInjector)
                .put(WelrerioVirtualCardReceivedAndReturnedActivity.class, appComponent.welrerioVirtualCardReceivedAndReturnedActivityInjector)
                .put(NewsActivity.class, appComponent.newsActivityInjector)
                .put(CompanyValviLiaActivity.class, appComponent.companyValviLiaActivityInjector)
                .put(JobChangeIntentionDialogFragment.class, appComponent.jobChangeIntentionDialogFragmentInjector)
                .put(NewsDetailEventAttendedActivity.class, appComponent.newsDetailEventAttendedActivityInjector)
                .put(UpdateApplicationActivity.class, appComponent.updateApplicationActivityInjector)
                .put(UnreadMessageCountDialogFragment.class, appComponent.unreadMessageCountDialogFragmentInjector)
                .put(CaldaTiaFragment.class, appComponent.caldaTiaFragmentInjector)
                .put(CompleteCaldaTiaDialogFragment.class, appComponent.completeCaldaTiaDialogFragmentInjector)
                .put(CaldaTiaErrorDialogFragment.class, appComponent.caldaTiaErrorDialogFragmentInjector)
                .put(CaldaTiaBluetoothPermissionDescriptionDialogFragment.class, appComponent.caldaTiaBluetoothPermissionDescriptionDialogFragmentInjector)
                .put(V10UpdateNavigationActivity.class, appComponent.v10UpdateNavigationActivityInjector)
                .put(PririVexDialogFragment.class, appComponent.pririVexDialogFragmentInjector)
                .put(QRCodeScanActivity.class, appComponent.qRCodeScanActivityInjector)
                .put(RestartAndUpdateDialogFragment.class, appComponent.restartAndUpdateDialogFragmentInjector)
                .put(JobChangeIntentionCompleteDialogFragment.class, appComponent.jobChangeIntentionCompleteDialogFragmentInjector)
                .put(JobChangeIntentionUpdateDialogFragment.class, appComponent.jobChangeIntentionUpdateDialogFragmentInjector)
                .put(JobChangeIntentionCareerSettingAppealDialogFragment.class, appComponent.jobChangeIntentionCareerSettingAppealDialogFragmentInjector)
                .put(AllSyncWorker.class, appComponent.allSyncWorkerInjector)
                .put(EightFirebaseMessagingService.class, appComponent.eightFirebaseMessagingServiceInjector)
                .put(SendChatMessageWorker.class, appComponent.sendChatMessageWorkerInjector)
                .put(AuthenticatorService.class, appComponent.authenticatorServiceInjector)
                .put(ContactsSyncService.class, appComponent.contactsSyncServiceInjector)
                .put(MyPostOptionFragment.class, appComponent.myPostOptionFragmentInjector)
                .put(OthersPostOptionFragment.class, appComponent.othersPostOptionFragmentInjector)
                .put(MyCommentOptionFragment.class, appComponent.myCommentOptionFragmentInjector)
                .put(OthersCommentOptionFragment.class, appComponent.othersCommentOptionFragmentInjector)
                .put(PostDetailActivity.class, appComponent.postDetailActivityInjector)
                .put(PostLikedPersonListActivity.class, appComponent.postLikedPersonListActivityInjector)
                .put(MemoEditActivity.class, appComponent.memoEditActivityInjector)
                .put(EditLinkRequestCommentActivity.class, appComponent.editLinkRequestCommentActivityInjector)
                .put(ConnectedColleaguesActivity.class, appComponent.connectedColleaguesActivityInjector)
                .put(EditCardInfoActivity.class, appComponent.editCardInfoActivityInjector)
                .put(EditingOtherSkillTagListActivity.class, appComponent.editingOtherSkillTagListActivityInjector)
                .put(FriendCardDetailActivity.class, appComponent.friendCardDetailActivityInjector)
                .put(ProfileCardDetailActivity.class, appComponent.profileCardDetailActivityInjector)
                .put(SharedFriendCardDetailActivity.class, appComponent.sharedFriendCardDetailActivityInjector)
                .put(ScaleUserIconImageActivity.class, appComponent.scaleUserIconImageActivityInjector)
                .put(ScaleCardImageActivity.class, appComponent.scaleCardImageActivityInjector)
                .put(PremiumAppealDialogFragment.class, appComponent.premiumAppealDialogFragmentInjector)
                .put(PersonDetailActivity.class, appComponent.personDetailActivityInjector)
                .put(SelectRalriNexTemplateActivity.class, appComponent.selectRalriNexTemplateActivityInjector)
                .put(CreateRalriNexActivity.class, appComponent.createRalriNexActivityInjector)
                .put(RalriNexListActivity.class, appComponent.ralriNexListActivityInjector)
                .put(EditRalriNexActivity.class, appComponent.editRalriNexActivityInjector)
                .put(EvdeNoListActivity.class, appComponent.evdeNoListActivityInjector)
                .put(SharedEvdeNoMenuFragment.class, appComponent.sharedEvdeNoMenuFragmentInjector)
                .put(ProfileMainCardMenuFragment.class, appComponent.profileMainCardMenuFragmentInjector)
                .put(CompanyDetailActivity.class, appComponent.companyDetailActivityInjector)
                .put(ColleaguesActivity.class, appComponent.colleaguesActivityInjector)
                .put(EightTeamAppealActivity.class, appComponent.eightTeamAppealActivityInjector)
                .put(HiringListActivity.class, appComponent.hiringListActivityInjector)
                .put(RelatedPersonActivity.class, appComponent.relatedPersonActivityInjector)
                .put(FenraBexActivity.class, appComponent.fenraBexActivityInjector)
                .put(UpdatedCompanyListActivity.class, appComponent.updatedCompanyListActivityInjector)
                .put(FenraBexRelatedEmployeesActivity.class, appComponent.fenraBexRelatedEmployeesActivityInjector)
                .put(LabelCreateActivity.class, appComponent.labelCreateActivityInjector)
                .put(LabelEditActivity.class, appComponent.labelEditActivityInjector)
                .put(LabelDetailActivity.class, appComponent.labelDetailActivityInjector)
                .put(LabellingPeopleSelectActivity.class, appComponent.labellingPeopleSelectActivityInjector)
                .put(ZensaZoActivity.class, appComponent.zensaZoActivityInjector)
                .put(TagSearchActivity.class, appComponent.tagSearchActivityInjector)
                .put(SkillTaggedPersonListActivity.class, appComponent.skillTaggedPersonListActivityInjector)
                .put(SolroRiaAttachActivity.class, appComponent.solroRiaAttachActivityInjector)
                .put(ManageFollowingUsersActivity.class, appComponent.manageFollowingUsersActivityInjector)
                .put(ManageFollowingCompaniesActivity.class, appComponent.manageFollowingCompaniesActivityInjector)
                .put(SearchPersonActivity.class, appComponent.searchPersonActivityInjector)
                .put(SelectCountryActivity.class, appComponent.selectCountryActivityInjector)
                .put(TalteTecSecondActivity.class, appComponent.talteTecSecondActivityInjector)
                .put(SendAuthenticationCodeActivity.class, appComponent.sendAuthenticationCodeActivityInjector)
                .put(IntroduceActivity.class, appComponent.introduceActivityInjector)
                .put(TalteTecFirstActivity.class, appComponent.talteTecFirstActivityInjector)
                .put(TalteTecThirdActivity.class, appComponent.talteTecThirdActivityInjector)
                .put(SmartCaptureConfirmActivity.class, appComponent.smartCaptureConfirmActivityInjector)
                .put(OCRConfirmActivity.class, appComponent.oCRConfirmActivityInjector)
                .put(MailAuthenticatedActivity.class, appComponent.mailAuthenticatedActivityInjector)
                .put(SentAuthMailActivity.class, appComponent.sentAuthMailActivityInjector)
                .put(CreateManualProfileCardActivity.class, appComponent.createManualProfileCardActivityInjector)
                .put(EditJobDescriptionActivity.class, appComponent.editJobDescriptionActivityInjector)
                .put(EditCareerSummaryActivity.class, appComponent.editCareerSummaryActivityInjector)
                .put(EditTalneNixItemsActivity.class, appComponent.editTalneNixItemsActivityInjector)
                .put(EditTalneNixStatusActivity.class, appComponent.editTalneNixStatusActivityInjector)
                .put(MySkillViewActivity.class, appComponent.mySkillViewActivityInjector)
                .put(EditGalriLiaActivity.class, appComponent.editGalriLiaActivityInjector)
                .put(OnlineExchangedPersonViewActivity.class, appComponent.onlineExchangedPersonViewActivityInjector)
                .put(TaltaTiaActivity.class, appComponent.taltaTiaActivityInjector)
                .put(MyIconActivity.class, appComponent.myIconActivityInjector)
                .put(MyPageSettingsActivity.class, appComponent.myPageSettingsActivityInjector)
                .put(SettingsActivity.class, appComponent.settingsActivityInjector)
                .put(NotificationSettingActivity.class, appComponent.notificationSettingActivityInjector)
                .put(MailSettingsFragment.class, appComponent.mailSettingsFragmentInjector)
                .put(SettingChangePasswordActivity.class, appComponent.settingChangePasswordActivityInjector)
                .put(SettingReceiveInviteActivity.class, appComponent.settingReceiveInviteActivityInjector)
                .put(SettingStarterPackActivity.class, appComponent.settingStarterPackActivityInjector)
                .put(SettingScanServiceActivity.class, appComponent.settingScanServiceActivityInjector)
                .put(SettingAboutEightActivity.class, appComponent.settingAboutEightActivityInjector)
                .put(ScoutMessageFragment.class, appComponent.scoutMessageFragmentInjector)
                .put(SecurityFragment.class, appComponent.securityFragmentInjector)
                .put(CompanyConnectionSettingFragment.class, appComponent.companyConnectionSettingFragmentInjector)
                .put(PremiumInfoActivity.class, appComponent.premiumInfoActivityInjector)
                .put(CompanyConnectionSettingSelectorActivity.class, appComponent.companyConnectionSettingSelectorActivityInjector)
                .put(ScoutMessageSettingFragment.class, appComponent.scoutMessageSettingFragmentInjector)
                .put(BirthdateRegisterActivity.class, appComponent.birthdateRegisterActivityInjector)
                .put(SettingCountryActivity.class, appComponent.settingCountryActivityInjector)
                .put(CareerSummaryWebViewActivity.class, appComponent.careerSummaryWebViewActivityInjector)
                .put(RevokeTokenWorker.class, appComponent.revokeTokenWorkerInjector)
                .put(CareerSettingActivity.class, appComponent.careerSettingActivityInjector)
                .put(CareerSettingDesiredRegionActivity.class, appComponent.careerSettingDesiredRegionActivityInjector)
                .put(CareerSettingDesiredJobCategoryActivity.class, appComponent.careerSettingDesiredJobCategoryActivityInjector)
                .put(TalmeRelActivity.class, appComponent.talmeRelActivityInjector)
                .put(LoginMailAddressSettingActivity.class, appComponent.loginMailAddressSettingActivityInjector)
                .put(HiringRequirementsWebViewActivity.class, appComponent.hiringRequirementsWebViewActivityInjector)
                .put(SelectChatMemberActivity.class, appComponent.selectChatMemberActivityInjector)
                .put(EditChatRoomNameActivity.class, appComponent.editChatRoomNameActivityInjector)
                .put(EditChatTemplateActivity.class, appComponent.editChatTemplateActivityInjector)
                .put(ChatMembersActivity.class, appComponent.chatMembersActivityInjector)
                .put(CreateChatRoomActivity.class, appComponent.createChatRoomActivityInjector)
                .put(StampListFragment.class, appComponent.stampListFragmentInjector)
                .put(ChatRoomsActivity.class, appComponent.chatRoomsActivityInjector)
                .put(ChatRoomListFragment.class, appComponent.chatRoomListFragmentInjector)
                .put(ChatRoomActivity.class, appComponent.chatRoomActivityInjector)
                .put(QuickFenbeRaListActivity.class, appComponent.quickFenbeRaListActivityInjector)
                .put(SequentialFenbeRaListActivity.class, appComponent.sequentialFenbeRaListActivityInjector)
                .put(FenbeRaDetailActivity.class, appComponent.fenbeRaDetailActivityInjector)
                .put(MemoDraftEditActivity.class, appComponent.memoDraftEditActivityInjector)
                .put(UploadProfileCardSettingsActivity.class, appComponent.uploadProfileCardSettingsActivityInjector)
                .put(NoticeFriendsSelectActivity.class, appComponent.noticeFriendsSelectActivityInjector)
                .put(UploadProfileCardSteppingActivity.class, appComponent.uploadProfileCardSteppingActivityInjector)
                .put(CameraActivity.class, appComponent.cameraActivityInjector)
                .put(QuickScanFragment.class, appComponent.quickScanFragmentInjector)
                .put(UnsentCardDetailActivity.class, appComponent.unsentCardDetailActivityInjector)
                .put(QRCodeScanFragment.class, appComponent.qRCodeScanFragmentInjector)
                .put(LoginErrorDialogFragment.class, appComponent.loginErrorDialogFragmentInjector)
                .put(BackgroundSyncWorker.class, appComponent.backgroundSyncWorkerInjector)
                .put(ReceiveChatMessageWorker.class, appComponent.receiveChatMessageWorkerInjector)
                .put(ReceiveNewsWorker.class, appComponent.receiveNewsWorkerInjector)
                .put(SendActionLogWorker.class, appComponent.sendActionLogWorkerInjector)
                .put(SendFenraBexActionLogWorker.class, appComponent.sendFenraBexActionLogWorkerInjector)
                .put(SendFriendCardWorker.class, appComponent.sendFriendCardWorkerInjector)
                .put(PostSmartDeviceWorker.class, appComponent.postSmartDeviceWorkerInjector)
                .put(ProcessFirebaseMessagingWorker.class, appComponent.processFirebaseMessagingWorkerInjector)
                .put(LoadLatestMessageWorker.class, appComponent.loadLatestMessageWorkerInjector)
                .put(LoadUserStatusWorker.class, appComponent.loadUserStatusWorkerInjector)
                .put(ReceiveArticleMessageWorker.class, appComponent.receiveArticleMessageWorkerInjector)
                .put(ReceiveServiceMessageWorker.class, appComponent.receiveServiceMessageWorkerInjector)
                .put(ExchangeRequestV1Worker.class, appComponent.exchangeRequestV1WorkerInjector)
                .put(InvitationPersonListActivity.class, appComponent.invitationPersonListActivityInjector)
                .put(LinkViewActivity.class, appComponent.linkViewActivityInjector)
                .put(DradeNorRedirectActivity.class, appComponent.dradeNorRedirectActivityInjector)
                .put(EightGlideModule.class, appComponent.eightGlideModuleInjector)
                .put(EventDetailActivity.class, appComponent.eventDetailActivityInjector)
                .put(DravaTorWatchVideoDialogFragment.class, appComponent.dravaTorWatchVideoDialogFragmentInjector)
                .put(DravaTorDetailActivity.class, appComponent.dravaTorDetailActivityInjector)
                .put(CreateEventSharePostActivity.class, appComponent.createEventSharePostActivityInjector)
                .put(CreatePostUrlEditActivity.class, appComponent.createPostUrlEditActivityInjector)
                .put(SelectCompanyTagActivity.class, appComponent.selectCompanyTagActivityInjector)
                .put(CreatePostActivity.class, appComponent.createPostActivityInjector)
                .put(ZalmeLorNewsDetailActivity.class, appComponent.zalmeLorNewsDetailActivityInjector)
                .put(LoginActivity.class, appComponent.loginActivityInjector)
                .put(SplashActivity.class, appComponent.splashActivityInjector)
                .put(ConnectFragment.class, appComponent.connectFragmentInjector)
                .put(ContactsSyncFragment.class, appComponent.contactsSyncFragmentInjector)
                .put(ContactsSyncSettingFragment.class, appComponent.contactsSyncSettingFragmentInjector)
                .put(ContactsSyncDisabledFragment.class, appComponent.contactsSyncDisabledFragmentInjector)
                .put(CsvDownloadCreateFragment.class, appComponent.csvDownloadCreateFragmentInjector)
                .put(CsvDownloadNonPremiumFragment.class, appComponent.csvDownloadNonPremiumFragmentInjector)
                .put(CsvDownloadUrlFragment.class, appComponent.csvDownloadUrlFragmentInjector)
                .put(SettingInviteFragment.class, appComponent.settingInviteFragmentInjector)
                .put(EditBirthdayAndGenderActivity.class, appComponent.editBirthdayAndGenderActivityInjector)
                .put(DirectSettingActivity.class, appComponent.directSettingActivityInjector)
                .put(NikkeiShareAppealFragment.class, appComponent.nikkeiShareAppealFragmentInjector)
                .put(CardUpdateRemindActivity.class, appComponent.cardUpdateRemindActivityInjector)
                .put(FeedItemPostPublicitySettingActivity.class, appComponent.feedItemPostPublicitySettingActivityInjector)
                .put(ServiceMessageDetailActivity.class, appComponent.serviceMessageDetailActivityInjector)
                .put(CardImageRotateActivity.class, appComponent.cardImageRotateActivityInjector)
                .put(EditNordaTorActivity.class, appComponent.editNordaTorActivityInjector)
                .put(ContactsSyncStartActivity.class, appComponent.contactsSyncStartActivityInjector)
                .put(ContactsSyncInitialCheckActivity.class, appComponent.contactsSyncInitialCheckActivityInjector)
                .put(ProfileWebViewActivity.class, appComponent.profileWebViewActivityInjector)
                .put(ScaleImageActivity.class, appComponent.scaleImageActivityInjector)
                .put(CompanyTagListActivity.class, appComponent.companyTagListActivityInjector)
                .put(NikkeiWebViewActivity.class, appComponent.nikkeiWebViewActivityInjector)
                .put(SpammerReportActivity.class, appComponent.spammerReportActivityInjector)
                .put(PromoteCareerSettingDialogFragment.class, appComponent.promoteCareerSettingDialogFragmentInjector)
                .put(SendCardVerificationMailFragment.class, appComponent.sendCardVerificationMailFragmentInjector)
                .put(EntryOptionAuthorizationActivity.class, appComponent.entryOptionAuthorizationActivityInjector)
                .put(SkillTagListFragment.class, skillTagListFragmentInjector)
                .put(MyTagListFragment.class, myTagListFragmentInjector)
                .build(), Collections.emptyMap());
    }

    /**
     * Accepts only a TagSearchActivity. Any other object makes the first cast throw
     * ClassCastException before anything is assigned. Each call replaces all four assigned fields
     * with newly created objects, so calling inject twice on the same activity discards the first
     * set. createApplicationFlagRepository is called once for the use case and again for the flag
     * store, while dispatcherProvider.get() is taken once, for the use case only.
     */
    @Override
    public final void inject(Object instance) {
        // Runs first and calls createInjector, so the activity receives a dispatching injector
        // that is new for this injection. When the activity's fragments are injected through it,
        // SkillTagListFragment and MyTagListFragment resolve to this component's
        // SwitchingProviders. The pager adapter then gets the activity that searchModule holds,
        // not the instance argument.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector((TagSearchActivity) instance, createInjector());
        ((TagSearchActivity) instance).tagListFragmentPagerAdapter = new TagListFragmentPagerAdapter(searchModule.getActivity());
        ((TagSearchActivity) instance).updateSelectedSearchTagUseCase = new TagFlagRepositoryImpl(appComponent.dispatcherProvider.get(), appComponent.createApplicationFlagRepository());
        ((TagSearchActivity) instance).selectedSearchTagKindStore = new ApplicationFlagStore(appComponent.createApplicationFlagRepository());
    }

    /**
     * Provides the tag list fragment subcomponents and the shared summary repository by index.
     */
    public static final class SwitchingProvider<T> implements ScopedProvider<T> {
        /**
         * Handed unchanged to the builders created for indices 0 and 1.
         */
        public final AppComponent component;
        /**
         * The owning component, passed along with component to the builders for indices 0 and 1,
         * so they can reach its public fields.
         */
        public final ActivityInjectorComponent2 parent;
        /**
         * Fixed at construction. This file creates providers only with 0, 1 and 2. Any other value
         * makes every get() throw AssertionError.
         */
        public final int providerIndex;

        /**
         * Does nothing beyond storing its arguments, so the parent can create providers inside its
         * own constructor before it is fully built.
         */
        public SwitchingProvider(
                AppComponent component,
                ActivityInjectorComponent2 parent,
                int providerIndex) {
            this.component = component;
            this.parent = parent;
            this.providerIndex = providerIndex;
        }

        /**
         * The casts to T are unchecked because of erasure. If a caller's T does not match what the
         * chosen index builds, the ClassCastException appears where the caller uses the result,
         * not inside get().
         */
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Chooses the binding by the index fixed at construction, so one class serves all
            // three bindings. No case keeps its result, and each call constructs a new object.
            switch (providerIndex) {
                // For example, injecting two SkillTagListFragment instances calls get() twice and
                // yields two separate ComponentBuilderC objects, each given the application
                // component and the owning component.
                case 0:
                    return (T) new ComponentBuilderC(component, parent);
                // Reached from myTagListFragmentInjector under the MyTagListFragment key in
                // createInjector. Like case 0, it passes both components to the new builder.
                case 1:
                    return (T) new ComponentBuilderSeven(component, parent);
                // Reached through sharedValueProvider. A new SkillTagSummarySource is made on each
                // call, so any sharing of one instance between callers comes from the asScoped
                // wrapper, not from this case.
                case 2: {
                    StabilityMarker dependencies = parent.dependencies;
                    // Built without arguments and returned as the GalriLiaSummaryRepository of
                    // sharedValueProvider.
                    return (T) new SkillTagSummarySource();
                }
                // Reachable only when a provider was constructed with an index other than 0, 1 or
                // 2. The AssertionError carries that index as its detail message, so a mismatch
                // shows which index was used.
                default:
                    throw new AssertionError(providerIndex);
            }
        }
    }
}
