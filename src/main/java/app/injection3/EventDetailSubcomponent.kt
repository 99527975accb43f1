/*
 * Builds the dependencies for one EventDetailActivity. inject fills the activity's fields from two
 * sources: bindings shared through AppComponent, and a few per-screen bindings that this class
 * serves through SwitchingProvider ids 0 to 7. The per-screen state rests on one BehaviorStore of
 * EventDetailBackdropState, seeded from the activity. That store is handed out as a ValueSink to
 * the save use cases and as a StateSource to EventDetailStore. Ids 5 to 7 return the activity
 * itself under three callback interfaces, so binders built here call back into the screen that
 * owns them. activityInjector builds the class-keyed injector table for objects hosted by this
 * activity, sending EventEntryDialogFragment to a local provider and every other class to
 * AppComponent.
 */
package app.injection3

import app.actionlog.CardActionLogger
import app.onair.MyOnAirEventLoader
import app.onair.OnAirEventDetailLoader
import app.onair.OnAirEventJoinLoader
import app.onair.OnAirEventSourceLoader
import app.onair.inject.EventDetailActivityHolder
import app.presentation.CompanyLogoBinder
import app.presentation.ProfileIconBinder
import app.usericon.UserIconHolder
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import eventdetail.backdrop.BackdropSheetCallback
import eventdetail.backdrop.SaveBackdropStateUseCase
import eventdetail.ItemToCardMapper as EventDetailStoreFactory
import com.google.common.collect.ImmutableMap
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
import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase
import net.dorviria.common.ui.activities.ScaleCardImageActivity
import net.dorviria.common.ui.activities.ScaleUserIconImageActivity
import net.dorviria.common.ui.dialogs.LoginErrorDialogFragment
import net.dorviria.common.ui.dialogs.PromoteCareerSettingDialogFragment
import net.dorviria.common.ui.dialogs.SendCardVerificationMailFragment
import net.dorviria.common.ui.fragments.QRCodeScanFragment
import net.dorviria.common.ui.onair.HiddenParticipantBinder
import net.dorviria.common.ui.onair.PublicParticipantBinder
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
import net.dorviria.component.onair.ui.EventDetailAdapter
import net.dorviria.component.onair.ui.EventDetailBinders
import net.dorviria.component.onair.ui.entry.EventEntryDialogFragment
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
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsActivity
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSteppingActivity
import net.dorviria.component_smart_entry.DradeNorRedirectActivity
import net.dorviria.domain.onAir.detail.EventDetailBackdropState
import net.dorviria.domain.onAir.detail.EventDetailStore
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
import observable.store.BehaviorStore
import observable.store.StateSource
import observable.store.ValueSink
import onAir.ui.EventEntryLikeBinder
import onAir.ui.CompanyLogoBinder as FenraBexBannerBinder
import onAir.ui.LikeButtonDependencies
import onAir.ui.ReminderButtonBinder
import onAir.ui.ReminderDependencies
import onair4.PersonDetailOpener
import providers.DoubleCheck
import providers.ModuleHelpers
import providers.ScopedProvider

/**
 * Holds the app-wide graph and the activity holder. module.activity supplies the seed backdrop
 * state, the event id, the view type and the three callback interfaces, so the holder must already
 * carry the activity when inject runs. The constructor only creates provider objects and never
 * calls get() on any of them, so no binding is built until inject asks for one.
 */
class EventDetailSubcomponent(appComponent: AppComponent, @JvmField val module: EventDetailActivityHolder) : AndroidInjector<EventDetailActivity> {
    /**
     * Assigned in init, after the provider fields below were built from the constructor parameter
     * of the same name. createEventDetailAdapter, createLoadEventDetailUseCase,
     * createEventDetailActionHelper and inject all read this property, so they must not run before
     * construction has finished.
     */
    @JvmField
    val appComponent: AppComponent

    /**
     * This is the only provider not wrapped in DoubleCheck.asScoped. Each get() therefore builds a
     * fresh ProviderFactory, so every EventEntryDialogFragment injection gets its own
     * child graph with this subcomponent as parent.
     */
    @JvmField
    val subcomponentBuilderProvider: SwitchingProvider<*> = SwitchingProvider<Any>(appComponent, this, 0)

    /**
     * Id 2 creates the BehaviorStore seeded with module.activity.initialBackdropState. The next
     * two provider fields do not make stores of their own: they return this provider's result
     * under another type. So as long as asScoped hands back its first instance, the sink and the
     * source are one object.
     */
    @JvmField
    val backdropStateMutableStoreProvider: ScopedProvider<BehaviorStore<EventDetailBackdropState>> = DoubleCheck.asScoped(SwitchingProvider(appComponent, this, 2))

    /**
     * Id 1 returns the mutable store typed as ValueSink. inject asks for it twice: once for
     * saveBackdropStateUseCase and once for the use case inside eventDetailBottomSheetCallback.
     * Both savers are therefore built on the value this field yields.
     */
    @JvmField
    val backdropStateReadableStoreProvider: ScopedProvider<ValueSink<EventDetailBackdropState>> = DoubleCheck.asScoped(SwitchingProvider(appComponent, this, 1))

    /**
     * Id 4 returns the mutable store typed as StateSource. Its only consumer in this class is
     * provider 3, which passes it to EventDetailStore. The screen's store therefore reads the same
     * backdrop state that the save use cases receive as a sink.
     */
    @JvmField
    val backdropStateStoreProvider: ScopedProvider<StateSource<EventDetailBackdropState>> = DoubleCheck.asScoped(SwitchingProvider(appComponent, this, 4))

    /**
     * Id 3 builds EventDetailStore from the activity's onAirEventId and viewType, the event and
     * application-flag repositories, and the StateSource from field 253. Asking this provider
     * first therefore also creates the BehaviorStore, through the chain 3 to 4 to 2.
     */
    @JvmField
    val eventDetailPresenterProvider: ScopedProvider<EventDetailStore> = DoubleCheck.asScoped(SwitchingProvider(appComponent, this, 3))

    /**
     * Id 5 returns the activity typed as PersonDetailOpener. createEventDetailAdapter passes this
     * value into EventDetailBinders, so both adapters made in one inject call receive the same
     * listener object.
     */
    @JvmField
    val eventDetailAdapterListenerProvider: ScopedProvider<PersonDetailOpener> =
		DoubleCheck.asScoped(SwitchingProvider(appComponent, this, 5))

    /**
     * Id 6 returns the activity typed as ReminderButtonBinder.ReminderButtonActions. Every
     * ReminderButtonBinder from createEventDetailActionHelper receives it. One inject call makes
     * two such binders, so both report to the same activity.
     */
    @JvmField
    val likeAndRemindBinderActivityProvider: ScopedProvider<ReminderButtonBinder.ReminderButtonActions> =
		DoubleCheck.asScoped(SwitchingProvider(appComponent, this, 6))

    /**
     * Id 7 returns the activity typed as EventEntryLikeBinder.EventEntryActions. Its only user is
     * the EventEntryLikeBinder stored in watchNowEventDetailActionButtonBinder.
     */
    @JvmField
    val watchNowBinderActivityProvider: ScopedProvider<EventEntryLikeBinder.EventEntryActions> =
		DoubleCheck.asScoped(SwitchingProvider(appComponent, this, 7))

    /**
     * Builds a new class-keyed table on each call and passes it to DispatchingAndroidInjector
     * together with an empty string-keyed table. Guava's builder throws IllegalArgumentException
     * from build() if the same class is put twice, so a duplicate key fails when inject calls this
     * method. The number given to builderWithExpectedSize only sizes the builder: the map holds
     * exactly the entries put. Every value except the one for EventEntryDialogFragment is read
     * from appComponent. For an object whose class is absent from the table, the dispatching
     * injector's inject throws IllegalArgumentException.
     */
    fun activityInjector(): DispatchingAndroidInjector<Any> = DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.builderWithExpectedSize<Class<*>, Any>(194)
		.put(LinkedUsersActivity::class.java, appComponent.linkedUsersActivityInjector)
		.put(ReAuthActivity::class.java, appComponent.reAuthActivityInjector)
		.put(ReAllSyncActivity::class.java, appComponent.reAllSyncActivityInjector)
		.put(DBReConstructingActivity::class.java, appComponent.dbReConstructingActivityInjector)
		.put(CompanyPersonListActivity::class.java, appComponent.companyPersonListActivityInjector)
		.put(PremiumPromoteActivity::class.java, appComponent.premiumPromoteActivityInjector)
		.put(WelrerioVirtualCardReceivedActivity::class.java, appComponent.welrerioVirtualCardReceivedActivityInjector)
		.put(
		WelrerioVirtualCardReceivedAndReturnedActivity::class.java,
		appComponent.welrerioVirtualCardReceivedAndReturnedActivityInjector
	)
		.put(NewsActivity::class.java, appComponent.newsActivityInjector)
		.put(CompanyValviLiaActivity::class.java, appComponent.companyValviLiaActivityInjector)
		.put(
		JobChangeIntentionDialogFragment::class.java,
		appComponent.jobChangeIntentionDialogFragmentInjector
	)
		.put(
		NewsDetailEventAttendedActivity::class.java,
		appComponent.newsDetailEventAttendedActivityInjector
	)
		.put(UpdateApplicationActivity::class.java, appComponent.updateApplicationActivityInjector)
		.put(
		UnreadMessageCountDialogFragment::class.java,
		appComponent.unreadMessageCountDialogFragmentInjector
	)
		.put(CaldaTiaFragment::class.java, appComponent.caldaTiaFragmentInjector)
		.put(
		CompleteCaldaTiaDialogFragment::class.java,
		appComponent.completeCaldaTiaDialogFragmentInjector
	)
		.put(
		CaldaTiaErrorDialogFragment::class.java,
		appComponent.caldaTiaErrorDialogFragmentInjector
	)
		.put(
		CaldaTiaBluetoothPermissionDescriptionDialogFragment::class.java,
		appComponent.caldaTiaBluetoothPermissionDescriptionDialogFragmentInjector
	)
		.put(
		V10UpdateNavigationActivity::class.java,
		appComponent.v10UpdateNavigationActivityInjector
	)
		.put(
		PririVexDialogFragment::class.java,
		appComponent.pririVexDialogFragmentInjector
	)
		.put(QRCodeScanActivity::class.java, appComponent.qrCodeScanActivityInjector)
		.put(
		RestartAndUpdateDialogFragment::class.java,
		appComponent.restartAndUpdateDialogFragmentInjector
	)
		.put(
		JobChangeIntentionCompleteDialogFragment::class.java,
		appComponent.jobChangeIntentionCompleteDialogFragmentInjector
	)
		.put(
		JobChangeIntentionUpdateDialogFragment::class.java,
		appComponent.jobChangeIntentionUpdateDialogFragmentInjector
	)
		.put(
		JobChangeIntentionCareerSettingAppealDialogFragment::class.java,
		appComponent.jobChangeIntentionCareerSettingAppealDialogFragmentInjector
	)
		.put(AllSyncWorker::class.java, appComponent.allSyncWorkerInjector)
		.put(
		EightFirebaseMessagingService::class.java,
		appComponent.eightFirebaseMessagingServiceInjector
	)
		.put(SendChatMessageWorker::class.java, appComponent.sendChatMessageWorkerInjector)
		.put(AuthenticatorService::class.java, appComponent.authenticatorServiceInjector)
		.put(ContactsSyncService::class.java, appComponent.contactsSyncServiceInjector)
		.put(MyPostOptionFragment::class.java, appComponent.myPostOptionFragmentInjector)
		.put(OthersPostOptionFragment::class.java, appComponent.othersPostOptionFragmentInjector)
		.put(MyCommentOptionFragment::class.java, appComponent.myCommentOptionFragmentInjector)
		.put(
		OthersCommentOptionFragment::class.java,
		appComponent.othersCommentOptionFragmentInjector
	)
		.put(PostDetailActivity::class.java, appComponent.postDetailActivityInjector)
		.put(
		PostLikedPersonListActivity::class.java,
		appComponent.postLikedPersonListActivityInjector
	)
		.put(MemoEditActivity::class.java, appComponent.memoEditActivityInjector)
		.put(
		EditLinkRequestCommentActivity::class.java,
		appComponent.editLinkRequestCommentActivityInjector
	)
		.put(
		ConnectedColleaguesActivity::class.java,
		appComponent.connectedColleaguesActivityInjector
	)
		.put(EditCardInfoActivity::class.java, appComponent.editCardInfoActivityInjector)
		.put(
		EditingOtherSkillTagListActivity::class.java,
		appComponent.editingOtherSkillTagListActivityInjector
	)
		.put(
		FriendCardDetailActivity::class.java,
		appComponent.friendCardDetailActivityInjector
	)
		.put(
		ProfileCardDetailActivity::class.java,
		appComponent.profileCardDetailActivityInjector
	)
		.put(
		SharedFriendCardDetailActivity::class.java,
		appComponent.sharedFriendCardDetailActivityInjector
	)
		.put(
		ScaleUserIconImageActivity::class.java,
		appComponent.scaleUserIconImageActivityInjector
	)
		.put(ScaleCardImageActivity::class.java, appComponent.scaleCardImageActivityInjector)
		.put(
		PremiumAppealDialogFragment::class.java,
		appComponent.premiumAppealDialogFragmentInjector
	)
		.put(PersonDetailActivity::class.java, appComponent.personDetailActivityInjector)
		.put(
		SelectRalriNexTemplateActivity::class.java,
		appComponent.selectRalriNexTemplateActivityInjector
	)
		.put(
		CreateRalriNexActivity::class.java,
		appComponent.createRalriNexActivityInjector
	)
		.put(RalriNexListActivity::class.java, appComponent.ralriNexListActivityInjector)
		.put(
		EditRalriNexActivity::class.java,
		appComponent.editRalriNexActivityInjector
	)
		.put(
		EvdeNoListActivity::class.java,
		appComponent.evdeNoListActivityInjector
	)
		.put(
		SharedEvdeNoMenuFragment::class.java,
		appComponent.sharedEvdeNoMenuFragmentInjector
	)
		.put(
		ProfileMainCardMenuFragment::class.java,
		appComponent.profileMainCardMenuFragmentInjector
	)
		.put(CompanyDetailActivity::class.java, appComponent.companyDetailActivityInjector)
		.put(ColleaguesActivity::class.java, appComponent.colleaguesActivityInjector)
		.put(
		EightTeamAppealActivity::class.java,
		appComponent.eightTeamAppealActivityInjector
	)
		.put(HiringListActivity::class.java, appComponent.hiringListActivityInjector)
		.put(RelatedPersonActivity::class.java, appComponent.relatedPersonActivityInjector)
		.put(
		FenraBexActivity::class.java,
		appComponent.fenraBexActivityInjector
	)
		.put(
		UpdatedCompanyListActivity::class.java,
		appComponent.updatedCompanyListActivityInjector
	)
		.put(
		FenraBexRelatedEmployeesActivity::class.java,
		appComponent.fenraBexRelatedEmployeesActivityInjector
	)
		.put(LabelCreateActivity::class.java, appComponent.labelCreateActivityInjector)
		.put(LabelEditActivity::class.java, appComponent.labelEditActivityInjector)
		.put(LabelDetailActivity::class.java, appComponent.labelDetailActivityInjector)
		.put(
		LabellingPeopleSelectActivity::class.java,
		appComponent.labellingPeopleSelectActivityInjector
	)
		.put(ZensaZoActivity::class.java, appComponent.zensaZoActivityInjector)
		.put(TagSearchActivity::class.java, appComponent.tagSearchActivityInjector)
		.put(
		SkillTaggedPersonListActivity::class.java,
		appComponent.skillTaggedPersonListActivityInjector
	)
		.put(
		SolroRiaAttachActivity::class.java,
		appComponent.solroRiaAttachActivityInjector
	)
		.put(
		ManageFollowingUsersActivity::class.java,
		appComponent.manageFollowingUsersActivityInjector
	)
		.put(
		ManageFollowingCompaniesActivity::class.java,
		appComponent.manageFollowingCompaniesActivityInjector
	)
		.put(SearchPersonActivity::class.java, appComponent.searchPersonActivityInjector)
		.put(SelectCountryActivity::class.java, appComponent.selectCountryActivityInjector)
		.put(
		TalteTecSecondActivity::class.java,
		appComponent.talteTecSecondActivityInjector
	)
		.put(
		SendAuthenticationCodeActivity::class.java,
		appComponent.sendAuthenticationCodeActivityInjector
	)
		.put(IntroduceActivity::class.java, appComponent.introduceActivityInjector)
		.put(
		TalteTecFirstActivity::class.java,
		appComponent.talteTecFirstActivityInjector
	)
		.put(
		TalteTecThirdActivity::class.java,
		appComponent.talteTecThirdActivityInjector
	)
		.put(
		SmartCaptureConfirmActivity::class.java,
		appComponent.smartCaptureConfirmActivityInjector
	)
		.put(OCRConfirmActivity::class.java, appComponent.ocrConfirmActivityInjector)
		.put(
		MailAuthenticatedActivity::class.java,
		appComponent.mailAuthenticatedActivityInjector
	)
		.put(SentAuthMailActivity::class.java, appComponent.sentAuthMailActivityInjector)
		.put(
		CreateManualProfileCardActivity::class.java,
		appComponent.createManualProfileCardActivityInjector
	)
		.put(
		EditJobDescriptionActivity::class.java,
		appComponent.editJobDescriptionActivityInjector
	)
		.put(
		EditCareerSummaryActivity::class.java,
		appComponent.editCareerSummaryActivityInjector
	)
		.put(
		EditTalneNixItemsActivity::class.java,
		appComponent.editTalneNixItemsActivityInjector
	)
		.put(
		EditTalneNixStatusActivity::class.java,
		appComponent.editTalneNixStatusActivityInjector
	)
		.put(MySkillViewActivity::class.java, appComponent.mySkillViewActivityInjector)
		.put(
		EditGalriLiaActivity::class.java,
		appComponent.editGalriLiaActivityInjector
	)
		.put(
		OnlineExchangedPersonViewActivity::class.java,
		appComponent.onlineExchangedPersonViewActivityInjector
	)
		.put(
		TaltaTiaActivity::class.java,
		appComponent.taltaTiaActivityInjector
	)
		.put(MyIconActivity::class.java, appComponent.myIconActivityInjector)
		.put(
		MyPageSettingsActivity::class.java,
		appComponent.myPageSettingsActivityInjector
	)
		.put(SettingsActivity::class.java, appComponent.settingsActivityInjector)
		.put(
		NotificationSettingActivity::class.java,
		appComponent.notificationSettingActivityInjector
	)
		.put(MailSettingsFragment::class.java, appComponent.mailSettingsFragmentInjector)
		.put(
		SettingChangePasswordActivity::class.java,
		appComponent.settingChangePasswordActivityInjector
	)
		.put(
		SettingReceiveInviteActivity::class.java,
		appComponent.settingReceiveInviteActivityInjector
	)
		.put(
		SettingStarterPackActivity::class.java,
		appComponent.settingStarterPackActivityInjector
	)
		.put(
		SettingScanServiceActivity::class.java,
		appComponent.settingScanServiceActivityInjector
	)
		.put(
		SettingAboutEightActivity::class.java,
		appComponent.settingAboutEightActivityInjector
	)
		.put(ScoutMessageFragment::class.java, appComponent.scoutMessageFragmentInjector)
		.put(SecurityFragment::class.java, appComponent.securityFragmentInjector)
		.put(
		CompanyConnectionSettingFragment::class.java,
		appComponent.companyConnectionSettingFragmentInjector
	)
		.put(PremiumInfoActivity::class.java, appComponent.premiumInfoActivityInjector)
		.put(
		CompanyConnectionSettingSelectorActivity::class.java,
		appComponent.companyConnectionSettingSelectorActivityInjector
	)
		.put(
		ScoutMessageSettingFragment::class.java,
		appComponent.scoutMessageSettingFragmentInjector
	)
		.put(
		BirthdateRegisterActivity::class.java,
		appComponent.birthdateRegisterActivityInjector
	)
		.put(
		SettingCountryActivity::class.java,
		appComponent.settingCountryActivityInjector
	)
		.put(
		CareerSummaryWebViewActivity::class.java,
		appComponent.careerSummaryWebViewActivityInjector
	)
		.put(RevokeTokenWorker::class.java, appComponent.revokeTokenWorkerInjector)
		.put(CareerSettingActivity::class.java, appComponent.careerSettingActivityInjector)
		.put(
		CareerSettingDesiredRegionActivity::class.java,
		appComponent.careerSettingDesiredRegionActivityInjector
	)
		.put(
		CareerSettingDesiredJobCategoryActivity::class.java,
		appComponent.careerSettingDesiredJobCategoryActivityInjector
	)
		.put(
		TalmeRelActivity::class.java,
		appComponent.talmeRelActivityInjector
	)
		.put(
		LoginMailAddressSettingActivity::class.java,
		appComponent.loginMailAddressSettingActivityInjector
	)
		.put(
		HiringRequirementsWebViewActivity::class.java,
		appComponent.hiringRequirementsWebViewActivityInjector
	)
		.put(
		SelectChatMemberActivity::class.java,
		appComponent.selectChatMemberActivityInjector
	)
		.put(
		EditChatRoomNameActivity::class.java,
		appComponent.editChatRoomNameActivityInjector
	)
		.put(
		EditChatTemplateActivity::class.java,
		appComponent.editChatTemplateActivityInjector
	)
		.put(ChatMembersActivity::class.java, appComponent.chatMembersActivityInjector)
		.put(
		CreateChatRoomActivity::class.java,
		appComponent.createChatRoomActivityInjector
	)
		.put(StampListFragment::class.java, appComponent.stampListFragmentInjector)
		.put(ChatRoomsActivity::class.java, appComponent.chatRoomsActivityInjector)
		.put(
		ChatRoomListFragment::class.java,
		appComponent.chatRoomListFragmentInjector
	)
		.put(ChatRoomActivity::class.java, appComponent.chatRoomActivityInjector)
		.put(
		QuickFenbeRaListActivity::class.java,
		appComponent.quickFenbeRaListActivityInjector
	)
		.put(
		SequentialFenbeRaListActivity::class.java,
		appComponent.sequentialFenbeRaListActivityInjector
	)
		.put(
		FenbeRaDetailActivity::class.java,
		appComponent.fenbeRaDetailActivityInjector
	)
		.put(
		MemoDraftEditActivity::class.java,
		appComponent.memoDraftEditActivityInjector
	)
		.put(
		UploadProfileCardSettingsActivity::class.java,
		appComponent.uploadProfileCardSettingsActivityInjector
	)
		.put(
		NoticeFriendsSelectActivity::class.java,
		appComponent.noticeFriendsSelectActivityInjector
	)
		.put(
		UploadProfileCardSteppingActivity::class.java,
		appComponent.uploadProfileCardSteppingActivityInjector
	)
		.put(CameraActivity::class.java, appComponent.cameraActivityInjector)
		.put(QuickScanFragment::class.java, appComponent.quickScanFragmentInjector)
		.put(
		UnsentCardDetailActivity::class.java,
		appComponent.unsentCardDetailActivityInjector
	)
		.put(QRCodeScanFragment::class.java, appComponent.qrCodeScanFragmentInjector)
		.put(
		LoginErrorDialogFragment::class.java,
		appComponent.loginErrorDialogFragmentInjector
	)
		.put(BackgroundSyncWorker::class.java, appComponent.backgroundSyncWorkerInjector)
		.put(
		ReceiveChatMessageWorker::class.java,
		appComponent.receiveChatMessageWorkerInjector
	)
		.put(ReceiveNewsWorker::class.java, appComponent.receiveNewsWorkerInjector)
		.put(SendActionLogWorker::class.java, appComponent.sendActionLogWorkerInjector)
		.put(
		SendFenraBexActionLogWorker::class.java,
		appComponent.sendFenraBexActionLogWorkerInjector
	)
		.put(SendFriendCardWorker::class.java, appComponent.sendFriendCardWorkerInjector)
		.put(PostSmartDeviceWorker::class.java, appComponent.postSmartDeviceWorkerInjector)
		.put(
		ProcessFirebaseMessagingWorker::class.java,
		appComponent.processFirebaseMessagingWorkerInjector
	)
		.put(LoadLatestMessageWorker::class.java, appComponent.loadLatestMessageWorkerInjector)
		.put(LoadUserStatusWorker::class.java, appComponent.loadUserStatusWorkerInjector)
		.put(
		ReceiveArticleMessageWorker::class.java,
		appComponent.receiveArticleMessageWorkerInjector
	)
		.put(
		ReceiveServiceMessageWorker::class.java,
		appComponent.receiveServiceMessageWorkerInjector
	)
		.put(
		ExchangeRequestV1Worker::class.java,
		appComponent.exchangeRequestV1WorkerInjector
	)
		.put(
		InvitationPersonListActivity::class.java,
		appComponent.invitationPersonListActivityInjector
	)
		.put(LinkViewActivity::class.java, appComponent.linkViewActivityInjector)
		.put(
		DradeNorRedirectActivity::class.java,
		appComponent.dradeNorRedirectActivityInjector
	)
		.put(EightGlideModule::class.java, appComponent.eightGlideModuleInjector)
		.put(EventDetailActivity::class.java, appComponent.eventDetailActivityInjector)
		.put(
		DravaTorWatchVideoDialogFragment::class.java,
		appComponent.dravaTorWatchVideoDialogFragmentInjector
	)
		.put(
		DravaTorDetailActivity::class.java,
		appComponent.dravaTorDetailActivityInjector
	)
		.put(
		CreateEventSharePostActivity::class.java,
		appComponent.createEventSharePostActivityInjector
	)
		.put(
		CreatePostUrlEditActivity::class.java,
		appComponent.createPostUrlEditActivityInjector
	)
		.put(
		SelectCompanyTagActivity::class.java,
		appComponent.selectCompanyTagActivityInjector
	)
		.put(CreatePostActivity::class.java, appComponent.createPostActivityInjector)
		.put(
		ZalmeLorNewsDetailActivity::class.java,
		appComponent.zalmeLorNewsDetailActivityInjector
	)
		.put(LoginActivity::class.java, appComponent.loginActivityInjector)
		.put(SplashActivity::class.java, appComponent.splashActivityInjector)
		.put(ConnectFragment::class.java, appComponent.connectFragmentInjector)
		.put(ContactsSyncFragment::class.java, appComponent.contactsSyncFragmentInjector)
		.put(
		ContactsSyncSettingFragment::class.java,
		appComponent.contactsSyncSettingFragmentInjector
	)
		.put(
		ContactsSyncDisabledFragment::class.java,
		appComponent.contactsSyncDisabledFragmentInjector
	)
		.put(
		CsvDownloadCreateFragment::class.java,
		appComponent.csvDownloadCreateFragmentInjector
	)
		.put(
		CsvDownloadNonPremiumFragment::class.java,
		appComponent.csvDownloadNonPremiumFragmentInjector
	)
		.put(
		CsvDownloadUrlFragment::class.java,
		appComponent.csvDownloadUrlFragmentInjector
	)
		.put(SettingInviteFragment::class.java, appComponent.settingInviteFragmentInjector)
		.put(
		EditBirthdayAndGenderActivity::class.java,
		appComponent.editBirthdayAndGenderActivityInjector
	)
		.put(DirectSettingActivity::class.java, appComponent.directSettingActivityInjector)
		.put(
		NikkeiShareAppealFragment::class.java,
		appComponent.nikkeiShareAppealFragmentInjector
	)
		.put(CardUpdateRemindActivity::class.java, appComponent.cardUpdateRemindActivityInjector)
		.put(
		FeedItemPostPublicitySettingActivity::class.java,
		appComponent.feedItemPostPublicitySettingActivityInjector
	)
		.put(
		ServiceMessageDetailActivity::class.java,
		appComponent.serviceMessageDetailActivityInjector
	)
		.put(
		CardImageRotateActivity::class.java,
		appComponent.cardImageRotateActivityInjector
	)
		.put(
		EditNordaTorActivity::class.java,
		appComponent.editNordaTorActivityInjector
	)
		.put(
		ContactsSyncStartActivity::class.java,
		appComponent.contactsSyncStartActivityInjector
	)
		.put(
		ContactsSyncInitialCheckActivity::class.java,
		appComponent.contactsSyncInitialCheckActivityInjector
	)
		.put(
		ProfileWebViewActivity::class.java,
		appComponent.profileWebViewActivityInjector
	)
		.put(ScaleImageActivity::class.java, appComponent.scaleImageActivityInjector)
		.put(CompanyTagListActivity::class.java, appComponent.companyTagListActivityInjector)
		.put(
		NikkeiWebViewActivity::class.java,
		appComponent.nikkeiWebViewActivityInjector
	)
		.put(SpammerReportActivity::class.java, appComponent.spammerReportActivityInjector)
		.put(
		PromoteCareerSettingDialogFragment::class.java,
		appComponent.promoteCareerSettingDialogFragmentInjector
	)
		.put(
		SendCardVerificationMailFragment::class.java,
		appComponent.sendCardVerificationMailFragmentInjector
	)
		.put(
		EntryOptionAuthorizationActivity::class.java,
		appComponent.entryOptionAuthorizationActivityInjector
	)
		.put(EventEntryDialogFragment::class.java, subcomponentBuilderProvider).build() as Map<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>, emptyMap())

    /**
     * Kotlin runs property initializers and init blocks in the order they are written, so this
     * assignment comes after all provider fields. Those fields took the constructor parameter, not
     * this property, which is why they are built correctly while the property is still unset.
     */
    init {
		this.appComponent = appComponent
	}

    /**
     * Fills every injected field of EventDetailActivity. Per-screen objects (the backdrop sink,
     * EventDetailStore and the activity-typed callbacks) come from the provider fields above. All
     * loaders, use cases, binders and adapters are constructed anew on each call. Counting
     * createLoadEventDetailUseCase calls, one inject builds nine LoadEventDetailUseCase instances:
     * one for loadEventDetailUseCase, four under likeAndRemindEventDetailActionButtonBinder, two
     * under watchNowEventDetailActionButtonBinder and two under
     * eventApplicationActionButtonBinder.
     */
    override fun inject(instance: EventDetailActivity) {
		val injector = instance
		// Stores the table from activityInjector in the activity's androidInjector field.
		// dagger.android reads that field when a fragment attached to this activity asks to be
		// injected, and that lookup is how EventEntryDialogFragment reaches
		// subcomponentBuilderProvider.
		DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(injector, this.activityInjector())
		val component = appComponent
		// This is the first request for the ValueSink. Through providers 1 and 2 it creates the
		// BehaviorStore, so module.activity.initialBackdropState must already be readable at this
		// point.
		injector.saveBackdropStateUseCase = SaveBackdropStateUseCase(
		component.dispatcherProvider.get(),
		backdropStateReadableStoreProvider.get()
	)
		injector.activityIntentResolver = component.activityIntentResolverProvider.get()
		injector.actionLogger = AppComponent.actionLoggerOf(component)
		// Runs provider 3, which pulls the StateSource through provider 4. The sink request above
		// already created the backdrop store. Provided asScoped keeps that first instance,
		// EventDetailStore reads the very store the save use cases were given.
		injector.eventDetailStore = eventDetailPresenterProvider.get()
		// A standalone instance. None of the loaders built further down receives this object; each
		// gets its own from createLoadEventDetailUseCase.
		injector.loadEventDetailUseCase = createLoadEventDetailUseCase()
		injector.userStatusStore = component.userStatusStoreProvider.get()
		// Wraps a separate actionLoggerOf result in a CardActionLogger instead of reusing the
		// actionLogger field assigned above.
		injector.notificationActionLogger = CardActionLogger(AppComponent.actionLoggerOf(component))
		// This call and the next give two distinct adapters, eventDetailAdapter and
		// limitedEventDetailAdapter. Each has its own binder tree, but both share the
		// PersonDetailOpener from provider 5.
		injector.eventDetailAdapter = createEventDetailAdapter()
		injector.limitedEventDetailAdapter = createEventDetailAdapter()
		// Wraps a second SaveBackdropStateUseCase instead of reusing saveBackdropStateUseCase.
		// Both use cases are built from the provider-1 sink, so the sheet callback and the
		// activity field work on the same store through two separate use-case objects.
		injector.eventDetailBottomSheetCallback = BackdropSheetCallback(
		SaveBackdropStateUseCase(
			component.dispatcherProvider.get(),
			backdropStateReadableStoreProvider.get()
		)
	)
		// Assigns a LikeButtonDependencies built from four parts: an action logger, a
		// ReminderButtonBinder from createEventDetailActionHelper, an OnAirEventJoinLoader and an
		// OnAirEventDetailLoader. Each loader takes its own LoadEventDetailUseCase, and the
		// ReminderButtonBinder holds two more, so this assignment alone creates four.
		injector.likeAndRemindEventDetailActionButtonBinder = LikeButtonDependencies(
		AppComponent.actionLoggerOf(component),
		createEventDetailActionHelper(),
		OnAirEventJoinLoader(
			component.dispatcherProvider.get(),
			AppComponent.apiProviderOf(component),
			component.onAirEventRepository(),
			createLoadEventDetailUseCase()
		),
		OnAirEventDetailLoader(
			component.dispatcherProvider.get(),
			AppComponent.apiProviderOf(component),
			component.onAirEventRepository(),
			createLoadEventDetailUseCase()
		)
	)
		// Builds another OnAirEventJoinLoader and OnAirEventDetailLoader pair as new objects; none
		// is shared with likeAndRemindEventDetailActionButtonBinder. The callbacks here are the
		// activity typed as EventEntryActions from provider 7.
		injector.watchNowEventDetailActionButtonBinder = EventEntryLikeBinder(
		AppComponent.actionLoggerOf(component),
		watchNowBinderActivityProvider.get(),
		OnAirEventJoinLoader(
			component.dispatcherProvider.get(),
			AppComponent.apiProviderOf(component),
			component.onAirEventRepository(),
			createLoadEventDetailUseCase()
		),
		OnAirEventDetailLoader(
			component.dispatcherProvider.get(),
			AppComponent.apiProviderOf(component),
			component.onAirEventRepository(),
			createLoadEventDetailUseCase()
		)
	)
		// Builds a second ReminderButtonBinder, separate from the one inside
		// likeAndRemindEventDetailActionButtonBinder. Both carry the activity from provider 6 as
		// their ReminderButtonActions. This binder is paired with the application context rather
		// than with loaders.
		injector.eventApplicationActionButtonBinder = ReminderDependencies(
		AppComponent.actionLoggerOf(component),
		component.appContext,
		createEventDetailActionHelper()
	)
		// FenraBexBannerBinder is the import alias for onAir.ui.CompanyLogoBinder. It wraps
		// app.presentation.CompanyLogoBinder, a different class with the same simple name, which
		// is built on the image loader.
		injector.fenraBexBannerBinder = FenraBexBannerBinder(
		CompanyLogoBinder(component.eightImageLoader())
	)
	}

    /**
     * Returns a new adapter on every call. Only the listener from provider 5 is shared between
     * calls; the participant binders, the icon holder and the profile icon binder are constructed
     * fresh. The public-participant branch depends on the image loader and the user's own icon
     * store, while the hidden-participant binder depends only on the application context.
     */
    fun createEventDetailAdapter(): EventDetailAdapter {
		val component = appComponent
		return EventDetailAdapter(
		EventDetailBinders(
			eventDetailAdapterListenerProvider.get(),
			PublicParticipantBinder(
				UserIconHolder(
					ProfileIconBinder(
						component.eightImageLoader(),
						component.myProfileIconStore()
					)
				)
			)
		),
		HiddenParticipantBinder(component.appContext)
	)
	}

    /**
     * Builds a new LoadEventDetailUseCase on each call from the dispatcher, the API provider and
     * the event repository. Every loader in this class gets its instance through this method, so
     * no two consumers share a use case.
     */
    fun createLoadEventDetailUseCase(): LoadEventDetailUseCase {
		val component = appComponent
		return LoadEventDetailUseCase(
		component.dispatcherProvider.get(),
		AppComponent.apiProviderOf(component),
		component.onAirEventRepository()
	)
	}

    /**
     * Builds a ReminderButtonBinder holding an OnAirEventSourceLoader and a MyOnAirEventLoader,
     * each with its own LoadEventDetailUseCase, so every call adds two use cases.
     * MyOnAirEventLoader also receives myPersonIdRawValueRepository. The last argument is the
     * activity from provider 6, typed as ReminderButtonActions.
     */
    fun createEventDetailActionHelper(): ReminderButtonBinder {
		val component = appComponent
		return ReminderButtonBinder(
		AppComponent.actionLoggerOf(component),
		OnAirEventSourceLoader(
			component.dispatcherProvider.get(),
			AppComponent.apiProviderOf(component),
			component.onAirEventRepository(),
			createLoadEventDetailUseCase()
		),
		MyOnAirEventLoader(
			component.dispatcherProvider.get(),
			AppComponent.apiProviderOf(component),
			component.onAirEventRepository(),
			component.myPersonIdRawValueRepository(),
			createLoadEventDetailUseCase()
		),
		likeAndRemindBinderActivityProvider.get()
	)
	}

    // Creates the binding selected by providerId on each call.
    class SwitchingProvider<T>(val appComponent: AppComponent, val subcomponent: EventDetailSubcomponent, val providerId: Int) : ScopedProvider<T> {
        /**
         * Dispatches on providerId. Id 0 yields a ProviderFactory, ids 1 to 4 build or retype the
         * backdrop store and EventDetailStore, and ids 5 to 7 return module.activity. Ids 1, 3 and
         * 4 read other provider fields of the subcomponent. The constructor never calls get(), so
         * all those fields exist before any id is served.
         */
        override fun get(): T {
            // Any id outside 0 to 7 reaches the else branch and throws AssertionError carrying
            // that id.
            when (providerId) {
				// The ProviderFactory receives the same appComponent this SwitchingProvider was
				// given, together with the owning subcomponent.
				0 -> return ProviderFactory(
					appComponent,
					subcomponent
				) as T

				1 -> {
					val module = subcomponent.module
					// checkNotNullFromProvides throws NullPointerException if the value is null
					// and otherwise returns it as is. No new object is made, so this ValueSink is
					// whatever provider 2 produced.
					return dagger.internal.Preconditions.checkNotNullFromProvides<ValueSink<EventDetailBackdropState>>(
						subcomponent.backdropStateMutableStoreProvider.get()
					) as T
				}

				2 -> {
					// initialBackdropState is read once, when this store is constructed. A later
					// reassignment of that activity property does not reach a store that already
					// exists.
					return BehaviorStore(subcomponent.module.activity.initialBackdropState) as T
				}

				3 -> {
					// The activity is taken from the holder here because three of the
					// EventDetailStore arguments, onAirEventId, viewType and the backdrop source,
					// depend on this screen.
					val module = subcomponent.module
					val eventRepository = appComponent.onAirEventRepository()
					val applicationFlagRepository = appComponent.applicationFlagRepository()
					// The factory is created but not handed to the store.
					val factory = EventDetailStoreFactory()
					// Fetching the StateSource here chains into providers 4 and 2. If
					// EventDetailStore is the first per-screen binding requested, building it also
					// creates the backdrop store.
					val backdropStateStore = subcomponent.backdropStateStoreProvider.get()
					val activity = module.activity
					// onAirEventId and viewType are read from the activity when this id is served,
					// so both must be set on the activity before inject asks for eventDetailStore.
					return EventDetailStore(
						activity.onAirEventId,
						eventRepository,
						activity.viewType,
						backdropStateStore,
						applicationFlagRepository
					) as T
				}

				4 -> {
					val module = subcomponent.module
					// Same null check and same object as id 1, here typed as StateSource. Ids 1
					// and 4 differ only in the interface through which they expose provider 2's
					// store.
					return dagger.internal.Preconditions.checkNotNullFromProvides<StateSource<EventDetailBackdropState>>(
						subcomponent.backdropStateMutableStoreProvider.get()
					) as T
				}

				5 -> {
					// module.activity is handed out here under the PersonDetailOpener type, so
					// EventDetailActivity must implement that interface for the adapter binders to
					// use it.
					return subcomponent.module.activity as T
				}

				6 -> {
					// The same activity is handed out as
					// ReminderButtonBinder.ReminderButtonActions, so it must also implement that
					// interface for both ReminderButtonBinder instances.
					return subcomponent.module.activity as T
				}

				7 -> {
					// The same activity is handed out as EventEntryLikeBinder.EventEntryActions,
					// so it must implement that interface for
					// watchNowEventDetailActionButtonBinder.
					return subcomponent.module.activity as T
				}

				else -> throw AssertionError(providerId)
			}
        }
    }
}
