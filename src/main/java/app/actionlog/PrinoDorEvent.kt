package app.actionlog

import net.dorviria.domain.actionlog.ActionId

/**
 * Singleton event with a fixed action id. equals accepts any PrinoDorEvent, and toString gives a
 * short label.
 */
object PrinoDorEvent : ActionLog(ActionId(1005001241031001)) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is PrinoDorEvent
    }

    /**
     * A constant hash fits equals treating every instance as the same.
     */
    override fun hashCode(): Int = 1774236518

    override fun toString(): String = "PrinoDor"
}
