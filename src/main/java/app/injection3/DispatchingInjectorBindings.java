/*
 * Builds the table that maps each injectable class to a provider of its injector factory, and uses
 * it to inject NewsActivity. injectorMap fills an ImmutableMap from three sources: provider fields
 * of the shared AppComponent, a few providers created inline or returned by OauthInjectors and
 * AdsInjectors, and two InjectorProvider instances held here. buildInjector wraps that map in a
 * fresh DispatchingAndroidInjector, and inject gives that injector and two action loggers to the
 * activity. InjectorProvider turns its fixed index into a new object on every get(), so the
 * objects it builds are not cached anywhere in this class. The constructor must set component and
 * both provider fields before injectorMap runs, because the map reads all three.
 */
package app.injection3;

import java.util.Collections;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import app.actionlog.CardActionLogger;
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
import net.dorviria.component.main.news.NewsFragment;
import net.dorviria.component.main.news.NotificationSettingMenuDialogFragment;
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
 * Implements the raw AndroidInjector type, so inject accepts a plain Object. Generics do not check
 * the argument; the cast inside inject does, and it lets through only NewsActivity or a subclass.
 * The three fields are final and set once by the constructor, so an instance holds no state that
 * changes after construction.
 */
public final class DispatchingInjectorBindings implements AndroidInjector {
    /**
     * Supplies almost every map value and the action logger. It is read each time injectorMap or
     * inject runs, so a provider field is taken as it stands at that moment. If such a field is
     * still null then, ImmutableMap.Builder.put throws NullPointerException, because Guava maps
     * reject null values.
     */
    public final AppComponent component;

    /**
     * Provider behind the NewsFragment entry. Each get() goes through index 0 of InjectorProvider
     * and builds a new PersonalInfoSubcomponentBase from component and this object.
     */
    public final InjectorProvider newsFragmentProvider;

    /**
     * Provider behind the NotificationSettingMenuDialogFragment entry. Its get() goes through
     * index 1 and returns a new NotificationSettingMenuInjectorFactory each time.
     */
    public final InjectorProvider notificationMenuProvider;

    /**
     * Only sets up the three fields. No map is built here; building waits until injectorMap,
     * buildInjector or inject is called.
     */
    public DispatchingInjectorBindings(final AppComponent component) {
        // Assigned first, so the component reference is in place before this object is handed to
        // the two providers on the next lines.
        this.component = component;
        // Passing this from inside the constructor does not put a half-built object to use.
        // InjectorProvider only stores the reference and first uses it in get(), and get() can
        // only be reached through a map that this finished object builds. The diamond is inferred
        // against the raw field type, so T becomes Object here.
        newsFragmentProvider = new InjectorProvider<>(component, this, 0);
        // Index 1 selects the second branch of InjectorProvider.get(). The two indexes must stay
        // distinct and must match the switch cases there, because any other value makes get()
        // throw AssertionError.
        notificationMenuProvider = new InjectorProvider<>(component, this, 1);
    }

    /**
     * 注入対象クラスごとに injector factory の provider を登録した map から injector を構築する
     */
    public final DispatchingAndroidInjector<Object> buildInjector() {
        // A new DispatchingAndroidInjector is built on every call of this method. A class that was
        // never paired in injectorMap has no entry in the map it is given.
        return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    /**
     * The class-to-factory map of this component: the app component's injector factories and the
     * two held here. It is also the app's own map (AppComponent.createDispatchingActivityInjector)
     * and the base of the hand-written activity scopes' maps, which add their fragments to a copy.
     */
    public final java.util.Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorMap() {
        // The 196 passed here equals the number of b calls in this method, counting the two local
        // providers at the end.
        com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(196);
        // Each put pairs a key class with a provider of its injector factory.
        // DispatchingAndroidInjector looks entries up by the injected object's exact runtime
        // class, so a subclass of a listed class finds no entry and needs its own put. Guava keeps
        // insertion order, but lookup does not depend on it.
        builder.put(LinkedUsersActivity.class, component.linkedUsersActivityInjectorFactoryProvider);
        // Component fields come in two kinds, ending in SubcomponentBaseProvider or in
        // InjectorFactoryProvider. The map treats both kinds the same way; only the object their
        // get() returns decides how the target gets injected.
        builder.put(ReAuthActivity.class, component.reAuthActivitySubcomponentBaseProvider);
        builder.put(ReAllSyncActivity.class, component.reAllSyncActivitySubcomponentBaseProvider);
        // This value, like every other component-field value, is read while the map is being
        // built. A later change to the component field would appear only in maps built after that
        // change.
        builder.put(DBReConstructingActivity.class, component.dbReConstructingActivityInjectorFactoryProvider);
        builder.put(CompanyPersonListActivity.class, component.companyPersonListActivitySubcomponentBaseProvider);
        builder.put(PremiumPromoteActivity.class, component.premiumPromoteActivitySubcomponentBaseProvider);
        // The two WelrerioVirtualCard classes are keyed to fields whose names drop that prefix.
        builder.put(WelrerioVirtualCardReceivedActivity.class, component.virtualCardReceivedActivitySubcomponentBaseProvider);
        // Deleting a put still compiles. An instance of that class would then make the dispatching
        // injector's inject throw IllegalArgumentException, because no factory is bound for its
        // class.
        builder.put(WelrerioVirtualCardReceivedAndReturnedActivity.class, component.virtualCardReceivedAndReturnedActivitySubcomponentBaseProvider);
        builder.put(NewsActivity.class, component.newsActivitySubcomponentBaseProvider);
        builder.put(CompanyValviLiaActivity.class, component.companyValviLiaActivitySubcomponentBaseProvider);
        // Dialog fragments, fragments, activities, services and workers all share this one map.
        // The key type is Class<?>, and nothing here limits which kind of class may be a key.
        builder.put(JobChangeIntentionDialogFragment.class, component.jobChangeIntentionDialogFragmentInjectorFactoryProvider);
        builder.put(NewsDetailEventAttendedActivity.class, component.newsDetailEventAttendedActivitySubcomponentBaseProvider);
        builder.put(UpdateApplicationActivity.class, component.updateApplicationActivitySubcomponentBaseProvider);
        builder.put(UnreadMessageCountDialogFragment.class, component.unreadMessageCountDialogFragmentSubcomponentBaseProvider);
        // For this entry and the other component-field entries the map stores only providers.
        // Nothing for these keys is created while injectorMap runs; a factory comes into being
        // when a lookup calls get().
        builder.put(CaldaTiaFragment.class, component.caldaTiaFragmentSubcomponentBaseProvider);
        builder.put(CompleteCaldaTiaDialogFragment.class, component.completeCaldaTiaDialogFragmentInjectorFactoryProvider);
        builder.put(CaldaTiaErrorDialogFragment.class, component.caldaTiaErrorDialogFragmentInjectorFactoryProvider);
        builder.put(CaldaTiaBluetoothPermissionDescriptionDialogFragment.class, component.caldaTiaBluetoothPermissionDescriptionDialogFragmentInjectorFactoryProvider);
        builder.put(V10UpdateNavigationActivity.class, component.v10UpdateNavigationActivitySubcomponentBaseProvider);
        builder.put(PririVexDialogFragment.class, component.pririVexDialogFragmentSubcomponentBaseProvider);
        builder.put(QRCodeScanActivity.class, component.qrCodeScanActivitySubcomponentBaseProvider);
        builder.put(RestartAndUpdateDialogFragment.class, component.restartAndUpdateDialogFragmentSubcomponentBaseProvider);
        builder.put(JobChangeIntentionCompleteDialogFragment.class, component.jobChangeIntentionCompleteDialogFragmentInjectorFactoryProvider);
        builder.put(JobChangeIntentionUpdateDialogFragment.class, component.jobChangeIntentionUpdateDialogFragmentInjectorFactoryProvider);
        builder.put(JobChangeIntentionCareerSettingAppealDialogFragment.class, component.jobChangeIntentionCareerSettingAppealDialogFragmentInjectorFactoryProvider);
        // Worker classes are keys in the same way as screens. An entry is used only when something
        // asks an injector built from this map to inject an instance of exactly that class.
        builder.put(AllSyncWorker.class, component.allSyncWorkerSubcomponentBaseProvider);
        // A service class is keyed like an activity, and the same lookup by runtime class applies
        // to it.
        builder.put(EightFirebaseMessagingService.class, component.eightFirebaseMessagingServiceInjectorFactoryProvider);
        builder.put(SendChatMessageWorker.class, component.sendChatMessageWorkerSubcomponentBaseProvider);
        builder.put(AuthenticatorService.class, component.authenticatorServiceSubcomponentBaseProvider);
        builder.put(ContactsSyncService.class, component.contactsSyncServiceSubcomponentBaseProvider);
        // Each of the four option fragments on this line and the next three has its own key. The
        // map would also accept one provider under several keys, since only keys have to be
        // unique.
        builder.put(MyPostOptionFragment.class, component.myPostOptionFragmentSubcomponentBaseProvider);
        builder.put(OthersPostOptionFragment.class, component.othersPostOptionFragmentSubcomponentBaseProvider);
        builder.put(MyCommentOptionFragment.class, component.myCommentOptionFragmentSubcomponentBaseProvider);
        builder.put(OthersCommentOptionFragment.class, component.othersCommentOptionFragmentSubcomponentBaseProvider);
        // Example: an injector from buildInjector, asked to inject a PostDetailActivity, finds
        // this key and calls get() on component.postDetailActivitySubcomponentBaseProvider. It
        // then uses the returned factory to create the injector for that instance. If get()
        // throws, the injection fails with that exception.
        builder.put(PostDetailActivity.class, component.postDetailActivitySubcomponentBaseProvider);
        builder.put(PostLikedPersonListActivity.class, component.postLikedPersonListActivitySubcomponentBaseProvider);
        builder.put(MemoEditActivity.class, component.memoEditActivitySubcomponentBaseProvider);
        builder.put(EditLinkRequestCommentActivity.class, component.editLinkRequestCommentActivityInjectorFactoryProvider);
        builder.put(ConnectedColleaguesActivity.class, component.connectedColleaguesActivitySubcomponentBaseProvider);
        builder.put(EditCardInfoActivity.class, component.editCardInfoActivityInjectorFactoryProvider);
        builder.put(EditingOtherSkillTagListActivity.class, component.editingOtherSkillTagListActivityInjectorFactoryProvider);
        builder.put(FriendCardDetailActivity.class, component.friendCardDetailActivityInjectorFactoryProvider);
        builder.put(ProfileCardDetailActivity.class, component.profileCardDetailActivitySubcomponentBaseProvider);
        builder.put(SharedFriendCardDetailActivity.class, component.sharedFriendCardDetailActivitySubcomponentBaseProvider);
        builder.put(ScaleUserIconImageActivity.class, component.scaleUserIconImageActivitySubcomponentBaseProvider);
        builder.put(ScaleCardImageActivity.class, component.scaleCardImageActivitySubcomponentBaseProvider);
        builder.put(PremiumAppealDialogFragment.class, component.premiumAppealDialogFragmentSubcomponentBaseProvider);
        // Keys are compared as Class objects, so classes with the same simple name in different
        // packages count as separate keys. That is why the fully qualified keys further down can
        // sit beside the imported ones.
        builder.put(PersonDetailActivity.class, component.personDetailActivitySubcomponentBaseProvider);
        builder.put(SelectRalriNexTemplateActivity.class, component.selectRalriNexTemplateActivitySubcomponentBaseProvider);
        builder.put(CreateRalriNexActivity.class, component.createRalriNexActivitySubcomponentBaseProvider);
        builder.put(RalriNexListActivity.class, component.ralriNexListActivitySubcomponentBaseProvider);
        builder.put(EditRalriNexActivity.class, component.editRalriNexActivityInjectorFactoryProvider);
        builder.put(EvdeNoListActivity.class, component.evdeNoListActivityInjectorFactoryProvider);
        builder.put(SharedEvdeNoMenuFragment.class, component.sharedEvdeNoMenuFragmentSubcomponentBaseProvider);
        builder.put(ProfileMainCardMenuFragment.class, component.profileMainCardMenuFragmentSubcomponentBaseProvider);
        builder.put(CompanyDetailActivity.class, component.companyDetailActivitySubcomponentBaseProvider);
        builder.put(ColleaguesActivity.class, component.colleaguesActivitySubcomponentBaseProvider);
        builder.put(EightTeamAppealActivity.class, component.eightTeamAppealActivityInjectorFactoryProvider);
        builder.put(HiringListActivity.class, component.hiringListActivityInjectorFactoryProvider);
        builder.put(RelatedPersonActivity.class, component.relatedPersonActivitySubcomponentBaseProvider);
        builder.put(FenraBexActivity.class, component.fenraBexActivityInjectorFactoryProvider);
        builder.put(UpdatedCompanyListActivity.class, component.updatedCompanyListActivityInjectorFactoryProvider);
        builder.put(FenraBexRelatedEmployeesActivity.class, component.fenraBexRelatedEmployeesActivityInjectorFactoryProvider);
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
        // Inline provider in place of a component field. Each get() returns a new factory lambda.
        // Its create ignores the fragment passed to it and returns an injector lambda, and every
        // inject on that lambda builds a new PhoneRingInjector from component. The explicit casts
        // give both lambdas their functional types, which the raw builder's put parameters cannot
        // supply.
        builder.put(net.dorviria.component.myPage.ui.settings.PhoneRingSettingFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () ->
                (AndroidInjector.Factory<net.dorviria.component.myPage.ui.settings.PhoneRingSettingFragment>) fragment -> instance -> new PhoneRingInjector(component).inject(instance));
        builder.put(CompanyConnectionSettingFragment.class, component.companyConnectionSettingFragmentInjectorFactoryProvider);
        builder.put(PremiumInfoActivity.class, component.premiumInfoActivityInjectorFactoryProvider);
        builder.put(CompanyConnectionSettingSelectorActivity.class, component.companyConnectionSettingSelectorActivityInjectorFactoryProvider);
        builder.put(ScoutMessageSettingFragment.class, component.scoutMessageSettingFragmentInjectorFactoryProvider);
        builder.put(BirthdateRegisterActivity.class, component.birthdateRegisterActivityInjectorFactoryProvider);
        builder.put(SettingCountryActivity.class, component.settingCountryActivityInjectorFactoryProvider);
        builder.put(CareerSummaryWebViewActivity.class, component.careerSummaryWebViewActivityInjectorFactoryProvider);
        builder.put(RevokeTokenWorker.class, component.revokeTokenWorkerInjectorFactoryProvider);
        builder.put(CareerSettingActivity.class, component.careerSettingActivityInjectorFactoryProvider);
        builder.put(CareerSettingDesiredRegionActivity.class, component.careerSettingDesiredRegionActivityInjectorFactoryProvider);
        builder.put(CareerSettingDesiredJobCategoryActivity.class, component.careerSettingDesiredJobCategoryActivityInjectorFactoryProvider);
        builder.put(TalmeRelActivity.class, component.talmeRelActivityInjectorFactoryProvider);
        builder.put(LoginMailAddressSettingActivity.class, component.loginMailAddressSettingActivityInjectorFactoryProvider);
        builder.put(HiringRequirementsWebViewActivity.class, component.hiringRequirementsWebViewActivityInjectorFactoryProvider);
        builder.put(SelectChatMemberActivity.class, component.selectChatMemberActivityInjectorFactoryProvider);
        builder.put(EditChatRoomNameActivity.class, component.editChatRoomNameActivityInjectorFactoryProvider);
        builder.put(EditChatTemplateActivity.class, component.editChatTemplateActivityInjectorFactoryProvider);
        builder.put(ChatMembersActivity.class, component.chatMembersActivityInjectorFactoryProvider);
        builder.put(CreateChatRoomActivity.class, component.createChatRoomActivityInjectorFactoryProvider);
        // StampListFragment and ChatRoomListFragment are in this app-wide map, so any host whose
        // injector is built from it can inject them.
        builder.put(StampListFragment.class, component.stampListFragmentInjectorFactoryProvider);
        builder.put(ChatRoomsActivity.class, component.chatRoomsActivityInjectorFactoryProvider);
        builder.put(ChatRoomListFragment.class, component.chatRoomListFragmentInjectorFactoryProvider);
        builder.put(ChatRoomActivity.class, component.chatRoomActivityInjectorFactoryProvider);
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
        // Each worker entry is resolved when an instance of that worker is injected. A worker
        // class that is not listed cannot be injected through this map.
        builder.put(BackgroundSyncWorker.class, component.backgroundSyncWorkerSubcomponentBaseProvider);
        builder.put(ReceiveChatMessageWorker.class, component.receiveChatMessageWorkerSubcomponentBaseProvider);
        builder.put(ReceiveNewsWorker.class, component.receiveNewsWorkerSubcomponentBaseProvider);
        builder.put(SendActionLogWorker.class, component.sendActionLogWorkerSubcomponentBaseProvider);
        builder.put(SendFenraBexActionLogWorker.class, component.sendFenraBexActionLogWorkerSubcomponentBaseProvider);
        builder.put(SendFriendCardWorker.class, component.sendFriendCardWorkerSubcomponentBaseProvider);
        builder.put(PostSmartDeviceWorker.class, component.postSmartDeviceWorkerSubcomponentBaseProvider);
        builder.put(ProcessFirebaseMessagingWorker.class, component.processFirebaseMessagingWorkerSubcomponentBaseProvider);
        builder.put(LoadLatestMessageWorker.class, component.loadLatestMessageWorkerInjectorFactoryProvider);
        builder.put(LoadUserStatusWorker.class, component.loadUserStatusWorkerInjectorFactoryProvider);
        builder.put(ReceiveArticleMessageWorker.class, component.receiveArticleMessageWorkerSubcomponentBaseProvider);
        builder.put(ReceiveServiceMessageWorker.class, component.receiveServiceMessageWorkerSubcomponentBaseProvider);
        // The key class and the field name need not match; the field here carries an extra
        // smartExchange prefix. Only the pairing written on this line decides the lookup.
        builder.put(ExchangeRequestV1Worker.class, component.smartExchangeExchangeRequestV1WorkerSubcomponentBaseProvider);
        builder.put(InvitationPersonListActivity.class, component.invitationPersonListActivityInjectorFactoryProvider);
        builder.put(LinkViewActivity.class, component.linkViewActivityInjectorFactoryProvider);
        builder.put(DradeNorRedirectActivity.class, component.dradeNorRedirectActivityInjectorFactoryProvider);
        // A key does not have to be an activity, fragment, service or worker. Any class whose
        // instances are passed to the dispatching injector can be listed.
        builder.put(EightGlideModule.class, component.eightGlideModuleInjectorFactoryProvider);
        builder.put(EventDetailActivity.class, component.eventDetailActivityInjectorFactoryProvider);
        builder.put(DravaTorWatchVideoDialogFragment.class, component.dravaTorWatchVideoDialogFragmentInjectorFactoryProvider);
        builder.put(DravaTorDetailActivity.class, component.dravaTorDetailActivityInjectorFactoryProvider);
        builder.put(CreateEventSharePostActivity.class, component.createEventSharePostActivityInjectorFactoryProvider);
        builder.put(CreatePostUrlEditActivity.class, component.createPostUrlEditActivityInjectorFactoryProvider);
        builder.put(SelectCompanyTagActivity.class, component.selectCompanyTagActivityInjectorFactoryProvider);
        builder.put(CreatePostActivity.class, component.createPostActivityInjectorFactoryProvider);
        builder.put(ZalmeLorNewsDetailActivity.class, component.zalmeLorNewsDetailActivityInjectorFactoryProvider);
        // LoginActivity and SplashActivity are ordinary entries. Nothing in this method gives any
        // key priority or any special handling.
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
        builder.put(EntryOptionAuthorizationActivity.class, component.entryOptionAuthorizationActivityInjectorFactoryProvider);
        // Each get() creates a new SendProfileMailInjectorFactory from component, so separate
        // injections of SendProfileMailActivity do not share a factory. The key is written fully
        // qualified because the class is not imported.
        builder.put(net.dorviria.ui.exchangeCard.SendProfileMailActivity.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> new SendProfileMailInjectorFactory(component));
        // Unlike the lambdas above, the OauthInjectors calls on this line and the next two run
        // while the map is being built, once per injectorMap call. Their return values are stored
        // directly as the values for these three keys.
        builder.put(net.dorviria.ui.gmailUsers.GmailUsersActivity.class, OauthInjectors.gmailUsers(component));
        builder.put(net.dorviria.ui.settings.sns.GoogleAuthActivity.class, OauthInjectors.googleAuth(component));
        builder.put(net.dorviria.ui.settings.sns.GoogleAuthResultActivity.class, OauthInjectors.googleAuthResult(component));
        // The AdsInjectors calls from here through the worker entry below are also evaluated on
        // every injectorMap call. With the raw builder the compiler does not check that they
        // return a provider, so a value of another type shows up only when the dispatching
        // injector reads that entry.
        builder.put(net.dorviria.component.main.ui.ads.ConversionOptionLandingActivity.class, AdsInjectors.conversionOptionLanding(component));
        builder.put(net.dorviria.component.main.ui.ads.LeadGenerationOptionApplyActivity.class, AdsInjectors.leadGenerationOptionApply(component));
        builder.put(net.dorviria.component.main.ui.ads.LeadGenerationOptionApplyConfirmDialogFragment.class, AdsInjectors.leadGenerationOptionApplyConfirmDialog(component));
        builder.put(net.dorviria.common.component.worker.PostEightAdImpressionWorker.class, AdsInjectors.postEightAdImpressionWorker(component));
        // This line and the next are the only bindings that use providers owned by this class
        // instead of fields of component. Their objects come from InjectorProvider.get() with
        // index 0 and 1. Both providers are created once in the constructor and reused by every
        // injectorMap call.
        builder.put(NewsFragment.class, newsFragmentProvider);
        // Example: asking the built injector for a NotificationSettingMenuDialogFragment calls
        // notificationMenuProvider.get() with index 1, which returns new
        // NotificationSettingMenuInjectorFactory(component, this). A second such fragment gets a
        // second factory, because InjectorProvider keeps nothing between calls.
        builder.put(NotificationSettingMenuDialogFragment.class, notificationMenuProvider);
        // buildOrThrow throws IllegalArgumentException if any key was put twice. Adding a class
        // that is already listed therefore breaks every injectorMap call, and with it
        // buildInjector and inject. The result is immutable and reaches the declared generic
        // return type through an unchecked conversion from the raw builder.
        return builder.buildOrThrow();
    }

    /**
     * NewsActivity に injector と action logger を注入する
     */
    @Override
    public final void inject(final Object instance) {
        // The cast is the only type check. Anything other than a NewsActivity or a subclass throws
        // ClassCastException before any field is set. Null passes the cast and fails with
        // NullPointerException no later than the field assignments below.
        final NewsActivity target = (NewsActivity) instance;
        // Gives the activity a newly built DispatchingAndroidInjector over the full map. Fragments
        // that look up their injector through this activity, such as NewsFragment and
        // NotificationSettingMenuDialogFragment, are then resolved from these entries. The map is
        // rebuilt on every inject call, not shared between activities.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(target, buildInjector());
        // Runs after the injector is set. The three assignments do not depend on one another, but
        // all of them depend on the cast above having succeeded.
        target.actionLogger = AppComponent.getActionLogger(component);
        // Wraps the result of a second AppComponent.getActionLogger call instead of reusing
        // target.actionLogger. Whether the two calls return the same logger is decided by
        // getActionLogger.
        target.notificationActionLogger = new CardActionLogger(AppComponent.getActionLogger(component));
    }

    /**
     * Index-switched provider: one class covers both local bindings, and the index chooses which
     * object get() builds. The class is static, so it reaches the outer instance only through
     * parent.
     */
    public static final class InjectorProvider<T> implements dagger.internal.Provider<T> {
        /**
         * The bindings object that created this provider. get() passes it as the second
         * constructor argument to both of the objects it can build.
         */
        public final DispatchingInjectorBindings parent;

        /**
         * The same component the parent holds, kept here so that get() can pass it without going
         * through parent.
         */
        public final AppComponent component;

        /**
         * Fixed at construction. Only the values 0 and 1 have branches in get().
         */
        public final int index;

        public InjectorProvider(
            final AppComponent component,
            final DispatchingInjectorBindings parent,
            final int index) {
            this.component = component;
            this.parent = parent;
            this.index = index;
        }

        /**
         * 呼び出すたびに index でswitch
         */
        @Override
        public final T get() {
            // Decides on every call and caches nothing, so two get() calls with index 0 return two
            // separate PersonalInfoSubcomponentBase objects. The casts to T are unchecked, and
            // with the parent's fields declared raw, callers receive Object.
            switch (index) {
                case 0:
                    // Branch for newsFragmentProvider, and through it for the NewsFragment map
                    // entry.
                    return (T) new PersonalInfoSubcomponentBase(component, parent);
                case 1:
                    // Branch for notificationMenuProvider, and through it for the
                    // NotificationSettingMenuDialogFragment map entry.
                    return (T) new NotificationSettingMenuInjectorFactory(component, parent);
                default:
                    // Any other index, for example 2, throws AssertionError carrying that index.
                    // This happens on the first get() call, not at construction, so a bad index
                    // appears only when its map entry is first looked up.
                    throw new AssertionError(index);
            }
        }
    }
}
