/*
 * Data object action log with a fixed ActionId and no parameters.
 */
package app.actionlog

import net.dorviria.domain.actionlog.ActionId

data object AgreeConfirmDialog : ActionLog(actionId = ActionId(1002001241031004))
