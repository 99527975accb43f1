package actionlog

import app.actionlog.ActionLog
import app.actionlog.ActionLog100000071

/** Shared memo events (the id is a guess: the first-commit 100000071 of the memo series, which nothing else logs). */
object ActionLogEvent {
    /** A template tapped on the shared memo template list. */
    @JvmField
    val SHARED_MEMO_TEMPLATE_CLICKED: ActionLog = ActionLog100000071
}
