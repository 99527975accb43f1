/*
 * The class is open, and it builds the intent through the injected factory and sends it through
 * the held Context.
 */
package app.api

import android.content.Context
import app.util4.PackageIntentFactory

/**
 * 401 を受けたら再認証要求のブロードキャストを送る ErrorHandler
 */
open class ReAuthErrorHandler(
    val context: Context,
    val broadcastUtils: PackageIntentFactory,
) : ErrorHandler {
    override fun onError(e: Throwable) {
        // The safe cast yields null for any other throwable, and null == true is false, so such
        // errors are ignored.
        if ((e as? ApiError)?.hasStatus(401) == true) {
            val reAuth = broadcastUtils.createPackageIntent("net.dorviria.RE_AUTH")
            context.sendBroadcast(reAuth)
        }
    }
}
