package app.actionlog

import net.dorviria.domain.actionlog.ActionId

/**
 * Non-data event that forwards any action id and property map unchanged to ActionLog.
 */
class PropertiesEvent(actionId: ActionId, props: Map<String, Any>) : ActionLog(actionId, props)
