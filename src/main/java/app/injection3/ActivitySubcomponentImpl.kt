/*
 * Fills the fields of one FenraBexActivity, using an AppComponent for shared objects and a holder
 * that exposes that activity. inject casts its argument and passes it to injectFenraBexActivity.
 * That method first installs a DispatchingAndroidInjector from buildActivityInjector, then builds
 * use cases, a FenraBexDetailView binder, stores and small helpers from appComponent providers and
 * static provide functions. Two SwitchingProvider objects point back into this subcomponent: id 1
 * returns the holder's activity and id 0 builds the factory for the positive reaction dialog.
 * Those two providers are created once per subcomponent. Every injection builds a new dispatch
 * map, new stores and new use cases.
 */
package app.injection3

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.support.DaggerAppCompatActivity_MembersInjector

import providers.DoubleCheck
import providers.ScopedProvider as InstanceProvider
import providers.ModuleHelpers
import providers.ScopedProvider

import com.google.common.collect.ImmutableMap

import app.fenrabex.repository.FenraBexRealmSource
import app.fenrabex.repository.FenraBexStoreFactory
import app.di.companydetail.FenraBexActivityHolder
import app.presentation.ProfileIconBinder
import app.career.promote.PromoteCareerSettingDialogStateStore
import app.cards2.ChatRealmHolder
import app.company.subscriptions.ReactionHandler
import actionlog2.FenraBexActionLogSaver
import fenrabex.FenraBexItemState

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
import net.dorviria.component.companyDetail.domain.usecase.EntryFenraBexUseCase;
import net.dorviria.component.companyDetail.ui.ColleaguesActivity;
import net.dorviria.component.companyDetail.ui.CompanyDetailActivity;
import net.dorviria.component.companyDetail.ui.RelatedPersonActivity;
import net.dorviria.component.companyDetail.ui.hiring.HiringListActivity;
import net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity;
import net.dorviria.component.companyDetail.ui.hiring.FenraBexDetailView;
import net.dorviria.component.companyDetail.ui.hiring.FenraBexImagePagerAdapter;
import net.dorviria.component.companyDetail.ui.hiring.FenraBexPositiveReactionDialogFragment;
import net.dorviria.component.companyDetail.ui.hiring.FenraBexRelatedEmployeesActivity;
import net.dorviria.component.companyDetail.ui.hiring.RelatedEmployeesAdapter;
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

/**
 * Injector for a single FenraBexActivity, built around the holder that exposes that
 * activity. Bindings that need the activity, such as its publishedUrl and the activity acting as
 * FenraBexAction, come from here. Everything else is taken from appComponent.
 */
class ActivitySubcomponentImpl(
    val appComponent: AppComponent,
    activityModule: FenraBexActivityHolder,
) : AndroidInjector<Any> {

    /**
     * Holder read at call time, not copied. createStore reads publishedUrl through it and
     * SwitchingProvider id 1 returns its activity. It is assigned in init, after both provider
     * fields have been built. That order works only because neither provider reads the holder
     * until its get() is called.
     */
    val activityModule: FenraBexActivityHolder

    /**
     * Switch id 0 is not wrapped in a scope, so each get() builds a new
     * ComponentWithHolderReference. It is placed in the dispatch map only for
     * FenraBexPositiveReactionDialogFragment.
     */
    val injectorFactory: SwitchingProvider<AndroidInjector.Factory<*>> = SwitchingProvider(appComponent, this, 0)

    /**
     * Built with id 1, so each get() resolves to activityModule.activity, whatever
     * DoubleCheck.asScoped adds on top. The declared type FenraBexDetailView.FenraBexAction must
     * agree with that activity, because SwitchingProvider casts to T without a runtime check. If
     * the activity did not implement FenraBexAction, the failure would surface where
     * FenraBexDetailView or RelatedEmployeesAdapter first uses the value, not inside get().
     */
    val fenraBexActionProvider: InstanceProvider<FenraBexDetailView.FenraBexAction> = DoubleCheck.asScoped(SwitchingProvider<FenraBexDetailView.FenraBexAction>(appComponent, this, 1))

    /**
     * The constructor parameter is copied into the val of the same name here, which Kotlin allows
     * for a val declared without an initializer. Until this block runs, the property still holds
     * the JVM default of null. Anything that called a provider's get() during construction would
     * therefore see no holder.
     */
    init {
        this.activityModule = activityModule
    }
    /**
     * This injector handles only FenraBexActivity. Any other instance makes the cast fail
     * with ClassCastException before any field is set.
     */
    override fun inject(instance: Any) {
        // The activity returned by injectFenraBexActivity is thrown away. Injection works only by
        // setting fields on the instance that was passed in.
        injectFenraBexActivity(instance as FenraBexActivity)
    }

    /**
     * Builds the class-keyed injector that FenraBexActivity later uses for the members it injects
     * itself, such as its fragments. Each call makes a fresh map and a fresh
     * DispatchingAndroidInjector, and injectFenraBexActivity calls it once per injection. The
     * dispatcher looks up the exact runtime class of the object it is asked to inject. A subclass
     * of a mapped class therefore gets no factory unless the subclass is mapped itself.
     */
    fun buildActivityInjector(): DispatchingAndroidInjector<Any> {
        // The expected size, 194, equals the number of put calls that follow, so the builder's
        // storage is sized once. The number is only a capacity hint for Guava's builder. Adding or
        // removing an entry without updating it still gives a correct map; the builder simply
        // resizes.
        val mapBuilder = ImmutableMap.builderWithExpectedSize<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>(194)
        // Every provider from here on is a field of appComponent. Those classes are therefore
        // injected by application-level factories and never see the holder or
        // fenraBexActionProvider. The only provider that belongs to this subcomponent is the last
        // entry. Keys must be distinct, because ImmutableMap.Builder.build() throws
        // IllegalArgumentException when the same class is put twice.
        mapBuilder.put(LinkedUsersActivity::class.java, appComponent.linkedUsersActivityInjectorFactory)
        mapBuilder.put(ReAuthActivity::class.java, appComponent.reAuthActivityInjectorFactory)
        mapBuilder.put(ReAllSyncActivity::class.java, appComponent.reAllSyncActivityInjectorFactory)
        mapBuilder.put(DBReConstructingActivity::class.java, appComponent.dbReConstructingActivityInjectorFactory)
        mapBuilder.put(CompanyPersonListActivity::class.java, appComponent.companyPersonListActivityInjectorFactory)
        mapBuilder.put(PremiumPromoteActivity::class.java, appComponent.premiumPromoteActivityInjectorFactory)
        mapBuilder.put(WelrerioVirtualCardReceivedActivity::class.java, appComponent.welrerioVirtualCardReceivedActivityInjectorFactory)
        mapBuilder.put(WelrerioVirtualCardReceivedAndReturnedActivity::class.java, appComponent.welrerioVirtualCardReceivedAndReturnedActivityInjectorFactory)
        mapBuilder.put(NewsActivity::class.java, appComponent.newsActivityInjectorFactory)
        mapBuilder.put(CompanyValviLiaActivity::class.java, appComponent.companyValviLiaActivityInjectorFactory)
        // Dialog fragments, fragments, workers and services are keyed in the same map as
        // activities. The dispatcher does not care what kind of object it injects; it only matches
        // the class.
        mapBuilder.put(JobChangeIntentionDialogFragment::class.java, appComponent.jobChangeIntentionDialogFragmentInjectorFactory)
        mapBuilder.put(NewsDetailEventAttendedActivity::class.java, appComponent.newsDetailEventAttendedActivityInjectorFactory)
        mapBuilder.put(UpdateApplicationActivity::class.java, appComponent.updateApplicationActivityInjectorFactory)
        mapBuilder.put(UnreadMessageCountDialogFragment::class.java, appComponent.unreadMessageCountDialogFragmentInjectorFactory)
        mapBuilder.put(CaldaTiaFragment::class.java, appComponent.caldaTiaFragmentInjectorFactory)
        mapBuilder.put(CompleteCaldaTiaDialogFragment::class.java, appComponent.completeCaldaTiaDialogFragmentInjectorFactory)
        mapBuilder.put(CaldaTiaErrorDialogFragment::class.java, appComponent.caldaTiaErrorDialogFragmentInjectorFactory)
        mapBuilder.put(CaldaTiaBluetoothPermissionDescriptionDialogFragment::class.java, appComponent.caldaTiaBluetoothPermissionDescriptionDialogFragmentInjectorFactory)
        mapBuilder.put(V10UpdateNavigationActivity::class.java, appComponent.v10UpdateNavigationActivityInjectorFactory)
        mapBuilder.put(PririVexDialogFragment::class.java, appComponent.pririVexDialogFragmentInjectorFactory)
        mapBuilder.put(QRCodeScanActivity::class.java, appComponent.qrCodeScanActivityInjectorFactory)
        mapBuilder.put(RestartAndUpdateDialogFragment::class.java, appComponent.restartAndUpdateDialogFragmentInjectorFactory)
        mapBuilder.put(JobChangeIntentionCompleteDialogFragment::class.java, appComponent.jobChangeIntentionCompleteDialogFragmentInjectorFactory)
        mapBuilder.put(JobChangeIntentionUpdateDialogFragment::class.java, appComponent.jobChangeIntentionUpdateDialogFragmentInjectorFactory)
        mapBuilder.put(JobChangeIntentionCareerSettingAppealDialogFragment::class.java, appComponent.jobChangeIntentionCareerSettingAppealDialogFragmentInjectorFactory)
        // Worker keys work like the others: whatever code injects a worker through this map must
        // pass the worker instance itself, since the class key comes from that object.
        mapBuilder.put(AllSyncWorker::class.java, appComponent.allSyncWorkerInjectorFactory)
        // This call spans several lines but adds one ordinary entry, and it counts toward the 194
        // expected above.
        mapBuilder.put(
            EightFirebaseMessagingService::class.java,
            appComponent.eightFirebaseMessagingServiceInjectorFactory,
        )
        // SendChatMessageWorker comes from a services package while the other workers come from
        // worker packages. The key is the class object, so the package makes no difference to
        // lookup.
        mapBuilder.put(SendChatMessageWorker::class.java, appComponent.sendChatMessageWorkerInjectorFactory)
        mapBuilder.put(AuthenticatorService::class.java, appComponent.authenticatorServiceInjectorFactory)
        mapBuilder.put(ContactsSyncService::class.java, appComponent.contactsSyncServiceInjectorFactory)
        mapBuilder.put(MyPostOptionFragment::class.java, appComponent.myPostOptionFragmentInjectorFactory)
        mapBuilder.put(OthersPostOptionFragment::class.java, appComponent.othersPostOptionFragmentInjectorFactory)
        mapBuilder.put(MyCommentOptionFragment::class.java, appComponent.myCommentOptionFragmentInjectorFactory)
        mapBuilder.put(OthersCommentOptionFragment::class.java, appComponent.othersCommentOptionFragmentInjectorFactory)
        mapBuilder.put(PostDetailActivity::class.java, appComponent.postDetailActivityInjectorFactory)
        mapBuilder.put(PostLikedPersonListActivity::class.java, appComponent.postLikedPersonListActivityInjectorFactory)
        mapBuilder.put(MemoEditActivity::class.java, appComponent.memoEditActivityInjectorFactory)
        mapBuilder.put(EditLinkRequestCommentActivity::class.java, appComponent.editLinkRequestCommentActivityInjectorFactory)
        mapBuilder.put(ConnectedColleaguesActivity::class.java, appComponent.connectedColleaguesActivityInjectorFactory)
        mapBuilder.put(EditCardInfoActivity::class.java, appComponent.editCardInfoActivityInjectorFactory)
        mapBuilder.put(EditingOtherSkillTagListActivity::class.java, appComponent.editingOtherSkillTagListActivityInjectorFactory)
        mapBuilder.put(FriendCardDetailActivity::class.java, appComponent.friendCardDetailActivityInjectorFactory)
        mapBuilder.put(ProfileCardDetailActivity::class.java, appComponent.profileCardDetailActivityInjectorFactory)
        mapBuilder.put(SharedFriendCardDetailActivity::class.java, appComponent.sharedFriendCardDetailActivityInjectorFactory)
        mapBuilder.put(ScaleUserIconImageActivity::class.java, appComponent.scaleUserIconImageActivityInjectorFactory)
        mapBuilder.put(ScaleCardImageActivity::class.java, appComponent.scaleCardImageActivityInjectorFactory)
        mapBuilder.put(PremiumAppealDialogFragment::class.java, appComponent.premiumAppealDialogFragmentInjectorFactory)
        mapBuilder.put(PersonDetailActivity::class.java, appComponent.personDetailActivityInjectorFactory)
        mapBuilder.put(SelectRalriNexTemplateActivity::class.java, appComponent.selectRalriNexTemplateActivityInjectorFactory)
        mapBuilder.put(CreateRalriNexActivity::class.java, appComponent.createRalriNexActivityInjectorFactory)
        mapBuilder.put(RalriNexListActivity::class.java, appComponent.ralriNexListActivityInjectorFactory)
        mapBuilder.put(EditRalriNexActivity::class.java, appComponent.editRalriNexActivityInjectorFactory)
        mapBuilder.put(EvdeNoListActivity::class.java, appComponent.evdeNoListActivityInjectorFactory)
        mapBuilder.put(SharedEvdeNoMenuFragment::class.java, appComponent.sharedEvdeNoMenuFragmentInjectorFactory)
        mapBuilder.put(ProfileMainCardMenuFragment::class.java, appComponent.profileMainCardMenuFragmentInjectorFactory)
        // CompanyDetailActivity and the hiring screens near it resolve through appComponent, even
        // though FenraBexActivity sits in the same hiring package. Only one class in this map gets
        // a factory from this subcomponent, and it is the positive reaction dialog at the end.
        mapBuilder.put(CompanyDetailActivity::class.java, appComponent.companyDetailActivityInjectorFactory)
        mapBuilder.put(ColleaguesActivity::class.java, appComponent.colleaguesActivityInjectorFactory)
        mapBuilder.put(EightTeamAppealActivity::class.java, appComponent.eightTeamAppealActivityInjectorFactory)
        mapBuilder.put(HiringListActivity::class.java, appComponent.hiringListActivityInjectorFactory)
        mapBuilder.put(RelatedPersonActivity::class.java, appComponent.relatedPersonActivityInjectorFactory)
        // This entry resolves FenraBexActivity through appComponent's factory. The
        // activity's own fields are then filled by this subcomponent's inject.
        mapBuilder.put(FenraBexActivity::class.java, appComponent.fenraBexActivityInjectorFactory)
        mapBuilder.put(UpdatedCompanyListActivity::class.java, appComponent.updatedCompanyListActivityInjectorFactory)
        // FenraBexRelatedEmployeesActivity uses appComponent's factory. An instance of it, even
        // one reached from this activity, does not share this subcomponent's holder or
        // fenraBexActionProvider.
        mapBuilder.put(FenraBexRelatedEmployeesActivity::class.java, appComponent.fenraBexRelatedEmployeesActivityInjectorFactory)
        mapBuilder.put(LabelCreateActivity::class.java, appComponent.labelCreateActivityInjectorFactory)
        mapBuilder.put(LabelEditActivity::class.java, appComponent.labelEditActivityInjectorFactory)
        mapBuilder.put(LabelDetailActivity::class.java, appComponent.labelDetailActivityInjectorFactory)
        mapBuilder.put(LabellingPeopleSelectActivity::class.java, appComponent.labellingPeopleSelectActivityInjectorFactory)
        mapBuilder.put(ZensaZoActivity::class.java, appComponent.zensaZoActivityInjectorFactory)
        mapBuilder.put(TagSearchActivity::class.java, appComponent.tagSearchActivityInjectorFactory)
        mapBuilder.put(SkillTaggedPersonListActivity::class.java, appComponent.skillTaggedPersonListActivityInjectorFactory)
        mapBuilder.put(SolroRiaAttachActivity::class.java, appComponent.solroRiaAttachActivityInjectorFactory)
        mapBuilder.put(ManageFollowingUsersActivity::class.java, appComponent.manageFollowingUsersActivityInjectorFactory)
        mapBuilder.put(ManageFollowingCompaniesActivity::class.java, appComponent.manageFollowingCompaniesActivityInjectorFactory)
        mapBuilder.put(SearchPersonActivity::class.java, appComponent.searchPersonActivityInjectorFactory)
        mapBuilder.put(SelectCountryActivity::class.java, appComponent.selectCountryActivityInjectorFactory)
        mapBuilder.put(TalteTecSecondActivity::class.java, appComponent.talteTecSecondActivityInjectorFactory)
        mapBuilder.put(SendAuthenticationCodeActivity::class.java, appComponent.sendAuthenticationCodeActivityInjectorFactory)
        mapBuilder.put(IntroduceActivity::class.java, appComponent.introduceActivityInjectorFactory)
        mapBuilder.put(TalteTecFirstActivity::class.java, appComponent.talteTecFirstActivityInjectorFactory)
        mapBuilder.put(TalteTecThirdActivity::class.java, appComponent.talteTecThirdActivityInjectorFactory)
        mapBuilder.put(SmartCaptureConfirmActivity::class.java, appComponent.smartCaptureConfirmActivityInjectorFactory)
        mapBuilder.put(OCRConfirmActivity::class.java, appComponent.ocrConfirmActivityInjectorFactory)
        mapBuilder.put(MailAuthenticatedActivity::class.java, appComponent.mailAuthenticatedActivityInjectorFactory)
        mapBuilder.put(SentAuthMailActivity::class.java, appComponent.sentAuthMailActivityInjectorFactory)
        mapBuilder.put(CreateManualProfileCardActivity::class.java, appComponent.createManualProfileCardActivityInjectorFactory)
        mapBuilder.put(EditJobDescriptionActivity::class.java, appComponent.editJobDescriptionActivityInjectorFactory)
        mapBuilder.put(EditCareerSummaryActivity::class.java, appComponent.editCareerSummaryActivityInjectorFactory)
        mapBuilder.put(EditTalneNixItemsActivity::class.java, appComponent.editTalneNixItemsActivityInjectorFactory)
        mapBuilder.put(EditTalneNixStatusActivity::class.java, appComponent.editTalneNixStatusActivityInjectorFactory)
        mapBuilder.put(MySkillViewActivity::class.java, appComponent.mySkillViewActivityInjectorFactory)
        mapBuilder.put(EditGalriLiaActivity::class.java, appComponent.editGalriLiaActivityInjectorFactory)
        mapBuilder.put(OnlineExchangedPersonViewActivity::class.java, appComponent.onlineExchangedPersonViewActivityInjectorFactory)
        mapBuilder.put(TaltaTiaActivity::class.java, appComponent.taltaTiaActivityInjectorFactory)
        mapBuilder.put(MyIconActivity::class.java, appComponent.myIconActivityInjectorFactory)
        mapBuilder.put(MyPageSettingsActivity::class.java, appComponent.myPageSettingsActivityInjectorFactory)
        mapBuilder.put(SettingsActivity::class.java, appComponent.settingsActivityInjectorFactory)
        mapBuilder.put(NotificationSettingActivity::class.java, appComponent.notificationSettingActivityInjectorFactory)
        mapBuilder.put(MailSettingsFragment::class.java, appComponent.mailSettingsFragmentInjectorFactory)
        mapBuilder.put(SettingChangePasswordActivity::class.java, appComponent.settingChangePasswordActivityInjectorFactory)
        mapBuilder.put(SettingReceiveInviteActivity::class.java, appComponent.settingReceiveInviteActivityInjectorFactory)
        mapBuilder.put(SettingStarterPackActivity::class.java, appComponent.settingStarterPackActivityInjectorFactory)
        mapBuilder.put(SettingScanServiceActivity::class.java, appComponent.settingScanServiceActivityInjectorFactory)
        mapBuilder.put(SettingAboutEightActivity::class.java, appComponent.settingAboutEightActivityInjectorFactory)
        mapBuilder.put(ScoutMessageFragment::class.java, appComponent.scoutMessageFragmentInjectorFactory)
        mapBuilder.put(SecurityFragment::class.java, appComponent.securityFragmentInjectorFactory)
        mapBuilder.put(CompanyConnectionSettingFragment::class.java, appComponent.companyConnectionSettingFragmentInjectorFactory)
        mapBuilder.put(PremiumInfoActivity::class.java, appComponent.premiumInfoActivityInjectorFactory)
        mapBuilder.put(CompanyConnectionSettingSelectorActivity::class.java, appComponent.companyConnectionSettingSelectorActivityInjectorFactory)
        mapBuilder.put(ScoutMessageSettingFragment::class.java, appComponent.scoutMessageSettingFragmentInjectorFactory)
        mapBuilder.put(BirthdateRegisterActivity::class.java, appComponent.birthdateRegisterActivityInjectorFactory)
        mapBuilder.put(SettingCountryActivity::class.java, appComponent.settingCountryActivityInjectorFactory)
        mapBuilder.put(CareerSummaryWebViewActivity::class.java, appComponent.careerSummaryWebViewActivityInjectorFactory)
        // RevokeTokenWorker sits among settings screens. Position has no effect on dispatch,
        // because lookups go by key. ImmutableMap keeps insertion order only for iteration.
        mapBuilder.put(RevokeTokenWorker::class.java, appComponent.revokeTokenWorkerInjectorFactory)
        mapBuilder.put(CareerSettingActivity::class.java, appComponent.careerSettingActivityInjectorFactory)
        mapBuilder.put(CareerSettingDesiredRegionActivity::class.java, appComponent.careerSettingDesiredRegionActivityInjectorFactory)
        mapBuilder.put(CareerSettingDesiredJobCategoryActivity::class.java, appComponent.careerSettingDesiredJobCategoryActivityInjectorFactory)
        mapBuilder.put(TalmeRelActivity::class.java, appComponent.talmeRelActivityInjectorFactory)
        mapBuilder.put(LoginMailAddressSettingActivity::class.java, appComponent.loginMailAddressSettingActivityInjectorFactory)
        mapBuilder.put(HiringRequirementsWebViewActivity::class.java, appComponent.hiringRequirementsWebViewActivityInjectorFactory)
        mapBuilder.put(SelectChatMemberActivity::class.java, appComponent.selectChatMemberActivityInjectorFactory)
        mapBuilder.put(EditChatRoomNameActivity::class.java, appComponent.editChatRoomNameActivityInjectorFactory)
        mapBuilder.put(EditChatTemplateActivity::class.java, appComponent.editChatTemplateActivityInjectorFactory)
        mapBuilder.put(ChatMembersActivity::class.java, appComponent.chatMembersActivityInjectorFactory)
        mapBuilder.put(CreateChatRoomActivity::class.java, appComponent.createChatRoomActivityInjectorFactory)
        mapBuilder.put(StampListFragment::class.java, appComponent.stampListFragmentInjectorFactory)
        mapBuilder.put(ChatRoomsActivity::class.java, appComponent.chatRoomsActivityInjectorFactory)
        mapBuilder.put(ChatRoomListFragment::class.java, appComponent.chatRoomListFragmentInjectorFactory)
        mapBuilder.put(ChatRoomActivity::class.java, appComponent.chatRoomActivityInjectorFactory)
        mapBuilder.put(QuickFenbeRaListActivity::class.java, appComponent.quickFenbeRaListActivityInjectorFactory)
        mapBuilder.put(SequentialFenbeRaListActivity::class.java, appComponent.sequentialFenbeRaListActivityInjectorFactory)
        mapBuilder.put(FenbeRaDetailActivity::class.java, appComponent.fenbeRaDetailActivityInjectorFactory)
        mapBuilder.put(MemoDraftEditActivity::class.java, appComponent.memoDraftEditActivityInjectorFactory)
        mapBuilder.put(UploadProfileCardSettingsActivity::class.java, appComponent.uploadProfileCardSettingsActivityInjectorFactory)
        mapBuilder.put(NoticeFriendsSelectActivity::class.java, appComponent.noticeFriendsSelectActivityInjectorFactory)
        mapBuilder.put(UploadProfileCardSteppingActivity::class.java, appComponent.uploadProfileCardSteppingActivityInjectorFactory)
        mapBuilder.put(CameraActivity::class.java, appComponent.cameraActivityInjectorFactory)
        // QuickScanFragment and QRCodeScanFragment are fragments. Dagger's support injection looks
        // first for a HasAndroidInjector on parent fragments, then on the host activity. A
        // fragment hosted in FenraBexActivity without such a parent is therefore resolved through
        // this map.
        mapBuilder.put(QuickScanFragment::class.java, appComponent.quickScanFragmentInjectorFactory)
        mapBuilder.put(UnsentCardDetailActivity::class.java, appComponent.unsentCardDetailActivityInjectorFactory)
        mapBuilder.put(QRCodeScanFragment::class.java, appComponent.qrCodeScanFragmentInjectorFactory)
        mapBuilder.put(LoginErrorDialogFragment::class.java, appComponent.loginErrorDialogFragmentInjectorFactory)
        mapBuilder.put(BackgroundSyncWorker::class.java, appComponent.backgroundSyncWorkerInjectorFactory)
        mapBuilder.put(ReceiveChatMessageWorker::class.java, appComponent.receiveChatMessageWorkerInjectorFactory)
        mapBuilder.put(ReceiveNewsWorker::class.java, appComponent.receiveNewsWorkerInjectorFactory)
        mapBuilder.put(SendActionLogWorker::class.java, appComponent.sendActionLogWorkerInjectorFactory)
        mapBuilder.put(SendFenraBexActionLogWorker::class.java, appComponent.sendFenraBexActionLogWorkerInjectorFactory)
        mapBuilder.put(SendFriendCardWorker::class.java, appComponent.sendFriendCardWorkerInjectorFactory)
        mapBuilder.put(PostSmartDeviceWorker::class.java, appComponent.postSmartDeviceWorkerInjectorFactory)
        mapBuilder.put(ProcessFirebaseMessagingWorker::class.java, appComponent.processFirebaseMessagingWorkerInjectorFactory)
        mapBuilder.put(LoadLatestMessageWorker::class.java, appComponent.loadLatestMessageWorkerInjectorFactory)
        mapBuilder.put(LoadUserStatusWorker::class.java, appComponent.loadUserStatusWorkerInjectorFactory)
        mapBuilder.put(ReceiveArticleMessageWorker::class.java, appComponent.receiveArticleMessageWorkerInjectorFactory)
        mapBuilder.put(ReceiveServiceMessageWorker::class.java, appComponent.receiveServiceMessageWorkerInjectorFactory)
        mapBuilder.put(ExchangeRequestV1Worker::class.java, appComponent.exchangeRequestV1WorkerInjectorFactory)
        mapBuilder.put(InvitationPersonListActivity::class.java, appComponent.invitationPersonListActivityInjectorFactory)
        mapBuilder.put(LinkViewActivity::class.java, appComponent.linkViewActivityInjectorFactory)
        mapBuilder.put(DradeNorRedirectActivity::class.java, appComponent.dradeNorRedirectActivityInjectorFactory)
        mapBuilder.put(EightGlideModule::class.java, appComponent.eightGlideModuleInjectorFactory)
        mapBuilder.put(EventDetailActivity::class.java, appComponent.eventDetailActivityInjectorFactory)
        mapBuilder.put(DravaTorWatchVideoDialogFragment::class.java, appComponent.dravaTorWatchVideoDialogFragmentInjectorFactory)
        mapBuilder.put(DravaTorDetailActivity::class.java, appComponent.dravaTorDetailActivityInjectorFactory)
        mapBuilder.put(CreateEventSharePostActivity::class.java, appComponent.createEventSharePostActivityInjectorFactory)
        mapBuilder.put(CreatePostUrlEditActivity::class.java, appComponent.createPostUrlEditActivityInjectorFactory)
        mapBuilder.put(SelectCompanyTagActivity::class.java, appComponent.selectCompanyTagActivityInjectorFactory)
        mapBuilder.put(CreatePostActivity::class.java, appComponent.createPostActivityInjectorFactory)
        mapBuilder.put(ZalmeLorNewsDetailActivity::class.java, appComponent.zalmeLorNewsDetailActivityInjectorFactory)
        mapBuilder.put(LoginActivity::class.java, appComponent.loginActivityInjectorFactory)
        mapBuilder.put(SplashActivity::class.java, appComponent.splashActivityInjectorFactory)
        mapBuilder.put(ConnectFragment::class.java, appComponent.connectFragmentInjectorFactory)
        mapBuilder.put(ContactsSyncFragment::class.java, appComponent.contactsSyncFragmentInjectorFactory)
        mapBuilder.put(ContactsSyncSettingFragment::class.java, appComponent.contactsSyncSettingFragmentInjectorFactory)
        mapBuilder.put(ContactsSyncDisabledFragment::class.java, appComponent.contactsSyncDisabledFragmentInjectorFactory)
        mapBuilder.put(CsvDownloadCreateFragment::class.java, appComponent.csvDownloadCreateFragmentInjectorFactory)
        mapBuilder.put(CsvDownloadNonPremiumFragment::class.java, appComponent.csvDownloadNonPremiumFragmentInjectorFactory)
        mapBuilder.put(CsvDownloadUrlFragment::class.java, appComponent.csvDownloadUrlFragmentInjectorFactory)
        mapBuilder.put(SettingInviteFragment::class.java, appComponent.settingInviteFragmentInjectorFactory)
        mapBuilder.put(EditBirthdayAndGenderActivity::class.java, appComponent.editBirthdayAndGenderActivityInjectorFactory)
        mapBuilder.put(DirectSettingActivity::class.java, appComponent.directSettingActivityInjectorFactory)
        mapBuilder.put(NikkeiShareAppealFragment::class.java, appComponent.nikkeiShareAppealFragmentInjectorFactory)
        mapBuilder.put(CardUpdateRemindActivity::class.java, appComponent.cardUpdateRemindActivityInjectorFactory)
        mapBuilder.put(FeedItemPostPublicitySettingActivity::class.java, appComponent.feedItemPostPublicitySettingActivityInjectorFactory)
        mapBuilder.put(ServiceMessageDetailActivity::class.java, appComponent.serviceMessageDetailActivityInjectorFactory)
        mapBuilder.put(CardImageRotateActivity::class.java, appComponent.cardImageRotateActivityInjectorFactory)
        mapBuilder.put(EditNordaTorActivity::class.java, appComponent.editNordaTorActivityInjectorFactory)
        mapBuilder.put(ContactsSyncStartActivity::class.java, appComponent.contactsSyncStartActivityInjectorFactory)
        mapBuilder.put(ContactsSyncInitialCheckActivity::class.java, appComponent.contactsSyncInitialCheckActivityInjectorFactory)
        mapBuilder.put(ProfileWebViewActivity::class.java, appComponent.profileWebViewActivityInjectorFactory)
        mapBuilder.put(ScaleImageActivity::class.java, appComponent.scaleImageActivityInjectorFactory)
        mapBuilder.put(CompanyTagListActivity::class.java, appComponent.companyTagListActivityInjectorFactory)
        mapBuilder.put(NikkeiWebViewActivity::class.java, appComponent.nikkeiWebViewActivityInjectorFactory)
        mapBuilder.put(SpammerReportActivity::class.java, appComponent.spammerReportActivityInjectorFactory)
        mapBuilder.put(PromoteCareerSettingDialogFragment::class.java, appComponent.promoteCareerSettingDialogFragmentInjectorFactory)
        mapBuilder.put(SendCardVerificationMailFragment::class.java, appComponent.sendCardVerificationMailFragmentInjectorFactory)
        mapBuilder.put(EntryOptionAuthorizationActivity::class.java, appComponent.entryOptionAuthorizationActivityInjectorFactory)
        // This is the only entry whose provider belongs to this subcomponent. injectorFactory is
        // the id 0 SwitchingProvider, so each lookup builds a ComponentWithHolderReference from
        // appComponent and this object, including its holder. The map is rebuilt for every
        // activity injection, so a dialog attached to a given FenraBexActivity reaches the
        // subcomponent that injected that activity. A fragment hosted here that is missing from
        // this map makes injection throw, even if appComponent offers a factory for it.
        mapBuilder.put(FenraBexPositiveReactionDialogFragment::class.java, injectorFactory)
        // newInstance takes the class-keyed map and a map keyed by class name. The second is
        // empty, so only the class keys above are consulted. build() is where a duplicate key
        // would throw. An unmapped class makes DispatchingAndroidInjector.inject throw
        // IllegalArgumentException instead of skipping the object.
        return DispatchingAndroidInjector_Factory.newInstance(mapBuilder.build(), emptyMap())
    }

    private fun injectFenraBexActivity(instance: FenraBexActivity): FenraBexActivity {
        // Runs first and stores the map built above in the activity's androidInjector field.
        // DaggerAppCompatActivity returns that field from androidInjector(), so fragments that
        // inject through the activity find their factories here. A new dispatcher is built for
        // every injected activity.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, buildActivityInjector())
        // Static provide helpers on AppComponent take the component as an argument. Other fields
        // read instance providers through get(). Both routes end in appComponent, and nothing is
        // stored in this subcomponent.
        instance.loadFenraBexWithUrlUseCase = AppComponent.provideLoadFenraBexWithUrlUseCase(appComponent)
        // A new EntryFenraBexUseCase is built for each injection. It gets the object from
        // useCaseExecutor.get(), a fresh result of createRealmManagerHolder() and the API builder.
        // The API builder is requested again later for the reaction use case, so the two use cases
        // may hold separate builder instances.
        instance.entryFenraBexUseCase = EntryFenraBexUseCase(appComponent.useCaseExecutor.get(), appComponent.createRealmManagerHolder(), AppComponent.provideApiBuilder(appComponent))
        // The action log saver reads through a FenraBexRealmSource wrapped around the
        // current liveRealm.get() value. It runs on the shared use case executor.
        instance.sendFenraBexActionLogUseCase = FenraBexActionLogSaver(appComponent.useCaseExecutor.get(), appComponent.getAppContext(), FenraBexRealmSource(appComponent.liveRealm.get()))
        // The action logger comes from a static provide helper called with the component, like the
        // load use case above.
        instance.actionLogger = AppComponent.provideActionLogger(appComponent)
        // This field and the next are plain get() calls on appComponent providers. They receive
        // whatever those providers return, and nothing is wrapped or built here.
        instance.airshipUtil = appComponent.airshipUtil.get()
        instance.activityIntentResolver = appComponent.activityIntentResolver.get()
        // The detail view receives the activity twice, once directly and once inside
        // RelatedEmployeesAdapter, through fenraBexActionProvider.
        // createEightImageLoader() is called three times here, once for the view, once for the
        // pager adapter and once for the profile icon binder.
        instance.binder = FenraBexDetailView(
            fenraBexActionProvider.get(),
            appComponent.createEightImageLoader(),
            createStore(),
            FenraBexImagePagerAdapter(appComponent.createEightImageLoader()),
            RelatedEmployeesAdapter(
                ProfileIconBinder(appComponent.createEightImageLoader(), appComponent.createProfileIconCacheFlowSource()),
                fenraBexActionProvider.get()
            )
        )
        // store is filled by a second createStore call, not taken from the binder. Its store is
        // built by another FenraBexStoreFactory with its own liveRealm.get() value. Whether the
        // binder and the activity end up sharing one FenraBexItemState depends entirely on what
        // FenraBexStoreFactory.get returns for the same publishedUrl.
        instance.store = createStore()
        // Like the other static provide helpers, this is evaluated once per injection and assigned
        // directly.
        instance.myPersonIdStore = AppComponent.provideMyPersonIdStore(appComponent)
        // The reaction use case is built by createFenraBexReactionUseCase below. It wraps the
        // current liveRealm.get() value in a ChatRealmHolder, separate from the realm given to
        // either store.
        instance.fenraBexReactionUseCase = createFenraBexReactionUseCase()
        instance.myProfileLocalRepositoryReader = appComponent.myProfileLocalRepositoryReader.get()
        // The dialog state store is constructed here around flagStreamHolder's value, so each
        // injected activity gets its own PromoteCareerSettingDialogStateStore instance.
        instance.promoteCareerSettingDialogStateStore = PromoteCareerSettingDialogStateStore(appComponent.flagStreamHolder.get())
        // inject ignores this return value. It exists only so that callers holding a
        // FenraBexActivity reference can chain the call.
        return instance
    }

    /**
     * Each call creates a fresh FenraBexStoreFactory with its own liveRealm.get() and
     * repository, then asks it for the store of publishedUrl. The result is cast to
     * FenraBexItemState; any other type fails with ClassCastException here.
     */
    fun createStore(): FenraBexItemState {
        // The activity's publishedUrl must already be non-null when inject runs, because
        // injectFenraBexActivity calls this method. The value is passed to
        // checkProvidesNotNull before the store factory sees it.
        val publishedUrl = activityModule.activity.publishedUrl
        ModuleHelpers.checkProvidesNotNull(publishedUrl)
        // liveRealm is fetched once per call and given only to this call's factory. Because
        // injectFenraBexActivity calls createStore twice, the provider is asked twice per
        // injection.
        val liveRealm = appComponent.liveRealm.get()
        // The factory also receives jsonCodec's value and a repository newly made by
        // createRelatedEmployeesRepository(). None of these is kept by the subcomponent, so each
        // store depends only on what this call passed in.
        return FenraBexStoreFactory(appComponent.jsonCodec.get(), liveRealm, appComponent.createRelatedEmployeesRepository())
            .get(publishedUrl) as FenraBexItemState
    }

    /**
     * Builds a new ReactionHandler on every call from the useCaseExecutor value, the API builder
     * and a ChatRealmHolder around the current liveRealm.get(). injectFenraBexActivity calls it
     * exactly once and stores the result as fenraBexReactionUseCase.
     */
    fun createFenraBexReactionUseCase(): ReactionHandler {
        return ReactionHandler(
            appComponent.useCaseExecutor.get(),
            AppComponent.provideApiBuilder(appComponent),
            ChatRealmHolder(appComponent.liveRealm.get())
        )
    }

    // Id 0 builds the injector factory for the positive reaction dialog, id 1 hands out the activity itself.
    class SwitchingProvider<T>(
        val appComponent: AppComponent,
        val subcomponent: ActivitySubcomponentImpl,
        val switchId: Int,
    ) : InstanceProvider<T> {
        /**
         * The final cast to T is unchecked because T is erased at runtime. A provider whose id
         * does not match its declared T therefore fails only where the caller uses the value, not
         * here. For example, a SwitchingProvider<AndroidInjector.Factory<*>> built with id 1 would
         * quietly hand the activity to the dispatcher.
         */
        override fun get(): T {
            // The id is fixed at construction. ActivitySubcomponentImpl creates exactly two
            // providers: id 0 for injectorFactory and id 1 for fenraBexActionProvider. Any other
            // value, for example 2, reaches the else branch and throws AssertionError carrying
            // that id.
            return when (switchId) {
                // Each get() builds a new ComponentWithHolderReference from appComponent and the
                // owning subcomponent. No instance is reused between calls or between dialogs.
                0 -> ComponentWithHolderReference(appComponent, subcomponent)
                // Reads the holder at call time, so it returns whatever activity activityModule
                // exposes at that moment. Called before init had run, it would read a null holder;
                // no call happens at that point.
                1 -> subcomponent.activityModule.activity
                else -> throw AssertionError(switchId)
            } as T
        }
    }
}
