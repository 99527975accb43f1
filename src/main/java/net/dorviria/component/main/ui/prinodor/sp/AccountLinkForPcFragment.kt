/*
 * Hosts a Compose account-link screen for PC in a fragment and turns the ViewModel's one-shot
 * effects into UI actions: closing itself, showing toasts, opening a URL, or starting the PIN
 * input activity. The ViewModel is built through a Hilt assisted factory from a PrinoDorInfo.ForPc
 * in the fragment arguments, so the arguments must be set before the ViewModel is first read.
 * Results from the PIN activity go back into the same ViewModel through CreateAuthParameterHandler
 * on success or PinInputResultFinishCoroutine on cancel. Closing posts an empty fragment result to
 * the parent before the fragment removes itself.
 */
package net.dorviria.component.main.ui.prinodor.sp

import accountlink2.AccountLinkForPcEffect
import accountlink2.CreateAuthParameterHandler
import accountlink2.PinInputResultFinishCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import accountlink2.AccountLinkForPcScreen
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.BundleCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.billing.DuplicateServiceErrorHandler
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import velvevio.launchWithLifecycle
import extensions.openUrl
import kotlinx.coroutines.flow.onEach
import net.dorviria.R
import net.dorviria.component.main.ui.prinodor.pc.AccountLinkForPcViewModel
import net.dorviria.component.main.ui.prinodor.pin.AccountLinkForPcPinInputActivity
import net.dorviria.domain.prinodor.CreateAuthParameter
import net.dorviria.domain.prinodor.PrinoDorInfo

@AndroidEntryPoint
class AccountLinkForPcFragment : Hilt_AccountLinkForPcFragment() {
    companion object {
        /**
         * このFragmentを閉じる際に親へ通知する Fragment Result のキー
         */
        internal const val ACCOUNT_LINK_DIALOG_PC_RESULT_KEY = "ACCOUNT_LINK_DIALOG_PC_RESULT_KEY"

        // Fragment using Factory-Based Initialization for Hilt ViewModels によるデータ受け渡し extra key
        const val DIGITAL_CARD_LOGIN_INFO_KEY = "DIGITAL_CARD_LOGIN_INFO_KEY"

        private const val TAG_ACCOUNT_LINK_PC_FRAGMENT = "TAG_ACCOUNT_LINK_PC_FRAGMENT"
    }

    // Fragment using Factory-Based Initialization for Hilt ViewModels によるデータ受け渡しコード
    private val viewModel: AccountLinkForPcViewModel by run {
        // The owner is this fragment, so the ViewModel store and the fallback factory and extras
        // all come from the fragment's own scope.
        val viewModelOwner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
        // Nothing is created here; the ViewModel is built on first access, which happens in
        // setContent or in onViewCreated.
        createViewModelLazy(
            AccountLinkForPcViewModel::class,
            { viewModelOwner.value.viewModelStore },
            {
                // Hilt passes the assisted factory here. The arguments must hold a
                // PrinoDorInfo.ForPc under DIGITAL_CARD_LOGIN_INFO_KEY, or the !! throws
                // when the ViewModel is first created.
                defaultViewModelCreationExtras.withCreationCallback<AccountLinkForPcViewModel.Factory> { factory ->
                    factory.create(
                        BundleCompat.getParcelable(
                            requireArguments(),
                            DIGITAL_CARD_LOGIN_INFO_KEY,
                            PrinoDorInfo.ForPc::class.java
                        )!!
                    )
                } ?: run {
                    (viewModelOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                }
            },
            {
                (viewModelOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view leaves the window, so the view lifecycle controls when the UI is torn
            // down.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AccountLinkForPcScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are collected against the view lifecycle at STARTED, and each effect maps to
        // exactly one branch.
        viewModel.events.onEach {
            when (it) {
                AccountLinkForPcEffect.Finish -> {
                    closeSelf()
                }

                is AccountLinkForPcEffect.ShowPinInputScreen -> {
                    showPinInputActivity(it.info)
                }

                AccountLinkForPcEffect.ShowNetworkError -> {
                    showNetworkErrorToast()
                }

                // The toast is shown first, then closeSelf posts the result and schedules the
                // removal.
                AccountLinkForPcEffect.FinishAndShowNetworkError -> {
                    showNetworkErrorToast()
                    closeSelf()
                }

                AccountLinkForPcEffect.OnAboutLinkOnClicked -> {
                    openUrl(context, getString(R.string.url_about_account_link))
                }
            }
        }.launchWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
    }

    /**
     * A listener on the parent FragmentManager for this key gets an empty Bundle, so only the key
     * carries meaning; commit schedules the removal and does not run it at once.
     */
    private fun closeSelf() {
        parentFragmentManager
            .setFragmentResult(ACCOUNT_LINK_DIALOG_PC_RESULT_KEY, Bundle())
        parentFragmentManager
            .beginTransaction()
            .remove(this)
            .commit()
    }

    /**
     * When the fragment is no longer attached, context is null and no toast is shown.
     */
    private fun showNetworkErrorToast() {
        context?.also { ctx ->
            DuplicateServiceErrorHandler.showMessage(
                ctx,
                ctx.getString(R.string.v8_toast_error_server_error_string),
                Handler(Looper.getMainLooper())
            )
        }
    }

    /**
     * This runs as a property initializer during construction, which meets the Activity Result API
     * rule that launchers be registered before the fragment reaches STARTED.
     */
    private val pinActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            // On OK, the returned intent must carry a CreateAuthParameter under this key; if the
            // data, its extras or the value is missing, the !! throws.
            Activity.RESULT_OK -> {
                val createAuthParameter = BundleCompat.getParcelable(
                    result.data!!.extras!!,
                    "RESULT_PARAM_CREATE_AUTH_PARAMETER",
                    CreateAuthParameter::class.java
                )!!
                CreateAuthParameterHandler(viewModel)(createAuthParameter)
            }

            // The cancel handling runs in viewModelScope, so it keeps running if the fragment's
            // view goes away. Result codes other than OK and CANCELED are ignored.
            Activity.RESULT_CANCELED -> {
                viewModel.viewModelScope.launch { PinInputResultFinishCoroutine(viewModel) }
            }
        }
    }

    /**
     * The PIN activity receives the info under EXTRA_DIGITAL_CARD_LOGIN_INFO, and its result comes
     * back through pinActivityResultLauncher.
     */
    private fun showPinInputActivity(prinoDorInfo: PrinoDorInfo.ForPc) {
        val intent = Intent(requireContext(), AccountLinkForPcPinInputActivity::class.java)
        intent.putExtra("EXTRA_DIGITAL_CARD_LOGIN_INFO", prinoDorInfo)
        pinActivityResultLauncher.launch(intent)
    }
}
