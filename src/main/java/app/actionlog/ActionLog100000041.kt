/*
 * Singleton action log carrying ActionId 100000041 with an empty parameter map.
 */
package app.actionlog

import net.dorviria.domain.actionlog.ActionId

object ActionLog100000041 : ActionLog(actionId = ActionId(100000041))
