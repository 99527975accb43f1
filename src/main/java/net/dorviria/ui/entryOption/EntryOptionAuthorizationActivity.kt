/*
 * Asks the user to authorize an entry option by showing the service name and the user's full name,
 * with allow, cancel and help buttons. Allow starts the send-authorization use case. The
 * dispatcher subscription created in onCreate catches that use case's success, opens the form URL
 * with the returned access token and finishes. Cancel and back both log the same action and
 * finish. When the card is not authorized, allow is disabled and an alert is shown. Subscriptions
 * are released in onDestroy.
 */
package net.dorviria.ui.entryOption

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import ai.ActivityIntentResolver
import dagger.android.support.DaggerAppCompatActivity
import dw.UserStatusStore
import f30.ActionLogger
import f30.sendActionLog
import h30.ScreenMarker
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogs
import app.entryoption.EntryOptionAccessToken
import app.entryoption.EntryOptionAuthorizeParams
import net.dorviria.domain.store.profile.MyProfile
import sv.DispatchTarget
import sv.UseCase
import sv.UseCaseDispatcher
import uv.SendEntryOptionAuthorizationResultUseCase
import disposable.ChildDisposable
import disposable.DisposableDelegate

/**
 * dispose(), called in onDestroy, comes from the ChildDisposable delegated to DisposableDelegate.
 */
class EntryOptionAuthorizationActivity : DaggerAppCompatActivity(), ChildDisposable by DisposableDelegate(), ScreenMarker {
    @Inject lateinit var actionLogger: ActionLogger
    @Inject lateinit var profile: MyProfile
    @Inject lateinit var userStatusStore: UserStatusStore

    @Inject lateinit var activityIntentResolver: ActivityIntentResolver
    @Inject lateinit var useCaseDispatcher: UseCaseDispatcher
    @Inject lateinit var sendEntryOptionAuthorizationResultUseCase: SendEntryOptionAuthorizationResultUseCase

    /**
     * These views are looked up lazily, so their first access must follow setContentView in
     * onCreate. Before that, findViewById finds no view and the non-null property cannot be
     * filled.
     */
    private val descriptionText: TextView by lazy { findViewById(R.id.entry_option_authorization_description) }
    private val accountNameText: TextView by lazy { findViewById(R.id.entry_option_authorization_account_name) }
    private val allowedButton: View by lazy { findViewById(R.id.activity_entry_option_authorization_allowed_button) }
    private val cancelButton: View by lazy { findViewById(R.id.activity_entry_option_authorization_cancel_button) }
    private val hintButton: View by lazy { findViewById(R.id.entry_option_authorization_description_hint) }

    private fun selectAllowed() {
        // The result is not handled here. Success reaches openEntryOptionForm through the
        // subscription made in setUpSendAuthorizationResult.
        sendEntryOptionAuthorizationResultUseCase.execute(entryOptionAuthorizeParams.entryOptionId, DispatchTarget.ALL).autoDispose()
        sendActionLog(actionLogger, profile.personId, entryOptionAuthorizeParams.entryOptionId, R.string.action_log_activity_entry_option_tap_allowed)
    }

    private fun selectCancel() {
        // The back-press callback logs this same action, so cancel and back are indistinguishable
        // in the log.
        sendActionLog(actionLogger, profile.personId, entryOptionAuthorizeParams.entryOptionId, R.string.action_log_activity_entry_option_tap_cancel)
        finish()
    }

    /**
     * Read on first access in onCreate. An intent not built with newIntent lacks the extra, and
     * the cast then throws.
     */
    private val entryOptionAuthorizeParams: EntryOptionAuthorizeParams by lazy { intent.getSerializableExtra(RECEIVE_KEY_ENTRY_OPTION_AUTHORIZE_PARAMS) as EntryOptionAuthorizeParams }

    companion object {
        private const val RECEIVE_KEY_ENTRY_OPTION_AUTHORIZE_PARAMS = "RECEIVE_KEY_ENTRY_OPTION_AUTHORIZE_PARAMS"

        @JvmStatic
        fun newIntent(context: Context, entryOptionAuthorizeParams: EntryOptionAuthorizeParams) = Intent(context, EntryOptionAuthorizationActivity::class.java).apply {
            putExtra(RECEIVE_KEY_ENTRY_OPTION_AUTHORIZE_PARAMS, entryOptionAuthorizeParams)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_entry_option_authorization)

        // The service name is substituted into the description string's format argument.
        descriptionText.text = getString(R.string.v8_activity_entry_option_authorization_description, entryOptionAuthorizeParams.serviceName)
        accountNameText.text = profile.fullName
        allowedButton.setOnClickListener { selectAllowed() }
        cancelButton.setOnClickListener { selectCancel() }
        hintButton.setOnClickListener { showHint() }

        onBackPressedDispatcher.addCallback(this) {
            sendActionLog(actionLogger, profile.personId, entryOptionAuthorizeParams.entryOptionId, R.string.action_log_activity_entry_option_tap_cancel)
            finish()
        }

        // カードが未認証の時には許可ボタンを無効化、アラートダイアログを表示する
        if (userStatusStore.value.cardStatus.isAuthorized().not()) {
            // Only the allow button is disabled. Cancel, back and the hint button still work.
            showCardNotAuthorisedAlert()
        }

        // The subscription is made in onCreate, before the user can tap allow, so it is in place
        // when selectAllowed runs.
        setUpSendAuthorizationResult()

        // The show event is logged on first creation only. Recreation with saved state does not
        // log it again.
        if (savedInstanceState == null) {
            sendActionLog(actionLogger, profile.personId, entryOptionAuthorizeParams.entryOptionId, R.string.action_log_activity_entry_option_show)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    private fun setUpSendAuthorizationResult() {
        // Every dispatcher result passes through here. Only successes of this activity's use case
        // instance reach openEntryOptionForm, and failures are ignored.
        useCaseDispatcher.observeResults()
            .filter { it.useCase == sendEntryOptionAuthorizationResultUseCase }
            .filter { it is UseCase.UseCaseResult.UseCaseSuccess<*> }
            .subscribe { openEntryOptionForm((it as UseCase.UseCaseResult.UseCaseSuccess<*>).value as EntryOptionAccessToken) }
            .autoDispose()
    }

    private fun openEntryOptionForm(token: EntryOptionAccessToken) {
        // The token becomes the URI fragment: form URL F and token T give F#access_token=T.
        val entryOptionFormUri = Uri.parse(entryOptionAuthorizeParams.formUrl + "#access_token=" + token.accessToken)
        val intent = Intent(Intent.ACTION_VIEW, entryOptionFormUri)
        startActivity(intent)
        // This screen closes once the form has been handed to a viewer.
        finish()
    }

    private fun showCardNotAuthorisedAlert() {
        allowedButton.isEnabled = false
        AlertDialogs.show(
            supportFragmentManager,
            null,
            R.string.v8_activity_entry_option_authorization_not_authorized_alert_title,
            R.string.v8_activity_entry_option_authorization_not_authorized_alert_message,
            "showCardNotAuthorisedAlert"
        )
    }

    private fun showHint() {
        // The help address comes from a string resource and is opened with a plain ACTION_VIEW
        // intent.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_entry_option_authorization_help)))
        startActivity(intent)
    }
}
