/*
 * Shows how many cards can be exported to CSV, enables the create button only while that count is
 * above zero, and starts CSV creation on tap. It opens the download-link screen on either of two
 * signals: the status store reporting a Finished phase with a non-empty URL, or the use-case
 * executor emitting a success event for the create use case. Each subscription is registered
 * through autoDispose into the delegated group and released by dispose() in onDestroyView.
 * onResume calls subscribe on the create-status use case every time the fragment resumes.
 */
package net.dorviria.ui.settings.csvDownload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.actionlog.ActionLogSink
import app.cardimage.setPluralText
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

import csv.CsvCardCountSync
import csv.CsvCreateStatusSync
import csv.CsvDownloadFlow

import csvdownload.CsvDownloadStatus

import javax.inject.Inject

import net.dorviria.R
import net.dorviria.ui.settings.EightSettingsBaseFragment

import storage2.DownloadStatusStore
import storage2.DownloadableCountStore

import usecase.ProgressType
import usecase.UseCase
import usecase.UseCaseExecutor

/**
 * The DisposableGroup is created once per fragment instance, so each instance tracks its own
 * subscriptions.
 */
class CsvDownloadCreateFragment : EightSettingsBaseFragment(), DisposableContainer by DisposableGroup() {
    @Inject lateinit var actionLogger: ActionLogSink
    @Inject lateinit var useCaseDispatcher: UseCaseExecutor
    @Inject lateinit var loadCsvCreateStatusUseCase: CsvCreateStatusSync
    @Inject lateinit var loadCsvDownloadableCountUseCase: CsvCardCountSync
    @Inject lateinit var csvDownloadableCountStore: DownloadableCountStore
    @Inject lateinit var csvDownloadStatusStore: DownloadStatusStore
    @Inject lateinit var createCsvUseCase: CsvDownloadFlow

    override fun getTitle(): String = getString(R.string.v8_fragment_settings_csv_create_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        setHasOptionsMenu(true)

        // setContentView
        val fragmentView = inflater.inflate(R.layout.fragment_csv_download_create, container, false)
        val createButton = fragmentView.findViewById<View>(R.id.fragment_csv_download_create_button).apply {
            setOnClickListener {
                actionLogger.logStringRes(R.string.action_log_csv_download_tap_create)
                // Each tap starts a new subscription and adds it to the group, where it stays
                // until the view is destroyed.
                createCsvUseCase.subscribeWithDefaults(ProgressType.ALL)
                    .autoDispose()
            }
        }

        // Any count above zero enables the button. For example, 3 enables it, while 0 or -1
        // disables it.
        csvDownloadableCountStore.observe()
            .map { it > 0 }
            .subscribe(createButton::setEnabled)
            .autoDispose()
        loadCsvDownloadableCountUseCase.subscribe()
        fragmentView.findViewById<TextView>(R.id.fragment_csv_download_downloadable_count).run {
            // Negative counts are dropped, so the text keeps its previous content. A count of 0
            // still passes and is shown through the plural resource.
            csvDownloadableCountStore.observe()
                .filter { it >= 0 }
                .subscribe { setPluralText(R.plurals.fragment_settings_csv_create_downloadable_count, it) }
                .autoDispose()
        }

        // 成功時にダウンロード画面を開く
        csvDownloadStatusStore.observe().subscribe { status ->
            if (status.status == CsvDownloadStatus.CsvDownloadPhase.Finished && !status.url.isNullOrEmpty()) {
                openDownloadLinkFragment()
            }
        }.autoDispose()
        // Matches events whose use case equals the injected create instance and that are success
        // events. This lets navigation happen even when no Finished status with a URL arrives.
        useCaseDispatcher.events
            .filter { it.useCase == createCsvUseCase && it is UseCase.UseCaseEvent.SuccessEvent<*> }
            .subscribe {
                openDownloadLinkFragment()
            }
            .autoDispose()

        return fragmentView
    }

    /**
     * The toolbar home button pops the parent back stack and returns true to consume the event.
     * Other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            parentFragmentManager.popBackStack()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun openDownloadLinkFragment() {
        val fragment = CsvDownloadUrlFragment()
        // The first two animations apply to this replacement. The last two apply when the
        // transaction is popped. The tag is the target class name.
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.fragment_slide_left_enter,
                R.anim.fragment_slide_left_exit,
                R.anim.fragment_slide_right_enter,
                R.anim.fragment_slide_right_exit
            )
            .replace(R.id.activity_settings_content_frame, fragment, CsvDownloadUrlFragment::class.java.name)
            .commit()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only on the first display.
        loadCsvCreateStatusUseCase.subscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases every subscription tied to the destroyed view. The next onCreateView registers
        // fresh ones against the new view.
        dispose()
    }
}
