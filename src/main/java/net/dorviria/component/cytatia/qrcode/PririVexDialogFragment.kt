/*
 * Shows a bottom-sheet dialog whose content is a Compose screen driven by PririVexViewModel, which
 * is built lazily from a factory that Dagger injects in onAttach. Each time the dialog is shown,
 * the sheet is stretched to the full display height. The screen can close the dialog or reopen the
 * camera QR scanner. Profile clicks coming from the view model open a person detail screen, and
 * every dismissal posts an empty fragment result under FRAGMENT_RESULT_KEY.
 */
package net.dorviria.component.cytatia.qrcode

import actionlog.ActionLogger
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import velvevio.collectWithLifecycle
import injection.AndroidInjectorProvider
import intents.FeatureProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import net.dorviria.R
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import app.qrcode.ui.PririVexScreenHolder

class PririVexDialogFragment : BottomSheetDialogFragment(), AndroidInjectorProvider {
    companion object {
        /**
         * onDismiss posts an empty Bundle under this key, so a result listener on the same
         * FragmentManager only learns that the dialog closed.
         */
        const val FRAGMENT_RESULT_KEY = "DISMISS_TOUCH_EXCHANGE_DIALOG_FRAGMENT"
        const val TAG = "QRExchangeFragment"

        /**
         * Returns without any change if the dialog is not a BottomSheetDialog or if it has no
         * design_bottom_sheet container.
         */
        private fun onDialogShown(di: DialogInterface) {
            val dialog = di as? BottomSheetDialog ?: return
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return

            // bottomSheetの高さをMATCH_PARENTにする
            bottomSheet.layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // 画面の高さをpeekHeightにする
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            val bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehaviour.peekHeight = screenHeight
        }

        /**
         * The viewModels delegate calls this only on first access, after onAttach has filled the
         * lateinit factory.
         */
        private fun provideViewModelFactory(fragment: PririVexDialogFragment): ViewModelProvider.Factory {
            return fragment.pririVexViewModelFactory
        }
    }

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var pririVexViewModelFactory: PririVexViewModel.Factory
    private val viewModel: PririVexViewModel by viewModels { provideViewModelFactory(this) }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun getTheme(): Int {
        return R.style.RoundedBottomSheetDialogTheme
    }

    /**
     * The screen uses this as onRetry. It hands the QRCodeScanActivity intent to
     * PermissionRequestFragment.startFragmentForCamera on the parent fragment manager.
     */
    fun showQrCodeReader() {
        PermissionRequestFragment.startFragmentForCamera(
            Intent(
                context,
                QRCodeScanActivity::class.java
            ),
            parentFragmentManager,
            null
        )
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the lateinit fields are set before any later
        // lifecycle code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { onDialogShown(it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PririVexScreenHolder(
                        viewModel = viewModel,
                        onClose = ::dismiss,
                        onRetry = ::showQrCodeReader
                )
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This fires for every dismissal, not only for the screen's onClose.
        super.onDismiss(dialog)
        setFragmentResult(FRAGMENT_RESULT_KEY, Bundle())
    }

    /**
     * profileClicks is collected here against viewLifecycleOwner's lifecycle with STARTED, so the
     * collection is bound to the view rather than to the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // プロフィールがクリックされたらその人のプロフィール画面を開く
        viewModel.profileClicks.onEach { personId ->
            val intent = activityIntentResolver.paymentFeature.personDetailIntent(personId)
            startActivity(intent)
        }.collectWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
    }
}
