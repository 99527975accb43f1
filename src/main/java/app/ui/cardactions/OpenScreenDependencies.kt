/*
 * Pairs a context with a profile screen listener; OpenScreenActions declares one click callback.
 */
package app.ui.cardactions

import android.content.Context
import app.mypage.ProfileScreenListener

class OpenScreenDependencies(
    val context: Context,
    val actions: ProfileScreenListener,
) {

    interface OpenScreenActions {
        fun onClick()
    }
}
