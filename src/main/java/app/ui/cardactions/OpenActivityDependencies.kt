/*
 * Bundles a context, profile screen listener, NordaTorView actions and action logger for opening
 * screens.
 */
package app.ui.cardactions

import app.actionlog2.ActionLogger
import android.content.Context
import ui.editing.NordaTorView
import app.mypage.ProfileScreenListener

class OpenActivityDependencies(
    val context: Context,
    val openActivityActions: ProfileScreenListener,
    val nordaTorActions: NordaTorView,
    val actionLogger: ActionLogger,
)
