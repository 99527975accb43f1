/*
 * Hosts the account-link screen in Compose and carries out the view model's one-shot actions.
 * onCreateView builds a ComposeView that renders AccountLinkForSpScreen from the view model.
 * onViewCreated collects that view model's actions, tied to the view lifecycle at the STARTED
 * state. Each action that ends the flow goes through closeSelf, which posts an empty result to the
 * parent fragment manager and then removes this fragment.
 */
package net.dorviria.component.main.ui.prinodor.sp

import accountlink.dialog.AccountLinkForSpScreen
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import velvevio.launchWithLifecycle
import kotlinx.coroutines.flow.onEach
import net.dorviria.R
import toast.showMessage
import extensions.openUrl

class AccountLinkForSpFragment : Hilt_AccountLinkForSpFragment() {
    private val viewModel: AccountLinkForSpViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle owner is destroyed, so the UI
            // does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AccountLinkForSpScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle rather than the fragment, so collection ends with the view;
        // actions sent meanwhile wait in the view model's buffered channel.
        viewModel.actions
            .onEach { action: AccountLinkForSpAction ->
                when (action) {
                    AccountLinkForSpAction.FinishAndShowNetworkError -> {
                        showNetworkErrorToast()
                        closeSelf()
                    }
                    AccountLinkForSpAction.ShowNetworkError -> showNetworkErrorToast()
                    AccountLinkForSpAction.Cancel -> closeSelf()
                    is AccountLinkForSpAction.FinishAndOpenUrl -> {
                        requireActivity().openUrl(action.url)
                        closeSelf()
                    }
                }
            }
            .launchWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
    }

    private fun showNetworkErrorToast(): Unit {
        // context is null once the fragment is detached, and then no toast is shown.
        context?.let {
            it.showMessage(
                it.getString(R.string.v8_toast_error_server_error_string),
                Handler(Looper.getMainLooper()),
            )
        }
    }

    private fun closeSelf(): Unit {
        // The bundle is empty, so a listener for this key only learns that the flow ended, not
        // how.
        parentFragmentManager.setFragmentResult(ACCOUNT_LINK_DIALOG_SP_RESULT_KEY, Bundle())
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    companion object {
        const val ACCOUNT_LINK_DIALOG_SP_RESULT_KEY: String = "ACCOUNT_LINK_DIALOG_SP_RESULT_KEY"
        private const val TAG_ACCOUNT_LINK_SP_FRAGMENT: String = "TAG_ACCOUNT_LINK_SP_FRAGMENT"
        /**
         * The view model reads the login info from its SavedStateHandle under this key.
         */
        const val DIGITAL_CARD_LOGIN_INFO_KEY: String = "DIGITAL_CARD_LOGIN_INFO_KEY"
    }
}
