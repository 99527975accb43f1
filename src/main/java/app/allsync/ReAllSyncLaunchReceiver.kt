/*
 * Starts ReAllSyncActivity on a broadcast, using activity lifecycle callbacks to know which
 * activity is in the foreground. onActivityResumed records it and onActivityPaused clears it.
 * onReceive launches from that activity, or sets a pending flag that the next resume consumes. The
 * instance must also be registered for lifecycle callbacks; otherwise currentActivity stays null
 * and every broadcast is only deferred.
 */
package app.allsync

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.dorviria.component.main.ui.allSync.ReAllSyncActivity

/**
 * 全件同期再実行の通知を受けて`ReAllSyncActivity`を開始させる
 *
 * - 表示しているアクティビティがない場合は保留し、次にアクティビティが再開された時に開始させる
 */
class ReAllSyncLaunchReceiver : BroadcastReceiver(), Application.ActivityLifecycleCallbacks {

    private var currentActivity: Activity? = null
    /**
     * Because this is a Boolean, several broadcasts that arrive with no foreground activity
     * collapse into a single launch.
     */
    private var relaunchPending = false

    override fun onReceive(context: Context?, intent: Intent?) {
        when (val current = currentActivity) {
            null -> {
                // Activityは一つも存在していない
                relaunchPending = true
            }

            is ReAllSyncActivity -> {
                // ReAllSyncActivityは既に実行されているので不要な処理は行わない
            }

            else -> {
                // 表示しているアクティビティがReAllSyncActivityではないので呼び出す
                current.startActivity(Intent(current, ReAllSyncActivity::class.java))
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        currentActivity = null
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity

        if (relaunchPending) {
            // The flag is cleared before the type check, so a pending request is dropped rather
            // than kept when the resumed activity is already ReAllSyncActivity.
            relaunchPending = false

            // ReAllSyncActivityの呼び出しを保留したいた場合
            if (activity !is ReAllSyncActivity) {
                activity.startActivity(Intent(activity, ReAllSyncActivity::class.java))
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // nop
    }

    override fun onActivityStarted(activity: Activity) {
        // nop
    }

    override fun onActivityStopped(activity: Activity) {
        // nop
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // nop
    }

    override fun onActivityDestroyed(activity: Activity) {
        // nop
    }
}
