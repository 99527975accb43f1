/*
 * Displays the download URL of a finished CSV export and lets the user copy or share it.
 * onCreateView subscribes to the download status store and passes each emitted status to
 * UrlStatusConsumer. The consumer either writes the URL into the text view or pops this screen.
 * onResume starts the status sync use case each time the screen comes back to the foreground.
 * Subscriptions live in a DisposableGroup, reached through the DisposableContainer overrides, and
 * are disposed in onDestroyView.
 */
package net.dorviria.ui.settings.csvDownload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.ShareCompat
import app.actionlog.ActionLogSink
import app.cardimage.AppUiUtils
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import csvdownload.CsvDownloadStatus
import csv.CsvCreateStatusSync
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.ui.settings.EightSettingsBaseFragment
import storage2.DownloadStatusStore

class CsvDownloadUrlFragment :
    EightSettingsBaseFragment(),
    DisposableContainer {

    /**
     * Holds every subscription this fragment registers, keyed or unkeyed; the DisposableContainer
     * overrides below only forward to it.
     */
    private val disposableGroup = DisposableGroup()

    override fun add(disposable: Disposable) = disposableGroup.addDisposable(disposable)

    override fun add(disposable: Disposable, disposableKey: String?) =
        disposableGroup.add(disposable, disposableKey)

    override fun addChild(child: DisposableContainer) = disposableGroup
        .addChild(child)

    override fun Disposable.autoDispose() = disposableGroup.putDisposable(this)

    override fun Disposable.autoDispose(disposableKey: String?) =
        disposableGroup.putKeyedDisposable(this, disposableKey)

    override fun dispose(disposableKey: String?) {
        disposableGroup.dispose(disposableKey)
    }

    /**
     * The no-argument form forwards a null key to the group; onDestroyView relies on this call to
     * release the screen's subscriptions.
     */
    override fun dispose() {
        disposableGroup.dispose(null)
    }

    @Inject
    lateinit var loadCsvCreateStatusUseCase: CsvCreateStatusSync

    @Inject
    lateinit var csvDownloadStatusStore: DownloadStatusStore

    @Inject
    lateinit var actionLogger: ActionLogSink

    override fun getTitle(): String {
        return getString(R.string.v8_fragment_settings_csv_url_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Needed so the toolbar home item reaches onOptionsItemSelected, which pops this screen.
        setHasOptionsMenu(true)

        val rootView = inflater.inflate(
            R.layout.fragment_csv_download_url,
            container,
            false
        )

        val urlText = rootView.findViewById<TextView>(R.id.fragment_csv_download_url_text)
        // Errors fall to RxJava's missing-error handler. autoDispose puts the subscription in the
        // group, so onDestroyView disposes it before the text view goes away.
        csvDownloadStatusStore.observe().subscribe(
            UrlStatusConsumer(urlText, this),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION
        ).autoDispose()

        // The URL is read from the text view at tap time, so it is whatever the latest Finished
        // status wrote there.
        rootView.findViewById<View>(R.id.fragment_csv_download_copy_button).setOnClickListener {
            actionLogger.logStringRes(R.string.action_log_csv_download_tap_url_copy)
            val context = requireContext()
            AppUiUtils.copyToClipboard(
                context,
                urlText.text.toString(),
                R.string.v8_fragment_settings_csv_url_toast_copied
            )
        }

        rootView.findViewById<View>(R.id.fragment_csv_download_send_button).setOnClickListener {
            actionLogger.logStringRes(R.string.action_log_csv_download_tap_url_share)
            share(urlText.text.toString())
        }

        return rootView
    }

    /**
     * Shows the URL once the CSV is finished; otherwise leaves this screen.
     */
    class UrlStatusConsumer<T>(
        private val textView: TextView,
        private val fragment: CsvDownloadUrlFragment
    ) : Consumer<T> {
        /**
         * T is not checked, so an emitted value that is not a CsvDownloadStatus throws
         * ClassCastException here.
         */
        override fun accept(t: T) {
            val status = t as CsvDownloadStatus
            // Any phase other than Finished leaves the screen. A Finished status whose url is null
            // or empty also leaves, so only a Finished status with a non-empty url is ever shown.
            if (status.status != CsvDownloadStatus.CsvDownloadPhase.Finished || status.url.isNullOrEmpty()) {
                fragment.parentFragmentManager.popBackStack()
            } else {
                textView.text = status.url
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Runs after super so the group releases every subscription once the view is torn down.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            parentFragmentManager.popBackStack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume; by then onCreateView has already subscribed to the status store.
        loadCsvCreateStatusUseCase.subscribe()
    }

    private fun share(url: String) {
        // activity!! throws if the fragment is detached. The chooser offers the URL as plain text
        // under the send-button string as title.
        ShareCompat.IntentBuilder.from(activity!!)
            .setChooserTitle(R.string.v8_fragment_settings_csv_url_button_send)
            .setType("text/plain")
            .setText(url)
            .startChooser()
    }
}
