/*
 * Supplies dependencies to the upload profile card settings activity and to the five fragment
 * classes bound to this component's own providers, as one dagger.android injector per instance.
 * Ten bindings are created by SwitchingProvider, which picks what to build from an integer id; ids
 * 5 to 9 are cached per component, so the settings holder, the selected-kind store and the values
 * read from the activity are made once and shared by everything this component builds. inject()
 * first gives the activity a dispatching injector that maps 198 classes to injector providers,
 * then fills the activity's fields with use cases and stores built over those cached objects.
 * activityModule must already hold the activity when id 7, 8 or 9 is first requested, because
 * those ids read it only at that moment.
 */
package app.injection3

import fq.SelectedCardKindHandler as UpdateProfileCardSettingKindUseCase
import com.google.common.collect.ImmutableMap as FixedMap
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import option.None
import option.Option
import app.onboarding.career.StorageValueWrapper as CardRegistrationKindStore
import profilesettings.ProfileCardSettingsHolder
import profilesettings.SecondSettingsStore
import app.onboarding.career.BackNavigator as SettingsNavigator
import app.onboarding.career.FragmentNavigator as SettingsScreen
import app.onboarding.career.SetCareerFromAction as UpdateCareerFromUseCase
import app.onboarding.career.CareerDateSaveActions as UpdateCareerToUseCase
import app.onboarding.career.BooleanSaveActions as UpdateIsEnableNotificationMailUseCase
import app.onboarding.career.CommentSaveActions as UpdateNoticeCommentUseCase
import dagger.internal.DoubleCheck
import dagger.internal.Provider as InstanceSource
import dagger.internal.Preconditions
import profile2.CareerPosition as CardRegistrationKind
import observable.store.BehaviorStore as InitialValueStore
import observable.store.StateSource as StateStore
import uploadcard.injection.UploadProfileCardSettingsFirstModule as SelectedCardKindModule
import uploadcard.injection.UploadProfileCardSettingsActivityModule as UploadSettingsActivityModule
import uploadcard.injection.UploadProfileCardSettingsSecondModule as UploadSettingsModule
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
import net.dorviria.component.upload_card.ui.settings.CareerDateSettingsFragment
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsActivity
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsFirstFragment
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondCurrentFragment
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondPastFragment
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSteppingActivity
import net.dorviria.component.upload_card.ui.settings.ocrresult.UploadProfileCardSettingsOcrResultFragment
import net.dorviria.component_smart_entry.DradeNorRedirectActivity
import net.dorviria.domain.capture.CameraResult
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
 * Each instance keeps its own cached bindings for as long as it lives, so a new component means a
 * new settings holder, a new kind store and a fresh read of the activity. appComponent supplies
 * the app-wide providers used here, such as the use case dispatcher, the activity intent resolver
 * and the profile settings repository, while activityModule supplies the activity that ids 7 to 9
 * read.
 */
class UploadProfileCardSettingsComponent(
    val appComponent: AppComponent,
    val activityModule: UploadSettingsActivityModule,
    val selectedCardKindModule: SelectedCardKindModule,
    settingsModule: UploadSettingsModule
) : AndroidInjector<UploadProfileCardSettingsActivity> {

    /**
     * Ids 0 to 4 are not wrapped in DoubleCheck, so every get() on these builds a new fragment
     * injector factory holding both appComponent and this component. Passing this while the
     * constructor is still running works only because SwitchingProvider just stores the reference;
     * get() reads component fields, so it must not be called before construction ends, when later
     * fields such as profileCardSettingsProvider are still null.
     */
    val firstFragmentInjectorProvider = SwitchingProvider<Any>(appComponent, this, 0)
    val secondPastFragmentInjectorProvider = SwitchingProvider<Any>(appComponent, this, 1)
    val secondCurrentFragmentInjectorProvider = SwitchingProvider<Any>(appComponent, this, 2)
    val ocrResultFragmentInjectorProvider = SwitchingProvider<Any>(appComponent, this, 3)
    /**
     * The ids are positions in SwitchingProvider.get(), not names: changing a number here without
     * changing the matching branch there hands out a different binding, and the unchecked cast to
     * T will not catch the mismatch inside get().
     */
    val careerDateSettingsFragmentInjectorProvider = SwitchingProvider<Any>(appComponent, this, 4)
    /**
     * Ids 5-9 are wrapped in DoubleCheck, unlike 0-4, so these bindings are treated as scoped to
     * this component instance.
     */
    val cardRegistrationKindStoreProvider: InstanceSource<CardRegistrationKindStore> =
        DoubleCheck.provider<CardRegistrationKindStore>(SwitchingProvider<CardRegistrationKindStore>(appComponent, this, 5))
    /**
     * One holder per component, shared by the career-from, career-to, notice-comment and
     * notification-mail use cases and by every SecondSettingsStore built here, so all of them work
     * on one object rather than separate copies. It is created on the first get(), which is also
     * when the profile settings repository is read from appComponent.
     */
    val profileCardSettingsProvider: InstanceSource<ProfileCardSettingsHolder> =
        DoubleCheck.provider<ProfileCardSettingsHolder>(SwitchingProvider<ProfileCardSettingsHolder>(appComponent, this, 6))
    /**
     * Ids 7 and 8 both return activityModule's activity, so this provider and
     * settingsNavigatorProvider yield the very same object under two types, and caching pins the
     * activity that was present at the first request.
     */
    val settingsScreenProvider: InstanceSource<SettingsScreen> =
        DoubleCheck.provider<SettingsScreen>(SwitchingProvider<SettingsScreen>(appComponent, this, 7))
    /**
     * Because the cached value is the activity itself, this provider keeps a reference to the
     * activity for as long as this component is reachable.
     */
    val settingsNavigatorProvider: InstanceSource<SettingsNavigator> =
        DoubleCheck.provider<SettingsNavigator>(SwitchingProvider<SettingsNavigator>(appComponent, this, 8))
    /**
     * Wrapping this in DoubleCheck means the value taken from the activity on the first request
     * is the one handed out afterwards.
     */
    val cameraResultProvider: InstanceSource<CameraResult> =
        DoubleCheck.provider<CameraResult>(SwitchingProvider<CameraResult>(appComponent, this, 9))

    /**
     * Builds a new injector on every call: the map is rebuilt from scratch each time, while its
     * values are the same provider objects read from appComponent and from this component's
     * fields. dagger.android finds an entry by the injected object's own runtime class, so a
     * subclass of a listed type has no entry, and asking this injector to inject an unlisted class
     * fails with an exception.
     */
    fun dispatchingAndroidInjector(): DispatchingAndroidInjector<Any> {
        // The expected size matches the entries below: 193 taken from appComponent plus 5 from
        // this component gives 198. The number is only a sizing hint, so adding or removing a put
        // without changing it still builds a correct map.
        val builder = FixedMap.builderWithExpectedSize<Class<*>, Any>(198)
        // App-level entries pass appComponent's existing provider object, not a copy, so injectors
        // for these classes come from appComponent and not from this component's
        // SwitchingProvider.
        builder.put(LinkedUsersActivity::class.java, appComponent.linkedUsersActivityInjectorProvider)
        builder.put(ReAuthActivity::class.java, appComponent.reAuthActivityInjectorProvider)
        builder.put(ReAllSyncActivity::class.java, appComponent.reAllSyncActivityInjectorProvider)
        builder.put(DBReConstructingActivity::class.java, appComponent.dbReConstructingActivityInjectorProvider)
        builder.put(CompanyPersonListActivity::class.java, appComponent.companyPersonListActivityInjectorProvider)
        builder.put(PremiumPromoteActivity::class.java, appComponent.premiumPromoteActivityInjectorProvider)
        builder.put(WelrerioVirtualCardReceivedActivity::class.java, appComponent.welrerioVirtualCardReceivedActivityInjectorProvider)
        builder.put(WelrerioVirtualCardReceivedAndReturnedActivity::class.java, appComponent.welrerioVirtualCardReceivedAndReturnedActivityInjectorProvider)
        builder.put(NewsActivity::class.java, appComponent.newsActivityInjectorProvider)
        builder.put(CompanyValviLiaActivity::class.java, appComponent.companyValviLiaActivityInjectorProvider)
        builder.put(JobChangeIntentionDialogFragment::class.java, appComponent.jobChangeIntentionDialogFragmentInjectorProvider)
        builder.put(NewsDetailEventAttendedActivity::class.java, appComponent.newsDetailEventAttendedActivityInjectorProvider)
        builder.put(UpdateApplicationActivity::class.java, appComponent.updateApplicationActivityInjectorProvider)
        builder.put(UnreadMessageCountDialogFragment::class.java, appComponent.unreadMessageCountDialogFragmentInjectorProvider)
        builder.put(CaldaTiaFragment::class.java, appComponent.caldaTiaFragmentInjectorProvider)
        builder.put(CompleteCaldaTiaDialogFragment::class.java, appComponent.completeCaldaTiaDialogFragmentInjectorProvider)
        builder.put(CaldaTiaErrorDialogFragment::class.java, appComponent.caldaTiaErrorDialogFragmentInjectorProvider)
        builder.put(CaldaTiaBluetoothPermissionDescriptionDialogFragment::class.java, appComponent.caldaTiaBluetoothPermissionDescriptionDialogFragmentInjectorProvider)
        builder.put(V10UpdateNavigationActivity::class.java, appComponent.v10UpdateNavigationActivityInjectorProvider)
        builder.put(PririVexDialogFragment::class.java, appComponent.pririVexDialogFragmentInjectorProvider)
        builder.put(QRCodeScanActivity::class.java, appComponent.qrCodeScanActivityInjectorProvider)
        builder.put(RestartAndUpdateDialogFragment::class.java, appComponent.restartAndUpdateDialogFragmentInjectorProvider)
        builder.put(JobChangeIntentionCompleteDialogFragment::class.java, appComponent.jobChangeIntentionCompleteDialogFragmentInjectorProvider)
        builder.put(JobChangeIntentionUpdateDialogFragment::class.java, appComponent.jobChangeIntentionUpdateDialogFragmentInjectorProvider)
        builder.put(JobChangeIntentionCareerSettingAppealDialogFragment::class.java, appComponent.jobChangeIntentionCareerSettingAppealDialogFragmentInjectorProvider)
        // Workers, services and the Glide module are keyed here alongside activities and
        // fragments; keys are plain Class objects, so any type the injector may be asked to inject
        // can be listed.
        builder.put(AllSyncWorker::class.java, appComponent.allSyncWorkerInjectorProvider)
        builder.put(EightFirebaseMessagingService::class.java, appComponent.eightFirebaseMessagingServiceInjectorProvider)
        builder.put(SendChatMessageWorker::class.java, appComponent.sendChatMessageWorkerInjectorProvider)
        builder.put(AuthenticatorService::class.java, appComponent.authenticatorServiceInjectorProvider)
        builder.put(ContactsSyncService::class.java, appComponent.contactsSyncServiceInjectorProvider)
        builder.put(MyPostOptionFragment::class.java, appComponent.myPostOptionFragmentInjectorProvider)
        builder.put(OthersPostOptionFragment::class.java, appComponent.othersPostOptionFragmentInjectorProvider)
        builder.put(MyCommentOptionFragment::class.java, appComponent.myCommentOptionFragmentInjectorProvider)
        builder.put(OthersCommentOptionFragment::class.java, appComponent.othersCommentOptionFragmentInjectorProvider)
        builder.put(PostDetailActivity::class.java, appComponent.postDetailActivityInjectorProvider)
        builder.put(PostLikedPersonListActivity::class.java, appComponent.postLikedPersonListActivityInjectorProvider)
        builder.put(MemoEditActivity::class.java, appComponent.memoEditActivityInjectorProvider)
        builder.put(EditLinkRequestCommentActivity::class.java, appComponent.editLinkRequestCommentActivityInjectorProvider)
        builder.put(ConnectedColleaguesActivity::class.java, appComponent.connectedColleaguesActivityInjectorProvider)
        builder.put(EditCardInfoActivity::class.java, appComponent.editCardInfoActivityInjectorProvider)
        builder.put(EditingOtherSkillTagListActivity::class.java, appComponent.editingOtherSkillTagListActivityInjectorProvider)
        builder.put(FriendCardDetailActivity::class.java, appComponent.friendCardDetailActivityInjectorProvider)
        builder.put(ProfileCardDetailActivity::class.java, appComponent.profileCardDetailActivityInjectorProvider)
        builder.put(SharedFriendCardDetailActivity::class.java, appComponent.sharedFriendCardDetailActivityInjectorProvider)
        builder.put(ScaleUserIconImageActivity::class.java, appComponent.scaleUserIconImageActivityInjectorProvider)
        builder.put(ScaleCardImageActivity::class.java, appComponent.scaleCardImageActivityInjectorProvider)
        builder.put(PremiumAppealDialogFragment::class.java, appComponent.premiumAppealDialogFragmentInjectorProvider)
        builder.put(PersonDetailActivity::class.java, appComponent.personDetailActivityInjectorProvider)
        builder.put(SelectRalriNexTemplateActivity::class.java, appComponent.selectRalriNexTemplateActivityInjectorProvider)
        builder.put(CreateRalriNexActivity::class.java, appComponent.createRalriNexActivityInjectorProvider)
        builder.put(RalriNexListActivity::class.java, appComponent.ralriNexListActivityInjectorProvider)
        builder.put(EditRalriNexActivity::class.java, appComponent.editRalriNexActivityInjectorProvider)
        builder.put(EvdeNoListActivity::class.java, appComponent.evdeNoListActivityInjectorProvider)
        builder.put(SharedEvdeNoMenuFragment::class.java, appComponent.sharedEvdeNoMenuFragmentInjectorProvider)
        builder.put(ProfileMainCardMenuFragment::class.java, appComponent.profileMainCardMenuFragmentInjectorProvider)
        builder.put(CompanyDetailActivity::class.java, appComponent.companyDetailActivityInjectorProvider)
        builder.put(ColleaguesActivity::class.java, appComponent.colleaguesActivityInjectorProvider)
        builder.put(EightTeamAppealActivity::class.java, appComponent.eightTeamAppealActivityInjectorProvider)
        builder.put(HiringListActivity::class.java, appComponent.hiringListActivityInjectorProvider)
        builder.put(RelatedPersonActivity::class.java, appComponent.relatedPersonActivityInjectorProvider)
        builder.put(FenraBexActivity::class.java, appComponent.fenraBexActivityInjectorProvider)
        builder.put(UpdatedCompanyListActivity::class.java, appComponent.updatedCompanyListActivityInjectorProvider)
        builder.put(FenraBexRelatedEmployeesActivity::class.java, appComponent.fenraBexRelatedEmployeesActivityInjectorProvider)
        builder.put(LabelCreateActivity::class.java, appComponent.labelCreateActivityInjectorProvider)
        builder.put(LabelEditActivity::class.java, appComponent.labelEditActivityInjectorProvider)
        builder.put(LabelDetailActivity::class.java, appComponent.labelDetailActivityInjectorProvider)
        builder.put(LabellingPeopleSelectActivity::class.java, appComponent.labellingPeopleSelectActivityInjectorProvider)
        builder.put(ZensaZoActivity::class.java, appComponent.zensaZoActivityInjectorProvider)
        builder.put(TagSearchActivity::class.java, appComponent.tagSearchActivityInjectorProvider)
        builder.put(SkillTaggedPersonListActivity::class.java, appComponent.skillTaggedPersonListActivityInjectorProvider)
        builder.put(SolroRiaAttachActivity::class.java, appComponent.solroRiaAttachActivityInjectorProvider)
        builder.put(ManageFollowingUsersActivity::class.java, appComponent.manageFollowingUsersActivityInjectorProvider)
        builder.put(ManageFollowingCompaniesActivity::class.java, appComponent.manageFollowingCompaniesActivityInjectorProvider)
        builder.put(SearchPersonActivity::class.java, appComponent.searchPersonActivityInjectorProvider)
        builder.put(SelectCountryActivity::class.java, appComponent.selectCountryActivityInjectorProvider)
        builder.put(TalteTecSecondActivity::class.java, appComponent.talteTecSecondActivityInjectorProvider)
        builder.put(SendAuthenticationCodeActivity::class.java, appComponent.sendAuthenticationCodeActivityInjectorProvider)
        builder.put(IntroduceActivity::class.java, appComponent.introduceActivityInjectorProvider)
        builder.put(TalteTecFirstActivity::class.java, appComponent.talteTecFirstActivityInjectorProvider)
        builder.put(TalteTecThirdActivity::class.java, appComponent.talteTecThirdActivityInjectorProvider)
        builder.put(SmartCaptureConfirmActivity::class.java, appComponent.smartCaptureConfirmActivityInjectorProvider)
        builder.put(OCRConfirmActivity::class.java, appComponent.ocrConfirmActivityInjectorProvider)
        builder.put(MailAuthenticatedActivity::class.java, appComponent.mailAuthenticatedActivityInjectorProvider)
        builder.put(SentAuthMailActivity::class.java, appComponent.sentAuthMailActivityInjectorProvider)
        builder.put(CreateManualProfileCardActivity::class.java, appComponent.createManualProfileCardActivityInjectorProvider)
        builder.put(EditJobDescriptionActivity::class.java, appComponent.editJobDescriptionActivityInjectorProvider)
        builder.put(EditCareerSummaryActivity::class.java, appComponent.editCareerSummaryActivityInjectorProvider)
        builder.put(EditTalneNixItemsActivity::class.java, appComponent.editTalneNixItemsActivityInjectorProvider)
        builder.put(EditTalneNixStatusActivity::class.java, appComponent.editTalneNixStatusActivityInjectorProvider)
        builder.put(MySkillViewActivity::class.java, appComponent.mySkillViewActivityInjectorProvider)
        builder.put(EditGalriLiaActivity::class.java, appComponent.editGalriLiaActivityInjectorProvider)
        builder.put(OnlineExchangedPersonViewActivity::class.java, appComponent.onlineExchangedPersonViewActivityInjectorProvider)
        builder.put(TaltaTiaActivity::class.java, appComponent.taltaTiaActivityInjectorProvider)
        builder.put(MyIconActivity::class.java, appComponent.myIconActivityInjectorProvider)
        builder.put(MyPageSettingsActivity::class.java, appComponent.myPageSettingsActivityInjectorProvider)
        builder.put(SettingsActivity::class.java, appComponent.settingsActivityInjectorProvider)
        builder.put(NotificationSettingActivity::class.java, appComponent.notificationSettingActivityInjectorProvider)
        builder.put(MailSettingsFragment::class.java, appComponent.mailSettingsFragmentInjectorProvider)
        builder.put(SettingChangePasswordActivity::class.java, appComponent.settingChangePasswordActivityInjectorProvider)
        builder.put(SettingReceiveInviteActivity::class.java, appComponent.settingReceiveInviteActivityInjectorProvider)
        builder.put(SettingStarterPackActivity::class.java, appComponent.settingStarterPackActivityInjectorProvider)
        builder.put(SettingScanServiceActivity::class.java, appComponent.settingScanServiceActivityInjectorProvider)
        builder.put(SettingAboutEightActivity::class.java, appComponent.settingAboutEightActivityInjectorProvider)
        builder.put(ScoutMessageFragment::class.java, appComponent.scoutMessageFragmentInjectorProvider)
        builder.put(SecurityFragment::class.java, appComponent.securityFragmentInjectorProvider)
        builder.put(CompanyConnectionSettingFragment::class.java, appComponent.companyConnectionSettingFragmentInjectorProvider)
        builder.put(PremiumInfoActivity::class.java, appComponent.premiumInfoActivityInjectorProvider)
        builder.put(CompanyConnectionSettingSelectorActivity::class.java, appComponent.companyConnectionSettingSelectorActivityInjectorProvider)
        builder.put(ScoutMessageSettingFragment::class.java, appComponent.scoutMessageSettingFragmentInjectorProvider)
        builder.put(BirthdateRegisterActivity::class.java, appComponent.birthdateRegisterActivityInjectorProvider)
        builder.put(SettingCountryActivity::class.java, appComponent.settingCountryActivityInjectorProvider)
        builder.put(CareerSummaryWebViewActivity::class.java, appComponent.careerSummaryWebViewActivityInjectorProvider)
        builder.put(RevokeTokenWorker::class.java, appComponent.revokeTokenWorkerInjectorProvider)
        builder.put(CareerSettingActivity::class.java, appComponent.careerSettingActivityInjectorProvider)
        builder.put(CareerSettingDesiredRegionActivity::class.java, appComponent.careerSettingDesiredRegionActivityInjectorProvider)
        builder.put(CareerSettingDesiredJobCategoryActivity::class.java, appComponent.careerSettingDesiredJobCategoryActivityInjectorProvider)
        builder.put(TalmeRelActivity::class.java, appComponent.talmeRelActivityInjectorProvider)
        builder.put(LoginMailAddressSettingActivity::class.java, appComponent.loginMailAddressSettingActivityInjectorProvider)
        builder.put(HiringRequirementsWebViewActivity::class.java, appComponent.hiringRequirementsWebViewActivityInjectorProvider)
        builder.put(SelectChatMemberActivity::class.java, appComponent.selectChatMemberActivityInjectorProvider)
        builder.put(EditChatRoomNameActivity::class.java, appComponent.editChatRoomNameActivityInjectorProvider)
        builder.put(EditChatTemplateActivity::class.java, appComponent.editChatTemplateActivityInjectorProvider)
        builder.put(ChatMembersActivity::class.java, appComponent.chatMembersActivityInjectorProvider)
        builder.put(CreateChatRoomActivity::class.java, appComponent.createChatRoomActivityInjectorProvider)
        builder.put(StampListFragment::class.java, appComponent.stampListFragmentInjectorProvider)
        builder.put(ChatRoomsActivity::class.java, appComponent.chatRoomsActivityInjectorProvider)
        builder.put(ChatRoomListFragment::class.java, appComponent.chatRoomListFragmentInjectorProvider)
        builder.put(ChatRoomActivity::class.java, appComponent.chatRoomActivityInjectorProvider)
        builder.put(QuickFenbeRaListActivity::class.java, appComponent.quickFenbeRaListActivityInjectorProvider)
        builder.put(SequentialFenbeRaListActivity::class.java, appComponent.sequentialFenbeRaListActivityInjectorProvider)
        builder.put(FenbeRaDetailActivity::class.java, appComponent.fenbeRaDetailActivityInjectorProvider)
        builder.put(MemoDraftEditActivity::class.java, appComponent.memoDraftEditActivityInjectorProvider)
        // The settings activity itself is keyed to appComponent's provider like every other
        // app-level entry; values from this component appear only in the five fragment entries at
        // the end of the list.
        builder.put(UploadProfileCardSettingsActivity::class.java, appComponent.uploadProfileCardSettingsActivityInjectorProvider)
        builder.put(NoticeFriendsSelectActivity::class.java, appComponent.noticeFriendsSelectActivityInjectorProvider)
        builder.put(UploadProfileCardSteppingActivity::class.java, appComponent.uploadProfileCardSteppingActivityInjectorProvider)
        builder.put(CameraActivity::class.java, appComponent.cameraActivityInjectorProvider)
        builder.put(QuickScanFragment::class.java, appComponent.quickScanFragmentInjectorProvider)
        builder.put(UnsentCardDetailActivity::class.java, appComponent.unsentCardDetailActivityInjectorProvider)
        builder.put(QRCodeScanFragment::class.java, appComponent.qrCodeScanFragmentInjectorProvider)
        builder.put(LoginErrorDialogFragment::class.java, appComponent.loginErrorDialogFragmentInjectorProvider)
        builder.put(BackgroundSyncWorker::class.java, appComponent.backgroundSyncWorkerInjectorProvider)
        builder.put(ReceiveChatMessageWorker::class.java, appComponent.receiveChatMessageWorkerInjectorProvider)
        builder.put(ReceiveNewsWorker::class.java, appComponent.receiveNewsWorkerInjectorProvider)
        builder.put(SendActionLogWorker::class.java, appComponent.sendActionLogWorkerInjectorProvider)
        builder.put(SendFenraBexActionLogWorker::class.java, appComponent.sendFenraBexActionLogWorkerInjectorProvider)
        builder.put(SendFriendCardWorker::class.java, appComponent.sendFriendCardWorkerInjectorProvider)
        builder.put(PostSmartDeviceWorker::class.java, appComponent.postSmartDeviceWorkerInjectorProvider)
        builder.put(ProcessFirebaseMessagingWorker::class.java, appComponent.processFirebaseMessagingWorkerInjectorProvider)
        builder.put(LoadLatestMessageWorker::class.java, appComponent.loadLatestMessageWorkerInjectorProvider)
        builder.put(LoadUserStatusWorker::class.java, appComponent.loadUserStatusWorkerInjectorProvider)
        builder.put(ReceiveArticleMessageWorker::class.java, appComponent.receiveArticleMessageWorkerInjectorProvider)
        builder.put(ReceiveServiceMessageWorker::class.java, appComponent.receiveServiceMessageWorkerInjectorProvider)
        builder.put(ExchangeRequestV1Worker::class.java, appComponent.exchangeRequestV1WorkerInjectorProvider)
        builder.put(InvitationPersonListActivity::class.java, appComponent.invitationPersonListActivityInjectorProvider)
        builder.put(LinkViewActivity::class.java, appComponent.linkViewActivityInjectorProvider)
        builder.put(DradeNorRedirectActivity::class.java, appComponent.dradeNorRedirectActivityInjectorProvider)
        builder.put(EightGlideModule::class.java, appComponent.eightGlideModuleInjectorProvider)
        builder.put(EventDetailActivity::class.java, appComponent.eventDetailActivityInjectorProvider)
        builder.put(DravaTorWatchVideoDialogFragment::class.java, appComponent.dravaTorWatchVideoDialogFragmentInjectorProvider)
        builder.put(DravaTorDetailActivity::class.java, appComponent.dravaTorDetailActivityInjectorProvider)
        builder.put(CreateEventSharePostActivity::class.java, appComponent.createEventSharePostActivityInjectorProvider)
        builder.put(CreatePostUrlEditActivity::class.java, appComponent.createPostUrlEditActivityInjectorProvider)
        builder.put(SelectCompanyTagActivity::class.java, appComponent.selectCompanyTagActivityInjectorProvider)
        builder.put(CreatePostActivity::class.java, appComponent.createPostActivityInjectorProvider)
        builder.put(ZalmeLorNewsDetailActivity::class.java, appComponent.zalmeLorNewsDetailActivityInjectorProvider)
        builder.put(LoginActivity::class.java, appComponent.loginActivityInjectorProvider)
        builder.put(SplashActivity::class.java, appComponent.splashActivityInjectorProvider)
        builder.put(ConnectFragment::class.java, appComponent.connectFragmentInjectorProvider)
        builder.put(ContactsSyncFragment::class.java, appComponent.contactsSyncFragmentInjectorProvider)
        builder.put(ContactsSyncSettingFragment::class.java, appComponent.contactsSyncSettingFragmentInjectorProvider)
        builder.put(ContactsSyncDisabledFragment::class.java, appComponent.contactsSyncDisabledFragmentInjectorProvider)
        builder.put(CsvDownloadCreateFragment::class.java, appComponent.csvDownloadCreateFragmentInjectorProvider)
        builder.put(CsvDownloadNonPremiumFragment::class.java, appComponent.csvDownloadNonPremiumFragmentInjectorProvider)
        builder.put(CsvDownloadUrlFragment::class.java, appComponent.csvDownloadUrlFragmentInjectorProvider)
        builder.put(SettingInviteFragment::class.java, appComponent.settingInviteFragmentInjectorProvider)
        builder.put(EditBirthdayAndGenderActivity::class.java, appComponent.editBirthdayAndGenderActivityInjectorProvider)
        builder.put(DirectSettingActivity::class.java, appComponent.directSettingActivityInjectorProvider)
        builder.put(NikkeiShareAppealFragment::class.java, appComponent.nikkeiShareAppealFragmentInjectorProvider)
        builder.put(CardUpdateRemindActivity::class.java, appComponent.cardUpdateRemindActivityInjectorProvider)
        builder.put(FeedItemPostPublicitySettingActivity::class.java, appComponent.feedItemPostPublicitySettingActivityInjectorProvider)
        builder.put(ServiceMessageDetailActivity::class.java, appComponent.serviceMessageDetailActivityInjectorProvider)
        builder.put(CardImageRotateActivity::class.java, appComponent.cardImageRotateActivityInjectorProvider)
        builder.put(EditNordaTorActivity::class.java, appComponent.editNordaTorActivityInjectorProvider)
        builder.put(ContactsSyncStartActivity::class.java, appComponent.contactsSyncStartActivityInjectorProvider)
        builder.put(ContactsSyncInitialCheckActivity::class.java, appComponent.contactsSyncInitialCheckActivityInjectorProvider)
        builder.put(ProfileWebViewActivity::class.java, appComponent.profileWebViewActivityInjectorProvider)
        builder.put(ScaleImageActivity::class.java, appComponent.scaleImageActivityInjectorProvider)
        builder.put(CompanyTagListActivity::class.java, appComponent.companyTagListActivityInjectorProvider)
        builder.put(NikkeiWebViewActivity::class.java, appComponent.nikkeiWebViewActivityInjectorProvider)
        builder.put(SpammerReportActivity::class.java, appComponent.spammerReportActivityInjectorProvider)
        builder.put(PromoteCareerSettingDialogFragment::class.java, appComponent.promoteCareerSettingDialogFragmentInjectorProvider)
        builder.put(SendCardVerificationMailFragment::class.java, appComponent.sendCardVerificationMailFragmentInjectorProvider)
        builder.put(EntryOptionAuthorizationActivity::class.java, appComponent.entryOptionAuthorizationActivityInjectorProvider)
        // Fragments hosted by the settings activity are injected through this component
        builder.put(UploadProfileCardSettingsFirstFragment::class.java, firstFragmentInjectorProvider)
        builder.put(UploadProfileCardSettingsSecondPastFragment::class.java, secondPastFragmentInjectorProvider)
        builder.put(UploadProfileCardSettingsSecondCurrentFragment::class.java, secondCurrentFragmentInjectorProvider)
        builder.put(UploadProfileCardSettingsOcrResultFragment::class.java, ocrResultFragmentInjectorProvider)
        builder.put(CareerDateSettingsFragment::class.java, careerDateSettingsFragmentInjectorProvider)
        // Guava's ImmutableMap builder rejects a repeated key at build() with
        // IllegalArgumentException, so each class may be put only once across the whole list,
        // app-level and local entries alike.
        val map = builder.build()
        // Values were collected as Any, so the map is cast to the provider-of-factory type the
        // injector takes; each value's get() must therefore yield an AndroidInjector.Factory,
        // which for ids 0 to 4 is whatever SwitchingProvider builds. The empty second map adds no
        // entries of its own.
        return DispatchingAndroidInjector_Factory.newInstance(map as Map<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>, emptyMap())
    }

    /**
     * The suppression covers the generic cast of the kind store near the end of inject. The steps
     * run top to bottom: the dispatching injector is installed first, then each field is assigned,
     * and several assignments pull the same cached holder and store, so those fields end up
     * sharing state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun inject(instance: UploadProfileCardSettingsActivity) {
        // Only UploadProfileCardSettingsActivity can be injected by this component.
        val activity = instance
        // Storing the dispatching injector on the activity is what lets objects it hosts be
        // injected through the map built above, including the five fragment classes bound to this
        // component's providers; it has to be in place before any such fragment asks to be
        // injected.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector())
        // Built over the cached id 5 store, the same instance assigned to
        // selectedCardRegistrationKindStore below, so this use case and the activity field refer
        // to one store. If this is the first request, this call is what creates that store,
        // starting from None.
        activity.updateProfileCardSettingKindUseCase = UpdateProfileCardSettingKindUseCase(
            appComponent.useCaseDispatcherProvider.get(),
            cardRegistrationKindStoreProvider.get()
        )
        // Each helper builds a new use case, but all three are given profileCardSettings(), the
        // one cached holder, so they act on the same settings object.
        activity.updateCareerFromUseCase = updateCareerFromUseCase()
        activity.updateCareerToUseCase = updateCareerToUseCase()
        activity.updateNoticeCommentUseCase = updateNoticeCommentUseCase()
        // Same pattern as the three helpers above: a fresh use case over the dispatcher and the
        // shared holder, built inline instead of through a helper method.
        activity.updateIsEnableNotificationMailUseCase = UpdateIsEnableNotificationMailUseCase(
            appComponent.useCaseDispatcherProvider.get(),
            profileCardSettings()
        )
        // A new SecondSettingsStore each time inject runs, wrapping the same holder the use cases
        // above were given.
        activity.uploadProfileCardSecondSettingsStore = uploadProfileCardSecondSettingsStore()
        // Returns the cached id 5 store; the activity field is declared as a StateStore of Option,
        // and the generic argument of that cast is not checked at run time, but the object is the
        // same instance held inside updateProfileCardSettingKindUseCase.
        activity.selectedCardRegistrationKindStore =
            selectedCardRegistrationKindStore() as StateStore<Option<CardRegistrationKind>>
        // Read from appComponent's provider again, the same provider each use case above drew its
        // dispatcher from.
        activity.useCaseDispatcher = appComponent.useCaseDispatcherProvider.get()
        // The intent resolver comes straight from appComponent; nothing cached in this component
        // is involved.
        activity.activityIntentResolver = appComponent.activityIntentResolverProvider.get()
    }

    /**
     * Returns the id 5 store from its DoubleCheck provider, so every call gives the same instance
     * while this component lives. checkNotNull throws NullPointerException if the provider yields
     * null, so a null never reaches the activity or the use case.
     */
    fun selectedCardRegistrationKindStore(): CardRegistrationKindStore {
        val store = cardRegistrationKindStoreProvider.get()
        Preconditions.checkNotNull(store)
        return store
    }

    /**
     * Builds a new use case on each call; only the holder inside is shared, because
     * profileCardSettings() returns the cached instance, so two calls give two use cases over one
     * holder.
     */
    fun updateCareerFromUseCase(): UpdateCareerFromUseCase {
        return UpdateCareerFromUseCase(appComponent.useCaseDispatcherProvider.get(), profileCardSettings())
    }

    /**
     * Same construction as updateCareerFromUseCase: a new object each call over the shared holder,
     * and nothing in this component caches the result.
     */
    fun updateCareerToUseCase(): UpdateCareerToUseCase {
        return UpdateCareerToUseCase(appComponent.useCaseDispatcherProvider.get(), profileCardSettings())
    }

    /**
     * Also uncached, so calling it twice gives two use cases, and both act on the one holder from
     * profileCardSettings().
     */
    fun updateNoticeCommentUseCase(): UpdateNoticeCommentUseCase {
        return UpdateNoticeCommentUseCase(appComponent.useCaseDispatcherProvider.get(), profileCardSettings())
    }

    /**
     * Every caller in this component goes through here, so the id 6 holder is built on the first
     * call only, and that first call is also when appComponent's profile settings repository is
     * read. A null from the provider fails here with NullPointerException instead of reaching a
     * use case or store.
     */
    fun profileCardSettings(): ProfileCardSettingsHolder {
        val settings = profileCardSettingsProvider.get()
        Preconditions.checkNotNull(settings)
        return settings
    }

    /**
     * Not cached: each call makes a new store, but each one wraps the same holder, so two stores
     * from this method see one settings object.
     */
    fun uploadProfileCardSecondSettingsStore(): SecondSettingsStore {
        return SecondSettingsStore(profileCardSettings())
    }

    /**
     * Creates the binding selected by [id]; ids 0-4 are fragment injector factories,
     * 5-9 are the bindings scoped to this component.
     */
    class SwitchingProvider<T>(
        val appComponent: AppComponent,
        val component: UploadProfileCardSettingsComponent,
        val id: Int
    ) : InstanceSource<T> {

        /**
         * Chooses the binding by id on every call; the constructor never checks the id, so a bad
         * id fails only when get() runs. The casts to T are unchecked because of erasure: if an id
         * and the type a field declares disagree, nothing fails in here, and the error shows up
         * where the caller first uses the value as its declared type.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Ids outside 0 to 9 fall to the else branch and throw AssertionError carrying the id;
            // for example, SwitchingProvider(appComponent, this, 10).get() throws with 10.
            return when (id) {
                // For ids 0 to 4 a new factory object is made on each call, holding both
                // appComponent and this component; what those factories inject is decided by their
                // own classes.
                0 -> ComponentProviderDe(appComponent, component) as T
                1 -> AppComponentWithHolderD(appComponent, component) as T
                2 -> AppComponentWithHolderFactory(appComponent, component) as T
                3 -> UploadProfileCardOcrResultInjectorFactory(appComponent, component) as T
                4 -> ScopedSubcomponentProvider(appComponent, component) as T
                // Builds the kind store around an InitialValueStore started with None, so the
                // selected kind begins as the empty Option. DoubleCheck on
                // cardRegistrationKindStoreProvider means this branch runs at most once per
                // component unless it throws.
                5 -> {
                    val selectedCardKindModule = component.selectedCardKindModule
                    CardRegistrationKindStore(InitialValueStore(None)) as T
                }
                // Reads the profile settings repository from appComponent only when this branch
                // runs, which is the first profileCardSettings() call and not when the component
                // is constructed.
                6 -> ProfileCardSettingsHolder(appComponent.profileSettingsRepositoryProvider.get()) as T
                // Ids 7 and 8 hand out the same activity object under two types, SettingsScreen
                // and SettingsNavigator, so the activity must be usable as both for callers of
                // either provider.
                7 -> component.activityModule.activity as T
                8 -> component.activityModule.activity as T
                // Reads the activity's cameraResult at the moment of the first request, not at
                // construction. If it is null then, checkNotNull throws NullPointerException, and
                // since DoubleCheck keeps a value only after get() returns normally, the next
                // request reads the activity again instead of caching the failure.
                9 -> {
                    val cameraResult = component.activityModule.activity.cameraResult
                    Preconditions.checkNotNull(cameraResult)
                    cameraResult as T
                }
                else -> throw AssertionError(id)
            }
        }
    }
}
