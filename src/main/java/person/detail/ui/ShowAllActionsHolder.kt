/*
 * Exposes a show-all click callback through a read-only actions property.
 */
package person.detail.ui

import app.actionlog2.ActionLogger

class ShowAllActionsHolder(actionLogger: ActionLogger, val actions: ShowAllActions) {

    interface ShowAllActions {
        fun onShowAllClick()
    }
}
