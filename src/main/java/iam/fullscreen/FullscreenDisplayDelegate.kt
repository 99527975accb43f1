/*
 * Shows fullscreen in-app content by starting FullscreenActivity, then suspends until a j_2 result
 * is handed back. display builds applyDismiss, which resumes the stored continuation. It passes
 * applyDismiss to l_2 with the presenter and a c_2 adapter, wraps that in k_2 arguments, and sends
 * them to the activity as a loader extra. The continuation field is assigned just before
 * startActivity. While the field is null, applyDismiss does nothing.
 */
package iam.fullscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.urbanairship.iam.actions.InAppActionRunner
import com.urbanairship.iam.adapter.InAppDisplayArgsLoader
import com.urbanairship.iam.adapter.fullscreen.FullscreenActivity
import com.urbanairship.iam.assets.AirshipCachedAssets
import com.urbanairship.iam.content.InAppMessageDisplayContent
import ea.c_2
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import sa.j_2
import sa.k_2
import sa.l_2

class FullscreenDisplayDelegate(
    val displayContent: InAppMessageDisplayContent.FullscreenContent,
    val cachedAssets: AirshipCachedAssets?,
    val activityMonitor: s9.g_2,
    val actionRunner: InAppActionRunner,
) : sa.g_2.a_2 {

    // Waiting display call, resumed once the activity reports its result.
    private var continuation: CancellableContinuation<j_2>? = null

    override suspend fun display(context: Context, presenter: ya.p_2): j_2 {
        val adapter = c_2(activityMonitor)

        val applyDismiss: (j_2) -> Unit = {
            continuation?.resume(it)
        }

        val closeQueue = l_2(presenter, adapter, applyDismiss)

        val displayArgs = k_2(displayContent, cachedAssets, closeQueue, null, actionRunner)

        val loader = InAppDisplayArgsLoader.b.a(displayArgs)

        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the given context is not an
        // activity.
        val intent = Intent(context, FullscreenActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("com.urbanairship.automation.EXTRA_DISPLAY_ARGS_LOADER", loader)

        // Runs on Dispatchers.Main, so the field write and startActivity happen on the main
        // thread.
        return withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { continuation ->
                this@FullscreenDisplayDelegate.continuation = continuation
                context.startActivity(intent)
            }
        }
    }

    /**
     * Always returns null.
     */
    override fun b(): z8.p_2<Activity>? = null
}
