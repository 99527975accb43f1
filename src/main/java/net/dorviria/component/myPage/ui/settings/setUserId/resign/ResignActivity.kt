/*
 * Shows the resign screen in Compose, rendering state from ResignViewModel and sending clicks and
 * dialog events to the view model's callbacks. One-off effects from the view model are turned into
 * navigation: finishing, restarting at login with the mail address, opening a help page in a
 * browser, or a network-error toast. The system back press goes through the same onClickBack
 * callback as the screen, so both end in a finish effect. The view model reads the mail address
 * from saved state under the companion key, so the launching intent must supply it.
 */
package net.dorviria.component.myPage.ui.settings.setUserId.resign

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import app.cardimage.ShowToastRunnable
import compose.EightTheme
import dagger.hilt.android.AndroidEntryPoint
import velvevio.collectIn
import intents.FeatureProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import net.dorviria.R
import resign.ResignScreen

@AndroidEntryPoint
class ResignActivity : Hilt_ResignActivity() {

    private val viewModel: ResignViewModel by viewModels()
    @Inject lateinit var activityIntentResolver: FeatureProvider

    companion object {
        /**
         * Extra key the view model reads through SavedStateHandle; if the value is missing, the
         * view model's construction throws.
         */
        const val RECEIVE_KEY_LOGIN_MAIL_ADDRESS = "RECEIVE_KEY_LOGIN_MAIL_ADDRESS"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            EightTheme {
                ResignScreen(
                    state = viewModel.viewState.collectAsState().value,
                    screenCallbacks = viewModel.callbacks,
                    draveNorDialogCallbacks = viewModel.dialogHost,
                )
            }
        }

        // Effects are only handled while the activity is at least started
        viewModel.effectFlow
            .onEach { effect ->
                when (effect) {
                    is ResignEffect.FinishEffect -> finish()
                    is ResignEffect.OpenLoginActivity -> openLoginActivity(effect.mailAddress)
                    is ResignEffect.OpenHelpEffect -> openHelp()
                    is ResignEffect.NetworkErrorEffect -> showNetworkErrorToast()
                }
            }
            .collectIn(lifecycle, Lifecycle.State.STARTED)

        onBackPressedDispatcher.addCallback(this) { viewModel.callbacks.onClickBack() }
    }

    private fun openHelp() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_premium_term))))
    }

    private fun openLoginActivity(mailAddress: String) {
        val intent = activityIntentResolver.qrScanFeature.createLoginIntent(mailAddress)
        // Clearing the task and starting a new one leaves login as the only activity, so back
        // cannot return to the screens of the resigned account.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun showNetworkErrorToast() {
        val message = getString(R.string.v8_common_error_no_internet_connection)
        Handler(Looper.getMainLooper()).post(ShowToastRunnable(this, message, Toast.LENGTH_SHORT))
    }
}
