/*
 * Holds a person-detail action handler and an action logger as read-only properties, each assigned
 * once in the init block.
 */
package person.detail.ui

import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailActionHandler

/**
 * 複数のインスタンスを統合して渡すためのHolder
 */
class ActionLoggerHolder(
    actions: PersonDetailActionHandler,
    actionLogger: app.actionlog2.ActionLogger
) {
    val actions: PersonDetailActionHandler
    val actionLogger: app.actionlog2.ActionLogger

    init {
        this.actions = actions
        this.actionLogger = actionLogger
    }
}
