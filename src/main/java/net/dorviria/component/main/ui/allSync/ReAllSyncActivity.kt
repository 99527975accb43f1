/*
 * Shows a non-cancelable confirmation dialog the first time the screen is created. On the positive
 * choice, it shows a full-screen progress dialog and enqueues the all-sync worker unless one is
 * already running. A receiver, registered in onCreate and unregistered in onDestroy, waits for the
 * finish action and hands this activity to ReAllSyncFinishedRunnable on the UI thread. Dialog
 * results come back through the DialogCallbacks methods, matched by the companion's tags.
 */
package net.dorviria.component.main.ui.allSync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import app.actionlog.ActionLogSink
import allsync.ReAllSyncFinishedRunnable
import app.cleanup.BackgroundSyncScheduler
import app.sync2.ServiceRunningStatusRepository
import dagger.android.support.DaggerAppCompatActivity
import intents.ChatRoomNavigator
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.component.worker.AllSyncWorker
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.FullScreenProgressDialogFragment

/**
 * 全情報同期の再実行を確認し、同期の進捗を表示する画面
*/
class ReAllSyncActivity : DaggerAppCompatActivity(), AlertDialogFragment.DialogCallbacks {

    @Inject lateinit var activityIntentResolver: FeatureProvider

    @Inject lateinit var serviceIntentResolver: ChatRoomNavigator

    @Inject lateinit var actionLogger: ActionLogSink

    @Inject lateinit var backgroundSyncScheduler: BackgroundSyncScheduler

    @Inject lateinit var serviceRunningStatusRepository: ServiceRunningStatusRepository

    /**
     * Each tag names its fragment in the fragment manager. The callbacks check only the
     * confirmation tag.
     */
    companion object {
        private const val DIALOG_KEY_RE_ALL_SYNC = "DIALOG_KEY_RE_ALL_SYNC"
        private const val DIALOG_KEY_RE_ALL_SYNC_PROGRESS = "DIALOG_KEY_RE_ALL_SYNC_PROGRESS"
    }

    /**
     * Kept in a field so the same instance can be registered and later unregistered. onReceive
     * ignores the intent's contents.
     */
    private val allSyncFinishBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // 全情報同期完了時の処理をUIスレッドで実行する
            runOnUiThread(ReAllSyncFinishedRunnable(this@ReAllSyncActivity))
        }
    }

    private fun showDialog() {
        // show dialog
        actionLogger.logIndex(999026004)
        AlertDialogFragment.Builder().apply {
            cancelable = false
            titleId = R.string.v8_dialog_title_check_string
            messageId = R.string.v8_dialog_message_re_all_syncing_string
            positiveTextId = R.string.v8_dialog_button_re_sync_string
            negativeTextId = R.string.v8_dialog_button_cancel_string
        }
            .build()
            .show(supportFragmentManager, DIALOG_KEY_RE_ALL_SYNC)
    }

    private fun showReAllSyncProgressDialog() {
        FullScreenProgressDialogFragment
            .Companion
            .create(getString(R.string.sync_settings_loading_title))
            .show(supportFragmentManager, DIALOG_KEY_RE_ALL_SYNC_PROGRESS)
    }

    // 物理戻るボタンを使用不能にする
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only a back-key press-down is consumed. The matching up event and every other key still
        // reach super.
        when (event.action) {
            KeyEvent.ACTION_DOWN -> {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        return true
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_re_all_sync)

        // 全情報同期res完了通知を受け取る
        val filter = IntentFilter().apply {
            addAction("net.dorviria.ALL_SYNC_FINISH")
        }
        // Registered as not exported, so other apps cannot deliver to it. The action string must
        // match the sender's exactly.
        ContextCompat.registerReceiver(this, allSyncFinishBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

        // After recreation, the fragment manager restores a dialog that was showing, so showing it
        // here again would add a second copy.
        if (null == savedInstanceState) {
            // Activityのインスタンスが新規で生成された時のみDialogを表示
            showDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onCreate. A finish broadcast sent after this point
        // is no longer received.
        unregisterReceiver(allSyncFinishBroadcastReceiver)
    }

    override fun onDialogCancelled(key: String?, params: Bundle?) {
        if (key == DIALOG_KEY_RE_ALL_SYNC) {
            // 今の所キャンセルできないダイアログになっているがこの分岐は使用しないと思う
            finish()
        }
    }

    /**
     * Clicks from any dialog with another key, including the progress dialog, are ignored.
     */
    override fun onDialogClicked(key: String?, params: Bundle?, which: Int, fromUser: Boolean) {
        if (key == DIALOG_KEY_RE_ALL_SYNC) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                actionLogger.logIndex(999026005)
                // 全情報同期進捗を表示
                showReAllSyncProgressDialog()
                // A sync already running is not enqueued again, but the progress dialog is shown
                // either way.
                if (!serviceRunningStatusRepository.isAllSyncRunning()) {
                    // The activity is not finished here. It keeps showing progress while the
                    // receiver waits for the finish broadcast.
                    AllSyncWorker.enqueue(this, false)
                }
            } else {
                // Any button other than positive, including negative, logs and closes the screen
                // without starting a sync.
                actionLogger.logIndex(999026006)
                finish()
            }
        }
    }
}
