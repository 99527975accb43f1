/*
 * Shows a dialog for watching a report's archive video. The report flow fills in the privacy
 * policy text, the button label and the URL. Tapping the enter button calls watchVideo, which asks
 * the view model's use case to subscribe with the report's id. The state flow then reacts:
 * Available opens the archive URL and dismisses the dialog, while NotFound shows an error alert
 * and resets the state. Any click on that alert also dismisses this dialog.
 */
package net.dorviria.component.onair.ui.report

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.cardimage.UrlOpener
import dagger.android.support.DaggerDialogFragment
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import velvevio.FlowCollectHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.component.onair.databinding.DialogReportWatchVideoBinding
import net.dorviria.domain.onAir.report.DravaTorId
import app.onair.report.DravaTor
import app.ui.click2.VideoWatcher

class DravaTorWatchVideoDialogFragment : DaggerDialogFragment(), DisposableContainer by DisposableGroup(), VideoWatcher, AlertDialogFragment.DialogCallbacks {

    companion object {
        /**
         * The stored key string differs from the constant's name, so callers must put the id under
         * "KEY_EVENT_ID" for reportId to find it.
         */
        private const val KEY_REPORT_ID = "KEY_EVENT_ID"
        private const val DIALOG_KEY_ERROR = "DIALOG_KEY_ERROR"
    }

    /**
     * Read lazily on first use; the non-null assertion throws if the arguments hold no DravaTorId
     * under the key.
     */
    internal val reportId: DravaTorId by lazy { requireArguments().getParcelable(KEY_REPORT_ID)!! }
    @Inject lateinit var viewModelProviderFactory: DravaTorWatchVideoDialogViewModel.ProviderFactory
    /**
     * Built from the injected factory, so injection must be done before viewModel is first read.
     */
    internal val viewModelProvider by lazy { viewModelProviderFactory.createProvider(reportId) }
    private val viewModel by viewModels<DravaTorWatchVideoDialogViewModel> { viewModelProvider }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogReportWatchVideoBinding.inflate(layoutInflater)
        FlowCollectHelper.collectWhenStarted(
            viewModel.report.onEach { report: DravaTor? ->
                report ?: return@onEach

                // When the text is empty, visibility is never set here and the view keeps its
                // layout value.
                if (report.privacyPolicyText.isNotEmpty()) {
                    binding.privacyPolicyText.run {
                        visibility = View.VISIBLE
                        text = HtmlCompat.fromHtml(
                            report.privacyPolicyText,
                            HtmlCompat.FROM_HTML_MODE_COMPACT or HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE
                        )
                        // Makes the links in the parsed HTML respond to taps.
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                }
                // The label follows the same emptiness check, so the confirm wording appears only
                // alongside the policy text.
                binding.buttonText.setText(
                    if (report.privacyPolicyText.isEmpty()) {
                        R.string.on_air_event_entry_view_button
                    } else {
                        R.string.on_air_event_entry_confirm_and_view_button
                    }
                )
                binding.viewingUrlText.text = report.archiveUrl
                // watchVideo ignores the URL it is given and uses the current report's id instead.
                binding.enterButton.setOnClickListener { watchVideo(report.archiveUrl.orEmpty()) }
            },
            lifecycle,
            Lifecycle.State.STARTED,
        )
        FlowCollectHelper.collectWhenStarted(
            viewModel.state.onEach { state ->
                when (state) {
                    WatchVideoState.Initial -> Unit

                    is WatchVideoState.Available -> {
                        // With no report, nothing is opened and the dialog stays open.
                        val archiveUrl = viewModel.report.value?.archiveUrl ?: return@onEach
                        // If the fragment is detached, context is null and no URL is opened, but
                        // the dialog is still dismissed.
                        context?.let { UrlOpener.openUrl(it, archiveUrl) }
                        dismiss()
                    }

                    WatchVideoState.NotFound -> {
                        // The tag lookup keeps a second error alert from stacking on one already
                        // showing.
                        if (parentFragmentManager.findFragmentByTag(DIALOG_KEY_ERROR) == null) {
                            AlertDialogHelper.showTitleMessage(
                                parentFragmentManager,
                                this,
                                0,
                                R.string.on_air_event_report_watch_archive_error,
                                DIALOG_KEY_ERROR,
                            )
                        }
                        // Moves the state back to Initial once the error has been handled.
                        viewModel.setInitialState()
                    }
                }
            },
            lifecycle,
            Lifecycle.State.STARTED,
        )
        return AlertDialog.Builder(requireActivity(), R.style.DialogCornerRadiusStyle)
            .setView(binding.root)
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the disposables held by the DisposableGroup delegate.
        dispose()
    }

    override fun onDialogClicked(tag: String?, args: Bundle?, which: Int, isPositive: Boolean) {
        // Only the error alert's tag is handled; either of its buttons closes this dialog.
        when (tag) {
            DIALOG_KEY_ERROR -> dismiss()
        }
    }

    override fun onDialogCancelled(tag: String?, args: Bundle?) = Unit

    override fun watchVideo(viewingUrl: String) {
        // Does nothing if no report has loaded yet.
        viewModel.report.value
            ?.let { viewModel.watchVideoUseCase.subscribe(it.dravaTorId) }
    }
}
