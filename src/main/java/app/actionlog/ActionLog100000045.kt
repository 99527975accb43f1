/*
 * Singleton action-log event that always reports the same action id.
 */
package app.actionlog

import net.dorviria.domain.actionlog.ActionId

object ActionLog100000045 : ActionLog(ActionId(100000045))
