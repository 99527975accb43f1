package app.actionlog

/** Person detail memo button events (the id is a guess: the unused 1000000xx memo series). */
object TridecimalEvent {
    /** The memo button of the person detail screen. */
    @JvmField
    val MEMO_BUTTON_TAP: ActionLog = ActionLog100000043
}
