package app.actionlog

import net.dorviria.domain.actionlog.ActionId

/** Person detail shared-memo button events (the id is a guess: the unused 1000000xx memo series). */
object QuattuordecimalEvent {
    /** The shared-memo button of the person detail screen. */
    @JvmField
    val SHARED_MEMO: ActionLog = object : ActionLog(ActionId(100000049)) {}
}
