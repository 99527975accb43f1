/*
 * Bundles a context, action logger and edit-click callback for a card item.
 */
package app.ui.cardactions

import app.actionlog2.ActionLogger
import android.content.Context

class CardItemDependencies(
    val context: Context,
    val actionLogger: ActionLogger,
    val actions: CardItemActions,
) {

    interface CardItemActions {
        fun onEditClicked()
    }
}
