package person.detail.ui

import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailActionHandler

/**
 * 複数のインスタンスを統合して渡すためのHolder
 */
class DetailActionsHolder(
    val actions: PersonDetailActionHandler,
    val actionLogger: app.actionlog2.ActionLogger,
)
