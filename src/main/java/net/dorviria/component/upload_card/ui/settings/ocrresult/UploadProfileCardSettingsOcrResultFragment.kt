/*
 * Hosts the OCR result screen in Compose and turns the view model's one-shot events into
 * navigation, logging and error messages. The view renders the view model's uiState inside
 * EightTheme. onCreate subscribes to ocrEvents and starts recognition once. BACK calls the back
 * navigator. NEXT logs an action and opens the first settings fragment. API_ERROR shows a
 * server-error message.
 */
package net.dorviria.component.upload_card.ui.settings.ocrresult

import actionlog.ActionLogger
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.billing.DuplicateServiceErrorHandler
import compose.EightTheme
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.onboarding.career.BackNavigator
import app.onboarding.career.FragmentNavigator
import net.dorviria.R
import app.uploadcard.ocrresult.OcrResultAction
import app.uploadcard.ocrresult.runOcrRecognition

class UploadProfileCardSettingsOcrResultFragment : DaggerFragment() {

    @Inject
    lateinit var firstSettingAction: FragmentNavigator

    @Inject
    lateinit var navigationAction: BackNavigator

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var factory: UploadProfileCardSettingsOcrResultViewModel.Factory

    /**
     * Built lazily by the injected factory. DaggerFragment injects during onAttach, so the factory
     * is ready by onCreate.
     */
    val viewModel: UploadProfileCardSettingsOcrResultViewModel by viewModels { factory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle rather than the fragment's own, so
        // it is disposed when the view is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Each new uiState value triggers recomposition of the screen.
            val uiState = viewModel.uiState.collectAsState()
            EightTheme {
                // ScreenContentLambda returns a composable lambda that is invoked immediately.
                ScreenContentLambda(uiState, this@UploadProfileCardSettingsOcrResultFragment)()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collected in the fragment's lifecycleScope from onCreate, so events are handled for the
        // fragment's whole life, even when no view exists.
        viewModel.ocrEvents.onEach {
            when (it) {
                OcrResultAction.BACK -> {
                    navigationAction.back()
                }
                OcrResultAction.NEXT -> {
                    // The action is logged before navigation starts.
                    actionLogger.logIndex(100000011)
                    firstSettingAction.openFirstFragment()
                }
                OcrResultAction.API_ERROR -> {
                    // When the fragment is detached, context is null and no message is shown.
                    context?.let { context ->
                        DuplicateServiceErrorHandler.showMessage(
                            context,
                            context.getString(R.string.v8_toast_error_server_error_string),
                            Handler(Looper.getMainLooper()),
                        )
                    }
                }
            }
        }.launchIn(lifecycleScope)
        if (savedInstanceState == null) {
            // Start recognition only on first creation, not after a configuration change
            viewModel.viewModelScope.launch {
                // Running in viewModelScope lets recognition continue across fragment recreation.
                // Its results arrive through uiState and ocrEvents.
                viewModel.runOcrRecognition()
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments, and is callable as a static method from Java.
         */
        @JvmStatic
        fun newInstance() = UploadProfileCardSettingsOcrResultFragment()
    }
}
