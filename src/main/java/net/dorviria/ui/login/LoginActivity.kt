/*
 * Runs the login screen: a form binder reports the entered credentials, the login use case runs,
 * and its result events decide what happens next. On success, the screen asks for notification
 * permission where the platform requires it, then starts a full sync and shows a non-cancelable
 * progress dialog. Broadcasts for sync finished or failed are listened for only between onStart
 * and onStop. On each start, checkStatus re-reads stored account and sync state, so an interrupted
 * login resumes where it stopped. The progress dialog is always looked up by the
 * DIALOG_KEY_SETTING_ACCOUNT_PROGRESS tag, which lets several paths show, restart or dismiss the
 * same single instance. The optional next-launch URI from the launching intent is passed on to
 * whichever screen follows.
 */
package net.dorviria.ui.login

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import app.actionlog.ActionLogSink
import app.actionlog.ShowEvent
import app.cardimage.AppStartupHooks
import util.errorEvents
import util.hasPermission
import extensions.setActionBarTitleRes
import util.successEvents
import util.useCaseEvents
import app.environment.EnvironmentConfiguration
import app.onboarding.SaveOnBoardingStepUseCase
import app.preferences.AppPreferences
import app.rx.zip.DisposableContainer
import airship.AutoDisposable
import disposable.AutoDisposableImpl
import disposable.bindToLifecycle
import app.sync2.ServiceRunningStatusRepository
import app.sync3.LoginUseCase
import intents.ChatRoomNavigator
import intents.FeatureProvider
import availability.ApiAvailability
import availability.PlayServicesVersion
import login.LoginFormView
import login.LoginStabilityMarker
import onboarding.profilecard.CreateProfileStep
import usecase.ProgressType
import net.dorviria.R
import net.dorviria.common.component.worker.AllSyncWorker
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.LoginErrorDialogFragment
import net.dorviria.common.ui.dialogs.SettingAccountDialogFragment
import net.dorviria.common.ui.fragments.NotificationPermissionDescriptionDialogFragment
import net.dorviria.component.onboarding.ui.SendAuthenticationCodeActivity
import net.dorviria.datasource.account.EightNewAccountManager
import net.dorviria.domain.onboarding.LoginError
import net.dorviria.ui.splash.SplashActivity

/**
 * Subscriptions bound with autoDispose, and child containers passed to addChild, are all released
 * by the dispose() call in onDestroy.
 */
class LoginActivity :
    DaggerAppCompatActivity(),
    net.dorviria.common.ui.dialogs.AlertDialogFragment.DialogCallbacks,
    AutoDisposable by AutoDisposableImpl(),
    net.dorviria.common.ui.fragments.NotificationPermissionDescriptionDialogFragment.Listener,
    DisposableContainer {
    @Inject
    lateinit var loginUseCase: LoginUseCase

    @Inject
    lateinit var serviceRunningStatusRepository: ServiceRunningStatusRepository

    @Inject
    lateinit var airshipUtil: AppStartupHooks

    @Inject
    lateinit var environmentConfiguration: EnvironmentConfiguration

    @Inject
    lateinit var eightSharedPreferences: AppPreferences

    @Inject
    lateinit var loginViewHolderFactory: LoginStabilityMarker

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var serviceIntentResolver: ChatRoomNavigator

    @Inject
    lateinit var actionLogger: ActionLogSink

    @Inject
    lateinit var updateOnBoardingBeforeProfileCardCreatedStepUseCase: SaveOnBoardingStepUseCase

    /**
     * Callbacks from LoginViewBinder. Submitted credentials go to doLogin, so every login attempt
     * passes the same empty-name and Play services checks.
     */
    private val actions: LoginViewBinder.LoginActions =
        object : LoginViewBinder.LoginActions {
            override fun onLoginSubmitted(email: String, password: String) {
                doLogin(email, password)
            }

            override fun onForgotPassword() {
                // Built from the environment's base URL, so switching environments also changes
                // where the password-reset page opens.
                val url: String =
                    environmentConfiguration.baseUrl + getString(R.string.path_forget_id_password)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }

            // The settings screen is looked up by class name at runtime, so this action opens it
            // only when that class exists in the build; otherwise the ClassNotFoundException is
            // swallowed and nothing happens.
            override fun onChangeEnvironment() {
                val context = this@LoginActivity
                try {
                    val cls =
                        Class.forName("net.dorviria.component.onboarding.ui.EnvironmentSettingActivity")
                    context.startActivity(Intent(context, cls))
                } catch (ignore: ClassNotFoundException) {
                }
            }
        }

    /**
     * Sync-finished broadcasts lead straight to the splash screen. A broadcast sent while this
     * screen is stopped is not received here; the checkStatus call in the next onStart reads the
     * stored state instead.
     */
    private val mAllSyncBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            startSplashActivity()
        }
    }

    /**
     * Both sync failure and server maintenance show the same retry dialog. It cannot be cancelled,
     * so the user has to press its button, which reaches onDialogClicked with
     * DIALOG_KEY_ALL_SYNC_ERROR and starts the sync again.
     */
    private val allSyncFailedBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val dialogBuilder: net.dorviria.common.ui.dialogs.AlertDialogFragment.Builder =
                net.dorviria.common.ui.dialogs.AlertDialogFragment.Builder()
            dialogBuilder.titleId = R.string.common_connection_error_title
            dialogBuilder.messageId = R.string.v8_common_error_no_internet_connection
            dialogBuilder.positiveTextId =
                R.string.other_settings_sync_now_error_dialog_retry_button
            dialogBuilder.cancelable = false
            val fragment = dialogBuilder.build()
            fragment.show(supportFragmentManager, DIALOG_KEY_ALL_SYNC_ERROR)
        }
    }

    // 通知許可しなくても進めるように結果の値にかかわらずすすめる
    private val requestNotificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        airshipUtil.setNotificationsEnabled(isGranted)
        // The grant result is passed to the startup hooks before the sync starts, so the
        // notification setting matches the user's choice.
        startAllSync()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionLogger.logEventObject(ShowEvent)
        // The form view is inflated against the activity's content container, and its root then
        // becomes the content view.
        val contentView = findViewById<View>(android.R.id.content) as ViewGroup
        val view = LoginFormView(contentView)
        setContentView(view.rootView)
        val toolBar = findViewById<View>(R.id.tool_bar) as Toolbar
        setSupportActionBar(toolBar)
        val initialLoginMailAddress = intent.getStringExtra(RECEIVE_KEY_INITIAL_LOGIN_MAIL_ADDRESS)
        // The binder wires the form to the actions above. The user id is prefilled from the
        // launching intent, and it is null when newIntent got no mail address.
        LoginViewBinder(
            viewHolder = view,
            environmentConfiguration = environmentConfiguration,
            actions = actions,
            userId = initialLoginMailAddress,
        )
        setActionBarTitleRes(supportActionBar, true, R.string.v8_activity_login_title_string)
        // On success, the result is set to RESULT_FIRST_USER for the caller, and any leftover
        // progress dialog is closed. The permission-or-sync step then runs, which shows a fresh
        // progress dialog. Finally, the onboarding step is recorded as profile card created.
        bindToLifecycle(this, loginUseCase.useCaseEvents().successEvents().toObservable())
            .subscribe {
                actionLogger.logIndex(730020010)
                setResult(RESULT_FIRST_USER)
                dismissSyncProgressDialog()
                requestPermissionNotificationOrStartAllSync()
                updateOnBoardingBeforeProfileCardCreatedStepUseCase
                    .executeWith(CreateProfileStep.PROFILE_CARD_CREATED)
            }.autoDispose()
        // Two-factor errors open the code entry screen. They carry the user name and password from
        // the error and the next-launch URI, and only the code type (APP or SMS) differs between
        // the two branches. Any other error goes to the login error dialog.
        bindToLifecycle(this, loginUseCase.useCaseEvents().errorEvents().toObservable())
            .subscribe {
                val throwable = it.throwable
                if (throwable is LoginError.RequestedAuthenticationAppCode) {
                    val nextLaunchUri =
                        intent.getParcelableExtra<Uri>(RECEIVE_KEY_NEXT_LAUNCH_URI)
                    val navigator = activityIntentResolver.notificationFeature
                    val sendCodeIntent = Intent(navigator.context, SendAuthenticationCodeActivity::class.java)
                        .putExtra("RECEIVE_EXTRA_KEY_USER_NAME", throwable.userName)
                        .putExtra("RECEIVE_EXTRA_KEY_PASSWORD", throwable.password)
                        .putExtra("RECEIVE_EXTRA_KEY_NEXT_LAUNCH_URI", nextLaunchUri)
                        .putExtra("RECEIVE_EXTRA_KEY_CODE_TYPE", SendAuthenticationCodeActivity.CodeType.APP)
                    startActivity(sendCodeIntent)
                } else if (throwable is LoginError.RequestedAuthenticationSmsCode) {
                    val nextLaunchUri =
                        intent.getParcelableExtra<Uri>(RECEIVE_KEY_NEXT_LAUNCH_URI)
                    val navigator = activityIntentResolver.notificationFeature
                    val sendCodeIntent = Intent(navigator.context, SendAuthenticationCodeActivity::class.java)
                        .putExtra("RECEIVE_EXTRA_KEY_USER_NAME", throwable.userName)
                        .putExtra("RECEIVE_EXTRA_KEY_PASSWORD", throwable.password)
                        .putExtra("RECEIVE_EXTRA_KEY_NEXT_LAUNCH_URI", nextLaunchUri)
                        .putExtra("RECEIVE_EXTRA_KEY_CODE_TYPE", SendAuthenticationCodeActivity.CodeType.SMS)
                    startActivity(sendCodeIntent)
                } else {
                    // A throwable that is not a LoginError reaches the dialog as null because of
                    // the safe cast.
                    LoginErrorDialogFragment.show(
                        supportFragmentManager,
                        throwable as? LoginError,
                    )
                }
            }.autoDispose()
    }

    /** A child container is disposed with this screen's subscriptions. */
    override fun addChild(child: DisposableContainer) {
        // The child's dispose is wrapped in an action, so disposing this screen's container also
        // disposes the child.
        add(io.reactivex.rxjava3.disposables.Disposable.fromAction { child.dispose() })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy, so subscriptions stay active during the framework's own
        // teardown.
        dispose()
    }

    override fun onStart() {
        super.onStart()
        // Runs before the receivers are registered, so the stored sync state is handled even if no
        // broadcast arrives.
        checkStatus()
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions to this receiver.
        ContextCompat.registerReceiver(
            this,
            mAllSyncBroadcastReceiver,
            IntentFilter("net.dorviria.ALL_SYNC_FINISH"),
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
        val allSyncFailedIntentFilter =
            IntentFilter("net.dorviria.ALL_SYNC_FAILED")
        allSyncFailedIntentFilter.addAction("net.dorviria.SERVER_MAINTENANCE")
        ContextCompat.registerReceiver(
            this,
            allSyncFailedBroadcastReceiver,
            allSyncFailedIntentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart; each start registers the receivers again.
        unregisterReceiver(mAllSyncBroadcastReceiver)
        unregisterReceiver(allSyncFailedBroadcastReceiver)
    }

    /**
     * Returns true only when Play services report SUCCESS. For a resolvable error, the platform
     * dialog is shown (request code 9000) and the screen stays open. For any other error the
     * screen finishes. In both failure cases the result is false, so no login is attempted.
     */
    private fun checkPlayServices(): Boolean {
        val resultCode = ApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(this, PlayServicesVersion.VERSION_CODE)
        if (resultCode != ConnectionResult.SUCCESS) {
            if (ApiAvailability.getInstance().isUserResolvableError(resultCode)) {
                ApiAvailability.getInstance().getErrorDialog(this, resultCode, 9000, null)!!.show()
            } else {
                finish()
            }
            return false
        }
        return true
    }

    /**
     * An empty user name shows the generic failure dialog without calling the use case; the
     * password is not checked here. The third argument is null and progress is reported as
     * ProgressType.ALL.
     */
    private fun doLogin(userName: String, password: String) {
        if (TextUtils.isEmpty(userName)) {
            displayErrorDialog()
            return
        }
        if (!checkPlayServices()) {
            return
        }
        loginUseCase.loginWithProgress(userName, password, null, ProgressType.ALL)
    }

    /**
     * Up navigation finishes the screen with the slide-right transition, the same one the back key
     * uses below.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
            overridePendingTransition(
                R.anim.activity_slide_right_enter_anim,
                R.anim.activity_slide_right_exit_anim,
            )
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The back key is consumed here, so the default back handling never runs, and the screen
     * closes with the slide-right transition.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            overridePendingTransition(
                R.anim.activity_slide_right_enter_anim,
                R.anim.activity_slide_right_exit_anim,
            )
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Suppressed while the sync progress dialog is present, so the two dialogs never stack.
     */
    private fun displayErrorDialog() {
        if (supportFragmentManager.findFragmentByTag(DIALOG_KEY_SETTING_ACCOUNT_PROGRESS) == null) {
            val builder = net.dorviria.common.ui.dialogs.AlertDialogFragment.Builder()
            builder.messageId = R.string.v8_dialog_message_login_error_login_failed_string
            builder.titleId = R.string.v8_dialog_title_error_string
            builder.positiveTextId = R.string.v8_dialog_button_ok_string
            val dialogFragment = builder.build()
            dialogFragment.show(supportFragmentManager, DIALOG_KEY_ERROR)
        }
    }

    override fun onDialogClicked(
        dialogKey: String?,
        userData: Bundle?,
        which: Int,
        isCheckboxChecked: Boolean,
    ) {
        // For the agreement dialog, which == 0 opens the permission URL and any other value opens
        // the terms URL. For example, which = 1 opens url_kiyaku.
        if (dialogKey == DIALOG_KEY_AGREEMENT) {
            val `val` = if (which != 0) {
                // rulesURL
                getString(R.string.url_kiyaku)
            } else {
                getString(R.string.url_permission)
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(`val`))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else if (dialogKey == DIALOG_KEY_ALL_SYNC_ERROR) {
            // The progress dialog's decor view is made invisible and then visible before
            // startAllSync. Since that fragment already holds its tag, startAllSync does not
            // create a second one.
            val dialogFragment =
                supportFragmentManager.findFragmentByTag(
                    DIALOG_KEY_SETTING_ACCOUNT_PROGRESS,
                ) as SettingAccountDialogFragment?
            if (dialogFragment != null) {
                val window = dialogFragment.dialog?.window
                if (window != null) {
                    val decorView = window.decorView
                    // Hide and show the progress dialog again before restarting the sync
                    decorView.visibility = View.INVISIBLE
                    decorView.visibility = View.VISIBLE
                }
            }
            startAllSync()
        }
    }

    override fun onDialogCancelled(dialogKey: String?, userData: Bundle?) {
        // unused method
    }

    private fun requestPermissionNotificationOrStartAllSync() {
        // Below TIRAMISU (API 33), no runtime notification permission exists, so the sync starts
        // at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            startAllSync()
        } else if (hasPermission(this, Manifest.permission.POST_NOTIFICATIONS) || shouldShowRequestPermissionRationale(
                Manifest.permission.POST_NOTIFICATIONS,
            )
        ) {
            // ユーザー許可済み or 拒否済みだとtrue
            startAllSync()
        } else {
            // Closing this dialog calls onCloseNotificationPermissionDescriptionDialog, which
            // launches the system request; its result then starts the sync.
            NotificationPermissionDescriptionDialogFragment().show(
                supportFragmentManager,
                "NOTIFICATION_PERMISSION_DESCRIPTION_DIALOG",
            )
        }
    }

    override fun onCloseNotificationPermissionDescriptionDialog() {
        // The explanation dialog is only shown on TIRAMISU and above, but the version check is
        // repeated so the callback is harmless if it fires on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            startAllSync()
        }
    }

    private fun startAllSync() {
        // A worker is enqueued only when no full sync is running, so returning to this screen
        // mid-sync does not start a second one. The progress dialog is shown in either case.
        if (!serviceRunningStatusRepository.isAllSyncRunning()) {
            AllSyncWorker.enqueue(this, true)
        }
        displaySyncProgressDialog()
    }

    private fun displaySyncProgressDialog() {
        // The tag lookup means repeated calls show at most one progress dialog.
        if (supportFragmentManager.findFragmentByTag(DIALOG_KEY_SETTING_ACCOUNT_PROGRESS) == null) {
            val dialogFragment =
                SettingAccountDialogFragment.newInstance(SettingAccountDialogFragment.AccountType.LOGIN)
            dialogFragment.isCancelable = false
            dialogFragment.show(supportFragmentManager, DIALOG_KEY_SETTING_ACCOUNT_PROGRESS)
        }
    }

    private fun dismissSyncProgressDialog() {
        val dialogFragment =
            supportFragmentManager.findFragmentByTag(
                DIALOG_KEY_SETTING_ACCOUNT_PROGRESS,
            ) as SettingAccountDialogFragment?
        dialogFragment?.dismiss()
    }

    /**
     * Does nothing when no account exists, so the form stays usable. Data already synced goes to
     * the splash screen. Otherwise the stored status decides: -1 starts a sync unless the
     * notification explanation dialog is open, 1 goes to the splash screen, and any other value
     * closes the progress dialog. For example, a status of 0 only dismisses the dialog and leaves
     * the screen as it is.
     */
    private fun checkStatus() {
        val eightNewAccountManager = EightNewAccountManager.getInstance(applicationContext)
        if (eightNewAccountManager.hasAccount()) {
            if (eightSharedPreferences.isDataSynced) {
                startSplashActivity()
                return
            }
            val syncStatus = eightSharedPreferences.lastAllSyncStatus
            when (syncStatus) {
                -1 -> {
                    if (supportFragmentManager.findFragmentByTag("NOTIFICATION_PERMISSION_DESCRIPTION_DIALOG") == null) {
                        // 通知許可の説明ポップアップ表示時は同期処理は始めない
                        startAllSync()
                    }
                }

                1 -> startSplashActivity()
                else -> dismissSyncProgressDialog()
            }
        }
    }

    /**
     * A next-launch URI, when present, is forwarded as ACTION_VIEW data so the splash screen can
     * continue to it. finish() removes this screen from the back stack.
     */
    private fun startSplashActivity() {
        val intent = SplashActivity.newIntent(this)
        val nextLaunchUri =
            this@LoginActivity.intent.getParcelableExtra<Uri>(RECEIVE_KEY_NEXT_LAUNCH_URI)
        if (nextLaunchUri != null) {
            intent.action = Intent.ACTION_VIEW
            intent.data = nextLaunchUri
        }
        startActivity(intent)
        finish()
    }

    companion object {
        private const val DIALOG_KEY_ERROR: String = "ERROR"
        private const val DIALOG_KEY_AGREEMENT: String = "DIALOG_KEY_AGREEMENT"
        private const val DIALOG_KEY_SETTING_ACCOUNT_PROGRESS: String =
            "DIALOG_KEY_SETTING_ACCOUNT_PROGRESS"
        private const val DIALOG_KEY_ALL_SYNC_ERROR: String = "DIALOG_KEY_ALL_SYNC_ERROR"
        private const val RECEIVE_KEY_NEXT_LAUNCH_URI = "RECEIVE_KEY_NEXT_LAUNCH_URI"
        private const val RECEIVE_KEY_INITIAL_LOGIN_MAIL_ADDRESS =
            "RECEIVE_KEY_INITIAL_LOGIN_MAIL_ADDRESS"

        /**
         * Extras are added only when non-null, so onCreate reads null for any argument that was
         * left out.
         */
        fun newIntent(
            context: Context,
            nextLaunchUri: Uri? = null,
            initialLoginMailAddress: String? = null,
        ): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            if (nextLaunchUri != null) {
                intent.putExtra(RECEIVE_KEY_NEXT_LAUNCH_URI, nextLaunchUri)
            }
            if (initialLoginMailAddress != null) {
                intent.putExtra(RECEIVE_KEY_INITIAL_LOGIN_MAIL_ADDRESS, initialLoginMailAddress)
            }
            return intent
        }
    }
}
