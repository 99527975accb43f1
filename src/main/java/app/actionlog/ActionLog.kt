/*
 * Pairs an ActionId with a parameter map; the secondary constructor supplies an empty map.
 */
package app.actionlog

import net.dorviria.domain.actionlog.ActionId

abstract class ActionLog(
    val actionId: ActionId,
    val params: Map<String, Any>,
) {
    constructor(actionId: ActionId) : this(actionId, emptyMap())
}
