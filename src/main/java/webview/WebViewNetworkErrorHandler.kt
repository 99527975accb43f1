/*
 * Tracks each WebView page load as a small state machine and reports the URL whenever a page
 * finishes. If a main-frame network or HTTP error occurred during that load, it hides the WebView
 * and shows a non-cancelable connection-error dialog. The replacement WebViewClient only writes to
 * a MutableStateFlow local to the call. A collector tied to the lifecycle owner reads that flow
 * and does all the UI work. Implementers supply the dialog callbacks and closeScreen.
 */
package webview

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import velvevio.launchWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment

// エラーハンドリングする場合適用するinterface
interface WebViewNetworkErrorHandler : AlertDialogFragment.DialogCallbacks {
    fun closeScreen()

    /**
     * Replaces any WebViewClient already set on webView. Each call creates its own state flow and
     * collector, so calling it twice on one WebView leaves the earlier collector with a flow that
     * no longer changes.
     */
    fun setUpNetworkErrorHandler(
        fragmentManager: FragmentManager,
        webView: WebView,
        lifecycleOwner: LifecycleOwner,
        pageFinished: ((url: String?) -> Unit)? = null,
    ) {
        val state = MutableStateFlow<NetworkErrorState>(NetworkErrorState.Idle)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Updates go through lifecycleScope, so callbacks that arrive after the owner is
                // destroyed change nothing.
                lifecycleOwner.lifecycleScope.launch {
                    val current = state.value
                    // hasError is carried over only from a Loading state. For example, start gives
                    // Loading(false), a main-frame error gives Loading(true), and finish gives
                    // Finished(url, true). A finish seen in Idle or Finished gives false.
                    state.value = NetworkErrorState.Finished(
                        url = url,
                        hasError = (current as? NetworkErrorState.Loading)?.hasError == true
                    )
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                lifecycleOwner.lifecycleScope.launch {
                    // Each page start resets the error flag, so an error in one load does not mark
                    // the next one.
                    state.value = NetworkErrorState.Loading()
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                super.onReceivedError(view, request, error)
                lifecycleOwner.lifecycleScope.launch {
                    // Sub-resource failures such as images are ignored, and so are errors that
                    // arrive outside the Loading state.
                    if (request?.isForMainFrame == true && state.value is NetworkErrorState.Loading) {
                        state.value = NetworkErrorState.Loading(hasError = true)
                    }
                }
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?,
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                lifecycleOwner.lifecycleScope.launch {
                    // HTTP error responses on the main frame count as a failed load in the same
                    // way as network errors.
                    if (request?.isForMainFrame == true && state.value is NetworkErrorState.Loading) {
                        state.value = NetworkErrorState.Loading(hasError = true)
                    }
                }
            }
        }

        // Because StateFlow skips values equal to the current one, an identical Finished (same url
        // and hasError) set twice in a row triggers pageFinished and the dialog only once.
        state.onEach { fragmentState ->
            when(fragmentState) {
                NetworkErrorState.Idle -> Unit
                is NetworkErrorState.Loading -> Unit
                is NetworkErrorState.Finished -> {
                    // urlがfinishedされたタイミングでurlを通知
                    pageFinished?.invoke(fragmentState.url)
                    if (fragmentState.hasError) {
                        // INVISIBLE hides the failed page but keeps the view's layout space.
                        webView.visibility = View.INVISIBLE
                        AlertDialogFragment.Builder().apply {
                            titleId = R.string.common_connection_error_title
                            messageId = R.string.common_connection_error_message
                            // The dialog is not cancelable, so the user must press the positive
                            // button, which is handled by the DialogCallbacks the implementer
                            // supplies.
                            cancelable = false
                            positiveTextId = R.string.common_action_ok
                        }.build().show(fragmentManager, "DIALOG_TAG_NETWORK_ERROR")
                    }
                }
            }
        }.launchWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
    }

    /**
     * Idle is only the starting value, and Finished is reached only through the onPageFinished
     * callback.
     */
    private sealed interface NetworkErrorState {
        object Idle : NetworkErrorState
        data class Loading(val hasError: Boolean = false) : NetworkErrorState
        data class Finished(val url: String?, val hasError: Boolean) : NetworkErrorState
    }
}
