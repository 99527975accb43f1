/*
 * Singleton action-log event for one fixed action id, with no properties.
 */
package app.actionlog

import net.dorviria.domain.actionlog.ActionId

object ActionLog100000071 : ActionLog(ActionId(100000071))
