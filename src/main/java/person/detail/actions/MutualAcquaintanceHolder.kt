/*
 * Pairs mutual-acquaintance callbacks, which show a premium dialog or the acquaintance list
 * dialog, with an action logger.
 */
package person.detail.actions

import app.actionlog2.ActionLogger

class MutualAcquaintanceHolder (
    val actions: MutualAcquaintanceActions,
    actionLogger: ActionLogger
) {
    val actionLogger = actionLogger
    interface MutualAcquaintanceActions{
        fun showPremiumDialog()
        fun showMutualAcquaintanceListDialog()
    }
}
