package app.actionlog

import net.dorviria.domain.actionlog.ActionId

/** Shared-memo list events (the id is a guess: the neighbours' unused 1515007241115 series). */
sealed class NonaryEvent(actionId: ActionId) : ActionLog(actionId) {
    /** The add button of the shared-memo list. */
    data object ADD_SHARED_MEMO : NonaryEvent(ActionLog1515007241115009.actionId)
}
