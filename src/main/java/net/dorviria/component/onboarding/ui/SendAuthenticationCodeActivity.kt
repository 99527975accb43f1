/*
 * Collects a two-factor login code in six text fields and submits it with the user name and
 * password taken from the launching intent. A successful login leads first to the
 * notification-permission step and then to an all-sync job, shown behind a non-cancelable progress
 * dialog. Broadcast receivers, registered in onResume and removed in onPause, react to the sync
 * finishing by opening the splash screen, or to a failure or maintenance notice by showing a retry
 * dialog. The retry dialog's click starts the sync again. All Rx subscriptions are disposed
 * together in onDestroy.
 */
package net.dorviria.component.onboarding.ui

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.jakewharton.rxbinding4.widget.afterTextChangeEvents
import com.jakewharton.rxbinding4.widget.textChanges

import dagger.android.support.DaggerAppCompatActivity

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import app.cardimage.AppStartupHooks
import app.cardimage.AppUiUtils
import permissioncheck.PermissionGrants
import util.errors
import util.getState
import util.successes

import app.sync2.ServiceRunningStatusRepository
import app.sync3.LoginUseCase
import util.ensureNotNull
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import garrino.toLiveData

import intents.ChatRoomNavigator
import intents.FeatureProvider

import usecase.ProgressType

import net.dorviria.R
import net.dorviria.common.component.worker.AllSyncWorker
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.LoginErrorDialogFragment
import net.dorviria.common.ui.dialogs.SettingAccountDialogFragment
import net.dorviria.common.ui.fragments.NotificationPermissionDescriptionDialogFragment
import net.dorviria.datasource.account.EightNewAccountManager
import net.dorviria.domain.onboarding.LoginError
import net.dorviria.ui.splash.SplashActivity

/**
 * Subscriptions marked with autoDispose are grouped in the delegated DisposableGroup, and
 * onDestroy releases them with dispose().
 */
class SendAuthenticationCodeActivity : DaggerAppCompatActivity(),
    DisposableContainer by DisposableGroup(),
    NotificationPermissionDescriptionDialogFragment.Listener,
    AlertDialogFragment.DialogCallbacks {

    /**
     * Read on first use, which is when login() runs, not when the activity is created;
     * ensureNotNull is called on the extra before it is returned.
     */
    private val userName by lazy {
        val stringExtra = intent.getStringExtra(RECEIVE_EXTRA_KEY_USER_NAME)
        ensureNotNull(stringExtra)
        stringExtra
    }
    private val password by lazy {
        val stringExtra = intent.getStringExtra(RECEIVE_EXTRA_KEY_PASSWORD)
        ensureNotNull(stringExtra)
        stringExtra
    }
    /**
     * May be null; when present, the splash screen is opened as an ACTION_VIEW for this URI
     * instead of a plain launch.
     */
    private val nextLaunchUri by lazy {
        intent.getParcelableExtra<Uri>(RECEIVE_EXTRA_KEY_NEXT_LAUNCH_URI)
    }
    /**
     * The launching intent must carry this extra, because the result is cast to a non-null
     * CodeType.
     */
    internal val codeType by lazy {
        intent.getSerializableExtra(RECEIVE_EXTRA_KEY_CODE_TYPE) as CodeType
    }
    @Inject
    lateinit var loginUseCase: LoginUseCase
    @Inject
    lateinit var activityIntentResolver: FeatureProvider
    @Inject
    lateinit var serviceIntentResolver: ChatRoomNavigator
    @Inject
    lateinit var accountManager: EightNewAccountManager
    @Inject
    lateinit var serviceRunningStatusRepository: ServiceRunningStatusRepository
    @Inject
    lateinit var airshipUtil: AppStartupHooks

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started. Whether the permission is granted or denied, the result is
     * passed to airshipUtil and the sync starts anyway.
     */
    private val requestNotificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { enable: Boolean ->
            airshipUtil.setNotificationsEnabled(enable)
            startAllSync()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_authentication_code)
        setSupportActionBar(findViewById(R.id.tool_bar))
        AppUiUtils.setActionBarTitleRes(supportActionBar, true, R.string.login_2fa_title_navigation_bar)

        initView()

        // Each login success moves on to the permission step, and each error shows
        // LoginErrorDialogFragment.
        toLiveData(this, loginUseCase.getState().successes().toObservable())
            .subscribe { requestPermissionNotificationOrStartAllSync() }
            .autoDispose()

        loginUseCase.getState()
            .errors()
            .subscribe {
                // The safe cast passes null when the throwable is not a LoginError.
                LoginErrorDialogFragment.show(supportFragmentManager, it.throwable as? LoginError)
            }.autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onPause() {
        super.onPause()
        // These calls must stay paired with the registrations in onResume, because unregistering a
        // receiver that is not registered throws.
        unregisterReceiver(allSyncBroadcastReceiver)
        unregisterReceiver(allSyncFailedBroadcastReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Broadcasts sent while paused are missed because the receivers are unregistered in
        // onPause. If the account now exists and no service is running, this goes to the splash
        // screen directly, even when a setting dialog is still shown.
        if (accountManager.hasAccount()) {
            if (!serviceRunningStatusRepository.isAllSyncRunning()) {
                startSplashActivity()
            }
        }
        // With RECEIVER_NOT_EXPORTED, other apps cannot deliver these actions to the receiver.
        ContextCompat.registerReceiver(
            this,
            allSyncBroadcastReceiver,
            IntentFilter("net.dorviria.ALL_SYNC_FINISH"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            this,
            allSyncFailedBroadcastReceiver,
            IntentFilter("net.dorviria.ALL_SYNC_FAILED").apply {
                // Failure and server maintenance are both handled by the same receiver and show
                // the same retry dialog.
                addAction("net.dorviria.SERVER_MAINTENANCE")
            },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow only closes this screen.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * NotificationPermissionDescriptionDialogFragment(OSの通知許可ダイアログを表示する前の説明画面)が閉じられた時のハンドラ
     */
    override fun onCloseNotificationPermissionDescriptionDialog() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 onward, so older versions go
        // straight to the sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            startAllSync()
        }
    }

    override fun onDialogClicked(key: String?, params: Bundle?, which: Int, isChecked: Boolean) {
        when (key) {
            // Clicks from any other dialog key are ignored.
            DIALOG_KEY_ALL_SYNC_ERROR -> {
                // 設定中ダイアログを一度非表示にしてから再表示する
                val settingDialog = supportFragmentManager.findFragmentByTag(DIALOG_SETTING_ACCOUNT) as SettingAccountDialogFragment?
                settingDialog?.dialog?.window?.decorView?.visibility = View.INVISIBLE
                settingDialog?.dialog?.window?.decorView?.visibility = View.VISIBLE
                // AllSyncをもう一回リトライ
                startAllSync()
            }
        }
    }

    /**
     * Left empty; the retry dialog is built with cancelable = false.
     */
    override fun onDialogCancelled(key: String?, params: Bundle?) {
    }

    /**
     * 通知許可の説明ダイアログが不要な場合はAllSyncを開始し、必要な場合は説明ダイアログを表示する
     */
    private fun requestPermissionNotificationOrStartAllSync() {
        // The rationale check returns false on the first request, so a user who has never been
        // asked gets the description dialog.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || PermissionGrants.isGranted(this, Manifest.permission.POST_NOTIFICATIONS)
            || shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            // 許可ダイアログを表示しないパターン
            // 1. API level 33未満
            // 2. 通知許可がされている
            // 3. 既にダイアログで通知許可を拒否済み
            startAllSync()
        } else {
            // NotificationPermissionDescriptionDialogFragmentを表示
            // 表示後、ユーザーアクションがあってからAllSyncが開始される
            NotificationPermissionDescriptionDialogFragment().show(
                supportFragmentManager,
                "NOTIFICATION_PERMISSION_DESCRIPTION_DIALOG"
            )
        }
    }

    /**
     * Each call enqueues the worker again, for example on a retry, while displaySyncProgress keeps
     * only one progress dialog on screen.
     */
    private fun startAllSync() {
        AllSyncWorker.enqueue(this, true)
        displaySyncProgress()
    }

    private fun displaySyncProgress() {
        // Looking the dialog up by its tag prevents a second copy when the sync is retried or
        // login succeeds again.
        if (supportFragmentManager.findFragmentByTag(DIALOG_SETTING_ACCOUNT) == null) {
            val startDialog = SettingAccountDialogFragment.newInstance(SettingAccountDialogFragment.AccountType.LOGIN)
            // Not cancelable, so it stays on screen until the splash screen replaces this
            // activity.
            startDialog.isCancelable = false
            startDialog.show(supportFragmentManager, DIALOG_SETTING_ACCOUNT)
        }
    }

    private fun startSplashActivity() {
        val intent = SplashActivity.newIntent(this)
        // For example, a next-launch URI from a link makes the splash intent an ACTION_VIEW
        // carrying that URI as data.
        nextLaunchUri?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = it
        }

        startActivity(intent)
        // Finishing removes this screen, so back from the splash screen does not return to code
        // entry.
        finish()
    }

    private fun initView() {
        val description = findViewById<TextView>(R.id.description_text)
        // The when covers every CodeType, so adding a value requires adding a description here.
        description.text = when (codeType) {
            CodeType.APP -> getString(R.string.login_2fa_description_authentication_app)
            CodeType.SMS -> getString(R.string.login_2fa_description_sms)
        }

        authenticationCodes.forEach { text ->
            text
                .afterTextChangeEvents()
                .subscribe {
                    updateFocusable()
                }.autoDispose()

            // Delete pressed at the start of a field clears the field to its left, taken from
            // nextFocusLeftId. That change triggers updateFocusable, which moves focus to the
            // now-empty field. For example, with fields 1 to 3 filled and the cursor in empty
            // field 4, delete clears field 3 and focus moves to it. Returning true consumes the
            // key press.
            text.setOnKeyListener { _, keyCode, event ->
                val isDeleteKey = keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN
                val cursorAtTop = text.selectionEnd == 0

                if (isDeleteKey && cursorAtTop) {
                    findViewById<EditText>(text.nextFocusLeftId)?.setText("")
                    true
                } else {
                    false
                }
            }

            // Done submits only when every field has text. Every action returns true, so none
            // reaches the default editor handling.
            text.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (authenticationCodes.all { it.text.isNotEmpty() }) {
                        login()
                    }
                    return@setOnEditorActionListener true
                }
                true
            }
        }

        // RxBinding's textChanges emits the current text when subscribed, so the button state is
        // set right away and then follows every edit.
        Observable.combineLatest(
            authenticationCodes.map { it.textChanges() },
            { texts -> texts.all { it.toString().isNotEmpty() } }
        ).subscribe { isFilled ->
            findViewById<View>(R.id.done_button).isEnabled = isFilled
        }.autoDispose()

        findViewById<View>(R.id.done_button).setOnClickListener { login() }
    }

    private fun login() {
        // The fields are joined in list order, so "1","2","3","4","5","6" becomes "123456".
        val code = authenticationCodes.map { it.text.toString() }.joinToString("")
        loginUseCase.loginWithProgress(userName, password, code, ProgressType.ALL)
    }

    /**
     * Lazy, and first read in initView after setContentView, so the views exist by then. The list
     * order is the order of the digits in the submitted code.
     */
    private val authenticationCodes by lazy {
        listOf(
            findViewById<EditText>(R.id.authentication_code1),
            findViewById<EditText>(R.id.authentication_code2),
            findViewById<EditText>(R.id.authentication_code3),
            findViewById<EditText>(R.id.authentication_code4),
            findViewById<EditText>(R.id.authentication_code5),
            findViewById<EditText>(R.id.authentication_code6)
        )
    }

    /**
     * - 全てのテキストが入力されている場合、最後のテキストにフォーカスを移す
     * - テキストが入力されていない場合、最初のテキストにフォーカスを移す
     * - テキストが部分的に入力されている場合、未入力の中で最初のテキストにフォーカスを移す
     */
    private fun updateFocusable() {
        // Every field is made unfocusable first, so exactly one field can take focus afterwards
        // and a tap cannot jump to another field.
        authenticationCodes.forEach {
            it.isFocusable = false
            it.isFocusableInTouchMode = false
        }

        // For example, with fields 1 and 2 filled, field 3 is the first empty one and gets focus.
        // When all six are filled, focus stays on the last field.
        val textHolderNotAllEntered = authenticationCodes.find { it.text.isEmpty() }
        val nextFocusable = if (textHolderNotAllEntered != null) {
            textHolderNotAllEntered
        } else {
            authenticationCodes.last()
        }

        nextFocusable.isFocusable = true
        nextFocusable.isFocusableInTouchMode = true
        nextFocusable.requestFocus()
    }

    /**
     * A finished sync moves on to the splash screen.
     */
    private val allSyncBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            startSplashActivity()
        }
    }

    private val allSyncFailedBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The tag is the same constant that onDialogClicked matches to start the retry.
            AlertDialogFragment.Builder().apply {
                titleId = R.string.common_connection_error_title
                messageId = R.string.v8_common_error_no_internet_connection
                positiveTextId = R.string.other_settings_sync_now_error_dialog_retry_button
                // Not cancelable, so the dialog is closed through its retry button.
                cancelable = false
            }.build()
                .show(supportFragmentManager, DIALOG_KEY_ALL_SYNC_ERROR)
        }
    }

    companion object {
        private const val DIALOG_KEY_ALL_SYNC_ERROR = "DIALOG_KEY_ALL_SYNC_ERROR"
        private const val DIALOG_SETTING_ACCOUNT = "DIALOG_SETTING_ACCOUNT"
        private const val RECEIVE_EXTRA_KEY_USER_NAME = "RECEIVE_EXTRA_KEY_USER_NAME"
        private const val RECEIVE_EXTRA_KEY_PASSWORD = "RECEIVE_EXTRA_KEY_PASSWORD"
        private const val RECEIVE_EXTRA_KEY_NEXT_LAUNCH_URI = "RECEIVE_EXTRA_KEY_NEXT_LAUNCH_URI"
        private const val RECEIVE_EXTRA_KEY_CODE_TYPE = "RECEIVE_EXTRA_KEY_CODE_TYPE"
    }

    /**
     * ２段階認証コードの種類
     */
    enum class CodeType {
        /**
         * initView chooses the description text for the code from this value.
         */
        APP,
        SMS
    }
}
