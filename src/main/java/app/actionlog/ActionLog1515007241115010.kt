/*
 * Singleton action log carrying ActionId 1515007241115010 with an empty parameter map.
 */
package app.actionlog

import net.dorviria.domain.actionlog.ActionId

object ActionLog1515007241115010 : ActionLog(actionId = ActionId(1515007241115010))
