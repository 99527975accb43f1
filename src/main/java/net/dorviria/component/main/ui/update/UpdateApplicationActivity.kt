/*
 * Shows an update screen while a database reset task runs, then moves on to the QR scan feature.
 * The task's state stream is filtered down to completion, and that completion schedules the next
 * screen so that at least five seconds pass since onCreate. The next activity starts with
 * clear-top and this one finishes. Subscriptions are disposed in onDestroy.
 */
package net.dorviria.component.main.ui.update

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import app.background.DatabaseResetTask
import app.cardimage.AppUiUtils
import app.cardimage.EventTypeUtils
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import dagger.android.support.DaggerAppCompatActivity
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R

class UpdateApplicationActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup() {
    @Inject
    lateinit var sqLiteMigrationUseCase: DatabaseResetTask
    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    private var mStartTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_auth_type)
        AppUiUtils.setActionBarTitleRes(supportActionBar, false, R.string.v8_activity_update_application_title)
        mStartTime = System.currentTimeMillis()

        // The subscription is set up before execute is called, so the listener is already in place
        // when the task starts.
        EventTypeUtils.filterCompleted(EventTypeUtils.observeState(sqLiteMigrationUseCase))
            .subscribe { startSplashActivity() }
            .autoDispose()
        sqLiteMigrationUseCase.execute()
    }

    private fun startSplashActivity() {
        // スプラッシュ画面が5秒以上表示されることを保証する
        val nowTime = System.currentTimeMillis()
        // Example: start at 1000 ms and completion at 3200 ms gives a delay of 2800 ms. Completion
        // at 7000 ms gives -1000, which is clamped to 0, so the launch is posted at once.
        val duration = maxOf(mStartTime + 5000L - nowTime, 0L)
        // Posting to the main looper runs the launch on the UI thread, whatever thread the
        // completion arrives on.
        Handler(Looper.getMainLooper()).postDelayed({ launchNextActivity() }, duration)
    }

    private fun launchNextActivity() {
        val intent: Intent = activityIntentResolver.qrScanFeature.createIntent().apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(intent)
        finish()
    }

    /**
     * Returns true without adding items, so no menu entries appear.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * Subscriptions are disposed before the superclass teardown.
     */
    override fun onDestroy() {
        dispose()
        super.onDestroy()
    }

    companion object
}
