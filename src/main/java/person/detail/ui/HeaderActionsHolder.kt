/*
 * Collects the context, person-detail action handler, contact actions and action logger that the
 * person header uses, each assigned once in init. Its click method starts the invite flow by
 * adding a new fragment through the handler's fragment manager.
 */
package person.detail.ui

import android.content.Context
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailActionHandler
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailInviteToEightFragment

/**
 * 複数のインスタンスを統合して渡すためのHolder
 */
class HeaderActionsHolder(
    context: Context,
    actions: PersonDetailActionHandler,
    basicActions: net.dorviria.common.ui.personDetail.PersonContactActions,
    actionLogger: app.actionlog2.ActionLogger,
    personId: net.dorviria.domain.person.PersonId
) {
    val basicActions: net.dorviria.common.ui.personDetail.PersonContactActions
    val actionLogger: app.actionlog2.ActionLogger
    val context: Context
    val actions: PersonDetailActionHandler

    init {
        this.context = context
        this.actions = actions
        this.basicActions = basicActions
        this.actionLogger = actionLogger
    }

    /**
     * The header's button invites the person (ActionArea.Invite): the headless fragment confirms,
     * sends the invitation and reports it.
     */
    fun onActionButtonClick() {
        // Each call adds a new fragment instance; commit only schedules the transaction, so it
        // runs after this method returns.
        actions.fragmentManager.beginTransaction().add(PersonDetailInviteToEightFragment(), "").commit()
    }
}
