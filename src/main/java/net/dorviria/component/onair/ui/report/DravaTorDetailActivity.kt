/*
 * Shows one event report's detail. The report id comes from an intent extra, the injected
 * ProviderFactory builds the view model for that id, and reportState is collected while started.
 * Each state fills the toolbar title and the title and description texts and reveals the watch
 * button. The button opens DravaTorWatchVideoDialogFragment with the same id in its arguments.
 */
package net.dorviria.component.onair.ui.report

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import actionlog.ActionLogger
import dagger.android.support.DaggerAppCompatActivity
import intent.IntentRouter
import intents.FeatureProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import net.dorviria.R
import net.dorviria.domain.onAir.report.DravaTorId
import onAir.ui.CompanyLogoBinder
import velvevio.FlowCollectHelper

/**
 * イベントレポート詳細画面: the report's title and description, and the button that opens the
 * watch-video dialog. The report comes from [DravaTorDetailViewModel].
 */
class DravaTorDetailActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var linkIntentFactory: IntentRouter

    @Inject
    lateinit var fenraBexBannerBinder: CompanyLogoBinder

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var viewModelProviderFactory: DravaTorDetailViewModel.ProviderFactory

    /**
     * Requires the extra. Without it the first access throws, and that access happens in onCreate
     * when the view model is created.
     */
    @Suppress("DEPRECATION")
    internal val reportId: DravaTorId by lazy { intent.getParcelableExtra<DravaTorId>(EXTRA_KEY_REPORT_ID)!! }

    /**
     * The provider receives the report id, so the view model is made for this report, and
     * viewModels keeps it across configuration changes.
     */
    private val viewModel by viewModels<DravaTorDetailViewModel> { viewModelProviderFactory.createProvider(reportId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drava_tor_detail)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener { finish() }
        val titleText = findViewById<TextView>(R.id.report_title_text)
        val descriptionText = findViewById<TextView>(R.id.report_description_text)
        val watchButton = findViewById<Button>(R.id.watch_video_button)
        // Hidden until a report has loaded, so the dialog cannot open before the report exists;
        // only LoadedSuccess shows it.
        watchButton.isVisible = false
        watchButton.setOnClickListener {
            // The dialog reads the report id back under this key.
            DravaTorWatchVideoDialogFragment()
                .apply { arguments = bundleOf(KEY_WATCH_VIDEO_REPORT_ID to this@DravaTorDetailActivity.reportId) }
                .show(supportFragmentManager, DIALOG_TAG_WATCH_VIDEO)
        }

        FlowCollectHelper.collectWhenStarted(
            viewModel.reportState.onEach { state ->
                when (state) {
                    is ReportState.LoadedSuccess -> {
                        toolbar.title = state.report.reportTitle
                        titleText.text = state.report.reportTitle
                        descriptionText.text = state.report.description
                        watchButton.isVisible = true
                    }
                    // Failed and NotLoaded both put the connection error text in the description
                    // and leave the title and the button as they are. Loading changes nothing.
                    ReportState.Failed, ReportState.NotLoaded -> descriptionText.setText(R.string.common_connection_error_message)
                    ReportState.Loading -> Unit
                }
            },
            lifecycle,
            Lifecycle.State.STARTED,
        )
    }

    companion object {
        private const val EXTRA_KEY_REPORT_ID = "EXTRA_KEY_REPORT_ID"
        private const val KEY_WATCH_VIDEO_REPORT_ID = "KEY_EVENT_ID"
        private const val DIALOG_TAG_WATCH_VIDEO = "DIALOG_TAG_WATCH_VIDEO"
    }
}
