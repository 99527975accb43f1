/*
 * Singleton action-log event that is bound to one constant action id.
 */
package app.actionlog

import net.dorviria.domain.actionlog.ActionId

object ActionLog999020008 : ActionLog(ActionId(999020008))
