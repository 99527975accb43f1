/*
 * Exposes a menu-click callback, keyed by person id, through a read-only actions property.
 */
package person.detail.ui

import app.actionlog2.ActionLogger
import net.dorviria.domain.person.PersonId

class PersonMenuActionsHolder(actionLogger: ActionLogger, val actions: PersonMenuActions) {

    interface PersonMenuActions {
        fun onMenuClick(personId: PersonId)
    }
}
