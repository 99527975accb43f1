/*
 * Action log with a fixed ActionId whose params record the given clientName under the key
 * client_name.
 */
package app.actionlog

import net.dorviria.domain.actionlog.ActionId

data class CloseCompleteLoginDialog(
    val clientName: String,
): ActionLog(
    actionId = ActionId(1002001241031003),
    params = mapOf(
        "client_name" to clientName,
    )
)
