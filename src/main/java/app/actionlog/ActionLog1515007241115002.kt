/*
 * Singleton action-log event that is built from one constant action id.
 */
package app.actionlog

import net.dorviria.domain.actionlog.ActionId

object ActionLog1515007241115002 : ActionLog(ActionId(1515007241115002))
