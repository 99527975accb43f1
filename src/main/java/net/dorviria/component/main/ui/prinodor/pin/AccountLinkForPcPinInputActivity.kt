/*
 * Shows the PIN input screen in Compose and turns the view model's one-off actions into this
 * activity's result. SuccessAction returns the auth parameter as an extra with RESULT_OK, while
 * CancelAction and the back button both return RESULT_CANCELED. Each of these paths finishes the
 * activity.
 */
package net.dorviria.component.main.ui.prinodor.pin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import dagger.hilt.android.AndroidEntryPoint
import velvevio.launchInLifecycle
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class AccountLinkForPcPinInputActivity : Hilt_AccountLinkForPcPinInputActivity() {

    /**
     * Scoped to this activity, so its SavedStateHandle is seeded from the launching intent's
     * extras.
     */
    internal val viewModel: AccountLinkForPcPinInputViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AccountLinkForPcPinInputScreen(viewModel)
        }

        viewModel.events
            .onEach { action ->
                when (action) {
                    is PinInputAction.SuccessAction -> {
                        Intent().apply {
                            // The caller must read the parameter back under this same key.
                            putExtra("RESULT_PARAM_CREATE_AUTH_PARAMETER", action.createAuthParameter)
                        }.let { result -> setResult(Activity.RESULT_OK, result) }
                        finish()
                    }

                    PinInputAction.CancelAction -> {
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                }
            }
            .launchInLifecycle(lifecycle, Lifecycle.State.STARTED)

        // Replaces the default back behaviour so the caller gets an explicit RESULT_CANCELED, the
        // same as CancelAction.
        onBackPressedDispatcher.addCallback(this) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }
}
