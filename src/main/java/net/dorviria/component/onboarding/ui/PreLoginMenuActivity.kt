/*
 * Runs the screen shown before sign-in, which offers account creation, login through the scan
 * screen and links to the agreement pages. Tapping create account sets mDoTaskingFlag and runs
 * registerUserUseCase with generated credentials. The subscription built in onCreate then waits
 * for that use case's success or error event on useCaseDispatcher. On success it goes through the
 * notification-permission steps and then opens SplashActivity and finishes. On error it clears the
 * flag, and the flag is also cleared in onStart and in the dialog callbacks, so it blocks double
 * taps across all three actions.
 */
package net.dorviria.component.onboarding.ui

import actionlog.ActionLogger
import airship.AutoDisposable
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.cardimage.AppStartupHooks
import permissioncheck.PermissionGrants as PermissionHelper
import dagger.hilt.android.AndroidEntryPoint
import intents.FeatureProvider
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.fragments.NotificationPermissionDescriptionDialogFragment
import net.dorviria.ui.common.dialogs.DelayedProgressDialog
import net.dorviria.ui.splash.SplashActivity
import app.sync3.LoginSession
import app.sync3.RealmAccountTask
import app.sync3.SyncTask
import usecase.ProgressType
import usecase.UseCase
import usecase.UseCaseExecutor
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import garrino.toLiveData
import java.util.UUID
import javax.inject.Inject
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate

@AndroidEntryPoint
class PreLoginMenuActivity : Hilt_PreLoginMenuActivity(), DisposableContainer,
    AlertDialogFragment.DialogCallbacks, AutoDisposable,
    NotificationPermissionDescriptionDialogFragment.Listener {

    @Inject
    internal lateinit var activityIntentResolver: FeatureProvider

    @Inject
    internal lateinit var actionLogger: ActionLogger

    @Inject
    internal lateinit var airshipUtil: AppStartupHooks

    @Inject
    internal lateinit var appStateClearUseCase: RealmAccountTask

    /**
     * Set by createAccount, login and openAgreementDialog so that only one action starts at a
     * time. Cleared in onStart, in both dialog callbacks and when registration fails; success
     * leaves it set because the activity finishes.
     */
    private var mDoTaskingFlag: Boolean = false

    @Inject
    internal lateinit var registerUserUseCase: LoginSession

    @Inject
    internal lateinit var useCaseDispatcher: UseCaseExecutor

    /**
     * Every subscription handed to the DisposableContainer and AutoDisposable members lands here;
     * onDestroy releases the group through dispose().
     */
    private val disposableGroup = DisposableGroup()

    private val createAccountButton: View by lazy { findViewById(R.id.activity_pre_login_register_button) }

    private val loginButton: View by lazy { findViewById(R.id.activity_pre_login_login_button) }

    internal val agreementText: TextView by lazy { findViewById(R.id.activity_pre_login_agreement_text) }

    @Inject
    internal lateinit var saveCurrentVersionUseCase: SyncTask

    private val permissionPostNotification: String = Manifest.permission.POST_NOTIFICATIONS

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity starts. The callback ignores the grant result and opens home either way.
     */
    private val requestNotificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { startHomeActivity() }

    private fun createAccount() {
        // With two quick taps, the first sets the flag and starts registration, and the second
        // finds it set and returns.
        if (!this.mDoTaskingFlag) {
            this.mDoTaskingFlag = true
            this.registerUser()
        }
    }

    private fun login() {
        if (!this.mDoTaskingFlag) {
            this.mDoTaskingFlag = true
            this.actionLogger.logIndex(730010020)
            // Passes the data of the intent that started this activity on to the scan screen. The
            // flag stays set until onStart runs again when the user comes back.
            startActivity(
                this.activityIntentResolver.qrScanFeature.createIntent(
                    getIntent().getData()
                )
            )
        }
    }

    private fun openAgreementDialog() {
        if (!this.mDoTaskingFlag) {
            this.mDoTaskingFlag = true
            val builder = AlertDialogFragment.Builder()
            // onDialogClicked maps item 0 of this array to the privacy policy and any other item
            // to the terms of use.
            builder.itemsId = R.array.v8_dialog_items_accept_strings
            builder.build()
                .show(
                    getSupportFragmentManager(),
                    DIALOG_KEY_AGREEMENT
                )
        }
    }

    private fun openPrivacyPolicy() {
        // Uses ACTION_VIEW on a URL held in resources, so the system picks the app that opens it.
        startActivity(Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.url_permission))))
    }

    private fun openTermsOfUse() {
        startActivity(Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.url_kiyaku))))
    }

    // Registers an account with a random e-mail address and password.
    private fun registerUser() {
        this.airshipUtil.saveToken("create_ac")
        // Delays the progress dialog by 5000 ms so a fast registration does not flash it. The
        // onCreate subscriber dismisses it on success and on error.
        DelayedProgressDialog.showDelayed(getSupportFragmentManager(), 5000L)
        // The e-mail is a full UUID plus a fixed domain. The password is the first 15 characters
        // of a second UUID, so it includes the hyphens at positions 8 and 13. The result does not
        // come back here but arrives as an event on useCaseDispatcher.
        this.registerUserUseCase.executeWithProgress(
            UUID.randomUUID().toString() + "@signup.example",
            UUID.randomUUID().toString().substring(0, 15),
            ProgressType.ALL,
            true
        )
    }

    private fun requestPermissionNotificationOrStartHomeActivity() {
        val permissionPostNotification = this.permissionPostNotification
        // Home opens at once below API 33, where this runtime permission does not exist, when it
        // is already granted, or when a rationale would be shown. Otherwise the description dialog
        // appears first, and its close callback makes the request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || PermissionHelper.isGranted(
                this,
                permissionPostNotification
            ) || this.shouldShowRequestPermissionRationale(permissionPostNotification)
        ) {
            startHomeActivity()
        } else {
            NotificationPermissionDescriptionDialogFragment().show(
                supportFragmentManager,
                "NOTIFICATION_PERMISSION_DESCRIPTION_DIALOG"
            )
        }
    }

    private fun startHomeActivity() {
        val intent = SplashActivity.createIntent(this.activityIntentResolver.qrScanFeature.context, true)
        // NEW_TASK with CLEAR_TOP, together with finish(), removes this menu so Back does not
        // return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    override fun add(disposable: Disposable) {
        disposableGroup.addDisposable(disposable)
    }

    override fun addChild(child: DisposableContainer) {
        disposableGroup.addChild(child)
    }

    override fun Disposable.autoDispose() {
        val disposable = this
        disposableGroup.putDisposable(disposable)
    }

    override fun dispose(key: String?) {
        disposableGroup.dispose(key)
    }

    override fun onCloseNotificationPermissionDescriptionDialog() {
        val permissionPostNotification = this.permissionPostNotification
        // Repeats the check from requestPermissionNotificationOrStartHomeActivity after the
        // description dialog closes. If the check still fails, the system request is launched, and
        // its callback opens home.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || PermissionHelper.isGranted(
                this,
                permissionPostNotification
            ) || this.shouldShowRequestPermissionRationale(permissionPostNotification)
        ) {
            startHomeActivity()
        } else {
            this.requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pre_login_menu)

        createAccountButton.setOnClickListener {
            actionLogger.logIndex(730010010)
            createAccount()
        }
        loginButton.setOnClickListener { login() }

        val content: String =
            getString(R.string.v8_activity_prelogin_logion_agreement_text_string)
        val ret: Spanned = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
        agreementText.text = ret
        agreementText.setOnClickListener { openAgreementDialog() }

        this.appStateClearUseCase.execute()
        this.saveCurrentVersionUseCase.execute()
        // Keeps only events from registerUserUseCase, then only finished ones, and passes the
        // stream to toLiveData with this activity. autoDispose stores the subscription in
        // disposableGroup so that onDestroy releases it.
        useCaseDispatcher.events()
            .filter { e -> (e.useCase == registerUserUseCase) }
            .filter(StateMatchPredicate.Companion.instance)
            .let { it.toObservable() }
            .let { toLiveData(this, it) }
            .subscribe({ event ->
                DelayedProgressDialog.dismiss(getSupportFragmentManager())
                // Any finished event that is not a success passed StateMatchPredicate as an
                // ErrorEvent, so clearing the flag lets the user try again.
                if (event is UseCase.UseCaseEvent.SuccessEvent<*>) {
                    requestPermissionNotificationOrStartHomeActivity()
                } else {
                    mDoTaskingFlag = false
                }
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the whole group through dispose(), which passes a null key.
        dispose()
    }

    override fun onDialogCancelled(dialogTag: String?, extras: Bundle?) {
        // Cancelling the agreement dialog makes the buttons usable again.
        mDoTaskingFlag = false
    }

    override fun onDialogClicked(dialogTag: String?, extras: Bundle?, id: Int, checked: Boolean) {
        // The flag is cleared whatever the tag is; only the agreement dialog's tag leads to
        // opening a link.
        mDoTaskingFlag = false
        if (DIALOG_KEY_AGREEMENT == dialogTag) {
            when (id) {
                0 -> openPrivacyPolicy()
                else -> openTermsOfUse()
            }
        }
    }

    override fun onStart() {
        // Clearing the flag here makes the buttons usable again when the user returns from the
        // scan screen or a browser.
        mDoTaskingFlag = false
        super.onStart()
    }

    override fun add(disposable: Disposable, key: String?) {
        disposableGroup.add(disposable, key)
    }

    override fun Disposable.autoDispose(key: String?) {
        val disposable = this
        // Keyed counterpart of the autoDispose above; the key is passed to disposableGroup as
        // given, including null.
        disposableGroup.putKeyedDisposable(disposable, key)
    }

    override fun dispose() {
        disposableGroup.dispose(null)
    }

    // Lets through only finished events, successful or failed.
    private class StateMatchPredicate : Predicate<UseCase.UseCaseEvent> {
        override fun test(value: UseCase.UseCaseEvent): Boolean {
            return value is UseCase.UseCaseEvent.SuccessEvent<*> || value is UseCase.UseCaseEvent.ErrorEvent
        }

        companion object {
            /**
             * The predicate holds no state, so a single shared instance serves every subscription.
             */
            val instance: StateMatchPredicate = StateMatchPredicate()
        }
    }

    companion object {
        /**
         * The same tag is used to show the agreement dialog and to recognise it in
         * onDialogClicked.
         */
        private const val DIALOG_KEY_AGREEMENT = "DIALOG_KEY_AGREEMENT"

        /** The notification permission result: home opens whether it was granted or not. */
        @JvmStatic
        fun onMenuResult(activity: PreLoginMenuActivity, granted: Boolean) = activity.startHomeActivity()
    }
}
