/*
 * Wires the login id form to SetUserIdViewModel. Each field forwards its text to
 * viewModel.handlers, the save button asks for registration, and the view model's localState
 * drives the up arrow, the save button and the Compose attention content. One-shot events from
 * viewModel.events become toasts, dialogs, activity starts or finish in handleEvent. Dialog
 * answers come back two ways: the success dialog through DialogCallbacks, and the duplicate
 * account dialog through a fragment result. Both are handled here and passed back to the view
 * model.
 */
package net.dorviria.component.myPage.ui.settings.setUserId

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.cardimage.ShowToastRunnable
import com.google.android.material.button.MaterialButton
import compose.EightTheme
import dagger.hilt.android.AndroidEntryPoint
import velvevio.collectIn
import intents.FeatureProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogs
import net.dorviria.component.myPage.ui.settings.setUserId.accountSelect.AccountSelectActivity
import net.dorviria.component.myPage.ui.settings.setUserId.contactSupport.ContactSupportActivity

/**
 * Sets the login mail address and password of the account. The view model keeps the input and
 * sends one-shot events, which this screen turns into dialogs, toasts and navigation.
 */
@AndroidEntryPoint
class SetUserIdActivity : Hilt_SetUserIdActivity(), AlertDialogFragment.DialogCallbacks {

    /** Where the screen was opened from: the first activation (back is locked) or the settings. */
    enum class OriginType { INITIAL, SETTING }

    /**
     * Scoped to this activity by viewModels(), so the input and state survive configuration
     * changes.
     */
    val viewModel: SetUserIdViewModel by viewModels()

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    private lateinit var saveButton: MaterialButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_user_id)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        val handlers = viewModel.handlers
        findViewById<EditText>(R.id.user_id_input).apply {
            doAfterTextChanged { handlers.onLoginMailAddressTextChanged(it.toString()) }
            setOnFocusChangeListener { _, hasFocus -> handlers.onLoginMailAddressFocusChanged.invoke(hasFocus) }
        }
        findViewById<EditText>(R.id.user_id_confirm_input)
            .doAfterTextChanged { handlers.onLoginMailAddressCheckTextChanged(it.toString()) }
        findViewById<EditText>(R.id.password_input).doAfterTextChanged { handlers.onPasswordTextChanged(it.toString()) }
        findViewById<EditText>(R.id.password_confirm_input)
            .doAfterTextChanged { handlers.onPasswordCheckTextChanged(it.toString()) }
        saveButton = findViewById(R.id.save_button)
        // Goes through the companion's handleClick, which acts only for the save button's id.
        saveButton.setOnClickListener { handleClick(this, it) }

        findViewById<ComposeView>(R.id.compose_content).setContent {
            EightTheme {
                // localState is collected as Compose state here, so the attention content
                // recomposes on every new state.
                AttentionContentLambda(viewModel.localState.collectAsState(), this)()
            }
        }

        viewModel.localState.onEach { state ->
            supportActionBar?.setDisplayHomeAsUpEnabled(state.isShowBackButton)
            // Disabled while progress is shown, so a second tap cannot start another registration
            // during the running one. Otherwise it follows the view model's own enable flag.
            saveButton.isEnabled = state.isEnableRegisterButton && !state.isShowProgress
        }.collectIn(lifecycle, Lifecycle.State.STARTED)
        // Every event reaches the UI only through handleEvent, with collection tied to the STARTED
        // state of this lifecycle.
        viewModel.events.onEach { handleEvent(it) }.collectIn(lifecycle, Lifecycle.State.STARTED)

        // Listens under DuplicateAccountDialogFragment.RESULT_KEY with this activity as owner. The
        // dialog's choice arrives in the bundle and is handled by handleFragmentResult.
        supportFragmentManager.setFragmentResultListener(
            DuplicateAccountDialogFragment.RESULT_KEY, this
        ) { requestKey, bundle -> handleFragmentResult(this, requestKey, bundle) }
        // The callback is never disabled, so system back does not close the screen by itself;
        // handleBackPressed alone decides.
        onBackPressedDispatcher.addCallback(this) { handleBackPressed(this@SetUserIdActivity, this) }
    }

    private fun handleEvent(event: SetUserIdEvent) {
        when (event) {
            // Posting to the main looper's handler queues the toast on the main thread instead of
            // showing it inline.
            SetUserIdEvent.ShowNetworkErrorToast -> Handler(Looper.getMainLooper()).post(
                ShowToastRunnable(this, getString(R.string.v8_common_error_no_internet_connection), Toast.LENGTH_SHORT)
            )
            SetUserIdEvent.ShowSettingSuccessDialog -> AlertDialogs.show(
                supportFragmentManager,
                null,
                R.string.v8_activity_set_user_id_dialog_succeeded_title,
                R.string.v8_activity_set_user_id_dialog_succeeded_message,
                DIALOG_KEY_SUCCEEDED
            )
            // Every DialogEvent shows the same error dialog under the tag error, with its message
            // chosen by errorMessageOf.
            SetUserIdEvent.ShowDuplicateAccountDialog ->
                DuplicateAccountDialogFragment().show(supportFragmentManager, DuplicateAccountDialogFragment.TAG)
            is SetUserIdEvent.DialogEvent -> AlertDialogs.showError(supportFragmentManager, errorMessageOf(event), "error")
            is SetUserIdEvent.OpenLoginActivity -> {
                val intent = activityIntentResolver.qrScanFeature.createLoginIntent(event.mailAddress)
                // CLEAR_TASK together with NEW_TASK empties the current task, so back from the
                // login screen cannot return to this form.
                intent.flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK or android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            is SetUserIdEvent.OpenAccountSelectActivity -> startActivity(
                android.content.Intent(this, AccountSelectActivity::class.java)
                    .putExtra("RECEIVE_KEY_LOGIN_MAIL_ADDRESS", event.mailAddress)
            )
            SetUserIdEvent.OpenContactSupport -> startActivity(android.content.Intent(this, ContactSupportActivity::class.java))
            is SetUserIdEvent.Finish -> {
                // Only a successful finish reports RESULT_OK to the caller; every other finish
                // reports RESULT_CANCELED.
                setResult(if (event.isSuccess) Activity.RESULT_OK else Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    /**
     * This is a when expression with no else branch, so it must cover every DialogEvent; a new
     * subtype will not compile until it gets a message here.
     */
    private fun errorMessageOf(event: SetUserIdEvent.DialogEvent): Int = when (event) {
        SetUserIdEvent.ShowMailAddressEmptyErrorDialog -> R.string.people_details_invitation_error_no_mail_dialog
        SetUserIdEvent.ShowMailAddressInvalidErrorDialog -> R.string.login_information_not_set_login_email_format_error
        SetUserIdEvent.ShowPasswordLengthErrorDialog -> R.string.login_information_not_set_login_password_length_error
        SetUserIdEvent.ShowPasswordCharacterKindInvalidDialog -> R.string.login_information_not_set_login_password_type_error
        SetUserIdEvent.ShowPasswordDiscordanceWithConfirmDialog -> R.string.login_information_not_set_login_email_not_match
        SetUserIdEvent.ShowAlreadyAnIdUserDialog -> R.string.login_information_not_set_login_already_setup
        SetUserIdEvent.ShowAlreadyHasTheSpecificIdDialog ->
            R.string.login_information_not_set_login_already_been_taken_by_another_user
    }

    /**
     * Any button of the success dialog finishes with success. Dialogs under other tags, such as
     * the error dialog, are ignored.
     */
    override fun onDialogClicked(tag: String?, params: Bundle?, which: Int, isLongClick: Boolean) {
        if (DIALOG_KEY_SUCCEEDED == tag) viewModel.finish(true)
    }

    /**
     * Cancelling the success dialog counts the same as clicking it, so the screen closes with
     * success however the dialog goes away.
     */
    override fun onDialogCancelled(tag: String?, params: Bundle?) {
        if (DIALOG_KEY_SUCCEEDED == tag) viewModel.finish(true)
    }

    /**
     * The up arrow is shown only while localState allows it, and it goes through the view model's
     * finished handler instead of finishing directly.
     */
    override fun onSupportNavigateUp(): Boolean {
        viewModel.handlers.finished()
        return true
    }

    companion object {
        private const val DIALOG_KEY_SUCCEEDED = "DIALOG_KEY_SUCCEEDED"

        @JvmStatic
        fun handleClick(activity: SetUserIdActivity, view: View) {
            if (view.id == R.id.save_button) activity.viewModel.handlers.onRegisterButtonClicked()
        }

        /** The first activation cannot be left before the id is set; from the settings, back closes. */
        @JvmStatic
        fun handleBackPressed(activity: SetUserIdActivity, callback: OnBackPressedCallback): Any {
            // Uses the same finished handler as the up arrow.
            if (activity.viewModel.originType == OriginType.SETTING) activity.viewModel.handlers.finished()
            return Unit
        }

        @JvmStatic
        fun handleFragmentResult(activity: SetUserIdActivity, requestKey: String, bundle: Bundle) {
            val viewModel = activity.viewModel
            // getSerializable(String) is deprecated on newer Android versions. Any value that is
            // not one of the two dialog results, including a missing one, is ignored.
            @Suppress("DEPRECATION")
            when (bundle.getSerializable(DuplicateAccountDialogFragment.RESULT_BUNDLE_KEY)) {
                // Launched in viewModelScope, so the deletion keeps running if the activity is
                // recreated and ends only when the view model is cleared.
                DuplicateAccountDialogFragment.DialogResult.DELETE_ACCOUNT ->
                    viewModel.viewModelScope.launch { viewModel.deleteAccountCoroutine() }
                DuplicateAccountDialogFragment.DialogResult.CONTACT_SUPPORT ->
                    viewModel.viewModelScope.launch { viewModel.openContactSupportCoroutine() }
                else -> Unit
            }
        }
    }
}
