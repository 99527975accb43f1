package net.dorviria.ui.splash

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.core.content.ContextCompat

import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject

import app.actionlog.CardActionLogger
import app.actionlog2.ActionLogger
import app.cardimage.AppStartupHooks
import app.db.PersonRepository
import app.dbencryption.DbEncryptionSettings
import app.settings.DbEncryptionChange
import app.environment.EnvironmentConfiguration
import app.flag.ApplicationFlagRepository
import app.userstatus.StartLoadingStatus
import app.loading.StartLoadingUseCase
import app.news.UnreadCountSyncUseCase
import app.preferences.AppPreferences
import app.realm.LiveRealm
import app.sync2.SyncStatusChecker
import app.util4.PackageIntentFactory

import analytics.FirebaseUserIdLogger
import contact.list.SyncSettingsStore
import deeplink.DeepLinkDestination
import enums.UserRelation
import intents.ChatRoomNavigator
import intents.FeatureProvider
import onair4.ChannelType
import onboarding.profilecard.CreateProfileStep
import prefs.store.PreferencesResetter
import usecase.UseCase
import usecase.UseCaseExecutor

import net.dorviria.component.onboarding.ui.IntroduceActivity
import net.dorviria.component.onboarding.ui.SelectCountryActivity
import net.dorviria.datasource.account.EightNewAccountManager
import net.dorviria.domain.main.MainTab
import net.dorviria.domain.onAir.detail.EventDetailViewType
import net.dorviria.ui.login.LoginActivity

/**
 * The launcher. It waits for a running full sync, runs StartLoadingUseCase, then opens the screen
 * that fits the account: the pre-login menu (or the log-in screen for a mailed address) when no
 * one is logged in, the onboarding screen of the stored step when the first card is not made yet,
 * and otherwise the deep link's or NFC tag's target or MainActivity.
 */
class SplashActivity : ComponentManagedActivity(), SplashNavigator {

    @Inject lateinit var useCaseDispatcher: UseCaseExecutor
    @Inject lateinit var onBoardingBeforeProfileCardCreatedStepHandler: SplashStartupDependencies
    @Inject lateinit var launchOptionHandler: SplashDependencies
    @Inject lateinit var startLoadingUseCase: StartLoadingUseCase
    @Inject lateinit var activityIntentResolver: FeatureProvider
    @Inject lateinit var serviceIntentResolver: ChatRoomNavigator
    @Inject lateinit var broadcastUtils: PackageIntentFactory
    @Inject lateinit var personDao: PersonRepository
    @Inject lateinit var airshipUtil: AppStartupHooks
    @Inject lateinit var eightSharedPreferences: AppPreferences
    @Inject lateinit var applicationVersionRepository: PreferencesResetter
    @Inject lateinit var firebaseAnalyticsRepository: FirebaseUserIdLogger
    @Inject lateinit var notificationActionLogger: CardActionLogger
    @Inject lateinit var markAllServiceMessageAsReadUseCase: UnreadCountSyncUseCase
    @Inject lateinit var realmManager: LiveRealm
    @Inject lateinit var applicationFlagRepository: ApplicationFlagRepository
    @Inject lateinit var contactsSyncSettingStore: SyncSettingsStore
    @Inject lateinit var env: EnvironmentConfiguration
    @Inject lateinit var actionLogger: ActionLogger
    @Inject lateinit var accountManager: EightNewAccountManager
    @Inject lateinit var serviceRunningStatusRepository: SyncStatusChecker
    @Inject lateinit var sqliteEncryptionSettingRepository: DbEncryptionSettings

    /** Set once a next screen was started, so a late result starts nothing more. */
    private var finishFlag = false

    private val disposables = CompositeDisposable()

    private var allSyncSuccessReceiver: AllSyncSuccessReceiver? = null

    /**
     * Starts the loading when the full sync reports that it finished. The same object is the
     * owner of the StartLoadingRunnable that is posted when no sync runs.
     */
    class AllSyncSuccessReceiver(@JvmField val activity: SplashActivity) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Handler(Looper.getMainLooper()).post(StartLoadingRunnable(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A requested switch of the database encryption is done before anything reads the data, and only in a process
        // whose database (opened by injecting personDao) is the requested one; elsewhere the request stays pending.
        if (sqliteEncryptionSettingRepository.isChangeRequested && sqliteEncryptionSettingRepository.prefs.getBoolean("KEY_IS_ENCRYPTED_DB_WHEN_LAST_LAUNCH", false) ==
            (sqliteEncryptionSettingRepository.changeRequestStatus == DbEncryptionChange.CHANGE_TO_ENCRYPTED_DB)) {
            startNext(activityIntentResolver.mailFeature.createDbReconstructingIntent(true))
            return
        }
        disposables.add(
            useCaseDispatcher.eventsFor(startLoadingUseCase)
                .filter(SplashActivityFilter())
                .subscribe(SplashStepCallback(this))
        )
        val receiver = AllSyncSuccessReceiver(this)
        allSyncSuccessReceiver = receiver
        if (serviceRunningStatusRepository.isAllSyncRunning()) {
            ContextCompat.registerReceiver(this, receiver, IntentFilter("net.dorviria.ALL_SYNC_FINISH"), ContextCompat.RECEIVER_NOT_EXPORTED)
        } else {
            allSyncSuccessReceiver = null
            Handler(Looper.getMainLooper()).post(StartLoadingRunnable(receiver))
        }
    }

    override fun onDestroy() {
        allSyncSuccessReceiver?.let { unregisterReceiver(it) }
        allSyncSuccessReceiver = null
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Called with the loading result. The step decides between onboarding and the app itself.
     */
    fun onStartLoadingFinished(status: StartLoadingStatus) {
        if (finishFlag) return
        if (!status.isLogin) {
            val mailAddress = intent.getStringExtra(RECEIVE_KEY_INITIAL_LOGIN_MAIL_ADDRESS)
            startNext(
                if (mailAddress != null) LoginActivity.newIntent(this, initialLoginMailAddress = mailAddress)
                else activityIntentResolver.notificationFeature.createPreLoginMenuIntent()
            )
            return
        }
        when (onBoardingBeforeProfileCardCreatedStepHandler.onBoardingBeforeProfileCardCreatedStepStore.value) {
            CreateProfileStep.NO_ACCOUNT -> startNext(Intent(this, SelectCountryActivity::class.java))
            CreateProfileStep.SELECT_CREATE_CARD_METHOD -> startNext(Intent(this, IntroduceActivity::class.java))
            CreateProfileStep.PROFILE_CARD_CREATED -> when (val destination = parseDestination(intent)) {
                // A person, event or settings link opens its screen over the main screen.
                is SplashDestination.OpenActivities -> startMainContents(MainTab.Feed(), destination.intentList)
                else -> startNext(resolveStartIntent(destination))
            }
        }
    }

    /**
     * The destination of a deep link or NFC tag in the launching intent; null opens the main screen.
     */
    private fun parseDestination(intent: Intent): SplashDestination? {
        val uri = SplashDestination.getViewUri(intent) ?: return null
        return when (val destination = DeepLinkDestination.DeepLinkParser.parse(uri, env)) {
            // The screens that the links inside the app open for the same destinations (IntentRouter).
            is DeepLinkDestination.PersonDetail -> SplashDestination.OpenActivities(listOf(
                activityIntentResolver.paymentFeature.newPersonIntent(destination.personId, UserRelation.EIGHT_USER)))
            is DeepLinkDestination.EventDetail -> SplashDestination.OpenActivities(listOf(activityIntentResolver.knowledgeFeature
                .createEventDetailIntent(destination.onAirEventId, EventDetailViewType.Default, ChannelType.NoChannel)))
            is DeepLinkDestination.EventReportDetail -> SplashDestination.OpenEventReportDetail(destination.dravaTorId)
            DeepLinkDestination.TeamContacts -> SplashDestination.OpenTeamContacts
            DeepLinkDestination.ContactLink -> SplashDestination.OpenContactLinkSetting
            DeepLinkDestination.MyDorviRiaSetting ->
                SplashDestination.OpenActivities(listOf(activityIntentResolver.meetingFeature.createMyPageSettingsIntent()))
            DeepLinkDestination.MailOptionsEdit ->
                SplashDestination.OpenActivities(listOf(activityIntentResolver.meetingFeature.createMailSettingsIntent()))
            DeepLinkDestination.NotificationOptionEdit ->
                SplashDestination.OpenActivities(listOf(activityIntentResolver.meetingFeature.createNotificationSettingIntent()))
            else -> null
        }
    }

    private fun startNext(intent: Intent) {
        finishFlag = true
        startActivity(intent)
        finish()
    }

    override fun startMainActivity() {
        startMainActivity(MainTab.Feed(), false)
    }

    override fun startMainActivity(mainTab: MainTab, sendNotificationsActionLog: Boolean) {
        val intent = activityIntentResolver.mailFeature.newLoginIntent(mainTab, false)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startNext(intent)
    }

    override fun startActivitiesDirect(intentList: Array<Intent>) {
        finishFlag = true
        startActivities(intentList)
        finish()
    }

    override fun startMainContent(mainTab: MainTab, intent: Intent) {
        startMainContents(mainTab, listOf(intent))
    }

    override fun startMainContents(mainTab: MainTab, intentList: List<Intent>) {
        val main = activityIntentResolver.mailFeature.newLoginIntent(mainTab, false)
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivitiesDirect((listOf(main) + intentList).toTypedArray())
    }

    override fun startDelayActivity(intent: Intent, requestCode: Int) {
        Handler(Looper.getMainLooper()).post {
            if (!isFinishing) {
                startNext(intent)
            }
        }
    }

    companion object {
        private const val RECEIVE_KEY_INITIAL_LOGIN_MAIL_ADDRESS = "RECEIVE_KEY_INITIAL_LOGIN_MAIL_ADDRESS"
        private const val RECEIVE_KEY_IS_NEW_REGISTRATION = "RECEIVE_KEY_IS_NEW_REGISTRATION"

        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, SplashActivity::class.java)

        /** The tab is handed on to MainActivity in the INITIAL_VIEW extra. */
        @JvmStatic
        fun newIntent(context: Context, initialView: MainTab): Intent =
            newIntent(context).putExtra("INITIAL_VIEW", initialView)

        @JvmStatic
        fun newIntentWithInitialLoginMailAddress(context: Context, address: String): Intent =
            newIntent(context).putExtra(RECEIVE_KEY_INITIAL_LOGIN_MAIL_ADDRESS, address)

        /** Used by the pre-login menu after it registered a new account. */
        @JvmStatic
        fun createIntent(context: Context, isNewRegistration: Boolean): Intent =
            newIntent(context).putExtra(RECEIVE_KEY_IS_NEW_REGISTRATION, isNewRegistration)

        /** True for the loading result, which is what the splash screen waits for. */
        @JvmStatic
        fun isRedirectResult(event: UseCase.UseCaseEvent): Boolean =
            event is UseCase.UseCaseEvent.SuccessEvent<*> && event.result is StartLoadingStatus

        @JvmStatic
        fun invokeLaunchResult(activity: SplashActivity, event: UseCase.UseCaseEvent) {
            val status = (event as UseCase.UseCaseEvent.SuccessEvent<*>).result as StartLoadingStatus
            activity.onStartLoadingFinished(status)
        }

        @JvmStatic
        fun isFinishFlagSet(activity: SplashActivity): Boolean = activity.finishFlag || activity.isFinishing
    }
}
